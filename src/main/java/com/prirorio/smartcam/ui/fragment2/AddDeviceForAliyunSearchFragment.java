/*
 * Runs a local-network device search through SearchAPI, lists what it finds, and lets the user
 * pick entries and add them through the view model. SearchCallBack parses each JSON reply and
 * posts it to messageHandler on the main looper, which filters and deduplicates it before adding
 * it to the adapter with status 0. startSearch and the LoadDialog's dismiss callback mark the
 * start and end of one search round through the isSearch flag. Add results come back on the
 * LiveDataBus as message 65544, which sets each entry to status 2 or 3 and counts down addCount,
 * so MainAcitivty is told when the last pending add has finished.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.p2p.cloudclientsdk.SearchAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AliyunSearchDeviceAdapter;
import com.prirorio.smartcam.bean.AddSearchDeviceResultBean;
import com.prirorio.smartcam.bean.AliyunSearchBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.SearchDeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AddDeviceAliyunSearchLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.LoadDialog;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AddDeviceForAliyunSearchViewModel;

import java.util.ArrayList;

public class AddDeviceForAliyunSearchFragment extends BaseViewModelFragment<AddDeviceForAliyunSearchViewModel, AddDeviceAliyunSearchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AliyunSearchDeviceAdapter.Click, LoadDialog.LoadDialogListener {
    public static final String TAG = "AddDeviceAliyunSearch";
    private AliyunSearchDeviceAdapter aliyunSearchDeviceAdapter;//列表适配器
    private LoadDialog dialog;//加载框
    /**
     * startSearch sets this to true before its delayed start runs, and only dismiss or stopSearch
     * clear it, so reset taps during a running round are ignored.
     */
    boolean isSearch = false;//当前搜索状态，比如防止重复请求。

    /**
     * Bound to the main looper, so whatever thread delivers SearchCallBack, the adapter is only
     * changed on the main thread.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    SearchDeviceInfoBean searchBean = (SearchDeviceInfoBean) msg.obj;
                    // Replies that lack a device name or product key, or whose serial number fails
                    // DeviceQrUtil2.checkIsSerialNo, are dropped without notice.
                    if (searchBean == null
                            || TextUtils.isEmpty(searchBean.getDeviceName())
                            || TextUtils.isEmpty(searchBean.getProductKey())
                            || !DeviceQrUtil2.checkIsSerialNo(searchBean.getSerialNo())) {

                        return;
                    }

                    //检查已添加列表是否已经存在，如是，则不再添加
                    boolean isContainsDevice = false;
                    // Matches on device name only; a device already in the account's device list
                    // is not offered again.
                    for (DeviceInfoBean infoBean : DeviceListController.getInstance().getDeviceList()) {
                        if (infoBean.getDeviceName().equals(searchBean.getDeviceName())) {
                            isContainsDevice = true;
                            break;
                        }
                    }
                    // A device that answers the search more than once is listed once.
                    if (aliyunSearchDeviceAdapter.getList() != null) {
                        for (AliyunSearchBean shown : aliyunSearchDeviceAdapter.getList()) {
                            if (shown.getInfo().getDeviceName().equals(searchBean.getDeviceName())) {
                                isContainsDevice = true;
                                break;
                            }
                        }
                    }
                    if (!isContainsDevice) {
                        // New entries start at status 0; addDevice only submits entries whose
                        // status is 1, and add results move entries to 2 or 3.
                        AliyunSearchBean aliyunSearchBean = new AliyunSearchBean(0, searchBean);
                        aliyunSearchDeviceAdapter.addData(aliyunSearchBean);
                    }

            }
        }
    };


    ObservableField<Boolean> selectAll = new ObservableField<>();//用来保存全选状态
    final int searchTime = 10;//搜索限定时间
    /**
     * Number of add requests sent but not yet answered; addDevice raises it once per request and
     * each 65544 result lowers it once.
     */
    private int addCount = 0;//同时添加设备的总数

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Entries can also arrive over the LiveDataBus; these are added as sent, without the
            // name and serial checks used for search replies.
            case 20635:
                //添加设备列表的数据
                if (aliyunSearchDeviceAdapter != null) {
                    aliyunSearchDeviceAdapter.addData((AliyunSearchBean) msg.obj);
                }
                break;
            case 65544:
                //添加设备状态更新
                aliyunSearchDeviceAdapter.refreshAddStatus(msg.arg1 == 0 ? 2 : 3, (AddSearchDeviceResultBean) msg.obj);
                // Fires once the count falls to zero or below; for example three adds give
                // addCount 3, and only the third result reaches 0, which sends 65593 to
                // MainAcitivty and 65707 to DeviceListNewFragment.
                if (addCountReduce() <= 0) {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 65544, 0));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                }
                break;
        }
        return false;
    }


    /**
     * Called when the LoadDialog closes, so this is where a search round ends: the search is
     * stopped, an empty result list shows a toast, and isSearch is cleared so reset can start a
     * new round.
     */
    @Override
    public void dismiss() {
        SearchAPI.StopSearch();

        if (aliyunSearchDeviceAdapter.getList() == null || aliyunSearchDeviceAdapter.getList().size() == 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_found_lan_please_search_again));
        }
        isSearch = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_aliyun_search_layout;
    }

    @Override
    protected void init() {
        // SearchAPI is initialised here and uninitialised in onDestroyView, so searches only run
        // between those two points.
        SearchAPI.Init();
        // selectAll must hold a value before the select_all click reads it with get().
        setSelectAll(false);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lan_search_added), mActivity.getResources().getString(R.string.add), this);

        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().resetSearch.setOnClickListener(this);

        aliyunSearchDeviceAdapter = new AliyunSearchDeviceAdapter();
        getViewDataBinding().rv.setAdapter(aliyunSearchDeviceAdapter);
        aliyunSearchDeviceAdapter.setListener(this);

        isSearch = false;
        // The first search starts as soon as the view is set up; isSearch is reset first so that
        // startSearch cannot refuse it.
        startSearch();

    }


    //搜索返回来的数据
    public void SearchCallBack(byte[] data, int dataLen, Object obj) {
        // The whole byte array is decoded with the platform default charset and parsed by Gson;
        // replies whose business model is 1 are skipped here and never reach the handler.
        String json = new String(data);
        Gson gson = new Gson();
        SearchDeviceInfoBean searchBean = gson.fromJson(json, SearchDeviceInfoBean.class);
        if (searchBean != null && searchBean.getBusinessModel() != 1) {
            Message message = Message.obtain();
            message.obj = searchBean;
            message.what = 111;
            messageHandler.sendMessage(message);
        }
    }


    @Override
    public void onDestroyView() {
        // Clearing the handler first also drops a pending 300 ms start runnable, so a search
        // cannot start after the view is gone.
        messageHandler.removeCallbacksAndMessages(null);
        stopSearch();
        SearchAPI.Uninit();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    void addCountAdd() {
        addCount++;
    }

    int addCountReduce() {
        addCount--;
        return addCount;
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);

        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // A getListStatus of 1 or 2 blocks the action with a toast; every other value goes
                // on to addDevice.
                switch (aliyunSearchDeviceAdapter.getListStatus()) {
                    case 1:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.all_devices_have_added_no_device_add));
                        break;
                    case 2:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_device_found));
                        break;
                    default:
                        addDevice();
                        break;
                }
                break;
            case R.id.select_all://全选操作
                switch (aliyunSearchDeviceAdapter.getListStatus()) {
                    case 1:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.all_devices_have_added_no_device_select));
                        break;
                    case 2:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_device_found));
                        break;
                    default:
                        // Both calls read the old value, because selectAll only changes on the
                        // next line; from false, the adapter selects all entries and the flag
                        // becomes true.
                        aliyunSearchDeviceAdapter.setSelectAll(!selectAll.get());
                        setSelectAll(!selectAll.get());
                        break;
                }

                break;
            case R.id.reset_search://重新搜索操作
                boolean b = startSearch();//如果成功，则清空当前搜索到的数据
                if (b) {
                    // The list is emptied here at once, and again inside the delayed start
                    // runnable.
                    aliyunSearchDeviceAdapter.setData(new ArrayList<AliyunSearchBean>());
                    setSelectAll(false);
                }
                break;


        }
    }


    @Override
    public void onFastClick(View v) {

    }

    public void setSelectAll(Boolean flag) {
        selectAll.set(flag);
    }

    private void addDevice() {
        boolean hasdata = false;
        if (aliyunSearchDeviceAdapter == null || aliyunSearchDeviceAdapter.getList() == null) {
            return;
        }
        // Tracks whether 65592 has been sent, so MainAcitivty gets it once per addDevice call.
        boolean isfrist = true;
        for (AliyunSearchBean aliyunSearchBean : aliyunSearchDeviceAdapter.getList()) {
            // Only entries with status 1 and a non-empty device name and product key are
            // submitted; each submission raises addCount by one.
            if (aliyunSearchBean.getStatus() == 1 && aliyunSearchBean.getInfo() != null && !TextUtils.isEmpty(aliyunSearchBean.getInfo().getDeviceName()) && !TextUtils.isEmpty(aliyunSearchBean.getInfo().getProductKey())) {
                hasdata = true;
                baseViewModel.addDevice(aliyunSearchBean.getInfo().getProductKey(), aliyunSearchBean.getInfo().getDeviceName());
                addCountAdd();
                //第一个添加的设备时通知主界面
                if (isfrist) {
                    isfrist = false;
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 65544, 0));
                }
            }
        }
        // A toast tells the user when no entry qualified; in that case neither the view model nor
        // MainAcitivty was called.
        if (!hasdata) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
        }
    }


    private void stopSearch() {
        //停止搜索
        SearchAPI.StopSearch();
        isSearch = false;
    }

    /**
     * Returns false while a round is running. On success the real start waits 300 ms on
     * messageHandler, but isSearch is set at once, so a second tap within that delay is refused.
     */
    boolean startSearch() {//检查当前状态，是否能重新开始搜索

        if (isSearch == false) {
            getViewDataBinding().noData.setVisibility(View.GONE);
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    aliyunSearchDeviceAdapter.setData(new ArrayList<AliyunSearchBean>());
                    // The SDK reports each device back through SearchCallBack on this fragment.
                    SearchAPI.StartSearch(38001, AddDeviceForAliyunSearchFragment.this);//搜索本地设备
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), searchTime, false);//显示等待对话框
                }
            }, 300);//延时300ms

            isSearch = true;
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onClickItem(AliyunSearchBean info) {
        // Only entries that already have an add result (status 2 or 3) open a detail view; tapping
        // any other entry does nothing here.
        if (info.getStatus() == 2 || info.getStatus() == 3) {
            creatISeeFragment(info);
        }
    }

    //每个列表选中框的状态修改之后的回调
    @Override
    public void selectStatusChange(boolean isSelectAll) {

        setSelectAll(isSelectAll);

    }

    private void creatISeeFragment(AliyunSearchBean info) {

        String title, content;
        ISeeFragment.Show show;
        // A successful add shows only the title; a failed one also shows the entry's error string.
        if (info.getStatus() == 2) {
            title = mActivity.getResources().getString(R.string.added_successfully);
            content = info.getErrorString();
            show = ISeeFragment.Show.SHOW_TITLE_HIDE_CONTENT;
        } else {
            title = mActivity.getResources().getString(R.string.added_failed);
            content = info.getErrorString();
            show = ISeeFragment.Show.SHOW_TITLE_CONTENT;
        }
        Fragment fragment = ISeeFragment.getInstance(title, content, show);
        addNoAnimFragment(fragment, R.id.fl, "ISeeFragment");
    }

    public void showLoadDialog(String content, int time, boolean mode) {
        // The dialog is built only once, so its content, time and cancelable mode come from the
        // first call; later calls just show it again.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, content, time);
            dialog.setCancelable(mode);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();

    }


    @Override
    public Class<AddDeviceForAliyunSearchViewModel> getModelClass() {
        return AddDeviceForAliyunSearchViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

}
