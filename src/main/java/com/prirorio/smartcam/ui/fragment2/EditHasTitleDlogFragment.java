/*
 * Shows an edit dialog for a titled text value and returns the entered text, tagged with typeFrom,
 * to a StandardTypeSelectFragment.SelectResult callback. setInit stores the title, text, size and
 * typeFrom and must run before init, which binds them to the shared edit-dialog layout and opens
 * the keyboard after 200 ms. On confirm, three typeFrom values require a whole number from 10 to
 * 3600 and show a toast otherwise. Any other value is passed on unchecked, and the dialog then
 * closes through the activity's back handling.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.EditDeviceNameDlogLayoutBinding;
import com.prirorio.smartcam.util.ToastUtils;

public class EditHasTitleDlogFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {

    public static String TAG = "EditDeviceNameDlogFragment";
    /**
     * Receives typeFrom, -1 and the text on confirm; while null, confirm only closes the dialog.
     */
    StandardTypeSelectFragment.SelectResult back = null;
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    private boolean outSide = true;

    /**
     * Created in setInit, which init relies on having run first.
     */
    private ObservableField<String> contextName;
    public int[] ints;
    String title = "";
    /**
     * Decides whether the numeric range check runs, and is echoed back to the callback.
     */
    int typeFrom = 0;

    public static EditHasTitleDlogFragment getInstance() {
        return new EditHasTitleDlogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        // Clears the layout's hint for this dialog.
        getViewDataBinding().context.setHint("");
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        // Delayed so the EditText is attached before the cursor is moved and the keyboard opened.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }

    Handler handler = new Handler();

    public void setInit(String name, String context, int[] ints
            , int typeFrom, StandardTypeSelectFragment.SelectResult back) {
        this.title = name;
        // Reuses the existing field when the fragment is configured again, so a view already bound
        // to it shows the new text.
        if (null == contextName) {
            contextName = new ObservableField<>(context);
        } else {
            contextName.set(context);
        }
        setInts(ints);
        // The group, title and back flags are always reset to true here rather than taken from the
        // caller.
        this.gropShow.set(true);
        this.titleShow.set(true);
        this.outSide = true;
        this.typeFrom = typeFrom;

        this.back = back;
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
                // interval types are limited to 10..3600 seconds
                if (typeFrom == 20639 || typeFrom == 20736
                        || typeFrom == 20737) {
                    try {
                        // Example: "5" and "4000" fail the range, "abc" or an empty string throw
                        // NumberFormatException and reach the catch, and "60" passes.
                        int sencond = Integer.parseInt(contextName.get());
                        if (sencond < 10 || sencond > 3600) {
                            ToastUtils.getToastUtils().showToast(mActivity
                                    , mActivity.getResources().getString(R.string.please_enter_words_between_10_3600));
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(mActivity
                                , mActivity.getResources().getString(R.string.please_enter_words_between_10_3600));
                        return;
                    }
                }
                if (null != back) {
                    // The type argument is always -1 from this dialog.
                    back.typeSelectResult(typeFrom, -1, contextName.get());
                }
                mActivity.onBackPressed();
                break;
            case R.id.clear:
                contextName.set("");
                break;
        }
    }

    public interface SelectResult {
        void typeSelectResult(int typeFrom, int type, String content);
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
        // Cancels the delayed focus task before the binding goes away.
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }
}
