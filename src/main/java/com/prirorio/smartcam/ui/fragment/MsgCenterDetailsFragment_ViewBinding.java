package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

/**
 * Binding helper for MsgCenterDetailsFragment that assigns all of its views from the inflated
 * layout.
 */
public class MsgCenterDetailsFragment_ViewBinding implements Unbinder {
    private MsgCenterDetailsFragment target;

    @UiThread
    public MsgCenterDetailsFragment_ViewBinding(MsgCenterDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type, so the layout must
        // contain all ten ids.
        target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mMsgTitle'", TextView.class);
        target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mMsgTime'", TextView.class);
        target.mMsgContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'mMsgContext'", TextView.class);
        target.mRefuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'mRefuse'", TextView.class);
        target.mArage = Utils.findRequiredViewAsType(source, R.id.argee, "field 'mArage'", TextView.class);
        target.mCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'mCancle'", TextView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
        // root and root2 are bound as plain Views with no type check, so any view type works for
        // them.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCenterDetailsFragment target = this.target;
        // A second unbind throws an exception, so this must be called once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views after unbinding.
        target.mMsgTitle = null;
        target.mMsgTime = null;
        target.mMsgContext = null;
        target.mRefuse = null;
        target.mArage = null;
        target.mCancle = null;
        target.mTv = null;
        target.mClose = null;
        target.root = null;
        target.root2 = null;
    }
}
