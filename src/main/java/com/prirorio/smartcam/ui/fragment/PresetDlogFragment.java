/*
 * Dialog for naming a new camera preset. It shows the preset's image from a path, pre-fills a
 * default name, validates what the user types and passes the accepted name to the parent
 * PreviewFragment through setPresetPorint2. init(path, porint) has to be called before the
 * dialog's views are created, because initCreat reads both fields. Without init, the empty path
 * and -1 defaults are used.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.ui.fragment2.PreviewFragment;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.ToastUtils;

public class PresetDlogFragment extends BaseDialogFragment {
    public static final String TAG = "PresetDlogFragment";

    /**
     * Image location loaded into the preview; stays "" unless init sets it.
     */
    private String path = "";
    /**
     * Preset number used in the default name and passed back with the chosen name; -1 until init
     * sets it.
     */
    private int porint = -1;

    @BindView(R.id.preset_porint_layout_title)
    TextView presetPorintLayoutTitle;
    @BindView(R.id.preset_porint_layout_cancle)
    TextView presetPorintLayoutCancle;
    @BindView(R.id.preset_porint_layout_sure)
    TextView presetPorintLayoutSure;
    @BindView(R.id.preset_porint_layout_im)
    ImageView presetPorintLayoutIm;
    @BindView(R.id.preset_porint_layout_edit_et)
    EditText presetPorintLayoutEdit;
    @BindView(R.id.preset_porint_layout_edit_iv)
    ImageView presetPorintLayoutClear;

    @Override
    public int getLayoutId() {
        return R.layout.preset_dlog_layout;
    }

    @Override
    public void initCreat() {
        presetPorintLayoutCancle.setOnClickListener(this);
        presetPorintLayoutSure.setOnClickListener(this);
        presetPorintLayoutClear.setOnClickListener(this);
        presetPorintLayoutTitle.setText(getString(R.string.add) + getString(R.string.preset));
        // The default name is the preset string followed by the number; for porint 3 it ends in
        // "3", and without init it ends in "-1".
        presetPorintLayoutEdit.setText(getString(R.string.preset) + porint);
        GlideUtils.loadImage(presetPorintLayoutIm, path, GlideUtils.
                creatRequestOptionsNowCache(), presetPorintLayoutIm);
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Only cancel and a successful sure reach the dismiss after the switch. Clear and the
        // failed validations return early and leave the dialog open.
        switch (v.getId()) {
            case R.id.preset_porint_layout_edit_iv:
                presetPorintLayoutEdit.setText("");
                return;
            case R.id.preset_porint_layout_cancle:
                break;
            case R.id.preset_porint_layout_sure:
                Fragment fragment = getParentFragment();
                String name = presetPorintLayoutEdit.getText().toString();
                // An empty name shows a toast and keeps the dialog open.
                if(TextUtils.isEmpty(name)){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.can_not_empty));
                    return;
                }
                // Names are limited to 10 characters: "Preset1234" (10) passes, "Preset12345" (11)
                // is rejected with a toast.
                if(name.length() > 10){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.ptz_string3));
                    return;
                }
                // If the parent is not a PreviewFragment, nothing is saved, but the dialog still
                // dismisses.
                if(fragment instanceof PreviewFragment){
                    PreviewFragment fragment2 = (PreviewFragment) fragment;
                    // A name the parent already reports as used stops here and keeps the dialog
                    // open.
                    if(fragment2.isSameName(name)){
                        return;
                    }
                    fragment2.setPresetPorint2(name,porint);
                }
                break;
            default:
                return;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims whatever is behind the dialog to half strength. getDialog() is only available once
        // the dialog exists, which is why this is done here.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public int[] getDialogWH() {
        // Both width and height come from the same dimension resource, so the dialog is square.
        int[] wh = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315),
                AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315)};
        return wh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window style; this must happen in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    public void init(String path, int porint) {
        this.path = path;
        this.porint = porint;
    }
}
