/*
 * Polls the device for disk-format progress through the TransControlv2 service, choosing the IPC
 * or the NVR progress query by device type, and shows the result as a percentage. Each reply
 * arrives in CallBack, which moves to the UI thread. There it either schedules the next query one
 * second later through the handler, shows a failure, or at 100% sends a reboot command and closes
 * the pages. failCount is shared between replies: a failed reply raises it and a valid in-progress
 * reply resets it. initData must run before init, because the first query in init reads the
 * device.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DiskFormatProgress4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatProgressBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.DiskFormatLayoutBinding;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Progress of a disk format the device has accepted: the progress is polled every second until
 * 100%, then the device is rebooted and the disk pages close.
 */
public class DiskFormatFragment extends BaseFragment<DiskFormatLayoutBinding> implements HttpResultCallBack {
    // Device type of getDeviceType() that uses the IPC progress query; others use the NVR one.
    private static final int DEV_TYPE_IPC = 1;
    /**
     * With failCount starting at 0, the first ten failed replies in a row each retry after a
     * second, and the eleventh shows the failure.
     */
    private static final int MAX_FAIL = 10;

    private DeviceInfoBean deviceInfoBean;
    // Number of the disk being formatted.
    private int hdNo;
    private int failCount;

    /**
     * Each message, whatever its content, triggers one progress query; onDestroyView drops any
     * that are pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            getProgress();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.disk_format_layout;
    }

    @Override
    protected void init() {
        showProgress(0);
        failCount = 0;
        getProgress();
    }

    /**
     * type is the number of the disk being formatted.
     */
    public void initData(DeviceInfoBean deviceInfoBean, int type) {
        this.deviceInfoBean = deviceInfoBean;
        this.hdNo = type;
    }

    /**
     * The same body is sent with every command; only the code and TransUrl differ between the
     * progress query and the reboot.
     */
    private String payload() {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new AlarmMessageBean());
        return new Gson().toJson(map);
    }

    /**
     * code tags the request and comes back as msg.what in CallBack, which is how replies are told
     * apart.
     */
    private void transControl(int code, String transUrl) {
        String payload = payload();
        try {
            JSONObject object = new JSONObject();
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(code, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getProgress() {
        transControl(deviceInfoBean.getDeviceType() == DEV_TYPE_IPC ? 66306 : 66310, "frmGetHDFormatProgress");
    }

    @Override
    public void CallBack(Message msg) {
        final int what = msg.what;
        if (what == 66307) {
            // The reboot's reply: the format is already done and these pages closed.
            return;
        }
        final int result = msg.arg1;
        // Taken from the reply bundle under success_msg; it is null when the bundle holds no such
        // entry.
        final Parcelable data = ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may be gone by the time the reply arrives; the reply is then dropped.
                if (getViewDataBinding() == null) {
                    return;
                }
                if (result != 0 || data == null) {
                    if (failCount++ < MAX_FAIL) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        showFail();
                    }
                    return;
                }
                int progress = -1;
                if (what == 66306) {
                    DiskFormatProgressBean bean = (DiskFormatProgressBean) data;
                    if (bean.getData() != null && bean.getData().getProgressList() != null) {
                        List<DiskFormatProgressBean.DataBean.ProgressListBean> list = bean.getData().getProgressList();
                        for (DiskFormatProgressBean.DataBean.ProgressListBean item : list) {
                            // If several entries carry the same disk number, the last one counts.
                            // With no match, progress stays -1 and is shown as a failure.
                            if (item.getDiskNo() == hdNo) {
                                progress = item.getDiskProgress();
                            }
                        }
                    }
                } else if (what == 66310) {
                    DiskFormatProgress4NVRBean bean = (DiskFormatProgress4NVRBean) data;
                    if (bean.getData() != null) {
                        progress = bean.getData().getCurFormatDiskProgress();
                    }
                }
                // Here -1 means the reply had no usable progress, which ends polling without a
                // retry.
                if (progress < 0) {
                    showFail();
                } else if (progress == 100) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                    // The reply to this reboot, 66307, is ignored at the top of CallBack.
                    transControl(66307, "frmDeviceReboot");
                    ((MainAcitivty) mActivity).removeListNoBaseFragment();
                } else {
                    // Only failures in a row count toward MAX_FAIL, since every valid reply starts
                    // the count again.
                    failCount = 0;
                    showProgress(progress);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
    }

    private void showProgress(int progress) {
        getViewDataBinding().status.setText(mActivity.getResources().getString(R.string.string_dev_diskformat4)
                + mActivity.getResources().getString(R.string.progress_percent, progress));
    }

    private void showFail() {
        getViewDataBinding().status.setText(R.string.string_dev_diskformat6);
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), mActivity.getResources().getString(R.string.string_dev_diskformat6));
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Stops queued polls so no query is sent for a closed page; a reply already on its way is
        // caught by the binding check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
