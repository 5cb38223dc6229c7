/*
 * Displays a QR bitmap set through setBit. If none was set before the page opens, it asks the
 * parent UserInfomationFragment to build one from the text set through setURL. The views are
 * looked up in onCreateView so that initCreat can configure the title and image, and they are
 * released again in onDestroyView.
 */
package com.prirorio.smartcam.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

/**
 * Shows the user's QR code inside UserInfomationFragment. When no bitmap was handed in, it is
 * drawn again from the QR text through the parent; if that fails too, the failure is shown.
 */
public class UserInfomationQrFragment extends BaseFragment {

    private Bitmap bit;
    /**
     * Stays empty unless setURL is called; the text is only used when no bitmap was set.
     */
    private String url = "";
    private TitleView titleView;
    private ImageView qrImage;
    private TextView infoView;

    public void setBit(Bitmap bit) {
        this.bit = bit;
    }

    public void setURL(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_qr_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.user_info_qr_title);
        qrImage = view.findViewById(R.id.user_info_qr_image);
        infoView = view.findViewById(R.id.user_info_qr_info);
        return view;
    }

    @Override
    public void initCreat() {
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.my_qr_code), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        if (bit == null) {
            Fragment parent = getParentFragment();
            if (parent instanceof UserInfomationFragment) {
                // The size argument 600 is passed as is; a null result leaves bit null and selects
                // the failure text below.
                bit = ((UserInfomationFragment) parent).getEwm(url, 600);
            }
        }
        if (bit != null) {
            qrImage.setImageBitmap(bit);
            // The failure text is hidden only when an image could be shown.
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void leftClick() {
        // Back goes to the activity unless flagLeftClick reports the click as taken;
        // super.leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Releasing the views here keeps no reference to the destroyed layout.
        titleView = null;
        qrImage = null;
        infoView = null;
        super.onDestroyView();
    }
}
