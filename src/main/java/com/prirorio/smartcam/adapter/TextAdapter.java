/*
 * Shows a list of time strings in the calendar popup layout and reports the tapped string, the
 * adapter's current text type and the row position.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;

public class TextAdapter extends BaseAdapter<String, TextAdapter.onClick> {
    public static int YEAR_TYPE = 0;
    public static int MONTH_TYPE = 1;
    /**
     * The type is read when a row is clicked, not when it is bound, so setTextType affects later
     * clicks without any redraw; it defaults to MONTH_TYPE.
     */
    int textType = MONTH_TYPE;

    @Override
    protected void bindItem(SmipleViewHolder holder, final int position) {
        final String time = list.get(position);
        ((TextView) holder.getView(R.id.calendar_popup_layout_tv)).setText(time);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(time, textType, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.calendar_popup_item;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public interface onClick {
        void onItemClick(String time, int type, int position);
    }
}
