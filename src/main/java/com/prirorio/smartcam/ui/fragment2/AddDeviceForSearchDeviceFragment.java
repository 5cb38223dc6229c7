/*
 * Searches the local network for devices, collects the new ones and binds each to the account,
 * showing progress and a result dialog. init starts SearchAPI and startSearch; after 500 ms the
 * search runs, and 10 s later it stops and either binds the collected devices or reports failure.
 * Search results from the SDK are reposted to a main-looper handler, which filters and
 * deduplicates them into mDevLists. Each bind reply arrives in handleMessage as 65856 and raises
 * the success count. A one-second tick moves progress toward 100, where the final dialog is
 * chosen. nowStatus blocks leaving the screen until it is NONE.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.p2p.cloudclientsdk.SearchAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.SearchDeviceInfoBean;
import com.prirorio.smartcam.bean.SearchDnBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceForSearchDeviceLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AddDeviceForSearchDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceForSearchDeviceFragment extends BaseViewModelFragment<AddDeviceForSearchDeviceViewModel , AddDeviceForSearchDeviceLayoutBinding> implements TitleViewForStandard.TitleClick
        , LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment4.Click {

    public static final String TAG = "AddDeviceForSearchDeviceFragment";

    /**
     * 进度
     */
    private ObservableField<Integer> schedule;
    /**
     * 状态 哪儿的设备 多少台
     */
    private ObservableField<String> status;
    /**
     * 是否显示确定按钮
     */
    private ObservableField<Boolean> sureShow;
    /**
     * Parses the JSON bytes passed to SearchCallBack.
     */
    Gson mGson = new Gson();
    /**
     * schedule 定时器type
     */
    private final int SCHEDULE_TYPE = 1;
    /**
     * 成功添加的 设备数量
     */
    private int addDevice = 0;

    /**
     * Counts every result that reaches the handler, including duplicates and rejected ones, so the
     * status text can exceed mDevLists.size().
     */
    private int searchDevice = 0;

    /**
     * Any value other than NONE blocks both back paths with a "please be patient" toast.
     */
    enum Status{
        /**
         * 搜索中
         */
        SEARCH,
        /**
         *  添加设备中
         */
        ADDDEVICE,
        /**
         * 无状态
         */
        NONE,

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_search_device_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AddDeviceForSearchDeviceViewModel> getModelClass() {
        return AddDeviceForSearchDeviceViewModel.class;
    }

    /**
     * 当前状态
     */
    private Status nowStatus = Status.NONE;

    /**
     * Candidates to bind, unique by device name; it is only changed on the main looper, by the
     * handler and by runnables posted to it.
     */
    List<SearchDeviceInfoBean> mDevLists = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler mSearchHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    //自加加
                    setSchedule (schedule.get() >= 100 || (schedule.get() + 3) > 100? 100 : schedule.get() + 3);
                    // No further tick is scheduled at 100, which ends the timer.
                    if (schedule.get() == 100){
                        // Only the adding phase is resolved here; after a failed search nowStatus
                        // is already NONE and nothing more happens.
                        if (nowStatus == Status.ADDDEVICE && addDevice == 0){
                            //当前状态为添加设备中，
                            // 刷新文字
                            String text = mActivity.getResources().getString(R.string.automatic_addition_failed_please_confirm_whether_device_works_abnormally);
                            creatDialog(0, text);
                            setStatus(text);
                            nowStatus = Status.NONE;
                        }else if (nowStatus == Status.ADDDEVICE && addDevice > 0){
                            nowStatus = Status.NONE;
                            String text = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                            text = text.replace("%d", "" + getAddDevice());
                            creatDialog2(1, text);
                            //列表 快速刷新
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                    Message.obtain(null, 65707));
                        }
                    }else {
                        updataPro();
                    }
                    break;
                case 111:
                    //结果
                    String text = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
                    // The counter is raised before the validity check, so invalid results are
                    // counted as well.
                    setSearchDevice(getSearchDevice() + 1);
                    text = text.replace("%d", "" + getSearchDevice());
                    setStatus(text);
                    SearchDeviceInfoBean mDevInfo = (SearchDeviceInfoBean) msg.obj;
                    // Only results with a name, a product key and a serial number accepted by
                    // checkIsSerialNo are considered.
                    if (mDevInfo != null && !TextUtils.isEmpty(mDevInfo.getDeviceName())
                            && !TextUtils.isEmpty(mDevInfo.getProductKey()) && DeviceQrUtil2.checkIsSerialNo(mDevInfo.getSerialNo())) {
                        List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();

                        boolean isDevice = false;
                        // Duplicates are detected by device name, both against the user's device
                        // list and against results already collected.
                        for (DeviceInfoBean deviceInfoBean : deviceList) {
                            if (deviceInfoBean.getDeviceName().equals(mDevInfo.getDeviceName())){
                                isDevice = true;
                                break;
                            }
                        }
                        for (SearchDeviceInfoBean searched : mDevLists) {
                            if (searched.getDeviceName().equals(mDevInfo.getDeviceName())){
                                isDevice = true;
                                break;
                            }
                        }
                        if (!isDevice) {
                            mDevLists.add(mDevInfo);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 回调 意味着发现了新的设备
     */
    public void SearchCallBack(byte[] data, int dataLen, Object obj) {
        // The bytes are decoded with the platform default charset into the JSON text.
        String json = new String(data);
        SearchDeviceInfoBean mDevInfo = mGson.fromJson(json, SearchDeviceInfoBean.class);
        // skip devices whose business model is 1
        if (mDevInfo != null && mDevInfo.getBusinessModel() != 1) {
            // Reposting to the main-looper handler keeps changes to mDevLists on one thread.
            Message msg = mSearchHandler.obtainMessage();
            msg.obj = mDevInfo;
            msg.what = 111;
            mSearchHandler.sendMessage(msg);
        }
    }


    @Override
    protected void init() {
        // Paired with SearchAPI.Uninit in onDestroyView.
        SearchAPI.Init();
        // Clearing here means a recreated view starts with no leftover candidates.
        mDevLists.clear();
        nowStatus =Status.NONE;
        //注册事件的接收
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        setAddDevice(0);
        setSearchDevice(0);
        getViewDataBinding().ratingBar.start();
        getViewDataBinding().title.setTitle(mActivity.getResources().getString(R.string.add_device));
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sure.setOnClickListener(this);
        sureShow = new ObservableField<>(false);
        schedule = new ObservableField<>(0);
        status = new ObservableField<>("");

        // The three observable fields are created just above; setSchedule, setStatus and
        // setSureShow would throw if called before init.
        getViewDataBinding().setSchedule(schedule);
        getViewDataBinding().setSureshow(sureShow);
        getViewDataBinding().setStatus(status);

        startSearch();
    }

    /**
     * 开始搜索
     */
    private void startSearch(){
        // Setting SEARCH before anything is scheduled means back is blocked from the first moment.
        nowStatus = Status.SEARCH;
        updataPro();
        //10s后结束搜索
        mSearchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The SDK search begins 500 ms after startSearch, with 38001 and this fragment
                // passed to it.
                SearchAPI.StartSearch(38001,AddDeviceForSearchDeviceFragment.this);
                // The search stops 10 s after it starts, so the whole window is about 10.5 s from
                // startSearch.
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchAPI.StopSearch();
                        // With candidates, binding begins and the still-running tick settles the
                        // result at 100.
                        if (mDevLists.size() > 0){
                            String text = mActivity.getResources().getString(R.string.devices_have_been_searched_being_added_automatically);
                            text = text.replace("%d", "" + mDevLists.size());
                            setStatus(text);
                            addDevice();
                        }else {
                            String text = mActivity.getResources().getString(R.string.failed_search_device_please_confirm_device_connected_router_normally);
                            setStatus(text);
                            creatDialog(0, text);
                            // With no candidates, the tick is cancelled, progress jumps to 100 and
                            // the retry dialog (kind 0) is shown at once.
                            mSearchHandler.removeMessages(SCHEDULE_TYPE);
                            setSearchDevice(0);
                            setSchedule(100);
                            nowStatus = Status.NONE;
                        }
                    }
                }, 10*1000);

            }
        },500);

        // Shows a count of 0 straight away, before any result has arrived.
        String text = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
        text = text.replace("%d", "" + 0);
        setStatus(text);
    }

    /**
     * 添加设备
     */
    private void addDevice(){
        // ADDDEVICE must be set before the bind replies and the final tick, because the tick
        // handler only resolves this state.
        nowStatus = Status.ADDDEVICE;
        String text = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
        text = text.replace("%d", "0");
        setStatus(text);
        for (int i = 0; i < mDevLists.size(); i++) {
            SearchDeviceInfoBean phone = mDevLists.get(i);
            AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
            aliyunDeviceBean.dn = phone.getDeviceName();
            aliyunDeviceBean.pk = phone.getProductKey();
            aliyunDeviceBean.netType = "NET_CELLULAR";
            // Each bind asks for its reply as 65856, which handleMessage counts; the same empty
            // string and netType are used for every device.
            baseViewModel.bindDevice4Search(aliyunDeviceBean, "",65856);
        }
    }

    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // While searching or adding, the title back button only shows a toast.
                if (nowStatus != Status.NONE){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.automatically_searching_adding_devices_please_be_patient));
                }else {
                    ((MainAcitivty)mActivity).removeListNoBaseAllFragment();
                }
                break;
            case R.id.sure:
                // Clears the list and the counters and resets progress to 0 before searching
                // again.
                mDevLists.clear();
                nowStatus = Status.NONE;
                setAddDevice(0);
                setSearchDevice(0);
                setSchedule(0);
                setSureShow(false);
                startSearch();
                break;
            default:
                break;
        }
    }

    /**
     * 搜索定时器
     */
    private void updataPro() {
        // Schedules a single tick one second later; the tick handler calls this again until
        // progress reaches 100.
        mSearchHandler.sendMessageDelayed(Message.obtain(null, SCHEDULE_TYPE), 1000);
    }

    @Override
    public boolean onBackPressed() {

        //如果当前是不为空 就提示不能退出
        if (nowStatus != Status.NONE){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.automatically_searching_adding_devices_please_be_patient));
        }else {
            // When leaving is allowed, the add screens are removed after a 200 ms delay.
            mSearchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainAcitivty)mActivity).removeListNoBaseAllFragment();
                }
            },200);
        }

        // true is returned in both branches, so the fragment always handles back itself.
        return true;
    }



    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 65856:
                //返回成功添加 设备的数据
                SearchDnBean obj = (SearchDnBean) message.obj;
                // A reply with a null obj does not count as an added device.
                if (obj != null){
                    setAddDevice(getAddDevice() + 1);
                    String text = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                    text = text.replace("%d", "" + getAddDevice());
                    setStatus(text);
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (baseViewModel != null){
            baseViewModel.clearDataFor0nDestroyView();
        }
        SearchAPI.Uninit();
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        // Removes pending ticks and the delayed search runnables so none of them runs after the
        // view is destroyed.
        mSearchHandler.removeCallbacksAndMessages(null);
        // StopSearch is called only if the 10 s stop runnable had not yet run.
        if (nowStatus == Status.SEARCH){
            SearchAPI.StopSearch();
        }
        super.onDestroyView();
    }

    @Override
    public void selectTrue(int type) {
        // Kind 0 is the failure dialog, whose confirm button is retry: the dialog in R.id.fl is
        // removed and a press of sure is replayed to restart the search.
        switch (type){
            case 0:
                removeNoAnimFragment(R.id.fl);
                onSingleClick(getViewDataBinding().sure);
                break;
            default:
                // The success dialog (kind 1) and any other kind lead back out.
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void selectFalse(int type) {
        // Cancel on either dialog kind leads back out.
        mActivity.onBackPressed();
    }

    /**
     * Shows the cancel/retry dialog; kind is passed back to the click callbacks.
     */
    private void creatDialog(int kind, String text){
        // A 260 by 150 dp dialog with cancel on the left and retry on the right.
        ContextDlogFragment4 builder = ContextDlogFragment4.getInstance();

        int[] wh = {
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
        builder.setInitLeftRight(mActivity.getResources().getString(R.string.cancle),mActivity.getResources().getString(R.string.retry));
        builder.setInit(mActivity.getResources().getString(R.string.kind_tips),new SpannableString(text),wh,true,true,false,this,kind);

        addNoAnimFragment(builder,R.id.fl,ContextDlogFragment2.TAG);
    }

    private void creatDialog2(int kind, String text){
        // A shorter 120 dp dialog with no left or right labels set, and false as its first flag,
        // unlike creatDialog.
        ContextDlogFragment4 builder = ContextDlogFragment4.getInstance();

        int[] wh = {
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        builder.setInit(mActivity.getResources().getString(R.string.kind_tips),new SpannableString(text),wh,false,true,false,this,kind);

        addNoAnimFragment(builder,R.id.fl,ContextDlogFragment2.TAG);
    }

    public int getAddDevice() {
        return addDevice;
    }

    public void setAddDevice(int addDevice) {
        this.addDevice = addDevice;
    }

    public void setSchedule(Integer i){
        schedule.set(i);
        // notifyChange makes the binding refresh even when the new value equals the old one.
        schedule.notifyChange();
    }

    public void setStatus(String s){
        status.set(s);
        // As in setSchedule, it refreshes even if the text did not change.
        status.notifyChange();
    }

    public void setSureShow(Boolean i){
        sureShow.set(i);
        sureShow.notifyChange();
    }
    public int getSearchDevice() {
        return searchDevice;
    }

    public void setSearchDevice(int searchDevice) {
        this.searchDevice = searchDevice;
    }
}
