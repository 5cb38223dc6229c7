/*
 * Labels the four buttons with the pane counts and maps the tapped one to PreviewFragment's
 * matching SCREEN_SPIL constant. That constant is sent as arg1 of message 20750 to the tag from
 * liveViewTag, and the page then closes. A tap on the root, or on any view other than the four
 * buttons, closes it without sending. liveViewTag is protected, so a subclass can address another
 * live view.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PreviewSplitScreenLayoutBinding;

/**
 * Picks the pane count of the live view (1, 4, 9 or 16); the live view under liveViewTag() gets it
 * as 20750.
 */
public class PreviewSplitScreenFragment extends BaseFragment<PreviewSplitScreenLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.preview_split_screen_layout;
    }

    @Override
    protected void init() {
        PreviewSplitScreenLayoutBinding binding = getViewDataBinding();
        // The labels must stay in step with the constants chosen in onSingleClick; for example the
        // second button shows 4 and sends SCREEN_SPIL_FOUR.
        binding.deviceSplitScreenLayoutTv1.setText("1");
        binding.deviceSplitScreenLayoutTv2.setText("4");
        binding.deviceSplitScreenLayoutTv3.setText("9");
        binding.deviceSplitScreenLayoutTv4.setText("16");
        binding.deviceSplitScreenLayoutTv1.setOnClickListener(this);
        binding.deviceSplitScreenLayoutTv2.setOnClickListener(this);
        binding.deviceSplitScreenLayoutTv3.setOnClickListener(this);
        binding.deviceSplitScreenLayoutTv4.setOnClickListener(this);
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int panes;
        switch (v.getId()) {
            case R.id.device_split_screen_layout_tv1:
                panes = PreviewFragment.SCREEN_SPIL_ONE;
                break;
            case R.id.device_split_screen_layout_tv2:
                panes = PreviewFragment.SCREEN_SPIL_FOUR;
                break;
            case R.id.device_split_screen_layout_tv3:
                panes = PreviewFragment.SCREEN_SPIL_NINE;
                break;
            case R.id.device_split_screen_layout_tv4:
                panes = PreviewFragment.SCREEN_SPIL_SIXTEEN;
                break;
            // The root and any other view land here and only close the page.
            default:
                mActivity.onBackPressed();
                return;
        }
        // The pane count rides in arg1 with arg2 set to 0, and it is sent before the page is
        // popped.
        LiveDataBusController.getInstance().sendBusMessage(liveViewTag(), Message.obtain(null, 20750, panes, 0));
        mActivity.onBackPressed();
    }

    protected String liveViewTag() {
        return PreviewFragment.TAG;
    }

    @Override
    public void onFastClick(View v) {

    }
}
