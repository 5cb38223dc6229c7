/*
 * Shows the play sources in a RecyclerView and keeps a map of the keys of the sources already
 * playing, so rows can be marked and a tap on a marked row does nothing. setData and setSelectData
 * must run before init, because init builds the adapter over the list. A tap on an unmarked row
 * asks the parent I8hPreviewFragment to swap that source into the pane. When the parent reports
 * which source it replaced, that key is converted to this map's form and removed, and the new key
 * is added. The fragment registers on the bus under TAG in init and unregisters in onDestroyView.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PreviewChannelListLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.FileNameUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Source list over the LAN live view: the cameras (or the NVR's channels) with the ones on screen
 * marked. A tap plays that source in the selected pane. Refreshed on 20551.
 */
public class I8hMediaPlayChannelFragment extends BaseFragment<PreviewChannelListLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8hMediaPlayChannelFragment";
    private static final String NVR_KEY = "@_@";

    private List<I8HDeviceInfo> list;
    private int type;
    /**
     * Only the keys are read, through containsKey; onClick stores 0 as the value.
     */
    private final Map<String, Integer> selected = new HashMap<>();
    private I8HChannelRowAdapter adapter;

    /** type 1: the sources are channels of the NVR enterDevice. */
    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo enterDevice, int type) {
        this.list = list;
        this.type = type;
    }

    /** Keys of the sources on screen: the serial number, or serial + "@_@" + channel for an NVR. */
    public void setSelectData(Map<String, Integer> select) {
        // Replaces the whole selection with the given entries; a null map leaves nothing marked.
        selected.clear();
        if (select != null) {
            selected.putAll(select);
        }
    }

    private String key(I8HDeviceInfo info) {
        // For type 1 with serial X and channel 3 the key is X@_@3; for any other type it is the
        // serial alone.
        return type == 1 ? info.getSerialNo() + NVR_KEY + info.getChannelNO() : info.getSerialNo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        // The list is read here, so setData must have been called before init runs.
        adapter = new I8HChannelRowAdapter(list) {
            @Override
            boolean isSelected(I8HDeviceInfo info) {
                return selected.containsKey(key(info));
            }

            @Override
            void onClick(I8HDeviceInfo info) {
                Fragment parent = getParentFragment();
                // Nothing happens outside an I8hPreviewFragment, or when the tapped source is
                // already on screen.
                if (!(parent instanceof I8hPreviewFragment) || selected.containsKey(key(info))) {
                    return;
                }
                String replaced = ((I8hPreviewFragment) parent).changePlaySrc(info);
                // The selection changes only when the parent names a replaced source; a null or
                // empty answer leaves the map as it was, but the rows are still redrawn.
                if (replaced != null && !replaced.isEmpty()) {
                    // The parent returns the key with FileNameUtils.FILE_NAME_INTERVAL as the
                    // separator; swapping it for NVR_KEY makes it match the keys built by key().
                    selected.remove(replaced.replace(FileNameUtils.FILE_NAME_INTERVAL, NVR_KEY));
                    selected.put(key(info), 0);
                }
                notifyDataSetChanged();
            }
        };
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20551 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Both the close button and the root2 backdrop dismiss the list through a back press.
        if (v.getId() == R.id.close_list || v.getId() == R.id.root2) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so the bus stops delivering 20551 to this fragment once its
        // view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
