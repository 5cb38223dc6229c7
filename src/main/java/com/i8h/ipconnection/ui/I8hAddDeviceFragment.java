/*
 * init fills the form from the given device, or from a blank I8HDeviceInfo, and puts defaults into
 * any port or user name left unset. addDevice rejects an empty IP or port, then calls loginDevice.
 * If that call returns true, a load dialog keyed 20483 stays open until handleMessage gets the
 * 20483 reply. The reply closes the dialog and reports success, a duplicate or an error code. The
 * registration made in init is removed in onDestroyView.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hAddDeviceLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Adds a LAN device by address, or logs in again to a known one (its fields come filled in).
 * The login result arrives as 20483.
 */
public class I8hAddDeviceFragment extends BaseFragment<I8hAddDeviceLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8hAddDeviceFragment";

    /**
     * Null when adding a new device; set when logging in again to a known one.
     */
    private I8HDeviceInfo device;

    public void setDevice(I8HDeviceInfo device) {
        this.device = device;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // A blank info gives a new device empty or zero fields, which then pick up the defaults
        // below.
        I8HDeviceInfo info = device == null ? new I8HDeviceInfo() : device;
        I8hAddDeviceLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(getString(R.string.add_device), this);
        binding.nameEt.setText(info.getDeviceName());
        binding.ipEt.setText(info.getIp());
        // A port of 0 counts as unset; stored port 0 shows "80", while 8080 shows "8080". The RTSP
        // port follows the same rule with "554".
        binding.portEt.setText(info.getPort() == 0 ? "80" : String.valueOf(info.getPort()));
        binding.rtspPortEt.setText(info.getRtspPort() == 0 ? "554" : String.valueOf(info.getRtspPort()));
        // A user name that is null or empty is shown as "admin".
        binding.userNameEt.setText(TextUtils.isEmpty(info.getUserName()) ? "admin" : info.getUserName());
        binding.passwordEt.setText(info.getPassWord());
        binding.add.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add:
                addDevice();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    private void addDevice() {
        I8hAddDeviceLayoutBinding binding = getViewDataBinding();
        String ipText = binding.ipEt.getText().toString().trim();
        String portText = binding.portEt.getText().toString().trim();
        if (TextUtils.isEmpty(ipText)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ip_address_no_empty));
            return;
        }
        if (TextUtils.isEmpty(portText)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.port_no_empty));
            return;
        }
        // A new device, or one without a serial, is logged in with an empty serial string.
        String serialNo = device == null || device.getSerialNo() == null ? "" : device.getSerialNo();
        // The password is passed untrimmed, so its spaces are kept, while every other field is
        // trimmed. A false return means no request is pending, so the failure toast shows at once
        // and no dialog opens.
        if (IPDirectConnectionController.getInstance().loginDevice(serialNo, ipText, portText, binding.rtspPortEt.getText().toString().trim(),
                binding.nameEt.getText().toString().trim(), binding.userNameEt.getText().toString().trim(),
                binding.passwordEt.getText().toString())) {
            ((IpConnectionActivity) mActivity).creatLoadDialog("", 20483);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.add_device_fail));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20483) {
            ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
            // On success the screen closes itself; on other replies it stays open so the fields
            // can be corrected.
            if (msg.arg1 == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.added_device_success));
                mActivity.onBackPressed();
            } else if (msg.arg2 == 2457 && msg.obj instanceof String) {
                // A camera already in the list: the reply carries the app's text for it.
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
            } else {
                // The error code in arg2 is appended to the failure text; for example arg2 5 shows
                // the text followed by "5".
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.add_device_fail) + msg.arg2);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters so that a late 20483 reply does not reach a view that is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
