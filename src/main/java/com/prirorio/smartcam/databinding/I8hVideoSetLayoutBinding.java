/*
 * Holds eight view references for i8h_video_set_layout, along with the factories that inflate or
 * bind that layout: three ConstraintLayout rows, each paired with a TextView, a TextView named
 * sure, and the title view. No variables are declared, so nothing in the binding writes these
 * views, and callers fill texts and set listeners through the fields directly. All four inflate
 * overloads and both bind overloads end in ViewDataBinding with R.layout.i8h_video_set_layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for i8h_video_set_layout: title bar, the record mode, start and end time rows and the
 * save button.
 */
public abstract class I8hVideoSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout endCl;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final ConstraintLayout modeCl;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final ConstraintLayout startCl;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. The
   * implementation supplies slots 6, 7, 2, 3, 4, 5, 8 and 1 in this order.
   */
  protected I8hVideoSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout endCl,
      TextView endTv,
      ConstraintLayout modeCl,
      TextView modeTv,
      ConstraintLayout startCl,
      TextView startTv,
      TextView sure,
      TitleViewForStandard title) {
    // A count of 0 means no observable is ever registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.endCl = endCl;
    this.endTv = endTv;
    this.modeCl = modeCl;
    this.modeTv = modeTv;
    this.startCl = startCl;
    this.startTv = startTv;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the page to root; false only borrows root's layout parameters.
    return ViewDataBinding.<I8hVideoSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<I8hVideoSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_set_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_video_set_layout.
   */
  public static I8hVideoSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hVideoSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, and the result is cast to this
    // type.
    return (I8hVideoSetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_video_set_layout);
  }
}
