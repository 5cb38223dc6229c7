/*
 * A RecyclerView row holder for plain inflated layouts, not data binding, that keeps the row's
 * root view, its view type and a cache of child views. getHolder inflates the layout without
 * attaching it. getView looks each child up by id once and reuses it on later binds.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SmipleViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private Context mContext;
    private View mConvertView;
    private int viewType;


    public SmipleViewHolder(Context context, View itemView, ViewGroup parent, int viewType) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
        this.viewType = viewType;
    }

    public static SmipleViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        SmipleViewHolder smipleViewHolder = new SmipleViewHolder(context, itemView, parent, viewType);
        return smipleViewHolder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // The cache is keyed by view id. A lookup that finds nothing stores null, so that id is
        // searched again the next time. The cast is unchecked, so asking for the wrong view class
        // fails where the result is used.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getViewType() {
        return viewType;
    }
}
