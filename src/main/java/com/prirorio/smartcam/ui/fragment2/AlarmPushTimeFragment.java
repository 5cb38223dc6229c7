/*
 * Shows the allowed alarm push intervals as a single-choice list, reads the device's current
 * interval from the cloud on open and writes the one the user taps. Reads open load dialog 65659
 * and writes open 65660. CallBack closes the dialog by msg.what and uses the same number to tell a
 * read reply from a write reply. setInfo must run before the view is created, because init reads
 * the device id.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StandardTypeSelectAdapter;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.AlarmPushTimeLayoutBinding;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Least time between two alarm pushes of the device: the current interval is read from the cloud
 * and a tapped interval is written back.
 */
public class AlarmPushTimeFragment extends BaseFragment<AlarmPushTimeLayoutBinding>
        implements TitleViewForStandard.TitleClick, StandardTypeSelectAdapter.OnItemClick, HttpResultCallBack {
    /**
     * Set through setInfo; init and OnClick dereference it.
     */
    private DeviceInfoBean deviceInfoBean;
    private StandardTypeSelectAdapter adapter;
    // Intervals in seconds, in list order.
    private final List<Integer> intervals = new ArrayList<>();
    /**
     * Row labels, index-aligned with intervals, so a tapped label maps back to its interval by
     * position.
     */
    private final List<String> names = new ArrayList<>();
    // Interval being written, shown once the cloud accepts it.
    private int pendingInterval;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_time_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_push_time), this);

        intervals.clear();
        names.clear();
        // Each array entry must be a plain integer string, or parseInt throws and init fails. An
        // entry "30" becomes interval 30 and the label "30" followed by the second unit.
        for (String second : mActivity.getResources().getStringArray(R.array.message_advance_second)) {
            intervals.add(Integer.parseInt(second));
            names.add(second + mActivity.getResources().getString(R.string.second));
        }
        adapter = new StandardTypeSelectAdapter();
        adapter.setListener(this);
        adapter.setData(names);
        getViewDataBinding().rv.setAdapter(adapter);

        ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65659);
        // The dialog stays open until CallBack cancels it with the reply's what.
        DeviceListController.getInstance().getPushTime(deviceInfoBean.getDeviceId(), this);
    }

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    private void showInterval(int interval) {
        // indexOf gives -1 for an interval the array lacks, and that -1 is passed on as the
        // selection.
        adapter.setSelect(intervals.indexOf(interval));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnClick(String text) {
        // Labels are searched from the front, so with duplicate labels the first one's interval is
        // written.
        pendingInterval = intervals.get(names.indexOf(text));
        ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65660);
        DeviceListController.getInstance().setPushTime(deviceInfoBean.getDeviceId(), pendingInterval, this);
    }

    @Override
    public void CallBack(Message msg) {
        final int what = msg.what;
        final int result = msg.arg1;
        // The bundle is read on the callback's thread; only the dialog and view work is posted to
        // the UI thread.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        final AliyunIoTResponse success = data.getParcelable("success_msg");
        final AliyunIoTResponse error = data.getParcelable("error_msg");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainAcitivty) mActivity).cancleLoadDialog(what);
                // A failed read or write keeps the previous selection. The error toast uses the
                // application context, not the page.
                if (result != 0) {
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    return;
                }
                // Without a binding there is no list to update.
                if (getViewDataBinding() == null) {
                    return;
                }
                if (what == 65659) {
                    try {
                        // The reply's eventInterval is matched against intervals. A missing
                        // success message, missing data or bad JSON is caught and leaves the
                        // selection as it was.
                        showInterval(new JSONObject(success.getData()).getInt("eventInterval"));
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                } else if (what == 65660) {
                    // A write reply shows the last tapped interval, so if two taps are sent before
                    // either reply, both replies show the second one.
                    showInterval(pendingInterval);
                }
            }
        });
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
