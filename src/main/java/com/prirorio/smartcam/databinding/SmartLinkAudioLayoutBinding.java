/*
 * Keeps three views of smart_link_audio_layout as final public fields: the back and save text
 * views and the name EditText. The factory methods all resolve through ViewDataBinding with
 * R.layout.smart_link_audio_layout. The forms without a component use DataBindingUtil's default,
 * and the deprecated forms take one. No bindable variables are declared, so nothing here writes to
 * these views.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Custom prompt voice: back and save buttons and the voice name input.
 */
public abstract class SmartLinkAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView save;

  /**
   * The parameter order is back, name, save, and the subclass must pass the views in that order.
   */
  protected SmartLinkAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      EditText name,
      TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.name = name;
    this.save = save;
  }

  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkAudioLayoutBinding>inflateInternal(inflater, R.layout.smart_link_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place it.
    return ViewDataBinding.<SmartLinkAudioLayoutBinding>inflateInternal(inflater, R.layout.smart_link_audio_layout, null, false, component);
  }

  public static SmartLinkAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of smart_link_audio_layout.
    return (SmartLinkAudioLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_audio_layout);
  }
}
