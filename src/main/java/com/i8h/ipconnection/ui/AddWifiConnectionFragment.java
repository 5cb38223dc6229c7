/*
 * Adds a camera by joining its Wi-Fi hotspot. The user connects the phone to the device's network
 * in system settings and then confirms; the fragment reads the current SSID, logs in through
 * IPDirectConnectionController and shows a loading dialog. The login result arrives as message
 * 0x5000 in handleMessage, which closes the dialog and either opens playback for the returned
 * device or overlays a failure screen. Help and failure screens are stacked into R.id.fl, and
 * onBackPressed removes them first.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hAddWifiConnectionLayoutBinding;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.LoadDialog;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class AddWifiConnectionFragment extends BaseFragment<I8hAddWifiConnectionLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, LoadDialog.LoadDialogListener {

    public static final String TAG = "AddWifiConnectionFragment";

    private LoadDialog dialog;
    private WifiManager mWifi;
    /**
     * Holds the last SSID read by addDevice, or the "isToast" sentinel that getWifiName returns.
     */
    private String mWifiName ="";

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_wifi_connection_layout;
    }

    private void toConnect(){
        // Opens the system Wi-Fi settings so the user can join the device hotspot by hand.
        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    @Override
    protected void init() {
        ((IpConnectionActivity)mActivity).changeStatusColor(R.color.white);
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        initView();
    }

    private void initView(){
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.wifi_connection),this);
        getViewDataBinding().tvToConnect.setOnClickListener(this);
        getViewDataBinding().tvAddSure.setOnClickListener(this);
        getViewDataBinding().tvAddWifiPassword.setOnClickListener(this);
    }

    private void addDevice(){
        mWifiName=getWifiName();
        // An empty name or one without "IPCAM" means the phone is not on a device hotspot; for
        // example, SSID "IPCAM_1234" passes and "HomeNet" is rejected. The "isToast" sentinel
        // skips this toast because getWifiName stopped at the permission or GPS check, so the
        // hotspot message would not apply.
        if(TextUtils.isEmpty(mWifiName) || !mWifiName.contains("IPCAM")){
            if(!mWifiName.equals("isToast"))ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.select_WIFI_hotspot));
        }else{
            // log in to the device over its own hotspot with the factory defaults
            if(!IPDirectConnectionController.getInstance().loginDevice("192.168.10.1","80","554","admin","123456")){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.add_device_fail));
            }else{
                // The dialog stays open until handleMessage receives the login result, and it
                // cannot be cancelled because the third argument is false.
                showLoadDialog(mActivity.getResources().getString(R.string.loading_data),0,false);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 0x5000 is handled. An arg1 of 0 means success; any other value shows the
        // failure overlay. Playback opens only when obj carries an I8HDeviceInfo.
        if(msg.what == 0x5000){
            dialog.dismiss();
            if(msg.arg1==0){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.add_device_success));
                if (msg.obj instanceof I8HDeviceInfo) {
                    enterMediaPlay((I8HDeviceInfo) msg.obj);
                }
            }else{
                createNoSameDeviceFragment();
            }
        }

        return false;
    }


    private void createWifiHelpFragment(){
        WifiHelpFragment wifiHelpFragment =  WifiHelpFragment.getInstance(mActivity.getResources().getString(R.string.device_wifi_not_found),mActivity.getResources().getString(R.string.add_wifi_help_content), WifiHelpFragment.Show.SHOW_TITLE_CONTENT);
        wifiHelpFragment.setListener(new WifiHelpFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        addNoAnimFragment(wifiHelpFragment,R.id.fl,"WifiHelpFragment");
    }

    private void createNoSameDeviceFragment(){
        NoSameDeviceFragment noSameDeviceFragment =  NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.reminder),mActivity.getResources().getString(R.string.connection_failure2), NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        noSameDeviceFragment.setListener(new NoSameDeviceFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        addNoAnimFragment(noSameDeviceFragment,R.id.fl,"NoSameDeviceFragment");
    }


    private String getWifiName(){

        // Location permission and GPS are both checked before the SSID is read. Either failure
        // returns "isToast", so addDevice shows no second message.
        if(!((IpConnectionActivity)mActivity).checkAppPermission(true,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
            return "isToast";
        }
        if(!Utils.isOPenGPS(mActivity)){
            openGps();
            return "isToast";
        }


        if(mWifi== null)mWifi = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If Wi-Fi is off or there is no connection info, the method returns "", which addDevice
        // treats as not being on a hotspot.
        if(!mWifi.isWifiEnabled())return "";
        WifiInfo info = mWifi.getConnectionInfo();
        if (info == null) {
            return "";
        }
        String ssId=info.getSSID();
        // Android reports the SSID wrapped in double quotes, so the quotes are stripped:
        // "\"IPCAM_01\"" becomes IPCAM_01. An unquoted value, or a bare pair of quotes, becomes ""
        // and fails the hotspot check.
        if (ssId.length() > 2 && ssId.charAt(0) == '"' && ssId.charAt(ssId.length() - 1) == '"') {
            ssId = ssId.substring(1, ssId.length() - 1);
        }else ssId = "";
        return ssId;
    }

    private void openGps(){
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        standardDlogFragment.initContent(mActivity.getResources().getString(R.string.opengps),1);
        standardDlogFragment.showNow(getChildFragmentManager(),"StandardDlogFragment");
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.tv_to_connect:
                toConnect();
                break;

            case R.id.tv_add_sure:
                addDevice();
                break;
            case R.id.back:
                ((IpConnectionActivity)mActivity).toP2p();
                break;
            case R.id.tv_add_wifi_password:
                createWifiHelpFragment();
                break;

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Both overlays are added into R.id.fl, so the fragment in that container decides the
        // result. True means an overlay was removed and the press is consumed; false leaves this
        // fragment's back handling to the caller.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment instanceof NoSameDeviceFragment) {
            removeNoAnimFragment(fragment);
            return true;
        }else if(fragment instanceof WifiHelpFragment){
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {

    }

    public void showLoadDialog(String text, int style , boolean visualProgress) {
        // The dialog is built once and reused, so its text, style and cancelable setting come from
        // the first call; later calls only show it again.
        if(dialog ==null){
            dialog = new LoadDialog(mActivity,text,style);
            dialog.setCancelable(visualProgress);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the same TAG used in init, so no further bus messages reach this view.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    private void enterMediaPlay(I8HDeviceInfo i8HDeviceInfo) {
        // Playback gets a one-item list holding only the newly added device.
        List<I8HDeviceInfo> deviceList = new ArrayList<>();
        deviceList.add(i8HDeviceInfo);
        ((IpConnectionActivity)mActivity).enterNewMediaPlay(i8HDeviceInfo,deviceList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
