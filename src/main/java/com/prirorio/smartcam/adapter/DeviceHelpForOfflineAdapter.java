/*
 * Shows offline-help text lines: each non-empty string is written into its row's text view, and
 * getLayoutId falls back to the offline help item layout when the base class returns 0.
 */
package com.prirorio.smartcam.adapter;

import android.text.TextUtils;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.OfflineHelpItemLayoutBinding;

public class DeviceHelpForOfflineAdapter extends BaseLoadAdapter<String, DeviceHelpForOfflineAdapter.itemClick> {

    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, int position) {
        String data = list.get(position);
        // Null or empty strings skip the setText, so the row keeps whatever text its holder
        // already had.
        if (!TextUtils.isEmpty(data)) {
            OfflineHelpItemLayoutBinding viewDataBingding = (OfflineHelpItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.itemDialogMsgListSTxt.setText(data);
        }

    }


    @Override
    public int getLayoutId(int viewType) {
        int resId = super.getLayoutId(viewType);
        if (resId == 0) {
            return R.layout.offline_help_item_layout;
        }
        return resId;
    }


    public interface itemClick {
        void onClick(View view, String msg);
    }
}
