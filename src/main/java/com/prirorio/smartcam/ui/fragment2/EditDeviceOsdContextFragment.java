/*
 * Shows an edit dialog for a text value whose length is weighed by character kind, and reports the
 * accepted text through an OsdContextBack callback. The caller configures it with setInit before
 * the view is built. init then reads those fields and binds the text, flags and click listeners,
 * and after 200 ms moves the cursor to the end and opens the soft keyboard. Confirming runs
 * checkDeviceNewName; when that returns an empty string, the type and text go to the callback and
 * the dialog closes through the activity's back handling.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.EditDeviceNameDlogLayoutBinding;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceOsdContextFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {
    public static String TAG = "EditOsdContextFragment";
    OsdContextBack back;
    /**
     * Bound to the layout in init to toggle the group and title areas; setInit changes it through
     * set, so the bound views follow.
     */
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);

    /**
     * Returned from onBackPressed; true until setInit supplies another value.
     */
    private boolean outSide = true;

    /**
     * Created in init from context, so it holds the edited text only once the view is built; the
     * EditText binding and the clear button both write to it.
     */
    private ObservableField<String> contextName;
    String context;
    /**
     * Optional dialog size in pixels, width then height, applied by resetView.
     */
    public int[] ints;
    String title = "";
    /**
     * Selects the length rule in checkDeviceNewName: 2 uses the three-per-ideograph weighting, and
     * any other value uses the two-per-ideograph one.
     */
    private int deviceType = -1;
    /**
     * Passed back unchanged as the first argument of OsdContextBack.setContext.
     */
    private int type = -1;

    public static EditDeviceOsdContextFragment getInstance() {
        return new EditDeviceOsdContextFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        contextName = new ObservableField<>(context == null ? "" : context);
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        // Delayed so the EditText is attached before focus and the keyboard are requested;
        // onDestroyView removes this task if the view goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }

    Handler handler = new Handler();

    /**
     * Must run before init, because init copies title, context and ints into the views only once.
     */
    public void setInit(String name, String context, int[] ints, boolean gropShow
            , boolean titleShow, boolean outSide, int type, int deviceType, OsdContextBack back) {
        this.title = name;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.type = type;

        this.back = back;
        this.deviceType = deviceType;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    private void resetView() {
        // Needs at least two elements with both non-zero; otherwise the layout's own size is kept.
        if (null != ints && 0 != ints[0] && 0 != ints[1]) {
            ViewGroup.LayoutParams clParams = getViewDataBinding().dialogCl.getLayoutParams();
            clParams.width = ints[0];
            clParams.height = ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(clParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // When setInit received a null context, confirm does nothing and the dialog stays
                // open.
                if (null != context) {
                    String report = checkDeviceNewName(contextName.get());
                    if (!TextUtils.isEmpty(report)) {
                        ToastUtils.getToastUtils().showToast(mActivity, report);
                        return;
                    }
                    if (null != back) {
                        back.setContext(type, contextName.get());
                    }
                    mActivity.onBackPressed();
                }
                break;
            case R.id.clear:
                // Writing the observable also empties the bound EditText.
                contextName.set("");
                break;
        }
    }

    /**
     * Returns an error message, or an empty string when the text fits. Ideographs counted by
     * getChina weigh 2 each and other characters 1, with a limit of 30; for deviceType 2
     * ideographs weigh 3 and the limit is 31. Example: ten ideographs plus one letter give 21 and
     * 31, so both rules pass; eleven ideographs give 33 and fail the second rule.
     */
    private String checkDeviceNewName(String deviceNewName) {
        int china = getChina(deviceNewName);
        // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane adds 2
        // here.
        int english = deviceNewName.length() - china;
        int limitCount = 30;
        if (deviceType != 2) {
            limitCount = 30;
            if (english + china * 2 > limitCount) {
                return mActivity.getResources().getString(R.string.please_limit_to_30_characters);
            }
        } else {
            limitCount = 31;
            if (english + china * 3 > limitCount) {
                // Reuses the 30-character message and swaps its number for 31.
                return mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30", "31");
            }
        }
        return "";
    }

    /**
     * Counts matches of one character each in the range U+4E00 to U+9FA5; every other character is
     * left to the caller's length arithmetic.
     */
    int getChina(String string) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        int count = 0;

        while (m.find()) {
            count++;
        }
        return count;
    }

    public interface OsdContextBack {
        void setContext(int type, String context);
    }

    private void showInputTips(EditText etSearch) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // 获取焦点后弹出软键盘
        InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSearch, 0);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending focus task so it cannot touch the binding after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }
}
