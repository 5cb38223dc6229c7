/*
 * Shows a two-button confirm dialog in which each button reports a choice rather than closing the
 * dialog. The left button calls selectFalse and the right calls selectTrue, both with the stored
 * type, and neither calls onBackPressed, so the dialog stays up after a click. Button labels can
 * be replaced through setInitLeftRight. Like the title, message and size, they are applied only in
 * init, so they must be set before it runs.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ContextDlogLayout2Binding;

public  class ContextDlogFragment4 extends BaseFragment<ContextDlogLayout2Binding> {

    /**
     * Returned unchanged from onBackPressed; true unless setInit passes false.
     */
    private boolean outSide;
    private ObservableField<Boolean> gropShow;
    private ObservableField<Boolean> titleShow;
    private Click click;
    String title;
    SpannableString context;
    public static ContextDlogFragment4 getInstance() {
        return new ContextDlogFragment4();
    }


    public   static String TAG = "DlogFragment";
    {
        gropShow=new ObservableField<>(true);
        titleShow=new ObservableField<>(true);
        outSide =true;
        title="";
        context=new SpannableString("");
        // Empty labels mean the layout's own button texts are kept.
        r="";
        l="";
        type=-1;
    }

    /**
     * Passed to both selectTrue and selectFalse; -1 unless the eight-argument setInit supplies it.
     */
    private int type;
    private String r;
    private String l;

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout2;
    }


    /**
     * Index 0 is the width and index 1 the height for the container's LayoutParams.
     */
    public int[] ints;

    private void resetView() {
        // A null array or a zero in either slot keeps the layout's size; for example {500, 300}
        // resizes, while {0, 300} does not.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {

            return;
        }
        ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height =  ints[1];
        getViewDataBinding().dialogCl.setLayoutParams(layoutParams);

    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        if (titleShow.get()) {
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        // With the left button hidden, the right button is pinned to the parent's left edge
        // instead of sitting beside the missing one.
        if (!gropShow.get()){

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getViewDataBinding().textRight.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().textRight.setLayoutParams(layoutParams);

        }

        getViewDataBinding().setTitleShow(titleShow);
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty label replaces the
        // layout's text.
        if (!TextUtils.isEmpty(r)){
            getViewDataBinding().textRight.setText(r);
        }
        if (!TextUtils.isEmpty(l)){
            getViewDataBinding().textLeft.setText(l);
        }
    }



    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            // This dialog does not dismiss itself here; it only reports to the listener, and a
            // null listener makes the button do nothing.
            case R.id.text_left:

                if (click!=null){
                    click.selectFalse(type);
                }
                break;
            case R.id.text_right:
                if (click!=null){
                    click.selectTrue(type);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setInit( String title, SpannableString context, int[] ints, boolean gropShow,boolean titleShow
            ,boolean outSide, Click click) {
        this.title=title;
        this.context=context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide=outSide;
        this.click=click;
    }

    public void setInit( String title, SpannableString context, int[] ints, boolean gropShow,boolean titleShow
            ,boolean outSide, Click click,int type) {
        this.title=title;
        this.context=context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide=outSide;
        this.click=click;
        this.type=type;
    }
    /**
     * The argument order is left label then right label; takes effect only if called before init.
     */
    public void setInitLeftRight(String l, String r) {
        this.r=r;
        this.l=l;
    }
    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * selectFalse is for the left button and selectTrue for the right; both receive the same
     * stored type.
     */
    public interface Click {
        void selectTrue(int type);
        void selectFalse(int type);

    }

}
