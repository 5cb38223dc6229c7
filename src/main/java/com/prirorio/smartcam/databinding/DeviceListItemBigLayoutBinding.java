/*
 * Declares the abstract binding for the large device-list item layout: public non-null references
 * to each view in that layout, plus two bindable data slots (a property bean and an info bean).
 * Instances come from the static inflate methods, which inflate device_list_item_big_layout
 * through ViewDataBinding, or from bind, which attaches to an already inflated view. The abstract
 * setters leave the storing of the beans and the view updates to the concrete binding, while the
 * getters only return the stored fields.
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

public abstract class DeviceListItemBigLayoutBinding extends ViewDataBinding {

    /**
     * Returned by getInfoProperty; it is stored by whatever implements setInfoProperty.
     */
    @Bindable
    protected DevicePropertyBean infoProperty;
    @Bindable
    protected DeviceInfoBean info;
    /**
     * Every view field is final and set once in the constructor from the mapped layout views.
     */
    @NonNull
    public final ImageView alarm1;
    @NonNull

    public final ConstraintLayout alarm;
    @NonNull

    public final TextView alarmTv;
    @NonNull
    public final ImageView alarmread;

    @NonNull
    public final ConstraintLayout playback;
    @NonNull
    public final ImageView playback1;
    @NonNull
    public final TextView playbackTv;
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
    public final TextView yunTv;
    @NonNull
    public final TextView deivceNickName;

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
    public final AppCompatImageView deviceArm;

    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView play2;
    @NonNull
    public final ImageView yunIm;

    /**
     * Views must be passed in the parameter order, which is mostly alphabetical and differs from
     * the order in which the fields are declared; a swap with the same view type would compile but
     * bind the wrong view.
     */
    protected DeviceListItemBigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread, TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType, ImageView offlineBg, AppCompatTextView offlineTime, ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv, ImageView play, ImageView play2, ConstraintLayout playback, ImageView playback1, TextView playbackTv, ConstraintLayout service, ImageView service1, TextView serviceTv, ConstraintLayout set, ImageView set1, TextView setTv, ConstraintLayout share, ImageView share1, TextView shareTv, TextView viewHelp, ConstraintLayout yun, ImageView yun1, ImageView yunIm, TextView yunTv
                                            ) {
        // _localFieldCount tells the base class how many observable slots to allocate for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarm = alarm;
        this.alarm1 = alarm1;
        this.alarmTv = alarmTv;
        this.alarmread = alarmread;
        this.deivceNickName = deivceNickName;
        this.playback = playback;
        this.playback1 = playback1;
        this.playbackTv = playbackTv;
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
        this.yunTv = yunTv;
        this.deviceType = deviceType;
        this.offlineBg = offlineBg;
        this.offlineTime = offlineTime;
        this.offlineTimeLy = offlineTimeLy;
        this.offlineTimeTv = offlineTimeTv;
        this.deviceArm = deviceArm;
        this.play = play;
        this.play2 = play2;
        this.yunIm = yunIm;

    }

    /**
     * Implementations are expected to store the bean in infoProperty and schedule a rebind.
     */
    public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

    @Nullable
    public DevicePropertyBean getInfoProperty() {
        return infoProperty;
    }

    public abstract void setInfo(@Nullable DeviceInfoBean info);

    @Nullable
    public DeviceInfoBean getInfo() {
        return info;
    }

    /**
     * Uses the default binding component; when attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type from the binding created for
        // device_list_item_big_layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated view is not attached, and no parent layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, null, false, component);
    }
    /**
     * Binds an existing view tree that was inflated from device_list_item_big_layout, using the
     * default component.
     */
    public static DeviceListItemBigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceListItemBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view's layout maps to this binding class.
        return (DeviceListItemBigLayoutBinding)bind(component, view, R.layout.device_list_item_big_layout);
    }
}
