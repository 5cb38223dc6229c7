/*
 * Shows each firmware upgrade log line in a text row and passes the tapped row's log string to the
 * listener.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.databinding.FirmwareUpgradeInfoItemLayoutBinding;

public class UpdateFirmwareInfoAdapter extends BaseLoadAdapter<FirmwareUpgradeBean.LogListBean, UpdateFirmwareInfoAdapter.OnItemClick> {
    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, int position) {
        // Only type 1 holders get their text and a click handler here.
        if (holder.getViewType() == 1) {
            final FirmwareUpgradeBean.LogListBean item = list.get(position);
            FirmwareUpgradeInfoItemLayoutBinding viewDataBingding = (FirmwareUpgradeInfoItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(item.getLog());
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.OnClick(item.getLog());
                    }
                }
            });
        }
    }

    public interface OnItemClick {
        void OnClick(String log);
    }

    @Override
    public int getLayoutId(int viewType) {
        // A 0 from the base class picks the firmware log item layout; any other value from it is
        // returned unchanged.
        int type = super.getLayoutId(viewType);
        if (type == 0) {
            return R.layout.firmware_upgrade_info_item_layout;
        } else {
            return type;
        }
    }

}
