/*
 * Binds SmartConfigItemBean rows into the detailed config item layout and sends three kinds of
 * taps to the listener. Taps on the people and car views pass the view id and the bean to
 * onViewClick, and a true result redraws the row. A tap elsewhere on the row goes to onItmeClick,
 * and a true result lets itemClickRefresh flip the bean's switch for two toggle types. updateItem
 * lets callers change the right-hand text of the first row of a given type.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.SmartConfigItemBean;
import com.prirorio.smartcam.databinding.SmartConfigDetailedItemLayoutBinding;

public class SmartConfigDetailedAdapter extends BaseLoadAdapter<SmartConfigItemBean, SmartConfigDetailedAdapter.ItemClick> {
    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, final int position) {
        // Only view type 1 rows get data and click handlers here; holders of other types are not
        // touched.
        if (holder.getViewType() == 1) {
            final SmartConfigItemBean item = list.get(position);
            SmartConfigDetailedItemLayoutBinding viewDataBingding = (SmartConfigDetailedItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(item);
            viewDataBingding.people.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener decides whether the bean changed, and only a true return
                        // redraws this row.
                        if (listener.onViewClick(v.getId(), item)) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });

            viewDataBingding.car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (listener.onViewClick(v.getId(), item)) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });

            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (listener.onItmeClick(item)) {
                            itemClickRefresh(item, position);
                        }
                    }
                }
            });
        }
    }

    private void itemClickRefresh(SmartConfigItemBean bean, int position) {
        // Only these two types toggle: a switch of 0 becomes 1, and any other value, such as 1 or
        // 2, becomes 0.
        if (bean.getType() == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame ||
                bean.getType() == SmartConfigItemBean.Type.type_sleep_detection) {
            bean.setSwich(bean.getSwich() == 0 ? 1 : 0);
        }
    }

    public interface ItemClick {
        boolean onViewClick(int id, SmartConfigItemBean bean);
        boolean onItmeClick(SmartConfigItemBean bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        int type = super.getLayoutId(viewType);
        if (type == 0) {
            return R.layout.smart_config_detailed_item_layout;

        } else {
            return type;
        }
    }

    public void updateItem(SmartConfigItemBean.Type type, String str) {
        // The loop stops at the first matching type, so if types repeat only the earliest row is
        // updated and redrawn; with no match nothing changes.
        for (int i = 0; i < list.size(); i++) {
            SmartConfigItemBean smartConfigItemBean = list.get(i);
            if (smartConfigItemBean.getType() == type) {
                smartConfigItemBean.setRightString(str);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
