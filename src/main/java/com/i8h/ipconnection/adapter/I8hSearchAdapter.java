/*
 * Shows the LAN search results and keeps the choice state on the result beans themselves. Rows in
 * states 2 and 3 are left out of every selection change: selectAll, cleanMap, toggling and
 * getIsSelectAll look only at states 0 and 1. getMap and getIsSelectOne read the current state, so
 * they reflect every tap and selectAll call made since setData.
 */
package com.i8h.ipconnection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.I8hSearchAdapterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the LAN search results. A row's select is 0 (not chosen), 1 (chosen), 2 (added) or
 * 3 (adding failed); tapping a row of state 0 or 1 toggles it. Every tap goes to the listener.
 */
public class I8hSearchAdapter extends RecyclerView.Adapter<I8hSearchAdapter.Holder> {

    public interface ItemClick {
        void onClickItem(IPConnnectionSearchBean ipConnnectionSearchBean);
    }

    private List<IPConnnectionSearchBean> list;
    private ItemClick listener;

    /**
     * The list is kept by reference, and selection changes are written into its beans.
     */
    public void setData(List<IPConnnectionSearchBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<IPConnnectionSearchBean> getList() {
        return list;
    }

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    /**
     * States 2 and 3 are finished rows that can no longer be chosen.
     */
    private static boolean selectable(IPConnnectionSearchBean bean) {
        return bean.getSelect() == 0 || bean.getSelect() == 1;
    }

    /** The chosen rows. */
    public List<IPConnnectionSearchBean> getMap() {
        // Builds a new list on each call, in display order. It is empty when no data is set.
        List<IPConnnectionSearchBean> chosen = new ArrayList<>();
        if (list != null) {
            for (IPConnnectionSearchBean bean : list) {
                if (bean.getSelect() == 1) {
                    chosen.add(bean);
                }
            }
        }
        return chosen;
    }

    /** Clears every choice. */
    public void cleanMap() {
        selectAll(false);
    }

    /**
     * Sets every choosable row to 1 or 0 and leaves added and failed rows as they are. It then
     * redraws all rows, even when the list is null.
     */
    public void selectAll(boolean select) {
        if (list != null) {
            for (IPConnnectionSearchBean bean : list) {
                if (selectable(bean)) {
                    bean.setSelect(select ? 1 : 0);
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean getIsSelectOne() {
        return !getMap().isEmpty();
    }

    /** True when there are rows to choose and all of them are chosen. */
    public boolean getIsSelectAll() {
        boolean any = false;
        if (list != null) {
            for (IPConnnectionSearchBean bean : list) {
                if (selectable(bean)) {
                    if (bean.getSelect() != 1) {
                        // Stops at the first choosable row that is not chosen.
                        return false;
                    }
                    any = true;
                }
            }
        }
        // Example: states [1, 2, 1] give true and [1, 0] gives false. [2, 3] or an empty list also
        // give false, since no row could be chosen.
        return any;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(I8hSearchAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final IPConnnectionSearchBean bean = list.get(position);
        holder.binding.tvSerial.setText(bean.getSerialNo());
        // Uses the first network entry's local IP, or an empty string when the bean has none.
        String ip = bean.getNetInfos() != null && !bean.getNetInfos().isEmpty() ? bean.getNetInfos().get(0).getLocalIP() : "";
        if (bean.getSelect() == 2) {
            holder.binding.tvDetail.setText(holder.itemView.getContext().getString(R.string.added_device_success));
        } else if (bean.getSelect() == 3) {
            // Failed rows show the failure text, a colon and the bean's failure code.
            holder.binding.tvDetail.setText(holder.itemView.getContext().getString(R.string.added_device_failed) + ":" + bean.getFailureCode());
        } else {
            holder.binding.tvDetail.setText(ip);
        }
        // INVISIBLE keeps the check box's space, so the rows stay aligned.
        holder.binding.check.setVisibility(selectable(bean) ? View.VISIBLE : View.INVISIBLE);
        holder.binding.check.setChecked(bean.getSelect() == 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable(bean)) {
                    // Toggles between 1 and 0 before the listener runs, so the listener sees the
                    // new state.
                    bean.setSelect(bean.getSelect() == 1 ? 0 : 1);
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    // The listener is called on every tap, including taps on rows in states 2 and
                    // 3.
                    listener.onClickItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final I8hSearchAdapterLayoutBinding binding;

        Holder(I8hSearchAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
