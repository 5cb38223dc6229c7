/*
 * Lists the user's devices as tappable rows, each tagged with its bean, and also accepts a device
 * chosen by QR scan; both paths end in detect. detect resets the result text to the device name
 * and starts four independent checks. Three report through library callbacks, and the telnet check
 * blocks, so it runs on its own thread. Every result goes through show, which posts to the UI
 * thread, so lines appear in the order the checks finish, not the order they start. resultView is
 * the shared output; onDestroyView sets it to null, and later results are then dropped.
 */
package com.prirorio.smartcam.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectResult;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetDetectResult;
import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectResult;
import com.aliyun.aiot.lv.netdetect.task.MtuDetectTask;
import com.aliyun.aiot.lv.netdetect.task.OmpDetectTask;
import com.aliyun.aiot.lv.netdetect.task.TaskCallback;
import com.aliyun.aiot.lv.netdetect.task.TelnetDetectTask;
import com.aliyun.aiot.lv.netdetect.task.TmpDetectTask;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.List;
import java.util.Map;

/**
 * Network detection of a device: picked from the device list or by scanning its QR code
 * (request 11005, delivered by MainAcitivty to handleMessage). It runs the thing-model (TMP) and
 * live-stream (OMP) checks of the device and the reachability (telnet) and MTU checks of the
 * server host, and lists each result.
 */
public class DetectionToolFragment extends BaseFragment {

    /**
     * Used both as the activity request code and as msg.what when the scan result comes back to
     * handleMessage.
     */
    private static final int SCAN_REQUEST_CODE = 11005;
    // The server host is checked on the https port; the connect timeout is in milliseconds.
    private static final int SERVER_PORT = 443;
    private static final int TELNET_TIMEOUT = 5000;

    private TextView scanView;
    private LinearLayout deviceLayout;
    private TextView resultView;

    @Override
    public int getLayoutId() {
        return R.layout.detection_tool_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.detection_tool_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.network_detection), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        scanView = view.findViewById(R.id.detection_tool_scan);
        deviceLayout = view.findViewById(R.id.detection_tool_devices);
        resultView = view.findViewById(R.id.detection_tool_result);
        return view;
    }

    @Override
    public void initCreat() {
        scanView.setOnClickListener(this);
        // A null list leaves the device area empty, and findDevice, which searches the same list,
        // then matches no scanned device either.
        List<DeviceInfoBean> devices = DeviceListController.getInstance().getDeviceList();
        if (devices != null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            for (DeviceInfoBean device : devices) {
                // Inflating with the parent but without attaching gives the row the container's
                // layout params; the item layout's root must be a TextView for this cast.
                TextView row = (TextView) inflater.inflate(R.layout.detection_tool_device_item, deviceLayout, false);
                row.setText(deviceName(device));
                // The tag is how onSingleClick tells device rows from the scan button.
                row.setTag(device);
                row.setOnClickListener(this);
                deviceLayout.addView(row);
            }
        }
    }

    private static String deviceName(DeviceInfoBean device) {
        // The nickname wins unless it is null or empty.
        return TextUtils.isEmpty(device.getDeviceNickName()) ? device.getDeviceName() : device.getDeviceNickName();
    }

    @Override
    public void onSingleClick(View v) {
        if (v == scanView) {
            // The cast requires the host activity to be MainAcitivty; when checkAppPermission
            // returns false, nothing is started here.
            if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(mActivity, ScanCodeActivity.class);
                intent.putExtra("requestCode", SCAN_REQUEST_CODE);
                // Started on the activity, so the result is received there rather than in this
                // fragment.
                mActivity.startActivityForResult(intent, SCAN_REQUEST_CODE);
            }
        } else if (v.getTag() instanceof DeviceInfoBean) {
            detect((DeviceInfoBean) v.getTag());
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == SCAN_REQUEST_CODE && msg.obj instanceof Intent) {
            Bundle extras = ((Intent) msg.obj).getExtras();
            // Missing extras or missing scan text give null, which findDevice turns into the error
            // toast.
            String result = extras == null ? null : extras.getString("QRScanResult");
            DeviceInfoBean device = findDevice(result);
            if (device == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
            } else {
                detect(device);
            }
        }
        // The message is never reported as consumed.
        return false;
    }

    // The device of the user whose name the scanned device QR code carries.
    private DeviceInfoBean findDevice(String qrResult) {
        if (TextUtils.isEmpty(qrResult)) {
            return null;
        }
        // The QR type is detected first and then used to parse the content; no content or no
        // device name means no match.
        Map<String, String> content = DeviceQrUtil2.parseQRContent(qrResult, DeviceQrUtil2.parseQRtype(qrResult));
        String deviceName = content == null ? null : content.get(DeviceQrUtil2.DEVICENAME);
        List<DeviceInfoBean> devices = DeviceListController.getInstance().getDeviceList();
        if (TextUtils.isEmpty(deviceName) || devices == null) {
            return null;
        }
        for (DeviceInfoBean device : devices) {
            // Matched by the device name, not the nickname; the first equal entry wins.
            if (deviceName.equals(device.getDeviceName())) {
                return device;
            }
        }
        return null;
    }

    private void detect(DeviceInfoBean device) {
        // Replaces earlier output, so each run starts with the device name as its first line.
        resultView.setText(deviceName(device));
        TmpDetectParams tmpParams = new TmpDetectParams();
        // The device id serves as the iotId here and as the stream id of the live check.
        tmpParams.setIotId(device.getDeviceId());
        new TmpDetectTask().detect(tmpParams, new TaskCallback<TmpDetectResult>() {
            @Override
            public void onResult(TmpDetectResult result) {
                // nonNull keeps a missing message from printing as null.
                show(mActivity.getString(R.string.detection_tool_tmp_result, result.isSuccess(), result.getCode(), result.getCostTime(), nonNull(result.getMessage())));
            }
        });
        OmpDetectParams ompParams = new OmpDetectParams();
        ompParams.setStreamId(device.getDeviceId());
        new OmpDetectTask().detect(ompParams, new TaskCallback<OmpDetectResult>() {
            @Override
            public void onResult(OmpDetectResult result) {
                show(mActivity.getString(R.string.detection_tool_omp_result, result.isSuccess(), result.getCode(), result.getCostTime(), nonNull(result.getMessage())));
            }
        });
        // One server host is used for both the MTU and the telnet check.
        final String host = StringConstantResource.HTTP_H5_URL;
        MtuDetectParams mtuParams = new MtuDetectParams();
        mtuParams.setDest(host);
        new MtuDetectTask().detect(mtuParams, new TaskCallback<MtuDetectResult>() {
            @Override
            public void onResult(MtuDetectResult result) {
                show(mActivity.getString(R.string.detection_tool_mtu_result, host, result.getMtu()));
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                TelnetDetectParams telnetParams = new TelnetDetectParams();
                telnetParams.setHost(host);
                telnetParams.setPort(SERVER_PORT);
                telnetParams.setTimeout(TELNET_TIMEOUT);
                // This detect returns its result directly, which is why it sits on a worker
                // thread.
                TelnetDetectResult result = new TelnetDetectTask().detect(telnetParams);
                show(mActivity.getString(R.string.detection_tool_telnet_result, host, SERVER_PORT, result.isAvailable()));
            }
        }).start();
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    // Results can arrive on any thread; each one is added as a line.
    private void show(final String line) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null after onDestroyView, so a result that arrives after that is discarded.
                if (resultView != null) {
                    resultView.append("\n" + line);
                }
            }
        });
    }

    @Override
    public void leftClick() {
        // Back is pressed only when flagLeftClick returns false; super.leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        // Clearing the views lets show drop results that arrive after the view is gone.
        scanView = null;
        deviceLayout = null;
        resultView = null;
        super.onDestroyView();
    }
}
