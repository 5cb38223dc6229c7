/*
 * Declares the binding for the detailed media list item. It exposes the image, duration text,
 * container and selection icon views, and holds a MediaFileNewBean and an
 * ObservableField<Boolean>. It offers static factories for
 * R.layout.media_file_list_detailed_item_layout, while setting the two variables is left to a
 * subclass.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class MediaFileListDetailedItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView im;

    @NonNull
    public final TextView mediaFileItemLayoutDuration;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView select;

    
    @Bindable
    protected com.prirorio.smartcam.bean.MediaFileNewBean bean;
    
    /**
     * Held as an observable field rather than a plain Boolean, so a subclass can register on it
     * and react when its value is set later, not only when setShow is called.
     */
    @Bindable
    protected androidx.databinding.ObservableField<java.lang.Boolean> show;
    
    /**
     * The four view fields are final and filled once here from the views the subclass passes in.
     */
    protected MediaFileListDetailedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im, TextView mediaFileItemLayoutDuration, ConstraintLayout rootView
        , AppCompatImageView select) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
        this.rootView = rootView;
        this.select = select;
    }
    

    
    public abstract void setBean(@Nullable com.prirorio.smartcam.bean.MediaFileNewBean bean);
    

    
    public abstract void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> show);
    

    
    @Nullable
    public com.prirorio.smartcam.bean.MediaFileNewBean getBean() { return bean; }
    
    /**
     * Returns the field object last passed to setShow, not its value. Calling get on it may still
     * give null.
     */
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getShow() { return show; }
    
    /**
     * Inflates detached with no parent, using the default binding component.
     */
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload funnels here with the layout id.
     */
    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MediaFileListDetailedItemLayoutBinding)ViewDataBinding.inflateInternal
            (inflater, R.layout.media_file_list_detailed_item_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MediaFileListDetailedItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, null, false, bindingComponent);
    }
    
    /**
     * Wraps a view of this layout that is already inflated, rather than inflating a new one.
     */
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MediaFileListDetailedItemLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.media_file_list_detailed_item_layout);
    }

    
}
