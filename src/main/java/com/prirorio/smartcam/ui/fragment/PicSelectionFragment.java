/*
 * Offers three choices, take a picture, pick from the photo album or cancel, and hands the user's
 * pick to a PictureModeCallBack that the owner sets through setPictureModeCallBack. Before
 * forwarding the camera or album choice, it asks the host MainAcitivty for the needed runtime
 * permissions. If no callback is set, every click is ignored. The host activity must be a
 * MainAcitivty, because the permission calls cast mActivity to it.
 */
package com.prirorio.smartcam.ui.fragment;

import android.Manifest;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;

public class PicSelectionFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "PicSelectionFragment";

    /**
     * Stays null until setPictureModeCallBack runs. Every click branch checks for null first, so
     * clicking before the owner wires it up does nothing.
     */
    PictureModeCallBack callBack;

    @BindView(R.id.cancle)
    TextView cancle;

    @BindView(R.id.take_picture)
    TextView takePicture;
    @BindView(R.id.photo_album)
    TextView photoAlbum;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pic_select_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        // The three option views are bound before this runs, and this fragment itself is set as
        // the click listener on each of them.
        cancle.setOnClickListener(this);
        takePicture.setOnClickListener(this);
        photoAlbum.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.take_picture:
                if (null != callBack) {
                    // The && short-circuits: if the storage check returns false, the camera
                    // permission is never checked and takePicture is not called. Both checks must
                    // pass.
                    if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                        callBack.takePicture();
                    }
                }
                break;
            case R.id.photo_album:
                if (null != callBack) {
                    // Picking from the album needs only the storage permissions, not the camera
                    // permission.
                    if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        callBack.photoAlbum();
                    }
                }
                break;
            case R.id.cancle:
                if (null != callBack) {
                    // Cancel is forwarded without any permission check.
                    callBack.cancle();
                }
                break;
            default:
                break;
        }
    }

    public void setPictureModeCallBack(PictureModeCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by whoever opens this fragment. Exactly one of the three methods is called per
     * accepted click.
     */
    public interface PictureModeCallBack {
        void takePicture();

        void photoAlbum();

        void cancle();
    }
}
