/*
 * Keeps the three action views of share_new_item_layout as final public fields and one bindable
 * UserInfoBean. The static inflate and bind methods all end in ViewDataBinding, which builds the
 * concrete subclass from the layout id. The forms without a component pass DataBindingUtil's
 * default component to the deprecated forms. The user is set through the abstract setUser, so the
 * subclass decides when the text views are refreshed.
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
import com.prirorio.smartcam.bean.UserInfoBean;

/**
 * Binding for share_new_item_layout, one user the device is shared with, with buttons to edit the
 * nickname, edit the share and delete it.
 */
public abstract class ShareNewItemLayoutBinding extends ViewDataBinding {
    /**
     * The three view fields are set once in the constructor from the views the subclass found by
     * id, and are never reassigned.
     */
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ImageView editNick;
    /**
     * Holds the last value given to setUser. It is null until then, and getUser returns it as is.
     */
    @Bindable
    protected UserInfoBean mUser;

    protected ShareNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView delete, TextView edit, ImageView editNick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.edit = edit;
        this.editNick = editNick;
    }

    /**
     * Abstract, so the concrete binding can store the bean, mark it dirty and schedule a rebind.
     */
    public abstract void setUser(@Nullable UserInfoBean user);

    @Nullable
    public UserInfoBean getUser() {
        return mUser;
    }

    @NonNull
    public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root before it is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareNewItemLayoutBinding>inflateInternal(inflater, R.layout.share_new_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself.
        return ViewDataBinding.<ShareNewItemLayoutBinding>inflateInternal(inflater, R.layout.share_new_item_layout, null, false, component);
    }

    public static ShareNewItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of share_new_item_layout, because
        // ViewDataBinding picks the binding class by that layout id.
        return (ShareNewItemLayoutBinding)bind(component, view, R.layout.share_new_item_layout);
    }
}
