/*
 * Lists the channels given to setData and marks a row as selected when its channel number is a key
 * in the selected map. Tapping an unselected row makes it the only selection and asks the parent
 * MediaPlayVideo4DirectFragment to play that channel. The adapter reads the selected map each time
 * it asks, so setSelectData can change the marks after init, but the list is handed over only
 * once, in init. The close button and the root2 backdrop both leave through the activity's back
 * handling.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.PreviewChannelListLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Channel list over the LAN playback: a tap plays that channel's recordings. */
public class I8HPreviewChannelListFragment extends BaseFragment<PreviewChannelListLayoutBinding> {

    private List<I8HDeviceInfo> list;
    private final Map<Integer, Integer> selected = new HashMap<>();

    /**
     * The list reaches the adapter only in init, so it must be set before the view is built.
     */
    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo device) {
        this.list = list;
    }

    /** Channel numbers being played. */
    public void setSelectData(Map<Integer, Integer> select) {
        // The entries are copied into this fragment's own map, which the adapter reads. A null
        // argument just clears the selection, and only the keys are ever checked.
        selected.clear();
        if (select != null) {
            selected.putAll(select);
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
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(new I8HChannelRowAdapter(list) {
            @Override
            boolean isSelected(I8HDeviceInfo info) {
                return selected.containsKey(info.getChannelNO());
            }

            @Override
            void onClick(I8HDeviceInfo info) {
                Fragment parent = getParentFragment();
                // Nothing happens when the tapped channel is already selected or when the parent
                // is of another type.
                if (parent instanceof MediaPlayVideo4DirectFragment && !selected.containsKey(info.getChannelNO())) {
                    // Selection is single: the map is cleared before the new key is put, and the
                    // value 0 is never read.
                    selected.clear();
                    selected.put(info.getChannelNO(), 0);
                    ((MediaPlayVideo4DirectFragment) parent).changePlaySrc(info);
                }
            }
        });
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.close_list || v.getId() == R.id.root2) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
