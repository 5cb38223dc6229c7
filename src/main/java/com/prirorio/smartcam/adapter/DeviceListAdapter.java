/*
 * Renders the device list in one of two modes chosen by showModel: 0 gives a big card and any
 * other value gives a compact row. Both modes pick a type icon from getDeviceTypeForPK and the
 * online flag (status 1), and both send every click to a single itemClick callback together with
 * the device bean. Both also load a preview into the play view with Glide, using a saved
 * screenshot path only when the device is online. showModel also serves as the view type and picks
 * the layout, so it decides which binding class each holder is cast to.
 */
package com.prirorio.smartcam.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.DeviceListItemBigLayoutBinding;
import com.prirorio.smartcam.databinding.DeviceListItemMinLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;

import java.util.List;

public class DeviceListAdapter extends BaseLoadAdapter<DeviceInfoBean, DeviceListAdapter.itemClick> {
    /**
     * Display mode: 0 selects the big card layout and binding, and any other value the compact
     * one. The same value is returned as the view type for every row.
     */
    int showModel = 0;

    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, int position) {
        // Set in each branch of the online/offline image choice and applied to the play view at
        // the end of either mode.
        RequestBuilder<Drawable> requestBuilder;
        DeviceInfoBean deviceInfo = list.get(position);

        // A null entry returns before anything is bound, so the holder keeps its previous content.
        if (deviceInfo == null) return;
        if (showModel == 0) {

            DeviceListItemBigLayoutBinding viewDataBingding = (DeviceListItemBigLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setInfo(deviceInfo);

            // May be null; the arm icon is then left unchanged and the offline time row stays
            // hidden.
            DevicePropertyBean propertyBean = deviceInfo.getmDevicePropertyBean();
            viewDataBingding.setInfoProperty(propertyBean);
            viewDataBingding.serviceTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
            viewDataBingding.playbackTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.playback));
            viewDataBingding.alarmTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm));
            viewDataBingding.shareTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share));
            viewDataBingding.yunTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
            viewDataBingding.setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
            viewDataBingding.viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));

            viewDataBingding.setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
            viewDataBingding.offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time) + ":");
            if (propertyBean != null) {
                // Status 1 (online) uses the arm/disarm icons, and any other status the 2
                // variants. An armState of 0 picks the disarm icon, and any other value the arm
                // icon.
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceArm.setBackgroundResource(propertyBean.getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);


                } else {
                    viewDataBingding.deviceArm.setBackgroundResource(propertyBean.getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);


                }

            }

            // One listener is shared by every action view, so the callback receives the tapped
            // view and has to tell the actions apart by its id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onClick(v, deviceInfo);

                    }
                }
            };

            // The key is built as userId*deviceId*notice_num, so user u1 and device d9 give
            // u1*d9*notice_num. A true flag stored under that key shows the unread alarm badge,
            // and anything else hides it.
            String noticeNumKey = UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfo.getDeviceId() + "*notice_num";
            boolean sharedPreferencesDataBool = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, noticeNumKey);
            if (sharedPreferencesDataBool) {
                viewDataBingding.alarmread.setVisibility(View.VISIBLE);

            } else {
                viewDataBingding.alarmread.setVisibility(View.GONE);

            }
            viewDataBingding.set.setOnClickListener(clickListener);
            viewDataBingding.deivceNickName.setOnClickListener(clickListener);
            viewDataBingding.yun.setOnClickListener(clickListener);
            viewDataBingding.share.setOnClickListener(clickListener);
            viewDataBingding.alarm.setOnClickListener(clickListener);
            viewDataBingding.playback.setOnClickListener(clickListener);
            viewDataBingding.viewHelp.setOnClickListener(clickListener);
            viewDataBingding.play.setOnClickListener(clickListener);
            viewDataBingding.play2.setOnClickListener(clickListener);
            viewDataBingding.service.setOnClickListener(clickListener);
            viewDataBingding.deviceArm.setOnClickListener(clickListener);

            // A type not listed here hits default, and the type view keeps whatever background it
            // already had.
            switch (deviceInfo.getDeviceTypeForPK()) {
                case DEVICE_TYPE_WIFI:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_online);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                    }
                    break;

                case DEVICE_TYPE_4G:
                // 4G and WiFi+4G devices share the same pair of icons.
                case DEVICE_TYPE_WIFI_4G:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                    }
                    break;

                case DEVICE_TYPE_IPC:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                    }
                    break;

                case DEVICE_TYPE_NVR:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                    }
                    break;

                case DEVICE_TYPE_LADDER_CONTROL:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                    }

                    break;


                case DEVICE_TYPE_BINOCULAR:
                    if (deviceInfo.getStatus() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                    }
                    break;
                default:

                    break;
            }


            //离线时间显示
            if (deviceInfo.getmDevicePropertyBean() != null && !TextUtils.isEmpty(deviceInfo.getmDevicePropertyBean().getLastOnlineTime()) && deviceInfo.getStatus() != 1) {
                // The offline time row shows only when a property bean with a non-empty last
                // online time exists and the status is not 1.
                viewDataBingding.offlineTimeLy.setVisibility(View.VISIBLE);

            } else {
                viewDataBingding.offlineTimeLy.setVisibility(View.GONE);

            }

            // Picks the action buttons. WiFi devices show yun, make playback INVISIBLE (keeping
            // its space) and make service GONE. 4G and WiFi+4G devices show service, and all other
            // types show playback.
            if (deviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {

                viewDataBingding.yun.setVisibility(View.VISIBLE);
                viewDataBingding.yunTv.setVisibility(View.VISIBLE);

                viewDataBingding.playback.setVisibility(View.INVISIBLE);
                viewDataBingding.service.setVisibility(View.GONE);

                viewDataBingding.playbackTv.setVisibility(View.INVISIBLE);
                viewDataBingding.serviceTv.setVisibility(View.GONE);
            } else if (deviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || deviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {

                viewDataBingding.yun.setVisibility(View.GONE);
                viewDataBingding.playback.setVisibility(View.INVISIBLE);
                viewDataBingding.service.setVisibility(View.VISIBLE);

                viewDataBingding.yunTv.setVisibility(View.GONE);
                viewDataBingding.playbackTv.setVisibility(View.INVISIBLE);
                viewDataBingding.serviceTv.setVisibility(View.VISIBLE);

            } else {

                viewDataBingding.yun.setVisibility(View.GONE);
                viewDataBingding.playback.setVisibility(View.VISIBLE);
                viewDataBingding.service.setVisibility(View.GONE);

                viewDataBingding.yunTv.setVisibility(View.GONE);
                viewDataBingding.playbackTv.setVisibility(View.VISIBLE);
                viewDataBingding.serviceTv.setVisibility(View.GONE);
            }

            //初始化显示图片


            String fileImage = getFileImage(deviceInfo.getDeviceId());

            // Online with a screenshot path loads that file, with the default image as placeholder
            // and error. Online without a path loads the default image. Offline always loads the
            // gray rectangle and ignores any screenshot.
            if (deviceInfo.getStatus() == 1) {

                if (!TextUtils.isEmpty(fileImage)) {
                    // Disk caching is switched off for this request, so Glide keeps no disk-cache
                    // copy of the screenshot.
                    requestBuilder = Glide.with(AApplication.getInstance()).load(fileImage).apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.defult_device_im).placeholder(R.mipmap.defult_device_im));
                } else {
                    requestBuilder = Glide.with(AApplication.getInstance())
                            .load(R.mipmap.defult_device_im)
                            .apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .placeholder(R.mipmap.defult_device_im));
                }
            } else {

                requestBuilder = Glide.with(AApplication.getInstance())
                        .load(R.drawable.rounded_rectangle_new_gray)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.rounded_rectangle_new_gray));
            }


            requestBuilder.into(viewDataBingding.play);
            // Returning here keeps the big mode from running into the compact binding below.
            return;
        }


        // Compact mode is used for any showModel other than 0.
        final DeviceListItemMinLayoutBinding viewDataBingding = (DeviceListItemMinLayoutBinding) holder.getViewDataBingding();
        viewDataBingding.setInfo(deviceInfo);

        // There is no default branch here, so unlisted types keep the view's existing background.
        switch (deviceInfo.getDeviceTypeForPK()) {
            case DEVICE_TYPE_WIFI:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_online);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.wifi_offline);
                }
                break;

            case DEVICE_TYPE_4G:
            case DEVICE_TYPE_WIFI_4G:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_4g_offline);
                }
                break;

            case DEVICE_TYPE_IPC:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                }
                break;

            case DEVICE_TYPE_NVR:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                }
                break;

            case DEVICE_TYPE_LADDER_CONTROL:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_ladder_control_offline);
                }

                break;


            case DEVICE_TYPE_BINOCULAR:
                if (deviceInfo.getStatus() == 1) {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye);
                } else {
                    viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_double_eye_offline);
                }
                break;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClick(v, deviceInfo);

                }
            }
        };
        viewDataBingding.itemMinRoot.setOnClickListener(clickListener);
        viewDataBingding.play2.setOnClickListener(clickListener);
        viewDataBingding.viewHelp.setOnClickListener(clickListener);
        // play2 and viewHelp receive the listener but are hidden, so of the three views wired here
        // only the row root stays tappable.
        viewDataBingding.play2.setVisibility(View.GONE);
        viewDataBingding.viewHelp.setVisibility(View.GONE);


        // Uses the same online/offline and screenshot image choice as the big mode.
        String fileImage = getFileImage(deviceInfo.getDeviceId());
        if (deviceInfo.getStatus() == 1) {
            if (!TextUtils.isEmpty(fileImage)) {
                requestBuilder = Glide.with(AApplication.getInstance()).load(fileImage).apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.defult_device_im).placeholder(R.mipmap.defult_device_im));
            } else {
                requestBuilder = Glide.with(AApplication.getInstance())
                        .load(R.mipmap.defult_device_im)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.defult_device_im));
            }
        } else {

            requestBuilder = Glide.with(AApplication.getInstance())
                    .load(R.drawable.rounded_rectangle_new_gray)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.rounded_rectangle_new_gray));
        }


        requestBuilder.into(viewDataBingding.play);

    }

    /**
     * Returns the adapter's own list reference, so changes made through it alter the adapter's
     * data.
     */
    public List<DeviceInfoBean> getDataList() {
        return list;
    }


    /**
     * Delegates to FileNameUtils with the device id. A null or empty result makes the bind fall
     * back to the default image.
     */
    public String getFileImage(String deviceId) {
        return FileNameUtils.containScreenShotCoverFileName(deviceId);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, equal to showModel.
        return showModel;

    }


    @Override
    public int getLayoutId(int viewType) {
        // When the base returns 0, the layout is chosen by showModel so that it matches the
        // binding cast in bindLoadItem.
        int resId = super.getLayoutId(viewType);


        if (resId == 0) {
            if (showModel == 0) {
                return R.layout.device_list_item_big_layout;
            } else {
                return R.layout.device_list_item_min_layout;
            }
        }

        return resId;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * The adapter is not notified here. Rows keep their old layout until the list is refreshed,
     * while bindLoadItem casts bindings by the new value.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }

    /**
     * Receives the tapped view and the device bean of that row.
     */
    public interface itemClick {
        void onClick(View view, DeviceInfoBean bean);
    }
}
