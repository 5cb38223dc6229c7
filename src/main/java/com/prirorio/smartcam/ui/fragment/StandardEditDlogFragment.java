/*
 * The values set through initData are held in fields and applied to the bound views in initCreat,
 * so initData must run before the dialog is shown. The clear icon empties the field and keeps the
 * dialog open. The right button reports the current text to a parent of one of the two known
 * types, and any other click, including the left button, only closes the dialog. The dialog fills
 * the screen in LoadWindowEditDialogStyle with a transparent background.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.ui.fragment2.PtzControlFragment;

/**
 * Dialog with a title and one edit line; sure hands the text and the request type to the parent
 * (PtzControlFragment or WifiModifyFragment) through editChange2.
 */
public class StandardEditDlogFragment extends BaseDialogFragment {

    private String title = "";
    private String content = "";
    /**
     * The caller's tag, returned unchanged with the text so the parent can tell which edit this
     * was.
     */
    private int requestType;
    private String cancle = "";
    private String sure = "";
    private int maxLength;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.context)
    EditText contextEt;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;

    /**
     * Empty button texts keep the layout's cancel and sure labels; a maxLength of 0 sets no limit.
     */
    public void initData(String title, String content, int requestType, String cancle, String sure, int maxLength) {
        this.title = title;
        this.content = content;
        this.requestType = requestType;
        this.cancle = cancle;
        this.sure = sure;
        this.maxLength = maxLength;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog.
        setStyle(0, R.style.LoadWindowEditDialogStyle);
        setTransparentBg(true);
    }

    @Override
    public void initCreat() {
        titleTv.setText(title);
        // LengthFilter caps both typed and set text; for example, maxLength 4 keeps "abcd" of
        // "abcdef". It is installed before setText so the preset content is cut to the limit as
        // well.
        if (maxLength > 0) {
            contextEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        contextEt.setText(content);
        // Places the cursor after the preset text.
        contextEt.setSelection(contextEt.getText().length());
        if (!TextUtils.isEmpty(cancle)) {
            textLeft.setText(cancle);
        }
        if (!TextUtils.isEmpty(sure)) {
            textRight.setText(sure);
        }
        clear.setOnClickListener(this);
        textLeft.setOnClickListener(this);
        textRight.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                contextEt.setText("");
                // Return rather than break, so clearing skips the dismiss below.
                return;
            case R.id.text_right:
                // The parent is the fragment whose child fragment manager showed this dialog, and
                // a parent of any other type gets nothing.
                Fragment fragment = getParentFragment();
                if (fragment instanceof PtzControlFragment) {
                    ((PtzControlFragment) fragment).editChange2(contextEt.getText().toString(), requestType);
                } else if (fragment instanceof WifiModifyFragment) {
                    ((WifiModifyFragment) fragment).editChange2(contextEt.getText().toString(), requestType);
                }
                break;
            default:
                break;
        }
        // Reached by the right button, the left button and any unlisted id; the state-loss variant
        // avoids an exception when state has already been saved.
        dismissAllowingStateLoss();
    }
}
