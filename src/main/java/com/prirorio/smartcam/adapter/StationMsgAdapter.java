/*
 * Lists server notification beans in the station letter layout, showing each one's title, message
 * and formatted begin time, and hands the tapped bean to the listener.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.util.TimeUtils;

public class StationMsgAdapter extends BaseAdapter<ServerNotifyBean,StationMsgAdapter.StationLetterAdapterClick> {
    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        final ServerNotifyBean item =list.get(position);
        if(null != item ){
            TextView tvTitle = holder.getView(R.id.title);
            TextView tvContext = holder.getView(R.id.context);
            TextView tvTime = holder.getView(R.id.time);
            tvTitle.setText(item.title);
            tvContext.setText(item.message);
            // beginTime is in seconds
            tvTime.setText(TimeUtils.millisecondToTime(Long.parseLong(item.beginTime) * 1000));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != listener){
                        listener.adapeterClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses this one layout, with no fallback to the base class.
        return R.layout.station_letter_item_layout;
    }

    public interface StationLetterAdapterClick{
        void adapeterClick(ServerNotifyBean serverNotifyBean);
    }
}
