/*
 * Gives callers typed access to the fifteen views of i8h_play_video_layout and nothing more. The
 * protected constructor receives each view from the concrete subclass once the tree is mapped and
 * stores it in a final field. Instances come from the inflate overloads, which all end in
 * inflateInternal with this layout id, or from the bind overloads, which cast the result of
 * ViewDataBinding.bind.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.yuv.GLTextureView;

/**
 * Binding for i8h_play_video_layout: the views of one LAN live view cell (picture, preview image,
 * spinner, error text, reload button, recording time and the eight PTZ direction marks). It has no
 * variables; I8hPlayLayout sets the views itself.
 */
public abstract class I8hPlayVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout playVideoRoot;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ImageView ptzDirectionDown;

    @NonNull
    public final ImageView ptzDirectionLeft;

    @NonNull
    public final ImageView ptzDirectionLeftDown;

    @NonNull
    public final ImageView ptzDirectionLeftUp;

    @NonNull
    public final ImageView ptzDirectionRight;

    @NonNull
    public final ImageView ptzDirectionRightDown;

    @NonNull
    public final ImageView ptzDirectionRightUp;

    @NonNull
    public final ImageView ptzDirectionUp;

    @NonNull
    public final TextView record;

    @NonNull
    public final GLTextureView textureview;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final ImageView videoReset;

    /**
     * Ten of the parameters are ImageViews, so swapping two of them still compiles but puts the
     * wrong view in a field. The order must match the order in which the subclass passes them.
     */
    protected I8hPlayVideoLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout playVideoRoot, ImageView preview,
            ProgressBar progressbar, ImageView ptzDirectionDown, ImageView ptzDirectionLeft,
            ImageView ptzDirectionLeftDown, ImageView ptzDirectionLeftUp, ImageView ptzDirectionRight,
            ImageView ptzDirectionRightDown, ImageView ptzDirectionRightUp, ImageView ptzDirectionUp,
            TextView record, GLTextureView textureview, TextView tvError, ImageView videoReset) {
        // _localFieldCount is the number of observable fields the subclass will register, and it
        // is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.playVideoRoot = playVideoRoot;
        this.preview = preview;
        this.progressbar = progressbar;
        this.ptzDirectionDown = ptzDirectionDown;
        this.ptzDirectionLeft = ptzDirectionLeft;
        this.ptzDirectionLeftDown = ptzDirectionLeftDown;
        this.ptzDirectionLeftUp = ptzDirectionLeftUp;
        this.ptzDirectionRight = ptzDirectionRight;
        this.ptzDirectionRightDown = ptzDirectionRightDown;
        this.ptzDirectionRightUp = ptzDirectionRightUp;
        this.ptzDirectionUp = ptzDirectionUp;
        this.record = record;
        this.textureview = textureview;
        this.tvError = tvError;
        this.videoReset = videoReset;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false still lends its layout params to the inflated
        // root view.
        return ViewDataBinding.<I8hPlayVideoLayoutBinding>inflateInternal(inflater, R.layout.i8h_play_video_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater builds no layout params for the root, so its
        // layout_width, layout_height and other layout_ attributes from XML are not applied.
        return ViewDataBinding.<I8hPlayVideoLayoutBinding>inflateInternal(inflater, R.layout.i8h_play_video_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_play_video_layout, otherwise the cast fails.
     */
    public static I8hPlayVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hPlayVideoLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (I8hPlayVideoLayoutBinding)bind(component, view, R.layout.i8h_play_video_layout);
    }
}
