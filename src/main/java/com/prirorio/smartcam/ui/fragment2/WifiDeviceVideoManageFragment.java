/*
 * Shows and edits a camera's recording settings (a recording mode and a daily start/end schedule)
 * and can request an SD card format. On init it either asks the view model for the settings, with
 * the reply arriving in handleMessage under 1048706, or replays a bean preloaded through
 * setVideoManageBean down the same path. handleMessage fills in a default schedule and binds the
 * data to the layout. The mode picker and dialogs open as child fragments in R.id.fl, and
 * typeSelectResult, setChioseTime and selectTrue edit the shared videoManageBean or send a format
 * request. Edited settings reach the device only when the video_manage_sd_format view is clicked
 * and the schedule check passes.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.WifiDeviceVideoManageLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.TimeSelectionDlogFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.WifiDeviceVideoManageViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WifiDeviceVideoManageFragment extends BaseViewModelFragment<WifiDeviceVideoManageViewModel, WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, StandardTypeSelectFragment.SelectResult, ContextScrollDlogFragment.Click {
    public static final String TAG = "WifiDeviceVideoManageFragment";
    /**
     * Every request reads the device id from here, so setInfoBean must be called before init runs.
     */
    private DeviceInfoBean infoBean;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Holds the last received settings; pickers edit it in place and onDestroyView clears it.
     */
    private VideoManageBean videoManageBean;
    /**
     * One scroll dialog, created once and reused by every creatDialog call.
     */
    private ContextScrollDlogFragment instance;

    private void creatDialog(SpannableString spannableString) {
        if (instance == null) {
            instance = ContextScrollDlogFragment.getInstance();
        }
        // If the dialog is already added, nothing happens, so repeated taps do not stack copies.
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] showSize = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                    mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            // Passes this as the click target and 0 as the arg, which is one of the flags
            // selectTrue treats as confirmation.
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, showSize, true, true, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
        }
    }

    /**
     * 视频模式
     */
    private void creatModelTypeFragment(int viewId) {
        List<String> mList = new ArrayList<>();
        String[] stringArray = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        mList.add(stringArray[1]);
        mList.add(stringArray[2]);
        // Only items 1 to 3 of record_mode are offered, so list index i stands for recordMode i+1;
        // for example, recordMode 2 preselects index 1, which shows stringArray[2].
        mList.add(stringArray[3]);

        // A new picker is built on every call, so the check below runs on a fresh instance.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(viewId, mActivity.getResources().getString(R.string.video_model),
                    "", mList, videoManageBean.getData().getRecordMode() - 1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * fromType carries the id of the clicked view, so setChioseTime can tell whether the picked
     * time is for the start slots or the end slots.
     */
    private void showTimeChoiceFragment(int fromType, int sTimeH, int sTimeM) {
        TimeSelectionDlogFragment dialogFragment = new TimeSelectionDlogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(dialogFragment)) {
            dialogFragment.setHourMinute(sTimeH, sTimeM);
            dialogFragment.setFromType(fromType);
            dialogFragment.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
        }
    }

    /**
     * 二次确认
     */
    public void creatSureCancleDialog(String title, int arg) {
        ContextDlogFragment2 instance = ContextDlogFragment2.getInstance();
        int[] showSize = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        // The arg given by the caller goes to the dialog; selectTrue starts a format only for 0 or
        // 1.
        instance.setInit("", new SpannableString(title), showSize, true, false, false, this, arg);
        addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public Class<WifiDeviceVideoManageViewModel> getModelClass() {
        return WifiDeviceVideoManageViewModel.class;
    }

    /**
     * 获取配置
     */
    public void getVideoManage() {
        // Does nothing until the view model is bound.
        if (baseViewModel != null) {

            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            // Type 0 with empty Data reads the settings; the setters below send Type 1.
            params.put("Type",0);
            params.put("Dev",1);
            params.put("Ch",1);
            params.put("Data", new JSONObject());
            String reqstr = gson.toJson(params);
            // Sends the JSON length with the string, and 1048706 as the message code that
            // handleMessage matches for the reply.
            baseViewModel.getVideoManage(infoBean.getDeviceId(),"frmIotRecordCfg",reqstr,reqstr.length(),1048706);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592: // show loading
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593: // hide loading
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 1048706: // record config received
                // A non-zero arg1 skips this block and goes back. A null bean or null data only
                // breaks. An SDStatus of -1 shows a toast and then also falls through to
                // onBackPressed.
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean != null && videoManageBean.getData() != null) {
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                        } else {
                            // At -2 the format prompt is shown, but the settings are still bound
                            // below.
                            if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -2) {
                                String title = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                                int tipLength = title.length();
                                title += "\n";
                                title += mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                                // Size and colour apply from tipLength to the end, so only the
                                // text after the first line is styled.
                                SpannableString spannableString = SpanUtil.getSpannableStringSize(title, tipLength, title.length(), R.dimen.font_size_12);
                                spannableString = SpanUtil.getSpannableStringColor(spannableString, tipLength, title.length(), R.color.red_base);
                                creatDialog(spannableString);
                            }
                            // The defaults are four zeros in the order start hour, start minute,
                            // end hour, end minute, which is the index order the click handlers
                            // use. An all-zero schedule passes the save check.
                            if (videoManageBean.getData().getRecordSched() == null) {
                                List<Integer> tempI = new ArrayList<>();
                                tempI.add(0);
                                tempI.add(0);
                                tempI.add(0);
                                tempI.add(0);
                                videoManageBean.getData().setRecordSched(tempI);
                            }
                            getViewDataBinding().setDto(videoManageBean.getData());
                            // This break is the only way a good reply avoids the onBackPressed
                            // below.
                            break;
                        }
                    } else {
                        break;
                    }
                }
                mActivity.onBackPressed();
                break;
            case 1048708: // SD format result
                // On a successful format reply the activity removes its fragments, this one
                // included.
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
        }
        // Always returns false, whatever the message.
        return false;
    }

    @Override
    protected void init() {
        // Registered under TAG and removed under the same key in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1),
                mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // A preloaded bean goes through handleMessage with arg1 0, so it gets the same defaults
        // and binding as a network reply without a request.
        if (videoManageBean == null) {
            getVideoManage();
        } else {
            Message msg = Message.obtain(null, 1048706, 0, 0, videoManageBean);
            handleMessage(msg);
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        // Any child fragment in fl takes the back press and is removed; only with fl empty does
        // the press go on.
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the bean makes the next init fetch fresh settings instead of replaying old
        // edits.
        videoManageBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.video_model:
            case R.id.im1:
                // recordMode must be non-null because the picker unboxes it to find the
                // preselected index.
                if (videoManageBean != null && videoManageBean.getData() != null && videoManageBean.getData().getRecordMode() != null) {
                    creatModelTypeFragment(view.getId());
                }
                break;
            case R.id.video_manage_stime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    // Reads slots 0 and 1, which handleMessage guarantees exist by filling in
                    // defaults.
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(0), videoManageBean.getData().getRecordSched().get(1));
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(2), videoManageBean.getData().getRecordSched().get(3));
                }
                break;
            case R.id.video_manage_sd_format:
                if (videoManageBean != null && videoManageBean.getData() != null) {
                    try {
                        // sV is end hour minus start hour; a positive value alone accepts the
                        // schedule.
                        int sV = (videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0));
                        // Accepted when the end hour is later, or the hours match and the end
                        // minute is later, or all four values are zero. For example, 08:30–08:45
                        // gives sV 0 and a minute difference of 15, so it is saved; 09:00–08:00
                        // gives sV -1 and is not all zeros, so it shows face_lib_string49.
                        boolean aBoolean = (sV > 0
                                || ((videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0) == 0) && (videoManageBean.getData().getRecordSched().get(3) - videoManageBean.getData().getRecordSched().get(1) > 0)))
                                || (videoManageBean.getData().getRecordSched().get(1) == 0 && videoManageBean.getData().getRecordSched().get(2) == 0 && videoManageBean.getData().getRecordSched().get(3) == 0 && videoManageBean.getData().getRecordSched().get(0) == 0);
                        if (aBoolean) {
                            // Sends the current mode and the edited schedule in one Type 1
                            // request.
                            setVideoManage(videoManageBean.getData().getRecordMode(), videoManageBean.getData().getRecordSched());
                        } else {

                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                        }
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            // This is the title bar's right-hand button set up in init; it only opens the
            // confirmation prompt, and the format starts from selectTrue.
            case R.id.tv_right:
                String title = mActivity.getResources().getString(R.string.video_manage_string10);
                int tipLength = title.length();
                title += "\n";
                // Every '2' character in this string is replaced with '1' before it is shown.
                title += mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes).replace("2", "1");
                SpannableString spannableString = SpanUtil.getSpannableStringSize(title, tipLength, title.length(), R.dimen.font_size_12);
                spannableString = SpanUtil.getSpannableStringColor(spannableString, tipLength, title.length(), R.color.red_base);
                creatDialog(spannableString);
                break;
        }
    }

    @Override
    public void selectTrue(int flag) {
        // Both 0 and 1 count as confirmation; other flags are ignored.
        if (flag == 1 || flag == 0) {
            setVideoManageSDFormat();
        }
    }


    /**
     * rid is the view id handed to the time picker as fromType. Without loaded settings nothing
     * changes, and after a change the binding is reset so the new time shows.
     */
    public void setChioseTime(int rid, int hour, int mm) {
        switch (rid) {
            case R.id.video_manage_stime:
                if (videoManageBean == null || videoManageBean.getData() == null) {
                    return;
                }
                // The start time goes into slots 0 and 1, which the save check compares against
                // slots 2 and 3.
                videoManageBean.getData().getRecordSched().set(0, hour);
                videoManageBean.getData().getRecordSched().set(1, mm);
                getViewDataBinding().setDto(videoManageBean.getData());
                break;
            case R.id.video_manage_etime:
                if (videoManageBean == null || videoManageBean.getData() == null) {
                    return;
                }
                videoManageBean.getData().getRecordSched().set(2, hour);
                videoManageBean.getData().getRecordSched().set(3, mm);
                getViewDataBinding().setDto(videoManageBean.getData());
                break;
        }
    }


    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * 设置摄像模式
     */
    public void setVideoManage(int dateType, List<Integer> ints) {
        // Does nothing until the view model is bound.
        if (baseViewModel != null) {

            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("Type",1);
            params.put("Dev",1);
            params.put("Ch",1);
            // The payload is a new DTO holding only the mode and the schedule, whatever else the
            // received data held.
            VideoManageBean.DataDTO d = new VideoManageBean.DataDTO();
            d.setRecordMode(dateType);
            d.setRecordSched(ints);
            params.put("Data", d);
            String reqstr = gson.toJson(params);
            // The request goes out under message code 1048707.
            baseViewModel.setVideoManage(infoBean.getDeviceId(),"frmIotRecordCfg",reqstr,reqstr.length(), 1048707);

        }
    }

    /**
     * Lets a caller preload settings so that init binds them without a request.
     */
    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }

    /**
     * 设置SD卡格式化
     */
    public void setVideoManageSDFormat() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            // Uses the same Type 1 envelope with empty Data, but with the frmIotSDFormat command;
            // handleMessage matches the reply under 1048708.
            params.put("Type",1);
            params.put("Dev",1);
            params.put("Ch",1);
            params.put("Data", new JSONObject());
            String reqstr = gson.toJson(params);
            baseViewModel.setVideoManageSDFormat(infoBean.getDeviceId(),"frmIotSDFormat",reqstr,reqstr.length(),1048708);
        }
    }

    @Override
    public void typeSelectResult(int tag, int index, String txt) {
        if (videoManageBean != null && videoManageBean.getData() != null) {
            // Turns the picker index back into a mode with index+1 (index 0 becomes recordMode 1).
            // The value stays in the bean until the next save request.
            videoManageBean.getData().setRecordMode(index + 1);
        }
    }

}
