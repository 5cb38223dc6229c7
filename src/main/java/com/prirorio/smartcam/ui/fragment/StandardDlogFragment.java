/*
 * Shows a confirm/cancel message dialog whose confirm action depends on who hosts it. A caller
 * builds it with getInstence, sets text, type and options through initContent and the setters,
 * then shows it; initCreat applies those fields to the views. On confirm, the dialog calls back
 * the parent fragment (or, failing that, the host activity) with type and then dismisses itself.
 * An optional countdown can press the sure button automatically, and onDestroyView resets the
 * one-shot options so a reused instance starts plain.
 */
package com.prirorio.smartcam.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ui.AddWifiConnectionFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WelcomeActivity;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForSetWifiInfomationFragment;
import com.prirorio.smartcam.ui.fragment2.PtzControlFragment;

public class StandardDlogFragment<T> extends BaseDialogFragment {

    public static final String TAG = "StandardDlogFragment";
    String content = "";
    SpannableString spannableStringSizeColor = null;
    int type = 0;//传参标记
    private boolean mOutSide;
    /**
     * When true, the cancel button is hidden and the sure button takes the full-width bottom
     * background. It is reset to false in onDestroyView.
     */
    private boolean hideCancle;
    @BindView(R.id.sure_cancle_dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.sure_cancle_dialog_layout_cancle)
    TextView sureCancleDialogLayoutCancle;
    @BindView(R.id.sure_cancle_dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    private String sure = "";
    private String cancle = "";
    /**
     * Size pair returned by getDialogWH, read from dimension resources once per instance. setInts
     * replaces it.
     */
    private int[] ints = new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260)
            , AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};

    public static StandardDlogFragment getInstence() {
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();

        return standardDlogFragment;
    }

    @Override
    public int[] getDialogWH() {
        return this.ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }


    /**
     * Caller-supplied payload that this class only stores and returns through getT.
     */
    private T t;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void initContent(SpannableString spannableStringSizeColor, int type) {
        initContent(spannableStringSizeColor, type, false);
    }


    public void initContent(SpannableString spannableStringSizeColor, int type, boolean mOutSide) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    public void initContent(String content) {
        initContent(content, 0);
    }

    public void initContent(String content, int type) {
        initContent(content, type, false);
    }

    /**
     * type is later passed to the parent fragment's clearSure or selectSure when the sure button
     * is pressed.
     */
    public void initContent(String content, int type, boolean mOutSide) {
        this.content = content;
        this.type = type;
        this.mOutSide = mOutSide;
    }

    /**
     * Seconds left before an automatic confirm. The value 0 means no countdown.
     */
    int mCountdown = 0;

    @Override
    public void initCreat() {
        if (this.mOutSide)
            this.getDialog().setCanceledOnTouchOutside(false);
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // The two backgrounds keep the button's corner shape matched to whether it stands alone or
        // sits beside cancel.
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        } else {
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
        }
        // Schedules the first tick one second out. The label set just below shows until then, when
        // the handler replaces it.
        if (mCountdown > 0) {
            h.sendEmptyMessageDelayed(0, 1000);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }
    }

    // Counts the sure button down once per second and confirms when it runs out
    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // For a countdown of 3, the ticks at 1 s and 2 s show sure(2) and sure(1). The tick at
            // 3 s finds 1 and confirms. The label always uses the sure string resource, replacing
            // any custom text.
            if (mCountdown > 1) {
                sureCancleDialogLayoutSure.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.sure) + "(" + (--mCountdown) + ")");
                h.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            // Confirms exactly as a tap would, which runs the parent callback and dismisses the
            // dialog.
            onSingleClick(sureCancleDialogLayoutSure);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the one-shot options and drops any pending tick, so the handler never touches
        // views after they are gone. Callers reusing an instance must set hideCanle and
        // setCountdown again.
        hideCancle = false;
        mCountdown = 0;
        h.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mOutSide)
            return true;
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure_cancle_dialog_layout_cancle:
                // Cancel notifies the activity only when the dialog has no parent fragment. With a
                // parent fragment, cancel just dismisses.
                if (getParentFragment() == null) {
                    if (mActivity instanceof WelcomeActivity) {
                        ((WelcomeActivity) mActivity).select();
                    } else if (mActivity instanceof MainAcitivty) {
                        ((MainAcitivty) mActivity).select();
                    }
                }
                break;
            case R.id.sure_cancle_dialog_layout_sure:
                // The first matching parent type wins. The activity fallback is reached only when
                // the parent is none of the listed fragments, including when there is no parent at
                // all.
                Fragment mParentFragment = getParentFragment();
                if (mParentFragment instanceof CacheClearFragment) {
                    ((CacheClearFragment) mParentFragment).clearSure(type);
                } else if (mParentFragment instanceof PersonalCenterFragment) {
                    ((PersonalCenterFragment) mParentFragment).selectSure(type);
                } else if (mParentFragment instanceof UserInfomationFragment) {
                    ((UserInfomationFragment) mParentFragment).selectSure(type);
                } else if (mParentFragment instanceof AddDeviceForSetWifiInfomationFragment) {
                    // Opens the system location settings through the host activity with request
                    // code 0, so any result returns to the activity, not to this dialog.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                } else if (mParentFragment instanceof AddWifiConnectionFragment) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                } else if (mParentFragment instanceof PtzControlFragment) {
                    ((PtzControlFragment) mParentFragment).selectSure(type);
                } else if (mParentFragment instanceof DetectionToolFragment) {

                } else if (mActivity instanceof WelcomeActivity) {
                    ((WelcomeActivity) mActivity).select();
                } else if (mActivity instanceof MainAcitivty) {
                    ((MainAcitivty) mActivity).select();
                }

                break;
        }
        // Every click path, and the countdown's automatic confirm, ends by closing the dialog,
        // even after the host's state is saved.
        dismissAllowingStateLoss();
    }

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

    /**
     * Must be called before the dialog shows, because initCreat reads the flag only once.
     */
    public void hideCanle() {
        this.hideCancle = true;
    }

    /**
     * Must be set before the dialog shows. Any positive value starts the countdown in initCreat.
     */
    public void setCountdown(int mCountdown) {
        this.mCountdown = mCountdown;
    }
}
