/*
 * Shows and edits a device's recording settings. On init it either replays a bean passed in
 * through setVideoManageBean or, after 300 ms, asks the view model for the settings. The reply
 * reaches handleMessage, which checks the SD status, fills in a missing schedule and binds the
 * data to the layout. Clicks open time pickers, a mode selector and confirmation dialogs in the
 * R.id.fl container. Their callbacks edit the shared videoManageBean in place or start an SD
 * format, and one click checks the schedule and sends mode and schedule through the view model.
 * Every view-model request passes the infoBean set through setInfoBean.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.i8h.ipconnection.ViewModel.I8HWifiDeviceVideoManageViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.WifiDeviceVideoManageLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment.TimeSelectionDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.ContextDlogFragment2;
import com.prirorio.smartcam.ui.fragment2.ContextScrollDlogFragment;
import com.prirorio.smartcam.ui.fragment2.StandardTypeSelectFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for its own clicks, dialogs and the mode selector, so the child fragments
 * it opens call back into this instance.
 */
public class I8HWifiDeviceVideoManageFragment extends BaseViewModelFragment<I8HWifiDeviceVideoManageViewModel, WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, StandardTypeSelectFragment.SelectResult , ContextScrollDlogFragment.Click{
    public static final String TAG = "WifiDeviceVideoManageFragment";
    /**
     * Device whose settings are read and written; on disconnect its channel number decides whether
     * the cached device entry is marked.
     */
    private I8HDeviceInfo infoBean;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Settings shared by every handler here; its recordSched list holds start hour, start minute,
     * end hour and end minute at indexes 0 to 3. onDestroyView clears it, so the next init fetches
     * again.
     */
    private VideoManageBean videoManageBean;
    /**
     * Cached scroll dialog that creatDialog reuses rather than building a new one on each prompt.
     */
    private ContextScrollDlogFragment instance;
    /**
     * Main-thread handler for the delayed first fetch; onDestroyView removes its pending
     * callbacks.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Adds the cached dialog at 260 x 150 dp only when it is not already added, so a second prompt
     * does not stack a duplicate. It passes type 0, one of the two values selectTrue treats as a
     * format confirmation.
     */
    private void creatDialog(SpannableString sb){
        if (instance == null) {
            instance = ContextScrollDlogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] dimens = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), sb, dimens, true, true, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
        }
    }

    //创建视频模式选择Fragment
    private void creatModelTypeFragment(int id){
        // Entry 0 of record_mode is skipped, so selector position p stands for mode p + 1 and the
        // preselected position is recordMode - 1. Example: recordMode 2 preselects position 1,
        // which shows video_model_typeList[2].
        ArrayList<String> datalist = new ArrayList<>();
        String[] video_model_typeList = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        datalist.add(video_model_typeList[1]);
        datalist.add(video_model_typeList[2]);
        datalist.add(video_model_typeList[3]);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // getRecordMode is unboxed here; onSingleClick checks it for null before calling this
            // method.
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.video_model), "", datalist, videoManageBean.getData().getRecordMode()-1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    //显示时间选择框
    private void showTimeChoiceFragment(int type, int hour, int minute){
        // The clicked view id goes in as the dialog's from type, and setChioseTime compares its
        // type with the same two ids to tell the start time from the end time.
        TimeSelectionDlogFragment instance = new TimeSelectionDlogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(instance)) {
            instance.setHourMinute(hour, minute);
            instance.setFromType(type);
            instance.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
        }
    }

    //显示确认取消等选择的Dialog
    public void creatSureCancleDialog(String st,int mType) {
        ContextDlogFragment2 instance = ContextDlogFragment2.getInstance();
        // Confirmation dialog of 260 x 120 dp with an empty title; mType is passed on so that
        // selectTrue can check it.
        int[] dimens = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        instance.setInit("", new SpannableString(st),dimens,true,false,false, this, mType);
        addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public Class<I8HWifiDeviceVideoManageViewModel> getModelClass() {
        return I8HWifiDeviceVideoManageViewModel.class;
    }

    //获取录像设置状态
    public void getVideoManage(){
        // Requests are skipped while the view model is null.
        if(baseViewModel != null){
            baseViewModel.getVideoManage(infoBean);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reply to the settings request. When arg1 is 0, obj is read as the bean; any other
            // arg1 leaves the page through back.
            case 1048706: {
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean != null&& videoManageBean.getData() != null){
                        // The null checks come before each == comparison because the SD status is
                        // a boxed Integer that would throw on unboxing. Status -1 shows the no-SD
                        // toast and leaves. Status -2 shows the format prompt but still binds the
                        // settings.
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                            mActivity.onBackPressed();
                        }
                        else {
                            if (videoManageBean.getData().getSDStatus()!= null && videoManageBean.getData().getSDStatus() == -2) { //-2直接暂时出现格式化
                                String s1 = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                                String s2 = mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes) + "";
                                String tipsStr1 = s1 + "\n" + s2;
                                // The span runs from s1.length() to the end of the text, so the
                                // newline and second sentence get the 12 size and red colour while
                                // the first line keeps the default style.
                                SpannableString sb = SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(tipsStr1, s1.length(), tipsStr1.length(), R.dimen.font_size_12), s1.length(), tipsStr1.length(), R.color.red_base);
                                creatDialog(sb);   //弹出SD卡需要格式化的提示框
                            }
                            // A missing schedule becomes four zeros, so later get(0) to get(3)
                            // calls in the click handlers and setChioseTime have values to read.
                            // The all-zero schedule is also the case the save check lets through
                            // without a warning.
                            if (videoManageBean.getData().getRecordSched() == null) {
                                ArrayList<Integer> data = new ArrayList<>();
                                data.add(0);
                                data.add(0);
                                data.add(0);
                                data.add(0);
                                videoManageBean.getData().setRecordSched(data);
                            }
                            getViewDataBinding().setDto(videoManageBean.getData());
                        }
                    }
                } else {
                    mActivity.onBackPressed();
                }
                break;
            }
            //设备已断开
            case 1048708:{
                //模式为0表示设备掉线
                if(msg.arg1 == 0){
                    if(infoBean != null){
                        if(infoBean.getChannelNO() == -1){
                            // The device is looked up by serial number in the controller's device
                            // cache, and only when the channel number is -1.
                            I8HDeviceInfo info = IPDirectConnectionController.getInstance().getDeviceInfo(infoBean.getSerialNo());
                            if(info != null){
                                info.setIsLogin(3);  //让列表界面刷掉线
                            }
                        }
                    }
                    // Sends code 65701 with arg1 0 and arg2 -1 to the list fragment, then asks the
                    // host to remove its fragments. The cast requires the host activity to be an
                    // IpConnectionActivity.
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                }
                break;
            }
        }
        // Returns false for every message, handled or not.
        return false;
    }

    @Override
    protected void init() {
        // Registered under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.onCreat();
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).title.setInit(mActivity.getResources().getString(R.string.video_manage_string1),mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).videoManageStime.setOnClickListener(this);
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).videoManageEtime.setOnClickListener(this);
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).videoManageSdFormat.setOnClickListener(this);
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).videoModel.setOnClickListener(this);
        ((WifiDeviceVideoManageLayoutBinding)getViewDataBinding()).im1.setOnClickListener(this);

        //如果外面没有传bean，直接去获取
        if(videoManageBean == null){
            // The fetch runs 300 ms later on the main thread. onDestroyView cancels it if the view
            // goes first.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoManage();
                }
            }, 300);
        }
        else {
            // A bean passed in goes through the same path as a fetched reply with arg1 0, so the
            // SD checks and the default schedule apply to it too.
            handleMessage(Message.obtain(null, 1048706, 0, 0, videoManageBean));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes whatever child fragment sits in R.id.fl and returns true to consume
        // the press; with nothing there it returns false so the host handles back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The pending fetch is cancelled and the bean dropped before the view model is torn down
        // and the bus registration removed.
        uiHandler.removeCallbacksAndMessages(null);
        videoManageBean = null;
        baseViewModel.onDestroyView();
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
            case R.id.tv_right:  //格式化
            {
                String s1 = mActivity.getResources().getString(R.string.video_manage_string10);
                // replace swaps every '2' character in the localized text for '1' before the text
                // is shown.
                String s2 = mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes).replace("2", "1") + "";
                String tipsStr1 = s1 + "\n" + s2;
                SpannableString sb = SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(tipsStr1, s1.length(), tipsStr1.length(), R.dimen.font_size_12), s1.length(), tipsStr1.length(), R.color.red_base);
                creatDialog(sb);
            }
            break;
            case R.id.im1:
            case R.id.video_model:
                if (videoManageBean != null&& videoManageBean.getData() != null && videoManageBean.getData().getRecordMode() != null)
                    creatModelTypeFragment(view.getId());
                break;
            case R.id.video_manage_sd_format:
                // The else further down pairs with this if, because the try-catch is its only
                // statement. A missing bean or data therefore shows the data_error toast.
                if (videoManageBean != null&& videoManageBean.getData() != null)
                    try{
                        boolean isCheck=false;
                        // A warning is raised when the end hour is before the start hour, or when
                        // the hours match and the end minute is not after the start minute.
                        // Example: 22:00 to 06:00 gives 6 - 22 = -16, a warning. 08:30 to 08:30
                        // gives equal hours and a minute difference of 0, also a warning.
                        if (videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)<=0&&videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)!=0){
                            isCheck=true;
                        }else if (videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)==0&&videoManageBean.getData().getRecordSched().get(3)-videoManageBean.getData().getRecordSched().get(1)<=0){
                            isCheck=true;
                        }
                        //若开始和结束时间均为0,则不告警
                        if (videoManageBean.getData().getRecordSched().get(1)==0&&videoManageBean.getData().getRecordSched().get(2)==0&&videoManageBean.getData().getRecordSched().get(3)==0&&videoManageBean.getData().getRecordSched().get(0)==0){
                            isCheck=false;
                        }
                        if (isCheck) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                        }   else {
                            setVideoManage(videoManageBean.getData().getRecordMode(),videoManageBean.getData().getRecordSched());
                        }
                    }catch (Exception e){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.video_manage_stime:
                if (videoManageBean != null&& videoManageBean.getData() != null)
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(0), videoManageBean.getData().getRecordSched().get(1));
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null&& videoManageBean.getData() != null)
                    showTimeChoiceFragment(view.getId(), videoManageBean.getData().getRecordSched().get(2), videoManageBean.getData().getRecordSched().get(3));
                break;
            default:
                break;
        }
    }

    @Override
    public void selectTrue(int type) {
        // Both 0, sent by creatDialog, and 1 start the SD format; other types do nothing.
        if(type == 1 || type == 0) {
            setVideoManageSDFormat();
        }
    }

    /**
     * Writes the picked time into the start pair (indexes 0 and 1) or end pair (2 and 3) in place
     * and rebinds. Example: start id with 7 and 45 gives [7, 45, endHour, endMinute]. An unknown
     * id or missing bean returns without rebinding.
     */
    public void setChioseTime(int type, int hour, int minute){
        if (type == R.id.video_manage_stime) {
            if (videoManageBean != null&& videoManageBean.getData() != null) {
                videoManageBean.getData().getRecordSched().set(0, hour);
                videoManageBean.getData().getRecordSched().set(1, minute);
            }
            else {
                return;
            }
        }
        else if(type == R.id.video_manage_etime) {
            if (videoManageBean != null&& videoManageBean.getData() != null) {
                videoManageBean.getData().getRecordSched().set(2, hour);
                videoManageBean.getData().getRecordSched().set(3, minute);
            }
            else {
                return;
            }
        }
        else {
            return;
        }
        getViewDataBinding().setDto(videoManageBean.getData());
    }

    public void setInfoBean(I8HDeviceInfo infoBean) {
        this.infoBean = infoBean;
    }

    //设置录像状况
    public void setVideoManage(int manage,List<Integer>recordSched){
        if(baseViewModel != null){
            baseViewModel.setVideoManage(infoBean, manage,recordSched);
        }
    }

    /**
     * Setting a bean before init skips the delayed fetch and replays this bean through
     * handleMessage.
     */
    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }

    //格式化SD卡
    public void setVideoManageSDFormat(){
        if(baseViewModel != null){
            // Requests the SD format for infoBean through the view model.
            baseViewModel.setVideoManageSDFormat(infoBean);
        }
    }

    @Override
    public void typeSelectResult(int fromType, int position, String tips) {
        // Maps the selector position back to a mode, position + 1. The change stays in the bean
        // without a rebind and is sent only when the click that calls setVideoManage passes its
        // schedule check.
        if (videoManageBean != null&& videoManageBean.getData() != null)
            videoManageBean.getData().setRecordMode(position+1);
    }
}
