/*
 * Binds the LAN device list to data-bound cards and forwards taps to a listener. setData keeps the
 * caller's list and redraws every row. Each bind wires one shared click listener to five views, so
 * the receiver tells the taps apart by the view it gets.
 */
package com.i8h.ipconnection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.databinding.I8hDeviceListItemBigLayoutBinding;

import java.util.List;

/** The LAN device cards; taps on settings, play, re-add and help go to the itemClick listener. */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {

    public interface itemClick {
        void onClick(View view, I8HDeviceInfo deviceInfo);
    }

    private List<I8HDeviceInfo> list;
    private itemClick listener;

    public void setData(List<I8HDeviceInfo> list) {
        // The caller's list object itself is kept, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(itemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(I8hDeviceListItemBigLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final I8HDeviceInfo info = list.get(position);
        holder.binding.setInfo(info);
        // Applies the binding at once instead of on the next frame, so a recycled holder does not
        // briefly show the previous device.
        holder.binding.executePendingBindings();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setListener may come after binding. With no
                // listener set, a tap does nothing.
                if (listener != null) {
                    listener.onClick(v, info);
                }
            }
        };
        holder.binding.set.setOnClickListener(click);
        holder.binding.play.setOnClickListener(click);
        holder.binding.play2.setOnClickListener(click);
        holder.binding.tvReAdd.setOnClickListener(click);
        holder.binding.viewHelp.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // Zero rows before setData, or after a null list is set.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final I8hDeviceListItemBigLayoutBinding binding;

        Holder(I8hDeviceListItemBigLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
