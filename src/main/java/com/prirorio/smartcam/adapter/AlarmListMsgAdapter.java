package com.prirorio.smartcam.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmEventIdPicBean;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.databinding.AlarmNewItemLayoutBinding;
import com.prirorio.smartcam.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Alarm messages of one device, newest first as given, with a loading footer. A row shows the
 * alarm time (bold while unread) and a play button. In edit mode a tap selects or deselects the
 * row; otherwise the row and its play button are reported with the view that was hit (R.id.root or
 * R.id.play). Selection is kept by keyId.
 */
public class AlarmListMsgAdapter extends BaseLoadAdapter<PushMessageBean, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick> {

    /**
     * Keys are kept across list changes. Keys of messages no longer in the list stay here but are
     * never reported, because only messages in the current list are checked.
     */
    private final Set<String> selected = new HashSet<>();
    private boolean edit;

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        final PushMessageBean item = list.get(position);
        AlarmNewItemLayoutBinding binding = (AlarmNewItemLayoutBinding) holder.getViewDataBingding();
        binding.select.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Check mark, time style and play button are set on every bind, since rows are reused
        // across positions and edit mode.
        binding.select.setImageResource(selected.contains(item.getKeyId()) ? R.mipmap.check_select_true : R.mipmap.check_select_false);
        binding.time.setText(TimeUtils.millisecondToTime(item.getGmtCreate()));
        // An isRead of 0 marks the message unread, so its time is bold.
        binding.time.setTypeface(null, item.getIsRead() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        binding.play.setVisibility(edit ? View.GONE : View.VISIBLE);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit) {
                    // remove returns false when the key was not selected, so a tap toggles the
                    // selection.
                    if (!selected.remove(item.getKeyId())) {
                        selected.add(item.getKeyId());
                    }
                    // The whole list is redrawn so the check image of the tapped row updates.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.selsectChange();
                    }
                } else if (listener != null) {
                    // Root and play share this listener; the view passed tells the caller which
                    // one was hit.
                    listener.onclick(v, item);
                }
            }
        };
        binding.root.setOnClickListener(clickListener);
        binding.play.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // A nonzero id from the base class wins for that view type; every other type uses the
        // alarm row.
        int resId = super.getLayoutId(viewType);
        return resId != 0 ? resId : R.layout.alarm_new_item_layout;
    }

    /**
     * Replaces the list, drops the selection and lets the new list be paged again.
     */
    @Override
    public void setData(List<PushMessageBean> list) {
        // Clearing first means rows drawn for the new list show unselected.
        selected.clear();
        super.setData(list);
        setLoadState(2);
    }

    /**
     * Replaces the list and keeps the selection of messages still in it.
     */
    public void setDataKeepSelect(List<PushMessageBean> list) {
        super.setData(list);
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // With no list, nothing is selected and the rows are only redrawn.
        if (list != null) {
            for (PushMessageBean bean : list) {
                selected.add(bean.getKeyId());
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectAllNo() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * True when the list on show is not empty and every message in it is selected.
     */
    public boolean checkIsSelectAll() {
        // An empty or null list never counts as all selected. Stale keys cannot make this true,
        // since only messages in the list are counted.
        return list != null && list.size() > 0 && getSelectList2(null).size() == list.size();
    }

    /**
     * The keyIds of the selected messages. The list on show is always the list of type, so only
     * its messages count.
     */
    public List<String> getSelectList(String type) {
        List<String> keys = new ArrayList<>();
        // The type argument is not used; the result comes from the list on show.
        for (PushMessageBean bean : getSelectList2(type)) {
            keys.add(bean.getKeyId());
        }
        return keys;
    }

    public List<PushMessageBean> getSelectList2(String type) {
        // Messages come back in list order, not in the order they were selected.
        List<PushMessageBean> beans = new ArrayList<>();
        if (list != null) {
            for (PushMessageBean bean : list) {
                if (selected.contains(bean.getKeyId())) {
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    public interface AlarmMessageNewAdapterLongClick {
        void onclick(View view, PushMessageBean data);

        AlarmEventIdPicBean hasPic(PushMessageBean data);

        void selsectChange();
    }
}
