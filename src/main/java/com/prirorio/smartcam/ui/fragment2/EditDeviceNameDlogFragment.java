/*
 * Shows a rename dialog for a single device. The caller configures it through a setInit overload
 * with a title, the device, an optional size, two visibility flags, the back-press result and a
 * bus tag. init binds the current name into an editable field and, 200 ms later, moves the caret
 * to the end of the text and requests the soft keyboard. Cancel and confirm are reported by
 * sending code 65708 on the LiveDataBus to the receiver named by tag. A confirm is sent only after
 * checkDeviceNewName compares the name with the old name, the emptiness rule, a 60-character limit
 * and the display names in DeviceListController's device map.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.EditDeviceNameDlogLayoutBinding;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.Map;

public class EditDeviceNameDlogFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {
    public static String TAG = "EditDeviceNameDlogFragment";
    String title = "";
    /**
     * Both visibility flags are bound to the layout in init and are set through setInit.
     */
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    /**
     * Device being renamed. When it is null, the field starts empty and confirm does nothing.
     */
    DeviceInfoBean context;
    private ObservableField<String> contextName;
    /**
     * This value is returned unchanged from onBackPressed.
     */
    private boolean outSide = true;//外部是否可点击
    /**
     * Runs the delayed focus step; onDestroyView clears its callbacks so the runnable cannot touch
     * a destroyed binding.
     */
    Handler h = new Handler();
    /**
     * Name of the bus receiver that gets the 65708 result messages.
     */
    String tag = "";//区分调用来源
    /**
     * Optional dialog width and height, read as ints[0] and ints[1] by resetView.
     */
    public int[] ints;

    private int type = -1;

    public static EditDeviceNameDlogFragment getInstance() {
        return new EditDeviceNameDlogFragment();
    }

    /**
     * Returns an empty string when the name is accepted, and otherwise the localized error text to
     * show.
     */
    private String checkDeviceNewName(String newName) {
        boolean isLook = false;//名字是否重名
        for (Map.Entry<String, DeviceInfoBean> oDevice : DeviceListController.getInstance().getDeviceMap().entrySet()) {
            // Entries whose getDeviceId4group is "group" are skipped. Every other device is
            // compared by its nickname, falling back to its device name.
            if (!TextUtils.isEmpty(oDevice.getValue().getDeviceId4group()) &&
                    oDevice.getValue().getDeviceId4group().equals("group")) {
                continue;
            }
            String name = oDevice.getValue().getDeviceNickName();
            if (TextUtils.isEmpty(name)) {
                name = oDevice.getValue().getDeviceName();
            }
            if (!TextUtils.isEmpty(name) && name.equals(newName)) {
                isLook = true;
                break;
            }
        }

        String oldName = context.deviceNickName;
        if (TextUtils.isEmpty(oldName)) {
            oldName = context.deviceName;
        }
        // The checks run in order: same as old, then empty, then in-use, with the length limit
        // applied only to unused names. For an old name "Cam", entering "Cam" gives the same-name
        // error. A name shown by another device gives the exists error. An unused 61-character
        // name gives the length error.
        if (oldName.equals(newName)) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(newName)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (oldName.equals(newName) || !isLook) {
            if (newName.length() > 60) {
                return mActivity.getResources().getString(R.string.device_name_length_error);
            }
            return "";
        } else {
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        }
    }

    private void resetView() {
        // The size is applied only when both values are nonzero; otherwise the layout keeps its
        // own dimensions.
        if (ints != null && ints[0] != 0 && ints[1] != 0) {
            ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams.width = ints[0];
            layoutParams.height = ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        if (context == null) {
            contextName = new ObservableField<>("");
        } else {
            // The field starts with the nickname, or with the device name when the nickname is
            // empty.
            contextName = new ObservableField<>(TextUtils.isEmpty(context.getDeviceNickName())?context.getDeviceName():context.getDeviceNickName());
        }
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);

        // After 200 ms the caret is placed after the last character and the keyboard is requested.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onDestroyView() {
        h.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                contextName.set("");
                break;
            case R.id.text_left:
                // Cancel sends 65708 with arg1 1 and no object.
                LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, 65708, 1, 0));
                break;
            case R.id.text_right:
                if (context != null) {
                    // An error message shows a toast and keeps the dialog open, without sending
                    // anything.
                    String msg = checkDeviceNewName(contextName.get());
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.getToastUtils().showToast(mActivity, msg);
                        return;
                    }
                    // The result bean carries only the device id and the new nickname, sent with
                    // arg1 0.
                    DeviceInfoBean bean = new DeviceInfoBean();
                    bean.setDeviceNickName(contextName.get());
                    bean.setDeviceId(context.deviceId);
                    LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, 65708, 0, 0, bean));
                }
                break;
        }
    }

    /**
     * Both overloads must be called before init, which reads the title, device and size. They
     * differ only in also setting type.
     */
    public void setInit(String title, DeviceInfoBean context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, String tag) {
        this.title = title;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.tag = tag;
    }

    public void setInit(String title, DeviceInfoBean context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, int type, String tag) {
        this.title = title;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.type = type;
        this.tag = tag;
    }

    /**
     * Focus is enabled and requested before showSoftInput, which acts on the focused view.
     */
    private void showInputTips(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }
}
