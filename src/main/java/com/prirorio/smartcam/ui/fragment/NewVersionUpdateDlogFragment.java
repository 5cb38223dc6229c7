/*
 * Shows a new-version prompt whose two buttons both route to onSingleClick. That method opens the
 * store page through VersionUpdataUtils for the sure button only, then always dismisses. The
 * dialog's size comes from two dimension resources through getDialogWH.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.util.VersionUpdataUtils;

/**
 * New-version prompt: update opens the app's store page, later just closes.
 */
public class NewVersionUpdateDlogFragment extends BaseDialogFragment {

    @BindView(R.id.updata_version_sure)
    TextView updataVersionSure;
    @BindView(R.id.updata_version_cancle)
    TextView updataVersionCancle;

    @Override
    public int getLayoutId() {
        return R.layout.new_version_update_layout2;
    }

    @Override
    public int[] getDialogWH() {
        // Width and height in pixels, read from dimension resources so they follow the screen
        // density.
        return new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w)
                , AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315)};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
        setTransparentBg(true);
    }

    @Override
    public void initCreat() {
        // Both buttons share this fragment as their listener, and onSingleClick tells them apart
        // by id.
        updataVersionSure.setOnClickListener(this);
        updataVersionCancle.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.updata_version_sure) {
            VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
        }
        // Dismissing with state loss allowed still closes the dialog when the tap comes after the
        // activity saved its state, instead of throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onFastClick(View v) {
    }
}
