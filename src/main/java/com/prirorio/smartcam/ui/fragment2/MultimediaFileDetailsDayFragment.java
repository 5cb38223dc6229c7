package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileListBean;
import com.prirorio.smartcam.databinding.MultimediaFileDetailsDayLayoutBinding;

/**
 * The local media files of one day, opened at position of the day's list; stay is kept as the
 * opener gives it.
 */
public class MultimediaFileDetailsDayFragment extends BaseFragment<MultimediaFileDetailsDayLayoutBinding> {

    private MediaFileListBean mediaFileListBean;
    private int position;
    private int stay;

    public static MultimediaFileDetailsDayFragment getInstance() {
        return new MultimediaFileDetailsDayFragment();
    }

    public void setData(MediaFileListBean mediaFileListBean, int position, int stay) {
        this.mediaFileListBean = mediaFileListBean;
        this.position = position;
        this.stay = stay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_day_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().back.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
