/*
 * Shows a title bar with a back arrow and one feedback row. Tapping the row asks MainAcitivty to
 * open the feedback form, and the arrow goes back. The views are looked up in initCreat and
 * dropped in onDestroyView, so they are only usable between those two calls.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

/**
 * Help and feedback entry page; its row opens the feedback form (OpinionBackFragment).
 */
public class OpinionBackChooseFragment extends BaseFragment {

    private TitleView titleView;
    private TextView feedbackView;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_choose_layout;
    }

    @Override
    public void initCreat() {
        // requireView throws if no view has been created yet.
        titleView = requireView().findViewById(R.id.opinion_choose_layout_title);
        feedbackView = requireView().findViewById(R.id.opinion_choose_layout_feedback);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.help), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        feedbackView.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // The click is matched by reference against the stored row view, and any other view is
        // ignored; the cast assumes the host is MainAcitivty.
        if (v == feedbackView) {
            ((MainAcitivty) mActivity).creatFeedbackFragment();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // The activity goes back only when flagLeftClick returns false, while super.leftClick runs
        // in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        // Nulling the views keeps the fragment from holding on to a destroyed view hierarchy.
        titleView = null;
        feedbackView = null;
        super.onDestroyView();
    }
}
