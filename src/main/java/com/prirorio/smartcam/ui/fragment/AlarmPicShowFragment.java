/*
 * Fills a detail page for one push alarm. onCreateView lets the base inflate and bind the layout,
 * then sets up the title and finds the three views. initCreat, which runs from onViewCreated,
 * fills them with the device name from the device list, the time from the message and the picture
 * that the AlarmListFragment in the same fragment manager reports for this message.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmEventIdPicBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.ui.fragment2.AlarmListFragment;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.TitleView;

/**
 * Details of one alarm message: the device it came from, when it was raised and the picture of
 * that moment, which the alarm list keeps.
 */
public class AlarmPicShowFragment extends BaseFragment {

    /**
     * Must be set before the view is created; without it initCreat leaves the views as the layout
     * defines them.
     */
    private PushMessageBean pushMessageBean;

    private TextView deviceView;
    private TextView timeView;
    private ImageView pictureView;

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_pic_show_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base inflates getLayoutId and binds it with ButterKnife. The lookups below must come
        // after that call, because they search this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.alarm_pic_show_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        deviceView = view.findViewById(R.id.alarm_pic_show_device);
        timeView = view.findViewById(R.id.alarm_pic_show_time);
        pictureView = view.findViewById(R.id.alarm_pic_show_picture);
        return view;
    }

    @Override
    public void initCreat() {
        if (pushMessageBean == null) {
            return;
        }
        // The device is named by its nickname, else its name, else the message's device id.
        String name = pushMessageBean.getIotId();
        // A device missing from the list keeps the id as its name; a known device with an empty
        // nickname uses getDeviceName.
        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(pushMessageBean.getIotId());
        if (deviceInfoBean != null) {
            name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        }
        deviceView.setText(name);
        timeView.setText(TimeUtils.millisecondToTime(pushMessageBean.getGmtCreate()));
        AlarmEventIdPicBean picture = null;
        // Looked up by tag in the manager that holds this page, so the list must have been added
        // there under "AlarmListFragment". If it is absent or of another type, or the message has
        // no extData, no picture is shown.
        androidx.fragment.app.Fragment list = getParentFragmentManager().findFragmentByTag("AlarmListFragment");
        if (list instanceof AlarmListFragment && pushMessageBean.getExtData() != null) {
            picture = ((AlarmListFragment) list).hasPic(pushMessageBean);
        }
        // Visibility is set on every fill, so the image view is hidden whenever no picture was
        // found.
        pictureView.setVisibility(picture == null ? View.GONE : View.VISIBLE);
        if (picture != null) {
            GlideUtils.loadImage(this, picture.getPicUrl(), new RequestOptions(), pictureView);
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so no view of the old layout stays referenced by this page.
        deviceView = null;
        timeView = null;
        pictureView = null;
        super.onDestroyView();
    }
}
