package com.prirorio.smartcam.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AddDeviceChooseBean;
import com.prirorio.smartcam.databinding.DeviceOperationItemLayoutBinding;

/**
 * One row per way of adding a device: its icon, its title and the explanation below it. A tap
 * reports the item.
 */
public class AddDeviceForOptionsAdapter extends BaseAdapter<AddDeviceChooseBean, AddDeviceForOptionsAdapter.onClick> {

    /**
     * Rows are reused, so each bind replaces the click listener with one that holds this
     * position's item.
     */
    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        final AddDeviceChooseBean item = list.get(position);
        // The row is inflated plainly; bind returns the binding made for it on first use.
        DeviceOperationItemLayoutBinding binding = DataBindingUtil.bind(holder.getConvertView());
        binding.im.setImageResource(item.getIcon());
        binding.title.setText(item.getTitle());
        binding.context.setText(item.getContext());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while no listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_operation_item_layout;
    }

    public interface onClick {
        void onItemClick(AddDeviceChooseBean addDeviceChooseBean);
    }
}
