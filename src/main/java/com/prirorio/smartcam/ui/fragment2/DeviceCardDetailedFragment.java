/*
 * Shows the expanded detail card for one device: its arm state, type icon, offline time,
 * unread-alarm marker, a cover image and action buttons, all bound through the generated layout
 * binding. setInit must be called before init, because init reads the device bean and click
 * listener that setInit stores. init registers this fragment with LiveDataBusController under TAG,
 * and onDestroyView removes that registration. handleMessage receives bus messages to dismiss the
 * card, refresh the arm icon or show the alarm marker. Most button clicks call
 * mActivity.onBackPressed and then forward the view and device to the adapter's listener.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceListAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.DeviceCasdDetailedLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideRoundTransform;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;

public class DeviceCardDetailedFragment extends BaseFragment<DeviceCasdDetailedLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DeviceCardDetailedFragment";
    /**
     * Device shown by the card; it stays null until setInit runs, and init dereferences it
     * directly.
     */
    DeviceInfoBean info;
    /**
     * Adapter callback that receives forwarded clicks; when it is null, the click handler does
     * nothing at all.
     */
    DeviceListAdapter.itemClick listener;

    @Override
    public int getLayoutId() {
        return R.layout.device_casd_detailed_layout;
    }

    @Override
    protected void init() {
        // Registers under the same TAG and instance that onDestroyView passes to removeRegister,
        // so bus messages reach handleMessage only while the view exists.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setInfo(info);
        getViewDataBinding().setInfoProperty(info.getmDevicePropertyBean());
        // Without a property bean there is no arm state, so the arm button keeps its layout
        // background.
        if (info.getmDevicePropertyBean() != null) {

            // Status 1 is treated as online throughout this class; armState 0 selects the disarmed
            // icon, and any other value selects the armed one. Offline devices get the second icon
            // set.
            if (info.getStatus() == 1) {
                getViewDataBinding().deviceArm.setBackgroundResource(info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);
            } else {
                getViewDataBinding().deviceArm.setBackgroundResource(info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
            }
        }

        getViewDataBinding().serviceTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));

        getViewDataBinding().playbackTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.playback));
        getViewDataBinding().alarmTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm));
        getViewDataBinding().shareTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share));
        getViewDataBinding().yunTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));

        getViewDataBinding().viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time) + ":");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    switch (view.getId()) {
                        case R.id.root_view:
                        case R.id.alarm:
                        case R.id.set:
                        case R.id.share:
                        case R.id.deivce_nick_name:
                            // These buttons dismiss the card first and then fall through to
                            // listener.onClick below.
                            mActivity.onBackPressed();
                            break;
                        case R.id.play:
                        case R.id.play2:
                            // An owned device forwards the click whether or not it is online; only
                            // the dismissal depends on status 1.
                            if (info.getOwned() == 1) {
                                if (info.getStatus() == 1) {
                                    mActivity.onBackPressed();
                                }
                            } else {
                                // 来自分享的设备
                                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(info);
                                // A shared device needs a share rule whose time window
                                // checkRuleTime accepts. Otherwise the toast is shown and the
                                // click is not forwarded.
                                if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                                    if (info.getStatus() == 1) {
                                        mActivity.onBackPressed();
                                    }
                                } else {
                                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                                    return;
                                }
                            }
                            break;
                        case R.id.service:
                        case R.id.yun:
                            // Either the 4G feature or the cloud feature is enough to allow these
                            // buttons; if neither is set, the click is not forwarded.
                            if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() || CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()) {
                                mActivity.onBackPressed();
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_supported_yet));
                                return;
                            }
                            break;
                        // Buttons with no case here, such as playback, help, arm and rootView2,
                        // are forwarded without dismissing the card.
                        default:
                            break;
                    }

                    listener.onClick(view, info);
                }
            }
        };

        // The preference key joins user id, device id and a fixed suffix, so user "u1" with device
        // "d9" reads "u1*d9*notice_num". A true value shows the unread-alarm marker.
        boolean showTipsIcon = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + info.getDeviceId() + "*" + "notice_num");
        if (showTipsIcon) {
            getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().alarmread.setVisibility(View.GONE);
        }

        getViewDataBinding().set.setOnClickListener(clickListener);
        getViewDataBinding().rootView.setOnClickListener(clickListener);
        getViewDataBinding().rootView2.setOnClickListener(clickListener);

        getViewDataBinding().yun.setOnClickListener(clickListener);
        getViewDataBinding().share.setOnClickListener(clickListener);
        getViewDataBinding().alarm.setOnClickListener(clickListener);
        getViewDataBinding().playback.setOnClickListener(clickListener);
        getViewDataBinding().viewHelp.setOnClickListener(clickListener);
        getViewDataBinding().play.setOnClickListener(clickListener);
        getViewDataBinding().play2.setOnClickListener(clickListener);
        getViewDataBinding().service.setOnClickListener(clickListener);
        // Replaces the clickListener set on rootView a few lines above, so root view clicks go to
        // this fragment instead of clickListener.
        getViewDataBinding().rootView.setOnClickListener(this);
        getViewDataBinding().deviceArm.setOnClickListener(clickListener);

        // Each known device type has an online and an offline icon, chosen by status 1. The 4G and
        // WiFi-4G types share one pair. Types without a case keep the layout's background.
        switch (info.getDeviceTypeForPK()) {
            case DEVICE_TYPE_IPC:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                }
                break;
            case DEVICE_TYPE_NVR:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                }
                break;
            case DEVICE_TYPE_LADDER_CONTROL:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                }
                break;
            case DEVICE_TYPE_WIFI:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.wifi_online);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                }
                break;
            case DEVICE_TYPE_4G:
            case DEVICE_TYPE_WIFI_4G:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                }
                break;
            case DEVICE_TYPE_BINOCULAR:
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                } else {
                    getViewDataBinding().deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                }
                break;
            default:
                break;
        }

        // The offline-time row needs all three: a property bean, a non-empty last online time, and
        // a status other than 1.
        if (info.getmDevicePropertyBean() != null && !TextUtils.isEmpty(info.getmDevicePropertyBean().getLastOnlineTime()) && info.getStatus() != 1) {
            getViewDataBinding().offlineTimeLy.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
        }


        // INVISIBLE keeps the playback slot's space in the row while hiding it, whereas GONE
        // removes the view from layout. WiFi devices show the cloud button, 4G types show the
        // service button, and all others show playback.
        if (info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {//wifi
            getViewDataBinding().yun.setVisibility(View.VISIBLE);
            getViewDataBinding().yunTv.setVisibility(View.VISIBLE);
            getViewDataBinding().playback.setVisibility(View.INVISIBLE);
            getViewDataBinding().service.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.GONE);
        } else if (info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                || info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
        ) {
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().playback.setVisibility(View.INVISIBLE);
            getViewDataBinding().service.setVisibility(View.VISIBLE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().playback.setVisibility(View.VISIBLE);
            getViewDataBinding().service.setVisibility(View.GONE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
            getViewDataBinding().playbackTv.setVisibility(View.VISIBLE);
            getViewDataBinding().serviceTv.setVisibility(View.GONE);
        }


        // An empty path means no screenshot cover exists for the device, and the online branch
        // then loads the default image instead.
        String imagePath = getFileImage(info.getDeviceId());
        RequestBuilder<Drawable> requestBuilder;
        RequestOptions requestOptions;
        // Online devices show their screenshot cover with corners rounded by 8, falling back to
        // the default image on error. Offline devices always show the gray rounded rectangle.
        if (info.getStatus() == 1) {
            if (!TextUtils.isEmpty(imagePath)) {
                RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new GlideRoundTransform(8));
                requestBuilder = Glide.with(AApplication.getInstance()).load(imagePath);
                // Memory and disk caching are both turned off, so Glide decodes the file again on
                // each load rather than reusing an older bitmap stored under the same path.
                requestOptions = requestOptions1.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.defult_device_im);

            } else {
                requestBuilder = Glide.with(AApplication.getInstance()).load(R.mipmap.defult_device_im);
                requestOptions = RequestOptions.bitmapTransform(new CenterCrop()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            // The placeholder is added to whichever options the online branch built, so both
            // online cases show the default image while loading.
            requestOptions = requestOptions.placeholder(R.mipmap.defult_device_im);
        } else {
            requestBuilder = Glide.with(AApplication.getInstance()).load(R.drawable.rounded_rectangle_new_gray);
            requestOptions = RequestOptions.bitmapTransform(new CenterCrop()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.rounded_rectangle_new_gray);
        }
        requestBuilder.apply(requestOptions).into(getViewDataBinding().play);
    }

    /**
     * Delegates to FileNameUtils with the device id. init treats an empty result as "no cover".
     */
    public String getFileImage(String devicesId) {
        return FileNameUtils.containScreenShotCoverFileName(devicesId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message codes are matched as plain numbers, and none of them is consumed, since the
        // method always returns false.
        switch (msg.what) {
            case 20567:
                mActivity.onBackPressed();
                break;
            case 20608:
                // Unlike init, this refresh uses the online icon pair whatever the device status,
                // and it guards against a missing binding, device or property bean.
                if (getViewDataBinding() != null && info != null && info.getmDevicePropertyBean() != null) {
                    getViewDataBinding().deviceArm.setBackgroundResource(info.getmDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);
                }
                break;
            case 1048660:
                // msg.obj must equal the device id string for the marker to appear. Messages for
                // other devices are ignored, and the marker is only ever turned on here, never
                // off.
                if (info.getDeviceId().equals(msg.obj)) {
                    if (getViewDataBinding().alarmread.getVisibility() == View.GONE) {
                        getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Only the root view is handled, by dismissing the card. Other ids do nothing.
     */
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.root_view:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View view) {
    }

    /**
     * Must run before the fragment's init, which reads both values without a null check on info.
     */
    public void setInit(DeviceInfoBean info, DeviceListAdapter.itemClick listener) {
        this.info = info;
        this.listener = listener;
    }

    @Override
    public boolean onBackPressed() {


        // Does nothing and returns false for every back press.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears down the view, so handleMessage no longer
        // receives bus messages once the view is being destroyed.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

        super.onDestroyView();
    }

}
