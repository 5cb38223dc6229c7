/*
 * Wraps a data-binding object as a RecyclerView row holder, keeping the binding and an integer
 * view type that adapters check before binding. getHolder inflates the layout through
 * DataBindingUtil without attaching it to the parent, because RecyclerView attaches rows itself.
 * It then tags the holder with the given type.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SmipleLoadViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mViewDataBinding;
    private int viewType;


    /**
     * This constructor leaves viewType at its default of 0, so adapters that test for type 1 skip
     * rows built with it.
     */
    public SmipleLoadViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mViewDataBinding = viewDataBinding;
    }

    public SmipleLoadViewHolder(ViewDataBinding viewDataBinding, int viewType) {
        super(viewDataBinding.getRoot());
        mViewDataBinding = viewDataBinding;
        this.viewType = viewType;
    }

    public static SmipleLoadViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        ViewDataBinding inflate = DataBindingUtil.inflate(from, layoutId, parent, false);
        SmipleLoadViewHolder viewHolder = new SmipleLoadViewHolder(inflate, viewType);
        return viewHolder;
    }

    public ViewDataBinding getViewDataBingding() {
        return mViewDataBinding;
    }

    public int getViewType() {
        return viewType;
    }
}
