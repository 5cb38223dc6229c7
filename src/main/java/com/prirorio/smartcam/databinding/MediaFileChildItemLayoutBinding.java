/*
 * Declares the binding for the media file child item layout. It exposes the image view and the
 * duration text view, keeps the bound MediaFileNewBean, and provides static factories that inflate
 * or attach R.layout.media_file_child_item_layout through the data binding library. Storing the
 * bean is left to the concrete subclass's setBean.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;

public abstract class MediaFileChildItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView im;

    @NonNull
    public final TextView mediaFileItemLayoutDuration;

    
    /**
     * Written only through setBean in the subclass, which also watches the bean for changes.
     * getBean returns whatever was last set, possibly null.
     */
    @Bindable
    protected MediaFileNewBean bean;
    
    protected MediaFileChildItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im, TextView mediaFileItemLayoutDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
    }
    

    
    public abstract void setBean(@Nullable MediaFileNewBean bean);
    

    
    @Nullable
    public MediaFileNewBean getBean() { return bean; }
    
    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate overloads end here and pass the layout id, so the library builds the matching
     * binding along with its views.
     */
    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MediaFileChildItemLayoutBinding)ViewDataBinding.inflateInternal
            (inflater, R.layout.media_file_child_item_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MediaFileChildItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, null, false, bindingComponent);
    }
    
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    @Deprecated
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MediaFileChildItemLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.media_file_child_item_layout);
    }

    
}
