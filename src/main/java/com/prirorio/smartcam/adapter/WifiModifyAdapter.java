/*
 * A ListView-style adapter listing scanned Wi-Fi networks by SSID with a signal-strength icon,
 * where the network whose SSID equals connectedSsid gets the marked variant of its icon. The
 * constructor and refresh both take the list and the connected SSID together, and refresh redraws
 * all rows. A null list counts as empty, and rows are recycled through a view holder kept in each
 * view's tag.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.WifIChangeBean;

import java.util.List;

public class WifiModifyAdapter extends android.widget.BaseAdapter {

     LayoutInflater inflater;


     List<WifIChangeBean.WifiScanListDTO> wifiList;
     /**
      * This value is compared with equals against each row's SSID, so it must not be null while
      * rows are drawn. An SSID that matches no row just means no icon is marked.
      */
     String connectedSsid;

    public WifiModifyAdapter(Context context, List<WifIChangeBean.WifiScanListDTO> wifiList,String connectedSsid) {
        inflater = LayoutInflater.from(context);
        this.wifiList = wifiList;
        this.connectedSsid = connectedSsid;

    }

    //按钮点击事件声明
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getCount() {
        if (wifiList == null) {
            return 0;
        }
        return wifiList.size();
    }

    @Override
    public Object getItem(int position) {
        if (wifiList == null) {
            return null;
        }
        return wifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (wifiList == null) {
            return 0;
        }
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and have their child views looked up; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wifi_change, parent,false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.item_wifichange_title);
            holder.selectView = (ImageView) convertView.findViewById(R.id.item_wifichange_selete);
            holder.signalView = (ImageView) convertView.findViewById(R.id.item_wifichange_signal);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        boolean connected = connectedSsid.equals(wifiList.get(position).getSsid());
        // The select view is hidden on every bind, including for recycled rows.
        holder.selectView.setVisibility(View.GONE);
        holder.titleView.setText(wifiList.get(position).getSsid());
        int signal = wifiList.get(position).getSignal();
        // the "s" icons mark the currently connected network
        if(signal>0&&signal<30){
            if(connectedSsid.equals(wifiList.get(position).getSsid())){
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon1s);
            }else {
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon1);
            }
        }else if(signal>=30&&signal<60){
            if(connectedSsid.equals(wifiList.get(position).getSsid())){
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon2s);
            }else {
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon2);
            }
        }else if(signal>=60&&signal<80){
            if(connectedSsid.equals(wifiList.get(position).getSsid())){
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon3s);
            }else {
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon3);
            }
        }else {
            if(connectedSsid.equals(wifiList.get(position).getSsid())){
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icons);
            }else {
                holder.signalView.setBackgroundResource(R.mipmap.wifi_icon);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        TextView titleView;
        ImageView selectView;
        ImageView signalView;
    }

    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface ButtonInterface {
        public void onclick(int position, WifIChangeBean.WifiScanListDTO smartVoiceEntity, int vid);
        public void selsectChange();
    }


    /**
     * Both values are set before notifyDataSetChanged, so the redraw compares the new list against
     * the new connected SSID; the list is kept by reference.
     */
    public void refresh(List<WifIChangeBean.WifiScanListDTO> wifiList,String connectedSsid) {
        this.wifiList = wifiList;
        this.connectedSsid = connectedSsid;
        notifyDataSetChanged();
    }
}
