package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DevicesetItemBean;

/**
 * Setting rows: the name on the left, the item's icon on the right when it has one, and the
 * upgrade sign for items flagged with an upgrade. A tap reports the item.
 */
public class AdvancedConfigAdapter extends BaseAdapter<DevicesetItemBean, AdvancedConfigAdapter.ItemClick> {

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        final DevicesetItemBean item = list.get(position);
        TextView name = holder.getView(R.id.device_set_item_layout_tv);
        name.setText(item.getName());
        TextView right = holder.getView(R.id.device_set_item_layout_tv_right);
        // Rows are reused, so the right-hand text is cleared to drop text left by another item.
        right.setText("");
        ImageView image = holder.getView(R.id.device_set_item_layout_select);
        // A resource id of 0 means the item has no icon, so the image is hidden instead of showing
        // a reused row's old picture.
        if (item.getImageResId() != 0) {
            image.setVisibility(View.VISIBLE);
            image.setBackgroundResource(item.getImageResId());
        } else {
            image.setVisibility(View.GONE);
        }
        // The upgrade sign is set on every bind, for the same reuse reason.
        holder.getView(R.id.device_set_item_layout_sign).setVisibility(item.isUpgradeStatus() ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while no listener is set are ignored.
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_set_item_layout;
    }

    public interface ItemClick {
        void onClick(DevicesetItemBean bean);
    }
}
