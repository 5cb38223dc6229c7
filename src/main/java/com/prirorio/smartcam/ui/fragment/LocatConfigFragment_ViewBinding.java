package com.prirorio.smartcam.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

/**
 * Binding helper for LocatConfigFragment that assigns the title and list views from the inflated
 * layout.
 */
public class LocatConfigFragment_ViewBinding implements Unbinder {
    private LocatConfigFragment target;

    @UiThread
    public LocatConfigFragment_ViewBinding(LocatConfigFragment target, View source) {
        this.target = target;

        // Fails immediately if either view id is missing or has the wrong type.
        target.locatSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_title, "field 'locatSetLayoutTitle'", TitleView.class);
        target.locatSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_rl, "field 'locatSetLayoutRl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocatConfigFragment target = this.target;
        // Unbinding twice throws an exception, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locatSetLayoutTitle = null;
        target.locatSetLayoutRl = null;
    }
}
