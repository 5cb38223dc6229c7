/*
 * Shows a help panel with a title and a body text, bound to the layout through two observable
 * strings, and lets the caller hide either part. getInstance fills the fields before the fragment
 * is attached. init later pushes those fields into the binding and rewrites the view constraints
 * according to the chosen mode. A tap on the i_see view hands control back through the
 * FragmentListener that the caller set.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.WifiHelpLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;

public class WifiHelpFragment extends BaseFragment<WifiHelpLayoutBinding> {

    public static final String TAG = "WifiHelpFragment";

    /**
     * Filled only by initData, so these stay null if the fragment is created without going through
     * getInstance.
     */
    ObservableField<String> titleText;
    ObservableField<String> contentText;

    Show showMode = Show.SHOW_TITLE_CONTENT;
    private FragmentListener  listener;

    /**
     * The values are kept in plain fields, not in an arguments Bundle, so they live only as long
     * as this instance.
     */
    public static WifiHelpFragment getInstance(String title, String text, Show mode){
        WifiHelpFragment f = new WifiHelpFragment();
        f.initData(title, text, mode);

        return f;
    }

    private void initData(String title, String text, Show mode){
        titleText = new ObservableField<>(title);
        contentText = new ObservableField<>(text);
        showMode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_help_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().setContext(contentText);
        getViewDataBinding().setTitle(titleText);
        // The fragment itself receives the click, and it reaches onSingleClick below.
        getViewDataBinding().iSee.setOnClickListener(this);

        // With the title gone, sc is pinned to the parent top with a dp_15 margin instead of
        // keeping its anchor below the hidden title.
        if (showMode == Show.SHOW_CONTENT_HIDE_TITLE){
            getViewDataBinding().title.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            getViewDataBinding().sc.setLayoutParams(layoutParams);
        }else if (showMode == Show.SHOW_TITLE_HIDE_CONTENT){
            // With the text gone, the title's bottom is tied to the top of i_see and its top
            // margin is dropped, so it sits right above the button. SHOW_TITLE_CONTENT leaves the
            // inflated constraints untouched.
            getViewDataBinding().sc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) getViewDataBinding().
                            title.getLayoutParams();
            layoutParams.bottomToTop = R.id.i_see;
            layoutParams.topMargin =0;
            getViewDataBinding().title.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Without a listener the tap does nothing; the host decides how the fragment is removed.
        if (v.getId() == R.id.i_see){
            if (listener != null){
                listener.remove();
            }
        }
    }

    enum Show{
        SHOW_TITLE_CONTENT,
        SHOW_TITLE_HIDE_CONTENT,
        SHOW_CONTENT_HIDE_TITLE;
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }
    public interface FragmentListener{
        void remove();
    }
}
