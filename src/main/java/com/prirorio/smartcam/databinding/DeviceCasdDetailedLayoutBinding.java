/*
 * Declares the typed view holder for the device_casd_detailed_layout layout. It has one final
 * field per view with an id and two bindable variables, a DeviceInfoBean and a DevicePropertyBean,
 * whose setters are abstract and implemented by a subclass. Callers get an instance from the
 * static inflate or bind factories. Each factory passes this layout's resource id to
 * ViewDataBinding, with either the given component or DataBindingUtil's default one. Callers then
 * hand in the beans with setInfo and setInfoProperty. The getters return the protected fields that
 * those setters fill.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;

public abstract class DeviceCasdDetailedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alarm;
    @NonNull
    public final ImageView alarm1;
    @NonNull
    public final TextView alarmTv;
    @NonNull
    public final ImageView alarmread;
    @NonNull
    public final TextView deivceNickName;
    @NonNull
    public final AppCompatImageView deviceArm;
    @NonNull
    public final ImageView deviceType;
    @NonNull
    public final ImageView offlineBg;
    @NonNull
    public final AppCompatTextView offlineTime;
    @NonNull
    public final ConstraintLayout offlineTimeLy;
    @NonNull
    public final AppCompatTextView offlineTimeTv;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView play2;
    @NonNull
    public final ConstraintLayout playback;
    @NonNull
    public final ImageView playback1;
    @NonNull
    public final TextView playbackTv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final ConstraintLayout service;
    @NonNull
    public final ImageView service1;
    @NonNull
    public final TextView serviceTv;
    @NonNull
    public final ConstraintLayout set;
    @NonNull
    public final ImageView set1;
    @NonNull
    public final TextView setTv;
    @NonNull
    public final ConstraintLayout share;
    @NonNull
    public final ImageView share1;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView viewHelp;
    @NonNull
    public final ConstraintLayout yun;
    @NonNull
    public final ImageView yun1;
    @NonNull
    public final ImageView yunIm;
    @NonNull
    public final TextView yunTv;
    /**
     * Backs getInfo and is protected so the subclass's setInfo can store into it; it stays null
     * until a bean is set.
     */
    @Bindable
    protected DeviceInfoBean mInfo;
    @Bindable
    protected DevicePropertyBean mInfoProperty;

    /**
     * Receives the root view and every child view, already found and cast by the subclass, in the
     * same order as the fields, and stores each into its final field. _localFieldCount is passed
     * to ViewDataBinding as the number of observable objects this binding can watch.
     */
    protected DeviceCasdDetailedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread,
            TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType,
            ImageView offlineBg, AppCompatTextView offlineTime,
            ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv, ImageView play,
            ImageView play2, ConstraintLayout playback, ImageView playback1, TextView playbackTv,
            ConstraintLayout rootView, ConstraintLayout rootView2, ConstraintLayout service,
            ImageView service1, TextView serviceTv, ConstraintLayout set, ImageView set1,
            TextView setTv, ConstraintLayout share, ImageView share1, TextView shareTv,
            TextView viewHelp, ConstraintLayout yun, ImageView yun1, ImageView yunIm,
            TextView yunTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarm = alarm;
        this.alarm1 = alarm1;
        this.alarmTv = alarmTv;
        this.alarmread = alarmread;
        this.deivceNickName = deivceNickName;
        this.deviceArm = deviceArm;
        this.deviceType = deviceType;
        this.offlineBg = offlineBg;
        this.offlineTime = offlineTime;
        this.offlineTimeLy = offlineTimeLy;
        this.offlineTimeTv = offlineTimeTv;
        this.play = play;
        this.play2 = play2;
        this.playback = playback;
        this.playback1 = playback1;
        this.playbackTv = playbackTv;
        this.rootView = rootView;
        this.rootView2 = rootView2;
        this.service = service;
        this.service1 = service1;
        this.serviceTv = serviceTv;
        this.set = set;
        this.set1 = set1;
        this.setTv = setTv;
        this.share = share;
        this.share1 = share1;
        this.shareTv = shareTv;
        this.viewHelp = viewHelp;
        this.yun = yun;
        this.yun1 = yun1;
        this.yunIm = yunIm;
        this.yunTv = yunTv;
    }

    /**
     * Implemented by the subclass, which stores the bean in mInfo; null is accepted.
     */
    public abstract void setInfo(@Nullable DeviceInfoBean infoBean);

    @Nullable
    public DeviceInfoBean getInfo() {
        return mInfo;
    }

    /**
     * Same contract as setInfo, for mInfoProperty.
     */
    public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

    @Nullable
    public DevicePropertyBean getInfoProperty() {
        return mInfoProperty;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; with
     * attachToRoot true the inflated view is added to root, as with LayoutInflater.
     */
    @NonNull
    public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, again using the default component.
     */
    @NonNull
    public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated overloads end in ViewDataBinding.inflateInternal with this layout's id, and
     * the component may be null.
     */
    @Deprecated
    @NonNull
    public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_casd_detailed_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_casd_detailed_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this same layout, using the default component.
     */
    public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so a binding of any other type
        // would make the cast throw ClassCastException.
        return (DeviceCasdDetailedLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_casd_detailed_layout);
    }
}
