package com.prirorio.smartcam.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are plain layouts looked up through
 * SmipleViewHolder. L is the click listener the rows report to.
 */
public abstract class BaseAdapter<T, L> extends RecyclerView.Adapter<SmipleViewHolder> {

    /**
     * null until setData is called; getItemCount then reports 0 rows.
     */
    protected List<T> list;
    // Both names refer to the listener given to setListener.
    protected L listener;
    protected L itemClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindItem(SmipleViewHolder holder, int position);

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is handed on to the holder, so bindItem can branch on
        // holder.getViewType().
        return SmipleViewHolder.getHolder(parent.getContext(), parent, getLayoutId(viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<T> list) {
        // The caller's list is kept as given, not copied; changes made to it later show after the
        // next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setListener(L listener) {
        this.listener = listener;
        this.itemClickListener = listener;
    }
}
