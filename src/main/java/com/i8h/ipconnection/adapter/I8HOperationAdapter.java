package com.i8h.ipconnection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.bean.OperationItemBean;
import com.prirorio.smartcam.R;

import java.util.List;

/** Grid of the live view function buttons: icon above label; a tap goes to the ItemClick listener. */
public class I8HOperationAdapter extends RecyclerView.Adapter<I8HOperationAdapter.Holder> {

    public interface ItemClick {
        void onClick(OperationItemBean operationItemBean);
    }

    private List<OperationItemBean> list;
    private ItemClick listener;

    public void setData(List<OperationItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<OperationItemBean> getList() {
        return list;
    }

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i8h_operation_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OperationItemBean bean = list.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.text.setText(bean.getContext());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.operation_icon);
            this.text = itemView.findViewById(R.id.operation_text);
        }
    }
}
