/*
 * Declares the view fields and observable variables of the device name dialog, plus the static
 * ways to get a binding for it. inflate creates the view tree and bind wraps an existing one. Both
 * go through ViewDataBinding, which picks the concrete subclass for
 * R.layout.edit_device_name_dlog_layout. The Impl fills in the abstract setters by registering
 * each field and scheduling a rebind; the getters just return the stored field.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Base binding for edit_device_name_dlog_layout, a dialog with one text field. The field is
 * two-way bound to context; gropShow and titleShow switch the left button and the title.
 */
public abstract class EditDeviceNameDlogLayoutBinding extends ViewDataBinding {
  /**
   * Held by id only. No variable drives it, so its click handling is left to the code that uses
   * the binding.
   */
  @NonNull
  public final ImageView clear;

  /**
   * The two-way target: the Impl writes contextValue into it and copies edits back.
   */
  @NonNull
  public final EditText context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final TextView textLeft;

  /**
   * Held by id only. Unlike textLeft, its visibility is not bound.
   */
  @NonNull
  public final TextView textRight;

  /**
   * titleShow shows or hides it; its text is not bound here.
   */
  @NonNull
  public final TextView title;

  /**
   * Named contextValue so it does not clash with the context EditText field. getContext and
   * setContext expose it as "context".
   */
  @Bindable
  protected ObservableField<String> contextValue;

  /**
   * True shows textLeft and the divider. A null field or a null value hides both.
   */
  @Bindable
  protected ObservableField<Boolean> gropShow;

  /**
   * True shows the title. A null field, a null value or false makes it GONE.
   */
  @Bindable
  protected ObservableField<Boolean> titleShow;

  /**
   * Called by the Impl with views taken from its mapBindings array. _localFieldCount is the number
   * of observable slots, which is 3 there.
   */
  protected EditDeviceNameDlogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, EditText context, ConstraintLayout dialogCl,
      TextView textLeft, TextView textRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.context = context;
    this.dialogCl = dialogCl;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  /**
   * Stores the field that the text box shows and that user edits are written into.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextValue;
  }

  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return gropShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the subclass for this layout.
    return ViewDataBinding.<EditDeviceNameDlogLayoutBinding>inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<EditDeviceNameDlogLayoutBinding>inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, null, false, component);
  }

  /**
   * view must be the root of edit_device_name_dlog_layout.
   */
  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (EditDeviceNameDlogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.edit_device_name_dlog_layout);
  }
}
