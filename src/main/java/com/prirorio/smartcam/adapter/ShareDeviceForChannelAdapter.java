/*
 * Binds each ShareAdapterItemBean into the share channel item binding and toggles its selection on
 * tap. A tap flips the bean's isselect flag first, then reports the bean and position to the
 * listener, and then redraws that row so the bound view shows the new state. When no listener is
 * set, a tap does nothing, not even the toggle.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.databinding.ShareTimeContextChannelItemLayoutBinding;

public class ShareDeviceForChannelAdapter extends BaseLoadAdapter<ShareAdapterItemBean, ShareDeviceForChannelAdapter.ItemClick> {
    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, final int position) {
        final ShareAdapterItemBean item = list.get(position);
        if (item != null) {
            ShareTimeContextChannelItemLayoutBinding viewDataBingding = (ShareTimeContextChannelItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(item);
            viewDataBingding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // the first entry of type 2 can only be selected, not deselected
                        if (item.getType() == 2 && position == 0) {
                            // Tapping an already selected first type-2 row is ignored: there is no
                            // toggle, no callback and no redraw.
                            if (!item.isIsselect()) {
                                item.setIsselect(!item.isIsselect());
                                listener.OnItemClick(item, position);
                                notifyItemChanged(position);
                            }
                        } else {
                            item.setIsselect(!item.isIsselect());
                            listener.OnItemClick(item, position);
                            notifyItemChanged(position);
                        }
                    }

                }
            });
        }
    }

    public interface ItemClick {
        void OnItemClick(ShareAdapterItemBean bean, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        int type = super.getLayoutId(viewType);
        // A 0 from the base class selects the channel item layout; any other value it returns is
        // used as is.
        if (type == 0) {
            return R.layout.share_time_context_channel_item_layout;

        } else {
            return type;
        }
    }
}
