/*
 * Lists the per-event alarm push toggles of one device and saves them back. setDeviceInfoBean
 * chooses the device. init registers with LiveDataBusController and asks the view model for the
 * push settings. The reply comes to handleMessage as message 65612 carrying a DevicePushSetBean.
 * initView turns it into adapter rows and drops the events the device's abilities do not cover.
 * Each toggle is copied into the matching PushSetBean held in getPown(). Pressing the title's
 * right button sends the whole bean with setPushSet.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AlarmPushItemSwitchAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.DevicePushSetItemBean;
import com.prirorio.smartcam.bean.PushSetBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AlarmPushItemSwitchLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AlarmPushItemSwitchViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlarmPushItemSwitchFragment extends BaseViewModelFragment<AlarmPushItemSwitchViewModel, AlarmPushItemSwitchLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack
        , TitleViewForStandard.TitleClick, AlarmPushItemSwitchAdapter.ItemClick {

    public static final String TAG = "AlarmPushItemSwitchFragment";
    /**
     * The last settings received. It stays null until message 65612 arrives, and saving is refused
     * while it is null.
     */
    DevicePushSetBean devicePushSetBean;
    public static final int TYPE_OTHER = 1;
    public static final int TYPE_DOUBLE_EYE = 2;
    private AlarmPushItemSwitchAdapter mAlarmPushItemSwitchAdapter;
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Loaded in initView before filtering. removeNoSupport matches event names against its entries
     * by index from 1 to 15, so index 0 never keeps a row.
     */
    private String[] pushTypeArray;

    private int type = TYPE_OTHER;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_item_switch_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        mAlarmPushItemSwitchAdapter = new AlarmPushItemSwitchAdapter();
        getViewDataBinding().rv.setAdapter(mAlarmPushItemSwitchAdapter);
        mAlarmPushItemSwitchAdapter.setListener(this);
        // Without a device nothing is requested and the list stays empty; only a toast is shown.
        if (mDeviceInfoBean != null) {
            baseViewModel.getPushSet(mDeviceInfoBean.getDeviceId());
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    private void initView(DevicePushSetBean devicePushSetBean) {
        this.devicePushSetBean = devicePushSetBean;
        pushTypeArray = mActivity.getResources().getStringArray(R.array.alarm_event_array2);
        // Rows are built from getPownBean() first and filtered afterwards; the filter only removes
        // rows or merges duplicate names, it never adds any.
        List<DevicePushSetItemBean> list = removeNoSupport(creatAdapterData(devicePushSetBean));
        if (mAlarmPushItemSwitchAdapter != null) mAlarmPushItemSwitchAdapter.setData(list);

    }

    /**
     * 过滤不需要 展示的条目。
     */
    private List<DevicePushSetItemBean> removeNoSupport(List<DevicePushSetItemBean> list) {
        // Reads mDeviceInfoBean with no null check. A child device uses its parent's properties.
        // If the parent is missing, the property bean stays null and the basic filter in the else
        // branch applies.
        DeviceInfoBean infoBean = this.mDeviceInfoBean;
        DevicePropertyBean devicePropertyBean = null;
        if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
            devicePropertyBean = infoBean.getmDevicePropertyBean();
        } else {
            DeviceInfoBean fatherInfo = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
            if (fatherInfo == null) {
                devicePropertyBean = null;
            } else {
                devicePropertyBean = fatherInfo.getmDevicePropertyBean();
            }

        }
        List<DevicePushSetItemBean> returnList = new ArrayList<>();
        if (list != null) {
            if (devicePropertyBean != null && devicePropertyBean.getSmartAbilityV2() != null) {
                // The map is only used as a set of the ability codes reported in
                // getSmartAbilityV2.
                Map<Integer, Integer> hasSmartMap = new LinkedHashMap<>();
                for (Integer smartCode : devicePropertyBean.getSmartAbilityV2()) {
                    hasSmartMap.put(smartCode, smartCode);
                }
                // Keyed by event name, so rows with the same name merge: the later row's bean
                // replaces the earlier one, but the LinkedHashMap keeps the first row's position.
                Map<String, DevicePushSetItemBean> pushMap = new LinkedHashMap<>();
                for (DevicePushSetItemBean itemBean : list) {
                    pushMap.put(itemBean.getPushItemName(), itemBean);
                }
                for (Map.Entry<String, DevicePushSetItemBean> entry : pushMap.entrySet()) {
                    // Entries 1 and 4 are always kept, and entry 6 only for a child device. Each
                    // other entry needs one ability code; for example, the row named
                    // pushTypeArray[2] stays only if code 5 is present. Kept rows keep the input
                    // order, and names matching no entry are dropped.
                    if (entry.getKey().equals(pushTypeArray[1])
                            || entry.getKey().equals(pushTypeArray[2]) && hasSmartMap.get(5) != null
                            || entry.getKey().equals(pushTypeArray[3]) && hasSmartMap.get(16) != null
                            || entry.getKey().equals(pushTypeArray[4])
                            || entry.getKey().equals(pushTypeArray[5]) && hasSmartMap.get(18) != null
                            || entry.getKey().equals(pushTypeArray[6]) && !TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())
                            || entry.getKey().equals(pushTypeArray[7]) && hasSmartMap.get(19) != null
                            || entry.getKey().equals(pushTypeArray[8]) && hasSmartMap.get(17) != null

                            || entry.getKey().equals(pushTypeArray[9]) && hasSmartMap.get(3) != null
                            || entry.getKey().equals(pushTypeArray[10]) && hasSmartMap.get(6) != null
                            || entry.getKey().equals(pushTypeArray[11]) && hasSmartMap.get(1) != null
                            || entry.getKey().equals(pushTypeArray[12]) && hasSmartMap.get(2) != null
                            || entry.getKey().equals(pushTypeArray[13])&&hasSmartMap.get(21) != null
                            || entry.getKey().equals(pushTypeArray[14])&&hasSmartMap.get(22) != null
                            || entry.getKey().equals(pushTypeArray[15])&&hasSmartMap.get(23) != null
                    ) {
                        returnList.add(entry.getValue());
                    }
                }
            } else {
                // With no ability data, only entries 1 and 4 can appear.
                Map<String, DevicePushSetItemBean> pushMap = new LinkedHashMap<>();
                for (DevicePushSetItemBean itemBean : list) {
                    pushMap.put(itemBean.getPushItemName(), itemBean);
                }
                for (Map.Entry<String, DevicePushSetItemBean> entry : pushMap.entrySet()) {
                    if (entry.getKey().equals(pushTypeArray[1]) || entry.getKey().equals(pushTypeArray[4])
                    ) {
                        returnList.add(entry.getValue());
                    }
                }
            }
        }


        // Returns an empty list when the input list is null.
        return returnList;

    }

    /**
     * Copies each PushSetBean's event name and enabled flag into a new row. A null bean or a null
     * getPownBean() gives an empty list.
     */
    List<DevicePushSetItemBean> creatAdapterData(DevicePushSetBean devicePushSetBean) {
        List<DevicePushSetItemBean> list = new ArrayList<>();
        if (devicePushSetBean != null && devicePushSetBean.getPownBean() != null) {
            for (PushSetBean item : devicePushSetBean.getPownBean()) {
                DevicePushSetItemBean itemBean = new DevicePushSetItemBean();
                itemBean.setPushItemIsOpen(item.isNoticeEnabled());
                itemBean.setPushItemName(item.getEventName());
                list.add(itemBean);
            }
        }
        return list;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AlarmPushItemSwitchViewModel> getModelClass() {
        return AlarmPushItemSwitchViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 65592 and 65593 show and hide a loading dialog keyed by arg1; the cast assumes the host
        // activity is MainAcitivty. 65612 hands the fetched settings to initView.
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65612:
                initView((DevicePushSetBean) msg.obj);
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onItemClick(DevicePushSetItemBean devicePushSetItemBean, int p) {
        // Copies the row's state into the first PushSetBean in getPown() whose event name matches.
        // The change stays local until the save button is pressed, and a name with no match
        // changes nothing.
        if (devicePushSetBean != null && devicePushSetBean.getPown() != null) {
            for (Map.Entry<String, PushSetBean> entry : devicePushSetBean.getPown().entrySet()) {
                if (devicePushSetItemBean.getPushItemName().equals(entry.getValue().getEventName())) {
                    entry.getValue().setNoticeEnabled(devicePushSetItemBean.isPushItemIsOpen());
                    break;
                }
            }
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Sends the whole bean, including every toggle made since it was loaded.
                if (mDeviceInfoBean != null && devicePushSetBean != null) {
                    baseViewModel.setPushSet(mDeviceInfoBean.getDeviceId(), devicePushSetBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;

        }
    }

    /**
     * A top-level binocular device is replaced by its first child. If it has no children, the
     * method returns without setting mDeviceInfoBean, so init shows the data-error toast instead
     * of loading.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        //如果是双目需要用子设备id获取属性
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
            List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList != null && deviceInfoBeanList.size() >= 1) {
                deviceInfoBean = deviceInfoBeanList.get(0);
            } else {
                return;
            }
        }
        mDeviceInfoBean = deviceInfoBean;
    }
}
