/*
 * Opening the page registers on the bus, installs an adapter over wifiList and starts a scan. The
 * scan reply's networks replace the list, and the camera's current SSID is passed to the adapter.
 * A tap stores the network in chosen and asks for its password in StandardEditDlogFragment.
 * editChange2 keeps an accepted password and asks for confirmation, and selectSure2 then sends the
 * SSID, password and the network's auth type. Device replies come in through CallBack and are
 * forwarded under TAG; handleMessage closes the loading dialogs, shows the outcome and leaves
 * after a successful switch.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.WifiModifyAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.WifIChangeBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Wi-Fi networks the camera sees (reply 1048704) and moves the camera to the one picked,
 * after its password is entered and the switch is confirmed (reply 1048705).
 */
public class WifiModifyFragment extends BaseFragment implements HttpResultCallBack {
    public static final String TAG = "WifiModifyFragment";
    // Device service names; the first commit names none for these two replies.
    private static final String SERVICE_WIFI_SCAN = "WifiScan";
    private static final String SERVICE_WIFI_CHANGE = "WifiChange";
    private static final int WIFI_SCAN = 1048704;
    private static final int WIFI_CHANGE = 1048705;
    // Type of the confirmation shown before the switch.
    private static final int CONFIRM_CHANGE = 1;

    private DeviceInfoBean deviceInfoBean;
    private TitleView titleView;
    private ListView listView;
    private WifiModifyAdapter adapter;
    /**
     * The same list object is given to the adapter and refilled in place, so a clicked position
     * indexes the list last passed to it.
     */
    private final List<WifIChangeBean.WifiScanListDTO> wifiList = new ArrayList<>();
    private WifIChangeBean.WifiScanListDTO chosen;
    /**
     * Held between the password dialog and the confirmation; empty until a password of at least
     * eight characters is entered.
     */
    private String password = "";

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_modify_layout;
    }

    @Override
    public void initCreat() {
        titleView = requireView().findViewById(R.id.wifi_modify_layout_title);
        listView = requireView().findViewById(R.id.wifi_modify_layout_list);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.switch_wifi), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        // The empty third argument is replaced through refresh once a scan reply names the
        // connected network.
        adapter = new WifiModifyAdapter(mActivity, wifiList, "");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen = wifiList.get(position);
                StandardEditDlogFragment editDlogFragment = new StandardEditDlogFragment();
                // CONFIRM_CHANGE is the type selectSure2 later checks, carried on through
                // editChange2's requestType.
                editDlogFragment.initData(chosen.getSsid(), "", CONFIRM_CHANGE, "", "", 0);
                editDlogFragment.show(getChildFragmentManager(), "StandardEditDlogFragment");
            }
        });
        scanWifi();
    }

    private void scanWifi() {
        // The loading dialog opens only when the service call returns true, and it is keyed by
        // WIFI_SCAN so handleMessage closes that same dialog; with no camera set, nothing happens.
        if (deviceInfoBean != null && DeviceListController.getInstance().aliyunService(WIFI_SCAN, deviceInfoBean.getDeviceId(), SERVICE_WIFI_SCAN, null, this)) {
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), WIFI_SCAN);
        }
    }

    /**
     * Password entered for the picked network; the switch is sent only after the confirmation.
     */
    public void editChange2(String text, int requestType) {
        // Example: an eight-character password passes, while a seven-character one is refused with
        // a toast and goes no further.
        if (text.length() < 8) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
            return;
        }
        password = text;
        StandardBigDialogFragment dialogFragment = new StandardBigDialogFragment();
        // requestType is passed on as the confirmation's type; selectSure2 acts only when it is
        // CONFIRM_CHANGE.
        dialogFragment.initContent(mActivity.getResources().getString(R.string.switch_wifi), chosen.getSsid(), requestType);
        dialogFragment.show(getChildFragmentManager(), StandardBigDialogFragment.TAG);
    }

    /**
     * Sure pressed on the StandardBigDialogFragment confirmation.
     */
    public void selectSure2(int type) {
        // Nothing is sent for another type, or when no network was picked or no camera is set.
        if (type != CONFIRM_CHANGE || chosen == null || deviceInfoBean == null) {
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Ssid", chosen.getSsid());
            args.put("Psk", password);
            // AuthType is taken from the scan entry, so only networks from the last scan can be
            // chosen.
            args.put("AuthType", chosen.getAuthType());
            if (DeviceListController.getInstance().aliyunService(WIFI_CHANGE, deviceInfoBean.getDeviceId(), SERVICE_WIFI_CHANGE, args, this)) {
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), WIFI_CHANGE);
            }
        } catch (JSONException e) {
            // On a JSON error only the stack trace is printed: no request and no loading dialog.
            e.printStackTrace();
        }
    }

    // Replies are handed to the main thread through the bus.
    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // The parsed reply is forwarded only when arg1 is 0; otherwise the message carries null
        // and handleMessage shows the failure.
        Object result = msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null;
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1, 0, result));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WIFI_SCAN:
                ((MainAcitivty) mActivity).cancleLoadDialog(WIFI_SCAN);
                if (msg.arg1 == 0 && msg.obj instanceof WifIChangeBean) {
                    WifIChangeBean bean = (WifIChangeBean) msg.obj;
                    // The list is replaced, not merged; a reply without a scan list leaves it
                    // empty.
                    wifiList.clear();
                    if (bean.getWifiScanList() != null) {
                        wifiList.addAll(bean.getWifiScanList());
                    }
                    // A missing work info or an empty SSID gives an empty connected name.
                    String connected = bean.getWorkInfo() == null || TextUtils.isEmpty(bean.getWorkInfo().getSsid()) ? "" : bean.getWorkInfo().getSsid();
                    if (adapter != null) {
                        adapter.refresh(wifiList, connected);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case WIFI_CHANGE:
                ((MainAcitivty) mActivity).cancleLoadDialog(WIFI_CHANGE);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                if (msg.arg1 == 0) {
                    // After a successful switch the page is left; on failure it stays, so another
                    // network or password can be tried.
                    mActivity.onBackPressed();
                }
                break;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // Back goes through the activity unless flagLeftClick reports the click as taken;
        // super.leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
