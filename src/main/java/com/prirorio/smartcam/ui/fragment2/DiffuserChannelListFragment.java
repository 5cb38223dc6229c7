/*
 * Lists the channel devices whose channel number is in channelList as a multiple-choice list, and
 * passes the checked channel numbers to the parent fragment. setData and setChannelListInfoBean
 * only store their inputs. updataAdapter rebuilds the rows from them, but does nothing until init
 * has created the adapter, so data given before init is shown when init calls it. shownList and
 * the adapter rows are filled in the same loop, so a checked row position is also an index into
 * shownList.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.databinding.DiffuserChannelListLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice of the channels to broadcast to: only channels that support broadcast are listed, and
 * the checked ones are handed to the parent PreviewFragment to start the broadcast.
 */
public class DiffuserChannelListFragment extends BaseFragment<DiffuserChannelListLayoutBinding> {

    private List<DeviceInfoBean> deviceList = new ArrayList<>();
    /**
     * Each device's channel number is looked up here, and a device whose number is absent is left
     * out.
     */
    private List<Integer> channelList = new ArrayList<>();
    private DeviceInfoBean enterDevice;
    private ChannelListInfoBean channelListInfoBean;
    // Devices shown, in list order.
    private final List<DeviceInfoBean> shownList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.diffuser_channel_list_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // Starts empty; rows are added only by updataAdapter.
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        getViewDataBinding().listView.setAdapter(adapter);
        updataAdapter();
    }

    /**
     * deviceList holds the channel devices of enterDevice, channelList the channels that support
     * broadcast.
     */
    public void setData(List<DeviceInfoBean> deviceList, List<Integer> channelList, DeviceInfoBean enterDevice) {
        this.deviceList = deviceList;
        this.channelList = channelList;
        this.enterDevice = enterDevice;
    }

    /**
     * Channel names reported by the NVR; they replace the device names once known.
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.channelListInfoBean = channelListInfoBean;
    }

    /**
     * Can be called again after setChannelListInfoBean to swap device names for channel names. Old
     * choices are cleared because a row position may now stand for another device.
     */
    public void updataAdapter() {
        if (adapter == null) {
            return;
        }
        shownList.clear();
        List<String> names = new ArrayList<>();
        for (DeviceInfoBean bean : deviceList) {
            if (channelList.contains(bean.getChannelNo())) {
                shownList.add(bean);
                names.add(channelName(bean));
            }
        }
        getViewDataBinding().listView.clearChoices();
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private String channelName(DeviceInfoBean bean) {
        // The first status with the same channel number and a non-empty name wins. For example,
        // channel 3 with an empty name falls through to the device's nickname, or to its name if
        // the nickname is empty too.
        if (channelListInfoBean != null && channelListInfoBean.getChannelStatus() != null) {
            for (ChannelListInfoBean.ChannelStatusBean status : channelListInfoBean.getChannelStatus()) {
                if (status.getChannel() == bean.getChannelNo() && !TextUtils.isEmpty(status.getChannelName())) {
                    return status.getChannelName();
                }
            }
        }
        return TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.cancle) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.sure) {
            List<Integer> selected = new ArrayList<>();
            SparseBooleanArray checked = getViewDataBinding().listView.getCheckedItemPositions();
            for (int i = 0; i < shownList.size(); i++) {
                // Positions never checked read as false.
                if (checked.get(i)) {
                    selected.add(shownList.get(i).getChannelNo());
                }
            }
            // With nothing checked the page stays open and no broadcast is prepared.
            if (selected.isEmpty()) {
                return;
            }
            // The parent is read before the back press closes this page.
            Fragment fragment = getParentFragment();
            mActivity.onBackPressed();
            if (fragment instanceof PreviewFragment) {
                ((PreviewFragment) fragment).prepareTalkBack(selected);
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
