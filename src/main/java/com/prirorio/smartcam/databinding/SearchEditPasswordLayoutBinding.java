/*
 * Exposes five views of search_edit_password_layout as final fields set once in the constructor.
 * It holds three observable variables: the user name text, the password text and a Boolean that
 * drives the eye icon. Each getter returns the last value passed to its abstract setter, and the
 * subclass implements that setter so the view stays in step with the field. The user name box is
 * not exposed as a public field; only the password EditText is. The inflate and bind overloads all
 * route to ViewDataBinding with the same layout id, defaulting the component when none is given.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for search_edit_password_layout, the dialog that takes one user name and password for the
 * devices found on the LAN. root is the backdrop; tapping it cancels.
 */
public abstract class SearchEditPasswordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;
    @NonNull
    public final EditText password;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView showHidePassword;
    @NonNull
    public final TextView sure;
    /**
     * Backs the user name box; text typed there is written back into this field while it is set.
     */
    @Bindable
    protected ObservableField<String> mUserName;
    /**
     * Backs the password EditText in both directions, like mUserName.
     */
    @Bindable
    protected ObservableField<String> mPassword;
    /**
     * Null or false selects one eye image and true selects the other; the subclass does the
     * unboxing.
     */
    @Bindable
    protected ObservableField<Boolean> mShowPassword;

    /**
     * The subclass supplies the views from its lookup array and sets _localFieldCount to 3, one
     * slot per observable variable.
     */
    protected SearchEditPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancle, EditText password, ConstraintLayout root, ImageView showHidePassword,
            TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.password = password;
        this.root = root;
        this.showHidePassword = showHidePassword;
        this.sure = sure;
    }

    /**
     * Implemented to register the field for change callbacks, so later set() calls on it update
     * the box.
     */
    public abstract void setUserName(@Nullable ObservableField<String> userName);

    @Nullable
    public ObservableField<String> getUserName() {
        return mUserName;
    }

    public abstract void setPassword(@Nullable ObservableField<String> password);

    @Nullable
    public ObservableField<String> getPassword() {
        return mPassword;
    }

    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not added.
     */
    @NonNull
    public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding together; the type argument
        // gives the return type.
        return ViewDataBinding.<SearchEditPasswordLayoutBinding>inflateInternal(inflater, R.layout.search_edit_password_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must attach getRoot() to a
        // view hierarchy.
        return ViewDataBinding.<SearchEditPasswordLayoutBinding>inflateInternal(inflater, R.layout.search_edit_password_layout, null, false, component);
    }

    public static SearchEditPasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchEditPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the view should be the root inflated from
        // search_edit_password_layout.
        return (SearchEditPasswordLayoutBinding)bind(component, view, R.layout.search_edit_password_layout);
    }
}
