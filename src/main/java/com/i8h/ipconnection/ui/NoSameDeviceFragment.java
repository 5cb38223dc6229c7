/*
 * Shows a title, a message and a single confirm button, used here to report a device add result.
 * It must be built through getInstance so that title, content and layout mode are set before init
 * binds them. init then hides the title or the content as the mode asks and rewires the
 * ConstraintLayout constraints to close the gap. Pressing the confirm button calls the listener's
 * remove, which leaves closing to the host.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.NoSameDeviceLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;

public class NoSameDeviceFragment extends BaseFragment<NoSameDeviceLayoutBinding> {
    public static final String TAG = "NoSameDeviceFragment";
    ObservableField<String> title;
    ObservableField<String> content;
    private FragmentListener listener;
    /**
     * Defaults to showing both title and content when no mode is given.
     */
    Show showMode = Show.SHOW_TITLE_CONTENT;

    enum Show{
        SHOW_TITLE_CONTENT,
        SHOW_TITLE_HIDE_CONTENT,
        SHOW_CONTENT_HIDE_TITLE
    }

    public static NoSameDeviceFragment getInstance(String title, String content, Show showMode) {
        NoSameDeviceFragment noSameDeviceFragment = new NoSameDeviceFragment();
        noSameDeviceFragment.initData(title, content, showMode);
        return noSameDeviceFragment;
    }

    private void initData(String title, String content, Show showMode) {
        this.title = new ObservableField<>(title);
        this.content = new ObservableField<>(content);
        this.showMode = showMode;
    }

    @Override
    protected void init() {
        getViewDataBinding().setContext(content);
        getViewDataBinding().setTitle(title);
        getViewDataBinding().iSee.setOnClickListener(this);
        if (showMode == Show.SHOW_CONTENT_HIDE_TITLE) {
            getViewDataBinding().title.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
            // With the title gone, the content box is pinned to the parent's top (PARENT_ID is 0),
            // its link to the title's bottom is unset (-1), and it gets the dp_15 top margin.
            layoutParams.topToTop = 0;
            layoutParams.topToBottom = -1;
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            getViewDataBinding().sc.setLayoutParams(layoutParams);
        } else if (showMode == Show.SHOW_TITLE_HIDE_CONTENT){
            getViewDataBinding().sc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
            // With the content gone, the title's bottom is tied to the top of the i_see button and
            // its top margin is dropped.
            layoutParams.bottomToTop = R.id.i_see;
            layoutParams.topMargin = 0;
            getViewDataBinding().title.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.no_same_device_layout;
    }


    @Override
    public boolean onBackPressed() {
        // Back is never consumed here; the host handles it.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                if (listener != null)
                    listener.remove();
                break;
            default:
        }
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFastClick(View v) {

    }

   /**
    * Implemented by the host to take this overlay off the screen.
    */
   public interface FragmentListener {
        void remove();
    }
}
