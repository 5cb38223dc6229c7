/*
 * Lists saved direct-connection devices in IPC and NVR tabs, with pull-to-refresh and a search
 * filter in the title bar. Every list is fetched from IPDirectConnectionController. onRefresh only
 * starts a query, and the view is rebuilt in setAdapterData when handleMessage receives one of the
 * list message codes. selectType picks the tab (true for IPC, false for NVR), while hasIpcType and
 * hasNvrType tell the layout which types have devices; all three are bound ObservableFields. Item
 * buttons route to re-add, settings, offline help or playback through IpConnectionActivity.
 */
package com.i8h.ipconnection.ui;

import android.content.res.Configuration;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.DeviceListViewModel;
import com.i8h.ipconnection.adapter.DeviceListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hDeviceListLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.WifiUtil;
import com.prirorio.smartcam.view.TitleViewForSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceListFragment extends BaseViewModelFragment<DeviceListViewModel,I8hDeviceListLayoutBinding> implements TitleViewForSearch.TitleClick, SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, LiveDataBusController.LiveDataBusCallBack, DeviceListAdapter.itemClick, StandardInterfaceDlogFragment.SelectResult {

    public static final String TAG="I8H_DeviceListFragment";
    private DeviceListAdapter deviceListAdapter;

    /**
     * Holds the last unfiltered, sorted list given to the adapter outside search mode.
     */
    private List<I8HDeviceInfo> mList;
    /**
     * True selects the IPC tab and false the NVR tab; every list lookup in this class maps it that
     * way.
     */
    private ObservableField<Boolean> selectType;

    private ObservableField<Boolean> hasIpcType;

    private ObservableField<Boolean> hasNvrType;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_list_layout;
    }

    @Override
    public Class<DeviceListViewModel> getModelClass() {
        return DeviceListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered here and removed under the same TAG in onDestroyView, so bus messages reach
        // handleMessage only while the view exists.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        ((IpConnectionActivity)mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        getViewDataBinding().noDataIm.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        // These fields are created before the binding receives them and before onRefresh runs,
        // because setAdapterData reads selectType.
        selectType = new ObservableField<>(true);
        hasIpcType = new ObservableField<>(getHasIpcType());
        hasNvrType = new ObservableField<>(getHasNvrType());
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setSelectType(selectType);
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().tv.setAdapter(deviceListAdapter);
        // The initial load uses the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The adapter is refilled only when handleMessage runs setAdapterData for codes 65701 or
        // 65728.
        IPDirectConnectionController.getInstance().querySqlI8HDeviceInfo("0");
    }

    private void setAdapterData(){
        // The tab flags are updated first so the layout matches the lists about to be shown.
        setHasIpcType(getHasIpcType());
        setHasNvrType(getHasNvrType());
        // In search mode the current query filters the selected tab's list; otherwise the whole
        // list is sorted and kept in mList.
        if(getViewDataBinding().title.getIsSearch()){
            searchDeviceList(getViewDataBinding().title.getEdit(), IPDirectConnectionController.getInstance().getDeviceList(selectType.get()? I8HDeviceInfo.I8HDeviceType.IPC: I8HDeviceInfo.I8HDeviceType.NVR));
            getViewDataBinding().noData.setVisibility(deviceListAdapter.getItemCount()==0?View.VISIBLE:View.GONE);
        }else {
            ArrayList<I8HDeviceInfo> deviceList = IPDirectConnectionController.getInstance().getDeviceList(selectType.get() ? I8HDeviceInfo.I8HDeviceType.IPC : I8HDeviceInfo.I8HDeviceType.NVR);
            Collections.sort(deviceList);
            mList=deviceList;
            deviceListAdapter.setData(deviceList);
            getViewDataBinding().noData.setVisibility(deviceListAdapter.getItemCount()==0?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 65701:
            case 65728:
                // An arg2 of -1 skips the refresh-end and tab-choice steps but still rebuilds the
                // list.
                if(msg.arg2!=-1){
                    // When a pull-to-refresh finishes, the spinner stops and the search text is
                    // cleared.
                    if(getViewDataBinding().sl.isRefreshing()){
                        getViewDataBinding().sl.setRefreshing(false);
                        getViewDataBinding().title.setEdit("");
                    }
                    // If only NVR devices are present, NVR is selected; otherwise IPC is selected
                    // whenever either type is missing or IPC is already selected. For example, 2
                    // IPC and 3 NVR devices with NVR selected fail both tests and keep NVR, while
                    // 0 IPC and 3 NVR devices switch to NVR.
                    if(!getHasIpcType() && getHasNvrType())
                        setSelectType(false);
                    else if(!getHasIpcType() || !getHasNvrType() || selectType.get())
                        setSelectType(true);
                }
                setAdapterData();
                break;
            case 65666:
                // Redraws the existing rows only in portrait orientation; the data is not
                // reloaded.
                if(mActivity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    if(deviceListAdapter !=null)deviceListAdapter.notifyDataSetChanged();
                }
                break;

        }
        return false;
    }

    /**
     * Keeps devices whose name contains the key as a case-sensitive substring, skips devices
     * without a name, and sorts the result in the element type's natural order. For example, key
     * "cam" keeps "backcam" but not "FrontCam". An empty key shows the whole list sorted, and a
     * null list with a non-empty key leaves the adapter unchanged.
     */
    private void searchDeviceList(String key,ArrayList<I8HDeviceInfo> dataList) {
        if (TextUtils.isEmpty(key)) {
            if (dataList!=null) Collections.sort(dataList);
            deviceListAdapter.setData(dataList);
            return;
        }
        if (dataList==null) return;
        ArrayList<I8HDeviceInfo> result = new ArrayList<>();
        for (int i = 0, len = dataList.size(); i < len; i++) {
            I8HDeviceInfo data = dataList.get(i);
            String name = data.getDeviceName();
            if (!TextUtils.isEmpty(name) && name.contains(key)) {
                result.add(data);
            }
        }
        Collections.sort(result);
        deviceListAdapter.setData(result);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit re-runs the filter against a freshly fetched list for the selected tab.
        searchDeviceList(editable.toString(),IPDirectConnectionController.getInstance().getDeviceList(selectType.get()? I8HDeviceInfo.I8HDeviceType.IPC: I8HDeviceInfo.I8HDeviceType.NVR));
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.add_device:
                ((IpConnectionActivity) mActivity).creatAddDeviceFragment();
                break;
            case R.id.search_device:
            case R.id.cancle:
                // Cancel clears the query and hides the keyboard before toggling, while the search
                // button only toggles search mode.
                if(v.getId()==R.id.cancle){
                    getViewDataBinding().title.setEdit("");
                    hideSoftInput();
                }
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.clear:
                getViewDataBinding().title.setEdit("");
                break;
            case R.id.no_data_im:
                // The empty-list image reuses the title's add-device button by simulating a click
                // on it.
                getViewDataBinding().title.getAddDevice().performClick();
                break;
            case R.id.to_p2p:
                ((IpConnectionActivity)mActivity).toP2p();
                break;
            case R.id.device_ipc:
                // Tab clicks rebuild the list only when the selection actually changes.
                if(!selectType.get()){
                    setSelectType(true);
                    setAdapterData();
                }
                break;
            case R.id.device_nvr:
                if(selectType.get()){
                    setSelectType(false);
                    setAdapterData();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onClick(View view, I8HDeviceInfo deviceInfo) {
        switch (view.getId()) {
            case R.id.tv_re_add:
                ((IpConnectionActivity)mActivity).creatI8hAddDeviceFragment(deviceInfo);
                break;
            case R.id.set:
                ((IpConnectionActivity)mActivity).creatDeviceSetFragment(deviceInfo);
                break;
            case R.id.view_help:
                ((IpConnectionActivity)mActivity).creatDeviceOfflineHelpFragment();
                break;
            case R.id.play:
            case R.id.play2:
                // Playback needs the device to be logged in (getIsLogin equals 1) and a passing
                // I8HPermissionUtils check. An offline device shows a toast, and a failed check
                // does nothing here.
                if (deviceInfo.getIsLogin() == 1) {
                    if (I8HPermissionUtils.checkPermissionIsOk(deviceInfo)) {
                        enterMediaPlay(deviceInfo);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                }
                break;
        }
    }

    /**
     * True when the controller holds at least one device of that type.
     */
    private Boolean getHasIpcType() {
        return IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC).size()>0;
    }

    private Boolean getHasNvrType() {
        return IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.NVR).size()>0;
    }

    public void setHasNvrType(Boolean hasNvrType) {
        // notifyChange makes the bindings refresh even when set stored an equal value, because
        // ObservableField.set notifies only on a change.
        this.hasNvrType.set(hasNvrType);
        this.hasNvrType.notifyChange();
    }

    public void setHasIpcType(Boolean hasIpcType) {
        this.hasIpcType.set(hasIpcType);
        this.hasIpcType.notifyChange();
    }

    public void setSelectType(Boolean selectType) {
        this.selectType.set(selectType);
        this.selectType.notifyChange();
    }

    private void enterMediaPlay(I8HDeviceInfo deviceInfo) {
        List<I8HDeviceInfo> deviceList = new ArrayList<>();
        // An IPC device opens with the full sorted IPC list passed alongside it; an NVR device
        // gets an empty list.
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC)  {
            List<I8HDeviceInfo> ipcDeviceList = IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC);
            deviceList.addAll(ipcDeviceList);
            Collections.sort(deviceList);
        }
        ((IpConnectionActivity)mActivity).enterNewMediaPlay(deviceInfo,deviceList);
    }


    private void creatDialog2(int style,String content){
        StandardInterfaceDlogFragment disallowDeviceFragment = new StandardInterfaceDlogFragment();
        disallowDeviceFragment.hideCanle();
        disallowDeviceFragment.initContent(content,style,false);
        disallowDeviceFragment.setInterface(this);
        disallowDeviceFragment.show(getChildFragmentManager(), "StandardInterfaceDlogFragment");
    }

    @Override
    public void selectResult(boolean isconfirme, int style) {
        // Only a confirmed dialog of style 2 opens the system Wi-Fi screen, and only while
        // mActivity is set.
        if(style==2 && isconfirme && mActivity!=null)WifiUtil.openSystemWifi(mActivity);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
