/*
 * Shows a one-button message dialog with a title, a body and a confirm button. A caller creates it
 * with getInstence, fills it through one of the initContent overloads and the setters, and then
 * shows it. Later, initCreat copies those fields into the bound views, so values set after that
 * point never reach the screen. When mOutSide is set, the dialog ignores outside touches and
 * swallows key events, so only the button can close it.
 */
package com.prirorio.smartcam.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

public class StandardBigDlogFragment extends BaseDialogFragment {

    public static final String TAG = "StandardBigDlogFragment";
    String content = "";
    SpannableString spannableStringSizeColor = null;
    int type = 0;//传参标记
    /**
     * When true, initCreat turns off cancel-on-outside-touch and onKey consumes every key,
     * including back.
     */
    private boolean mOutSide;
    @BindView(R.id.sure_cancle_big_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sharing_permission_description_log)
    TextView sureCancleDialogLayoutContent;
    private String title;
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;
    private double mLineSpacing = 0;// 行间距
    private String rightText = "";
    /**
     * Size pair returned by getDialogWH, read from dimension resources once per instance. setInts
     * replaces the whole array.
     */
    private int[] ints = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w)
            , AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315)};

    public static StandardBigDlogFragment getInstence() {
        StandardBigDlogFragment standardBigDlogFragment = new StandardBigDlogFragment();

        return standardBigDlogFragment;
    }

    @Override
    public int[] getDialogWH() {
        return this.ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_big_dlog_layout;
    }


    public void initContent(SpannableString spannableStringSizeColor, int type) {
        initContent(spannableStringSizeColor, type, false);
    }


    public void initContent(SpannableString spannableStringSizeColor, int type, boolean mOutSide) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    public void initContent(String title, String content) {
        initContent(title, content, 0);
    }

    public void initContent(String title, String content, int type) {
        initContent(title, content, type, false);
    }
    public void initContent(String title, String content, int type, boolean mOutSide) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.mOutSide = mOutSide;
    }


    /**
     * An empty or null rightText leaves the button with its layout label, because initCreat only
     * overrides the label when the text is non-empty.
     */
    public void initContent(String title, String content, String rightText, int type, boolean mOutSide) {
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    public void initContent(String title, String content, String extraText, String rightText, int type, boolean mOutSide) {
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    @Override
    public void initCreat() {
        if (this.mOutSide)
            this.getDialog().setCanceledOnTouchOutside(false);
        // A styled string set through the SpannableString overloads takes priority over plain
        // content, so once one is set the String body is never shown.
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // Extra spacing of 0 plus the multiplier scales only the line height. For example, 1.2
        // spreads lines by 20 percent.
        if (mLineSpacing != 0)
            sureCancleDialogLayoutContent.setLineSpacing(0, (float) mLineSpacing);

        sharingPermissionDescriptionTitle.setText(title);
        if (!TextUtils.isEmpty(rightText)) {
            sureCancleDialogLayoutSure.setText(rightText);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims whatever lies behind the dialog window to half strength.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so the theme alone decides the dialog's look.
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so back cannot close a dialog marked mOutSide.
        if (mOutSide)
            return true;
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure_cancle_big_dialog_layout_sure:
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }


    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setLineSpacing(double mLineSpacing) {
        this.mLineSpacing = mLineSpacing;
    }

    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }
}
