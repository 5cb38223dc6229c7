/*
 * Callers set the text with one of the initContent overloads before showing the dialog. They may
 * also set the listener, button labels, size, outside-tap lock and a hidden cancel button.
 * initCreat then copies these values onto the bound views, and a spannable text, when set, wins
 * over the plain string. Both buttons report to the listener and then dismiss; with mOutSide set,
 * neither outside taps nor keys close the dialog.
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

/**
 * Confirm or cancel dialog that reports the choice, with the caller's type, to the SelectResult
 * set through setInterface.
 */
public class StandardInterfaceDlogFragment<T> extends BaseDialogFragment {

    String content = "";
    /**
     * Takes priority over content whenever it is non-null.
     */
    SpannableString spannableStringSizeColor = null;
    int type = 0;
    /**
     * When true, outside taps are disabled in initCreat and every key is consumed in onKey.
     */
    private boolean mOutSide;
    /**
     * Set only by hideCanle, so a cancel button hidden on an instance cannot be shown again.
     */
    private boolean hideCancle;
    private String sure = "";
    private String cancle = "";
    private SelectResult selectResult;
    @BindView(R.id.sure_cancle_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;
    @BindView(R.id.sure_cancle_dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    /**
     * Default size in pixels, read from the application resources when the instance is created:
     * width dp_260 and height step_dialog_fragment_h; setInts replaces it.
     */
    private int[] ints = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260)
            , AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};

    public interface SelectResult {
        void selectResult(boolean isConfirm, int type);
    }

    @Override
    public int[] getDialogWH() {
        return this.ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }

    public void initContent(SpannableString spannableStringSizeColor, int type) {
        // The two-argument form leaves outside taps enabled.
        initContent(spannableStringSizeColor, type, false);
    }

    public void initContent(SpannableString spannableStringSizeColor, int type, boolean mOutSide) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    /**
     * Does not clear spannableStringSizeColor, so a spannable set earlier still takes priority.
     */
    public void initContent(String content, int type, boolean mOutSide) {
        this.content = content;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    public void setInterface(SelectResult selectResult) {
        this.selectResult = selectResult;
    }

    @Override
    public void initCreat() {
        // This only ever disables outside taps; with mOutSide false, the dialog's default setting
        // is left as it is.
        if (this.mOutSide)
            this.getDialog().setCanceledOnTouchOutside(false);
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // With cancel hidden, the sure button takes the full bottom background instead of the
        // right-corner one.
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        } else {
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        // Empty labels keep the layout's own button text.
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the screen behind the dialog to half.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is swallowed while the dialog must be answered through its buttons.
        if (mOutSide)
            return true;
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onSingleClick(View v) {
        // A null listener still leads to dismiss, and the type from initContent comes back
        // unchanged; for example, type 3 arrives as selectResult(true, 3) on sure.
        switch (v.getId()) {
            case R.id.sure_cancle_dialog_layout_cancle:
                if (selectResult != null) selectResult.selectResult(false, type);
                break;
            case R.id.sure_cancle_dialog_layout_sure:
                if (selectResult != null) selectResult.selectResult(true, type);
                break;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Expects {width, height} in pixels, which getDialogWH returns as they are.
     */
    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void hideCanle() {
        this.hideCancle = true;
    }
}
