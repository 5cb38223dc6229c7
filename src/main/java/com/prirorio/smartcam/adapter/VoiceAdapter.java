/*
 * A ListView-style adapter that shows the title of each AlarmVoiceBean in a single text row.
 * Count, item and id all treat a null list as empty, and refresh swaps in a new list and asks the
 * view to redraw every row. getView reuses recycled rows through a holder stored in the view's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmVoiceBean;

import java.util.List;

public class VoiceAdapter extends android.widget.BaseAdapter {

    LayoutInflater inflater;


    List<AlarmVoiceBean> alarmList;

    public VoiceAdapter(Context context, List<AlarmVoiceBean> wifiList) {
        inflater = LayoutInflater.from(context);
        this.alarmList = wifiList;

    }

    //按钮点击事件声明
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list view requests no rows until refresh supplies
        // a list.
        if (alarmList == null) {
            return 0;
        }
        return alarmList.size();
    }

    @Override
    public Object getItem(int position) {
        if (alarmList == null) {
            return null;
        }
        return alarmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (alarmList == null) {
            return 0;
        }
        // The id is just the position, so it does not stay the same across refreshes that reorder
        // the list.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_textview, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.item_textview_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(alarmList.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        TextView titleView;
    }

    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface ButtonInterface {
        public void onclick(int position,AlarmVoiceBean smartVoiceEntity, int vid);
        public void selsectChange();
    }


    public void refresh(List<AlarmVoiceBean> wifiList) {
        // The list is held by reference, not copied, so later changes the caller makes to it show
        // up after the next redraw.
        this.alarmList = wifiList;
        notifyDataSetChanged();
    }
}
