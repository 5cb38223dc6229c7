/*
 * Supplies the content of a simple dialog whose title, size, section visibility and back-key
 * behaviour are stored by setInit and applied when init builds the view. setInit therefore has to
 * be called before the fragment's view is created.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ContextDlogLayoutBinding;

public class ContextDlogFragment  extends BaseFragment<ContextDlogLayoutBinding> {
    public static String TAG = "DlogFragment";

    public static ContextDlogFragment getInstance() {

        return new ContextDlogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout;
    }

    //标题
    String title = "";
    //显示title
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    //显示按钮
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);

    /**
     * When non-null, holds the width and height in pixels at indexes 0 and 1.
     */
    public int[] ints;
    //点击外边是否消失
    private boolean outSide = true;
    @Override
    protected void init() {
        // Resizes only when the array is non-null and both of its first two entries are non-zero.
        // For example, [600, 400] sets the dialog to 600 by 400 pixels, and [600, 0] keeps the
        // layout size.
        resetView();

        getViewDataBinding().title.setText(title);

        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);

        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
    }

    public void setInit(String title, int[] ints,boolean grop,boolean titleb,boolean btn) {
        this.title = title;
        setInts(ints);
        gropShow.set(grop);
        titleShow.set(titleb);
        // The last flag becomes the value returned by onBackPressed.
        outSide = btn;

    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    private void resetView() {
        if (ints != null && ints[0] != 0 && ints[1] != 0) {
            ViewGroup.LayoutParams layoutParams1 = getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams1.width = ints[0];
            layoutParams1.height = ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns the outSide flag, which starts as true and can be changed by setInit.
        return outSide;
    }

    @Override
    public void onSingleClick(View view) {
        view.getId();
    }

    @Override
    public void onFastClick(View view) {

    }

}
