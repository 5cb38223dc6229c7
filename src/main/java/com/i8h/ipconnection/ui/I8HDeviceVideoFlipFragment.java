/*
 * Shows the picture-flip modes a device or channel supports and sets the one the user taps. init
 * sends the read. The reply sets current and builds one row per known mode in showModes. modes and
 * marks are parallel lists: index i of each refers to the same row. showCurrent shows the check
 * mark only on the row whose mode equals current. A tap sends the new mode and moves the mark at
 * once.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hDeviceVideoFlipLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture flip of a LAN camera or NVR channel (MinorMode of frmVideoParaEx): lists the modes the
 * device supports, marks the current one and sets the tapped one. Read with 20797, set with 20798.
 */
public class I8HDeviceVideoFlipFragment extends BaseFragment<I8hDeviceVideoFlipLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HDeviceVideoFlipFragment";

    /**
     * Supplies the channel and operator; it must be set before init, which sends the first
     * request.
     */
    private I8HDeviceInfo deviceInfo;
    private final List<ImageView> marks = new ArrayList<>();
    private final List<Integer> modes = new ArrayList<>();
    /**
     * Mode shown as checked. It is -1 until the read arrives, so no mark is visible before then.
     */
    private int current = -1;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_video_flip_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(getString(R.string.video_flip), this);
        send(20797, 0, new JSONObject());
    }

    private void send(int what, int type, JSONObject data) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            // The device-level "Ch" uses 1 in place of -1, while the bean keeps the raw channel.
            // Both reading (type 0) and setting (type 1) go to frmVideoParaEx.
            request.put("Ch", deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(deviceInfo.getChannelNO());
        bean.setUrl("frmVideoParaEx");
        bean.setContext(request.toString());
        // Tells IpConnectionActivity that request what is starting; handleMessage answers with
        // 65593 for every reply.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private String modeName(int mode) {
        switch (mode) {
            case 0:
                return getString(R.string.pic_flip_none);
            case 1:
                return getString(R.string.pic_flip_horizontal);
            case 2:
                return getString(R.string.pic_flip_vertical);
            case 3:
                return getString(R.string.pic_flip_180);
            case 4:
                return getString(R.string.pic_flip_90);
            case 5:
                return getString(R.string.pic_flip_270);
            default:
                // Modes without a label return null, and showModes leaves them out.
                return null;
        }
    }

    private void showModes(List<Integer> supported) {
        LinearLayout column = getViewDataBinding().modeList;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Adds rows to the existing list without clearing it first; skipped modes are not added to
        // modes or marks, so the two lists stay aligned.
        for (final Integer mode : supported) {
            String name = modeName(mode);
            if (name == null) {
                continue;
            }
            View row = inflater.inflate(R.layout.device_set_item_layout, column, false);
            ((TextView) row.findViewById(R.id.device_set_item_layout_tv)).setText(name);
            ImageView mark = row.findViewById(R.id.device_set_item_layout_select);
            // Every mark has the same check image; only its visibility changes later.
            mark.setImageResource(R.mipmap.check_select_true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMode(mode);
                }
            });
            column.addView(row);
            modes.add(mode);
            marks.add(mark);
        }
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < modes.size(); i++) {
            // A row shows its mark only if its mode equals current, so at most one mark is
            // visible, and none if current is not among the listed modes.
            marks.get(i).setVisibility(modes.get(i) == current ? View.VISIBLE : View.GONE);
        }
    }

    private void setMode(int mode) {
        JSONObject data = new JSONObject();
        try {
            data.put("MinorMode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // current and the marks change before the request is sent. The 20798 reply only shows a
        // toast and does not move the mark back.
        current = mode;
        showCurrent();
        send(20798, 1, data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        if (msg.what == 20797) {
            Object result = ((I8HSettingsRequestBean) msg.obj).getResultData();
            if (msg.arg1 == 0 && result instanceof MinorModeBean) {
                // current is set before showModes so the first call to showCurrent marks the
                // device's mode.
                current = ((MinorModeBean) result).getMinorMode();
                showModes(((MinorModeBean) result).getSupportMinors());
            } else {
                // A failed read leaves the list empty.
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_video_rollover_information));
            }
        } else if (msg.what == 20798) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.success : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back button is handled here; mode rows have their own listeners.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
