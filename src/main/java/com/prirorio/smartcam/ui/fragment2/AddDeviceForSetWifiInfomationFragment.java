/*
 * Collects the Wi-Fi name and password for adding a camera, then hands them to the next screen.
 * init binds two observable fields to the layout, sets up click handling, asks for location
 * permission after a short delay, prompts to enable GPS if it is off, and loads a spoken prompt.
 * Each onResume, and the message with code 12322, rereads the connected network's SSID and fills
 * in a password saved earlier under that SSID. The next button validates the fields, then goes
 * through selectResult, which may show a 5 GHz or camera-hotspot dialog whose answers come back
 * into selectResult. next() saves the password and opens the connect-Wi-Fi or LAN QR screen,
 * depending on type.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.controller.SoundPoolController;
import com.prirorio.smartcam.databinding.AddDeviceForSetWifiInfomationLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.StandardBigDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.util.WifiUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Implements three callbacks: title-bar clicks, dialog results through selectResult, and
 * LiveDataBus messages through handleMessage.
 */
public class AddDeviceForSetWifiInfomationFragment extends BaseFragment<AddDeviceForSetWifiInfomationLayoutBinding> implements TitleViewForStandard.TitleClick, StandardInterfaceDlogFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AddDeviceForSetWifiInfomationFragment";

    /**
     * Both fields are created in init and given to the binding, so every read goes through get()
     * and can see null before the user or setWifiInfo fills them.
     */
    private ObservableField<String> name, password;
    /**
     * True while the password is shown as plain text; flipped by the eye icon in onSingleClick.
     */
    private boolean showHidePassword;
    /**
     * Set by setWifiInfo and passed to WifiUtil.is24gWifi; it stays null if Wi-Fi info was never
     * read.
     */
    private WifiInfo nowWifiInfo;

    //用户在添加设备前 点击的按钮 是 语音添加 还是 二维码添加
    AddDeviceForDeviceInitFragment.AddDevoceType type = AddDeviceForDeviceInitFragment.AddDevoceType.QR_ADD;
    /**
     * Created in init only to delay the permission request; its pending callbacks are cleared in
     * onDestroyView.
     */
    private Handler handler;
    /**
     * Gate for the load-complete listener; onDestroyView clears it so a sound that finishes
     * loading after the view is gone is not played.
     */
    private boolean soundflag;
    /**
     * Holds the value returned by SoundPool.load, which is later passed to both play and stop.
     */
    int voiceId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_set_wifi_infomation_layout;
    }

    @Override
    protected void init() {
        // Registered under TAG and removed with the same arguments in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.connect_network), this);
        showHidePassword = false;
        String contents = mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);//为了  给后面的字 标记 颜色
        // Colouring starts just after the first comma, e.g. "A,B" gives start 2; with no comma
        // indexOf returns -1, so start is 0 and the whole text is coloured and underlined.
        int start = contents.indexOf(",") + 1;
        SpannableString spannableString = SpanUtil.getSpannableStringColor(contents, start, contents.length(), R.color.food_orange);
        spannableString = SpanUtil.getSpannableStringLine(spannableString, start, contents.length());
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setText(spannableString);
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);
        soundflag = true;
        //无法找到Wifi?
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.cannot_find_wifi)));
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);


        name = new ObservableField<>();
        password = new ObservableField<>();
        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);
        handler = new Handler();
        //需要向用户申请 位置信息权限才能得到wifiName
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainAcitivty) mActivity).checkAppPermission(true, AddDeviceForSetWifiInfomationFragment.this, 12322, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        },300);

        //检查gps设置是否打开,判断当前设备是否能获取wifi信息到
        if (!Utils.isOPenGPS(mActivity))
            openGps();

        initSound();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // The back id comes from the title view set up in init; the other ids are the listeners
        // registered in init.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add_device_set_wifi_layout_no_find:
                //无法找到wifi
                showDialogBigFragment(mActivity.getResources().getString(R.string.cannot_find_wifi), mActivity.getResources().getString(R.string.cannot_find_wifi_explan), 0, new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});
                break;
            case R.id.add_device_set_wifi_layout_tv2:
                //5G限制
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing), mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan), 0, new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_400)});


                break;
            case R.id.add_device_set_wifi_layout_next:
                // Wi-Fi must be on before the fields are checked, since the name comes from the
                // current connection.
                if (!WifiUtil.checkWifiIsOpen()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.check_if_wifi_turned_on));
                    return;
                }
                // name and password can be null until setWifiInfo or the binding fills them, so
                // null is read as empty.
                String name1 = name.get() == null ? "" : name.get().trim();
                String password1 = password.get() == null ? "" : password.get().trim();
                // Trimming first means a name or password of only spaces, such as "   ", counts as
                // empty.
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(password1)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    return;
                }
                // Passwords shorter than 8 characters after trimming are rejected, e.g. "1234567".
                if (password1.length() < 8) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                    return;
                }
                // Reuses the dialog result path with code 0, which repeats these checks and then
                // adds the 2.4 GHz and camera-hotspot checks.
                selectResult(true,0);
                break;
            case R.id.add_device_set_wifi_layout_wifi_name_im:
                //跳转到 本地wifi 设置页面
                if (mActivity != null) {
                    WifiUtil.openSystemWifi(mActivity);
                }
                break;
            case R.id.add_device_set_wifi_layout_wifi_password_im:
                // Hiding restores TYPE_CLASS_TEXT with the password variation; showing switches to
                // the visible-password variation.
                if (showHidePassword) {
                    showHidePassword = false;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    showHidePassword = true;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);

                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text, or at 0 when the password is null.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get() == null ? 0 : password.get().length());
                break;
        }
    }

    /*
        检查 wifi 密码 , 如果之前 存过密码 则直接显示上
        保存的密码的 是 以 wifi名称 为 key 的
     */
    private void checkwifiPassWord(String wifiName) {
        // Passwords live in the "wifi_password" preferences keyed by SSID; the result replaces
        // whatever is in the password field.
        String password = PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), wifiName);
        setPassword(password);
    }


    public void setType(AddDeviceForDeviceInitFragment.AddDevoceType type) {
        this.type = type;
    }

    /**
     * ObservableField.set does not notify when the same value is set again, so notifyChange forces
     * the bound view to refresh.
     */
    public void setName(String name) {
        this.name.set(name);
        this.name.notifyChange();
    }

    /**
     * Same forced refresh as setName, so a restored password is always pushed to the field.
     */
    public void setPassword(String password) {
        this.password.set(password);
        this.password.notifyChange();
    }

    /*
        显示带标题的说明弹窗
    */
    private void showDialogBigFragment(String bigTitle, String content, int gravity, int[] intWH) {
        // showNow commits at once, so the dialog is attached before this method returns.
        StandardBigDlogFragment dlogFragment = new StandardBigDlogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);

        dlogFragment.initContent(bigTitle, content, gravity, true);
        dlogFragment.setInts(intWH);
        // Line spacing and the width and height pair set the dialog's layout; each caller passes
        // its own height dimension.
        dlogFragment.setLineSpacing(1.2);
        dlogFragment.showNow(getChildFragmentManager(), "StandardBigDlogFragment");
    }

    /*
        检查是否打开了 wifi , 如果打开了显示 wifiName 然后去检测该 wifi 的密码
        如果没有打开则 清空 wifiName
     */
    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {

            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                // WifiInfo returns the SSID in double quotes when it is a readable name, e.g.
                // "\"Home\"" becomes Home; the length > 2 check leaves a bare "\"\"" unchanged.
                String wifiName = nowWifiInfo.getSSID();

                if (wifiName.length() > 2 && wifiName.charAt(0) == '"' && wifiName.charAt(wifiName.length() - 1) == '"')
                    wifiName = wifiName.substring(1, wifiName.length() - 1);

                setName(wifiName);
                // The saved password is only looked up when connection info is available, so a
                // null WifiInfo leaves both fields as they were.
                checkwifiPassWord(wifiName);
            }
        } else {
            // With Wi-Fi off only the name is cleared; the password field is left as it is.
            setName("");
        }
    }

    @Override
    public void selectResult(boolean isOk, int is) {
        if (isOk) {
            switch (is) {
                case 0:
                    String name1 = name.get().trim();
                    String password1 = password.get().trim();
                    if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(password1)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                        return;
                    }
                    if (password1.length() < 8) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                        return;
                    }
                    //检查是否是 24g 的wifi
                    if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                        creatDialog(2, mActivity.getResources().getString(R.string.current_connection_5G));
                        break;
                    }
                    // A name containing "IPCAM_" means the phone is on the camera's own network;
                    // creatDialog3 has no cancel button, so the user can only switch networks.
                    if (!TextUtils.isEmpty(name1) && (name1.contains("IPCAM_"))) {
                        creatDialog3(2, mActivity.getResources().getString(R.string.phone_connected_camera_wifi));
                        break;
                    }
                    next();
                    break;
                case 1:
                    // Opens the system location settings with request code 0.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                    break;
                case 2:
                    if (mActivity != null) {
                        WifiUtil.openSystemWifi(mActivity);
                    }
                    break;
            }
        } else if (is == 2) {
            //继续配网
            next();
        }

    }

    //跳转到 定位设置页面
    public void selectSure(int is) {
        // The is argument is not used; this always opens the location settings.
        Intent intent2 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.startActivityForResult(intent2, 0);
    }

    /*
        用户确定网络是否正常"  提示框  会调用到 selectResult 方法
         */
    private void creatDialog(int popnum, String rightContent) {
        // Confirm is labelled switch network and cancel continue setup; both answers return
        // through selectResult with popnum as the code.
        StandardInterfaceDlogFragment dlogFragment = new StandardInterfaceDlogFragment<>();
        dlogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        dlogFragment.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));
        dlogFragment.initContent(rightContent, popnum, true);
        dlogFragment.setInterface(this);
        dlogFragment.show(getChildFragmentManager(), "StandardInterfaceDlogFragment");
    }

    /*
           打开 Gps设置 , 确定是否已经打开了 定位
            默认显示一个 去设置 按钮
        */
    private void openGps() {
        // Uses popnum 1 and sets no result interface here.
        StandardDlogFragment dlogFragment = new StandardDlogFragment<>();
        dlogFragment.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        dlogFragment.showNow(getChildFragmentManager(), "StandardDlogFragment");
    }

    /*
    只有确定按钮的提示框
     */
    private void creatDialog2(int popnum, String rightContent) {
        StandardInterfaceDlogFragment dlogFragment = new StandardInterfaceDlogFragment<>();
        // Only the confirm button remains, so with popnum 2 the single answer opens the Wi-Fi
        // settings.
        dlogFragment.hideCanle();
        dlogFragment.initContent(rightContent, popnum, false);
        dlogFragment.setInterface(this);
        dlogFragment.show(getChildFragmentManager(), "StandardInterfaceDlogFragment");


    }


    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).addDeviceForWifiExit();
        // Returning true marks the back press as handled; leaving the flow is left to the
        // activity.
        return true;
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed permission request if the view is destroyed within the first 300 ms.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Cleared before stop so that a sound still loading will not start playing afterwards.
        soundflag = false;
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);

        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        super.onDestroyView();
    }

    /*
        只有 切换网络 按钮的提示框
     */
    private void creatDialog3(int popnum, String rightContent) {
        StandardInterfaceDlogFragment dlogFragment = new StandardInterfaceDlogFragment<>();
        dlogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        dlogFragment.hideCanle();
        dlogFragment.initContent(rightContent, popnum, true);
        dlogFragment.setInterface(this);
        dlogFragment.show(getChildFragmentManager(), "StandardInterfaceDlogFragment");
    }

    /*
          点后下一步 设置完wifi密码后
          跳转到 下一个页面
        */
    private void next() {
        // Stops the prompt before leaving so it does not keep playing on the next screen.
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        String nameA = name.get().trim();
        String passwordA = password.get().trim();
        //保存用户修改的password
        setWifi(nameA, passwordA);
        // Only WIFI_ADD and QR_ADD lead anywhere; any other type saves the password and stays on
        // this screen.
        if (type == AddDeviceForDeviceInitFragment.AddDevoceType.WIFI_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceConnectWifiFragment(nameA, passwordA);
        } else if (type == AddDeviceForDeviceInitFragment.AddDevoceType.QR_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceLANQRFragment(nameA, passwordA);
        }
    }


    /*
        当手机 wifi 状态切换时,会调用到此处
        用户选择是否打开wifi
     */
    @Override
    public void onResume() {
        // Runs on every resume, so coming back from the system Wi-Fi settings refreshes the name
        // and saved password.
        super.onResume();
        if (WifiUtil.checkWifiIsOpen())
            setWifiInfo();
        else
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));


    }

    private void initSound() {
        // Picks the Chinese or English prompt clip from the current language.
        int addDeviceSend = LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.wifi : R.raw.wifi_en;
        // Loading is asynchronous, so playback is started from the load-complete listener, not
        // here.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), addDeviceSend,1);
        // The listener is set on the shared pool, replacing any listener set on it before.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A status of 0 means the load succeeded; playback also requires the view to still
                // be alive.
                if (status == 0 && soundflag) {
                    // Plays at full volume on both channels, priority 1, no loop, normal rate.
                    soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
            }
        });
    }
    private void setWifi(String name, String password) {
        // Stores the password under the network name, which checkwifiPassWord reads back later.
        PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name, password);
    }

    @Override
    public boolean handleMessage(Message message) {

        // Only code 12322 is handled; returning false leaves the message to other handlers.
        switch (message.what) {
            case 12322:
                setWifiInfo();
                break;
        }
        return false;
    }
}
