/*
 * Lets the user pick a start and stop time on one day, converts that span to GMT and asks the view
 * model to download the recording into a local file. Results come back through the bus callback
 * handleMessage. A successful start moves the fragment to in-progress and starts two main-looper
 * timers: one that advances a simulated percentage and one that polls for real progress every
 * delayMillis. When real progress reaches 100 the fragment asks to stop the download, and the stop
 * result either deletes the file and leaves (isBack true) or marks the download complete so the
 * button saves it to the album. setDeviceInfo, setDateDay and setOffSetTime must be called before
 * a download is started.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HVideoDownloadViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.util.SaveUtils;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DownloadVideoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hVideoDownloadLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.TimeSelectDlogFragment;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.LoadDialog;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.text.ParseException;

public class I8HVideoDownloadFragment extends BaseViewModelFragment<I8HVideoDownloadViewModel, I8hVideoDownloadLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, LoadDialog.LoadDialogListener {
    /**
     * Key under which the fragment registers with LiveDataBusController, so bus messages sent to
     * this string reach handleMessage.
     */
    public static final String TAG = "I8HDiskFormatFragment";
    private I8HDeviceInfo deviceInfoBean = null;
    private DownloadVideoBean mVideoBean = null;
    //0未开始 1进行中 2完成 3失败
    public static final int NO_START = 0;
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;
    /**
     * Drives both what the main button does in onSingleClick and which panel and texts
     * updateStatus shows.
     */
    private int mDownloadState = NO_START;
    private ObservableField<String> btStr;
    private ObservableField<Boolean> showProgress;
    private ObservableField<String> progress;
    private ObservableField<String> status;
    /**
     * Counts consecutive failed progress polls; any successful progress reply resets it to 0.
     */
    private int failCount = 0;
    /**
     * True while leaving should discard the partial file; false once the start request succeeds,
     * so back saves to the album and a stop result marks the download complete.
     */
    private boolean isBack = true;
    /**
     * Interval between real progress polls; startDownload overwrites it according to the length of
     * the chosen span.
     */
    private long delayMillis=3*1000;
    private String dateDay;
    /**
     * Read by offsetTimeToZone as minutes east of GMT.
     */
    long offsetTime = -1;
    private LoadDialog dialog;
    /**
     * Local path of the download target; cleared after the back button saves or deletes it.
     */
    private String dstFileName;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_video_download_layout;
    }

    @Override
    public Class<I8HVideoDownloadViewModel> getModelClass() {
        return I8HVideoDownloadViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered first so download results reach handleMessage; onDestroyView removes the
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.download_files), this);
        btStr = new ObservableField<>();
        showProgress = new ObservableField<>();
        progress = new ObservableField<>();
        status = new ObservableField<>();
        btStr.set(mActivity.getResources().getString(R.string.download));
        showProgress.set(true);
        progress.set("0%");
        status.set("");
        getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
        getViewDataBinding().clProgress.setVisibility(View.GONE);
        // The default range is the whole day, which is longer than the 60*60 limit in
        // startDownload, so the user must narrow it before a download is accepted.
        getViewDataBinding().start1.setText("00");
        getViewDataBinding().start2.setText("00");
        getViewDataBinding().stop1.setText("23");
        getViewDataBinding().stop2.setText("59");
        getViewDataBinding().setBtStr(btStr);
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().time1.setOnClickListener(this);
        getViewDataBinding().time2.setOnClickListener(this);
        getViewDataBinding().tvDownload.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Before the start succeeds the partial file is deleted; after it, the file is
                // saved to the album and a toast confirms this before leaving.
                if (isBack) {
                    //删除文件
                    if (!TextUtils.isEmpty(dstFileName)) {
                        CacheUtil.deleteFile(dstFileName);
                        dstFileName = "";
                    }
                } else {
                    //保存相册
                    if (!TextUtils.isEmpty(dstFileName)) {
                        SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                        dstFileName = "";
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
                }
                mActivity.onBackPressed();
                break;
            case R.id.time1:
            case R.id.time2:
                // Builds "HH:mm" from the two start fields, e.g. "00:00"; for time2 the stop
                // fields are used instead, so the picker opens on the value currently shown.
                String time = getViewDataBinding().start1.getText().toString().trim() + ":" + getViewDataBinding().start2.getText().toString().trim();
                if (view.getId() == R.id.time2) {
                    time = getViewDataBinding().stop1.getText().toString().trim() + ":" + getViewDataBinding().stop2.getText().toString().trim();
                }
                showTimeChoiceFragment(view.getId(), time);
                break;
            case R.id.tv_download:
                // One button, four meanings: start, stop, reset after failure, or save after
                // completion.
                switch (mDownloadState) {
                    case NO_START:
                        //开启下载
                        startDownload();
                        break;
                    case IN_PROGRESS:
                        //停止下载
                        if (mVideoBean != null) {
                            // Set before stopping so the stop result (332954) deletes the file and
                            // leaves instead of marking the download complete.
                            isBack = true;
                            baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                        }
                        break;
                    case FAIL:
                        // Resetting only returns to the time-picking panel; a further press is
                        // needed to start again.
                        mDownloadState = NO_START;
                        updateStatus();
                        break;
                    case COMPLETE:
                        SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
                        mActivity.onBackPressed();
                        break;
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells I8HPlayBackFragment over the bus that this screen is closing, then unregisters and
        // clears both timers so no delayed poll or progress tick runs against a destroyed view.
        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment", Message.obtain(null, 332958, 0, 0));
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
    }

    @Override
    public void dismiss() {
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.downloaded_video_file_saved_album));
        mActivity.onBackPressed();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Start result, forwarded to IpConnectionActivity first. arg1 0 means success, and the
            // request bean's result data is the DownloadVideoBean whose file handle is used for
            // polling and stopping.
            case 20809://开始下载结果
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    isBack = false;
                    I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
                    mVideoBean = (DownloadVideoBean) requestBean.getResultData();
                    mDownloadState = IN_PROGRESS;
                    // Starts the simulated progress ticks and schedules the first real progress
                    // poll.
                    updateProgress();
                    getStatus();
                } else {
                    mDownloadState = FAIL;
                    isBack = true;
                }
                updateStatus();
                break;

            // Progress reply: at 100 both timers stop and a stop request is sent for the handle;
            // below 100 the next poll is scheduled; a failed reply goes to setResultFailed.
            case 332955://下载进度
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
                    // The result data is unboxed, so it has to be an Integer here.
                    int mProgress = (int) requestBean.getResultData();
                    failCount = 0;
                    if (mProgress == 100) {
                        if (progressHandler != null) {
                            progressHandler.removeCallbacksAndMessages(null);
                        }
                        if (statusHandler != null) {
                            statusHandler.removeCallbacksAndMessages(null);
                        }
                        baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                    } else {
                        getStatus();
                    }
                } else {
                    setResultFailed();
                }
                break;

            // Stop result. Only success is handled: both timers are cleared, then isBack decides
            // between deleting and leaving, or showing the completed state.
            case 332954://停止下载结果
                if (msg.arg1 == 0) {
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                    if (statusHandler != null) {
                        statusHandler.removeCallbacksAndMessages(null);
                    }
                    if (isBack) {
                        //删除文件
                        if (!TextUtils.isEmpty(dstFileName)) {
                            CacheUtil.deleteFile(dstFileName);
                        }
                        mActivity.onBackPressed();
                        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment", Message.obtain(null, 332958, 0, 0));
                    } else {
                        mDownloadState = COMPLETE;
                        updateStatus();
                    }
                }
                break;
        }

        // Returns false for every message, handled or not.
        return false;
    }

    /**
     * Polling is a chain rather than a repeating timer: each poll is scheduled once, and the next
     * one only when a progress reply or a retry calls this again.
     */
    private void getStatus() {
        statusHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Runs on the main looper and skips the poll while no DownloadVideoBean has arrived yet.
     */
    Handler statusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoBean == null) return;
            baseViewModel.getDownloadProgress(mVideoBean.getFileHandle());
        }
    };

    /**
     * Failures 1 to 10 each bump failCount and schedule another poll; the eleventh consecutive
     * one, with failCount already 10, marks the download as failed.
     */
    private void setResultFailed() {
        if (failCount < 10) {
            failCount++;
            getStatus();
        } else {
            mDownloadState = FAIL;
            updateStatus();
            isBack = true;
        }
    }

    /**
     * Turns a minute offset into a zone id: 480 gives hour 8 and minute 0, so "GMT+8:00"; 330
     * gives "GMT+5:30"; -300 gives "GMT-5:00".
     */
    private String offsetTimeToZone(long offset) {
        StringBuilder builder = new StringBuilder().append("GMT");
        long hour = offset / 60;
        builder.append(hour >= 0 ? ("+" + hour) : hour).append(":");
        long minute = offset % 60;
        return builder.append(minute >= 10 ? minute : ("0" + minute)).toString();
    }

    public void setOffSetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }


    /**
     * Expects time as "HH:mm" and passes the clicked view id as the from-type, which setChioseTime
     * receives back to tell start from stop; the picker is placed in the R.id.fl container.
     */
    private void showTimeChoiceFragment(int type, String time) {
        TimeSelectDlogFragment mFragment = new TimeSelectDlogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mFragment)) {
            String[] split = time.split(":");
            mFragment.setHourMinute(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            mFragment.setFromType(type);
            addNoAnimFragment(mFragment, R.id.fl, "TimeSelectDlogFragment");
        }
    }

    /**
     * isStart is the view id of the clicked field; values below 10 are zero-padded, so hour 7 and
     * minute 5 become "07" and "05". Any other id changes nothing.
     */
    public void setChioseTime(int isStart, int hour, int minute) {
        switch (isStart) {
            case R.id.time1:
                getViewDataBinding().start1.setText(hour < 10 ? ("0" + hour + "") : hour + "");
                getViewDataBinding().start2.setText(minute < 10 ? ("0" + minute + "") : minute + "");
                break;
            case R.id.time2:
                getViewDataBinding().stop1.setText(hour < 10 ? ("0" + hour + "") : hour + "");
                getViewDataBinding().stop2.setText(minute < 10 ? ("0" + minute + "") : minute + "");
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof TimeSelectDlogFragment) {
                removeNoAnimFragment("TimeSelectDlogFragment");
            }
            return true;
        }
        return false;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    /**
     * notifyChange forces bound views to refresh even when set was given a value equal to the
     * current one, since ObservableField.set only notifies on a change.
     */
    public void setBtStr(String str) {
        btStr.set(str);
        btStr.notifyChange();
    }

    public void setProgress(String str) {
        progress.set(str);
        progress.notifyChange();
    }

    public void setShowProgress(Boolean str) {
        showProgress.set(str);
        showProgress.notifyChange();
    }

    public void setStatus(String str) {
        status.set(str);
        status.notifyChange();
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Stops here without downloading when the storage permission check returns false.
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            return;
        }
        // Start and stop become "HH:mm:00" so they can be parsed together with dateDay.
        String start = getViewDataBinding().start1.getText().toString().trim()
                + ":" + getViewDataBinding().start2.getText().toString().trim() + ":00";
        String stop = getViewDataBinding().stop1.getText().toString().trim()
                + ":" + getViewDataBinding().stop2.getText().toString().trim() + ":00";

        try {
            // Stop minus start on the same day: zero or negative means stop is not after start,
            // and more than 60*60 is rejected as longer than an hour.
            long value = TimeUtils.CalculateTimeDifference(dateDay + " " + stop, dateDay + " " + start);
            if (value <= 0) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        SeeApplication.getResourcesContext().getResources().getString(R.string.face_lib_string49));
                return;
            }

            if(value > 60*60){
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        SeeApplication.getResourcesContext().getResources().getString(R.string.time_interval_not_exceeding_one_hour));
                return;
            }

            // Shorter spans are polled more often: up to 10*60 every 5 seconds, otherwise every 10
            // seconds.
            if (value <= 10 * 60) {
                delayMillis = 5 * 1000;
            } else if (value <= 3000 * 60) {
                delayMillis = 10 * 1000;
            } else {
                delayMillis = 20 * 1000;
            }

            // Each time is read as local time in the device's zone from offsetTime, the result is
            // multiplied by 1000, and it is formatted in GMT; with offset 480, 08:00:00 becomes
            // 00:00:00 GMT on the same day.
            String strStartTime = TimeUtils.millisecondToTime(1000 * TimeUtils.dateToMillisecondv2(dateDay + " " + start, offsetTimeToZone(offsetTime)), "GMT0:00");
            String strStopTime = TimeUtils.millisecondToTime(1000 * TimeUtils.dateToMillisecondv2(dateDay + " " + stop, offsetTimeToZone(offsetTime)), "GMT0:00");

            // The formatted value is split at the space into date and time; the date is taken from
            // the start only.
            String startDate = strStartTime.split(" ")[0];
            start = strStartTime.split(" ")[1];
            stop = strStopTime.split(" ")[1];

            // The file name is built from the serial number, the channel (1 when the channel is
            // -1) and the GMT start time; an empty name aborts the download.
            dstFileName = FileNameUtils.
                    getDownloadPathName(deviceInfoBean.getSerialNo(), deviceInfoBean.getChannelNO() != -1 ? deviceInfoBean.getChannelNO() : 1, start);

            if (TextUtils.isEmpty(dstFileName)) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_path_error));
                return;
            }

            // The result of this request comes back as message 20809 in handleMessage.
            baseViewModel.downloadFile(deviceInfoBean, new DownloadVideoBean(startDate, start, stop, dstFileName));

        } catch (ParseException e) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.abnormal_time_selection));
        }
    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * By default the timing panel is hidden and the progress panel shown; only NO_START switches
     * back to the time fields.
     */
    private void updateStatus() {
        //0未开始 1进行中 2完成 3失败
        getViewDataBinding().clTiming.setVisibility(View.GONE);
        getViewDataBinding().clProgress.setVisibility(View.VISIBLE);
        switch (mDownloadState) {
            case NO_START://未开始
                setBtStr(mActivity.getResources().getString(R.string.download));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
                getViewDataBinding().clProgress.setVisibility(View.GONE);
                setShowProgress(false);//进度
                break;

            case IN_PROGRESS://进行中
                setBtStr(mActivity.getResources().getString(R.string.light_cofig_close));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                setShowProgress(true);//进度
                break;

            case COMPLETE://完成
                setBtStr(mActivity.getResources().getString(R.string.complete));
                setStatus(mActivity.getResources().getString(R.string.download_successful));
                setShowProgress(false);//进度
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.disk_format_end);
                break;

            case FAIL://失败
                setBtStr(mActivity.getResources().getString(R.string.retry));
                setStatus(mActivity.getResources().getString(R.string.download_failed));
                setShowProgress(false);//进度
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.img_operation_failed);
                break;
        }
    }

    /**
     * Simulated progress: reads the shown text, strips "%", adds 2 and caps at 99, so "98%"
     * becomes 99 and 100 is never shown by this timer. It reschedules itself every 2 seconds until
     * its messages are removed.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int newProgress = Integer.parseInt(progress.get().replace("%", "")) + 2;
            if (newProgress >= 100) {
                newProgress = 99;
            }
            setProgress(newProgress + "%");
            // The binding may already be gone when a late tick arrives, so the circle is only
            // updated while it exists.
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(newProgress, false);
            }
            updateProgress();
        }
    };

    public void updateProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 2 * 1000);
    }

    /**
     * The dialog is created once; later calls show the same instance with its first message, count
     * and cancel setting, and the dialog's listener is this fragment's dismiss.
     */
    public void showLoadDialog(String msg, int count, boolean isCancall) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, msg, count);
            dialog.setCancelable(isCancall);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }
}
