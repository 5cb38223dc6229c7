/*
 * Binds rows of device info into a list. Rows of view type 1 get their item bean set on the data
 * binding, plus one shared click listener on the image, the switch and the whole row; any other
 * view type is handed to showLoadState. Clicks are routed by view id to one of the three Click
 * callbacks, and getLayoutId falls back to the item layout when the base class gives 0.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;
import com.prirorio.smartcam.databinding.AboutDeviceItemLayoutBinding;

public class DevcieBaseInfoAdapter extends BaseLoadAdapter<AboutDeviceItemBean, DevcieBaseInfoAdapter.Click> {

    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, int position) {
        if(holder.getViewType() == 1){
            // A null entry skips both the binding and the listeners, leaving the holder as it was.
            final AboutDeviceItemBean item = list.get(position);
            if (item != null) {

                AboutDeviceItemLayoutBinding viewDataBingding = (AboutDeviceItemLayoutBinding) holder.getViewDataBingding();
                viewDataBingding.setInfo(item);

                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == R.id.im) {
                            listener.onImClick(item, position);

                        } else if (i == R.id.sw) {
                            // The bean is toggled before the callback, so the listener already
                            // sees the new state: 0 becomes 1, and any other value (1, 2, …)
                            // becomes 0.
                            item.setSwitchState(item.getSwitchState() == 0 ? 1 : 0);
                            listener.onSwitchClick(item, position);

                        }else {
                            // Any id other than im or sw, which includes the root view itself,
                            // counts as a tap on the whole item.
                            listener.onItemClick(item, position);
                        }
                    }
                };
                viewDataBingding.im.setOnClickListener(clickListener);
                viewDataBingding.sw.setOnClickListener(clickListener);
                viewDataBingding.getRoot().setOnClickListener(clickListener);
            }

        }else {
            showLoadState(holder,position);
        }

    }


    @Override
    public int getLayoutId(int viewType) {
        int resId = super.getLayoutId(viewType);
        // A 0 from the base means it supplies no layout for this view type, so the info item
        // layout is used.
        if(resId == 0){
            return R.layout.about_device_item_layout;
        }

        return  resId;
    }


    public interface Click{
        void onItemClick(AboutDeviceItemBean bean, int position);
        void onImClick(AboutDeviceItemBean bean, int position);
        void onSwitchClick(AboutDeviceItemBean bean, int position);
    }
}
