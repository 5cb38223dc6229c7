/*
 * Shows a list of strings in a text item layout, colouring the row at selectedPosition blue and
 * all other rows in the base font colour, and passes the tapped string to the listener. setSelect
 * only stores the index; rows take the new colour the next time they are bound.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.TextItemLayoutBinding;

public class StandardTypeSelectAdapter extends BaseLoadAdapter<String, StandardTypeSelectAdapter.OnItemClick> {
    /**
     * -1 matches no position, so no row is highlighted until setSelect is called.
     */
    int selectedPosition = -1;

    @Override
    protected void bindLoadItem(SmipleLoadViewHolder holder, final int position) {
        if (holder.getViewType() == 1) {
            final String item = list.get(position);
            TextItemLayoutBinding viewDataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(item);
            if (selectedPosition == position) {
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
            } else {
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports only the string, not its position, and it does not change
                    // selectedPosition itself.
                    if (null != listener) {
                        listener.OnClick(item);
                    }
                }
            });
        }
    }

    public interface OnItemClick {
        void OnClick(String itntent);
    }

    @Override
    public int getLayoutId(int viewType) {
        int type = super.getLayoutId(viewType);
        if (type == 0) {
            return R.layout.text_item_layout;
        } else {
            return type;
        }
    }

    public void setSelect(int Tag) {
        this.selectedPosition = Tag;
    }
}
