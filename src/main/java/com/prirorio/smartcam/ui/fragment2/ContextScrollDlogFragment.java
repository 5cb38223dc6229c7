/*
 * Shows a title and a styled message using a separate layout, with two buttons that both close the
 * dialog through the activity's back action. Only the right button then passes the stored type to
 * the Click listener. Title, message, optional size and flags come from setInit and are read once
 * in init, so they must be set before it runs. Whatever gropShow is, the right button keeps its
 * layout constraints.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ContextScrollDlogLayoutBinding;

public  class ContextScrollDlogFragment extends BaseFragment<ContextScrollDlogLayoutBinding> {

    /**
     * Returned unchanged from onBackPressed; true by default.
     */
    private boolean outSide;
    private ObservableField<Boolean> gropShow;
    private ObservableField<Boolean> titleShow;
    private Click click;
    String title;
    SpannableString context;
    public static ContextScrollDlogFragment getInstance() {
        return new ContextScrollDlogFragment();
    }


    /**
     * Unlike the other dialog variants, this tag is unique to this class.
     */
    public   static String TAG = "ContextScrollDlogFragment";
    {
        // Defaults give an empty title and message, both flags true, and type -1 until setInit
        // overwrites them.
        gropShow=new ObservableField<>(true);
        titleShow=new ObservableField<>(true);
        outSide =true;
        title="";
        context=new SpannableString("");
        type=-1;
    }

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.context_scroll_dlog_layout;
    }


    /**
     * Index 0 is the width and index 1 the height for the container's LayoutParams.
     */
    public int[] ints;

    private void resetView() {
        // A null array or a zero in either slot skips resizing; for example {720, 0} keeps the
        // layout's size.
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
        // When titleShow is true, the message is centred horizontally; otherwise it keeps the
        // layout's gravity.
        if (titleShow.get()) {
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        // Both flags reach the layout only through these bindings; no constraint is adjusted for a
        // hidden left button.
        getViewDataBinding().setGropShow(gropShow);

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
            case R.id.text_left:

                // The left button closes the dialog without telling the listener.
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // The dialog is closed before the listener gets the type.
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
    public void setInit( String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow
            , boolean outSide, Click click) {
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
     * Called only from the right button, after the dismissal.
     */
    public interface Click {
        void selectTrue(int type);

    }

}
