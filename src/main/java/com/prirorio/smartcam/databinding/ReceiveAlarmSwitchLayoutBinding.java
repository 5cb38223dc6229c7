package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for receive_alarm_switch_layout. It has no variables and exposes no views beyond the
 * root.
 */
public abstract class ReceiveAlarmSwitchLayoutBinding extends ViewDataBinding {

    protected ReceiveAlarmSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReceiveAlarmSwitchLayoutBinding>inflateInternal(inflater, R.layout.receive_alarm_switch_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ReceiveAlarmSwitchLayoutBinding>inflateInternal(inflater, R.layout.receive_alarm_switch_layout, null, false, component);
    }

    public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ReceiveAlarmSwitchLayoutBinding)bind(component, view, R.layout.receive_alarm_switch_layout);
    }
}
