package com.prirorio.smartcam.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.FootViewLayoutBinding;

import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are data-binding layouts. The load state is 1
 * while the next page loads, 2 when more can be loaded and 3 when there is no more data; while it
 * is 1 a footer row with a progress spinner follows the items.
 */
public abstract class BaseLoadAdapter<T, L> extends RecyclerView.Adapter<SmipleLoadViewHolder> {

    // View type of the footer row; item rows use 1 unless a subclass says otherwise.
    private static final int TYPE_LOAD = 1000;
    private static final int TYPE_ITEM = 1;

    protected List<T> list;
    protected L listener;
    // Starts at 2, so the first scroll to the end may load the next page.
    private int loadState = 2;

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleLoadViewHolder.getHolder(parent.getContext(), parent, getLayoutId(viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleLoadViewHolder holder, int position) {
        bindLoadItem(holder, position);
    }

    /**
     * Binds one row: the footer gets its load state, item rows go to bindItem.
     */
    protected void bindLoadItem(SmipleLoadViewHolder holder, int position) {
        // The footer is told apart by the holder's view type, so subclass item types must differ
        // from 1000.
        if (holder.getViewType() == TYPE_LOAD) {
            showLoadState(holder, position);
        } else {
            bindItem(holder, position);
        }
    }

    // Item rows of subclasses that keep the default bindLoadItem are bound here.
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
    }

    /**
     * The footer's spinner turns while the next page loads (load state 1).
     */
    protected void showLoadState(SmipleLoadViewHolder holder, int position) {
        // The cast holds for the footer layout that getLayoutId here returns for TYPE_LOAD.
        FootViewLayoutBinding binding = (FootViewLayoutBinding) holder.getViewDataBingding();
        binding.progress.setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Layout of the footer row, or 0 for view types the subclass lays out itself.
     */
    public int getLayoutId(int viewType) {
        return viewType == TYPE_LOAD ? R.layout.foot_view_layout : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last item is the footer.
        return list == null || position >= list.size() ? TYPE_LOAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // The footer is added only while loading and only after at least one item; e.g. 10 items
        // in state 1 give 11 rows, and an empty list never shows a lone spinner.
        return loadState == 1 && size > 0 ? size + 1 : size;
    }

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh, because the footer row appears or disappears with the state.
        notifyDataSetChanged();
    }
}
