/*
 * Drives the firmware upgrade screen for one device, either a main device or a sub-device, from
 * the change log through progress polling to a result pane. setInitData supplies the upgrade bean,
 * device and type, and init then binds the versions and log list. A tap on tv starts the type's
 * request. The Message replies handled in handleMessage open the progress pane and start polling
 * through mUpdataFirmwareHandler. Each poll reply either updates the pane and schedules another
 * poll 3000 ms later, or ends polling with an error or with the result pane. The status and exit
 * fields, shared by these paths, decide what onBackPressed and the back button do.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.UpdateFirmwareInfoAdapter;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.FirmwareChildProgressBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.UpdateFirmwareInfoLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.UpdateFirmwareInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself on LiveDataBusController under TAG in init and unregisters in onDestroyView, so
 * handleMessage sees bus messages only while its view exists.
 */
public class UpdateFirmwareInfoFragment extends BaseViewModelFragment< UpdateFirmwareInfoViewModel, UpdateFirmwareInfoLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    /**
     * Key for the bus registration in init and onDestroyView; both must use the same value.
     */
    public final static String TAG = "UpdateFirmwareInfoFragment";
    private UpdateFirmwareInfoAdapter updateFirmwareInfoAdapter;
    private ObservableField<String> newVersion;
    private ObservableField<String> nowVersion;
    /**
     * Chooses between the main-device and sub-device request, poll and status tables everywhere
     * below; stays MAIN_TYPE unless setInitData passes another value.
     */
    private DeviceType type = DeviceType.MAIN_TYPE;

    enum DeviceType {
        MAIN_TYPE,//主设备
        SUB_TYPE,//子设备
    }

    /**
     * Starts as an empty bean so init can run without setInitData; its version, build date, size,
     * md5 and uri feed the main-device upgrade check.
     */
    private FirmwareUpgradeBean bean = new FirmwareUpgradeBean();
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Created once on first use and reused, so repeat starts update the same pane.
     */
    private UpdateFirmwareProgerssFragment updateFirmwareProgerssFragment;
    private UpdateFirmwareResultFragment updateFirmwareResultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_info_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<UpdateFirmwareInfoViewModel> getModelClass() {
        return UpdateFirmwareInfoViewModel.class;
    }

    /**
     * Reads bean and mDeviceInfoBean, so setInitData must run before this for the screen to show
     * the given versions and log.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // A null log list is replaced and stored back on the bean, so the adapter and the bean
        // share one list.
        List<FirmwareUpgradeBean.LogListBean> list = bean.getLogList();
        if (list == null) {
            list = new ArrayList<>();
            bean.setLogList(list);
        }

        // An empty log gets one level-1 entry with the generic improvement text, so the list is
        // never blank.
        if (list.size() == 0) {
            FirmwareUpgradeBean.LogListBean b = new FirmwareUpgradeBean.LogListBean();
            b.setLog(SeeApplication.getResourcesContext().getResources().getString(R.string.fix_known_problems_improve_user_experience));
            b.setLevel(1);
            list.add(b);
        }
        // Current version reads as devVersion, a space, then buildDate from the device property
        // bean; with no device or no property bean it is empty.
        nowVersion = (null != mDeviceInfoBean && mDeviceInfoBean.getmDevicePropertyBean() != null) ? new ObservableField<>(mDeviceInfoBean.getmDevicePropertyBean().getDevVersion() + " " + mDeviceInfoBean.getmDevicePropertyBean().getBuildDate()) : new ObservableField<>("");
        getViewDataBinding().setNowVersion(nowVersion);
        // Target version uses the same "version buildDate" format from the upgrade bean.
        newVersion = (bean != null) ? new ObservableField<>(bean.getVersion() + " " + bean.getBuildDate()) : new ObservableField<>(" ");
        getViewDataBinding().setNewVersion(newVersion);
        updateFirmwareInfoAdapter = new UpdateFirmwareInfoAdapter();
        updateFirmwareInfoAdapter.setData(list);
        getViewDataBinding().rv.setAdapter(updateFirmwareInfoAdapter);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.firmware_upgrade_title_up),this);
        getViewDataBinding().tv.setOnClickListener(this);
        // Sets the start state so back presses follow the log-screen rules until an upgrade
        // starts.
        status = FirmwareUpgradeStatus.LOGS;
    }

    /**
     * Returns true when it consumes the back press and false to let the host handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (status == FirmwareUpgradeStatus.ERROR) {
            // In ERROR the error pane in R.id.fl is removed and the press consumed; status stays
            // ERROR, so later presses do the same while a fragment remains.
            if (getFragment(R.id.fl) != null) {
                removeFragment(R.id.fl);
                return true;
            }
        } else if (status == FirmwareUpgradeStatus.UPDATAING) {
            // During an upgrade the first press only shows a waiting toast and clears exit; the
            // second returns false and lets the host go back. creatFirmwareUpgradeProgerssFragment
            // sets exit again for each new run.
            if (exit) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_waiting));
                exit = false;
                return true;
            } else {
                return false;
            }
        } else {
            // 检查是否存在更新固件成功的fragment，且type为MAIN_TYPE
            if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment) && type == DeviceType.MAIN_TYPE) {
                //移除 更新固件成功的fragment
                ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                return true;
            }
        }
        // Also reached in ERROR when R.id.fl holds no fragment, and in the log or end states when
        // the main-device result pane is absent.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // The back case uses the same result-pane test as onBackPressed; otherwise it hands the
        // press to the activity.
        switch (v.getId()) {
            case R.id.back:
                // 检查FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment) && type == DeviceType.MAIN_TYPE
                if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment) && type == DeviceType.MAIN_TYPE) {
                    // 移除所有不是基础Fragment的Fragment
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                } else {
                    // 交给Activity处理返回键
                    mActivity.onBackPressed();
                }
                break;
            case R.id.tv:
                // A main device goes through firmwareUpgrade, which may first check disks; a
                // sub-device sends a start request for its id.
                if (type == DeviceType.MAIN_TYPE) {
                    firmwareUpgrade(bean);
                } else {
                    firmwareUpgradeChild();
                }
                break;
        }
    }

    /**
     * One-shot guard for the back warning during an upgrade; see onBackPressed.
     */
    boolean exit = true;
    /**
     * Screen state: init sets LOGS, opening the progress pane sets UPDATAING, the result pane sets
     * UPDATA_END, and poll failures or status errors set ERROR.
     */
    enum FirmwareUpgradeStatus {
        LOGS,
        UPDATAING,
        UPDATA_END,
        ERROR,
    }

    FirmwareUpgradeStatus status = FirmwareUpgradeStatus.LOGS;

    /**
     * Opens the progress pane; called only after a start or check reply with resultCode 0, just
     * before the first poll.
     */
    private void creatFirmwareUpgradeProgerssFragment() {
        status = FirmwareUpgradeStatus.UPDATAING;
        exit = true;
        if (updateFirmwareProgerssFragment == null) {
            updateFirmwareProgerssFragment = new UpdateFirmwareProgerssFragment();
        }
        // The added check keeps a second success reply from stacking another copy of the same pane
        // in R.id.fl.
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
            addFragment(updateFirmwareProgerssFragment, R.id.fl, "UpdateFirmwareProgerssFragment");
    }

    /**
     * Uses replace rather than add, so the progress pane in R.id.fl is swapped out for the result
     * pane.
     */
    private void creatFirmwareUpgradeSuccessFragment() {
        status = FirmwareUpgradeStatus.UPDATA_END;
        if (updateFirmwareResultFragment == null) {
            updateFirmwareResultFragment = new UpdateFirmwareResultFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment))
            replaceFragment(updateFirmwareResultFragment, R.id.fl, "UpdateFirmwareResultFragment");

    }

    /**
     * Bound to the main looper so polls and the UI updates they lead to run on the UI thread. Any
     * message it gets, whatever its what, triggers one progress query for the current type;
     * removeCallbacksAndMessages(null) on it cancels every pending poll.
     */
    Handler mUpdataFirmwareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (type == DeviceType.MAIN_TYPE) {
                deviceFirmwareUpgradeProgress(mDeviceInfoBean);
            } else {
                deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
            }
        }
    };

    /**
     * Reads deviceId from mDeviceInfoBean, so a device must have been set through setInitData.
     */
    private void deviceFirmwareChildUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareChildUpgradeProgress(deviceInfoBean.deviceId);
    }

    private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.deviceId);
    }

    /**
     * Delay in milliseconds between a progress reply and the next query; delayToSend is the only
     * user.
     */
    int deviceFirmwareUpgradeProgressSleepTime = 3000;
    /**
     * Counts consecutive failed or empty progress replies for both device types. A successful
     * reply resets it to 0, and a count above 5 ends polling.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;

    /**
     * Dispatches on message.what; every case returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {

            // Result codes: 0 opens the progress pane and sends the first main-device poll at
            // once, 23 only shows the firmware_upgrade_uping toast, and any other code shows a
            // toast ending in that code.
            case 65636: //设备升级检测
                if (message.arg1 == 0) {
                    FirmwareUpgradeCheckBean checkBean = (FirmwareUpgradeCheckBean) message.obj;
                    switch (checkBean.getResultCode()) {
                        case 0:
                            creatFirmwareUpgradeProgerssFragment();
                            deviceFirmwareUpgradeProgress(mDeviceInfoBean);
                            break;
                        case 23:
                            ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                            break;
                        default:
                            ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001) + "" + SeeApplication.getResourcesContext().getResources().getString(R.string.error_code) + String.valueOf(checkBean.getResultCode()));
                            break;
                    }
                }
                return false;
            // Reply to the sub-device start request; only resultCode 0 opens the progress pane and
            // starts polling, and any other code just shows a toast.
            case 20584: //更新子设备
                if (message.arg1 == 0) {
                    FirmwareChildProgressBean progressBean = (FirmwareChildProgressBean) message.obj;
                    if (progressBean.getResultCode() == 0) {
                        creatFirmwareUpgradeProgerssFragment();
                        deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_call_abnormal));
                    }
                }
                return false;
            // Sub-device progress reply; arg1 1 counts as a failed query.
            case 20585:
                if (message.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    // Worked case: failures 1 through 5 each schedule a retry 3000 ms later, so
                    // the sixth failure in a row ends polling with the exception text and sets
                    // ERROR.
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status = FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception), -1);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception));
                    } else {
                        delayToSend();
                    }
                } else {
                    // A reply missing any of status, result code or percent counts as a failure,
                    // like arg1 1, and after the sixth in a row ends with the timeout text. Unlike
                    // the arg1 1 path, this path does not reset the counter when it gives up.
                    FirmwareChildProgressBean childProgressBean = (FirmwareChildProgressBean) message.obj;

                    if (childProgressBean == null || childProgressBean.getUpgradeStatus() == null || childProgressBean.getResultCode() == null || childProgressBean.getUpgradePercent() == null) {
                        deviceFirmwareUpgradeProgressFailCount++;
                        if (deviceFirmwareUpgradeProgressFailCount > 5) {
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status = FirmwareUpgradeStatus.ERROR;
                            if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
                                updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.network_connection_timeout), -1);
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                        } else {
                            delayToSend();
                        }
                    } else {

                        // Any complete reply restarts the failure count.
                        deviceFirmwareUpgradeProgressFailCount = 0;

                        // Sub-device statuses above 7 are errors. Example: status 10 gives the
                        // exception text followed by ":" and the download_failed text; a status
                        // with no mapping, such as 13, gives the exception text alone.
                        if (childProgressBean.getUpgradeStatus() > 7) {
                            deviceFirmwareUpgradeProgressFailCount = 0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status = FirmwareUpgradeStatus.ERROR;
                            String message1 = getChildErrorMessage(childProgressBean.getUpgradeStatus());
                            if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
                                updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception) + (TextUtils.isEmpty(message1) ? "" : (":" + message1)), -1);

                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception) + (TextUtils.isEmpty(message1) ? "" : (":" + message1)));
                        } else {
                            // Statuses up to 7 go to updataFirmwareUpgrade, which either updates
                            // the pane and polls again or finishes.
                            int resultCode = childProgressBean.getResultCode();
                            int upgradeStatus = childProgressBean.getUpgradeStatus();
                            int upgradePercent = childProgressBean.getUpgradePercent();
                            updataFirmwareUpgrade(resultCode, upgradeStatus, upgradePercent);
                        }
                    }
                }
                return false;

            // Main-device progress reply; the failure and retry rules match the 20585 case, with
            // the firmware_upgrade_exception text.
            case 65637:
                if (message.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status = FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception), -1);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_exception));
                    } else {
                        delayToSend();
                    }
                } else {
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    FirmwareUpgradeProgressBean progressBean = (FirmwareUpgradeProgressBean) message.obj;

                    // Statuses 1 and 8 show an error with their getErrorMessage text. No further
                    // poll is scheduled, so polling stops, but status is not changed to ERROR
                    // here.
                    if (progressBean.getStatus() == 1 || progressBean.getStatus() == 8) {
                        String message1 = getErrorMessage(progressBean.getStatus());
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment))
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception) + (TextUtils.isEmpty(message1) ? "" : (":" + message1)), -1);

                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_exception) + (TextUtils.isEmpty(message1) ? "" : (":" + message1)));
                    } else {
                        // Status 2 is passed on as result 0, stage 7 and 100 percent, which takes
                        // the completion path in updataFirmwareUpgrade.
                        if (progressBean.getStatus() == 2) {
                            updataFirmwareUpgrade(0, 7, 100);

                        } else {
                            // Other statuses pass through with their result code and percent;
                            // updataFirmwareUpgrade ignores statuses it has no text for, and no
                            // new poll is sent in that case.
                            int resultCode = progressBean.getResultCode();
                            int upgradeStatus = progressBean.getStatus();
                            int upgradePercent = progressBean.getProgress();
                            updataFirmwareUpgrade(resultCode, upgradeStatus, upgradePercent);
                        }
                    }
                }
                return false;
            // Reply to getDiskInfoForUpdata, used only for devices of type 0.
            case 65685: //设备升级时候需要检测硬盘
                if (message.arg1 == 0) {
                    Disk4NVRParam disk4NVRParam = (Disk4NVRParam) message.obj;
                    if (disk4NVRParam != null && disk4NVRParam.getData() != null && disk4NVRParam.getData() != null && disk4NVRParam.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> listBeans = disk4NVRParam.getData().getHDInfoList();
                        boolean isHave = false;
                        for (int i = 0; i < listBeans.size(); i++) {
                            Disk4NVRParam.DataBean.HDInfoListBean data = listBeans.get(i);
                            // One disk with capacity above 0 is enough. For capacities [0, 500]
                            // the loop stops at the second entry and the upgrade check is sent
                            // with the bean's fields. An empty list or all zeros shows the
                            // install-disk toast instead.
                            if (data.getCapacity() > 0) {
                                isHave = true;
                                break;
                            }
                        }
                        // A null reply or a null disk list does nothing, so the user sees neither
                        // the upgrade nor the toast.
                        if (isHave) {
                            deviceFirmwareUpgradeCheck(mDeviceInfoBean, bean.getVersion(), bean.getBuildDate(), bean.getFileSize(), bean.getMd5(), bean.getUri());

                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_hard_disk_installed) );
                        }
                    }
                }
                return false;
            // Shows the offline toast and closes the host activity's loading dialog.
            case 6205:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline) );
                ((MainAcitivty) mActivity).cancleLoadDialog();
                return false;


        }
        return false;
    }

    /**
     * Maps sub-device error statuses 8 to 12 to texts; any other value gives "", and callers then
     * omit the ":" separator.
     */
    private String getChildErrorMessage(Integer status) {
        String message = "";
        switch (status) {
            case 8:
                message = mActivity.getResources().getString(R.string.hard_drive_not_detected);
                break;
            case 9:
                message = mActivity.getResources().getString(R.string.upgrade_failed_please_try_again);
                break;
            case 10:
                message = mActivity.getResources().getString(R.string.download_failed);
                break;
            case 11:
                message = mActivity.getResources().getString(R.string.upgrade_file_mismatch);
                break;
            case 12:
                message = mActivity.getResources().getString(R.string.upgrade_failed_with_unknown_error);
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Maps main-device statuses 1 and 8, the two error statuses the 65637 case checks, to texts;
     * others give "".
     */
    private String getErrorMessage(Integer status) {
        String message = "";
        switch (status) {
            case 1:
                message = mActivity.getResources().getString(R.string.upgrade_not_supported);
                break;
            case 8:
                message = mActivity.getResources().getString(R.string.upgrade_fail );
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Applies one progress reply. A non-zero resultCode only cancels pending polls, with no UI
     * change. A zero resultCode with a known stage sets the pane title and schedules the next
     * poll, while an unknown stage returns without polling. Most stages return early when the
     * progress pane was never created.
     */
    private void updataFirmwareUpgrade(int resultCode, int upgradeStatus, int upgradePercent) {
        UpdateFirmwareProgerssFragment frment = null;
        if (resultCode == 0) {
            if (type == DeviceType.MAIN_TYPE) {
                String t;
                switch (upgradeStatus) {
                    case 0:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_prepare);
                        break;
                    case 3:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check);
                        break;
                    case 4:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_dowloading);
                        break;
                    case 5:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check_md5);
                        break;
                    // Main-device stages 6 and 7 share the upgrading text; below 100 percent they
                    // fall through to the title update and next poll.
                    case 6:
                    case 7:
                        frment = updateFirmwareProgerssFragment;
                        if (frment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping) ;
                        // At 100 percent or more, pending polls are cleared first, so no later
                        // poll reply can overwrite the finished state.
                        if (upgradePercent >= 100) {
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (updateFirmwareProgerssFragment != null) {
                                updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over), -2);
                            }

                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                            // Clears the device's upgrade flag in the shared device bean.
                            if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
                                mDeviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                            }
                            // Main-device completion also posts message 65707 to the bus key
                            // "DeviceListNewFragment"; the sub-device path below does not.
                            creatFirmwareUpgradeSuccessFragment();
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            return;
                        }
                        break;

                    default:
                        return;
                }
                // Reached only for main-device stages 0, 3, 4, 5 and for 6 or 7 below 100 percent.
                frment = updateFirmwareProgerssFragment;
                if (frment == null) {
                    return;
                }
                frment.setTitleProgress(t);
                delayToSend();
            } else {
                // The sub-device stage table has texts for stages 0 through 7; negative or higher
                // stages return without scheduling a poll.
                String t;
                switch (upgradeStatus) {
                    case 0:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_child_checking) ;
                        break;
                    case 1:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.start_downloading_upgrade_package) ;
                        break;
                    case 2:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.downloading_upgrade_package) ;
                        break;
                    case 3:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.download_successful) ;
                        break;
                    case 4:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.ready_upgrade) ;
                        break;
                    case 5:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.start_upgrade) ;
                        break;
                    case 6:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.during_upgrade) ;
                        break;
                    case 7:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        // Only stage 7 can finish a sub-device upgrade, and it needs a percent of
                        // at least 100; the main-device branch also accepts stage 6.
                        if (upgradePercent >= 100) {
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (updateFirmwareProgerssFragment != null) {
                                updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over), -2);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity,  mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                            if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
                                mDeviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                            }
                            creatFirmwareUpgradeSuccessFragment();

                            return;
                        }
                        t = SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping) ;
                        break;
                    default:
                        return;
                }
                // The shared poll step for sub-device stages: set the title, then queue the next
                // query 3000 ms out.
                updateFirmwareProgerssFragment.setTitleProgress(t);
                delayToSend();
            }


        } else {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Queues one empty message, so each reply schedules at most one follow-up poll.
     */
    void delayToSend() {
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, deviceFirmwareUpgradeProgressSleepTime);
    }

    /**
     * Devices of type 0 first ask for disk info, and the upgrade check is sent from the 65685
     * reply; other types send the check at once with the bean's version, build date, size, md5 and
     * uri.
     */
    public void firmwareUpgrade(FirmwareUpgradeBean bean) {

        // NVR 升级前需要先检测硬盘
        if (mDeviceInfoBean.getDeviceType() == 0) {
            getDiskInfoForUpdata();
        } else {
            deviceFirmwareUpgradeCheck(mDeviceInfoBean, bean.getVersion(), bean.getBuildDate(), bean.getFileSize(), bean.getMd5(), bean.getUri());
        }

    }

    /**
     * The view model is cast to UpdateFirmwareInfoViewModel for the start call; nothing happens
     * while it is null.
     */
    public void firmwareUpgradeChild() {
        if (baseViewModel != null) {
            ((UpdateFirmwareInfoViewModel) baseViewModel).firmwareUpgradeStart(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * Uses the public deviceId field of the given device, not the getter used elsewhere.
     */
    public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInfoBean, String version, String buildDate, int fileSize, String md5, String uri) {
        baseViewModel.deviceFirmwareUpgradeCheck(deviceInfoBean.deviceId, version, buildDate, fileSize, md5, uri);
    }

    /**
     * Stores references without copying them, so completion updates the caller's device property
     * bean in place.
     */
    public void setInitData(FirmwareUpgradeBean bean, DeviceInfoBean deviceInfoBeanS, DeviceType type) {
        this.bean = bean;
        this.mDeviceInfoBean = deviceInfoBeanS;
        this.type = type;
    }

    /**
     * Builds the disk query as JSON with Gson from a map whose Data entry is a new
     * AlarmMessageBean, then passes the command name, the JSON and its length in Java chars.
     * Nothing is sent while the view model is null.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String param = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(mDeviceInfoBean.getDeviceId(), "frmGetHDInfo", param, param.length());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the same TAG and callback used in init, so bus messages stop once the
        // view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }
}
