/*
 * Shows the signed-in user's devices split into two groups, NVR products and everything else, with
 * search, three sort orders and a one-column or two-column layout saved per user. onRefresh asks
 * the view model for the list, and replies arrive as bus messages in handleMessage. There ipcList
 * and nvrList are rebuilt from DeviceListController, the has-type flags are set, and a sorted,
 * optionally search-filtered group is pushed into the adapter. Clicks from the title bar, the
 * filter popup, the add popup and list rows open screens on MainAcitivty, save preferences or
 * re-filter. init registers with the bus and add-device controller, and onDestroyView unregisters.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceListAdapter;
import com.prirorio.smartcam.adapter.TextAdapter;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.controller.AcceptFromController;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.DeviceListFilterLayoutBinding;
import com.prirorio.smartcam.databinding.DeviceListNewLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForSearch;
import com.prirorio.smartcam.viewmodel.DeviceListNewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as the listener for the title bar, text input, pull-to-refresh, list rows, the
 * confirm dialog, the add-device popup rows and add-device results, so every callback below shares
 * the fields of this instance.
 */
public class DeviceListNewFragment extends BaseViewModelFragment<DeviceListNewViewModel, DeviceListNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForSearch.TitleClick, TextWatcher, SwipeRefreshLayout.OnRefreshListener, DeviceListAdapter.itemClick, ContextDlogFragment3.Click, TextAdapter.onClick, AcceptFromController {

    /**
     * Device whose settings button was tapped; stored before the firmware-progress request so the
     * 65637 reply can open settings for it.
     */
    private DeviceInfoBean setDeviceInfoBean;
    /**
     * Created lazily once and reused for every confirm prompt.
     */
    private ContextDlogFragment3 sureCancleDialogFragment;
    /**
     * Device just added through message 1048664; it waits here until the next 69632 reload opens
     * the first name dialog for it, and is cleared then or by message 65708.
     */
    private DeviceInfoBean tempDeviceInfoBean;

    /**
     * Tells the base fragment which view model class to create.
     */
    @Override
    public Class<DeviceListNewViewModel> getModelClass() {
        return DeviceListNewViewModel.class;
    }


    /**
     * Key used to register with and unregister from LiveDataBusController, so bus messages sent to
     * this name reach handleMessage.
     */
    public static final String TAG = "DeviceListNewFragment";

    /**
     * Display modes: SHOW_MODEL_BIG selects the vertical linear layout, SHOW_MODEL_MIN the
     * two-column grid; saved as the first field of the "device_filtter" preference.
     */
    public static final int SHOW_MODEL_BIG = 0;
    public static final int SHOW_MODEL_MIN = 1;
    /**
     * Sort orders handed to the view model's sortDeviceList; saved as the second field of the
     * "device_filtter" preference.
     */
    public static final int DEFULT_SORT = 0;
    public static final int ON_OFF_LINE_SORT = 1;
    public static final int CLICK_FREQUENCY = 2;

    /**
     * Filter popup shown under the title; its content view is inflatePopup, which is created
     * together with it in creatPopup.
     */
    private PopupWindow mPopupWindow;
    private DeviceListAdapter deviceListAdapter;
    private TextAdapter textAdapter;
    /**
     * Add-device popup holding the scan and manual-add rows.
     */
    private PopupWindow mPopupWindowScan;
    private DeviceListFilterLayoutBinding inflatePopup;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * true shows ipcList and false shows nvrList; it is saved per user as select type 0 and 1
     * respectively.
     */
    private ObservableField<Boolean> selectType;
    private ObservableField<Integer> model;
    private ObservableField<Integer> sort;

    /**
     * Device-count text shown in the filter popup, refreshed each time the popup opens.
     */
    private ObservableField<String> total;

    /**
     * Whether the latest list holds any non-NVR and any NVR devices; bound to the layout.
     */
    private ObservableField<Boolean> hasIpcType;
    private ObservableField<Boolean> hasNvrType;

    /**
     * Both are rebuilt as new lists on each 65542 or 69632 message and stay null before the first
     * one, which searchDeviceList treats as an empty group.
     */
    private ArrayList<DeviceInfoBean> ipcList;
    private ArrayList<DeviceInfoBean> nvrList;

    /**
     * Template read from resources in init; its "%d" is replaced with the count text when the
     * filter popup opens.
     */
    private String totalDevices = "";

    /**
     * Setup order matters: the bus and add-device registrations come first so replies to the
     * initial onRefresh reach handleMessage, and the popups and filter fields must exist before
     * the layout manager is chosen from model.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().noData.setOnClickListener(this);
        getViewDataBinding().retryGetList.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        // Sets the adapter's initial load state before it is attached.
        deviceListAdapter.setLoadState(2);

        // Turns off change animations, so the per-row notifyItemChanged calls from status messages
        // rebind rows in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = getViewDataBinding().rv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // These fields must exist before setSelectType and the binding setters below, which
        // dereference them.
        selectType = new ObservableField<>(true);
        hasIpcType = new ObservableField<>(false);
        hasNvrType = new ObservableField<>(false);
        // A saved value of 0 selects the non-NVR group; any other value selects the NVR group.
        int selectDeviceType = PreferenceController.getSelectDeviceType(UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (selectDeviceType == 0) {
            setSelectType(true);
        } else {
            setSelectType(false);
        }
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setSelectType(selectType);

        // Stable ids must be set before the adapter is attached to the list view.
        deviceListAdapter.setHasStableIds(true);
        getViewDataBinding().rv.setAdapter(deviceListAdapter);
        totalDevices = mActivity.getResources().getString(R.string.total_devices);
        // creatPopup has to run before initFilter, because initFilter binds the new fields into
        // inflatePopup, which creatPopup creates.
        creatPopup();
        creatPopup2();
        initFilter();

        // Shows the refreshing state and starts the fetch; onRefresh turns the state off again if
        // the view model starts no request.
        getViewDataBinding().sl.setRefreshing(true);
        onRefresh();
        // Both layout managers are kept so setModel can swap between them; model has already been
        // loaded by initFilter at this point.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        if (model.get() == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        }
        deviceListAdapter.setShowModel(model.get());
    }

    /**
     * Restores mode and sort from the per-user string "model:sort". For example, "1:2" gives
     * SHOW_MODEL_MIN and CLICK_FREQUENCY. A string that does not split into exactly two parts,
     * including an empty one, gives SHOW_MODEL_BIG and DEFULT_SORT.
     */
    private void initFilter() {
        String s = "";
        if (UserInfoController.getInstance() != null) {
            s = SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId());
        }
        String[] split = s.split(":");
        if (split.length == 2) {
            model = new ObservableField<>(Integer.parseInt(split[0]));
            sort = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            model = new ObservableField<>(SHOW_MODEL_BIG);
            sort = new ObservableField<>(DEFULT_SORT);
        }

        total = new ObservableField<>("");
        inflatePopup.setMode(model);
        inflatePopup.setSort(sort);
        inflatePopup.setTotal(total);
    }

    /**
     * Saves the new mode together with the current sort, for example mode 1 with sort 0 is stored
     * as "1:0". It then updates the bound field, swaps the layout manager and tells the adapter
     * which item layout to use.
     */
    public void setModel(Integer model) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model + ":" + sort.get());
        }
        // ObservableField.set only notifies when the value reference changes, so notifyChange
        // forces the binding to refresh anyway; the setters below do the same.
        this.model.set(model);
        this.model.notifyChange();

        if (model == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        }
        deviceListAdapter.setShowModel(model);
    }

    /**
     * Saves the current mode with the new sort. The shown list is not re-sorted here; the sort
     * buttons in onSingleClick call searchDeviceList afterwards to do that.
     */
    public void setSort(Integer sort) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model.get() + ":" + sort);
        }
        this.sort.set(sort);
        this.sort.notifyChange();
    }

    /**
     * Sets the count text bound into the filter popup.
     */
    public void setTotal(String total) {
        this.total.set(total);
        this.total.notifyChange();
    }

    public void setSelectType(Boolean selectType) {
        this.selectType.set(selectType);
        this.selectType.notifyChange();
    }

    public void setHasIpcType(Boolean hasIpcType) {
        this.hasIpcType.set(hasIpcType);
        this.hasIpcType.notifyChange();
    }

    public void setHasNvrType(Boolean hasNvrType) {
        this.hasNvrType.set(hasNvrType);
        this.hasNvrType.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_list_new_layout;
    }

    /**
     * Handles taps on the title bar, the filter popup buttons, the empty-state and retry views,
     * and the group tabs. Each mode, sort or group change first checks that the value really
     * differs, so the preference is not rewritten and the list is not rebuilt needlessly.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dropdown:
                getViewDataBinding().title.changeDropDown();
                // changeDropDown has already flipped the state, so true here means the popup
                // should open.
                if (getViewDataBinding().title.getDropDown()) {
                    if (!mPopupWindow.isShowing()) {
                        // showAsDropDown needs an anchor that is attached to a window, so the
                        // popup is not shown before that.
                        if (getViewDataBinding().title.isAttachedToWindow()) {
                            String show = getIPCNVRCount();
                            // Example: map size 5 with 3 non-NVR and 2 NVR devices turns "%d" into
                            // "5(IPC:3  NVR:2)".
                            setTotal(totalDevices.replace("%d", (DeviceListController.getInstance().map.size() + show)));
                            mPopupWindow.showAsDropDown(getViewDataBinding().title);
                        }
                    }
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
            // Leaves search mode with an empty query and hides the keyboard.
            case R.id.cancle:
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.clear:
                getViewDataBinding().title.setEdit("");
                break;
            case R.id.search_device:
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.ip_model:
                // The IP mode is the LAN part; this list stays the P2P one.
                ((MainAcitivty) mActivity).toI8hActivity();
                break;
            case R.id.p2p_model:
                getViewDataBinding().title.changeType(true);
                break;
            // Switching mode also saves the preference and swaps the layout manager through
            // setModel.
            case R.id.mode_big:
                if (model.get() != SHOW_MODEL_BIG) setModel(SHOW_MODEL_BIG);
                break;
            case R.id.mode_small:
                if (model.get() != SHOW_MODEL_MIN) setModel(SHOW_MODEL_MIN);
                break;
            // After saving the new sort, the current group is re-filtered with the current search
            // text, so the adapter receives the list in the new order.
            case R.id.sort_default:
                if (sort.get() != DEFULT_SORT) {
                    setSort(DEFULT_SORT);
                    if (selectType.get())
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    else
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }
                break;
            case R.id.sort_online:
                if (sort.get() != ON_OFF_LINE_SORT) {
                    setSort(ON_OFF_LINE_SORT);
                    if (selectType.get())
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    else
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }
                break;
            case R.id.sort_user:
                if (sort.get() != CLICK_FREQUENCY) {
                    setSort(CLICK_FREQUENCY);
                    if (selectType.get())
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    else
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }
                break;
            case R.id.sacn_qr_code:
                startQRCode();
                break;
            // Toggles the add-device popup; it opens 24 pixels below the add button, and only when
            // that button exists and is attached.
            case R.id.add_device:
                if (!mPopupWindowScan.isShowing()) {
                    if (getViewDataBinding().title.getAddDevice() != null && getViewDataBinding().title.getAddDevice().isAttachedToWindow()) {
                        mPopupWindowScan.showAsDropDown(getViewDataBinding().title.getAddDevice(), 0, 24);
                    }
                } else {
                    if (mPopupWindowScan.isShowing()) {
                        mPopupWindowScan.dismiss();
                    }
                }
                break;
            // The empty-state view opens the scanner with request code 11004 after the camera
            // permission check, the same request code used by the scan button.
            case R.id.no_data:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                    startQRCode(11004);
                }
                break;
            // Hides the retry view and repeats the initial fetch with the refreshing state shown.
            case R.id.retry_get_list:
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                getViewDataBinding().sl.setRefreshing(true);
                onRefresh();
                break;
            // Switching groups saves the choice per user (0 for this group, 1 for NVR) and
            // re-filters with the current search text; the NVR branch below mirrors it.
            case R.id.device_ipc:
                if (!selectType.get()) {
                    PreferenceController.setSelectDeviceType(0, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(true);
                    searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                }
                break;
            case R.id.device_nvr:
                if (selectType.get()) {
                    PreferenceController.setSelectDeviceType(1, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(false);
                    searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }
                break;
        }
    }

    /**
     * 处理快速点击
     */
    @Override
    public void onFastClick(View v) {
    }

    /**
     * Dispatches bus messages by their what code. Some cases call this method again with a new
     * message, to close or open the loading dialog or to reuse another case's logic. Every path
     * returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048658: {
                // add-device failure; arg1 == 0 carries the bound user's account and vendor
                if (mActivity != null) {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, -1, 0));
                }
                AliyunDevice_IoTResponseBean obj = (AliyunDevice_IoTResponseBean) msg.obj;
                // The bound user's account and vendor are passed only when arg1 is 0 and both
                // beans are present; otherwise empty strings are passed.
                if (msg.arg1 == 0 && obj != null && obj.getmDeviceBindedUserInfoBean() != null) {
                    String account = obj.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = obj.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(obj != null ? obj.aliyunIoTResponse : null, account, vendor);
                } else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(obj != null ? obj.aliyunIoTResponse : null, "", "");
                }
                break;
            }
            // First closes the loading dialog opened with key 20608 through the 65593 case. When
            // arg1 is 1, obj is an error text that is shown, and nothing else happens.
            case 20608:
                handleMessage(Message.obtain(null, 65593, 20608, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    return false;
                }
                if (deviceListAdapter != null) {
                    if (msg.obj instanceof String) {
                        if (!TextUtils.isEmpty((String) msg.obj)) {
                            List<DeviceInfoBean> dataList = deviceListAdapter.getList();
                            if (dataList != null) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Linear search by device id; only the first matching row is
                                    // redrawn.
                                    if (dataList.get(i).getDeviceId().equals((String) msg.obj)) {
                                        deviceListAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // arg2 selects the confirmation text: 0 shows string_new_alarmon3, any other value
                // shows string_new_alarmon1.
                if (msg.arg2 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon3));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon1));
                }
                // Forwards the same code to DeviceCardDetailedFragment so it can update too.
                LiveDataBusController.getInstance().sendBusMessage("DeviceCardDetailedFragment", Message.obtain(null, 20608));
                break;
            // Both codes only redraw the single row whose device id equals obj; a missing id or an
            // empty id does nothing.
            case 20562:
            case 65666:
                // refresh the item of the device whose id is in obj
                if (deviceListAdapter != null) {
                    if (msg.obj instanceof String) {
                        if (!TextUtils.isEmpty((String) msg.obj)) {
                            List<DeviceInfoBean> dataList = deviceListAdapter.getList();
                            if (dataList != null) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getDeviceId().equals((String) msg.obj)) {
                                        deviceListAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Shows the retry view instead of the empty-state view only when no list is cached
            // yet. The failure toast appears only when obj is a String.
            case 20606: {
                ArrayList<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();
                if (deviceList == null || deviceList.size() == 0) {
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    getViewDataBinding().retryGetList.setVisibility(View.VISIBLE);
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                    }
                }
                break;
            }
            // For arg1 1, rebuilds the groups and shows the selected one sorted. Unlike 69632, it
            // keeps the selected group and ignores the search text.
            case 65542:
                if (msg.arg1 == 1) {
                    ArrayList<DeviceInfoBean> deviceList1 = DeviceListController.getInstance().getDeviceList();
                    ipcList = new ArrayList<>();
                    nvrList = new ArrayList<>();
                    if (deviceList1 != null && deviceList1.size() != 0) {
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        getViewDataBinding().noData.setVisibility(View.GONE);
                        checkHasIPCNVR(deviceList1, ipcList, nvrList);
                        if (ipcList.size() > 0) {
                            setHasIpcType(true);
                        } else {
                            setHasIpcType(false);
                        }
                        if (nvrList.size() > 0) {
                            setHasNvrType(true);
                        } else {
                            setHasNvrType(false);
                        }
                    } else {
                        getViewDataBinding().noData.setVisibility(View.VISIBLE);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        setHasIpcType(false);
                        setHasNvrType(false);
                    }
                    // Retry is hidden in both branches, and the refreshing state ends here.
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().sl.setRefreshing(false);
                    if (selectType.get()) {
                        deviceListAdapter.setData(sortDeviceList(ipcList));
                    } else {
                        deviceListAdapter.setData(sortDeviceList(nvrList));
                    }

                }
                break;
            // Full reload: the groups and their flags are rebuilt from the controller's list. The
            // shown group is then chosen, filled, and any pending first-name dialog is opened.
            case 69632: {
                if (getViewDataBinding().sl.isRefreshing()) {
                    getViewDataBinding().sl.setRefreshing(false);
                }
                ArrayList<DeviceInfoBean> deviceList1 = DeviceListController.getInstance().getDeviceList();
                ipcList = new ArrayList<>();
                nvrList = new ArrayList<>();
                if (deviceList1 != null && deviceList1.size() != 0) {
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    checkHasIPCNVR(deviceList1, ipcList, nvrList);
                    if (ipcList.size() > 0) {
                        setHasIpcType(true);
                    } else {
                        setHasIpcType(false);
                    }
                    if (nvrList.size() > 0) {
                        setHasNvrType(true);
                    } else {
                        setHasNvrType(false);
                    }
                    if (nvrList.size() > 0) {
                        setHasNvrType(true);
                    } else {
                        setHasNvrType(false);
                    }
                } else {
                    getViewDataBinding().noData.setVisibility(View.VISIBLE);
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    setHasIpcType(false);
                    setHasNvrType(false);
                }
                // Auto-selects the only non-empty group. For example, 3 non-NVR and 0 NVR devices
                // force selectType true. When both groups or neither have devices, the user's
                // choice is kept.
                if (hasIpcType.get() && !hasNvrType.get()) {
                    setSelectType(true);
                } else if (hasNvrType.get() && !hasIpcType.get()) {
                    setSelectType(false);
                }

                // In search mode the current query is reapplied, so a reload does not drop the
                // filter.
                if (getViewDataBinding().title.getIsSearch()) {
                    if (selectType.get()) {
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    } else {
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                    }
                } else {
                    if (selectType.get()) {
                        deviceListAdapter.setData(sortDeviceList(ipcList));
                    } else {
                        deviceListAdapter.setData(sortDeviceList(nvrList));
                    }
                }
                // The device stored by 1048664 is consumed once here, after the list containing it
                // has loaded, and its name and product key are passed to the first name dialog.
                if (tempDeviceInfoBean != null) {
                    AliyunDeviceBean al = new AliyunDeviceBean();
                    al.dn = tempDeviceInfoBean.deviceName;
                    al.pk = tempDeviceInfoBean.productKey;
                    ((MainAcitivty) mActivity).creatFristEditName(al);
                    tempDeviceInfoBean = null;
                }
                // Tells PreviewFragment that the list has been reloaded.
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 1048723, 0, 0));
                break;
            }
            // A device has just been added. arg2 1 switches to its group, where arg1 0 means the
            // NVR group and anything else the other group. Then a reload starts, and its 69632
            // reply opens the name dialog for the stored device.
            case 1048664:
                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) msg.obj;
                tempDeviceInfoBean = deviceInfoBean;
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(false);
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                    } else {
                        setSelectType(true);
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    }

                }
                onRefresh();
                break;
            // Add-device result: arg1 0 means success and anything else failure.
            case 65544:
            case 65556:
                if (msg.arg1 == 0) {
                    // With arg2 10006 the object is an AliyunDeviceBean. Its product type is
                    // passed as arg1 (0 for NVR, 1 otherwise) to the 65707 case, with arg2 1 so
                    // the group switches. The name dialog then opens directly instead of waiting
                    // for the reload.
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        handleMessage(Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                        return false;
                    }
                    // Otherwise the "success_msg" parcelable in the pooled Bundle holds the
                    // response whose data string is parsed as JSON into a DeviceInfoBean.
                    DeviceInfoBean deviceInfoBean1 = JSON.parseObject(((AliyunIoTResponse) ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg")).getData(), DeviceInfoBean.class);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    int dt = 1;
                    if (DevicePkTypeUtil.getDevicePkType(deviceInfoBean1.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                        dt = 0;
                    }
                    // The device is passed on to the 1048664 case with arg2 1, using the same
                    // group encoding.
                    Message messageTest = Message.obtain(null, 1048664, dt, 1, deviceInfoBean1);
                    handleMessage(messageTest);
                } else {
                    // On failure with arg2 -1, obj is a plain error text; otherwise it is a
                    // response bean.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunIoTResponse obj = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (obj != null) {
                            // Response code 2064 is skipped silently; any other code opens the
                            // failure dialog with an empty account and vendor.
                            if (obj.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(obj, "", "");
                            }
                        } else {
                            // A missing response shows only the generic failure text.
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
                break;
            // Closes the loading dialog opened with key 65545, for example by the nick-name edit
            // in the 65708 case. arg1 1 also shows obj as an error text.
            case 65545:
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    return false;
                }
                break;
            // Same group switch as 1048664, but nothing is stored for a name dialog. It also hides
            // retry before reloading.
            case 65707:
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(false);
                        searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                    } else {
                        setSelectType(true);
                        searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                    }
                }
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                onRefresh();
                break;
            // Any pending first-name dialog is dropped. With arg1 1 the screen just goes back;
            // otherwise it goes back and then submits the new nick name.
            case 65708:
                tempDeviceInfoBean = null;
                if (msg.arg1 == 1) {
                    mActivity.onBackPressed();
                    return false;
                }
                mActivity.onBackPressed();
                if (msg.obj instanceof DeviceInfoBean) {
                    // The loading dialog opens only when editNickName reports that a request was
                    // made. It uses key 65545, which the 65545 case closes.
                    if (msg.obj != null && baseViewModel.editNickName((DeviceInfoBean) msg.obj)) {
                        handleMessage(Message.obtain(null, 65592, 65545, 0));
                    }
                }
                break;
            // Opens the loading dialog with arg1 as its key; 65593 closes the dialog with the
            // matching key.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:

                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);

                break;
            // Redraws every row.
            case 20563:
                if (deviceListAdapter != null) deviceListAdapter.notifyDataSetChanged();
                break;
            // A reply to the firmware-progress request made by the settings button.
            case 65637:
                // firmware upgrade progress of the device whose settings were requested
                if (msg.arg1 == 1) {
                    // arg1 1 opens settings for the stored device without checking the status.
                    creatDeviceSetNewFragment(setDeviceInfoBean, 0);
                } else {
                    FirmwareUpgradeProgressBean obj = (FirmwareUpgradeProgressBean) msg.obj;
                    // Statuses 3 through 8 block settings with the device_being_upgraded toast. A
                    // null bean or any other status opens settings with type 0.
                    if (obj != null && (obj.getStatus() == 3 || obj.getStatus() == 4 || obj.getStatus() == 5 || obj.getStatus() == 6 || obj.getStatus() == 7 || obj.getStatus() == 8)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_being_upgraded));
                    } else {
                        creatDeviceSetNewFragment(setDeviceInfoBean, 0);
                    }
                }
                break;
            // Resets the per-device flag stored under "userId*deviceId*notice_num" to false, then
            // redraws all rows.
            case 20564:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    // The key joins the user id, the device id from obj and "notice_num" with '*',
                    // for example "u1*d9*notice_num".
                    SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + (String) msg.obj + "*" + "notice_num", false);
                    deviceListAdapter.notifyDataSetChanged();
                }
                break;
            // Resolves the parent device for the id in obj through the view model and raises its
            // notice flag.
            case 1048660:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    DeviceInfoBean fatherDeviceForIot = baseViewModel.getFatherDeviceForIot((String) msg.obj);
                    if (fatherDeviceForIot != null) {
                        boolean sharedPreferencesDataBool = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + fatherDeviceForIot.getDeviceId() + "*" + "notice_num");
                        // The flag is set, forwarded and redrawn only on a false-to-true change,
                        // so repeated messages for a device that is already flagged do nothing.
                        if (!sharedPreferencesDataBool) {
                            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + fatherDeviceForIot.getDeviceId() + "*" + "notice_num", true);
                            LiveDataBusController.getInstance().sendBusMessage("DeviceCardDetailedFragment", Message.obtain(null, 1048660, 0, 0, fatherDeviceForIot.getDeviceId()));
                            if (deviceListAdapter != null) deviceListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Appends each device to nvrList when its product type is NVR and to ipcList otherwise, so
     * unknown types land in the non-NVR group. Callers pass new empty lists, because nothing is
     * cleared here.
     */
    private void checkHasIPCNVR(ArrayList<DeviceInfoBean> deviceList, ArrayList<DeviceInfoBean> ipcList, ArrayList<DeviceInfoBean> nvrList) {
        for (DeviceInfoBean deviceInfoBean : deviceList) {
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                nvrList.add(deviceInfoBean);
            } else {
                ipcList.add(deviceInfoBean);
            }
        }
    }

    /**
     * Builds the suffix shown after the total count. For example, 3 and 2 give "(IPC:3  NVR:2)",
     * only 3 non-NVR gives "(IPC:3)", and no devices give "".
     */
    private String getIPCNVRCount() {
        String count = "";
        if (ipcList != null && ipcList.size() > 0) {
            count = "IPC:" + ipcList.size();
        }
        if (nvrList != null && nvrList.size() > 0) {
            count = (TextUtils.isEmpty(count) ? "" : count + "  ") + "NVR:" + nvrList.size();
        }
        return !TextUtils.isEmpty(count) ? "(" + count + ")" : "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit re-filters the selected group with the full current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (selectType.get()) {
            searchDeviceList(s.toString(), ipcList);
        } else {
            searchDeviceList(s.toString(), nvrList);
        }
    }

    /**
     * Shows a group filtered by search and sorted by the current sort. A null group counts as
     * empty. An empty query shows the whole group.
     */
    private void searchDeviceList(String search, ArrayList<DeviceInfoBean> deviceList) {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        if (TextUtils.isEmpty(search)) {
            deviceListAdapter.setData(sortDeviceList(deviceList));
        } else {
            if (deviceList == null) return;
            ArrayList<DeviceInfoBean> searchList = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : deviceList) {
                String deviceNickName = deviceInfoBean.getDeviceNickName();
                String deviceName = deviceInfoBean.getDeviceName();
                // The match is a case-sensitive substring test on either the nick name or the
                // device name. For example, "cam" matches "Front cam" but not "Camera".
                if ((!TextUtils.isEmpty(deviceNickName) && deviceNickName.contains(search)) ||
                        (!TextUtils.isEmpty(deviceName) && deviceName.contains(search))) {
                    searchList.add(deviceInfoBean);
                }
            }
            deviceListAdapter.setData(sortDeviceList(searchList));
        }

    }

    /**
     * Opens the nick-name editor on the activity.
     */
    private void creatShowEditName(DeviceInfoBean deviceInfoBean) {
        ((MainAcitivty) mActivity).creatShowEditName(deviceInfoBean);
    }

    /**
     * A null device shows the data_error toast instead of opening settings.
     */
    private void creatDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int type) {
        if (deviceInfoBean != null) {
            ((MainAcitivty) mActivity).creatDeviceSetNewFragment(deviceInfoBean, type);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * Reuses one dialog instance and does nothing while it is already added. The device goes in
     * with type 0, which selectTrue receives back when the user confirms. Its size is dp_260 by
     * dp_160.
     */
    private void creatShowSureCancleDialogFragment(DeviceInfoBean deviceInfoBean, SpannableString spannableString) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new ContextDlogFragment3();
        }
        if (FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) return;
        sureCancleDialogFragment.setInit("", spannableString, new int[]{getResources().getDimensionPixelSize(R.dimen.dp_260), getResources().getDimensionPixelSize(R.dimen.dp_160)}, true, false, true, this, 0, deviceInfoBean);
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, EditDeviceNameDlogFragment.TAG);
    }

    /**
     * Handles taps inside a device row.
     */
    @Override
    public void onClick(View v, DeviceInfoBean deviceInfoBean) {
        DevicePropertyBean devicePropertyBean;
        switch (v.getId()) {
            // The device is stored before the request, because the reply arrives later as message
            // 65637.
            case R.id.set:
                setDeviceInfoBean = deviceInfoBean;
                baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.getDeviceId());
                break;
            case R.id.view_help:
                ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
                break;
            // Devices with owned other than 1 need a cached share rule. When none is cached, one
            // is requested and the user has to tap again; a rule outside its time window blocks
            // the tap.
            case R.id.alarm:
                if (deviceInfoBean.getOwned() != 1) {
                    // shared devices follow the share rule
                    if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                        baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                        break;
                    }
                    if (!TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                        break;
                    }
                }
                ((MainAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                break;
            // The owner (owned 1) opens the share screen; other users open the sharer screen.
            case R.id.share:
                if (deviceInfoBean.owned == 1) {
                    ((MainAcitivty) mActivity).creatShareNewFragment(deviceInfoBean);
                } else {
                    ((MainAcitivty) mActivity).creatSharerFragment(deviceInfoBean);
                }
                break;
            // Both buttons open the same service screen, only when the build has the yun or 4G
            // feature.
            case R.id.yun:
                if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() || CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
                    ((MainAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_supported_yet));
                }
                break;
            case R.id.service:
                if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() || CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
                    ((MainAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_supported_yet));
                }
                break;
            case R.id.play2:
            case R.id.play:
                // Status 3 blocks playback with the device_offline toast. The share-rule check
                // below is the same one used for alarm.
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    if (deviceInfoBean.getOwned() != 1) {
                        // shared devices follow the share rule
                        if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                            baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                            break;
                        }
                        if (!TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            break;
                        }
                    }
                    // The click is counted only after the player has been entered.
                    enterMediaPlay(deviceInfoBean);
                    DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                }
                break;
            // DeviceCardDetailedFragment is removed only when the activity reports that playback
            // was entered.
            case R.id.playback:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    if (((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFromDeviceList(deviceInfoBean)) {
                        ((MainAcitivty) mActivity).removeMvvmFragment("DeviceCardDetailedFragment");
                    }
                }
                break;
            case R.id.deivce_nick_name:
                creatShowEditName(deviceInfoBean);
                break;
            case R.id.item_min_root:
                ((MainAcitivty) mActivity).creatDeviceDetailedFragment(this, deviceInfoBean);
                break;
            // Only the owner may toggle. Arm state 0 becomes 1 and any other value becomes 0. A
            // missing property bean does nothing.
            case R.id.device_arm:
                if (deviceInfoBean.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_permission));
                } else {
                    devicePropertyBean = deviceInfoBean.getmDevicePropertyBean();
                    if (devicePropertyBean != null) {
                        if (devicePropertyBean.getArmState() == 0) {
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 1);
                        } else {
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 0);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens WebViewActivity with type 3 and an empty title. The page address carries the device
     * name and the nick name, and the device name is used again when the nick name is empty.
     */
    private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", "");
        bundle.putString("url", "http://pay.camvendor.example:10006/user/v1/menu?deviceName=" + deviceInfoBean.getDeviceName() + "&nickName=" + (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * getDeviceList returning false means no request was started, so the refreshing state is
     * cleared here. Otherwise the 65542 or 69632 reply clears it. Nothing happens before the view
     * model exists.
     */
    @Override
    public void onRefresh() {
        if (baseViewModel != null) {
            if (!((DeviceListNewViewModel) baseViewModel).getDeviceList()) {
                getViewDataBinding().sl.setRefreshing(false);
            }
        }
    }

    /**
     * Sets the activity's status bar color to white when the fragment is attached to an activity.
     */
    public void changeStatusColor(){
        if(mActivity != null){
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * Built only once. The popup is full screen width and dp_260 tall.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            inflatePopup = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.device_list_filter_layout, null, true);
            mPopupWindow.setContentView(inflatePopup.getRoot());
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_260));
            mPopupWindow.setWidth(ScreenUtil.getSrceenWidth(mActivity));
            // Outside touch plus focus lets a tap outside dismiss the popup. The dismiss listener
            // then resets the title arrow, so the next dropdown tap opens the popup again.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            inflatePopup.modeBig.setOnClickListener((View.OnClickListener) this);
            inflatePopup.modeSmall.setOnClickListener(this);
            inflatePopup.sortDefault.setOnClickListener(this);
            inflatePopup.sortOnline.setOnClickListener(this);
            inflatePopup.sortUser.setOnClickListener(this);
            mPopupWindow.setAnimationStyle(R.style.pop_animation);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getViewDataBinding().title.changeDropDown(false);
                }
            });
        }
    }

    /**
     * Built only once. Its list shows the scan row, then the manual-add row, and its clicks reach
     * onItemClick.
     */
    public void creatPopup2() {
        if (mPopupWindowScan == null) {
            mPopupWindowScan = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindowScan.setContentView(view);
            mPopupWindowScan.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_80));
            mPopupWindowScan.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_150));
            mPopupWindowScan.setOutsideTouchable(true);
            mPopupWindowScan.setFocusable(true);
            RecyclerView recyclerView = view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            ArrayList<String> data = new ArrayList<>();
            data.add(mActivity.getResources().getString(R.string.scan_qr_describe));
            data.add(mActivity.getResources().getString(R.string.manual_add));
            textAdapter.setData(data);
            recyclerView.setAdapter(textAdapter);
        }
    }

    /**
     * Delegates to the view model with the sort currently selected.
     */
    private List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> dataList) {
        return ((DeviceListNewViewModel) baseViewModel).sortDeviceList(dataList, sort.get());
    }

    /**
     * The player receives the whole selected group in sort order, not the search-filtered adapter
     * list that selectTrue uses.
     */
    private void enterMediaPlay(DeviceInfoBean deviceInfoBean) {
        if (selectType.get()) {
            ((MainAcitivty) mActivity).enterNewMediaPlay(deviceInfoBean, sortDeviceList(ipcList));
        } else {
            ((MainAcitivty) mActivity).enterNewMediaPlay(deviceInfoBean, sortDeviceList(nvrList));
        }
    }

    /**
     * The request code is sent both as an extra and as the result request code. Nothing starts
     * without the camera permission.
     */
    private void startQRCode(int requestCode){
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as startQRCode(int) with the request code fixed at 11004.
     */
    private void startQRCode() {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(intent, 11004);
        }
    }

    /**
     * Scopes the view model to this fragment.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Unregisters before the view is torn down, so no bus message or add-device result reaches
     * handleMessage after the view is gone.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    /**
     * Back closes whatever getFragment finds for R.id.fl and consumes the press.
     * ContextDlogFragment3 is removed by tag without animation. With nothing there, false lets the
     * caller handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragmentById = getFragment(R.id.fl);
        if (fragmentById != null) {
            if (fragmentById instanceof ContextDlogFragment3) {
                removeNoAnimFragment(ContextDlogFragment3.TAG);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    /**
     * Type 0 comes from creatShowSureCancleDialogFragment. On confirm, playback starts with the
     * adapter's current list.
     */
    @Override
    public void selectTrue(int type, Object data) {
        if (type == 0) {
            if (data instanceof DeviceInfoBean) {
                ((MainAcitivty) mActivity).enterNewMediaPlay((DeviceInfoBean) data, deviceListAdapter.getDataList());
            }
        }
    }

    /**
     * Type 0 opens the scanner after the camera permission check; any other type opens the
     * add-by-device-type screen. The popup is dismissed in both cases.
     */
    @Override
    public void onItemClick(String data, int dataId, int type) {
        MainAcitivty mainAcitivty = ((MainAcitivty) mActivity);
        if (type == 0) {
            if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
                startQRCode(11004);
            }
        } else {
            mainAcitivty.creatAddDeviceForDeviceTypeFragment();
        }
        mPopupWindowScan.dismiss();
    }

}
