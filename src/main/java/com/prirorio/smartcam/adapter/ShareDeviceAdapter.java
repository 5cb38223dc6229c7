/*
 * Binds each user the device is shared with to a row and routes taps on its edit, delete and
 * nickname views to one listener. The listener receives the tapped view, so the caller can tell
 * which action was chosen.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.databinding.ShareNewItemLayoutBinding;

public class ShareDeviceAdapter extends BaseLoadAdapter<UserInfoBean,ShareDeviceAdapter.ItemClick> {

    /**
     * 根据条目 holder，绑定数据
     */
    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int i) {
        final UserInfoBean user = list.get(i);

        if (user != null){
            ShareNewItemLayoutBinding binding = (ShareNewItemLayoutBinding) viewHolder.getViewDataBingding();
            binding.setUser(user);

            // One handler serves all three views; the listener tells them apart by the view passed
            // in.
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v, user);
                }
            };

            binding.edit.setOnClickListener(listener1);
            binding.delete.setOnClickListener(listener1);
            binding.editNick.setOnClickListener(listener1);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        int layoutId = super.getLayoutId(itemType);
        // A non-zero id from the base class takes precedence over the share row layout.
        if (layoutId != 0) {
            return layoutId;
        }
        return R.layout.share_new_item_layout;
    }

    public interface ItemClick{
         void onItemClick(View view, UserInfoBean bean);
    }
}
