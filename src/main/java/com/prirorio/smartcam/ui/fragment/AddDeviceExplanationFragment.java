/*
 * Shows a help text under a title bar with a back button; the text is read once, in initCreat.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

/**
 * Help page of the add-device flow: shows the explanation text it is given under a title bar with
 * a back button.
 */
public class AddDeviceExplanationFragment extends BaseFragment {

    /**
     * Null until setExplainType is called. initCreat reads it once, so it must be set before the
     * view is created; later calls do not change the text on screen.
     */
    private String explain;

    public void setExplainType(String explain) {
        this.explain = explain;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_explanation_layout;
    }

    @Override
    public void initCreat() {
        View view = requireView();
        TitleView titleView = view.findViewById(R.id.explanation_layout_title);
        // An empty string leaves the title bar without a heading.
        titleView.initTitleView(R.mipmap.arrow_left, "", this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        TextView textView = view.findViewById(R.id.explanation_layout_text);
        textView.setText(explain);
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * No bus message is acted on here; each one gets false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Goes back only when the previous back tap is older than the click interval; super
        // records this tap afterwards.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }
}
