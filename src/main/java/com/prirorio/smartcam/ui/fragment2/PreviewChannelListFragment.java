/*
 * setData, setSelectData and setChannelListInfoBean store what init hands to a new
 * PreviewChannelListAdapter, so they must be called before the view is created; after that only
 * updataAdapter reaches the adapter. The adapter reports a tap through itemClick, which forwards
 * the chosen device to the parent fragment's changePlaySrc and returns its answer. The close
 * button and the surrounding root2 area both pop the page through the activity.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.PreviewChannelListAdapter;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.databinding.PreviewChannelListLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel list shown over live view (PreviewFragment) or cloud/card playback
 * (RemoteRecordBaseFragment): a tap switches the playing source of the parent to that channel.
 * type 1 lists the channels of an NVR with their names and online state, 0 a plain device list.
 */
public class PreviewChannelListFragment extends BaseFragment<PreviewChannelListLayoutBinding> implements PreviewChannelListAdapter.ItemClick {

    /**
     * Never null, because setData turns a null list into an empty one.
     */
    private List<DeviceInfoBean> list = new ArrayList<>();
    private DeviceInfoBean fatherDevice;
    private int type;
    private Map<String, Integer> selectData = new HashMap<>();
    private ChannelListInfoBean channelListInfoBean;
    private PreviewChannelListAdapter adapter;

    /**
     * With type 1, init also shows the online state taken from the parent device's properties.
     */
    public void setData(List<DeviceInfoBean> list, DeviceInfoBean fatherDevice, int type) {
        this.list = list == null ? new ArrayList<>() : list;
        this.fatherDevice = fatherDevice;
        this.type = type;
    }

    /**
     * Device ids of the channels now playing; they are marked open in the list.
     */
    public void setSelectData(Map<String, Integer> selectData) {
        this.selectData = selectData == null ? new HashMap<>() : selectData;
    }

    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.channelListInfoBean = channelListInfoBean;
    }

    /**
     * Before init there is no adapter, and the call takes effect only through the field, which
     * init passes on as its last step.
     */
    public void updataAdapter() {
        if (adapter != null) {
            adapter.setChannelListInfoBean(channelListInfoBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        adapter = new PreviewChannelListAdapter();
        adapter.setType(type);
        adapter.setSelect(selectData);
        adapter.setListener(this);
        adapter.setData(list);
        // Online state is set only for type 1, and only when the parent device, its property bean
        // and its channel status list all exist; that list is copied into a new ArrayList for the
        // adapter.
        if (type == 1 && fatherDevice != null && fatherDevice.getmDevicePropertyBean() != null
                && fatherDevice.getmDevicePropertyBean().getChannelStatusBeanList() != null) {
            adapter.setOnline(new ArrayList<AliyunDevicePropertyBean.ChannelStatusBean>(fatherDevice.getmDevicePropertyBean().getChannelStatusBeanList()));
        }
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setChannelListInfoBean(channelListInfoBean);
    }

    /**
     * Returns the id of the device that was playing before, or "" when nothing was switched.
     */
    @Override
    public String itemClick(DeviceInfoBean deviceInfoBean, int position) {
        // Any other parent, or none, switches nothing and returns an empty string;
        // PreviewFragment's changePlaySrc is called with 0 as its second argument.
        Fragment parent = getParentFragment();
        if (parent instanceof PreviewFragment) {
            return ((PreviewFragment) parent).changePlaySrc(deviceInfoBean, 0);
        } else if (parent instanceof RemoteRecordBaseFragment) {
            return ((RemoteRecordBaseFragment) parent).changePlaySrc(deviceInfoBean);
        }
        return "";
    }

    @Override
    public void onSingleClick(View v) {
        // The close button and the root2 area outside the list both close the page.
        if (v.getId() == R.id.close_list || v.getId() == R.id.root2) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
