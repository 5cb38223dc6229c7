/*
 * Text is set through initContent before showing, with a spannable winning over plain text, and
 * initCreat writes it into the bound content view and wires both buttons. Sure reports the type
 * only when the parent fragment is a UserInfomationFragment. Cancel, and sure under any other
 * parent, only dismiss. The size comes from two dimension resources, and the window is dimmed to
 * half.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

/**
 * Cancel or sure prompt with a tips text; sure hands the type back to the parent
 * UserInfomationFragment through selectSure.
 */
public class StandardKindTipsDlogFragment extends BaseDialogFragment {

    String content = "";
    SpannableString spannableStringSizeColor = null;
    int type = 0;
    @BindView(R.id.sure_cancle_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;
    @BindView(R.id.sure_cancle_dialog_layout_content)
    TextView sureCancleDialogLayoutContent;

    @Override
    public int[] getDialogWH() {
        // Recomputed from application resources on each call: width dp_260 and height
        // step_dialog_fragment_h, in pixels.
        return new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260)
                , AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_kind_tip_dlog_layout;
    }

    /**
     * The plain and spannable setters do not reset each other, so a spannable set earlier still
     * wins over later plain text.
     */
    public void initContent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public void initContent(SpannableString spannableStringSizeColor, int type) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
    }

    @Override
    public void initCreat() {
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, as DialogFragment requires.
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // The parent is the fragment whose child fragment manager showed this dialog.
        if (v.getId() == R.id.sure_cancle_dialog_layout_sure) {
            Fragment mParentFragment = getParentFragment();
            if (mParentFragment instanceof UserInfomationFragment) {
                ((UserInfomationFragment) mParentFragment).selectSure(type);
            }
        }
        // Every click on either button ends here.
        dismissAllowingStateLoss();
    }
}
