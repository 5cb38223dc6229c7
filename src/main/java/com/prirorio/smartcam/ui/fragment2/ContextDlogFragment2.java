/*
 * Shows a two-button dialog with a title and a styled message, and can optionally resize it to a
 * given width and height. Callers fill it through setInit; title, message and size are read only
 * in init, so setInit must come first for them to appear. Both buttons close the dialog through
 * the activity's back action, and only the right one then reports the stored type to the Click
 * listener. When the left button is hidden, the right one is re-anchored to the parent's left
 * edge.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ContextDlogLayout2Binding;

public  class ContextDlogFragment2 extends BaseFragment<ContextDlogLayout2Binding> {

    /**
     * Returned unchanged from onBackPressed; starts true and is replaced by every setInit.
     */
    private boolean outSide;
    /**
     * Bound into the layout in init; when false, init also re-anchors the right button.
     */
    private ObservableField<Boolean> gropShow;
    /**
     * Bound into the layout; when true, init also centres the message text horizontally.
     */
    private ObservableField<Boolean> titleShow;
    private Click click;
    String title;
    SpannableString context;
    public static ContextDlogFragment2 getInstance() {
        return new ContextDlogFragment2();
    }


    /**
     * ContextDlogFragment3 and ContextDlogFragment4 use the same tag string.
     */
    public   static String TAG = "DlogFragment";
    {
        // Runs before any setInit call, so a dialog shown without one has both flags true, an
        // empty title and message, and type -1.
        gropShow=new ObservableField<>(true);
        titleShow=new ObservableField<>(true);
        outSide =true;
        title="";
        context=new SpannableString("");
        type=-1;
    }

    /**
     * Handed back through Click.selectTrue; stays -1 unless the eight-argument setInit supplies
     * it.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout2;
    }


    /**
     * Index 0 is the container width and index 1 its height, written straight into its
     * LayoutParams.
     */
    public int[] ints;

    private void resetView() {
        // A null array or a zero in either slot keeps the layout's own size; for example {600,
        // 400} gives 600 by 400, while {600, 0} changes nothing.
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
        // With the left button gone, the right button's leftToRight constraint is cleared and its
        // left side is pinned to the parent, so it keeps a horizontal anchor.
        if (!gropShow.get()){

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getViewDataBinding().textRight.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().textRight.setLayoutParams(layoutParams);

        }

        getViewDataBinding().setTitleShow(titleShow);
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
            // The left button only dismisses the dialog; the listener is not told.
            case R.id.text_left:

                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // The dialog is dismissed first, then the listener gets the type; a null listener
                // just closes it.
                mActivity.onBackPressed();
                if (click!=null){
                    click.selectTrue(type);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Leaves type unchanged, so it stays -1 unless set earlier.
     */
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
    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * Fired only by the right button, after the dismissal.
     */
    public interface Click {
        void selectTrue(int type);

    }

}
