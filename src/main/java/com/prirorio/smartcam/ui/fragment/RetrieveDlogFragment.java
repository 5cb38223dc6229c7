/*
 * Shows a two-button prompt with a message and reports the user's choice to a RetrieveData
 * callback. Callers create it with getInstence or fill it through the initContent overloads, and
 * may change button labels, hide the cancel button or block dismissal before it is shown.
 * initCreat then copies that stored state into the bound views. A click on either button dismisses
 * the dialog first and then passes true for confirm or false for cancel to the callback, if one
 * was given. When mOutSide is set, outside taps no longer cancel the dialog and onKey reports
 * every key as handled.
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

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

public class RetrieveDlogFragment extends BaseDialogFragment {
    public static final String TAG = "RetrieveDlogFragment";
    /**
     * Plain message text, shown only when spannableStringSizeColor is null.
     */
    String content = "";
    /**
     * Styled message; when non-null it takes precedence over content in initCreat.
     */
    SpannableString spannableStringSizeColor = null;
    @BindView(R.id.sure_cancle_dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    @BindView(R.id.sure_cancle_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;

    /**
     * When true, initCreat turns off cancel-on-outside-touch and onKey swallows key events.
     */
    private boolean mOutSide;
    int type = 0;
    /**
     * Default labels are read from resources when the instance is built; setSure and setCancle
     * replace them, and a null or empty label leaves the layout's own text in place.
     */
    private String sure = SeeApplication.getResourcesContext().getString(R.string.retry);
    private String cancle = SeeApplication.getResourcesContext().getString(R.string.back);

    @Override
    public int getLayoutId() {
        return R.layout.standard_kind_tip_dlog_layout;
    }

    /**
     * Pixel width then height returned by getDialogWH; setInts can replace the whole array.
     */
    private int[] ints = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_190)}; // 设置Dialog宽高
    /**
     * Optional; when null the buttons only dismiss the dialog.
     */
    RetrieveDlogFragment.RetrieveData mRetrieveData = null;

    /**
     * 通过类方法生成一个Fragment
     */
    public static RetrieveDlogFragment getInstence(String content, RetrieveDlogFragment.RetrieveData mRetrieveData) {
        // Fills only plain content, with type 0 and outSide false through initContent(String); a
        // null callback is accepted.
        RetrieveDlogFragment standardDlogFragment = new RetrieveDlogFragment();
        standardDlogFragment.initContent(content);
        standardDlogFragment.mRetrieveData = mRetrieveData;
        return standardDlogFragment;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    /**
     * 把配置和数据初始化放到这个方法
     */
    public void initCreat() {
        // Only ever switches the setting off: a false mOutSide leaves the dialog's current
        // outside-touch behaviour unchanged.
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false); // 取消任意地方按下收起
        }
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // Each branch sets both the cancel visibility and the confirm background, so the two
        // always change together.
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        } else {
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so either keeps the label text declared in
        // the layout.
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Reset to false in onDestroyView, so hideCanle must be called again before each showing that
     * should hide cancel.
     */
    private boolean hideCancle;

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void onSingleClick(View v) {
        // Both buttons dismiss before invoking the callback; dismissAllowingStateLoss does not
        // throw if the host state was already saved.
        switch (v.getId()) {
            case R.id.sure_cancle_dialog_layout_cancle:
                dismissAllowingStateLoss();
                if (mRetrieveData == null) {
                    break;
                }
                mRetrieveData.retrieveData(false);
                break;
            case R.id.sure_cancle_dialog_layout_sure:
                dismissAllowingStateLoss();
                if (mRetrieveData == null) {
                    break;
                }
                mRetrieveData.retrieveData(true);
                break;
        }
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * Chains down to the three-argument form with type 0 and outSide false; any spannable set
     * earlier stays and still wins over this text in initCreat.
     */
    public void initContent(String content) {
        initContent(content, 0);
    }

    public void initContent(String content, int type) {
        initContent(content, type, false);
    }

    public void initContent(String content, int type, boolean outSide) {
        this.content = content;
        this.type = type;
        this.mOutSide = outSide;
    }

    /**
     * Mirrors the String overloads; content is left as it was, but the spannable takes precedence
     * when shown.
     */
    public void initContent(SpannableString spannableStringSizeColor, int type) {
        initContent(spannableStringSizeColor, type, false);
    }

    public void initContent(SpannableString spannableStringSizeColor, int type, boolean outSide) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = outSide;
    }

    /**
     * Receives true from the confirm button and false from the cancel button.
     */
    public interface RetrieveData {
        void retrieveData(boolean retry);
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
        // Returning true marks every key, including Back, as handled, so keys cannot dismiss the
        // dialog while mOutSide is set.
        if (mOutSide) {
            return true;
        } else {
            return super.onKey(dialog, keyCode, event);
        }
    }
}
