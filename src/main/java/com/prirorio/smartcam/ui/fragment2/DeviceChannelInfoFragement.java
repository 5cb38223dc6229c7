/*
 * Lists the name, channel number and cloud id of one NVR channel, and lets the user copy the cloud
 * id. setInfo must be called before the view is built, because init reads deviceInfoBean; without
 * it only an error toast appears. Once the first rows are shown, the view model is asked about the
 * device on the channel. Message 65686 then rebuilds the rows from the same bean.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DevcieBaseInfoAdapter;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DevcieBaseInfoLayoutBinding;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.DeviceChannelInfoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * About page of one NVR channel: the channel's name, number and cloud id. The NVR is asked for the
 * device on the channel, and the rows are shown again when it answers.
 */
public class DeviceChannelInfoFragement extends BaseViewModelFragment<DeviceChannelInfoViewModel, DevcieBaseInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DeviceChannelInfoFragement";
    /**
     * Set through setInfo; init and handleMessage both skip building rows while it is null.
     */
    private DeviceInfoBean deviceInfoBean;
    private DevcieBaseInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    public Class<DeviceChannelInfoViewModel> getModelClass() {
        return DeviceChannelInfoViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered under TAG so replies reach handleMessage; removed again in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        adapter = new DevcieBaseInfoAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        // The adapter is attached before this check, so an empty list still appears when the bean
        // is missing.
        if (deviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        adapter.setData(creatItems());
        // Asked only after the first rows are set; the answer comes back as message 65686.
        baseViewModel.getNVRChildDeviceInfo(deviceInfoBean);
    }

    /**
     * Builds the name and cloud id rows with the helper, then inserts the channel number at
     * position 1. Example: if the helper returns [name, id] for channel 3, the list becomes [name,
     * 3, id].
     */
    private List<AboutDeviceItemBean> creatItems() {
        List<DevcieBaseInfoFragmentHelp.AboutDeviceType> types = new ArrayList<>();
        types.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.device_name);
        types.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.deviceid);
        List<AboutDeviceItemBean> items = new DevcieBaseInfoFragmentHelp().creatAboutDeviceItemBean(types, deviceInfoBean);
        String[] titles = mActivity.getResources().getStringArray(R.array.device_base_info);
        // Index 10 of device_base_info is the channel number title.
        items.add(1, new AboutDeviceItemBean(titles[10], String.valueOf(deviceInfoBean.getChannelNo()),
                DevcieBaseInfoFragmentHelp.AboutDeviceType.channel_number, -1, -1));
        return items;
    }

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The rows are rebuilt in full rather than patched. The guard skips a reply that arrives
        // before init or without a bean.
        if (msg.what == 65686 && adapter != null && deviceInfoBean != null) {
            adapter.setData(creatItems());
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int position) {
        // Only the cloud id row reacts to its icon, and it copies that row's text to the
        // clipboard.
        if (bean.getType() == DevcieBaseInfoFragmentHelp.AboutDeviceType.deviceid) {
            ClipboardManagerUtil.copy(bean.getContext());
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_cloud_id_copied));
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onDestroyView() {
        // Dropped here so later replies no longer reach this fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
