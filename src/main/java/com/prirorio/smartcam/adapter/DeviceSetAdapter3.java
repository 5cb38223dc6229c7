/*
 * Shows a device's settings as a RecyclerView list of titles and setting rows: getItemViewType
 * sorts each item into one of the two, getLayoutId inflates the matching layout, and bindItem
 * fills only the setting rows. A setting row's tap goes to the listener given to setListener,
 * together with the item.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.TitleItemBean2;

/**
 * Items with itemType 512 are section titles (view type 0) drawn by their own layout. The others
 * are setting rows with the name, the right-hand text and the right-hand image; a tap reports the
 * item and its position.
 */
public class DeviceSetAdapter3 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter3.OnItemClick> {

    @Override
    protected void bindItem(SmipleViewHolder holder, final int position) {
        final TitleItemBean2 item = list.get(position);
        // Title rows take no text from their item and get no click listener, so binding stops
        // here.
        if (holder.getViewType() == 0) {
            return;
        }
        TextView name = holder.getView(R.id.device_set_item_layout_tv);
        name.setText(item.getItemName());
        TextView right = holder.getView(R.id.device_set_item_layout_tv_right);
        right.setText(item.getItemRightInfo());
        // The sign view is hidden on every setting row.
        holder.getView(R.id.device_set_item_layout_sign).setVisibility(View.GONE);
        ImageView image = holder.getView(R.id.device_set_item_layout_select);
        // A right image id of 0 means no image, and the view is set to gone so it leaves no gap.
        if (item.getRightImageResId() != 0) {
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(item.getRightImageResId());
        } else {
            image.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position reported is the one captured when this row was bound.
                    listener.OnItemViewClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getItemType() == 512 ? 0 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.device_set_title_layout : R.layout.device_set_item_layout;
    }

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean2 bean, int currentPosition);
    }
}
