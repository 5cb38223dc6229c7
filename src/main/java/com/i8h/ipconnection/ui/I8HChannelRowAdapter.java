/*
 * Subclasses decide selection and handle taps. This base binds one TextView per row from the list
 * it was given. It keeps that list by reference and reads it at bind time, so later changes to the
 * list show once the adapter is notified.
 */
package com.i8h.ipconnection.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;

import java.util.List;

/**
 * Rows of the LAN channel lists: the device name (and channel of an NVR channel); rows whose key
 * is in the selection are highlighted. Taps go to the listener.
 */
abstract class I8HChannelRowAdapter extends RecyclerView.Adapter<I8HChannelRowAdapter.Holder> {

    private final List<I8HDeviceInfo> list;

    I8HChannelRowAdapter(List<I8HDeviceInfo> list) {
        this.list = list;
    }

    /** Whether the row is one of the sources on screen. */
    abstract boolean isSelected(I8HDeviceInfo info);

    abstract void onClick(I8HDeviceInfo info);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the layout's root view to be a TextView.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.i8h_channel_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final I8HDeviceInfo info = list.get(position);
        // Falls back to the serial number when no name is set, so a row is blank only if both are
        // null.
        String name = info.getDeviceName() == null ? info.getSerialNo() : info.getDeviceName();
        // Example: name "Gate" with channel 2 is formatted through R.string.lan_channel_row with
        // those two arguments. A whole-device row, channel -1, shows the name alone.
        holder.text.setText(info.getChannelNO() == -1 ? name
                : holder.text.getContext().getString(R.string.lan_channel_row, name, info.getChannelNO()));
        // Selection wins over login state: a selected row is red even when it is offline.
        // Otherwise isLogin 1 gives black and any other value gives grey.
        holder.text.setTextColor(isSelected(info) ? Color.RED : (info.getIsLogin() == 1 ? Color.BLACK : Color.GRAY));
        // A new listener is set on every bind so that a recycled holder taps through to its
        // current row, not to an earlier one.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is qualified because a plain onClick here would resolve to the
                // listener's own onClick(View).
                I8HChannelRowAdapter.this.onClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
