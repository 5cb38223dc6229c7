/*
 * Runs a LAN search for cameras, lists found devices that the direct-connection controller has no
 * entry for, and logs in to the ones the user selects. Search and add results arrive as messages
 * in handleMessage after init registers with the live-data bus. The search start shows a load
 * dialog, and dismissing that dialog stops the search. Adding counts pending logins in addCount
 * and cancels the activity's load dialog when the count falls back to zero, while each result
 * marks its row as added or failed. Two overlays use the R.id.fl container: one edits the
 * credentials of selected rows, the other reports a row's add result.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.adapter.I8hSearchAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hLanSearchAddDeviceLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.LoadDialog;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class LanSearchAdddDeviceFragment extends BaseFragment<I8hLanSearchAddDeviceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, I8hSearchAdapter.ItemClick, LoadDialog.LoadDialogListener,NoSameDeviceFragment.FragmentListener {
    public static final String TAG = "LanSearchAdddDeviceFragment";
    private LoadDialog dialog;
    /**
     * True from a successful search-start message until the load dialog is dismissed; while true,
     * reset search keeps the list and starts no new search.
     */
    private boolean isSearch = false;
    /**
     * Mirrors the select-all state; toggled by the select-all button and resynced from the adapter
     * after item clicks.
     */
    private boolean isAllSelect;
    private SearchEditPasswordFragment searchEditPasswordFragment;
    private I8hSearchAdapter ipSearchAdapter;
    private ObservableField<Boolean> tvShow;
    private ObservableField<Boolean> selectAll;
    /**
     * Number of logins started but not yet answered; when it drops to zero the activity's load
     * dialog is cancelled.
     */
    private int addCount = 0;
    /**
     * Rows handed to the adapter, also searched by serial number when an add result arrives;
     * cleared on init and on reset search.
     */
    List<IPConnnectionSearchBean> foundDevices = new ArrayList<>();

    @Override
    public boolean onBackPressed() {
        // Returns true, consuming back, only when a credentials or result overlay sits in R.id.fl;
        // that overlay is removed instead of leaving this screen.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof SearchEditPasswordFragment) {
            removeNoAnimFragment(fragment);
            return true;
        } else if (fragment instanceof NoSameDeviceFragment) {
            removeNoAnimFragment(fragment);
            return true;
        }

        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.i8h_lan_search_add_device_layout;
    }

    @Override
    protected void init() {
        // Registration routes bus messages to handleMessage; it is undone in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lan_search_added), mActivity.getResources().getString(R.string.add), this);
        tvShow = new ObservableField<>(false);
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setTvShow(tvShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().edits.setOnClickListener(this);
        getViewDataBinding().resetSearch.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        foundDevices.clear();
        ipSearchAdapter = new I8hSearchAdapter();
        getViewDataBinding().rl.setAdapter(ipSearchAdapter);
        addCount  = 0;
        // Each time init runs, the list and pending count are reset before a fresh scan starts.
        searchDevice();
        ipSearchAdapter.setListener(this);
    }

    void addCountAdd(){
        addCount+=1;
    }

    int addCountReduce(){
        addCount-=1;
        return addCount;
    }

    public void searchDeviceStop() {
        IPDirectConnectionController.getInstance().searchDeviceStop();
    }

    /**
     * Called when the load dialog shown at search start is dismissed: the search counts as
     * finished and is stopped, and the empty-list text shows when the adapter has no rows.
     */
    @Override
    public void dismiss() {
        isSearch = false;
        searchDeviceStop();
        setTvShow(ipSearchAdapter == null || ipSearchAdapter.getList() == null || ipSearchAdapter.getList().size() <= 0);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                addDevice();
                break;
            case R.id.edits:
                // Credentials can be edited only when the list has rows and the adapter's
                // getIsSelectOne check passes; each failing case gets its own toast.
                if (ipSearchAdapter.getList() != null && ipSearchAdapter.getList().size() != 0) {
                    if (ipSearchAdapter.getIsSelectOne()) {
                        creatSearchEditPasswordFragment();
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
                    }
                } else {

                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                }
                break;
            case R.id.reset_search:
                // A running search is left alone, but the selection and select-all state are
                // cleared in both cases.
                if (!isSearch) {
                    foundDevices.clear();
                    if (ipSearchAdapter != null) {
                        ipSearchAdapter.setData(foundDevices);
                        ipSearchAdapter.cleanMap();
                    }
                    searchDevice();
                }
                if (ipSearchAdapter != null) {
                    isAllSelect = false;
                    ipSearchAdapter.selectAll(isAllSelect);
                }
                setSelectAll(false);
                break;
            case R.id.select_all:
                isAllSelect = !isAllSelect;
                if (ipSearchAdapter != null) {
                    ipSearchAdapter.selectAll(isAllSelect);
                    setSelectAll(isAllSelect);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Each selected row is counted just before its login starts; addDevice2 or the later result
     * message takes it off the count again.
     */
    private void addDevice() {

        if (ipSearchAdapter != null) {
            List<IPConnnectionSearchBean> map = ipSearchAdapter.getMap();
            if (map.size() == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                return;
            }
            for (IPConnnectionSearchBean deviceBean : map) {
                addCountAdd();
                addDevice2(deviceBean);
            }
        }
    }

    public void addDevice2(IPConnnectionSearchBean deviceBean) {
        // Uses the first network entry's local IP, falling back to the second when the first is
        // empty; getNetInfos must hold at least one entry, since index 0 is read unchecked.
        String ip = deviceBean.getNetInfos().get(0).getLocalIP();
        if (TextUtils.isEmpty(ip) && deviceBean.getNetInfos().size() > 1) {
            ip = deviceBean.getNetInfos().get(1).getLocalIP();
        }
        // The port defaults to "80" and comes from the second ports entry when there are at least
        // two, e.g. ports [x, 8000] gives "8000"; a null entry keeps "80".
        String port = "80";
        if (deviceBean.getPorts() != null && deviceBean.getPorts().size() >= 2) {
                Integer integer = deviceBean.getPorts().get(1);
                if (integer != null) {
                    port = integer.toString();
                }
        }
        // The RTSP port is fixed and not read from the search result.
        String rtspPort = "554";
        String name = deviceBean.getSerialNo();
        String userName = deviceBean.getUsername();
        String password = deviceBean.getPassword();
        // An empty string from the check means all fields are present; otherwise it is the message
        // to show.
        String s = checkAddDeviceIsError(ip, port, name);
        if (TextUtils.isEmpty(s)) {
            // A false return is an immediate failure, so the pending count drops here; on true the
            // load dialog is shown and the count drops when the result message reaches
            // handleMessage.
            if (!IPDirectConnectionController.getInstance().loginDevice("", ip, port, rtspPort, name, userName, password)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                if (addCountReduce() == 0) {
                    ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
                }
            } else {
                ((IpConnectionActivity) mActivity).creatLoadDialog("", 20483);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, s);
            if (addCountReduce() == 0) {
                ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
            }
        }
    }

    /**
     * Checks IP, then port, then name, returning the message for the first empty one; from
     * addDevice2 the port is never empty because it has a default.
     */
    private String checkAddDeviceIsError(String ip, String port, String name) {
            if (TextUtils.isEmpty(ip)) {
                return mActivity.getResources().getString(R.string.ip_address_no_empty);
            }
            if (TextUtils.isEmpty(port)) {
                return mActivity.getResources().getString(R.string.port_no_empty);
            }
            if (TextUtils.isEmpty(name)) {
                return mActivity.getResources().getString(R.string.device_name_no_empty);
            }

        return "";
    }

    /**
     * Called by the credentials overlay; writes the new username and password onto every row whose
     * select state is 1, then refreshes the list.
     */
    public void changeUserNamePassword(String userName, String password) {
        if (ipSearchAdapter != null && ipSearchAdapter.getList() != null) {
            List<IPConnnectionSearchBean> list = ipSearchAdapter.getList();
            for (IPConnnectionSearchBean ipConnnectionSearchBean : list) {
                if (ipConnnectionSearchBean.getSelect() == 1) {
                    ipConnnectionSearchBean.setUsername(userName);
                    ipConnnectionSearchBean.setPassword(password);
                }
            }
            ipSearchAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20481://搜索开始
                // arg1 of 0 means the search started; only then is the non-cancelable load dialog
                // shown, whose dismissal ends the search through dismiss().
                if (msg.arg1 == 0) {
                    isSearch = true;
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                }
                break;
            case 20482://结束搜索
                foundDevices.size();
                break;
            case 20483:
            case 20488:
            case 20550://成功或失败回调
                // Every add result takes one login off the pending count, whatever its outcome.
                if (addCountReduce() == 0) {
                    ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
                }
                // arg1 of 0 marks the row with the matching serial number as added (2); any other
                // value marks it failed (3) and stores arg2 as its failure code for the result
                // overlay. msg.obj must be an I8HDeviceInfo.
                if (msg.arg1 == 0) {
                    if (foundDevices != null) {
                        for (IPConnnectionSearchBean bean : foundDevices) {
                            if (bean.getSerialNo().equals(((I8HDeviceInfo) msg.obj).getDeviceName())) {
                                bean.setSelect(2);
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } else {
                    if (foundDevices != null) {
                        for (IPConnnectionSearchBean bean : foundDevices) {
                            if (bean.getSerialNo().equals(((I8HDeviceInfo) msg.obj).getDeviceName())) {
                                bean.setSelect(3);
                                bean.setFailureCode(msg.arg2+"");
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail)+msg.arg2);
                }
                break;

            case 65703://一次搜索到的数据
                // only devices that are not added yet are listed
                if(IPDirectConnectionController.getInstance().getDeviceInfo(((IPConnnectionSearchBean) msg.obj).getSerialNo())== null) {
                    // The whole list is handed to the adapter again and cleanMap is called, so
                    // each new row also resets the map that addDevice reads selected rows from.
                    foundDevices.add((IPConnnectionSearchBean) msg.obj);
                    if (ipSearchAdapter != null) {

                        ipSearchAdapter.setData(foundDevices);
                        ipSearchAdapter.cleanMap();
                    }
                }
                break;
        }

        return false;
    }




    private void createNoSameDeviceFragment(IPConnnectionSearchBean ipConnnectionSearchBean) {
        // Text depends on the row's state: 2 shows the success text, anything else the failure
        // text plus the stored failure code.
        NoSameDeviceFragment noSameDeviceFragment = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.binding_result), ipConnnectionSearchBean.getSelect() == 2 ? mActivity.getResources().getString(R.string.added_device_success):mActivity.getResources().getString(R.string.added_device_failed)+":"+ipConnnectionSearchBean.getFailureCode(), NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        noSameDeviceFragment.setListener(this);
        addNoAnimFragment(noSameDeviceFragment, R.id.fl, "ISeeFragment");
    }



    public boolean searchDevice() {
        return IPDirectConnectionController.getInstance().searchDevice();
    }
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void creatSearchEditPasswordFragment() {
        // The credentials fragment is created once and reused, and added only when not already
        // attached.
        if (searchEditPasswordFragment == null) {
            searchEditPasswordFragment = new SearchEditPasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(searchEditPasswordFragment)) {
            addNoAnimFragment(searchEditPasswordFragment, R.id.fl, "SearchEditPasswordFragment");
        }
    }


    /**
     * notifyChange after set makes the binding refresh even when the value is unchanged, which set
     * alone would skip.
     */
    public void setSelectAll(Boolean selectAll) {
        this.selectAll.set(selectAll);
        this.selectAll.notifyChange();
    }

    @Override
    public void onClickItem(IPConnnectionSearchBean ipConnnectionSearchBean) {
        // Rows already added (2) or failed (3) open the result overlay; other clicks only resync
        // the select-all state from the adapter.
        if(ipConnnectionSearchBean.getSelect() == 2 || ipConnnectionSearchBean.getSelect() == 3){
            createNoSameDeviceFragment(ipConnnectionSearchBean);
        }else {
            isAllSelect = ipSearchAdapter.getIsSelectAll();
            setSelectAll(isAllSelect);
        }
    }


    public void showLoadDialog(String message, int style, boolean cancelabel) {
        // The dialog is built once with the first message and style; later calls only show it
        // again, so a different message is not applied.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, message, style);
            dialog.setCancelable(cancelabel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }



    @Override
    public void remove() {
        // Reached from the result overlay's confirm button; clears whatever fragment sits in
        // R.id.fl.
        removeNoAnimFragment(R.id.fl);
    }

    /**
     * True shows the empty-list text; set from dismiss().
     */
    public void setTvShow(Boolean tvShow) {
        this.tvShow.set(tvShow);
        this.tvShow.notifyChange();
    }
}
