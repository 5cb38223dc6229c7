/*
 * Shows the disks of one device, lets the device owner pick one to format, and follows the format
 * until the device is rebooted and the app returns to the device list. Each device request is a
 * JSON string built here and sent through the presenter with a command name and the string length.
 * Replies come back as Message objects to handleMessage, which fills the list, opens the progress
 * screen or schedules the next progress poll. Device type 1 uses the single-card requests, and any
 * other type uses the NVR requests, whose disk entries are converted to the card bean so one
 * adapter and one click handler serve both. The device bean must be set before initCreat runs, and
 * a format starts only from the confirm dialog that a row click opens.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DiskInfomationAdapter;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskFormat4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatBean;
import com.prirorio.smartcam.bean.DiskFormatProgress4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatProgressBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.presenter.DiskInfomationPersenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BasePresenterFragment;
import com.prirorio.smartcam.ui.fragment2.ContextDlogFragment2;
import com.prirorio.smartcam.ui.fragment2.ContextScrollDlogFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the confirm listener for the scrolling dialog, through selectTrue, and as the listener
 * for the retry dialog, through retrieveData.
 */
public class DiskInfomationFragment extends BasePresenterFragment<DiskInfomationPersenter> implements ContextScrollDlogFragment.Click, RetrieveDlogFragment.RetrieveData {
    public static final String TAG = "DiskInfomationFragment";
    @BindView(R.id.hd_back)
    ImageView mBackImageView;

    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;
    @BindView(R.id.hd_view)
    LinearLayout mDiskView;
    @BindView(R.id.hd_lv)
    ListView mListView;
    @BindView(R.id.disk_ok)
    Button mOKView;
    @BindView(R.id.disk_status)
    TextView mStatusView;
    /**
     * Must be set through setDeviceInfoBean before initCreat, because initCreat and every request
     * builder read the device id and type from it without a null check.
     */
    private DeviceInfoBean deviceInfoBean = null;
    /**
     * Kept across clicks so one dialog instance is reused rather than a new one being created on
     * each tap.
     */
    private ContextScrollDlogFragment instance;
    /**
     * Counts consecutive failed progress replies. It is reset on entry and on each successful
     * reply.
     */
    int failcount = 0;
    /**
     * The disk number, disk id and disk type of the row last chosen for formatting. selectTrue
     * sends these values, not the values of whatever row is current later on.
     */
    int mHDNO = 0;
    private int mDiskId = 0;
    int mHDType = 0;
    /**
     * Stays at 1 until initCreat reads the real device type. It decides whether each request and
     * each poll uses the card path (1) or the NVR path (anything else).
     */
    int mDevType = 1;
    /**
     * While this is true, onSingleClick ignores every click. The flag is cleared on resume and
     * whenever a format ends or fails.
     */
    boolean mClickEnable = false;
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;
    /**
     * Each delayed empty message posted by UpdateStatus runs exactly one progress query, and the
     * query type is chosen by mDevType at the moment the message runs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDevType == 1) {
                getDiskProgress();
            } else {
                getDiskNVRProgress();
            }
        }
    };
    private DiskInfomationAdapter.ButtonInterface click = new DiskInfomationAdapter.ButtonInterface() {
        @Override
        public void onclick(View view, int position, int type) {
            // Only button type 7 from the adapter is handled here. Any other type is ignored.
            if (type == 7) {
                // Only a device with owned == 1 may be formatted. Any other user gets a toast
                // instead of the dialog.
                if (getDeviceInfoBean().getOwned() == 1) {
                    // The chosen row is remembered so that selectTrue can check its capacity after
                    // the user confirms.
                    formatBean = mDiskParamList.get(position);
                    mHDNO = mDiskParamList.get(position).getHDNo();
                    mDiskId = mDiskParamList.get(position).getDiskId();
                    mHDType = mDiskParamList.get(position).getHDType();
                    String s;
                    String s1;
                    if (mDevType == 1) {
                        // The card prompt shows the raw disk number, but the NVR prompt adds one.
                        // For example, mHDNO 0 appears as "(0)" for a card and as "(1)" for an NVR
                        // disk.
                        s = mActivity.getResources().getString(R.string.do_you_need_format_sd_card) + "(" + mHDNO + ")";
                        s1 = s + "\n" + mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                    } else {
                        s = mActivity.getResources().getString(R.string.whether_disk_needs_formatted) + "(" + (mHDNO + 1) + ")";
                        s1 = s + "\n" + mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);
                    }
                    // 提示的第二行用小字号红色显示
                    SpannableString ss1 = SpanUtil.getSpannableStringSize(s1, s.length(), s1.length(), R.dimen.font_size_12);
                    ss1 = SpanUtil.getSpannableStringColor(ss1, s.length(), s1.length(), R.color.red_base);
                    CreatDialog(ss1);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.you_not_device_manager));
                }
            }
        }
    };
    private DiskParam.DataBean.HDInfoListBean formatBean;

    /**
     * Opens the confirm dialog in the R.id.fl container. The dialog is added only when it is not
     * already attached, so repeated taps do not stack copies, and it is given this fragment as its
     * listener so the confirm button calls selectTrue.
     */
    private void CreatDialog(SpannableString sp) {
        if (instance == null) {
            instance = ContextScrollDlogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] dimen = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            boolean isOneBtn = true;
            boolean mCancleable = true;
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), sp, dimen, isOneBtn, mCancleable, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
        }
    }

    /**
     * 返回设备列表页面
     */
    private void callBackDeviceList() {
        ((MainAcitivty) mActivity).removeListNoBaseFragment();
    }

    /**
     * Opens the format-progress screen for this device and the disk number that was just chosen.
     * It is called once the device accepts the format request.
     */
    private void creatFormatProgress() {
        ((MainAcitivty) mActivity).creatDiskInfoFormatFragment(deviceInfoBean, mHDNO);
    }

    /**
     * 创建数据获取失败对话框
     */
    private void creatRetrieveDataDialogFragment() {
        // The dialog reports the user's choice back through retrieveData, with true for retry and
        // false for leaving.
        RetrieveDlogFragment mRetrieveDlogFragment = RetrieveDlogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_disk_information), this);
        mRetrieveDlogFragment.show(getChildFragmentManager(), "RetrieveDlogFragment");
    }

    /**
     * Schedules one progress poll a second from now. The poll reply calls this again until the
     * progress reaches 100 or the failures run out, so polls are chained one at a time.
     */
    public void UpdateStatus() {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public DiskInfomationPersenter creatPersenter() {
        return new DiskInfomationPersenter();
    }

    /**
     * Sends the reboot command. It runs after a format reports 100 percent progress, just before
     * the app leaves this screen.
     */
    public void deviceReboot() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            // The string length is passed along with the JSON itself. Every request in this class
            // follows the same pattern.
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", json, json.length());
        }
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void getDiskInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }

    /**
     * Sends the same disk query command as getDiskInfo, but through a different presenter method.
     */
    public void getDiskInfoForUpdata() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }

    /**
     * Unlike the other queries, the NVR disk query sends an empty Gson JsonObject as its Data.
     */
    public void getDiskNVRInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            // Gson serializes the empty JsonObject as {}.
            map.put("Data", new JsonObject());
            String json = gson.toJson(map);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }

    public void getDiskNVRProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            mPersenter.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", json, json.length());
        }
    }

    public void getDiskProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String json = gson.toJson(map);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", json, json.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.disk_infomation_layout;
    }

    /**
     * Every branch returns false. Each case reads msg.arg1 as a result code, where 0 means
     * success, or as a dialog key, and reads msg.obj as the parsed reply bean.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592: // 显示加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593: // 关闭加载框
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 66304: // 获取硬盘信息结果
                // A null reply object means the query failed, and the retry dialog is shown. A
                // reply with no disk list does nothing.
                if (msg.obj != null) {
                    DiskParam mDiskResultBean = (DiskParam) msg.obj;
                    if (mDiskResultBean != null && mDiskResultBean.getData() != null && mDiskResultBean.getData() != null && mDiskResultBean.getData().getHDInfoList() != null) {
                        List<DiskParam.DataBean.HDInfoListBean> hdInfoList = mDiskResultBean.getData().getHDInfoList();
                        // An empty disk list returns early, so the previous list and adapter stay
                        // on screen and clicks are not enabled.
                        if (hdInfoList.size() == 0) {
                            return false;
                        }
                        // The reply entries are copied into a new list, and the list view is
                        // rebuilt. Only after that are clicks marked as responsive.
                        mDiskParamList = new ArrayList<>();
                        for (int j = 0; j < hdInfoList.size(); j++) {
                            mDiskParamList.add(hdInfoList.get(j));
                        }
                        setView();
                        setClickRepson(true);
                    }
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 66305: // 格式化结果
                // When the device accepts the format, the progress screen opens. A rejection only
                // shows the failure toast and does not open the retry dialog.
                if (msg.arg1 == 0) {
                    creatFormatProgress();
                } else {
                    mClickEnable = false;
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                }
                break;
            case 66306: // 格式化进度
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        DiskFormatProgressBean personResultBean = (DiskFormatProgressBean) msg.obj;
                        if (personResultBean != null) {
                            if (personResultBean.getData() != null && personResultBean.getData() != null && personResultBean.getData().getProgressList() != null) {
                                List<DiskFormatProgressBean.DataBean.ProgressListBean> progressList = personResultBean.getData().getProgressList();
                                failcount = 0;
                                for (int i = 0; i < progressList.size(); i++) {
                                    // Only the entry whose DiskNo matches the chosen mHDNO is
                                    // acted on. If no entry matches, no further poll is scheduled.
                                    if (progressList.get(i).getDiskNo() == mHDNO) {
                                        int progress = progressList.get(i).getDiskProgress();
                                        // At 100 percent the status and toast show completion, and
                                        // the device is rebooted. The OK button is then re-enabled
                                        // and the app goes back to the device list.
                                        if (progress == 100) {
                                            mStatusView.setText(getString(R.string.string_dev_diskformat5));

                                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                            mClickEnable = false;
                                            deviceReboot();
                                            diskLoading.setVisibility(View.GONE);
                                            mOKView.setClickable(true);
                                            callBackDeviceList();
                                        } else {
                                            // Below 100 percent the next poll is scheduled, and
                                            // the status shows the percentage. For example, a
                                            // progress of 40 shows the progress text followed by
                                            // "40%".
                                            UpdateStatus();
                                            mStatusView.setText(getString(R.string.string_dev_diskformat4) + progress + "%");
                                        }
                                    }
                                }
                            }
                        } else {
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }
                    break;
                } else {
                    // A failed progress query is retried up to 10 more times, one second apart,
                    // before giving up; a successful progress reply resets the counter, so the
                    // limit applies to consecutive failures only.
                    if (failcount < 10) {
                        failcount++;
                        UpdateStatus();
                        break;
                    } else {
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        diskLoading.setVisibility(View.GONE);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        break;
                    }
                }
            case 66308: // 获取NVR硬盘信息结果
                if (msg.obj != null) {
                    Disk4NVRParam mDiskResultBean = (Disk4NVRParam) msg.obj;
                    // This checks the same fields as the card branch, but the list is replaced
                    // with an empty one before the size check. An empty reply therefore clears
                    // mDiskParamList while leaving the old adapter in place.
                    if (mDiskResultBean != null && mDiskResultBean.getData() != null && mDiskResultBean.getData().getHDInfoList() != null) {
                        mDiskParamList = new ArrayList<>();
                        List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoList = mDiskResultBean.getData().getHDInfoList();
                        if (hdInfoList.size() == 0) {
                            return false;
                        }
                        for (int j = 0; j < hdInfoList.size(); j++) {
                            // Each NVR entry is copied into a card bean so that setView and the
                            // row click handler work on one type. DiskType goes to HDType, and
                            // HdStatus goes to DiskStauts.
                            DiskParam.DataBean.HDInfoListBean infoList = new DiskParam.DataBean.HDInfoListBean();
                            infoList.setCapacity(hdInfoList.get(j).getCapacity());
                            infoList.setFreeSpace(hdInfoList.get(j).getFreeSpace());
                            infoList.setHDNo(hdInfoList.get(j).getHDNo());
                            infoList.setHDType(hdInfoList.get(j).getDiskType());
                            infoList.setDiskId(hdInfoList.get(j).getDiskId());
                            infoList.setDiskStauts(hdInfoList.get(j).getHdStatus());
                            mDiskParamList.add(infoList);
                        }
                        setView();
                        setClickRepson(true);
                    }
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 66309: // NVR格式化结果
                if (msg.arg1 == 0) {
                    creatFormatProgress();
                } else {
                    mClickEnable = false;
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                }
                break;
            case 66310: // NVR格式化进度
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        DiskFormatProgress4NVRBean personResultBean = (DiskFormatProgress4NVRBean) msg.obj;
                        if (personResultBean != null) {
                            if (personResultBean.getData() != null) {
                                // The NVR reply carries a single progress value for the disk
                                // currently being formatted, so no disk-number matching is done.
                                int progress = personResultBean.getData().getCurFormatDiskProgress();
                                failcount = 0;
                                if (progress == 100) {
                                    mStatusView.setText(getString(R.string.string_dev_diskformat5));

                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                    mClickEnable = false;
                                    deviceReboot();
                                    diskLoading.setVisibility(View.GONE);
                                    mOKView.setClickable(true);
                                    callBackDeviceList();
                                } else {
                                    UpdateStatus();
                                    mStatusView.setText(getString(R.string.string_dev_diskformat4) + progress + "%");
                                }
                            }
                        } else {
                            failcount = 0;
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            mOKView.setClickable(true);
                            // Making the OK button clickable and calling onSingleClick directly
                            // hides the disk panel. This works only when clicks are currently
                            // responsive, and otherwise the not-settable toast appears instead.
                            onSingleClick(mOKView);
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }
                    break;
                } else {
                    // This uses the same consecutive-failure limit as the card branch. After ten
                    // retries it also re-enables and triggers the OK button to close the panel.
                    if (failcount < 10) {
                        failcount++;
                        UpdateStatus();
                        break;
                    } else {
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        mOKView.setClickable(true);
                        onSingleClick(mOKView);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        break;
                    }
                }
        }
        return false;
    }

    @Override
    public void initCreat() {
        // The OK button stays disabled until a format finishes or fails.
        mOKView.setClickable(false);
        mOKView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // The device type is read once here. Later polls and retries use this stored value.
        mDevType = getDeviceInfoBean().getDeviceType();
        failcount = 0;
        if (mDevType == 1) {
            getDiskInfo();
        } else {
            getDiskNVRInfo();
        }
    }

    @Override
    public boolean onBackPressed() {
        // If a dialog is open in R.id.fl, back closes only that dialog and reports the event as
        // handled.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        mDiskParamList = null;
        // Pending poll messages are dropped so that a delayed progress query cannot run after the
        // views are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onResume() {
        mClickEnable = false;
        super.onResume();

    }

    @Override
    public void onSingleClick(View v) {
        // The back button is always allowed. Other views are allowed only when the base fragment
        // reports clicks as responsive, or when the view has no id. Everything else gets the
        // not-settable toast.
        if (v.getId() == R.id.hd_back || isClickRepson() || v.getId() == View.NO_ID) {
            if (mClickEnable) {
                return;
            }
            switch (v.getId()) {
                case R.id.hd_back: // 返回
                    // flagLeftClick is given the first chance to handle the back tap. The
                    // activity's back action runs only when it returns false.
                    if (!flagLeftClick()) {
                        mActivity.onBackPressed();
                    }
                    break;
                case R.id.disk_ok://确定隐藏弹框
                    mDiskView.setVisibility(View.GONE);
                    ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
                    break;
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    @Override
    public void retrieveData(boolean result) {
        if (result) {
            if (mDevType == 1) {
                getDiskInfo();
            } else {
                getDiskNVRInfo();
            }
        } else {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void selectTrue(int position) {
        if (formatBean != null) {
            if (formatBean.getCapacity() > 0) {
                if (mDevType == 1) {
                    setDiskFormat(mHDNO);
                } else {
                    setDiskNVRFormat(mDiskId, mHDType);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.disk_not_support_formatting));
            }
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * Builds a card format request whose FormatList holds the single disk number num.
     */
    public void setDiskFormat(int num) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormatBean mDiskFormatBean = new DiskFormatBean();
            DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
            List<Integer> list = new ArrayList<>();
            list.add(num);
            dataBean.setFormatList(list);
            mDiskFormatBean.setType(1);
            mDiskFormatBean.setDev(1);
            mDiskFormatBean.setCh(1);
            mDiskFormatBean.setData(dataBean);
            String json = gson.toJson(mDiskFormatBean);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", json, json.length());
        }
    }

    /**
     * Replaces the list without rebuilding the adapter. setView has to be called for the change to
     * appear.
     */
    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> info) {
        mDiskParamList = info;
    }

    /**
     * Builds an NVR format request holding one entry identified by disk id and disk type.
     * FormatNum is 1 to match that single entry, and unlike the card request, Dev is never set.
     */
    public void setDiskNVRFormat(int mDiskId, int mHDType) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormat4NVRBean diskFormatBean = new DiskFormat4NVRBean();
            DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();
            List<DiskFormat4NVRBean.DataBean.FormatListBean> list = new ArrayList<>();
            DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
            formatListBean.setDiskId(mDiskId);
            formatListBean.setDiskType(mHDType);
            list.add(formatListBean);
            dataBean.setFormatNum(1);
            dataBean.setFormatList(list);
            diskFormatBean.setType(1);
            diskFormatBean.setCh(1);
            diskFormatBean.setData(dataBean);
            String json = gson.toJson(diskFormatBean);
            mPersenter.setDiskNVRFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", json, json.length());
        }
    }

    public void setView() {
        // A null or empty list leaves the current adapter untouched.
        if (mDiskParamList != null && mDiskParamList.size() > 0) {
            // A new adapter is created on each call, and the row click listener is attached after
            // it is set on the list view.
            DiskInfomationAdapter adapter = new DiskInfomationAdapter(AApplication.getInstance(), mDiskParamList, getDeviceInfoBean().getDeviceType());
            mListView.setAdapter(adapter);
            adapter.buttonSetOnclick(click);
        }
    }
}
