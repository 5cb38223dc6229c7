/*
 * Lists a device's disks and formats the one the user picks. A list handed in through setDiskInfo
 * is shown as it is; otherwise init reads the list once the view is attached. Camera and NVR
 * replies come back as different bean types, and handleMessage converts both to one row type for
 * showDisks. Each row asks for confirmation before it formats that disk. Every format reply,
 * whether it succeeded or failed, is followed by a fresh read, so the list always comes from the
 * device after a format.
 */
package com.i8h.ipconnection.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hDiskFormatLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Disks of a LAN device (frmGetHDInfo, read with 20779 for a camera and 20780 for an NVR unless
 * the caller already has the list) with their capacity and free space; tapping a disk formats it
 * after confirmation (frmHDFormat, 20781 / 20782), then the list is read again.
 */
public class I8HDiskInfoManageFragment extends BaseFragment<I8hDiskFormatLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HDiskInfoManageFragment";

    /**
     * Its device type selects the camera or NVR request codes, and its operator handle goes into
     * every request; it must be set before init.
     */
    private I8HDeviceInfo deviceInfoBean;
    /**
     * Optional list from the caller. When it is non-null, init shows it and sends no read.
     */
    private List<DiskParam.DataBean.HDInfoListBean> diskInfo;

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> diskInfo) {
        this.diskInfo = diskInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_disk_format_layout;
    }

    private boolean isNvr() {
        return deviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(getString(R.string.device_info_hd), this);
        if (diskInfo != null) {
            showDisks(diskInfo);
        } else {
            // Read once this page is in place: its load dialog can't open while the page is being added.
            getViewDataBinding().getRoot().post(new Runnable() {
                @Override
                public void run() {
                    read();
                }
            });
        }
    }

    private void send(int what, String url, int type, JSONObject data) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            // "Ch" and the bean channel are always 1; disks belong to the device, not to a
            // channel.
            request.put("Ch", 1);
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfoBean.getOperator());
        bean.setChannel(1);
        bean.setUrl(url);
        bean.setContext(request.toString());
        // Tells IpConnectionActivity that request what is starting; handleMessage answers with
        // 65593.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private void read() {
        send(isNvr() ? 20780 : 20779, "frmGetHDInfo", 0, new JSONObject());
    }

    private void format(int hdNo) {
        JSONObject data = new JSONObject();
        try {
            // The list holds only the one disk number, for example [2] for disk 2.
            data.put("FormatList", new JSONArray().put(hdNo));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        send(isNvr() ? 20782 : 20781, "frmHDFormat", 1, data);
    }

    private void showDisks(List<DiskParam.DataBean.HDInfoListBean> disks) {
        LinearLayout column = getViewDataBinding().diskList;
        // Clears the old rows so a re-read replaces the list rather than adding to it.
        column.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (final DiskParam.DataBean.HDInfoListBean disk : disks) {
            View row = inflater.inflate(R.layout.i8h_disk_item_layout, column, false);
            ((TextView) row.findViewById(R.id.disk_no_tv)).setText(String.valueOf(disk.getHDNo()));
            ((TextView) row.findViewById(R.id.disk_capacity_tv)).setText(String.valueOf(disk.getCapacity()));
            ((TextView) row.findViewById(R.id.disk_free_tv)).setText(String.valueOf(disk.getFreeSpace()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mActivity)
                            .setMessage(R.string.whether_disk_needs_formatted)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button formats the disk; Cancel just
                                    // closes the dialog.
                                    format(disk.getHDNo());
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            });
            column.addView(row);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        switch (msg.what) {
            case 20779:
            case 20780: {
                Object result = ((I8HSettingsRequestBean) msg.obj).getResultData();
                // On a failed or empty reply the toast is shown and the rows already on screen
                // stay.
                if (msg.arg1 != 0 || result == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_disk_information));
                    break;
                }
                List<DiskParam.DataBean.HDInfoListBean> disks = new ArrayList<>();
                // A result of another type, or a null list, leaves disks empty, and showDisks then
                // clears the screen.
                if (result instanceof DiskParam.DataBean && ((DiskParam.DataBean) result).getHDInfoList() != null) {
                    disks.addAll(((DiskParam.DataBean) result).getHDInfoList());
                } else if (result instanceof Disk4NVRParam.DataBean && ((Disk4NVRParam.DataBean) result).getHDInfoList() != null) {
                    for (Disk4NVRParam.DataBean.HDInfoListBean nvrDisk : ((Disk4NVRParam.DataBean) result).getHDInfoList()) {
                        // NVR entries are copied field by field into the camera row type; only the
                        // number, capacity and free space carry over.
                        DiskParam.DataBean.HDInfoListBean disk = new DiskParam.DataBean.HDInfoListBean();
                        disk.setHDNo(nvrDisk.getHDNo());
                        disk.setCapacity(nvrDisk.getCapacity());
                        disk.setFreeSpace(nvrDisk.getFreeSpace());
                        disks.add(disk);
                    }
                }
                showDisks(disks);
                break;
            }
            case 20781:
            case 20782:
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.string_dev_diskformat5 : R.string.string_dev_diskformat6));
                // Reads again after both success and failure, so the rows show what the device
                // reports now.
                read();
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back button is handled here; disk rows have their own listeners.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Unregisters from TAG so replies that arrive after the view is destroyed are no longer
        // sent here.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
