/*
 * Shows each country's name, passed through Utils.taiWanName, with its dialing code prefixed by
 * "+", and forwards taps on the name to the listener with the country and its position.
 */
package com.prirorio.smartcam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class SelectCountryListAdapter extends BaseAdapter<IoTSmart.Country,SelectCountryListAdapter.ItemClick> {

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.country_adapter_item_layout;
    }

    /**
     * 根据条目 holder，绑定数据
     */
    @Override
    protected void bindItem(SmipleViewHolder viewHolder, final int position) {
        final IoTSmart.Country country = list.get(position);
        // When a country's area name is empty, the row's views are left as they are.
        if (!TextUtils.isEmpty(country.areaName)){

            TextView view=(TextView) viewHolder.getView(R.id.channel_encode_adapter_item_layout_tv);

            TextView tv2=(TextView) viewHolder.getView(R.id.tv2);
            tv2.setText("+"+country.code);

            view.setText(Utils.taiWanName(country.areaName));

            // Only the name view is clickable; the code text does not react to taps.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(country, position);
                }
            });
        }
    }

    public interface ItemClick{
        void onItemClick(IoTSmart.Country country, int position);
    }
}
