/*
 * Shows a titled message dialog with confirm and cancel buttons, and forwards their clicks to the
 * hosting parent fragment rather than to a callback. Callers set the title, message, button
 * labels, type and outSide flag through the initContent overloads and setters, and initCreat
 * copies them into the bound views. On a click, the button id chooses which parent method to call,
 * the stored type is passed along, and the dialog is then dismissed.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

public class StandardBigDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = "StandardBigDialogFragment";
    /**
     * Plain message text, shown only when spannableStringSizeColor is null.
     */
    String content = "";
    SpannableString spannableStringSizeColor = null;
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;
    /**
     * Although named for the content, this field is bound to the description view id, and
     * initCreat writes the message text there.
     */
    @BindView(R.id.sharing_permission_description_log)
    TextView sureCancleDialogLayoutContent;
    @BindView(R.id.sure_cancle_big_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_big_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;
    Unbinder unbinder;

    private boolean mOutSide;
    int type = 0;
    /**
     * Zero keeps the view's default spacing; any other value becomes the line-spacing multiplier,
     * so 1.5 gives one and a half times the normal line height with no extra added.
     */
    private double mLineSpacing = 0.0;
    /**
     * An empty label leaves the layout's button text in place.
     */
    private String rightText = "";
    private String leftText = "";
    /**
     * Set only by the String initContent overloads.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.standard_big_layout;
    }

    /**
     * Default size in pixels, width then height; setInts replaces it.
     */
    private int[] ints = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315)}; // 设置Dialog宽高

    /**
     * 通过类方法生成一个Fragment
     */
    public static StandardBigDialogFragment getInstence() {
        StandardBigDialogFragment standardDlogFragment = new StandardBigDialogFragment();
        return standardDlogFragment;
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    /**
     * 把配置和数据初始化放到这个方法
     */
    public void initCreat() {
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false); // 取消任意地方按下收起
        }
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        if (mLineSpacing != 0) {
            sureCancleDialogLayoutContent.setLineSpacing(0f, (float) mLineSpacing);
        }
        sharingPermissionDescriptionTitle.setText(title);
        if (!TextUtils.isEmpty(leftText)) {
            sureCancleDialogLayoutCancle.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            sureCancleDialogLayoutSure.setText(rightText);
        }
        // Only the visibility changes here; the button backgrounds stay as the layout defines
        // them.
        sureCancleDialogLayoutCancle.setVisibility(hideCancle ? View.GONE : View.VISIBLE);
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Reset in onDestroyView, so it lasts for a single view lifetime.
     */
    private boolean hideCancle;

    public void hideCanle() {
        hideCancle = true;
    }

    private T t;
    @Override
    public void onSingleClick(View v) {
        // The parent comes from getParentFragment, so the call reaches it only when the dialog is
        // shown through that fragment's child fragment manager. Cancel goes only to
        // WifiDeviceAlarmConfigTimeFragment; confirm goes to WifiModifyFragment or
        // WifiDeviceAlarmConfigTimeFragment. Any other parent, or none, gets no call, but the
        // dialog still closes. The default branch returns early, so clicks on other views do not
        // dismiss.
        switch (v.getId()) {
            case R.id.sure_cancle_big_dialog_layout_cancle: {
                Fragment fragmentParent = getParentFragment();
                if (fragmentParent instanceof WifiDeviceAlarmConfigTimeFragment) {
                    ((WifiDeviceAlarmConfigTimeFragment) fragmentParent).selectCancle(type);
                }
            }
            break;
            case R.id.sure_cancle_big_dialog_layout_sure: {
                Fragment fragmentParent = getParentFragment();
                if (fragmentParent instanceof WifiModifyFragment) {
                    ((WifiModifyFragment) fragmentParent).selectSure2(type);
                } else if (fragmentParent instanceof WifiDeviceAlarmConfigTimeFragment) {
                    ((WifiDeviceAlarmConfigTimeFragment) fragmentParent).selectSure2(type);
                }

            }
            break;
            default:
                return;
        }
        // Runs after the parent call, so the parent method executes while the dialog is still
        // showing.
        dismissAllowingStateLoss();
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }


    /**
     * Chains down to the four-argument form with type 0 and outSide false.
     */
    public void initContent(String title, String content) {
        initContent(title, content, 0);
    }

    public void initContent(String title, String content, int type) {
        initContent(title, content, type, false);
    }

    public void initContent(String title, String content, int type, boolean outSide) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.mOutSide = outSide;
    }

    /**
     * Sets only rightText; leftText keeps whatever value it held before.
     */
    public void initContent(String title, String content, String rightText, int type, boolean outSide) {
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.type = type;
        this.mOutSide = outSide;
    }

    public void initContent(String title, String content, String leftText, String rightText, int type, boolean outSide) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.type = type;
        this.mOutSide = outSide;
    }

    /**
     * Leaves title and content untouched; the spannable then takes precedence over content in
     * initCreat.
     */
    public void initContent(SpannableString spannableStringSizeColor, int type) {
        initContent(spannableStringSizeColor, type, false);
    }

    public void initContent(SpannableString spannableStringSizeColor, int type, boolean outSide) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = outSide;
    }

    public void setOutSide(boolean outSide) {
        this.mOutSide = outSide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is applied here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the window behind the dialog to half strength.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideCancle = false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks every key, including Back, as handled while mOutSide is set.
        if (mOutSide) {
            return true;
        } else {
            return super.onKey(dialog, keyCode, event);
        }
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Applied as a multiplier in initCreat, and only when the value is non-zero.
     */
    public void setLineSpacing(double mLineSpacing) {
        this.mLineSpacing = mLineSpacing;
    }
}
