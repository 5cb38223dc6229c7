/*
 * Fills each cell of the live view function grid from an OperationItemBean: its icon resource, its
 * label text, and a tap that passes the bean to the listener. The list and listener fields belong
 * to BaseAdapter.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.i8h.ipconnection.bean.OperationItemBean;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.BaseAdapter;
import com.prirorio.smartcam.adapter.SmipleViewHolder;

/** Grid of the live view function buttons: icon above label; a tap goes to the ItemClick listener. */
public class I8HOperationAdapter extends BaseAdapter<OperationItemBean, I8HOperationAdapter.ItemClick> {

    public interface ItemClick {
        void onClick(OperationItemBean operationItemBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.i8h_operation_item_layout;
    }

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        // The bean is captured as final so the tap reports the item bound at this position.
        final OperationItemBean bean = list.get(position);
        ImageView icon = holder.getView(R.id.operation_icon);
        icon.setImageResource(bean.getIcon());
        TextView text = holder.getView(R.id.operation_text);
        text.setText(bean.getContext());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time. Without a listener, the tap is ignored.
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });
    }
}
