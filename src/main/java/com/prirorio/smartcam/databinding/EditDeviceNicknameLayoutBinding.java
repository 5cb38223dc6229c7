/*
 * Declares the nickname screen's two views held by id, its hint and name fields, and the static
 * inflate and bind entry points. The Impl fills in the abstract setters and registers each field
 * for change callbacks; the getters return whatever was last stored. Both the inflate path and the
 * bind path resolve R.layout.edit_device_nickname_layout through ViewDataBinding to that subclass.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Base binding for edit_device_nickname_layout: a title bar and one name field with a clear
 * button. name is two-way bound to the field and hint is its hint text.
 */
public abstract class EditDeviceNicknameLayoutBinding extends ViewDataBinding {
  /**
   * Held by id only; no variable drives it.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Its value becomes the text field's hint. A null field leaves the field without a hint.
   */
  @Bindable
  protected ObservableField<String> hint;

  /**
   * Shown in the field. While it is set, every edit is written back into it.
   */
  @Bindable
  protected ObservableField<String> name;

  /**
   * _localFieldCount is the number of observable slots, which is 2 in the Impl.
   */
  protected EditDeviceNicknameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.title = title;
  }

  public abstract void setHint(@Nullable ObservableField<String> hint);

  @Nullable
  public ObservableField<String> getHint() {
    return hint;
  }

  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return name;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDeviceNicknameLayoutBinding>inflateInternal(inflater, R.layout.edit_device_nickname_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<EditDeviceNicknameLayoutBinding>inflateInternal(inflater, R.layout.edit_device_nickname_layout, null, false, component);
  }

  /**
   * view must be the root of edit_device_nickname_layout.
   */
  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (EditDeviceNicknameLayoutBinding)ViewDataBinding.bind(component, view, R.layout.edit_device_nickname_layout);
  }
}
