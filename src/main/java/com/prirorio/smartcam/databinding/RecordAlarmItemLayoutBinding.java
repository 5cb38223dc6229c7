/*
 * Abstract binding for record_alarm_item_layout. It declares four bindable variables, select,
 * bean, type and showType, and has no view fields. Each setter is abstract and left to the
 * concrete subclass, while each getter returns the protected field that setter fills, so a getter
 * returns null until its setter has run. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind with the layout
 * id, using DataBindingUtil's default component when no component is given.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

/**
 * Binding for record_alarm_item_layout, one row of the recorded segment list. The row shows the
 * segment time and is highlighted while select holds true.
 */
public abstract class RecordAlarmItemLayoutBinding extends ViewDataBinding {
    @Bindable
    protected ObservableField<Boolean> mSelect;
    /**
     * Unlike the other three variables, mBean holds a TimeRuleView2.TimePart directly instead of
     * an ObservableField.
     */
    @Bindable
    protected TimeRuleView2.TimePart mBean;
    @Bindable
    protected ObservableField<String> mType;
    @Bindable
    protected ObservableField<Integer> mShowType;

    /**
     * No views are passed, so code that needs a view inside the row must find it from getRoot.
     * _localFieldCount is the number of observed fields the subclass registers.
     */
    protected RecordAlarmItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass decides how the field is registered and which views it refreshes.
     */
    public abstract void setSelect(@Nullable ObservableField<Boolean> select);

    @Nullable
    public ObservableField<Boolean> getSelect() {
        return mSelect;
    }

    public abstract void setBean(@Nullable TimeRuleView2.TimePart bean);

    @Nullable
    public TimeRuleView2.TimePart getBean() {
        return mBean;
    }

    public abstract void setType(@Nullable ObservableField<String> type);

    @Nullable
    public ObservableField<String> getType() {
        return mType;
    }

    public abstract void setShowType(@Nullable ObservableField<Integer> showType);

    @Nullable
    public ObservableField<Integer> getShowType() {
        return mShowType;
    }

    @NonNull
    public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters.
        return ViewDataBinding.<RecordAlarmItemLayoutBinding>inflateInternal(inflater, R.layout.record_alarm_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<RecordAlarmItemLayoutBinding>inflateInternal(inflater, R.layout.record_alarm_item_layout, null, false, component);
    }

    public static RecordAlarmItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordAlarmItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Here the static bind is called without the ViewDataBinding prefix. It still resolves to
        // ViewDataBinding.bind, because no bind of this class takes (Object, View, int).
        return (RecordAlarmItemLayoutBinding)bind(component, view, R.layout.record_alarm_item_layout);
    }
}
