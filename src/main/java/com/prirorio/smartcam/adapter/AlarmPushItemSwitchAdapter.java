package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DevicePushSetItemBean;

/**
 * One row per alarm event with its push switch. A tap flips the item's switch and then reports
 * the item with its position.
 */
public class AlarmPushItemSwitchAdapter extends BaseAdapter<DevicePushSetItemBean, AlarmPushItemSwitchAdapter.ItemClick> {

    /**
     * Binds one row: the item's name, its switch state and a click handler that flips the switch.
     */
    @Override
    protected void bindItem(SmipleViewHolder holder, final int position) {
        final DevicePushSetItemBean item = list.get(position);
        TextView name = holder.getView(R.id.item_push_set_tv);
        name.setText(item.getPushItemName());
        final CheckBox checkBox = holder.getView(R.id.item_push_set_cb);
        // The box only shows the state; the row click owns the change.
        checkBox.setClickable(false);
        checkBox.setChecked(item.isPushItemIsOpen());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is flipped, so the new state survives rebinding and the listener
                // receives it already changed.
                item.setPushItemIsOpen(!item.isPushItemIsOpen());
                checkBox.setChecked(item.isPushItemIsOpen());
                if (listener != null) {
                    // position is the one captured at bind time; it goes stale if rows are
                    // inserted or removed without a rebind.
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_push_set;
    }

    public interface ItemClick {
        void onItemClick(DevicePushSetItemBean devicePushSetItemBean, int p);
    }
}
