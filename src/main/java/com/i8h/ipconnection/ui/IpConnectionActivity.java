/*
 * Hosts a stack of fragment pages in the R.id.main container for listing, adding, configuring,
 * previewing and playing back devices over a direct IP connection. It also serves those pages as
 * the shared loading dialog, permission prompt and window controller. initCreat reads the launch
 * extras to pick the root page, which is either the device list or the Wi‑Fi connection page.
 * Other pages are pushed by the creat/create/enter methods, and most of them reuse a cached
 * fragment and skip the add when it is already added. Back presses pop the top page or, on a root
 * page, exit on a second press within two seconds, tracked through backPressedOnce and
 * exitHandler.
 */
package com.i8h.ipconnection.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.persenter.IpConnectionActivityPersenter;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.presenter.BaseActivityPersenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragmentActivity;
import com.prirorio.smartcam.ui.fragment.LoadingDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.ui.fragment2.DeviceHelpForOfflineFragment;
import com.prirorio.smartcam.ui.fragment2.EditDeviceNameDlogFragment;
import com.prirorio.smartcam.ui.fragment2.PermissionRequestFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.PermissionsNewUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.List;

/**
 * I8H独立的二级页面
 */
public class IpConnectionActivity extends BaseFragmentActivity<IpConnectionActivityPersenter> {
    /**
     * Key under which this activity registers with and unregisters from LiveDataBusController, so
     * both calls must pass the same value.
     */
    public static final String TAG = "IpConnectionActivity";

    /**
     * Login channel; this activity only stores it in conntionModel and hands it out through the
     * getter and setter.
     */
    public enum Conntion{AP_CONNTION,DIRECT_CONNECTION}//连接方式

    /*
     * 来自哪个页面
     * */
    public static final int WELCOMEACTIVITY = 0;//来自WELCOMEACTIVITY

    public static final int MAINACTIVITY = 1;//来自MAINACTIVITY

    /**
     * Taken from the FROM_ACTIVITY extra, which defaults to WELCOMEACTIVITY (0); toP2p starts the
     * main screen only when this is WELCOMEACTIVITY or -1.
     */
    private int formActivity;//来自WELCOMEACTIVITY或MAINACTIVITY

    /**
     * Public and also reachable through getConntionModel and setConntionModel; it stays
     * DIRECT_CONNECTION until something calls the setter.
     */
    public Conntion conntionModel = Conntion.DIRECT_CONNECTION;//登录连接的通道方式

    //设备离线帮助fragment
    private DeviceHelpForOfflineFragment deviceHelpForOfflineFragment;

    /**
     * Read once from IS_WIFI_CONNECTION; when true the Wi‑Fi page becomes the root instead of the
     * device list, and onBackPressed treats that page as an exit page.
     */
    private boolean isWifi = false;//是不是在配置设备的同时配置wifi

    /**
     * The cached page fields below are created lazily and kept, so calling the matching creat
     * method again reuses the same instance rather than building a second one.
     */
    private AddDeviceFragment addDeviceFragment;//AddDeviceFragment

    /**
     * One dialog instance shared by every creatLoadDialog and cancleLoadDialog overload; it is
     * null until the first show request.
     */
    private LoadingDlogFragment loadingDlogFragment;//加载的fragment

    private LanSearchAdddDeviceFragment lanSearchAdddDeviceFragment;//局域网搜索到的设备

    private I8hAddDeviceFragment i8hAddDeviceFragment;//添加设备界面

    private I8HChannelEncodeConfigFragment mChannelEncodeConfigFragment; //码流设置

    private I8HVideoSetFragment mI8HVideoSetFragment; //视频配置

    private I8HWifiDeviceVideoManageFragment mI8HWifiDeviceVideoManageFragment;//wifi回放

    private AddWifiConnectionFragment mAddWifiConnectionFragment;

    private DeviceListFragment deviceListFragment;

    @Override
    public void initCreat() {

        SeeApplication.setActivity(this);
        // Both extras are read before the root page is chosen, because that choice depends on
        // isWifi.
        formActivity = getIntent().getIntExtra("FROM_ACTIVITY",0);
        isWifi = getIntent().getBooleanExtra("IS_WIFI_CONNECTION",false);

        //默认显示设备列表
        if (!isWifi)
            creatDeviceListFragment();
        else
            createAddWifiConnectionFragment();
    }

    @Override
    public IpConnectionActivityPersenter creatPersenter() {
        return new IpConnectionActivityPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ip_connection_layout;
    }

    public void hideInputKeyboard() {
        // Posting to the UI thread lets callers on worker threads hide the keyboard; when no view
        // has focus there is no window token to pass, so nothing is done.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘
                    // Setting the soft input state to hidden stops the window from reopening the
                    // keyboard by itself when it regains focus.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }

    @Override
    public void registerLiveData() {
        // Registered under TAG with this activity as owner; unregisterLiveData must pass the same
        // key and owner to remove the registration.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Code 65592 shows the loading dialog and 65593 dismisses it; obj supplies the text, and
        // anything that is not a String becomes an empty string.
        switch (msg.what) {
            case 65592:
                // A positive arg2 is used as the countdown and the dialog is made no-touch.
                // Example: obj "Saving", arg1 5, arg2 30 calls creatLoadDialog("Saving", 5, 30,
                // true), while arg2 0 calls creatLoadDialog("Saving", 5, false).
                if (msg.arg2 > 0)
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, msg.arg2, true);
                else
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, false);
                break;
            case 65593:
                // arg1 -1 closes whatever dialog is shown; otherwise arg1 is matched against the
                // dialog's event tag, and arg2 -99 skips the is-shown check.
                if (msg.arg1 == -1) {
                    cancleLoadDialog();
                } else if (msg.arg2 == -99)
                    cancleLoadDialogNoCheckIsShow(msg.arg1);
                else
                    cancleLoadDialog(msg.arg1);
                break;
        }

        return false;
    }


    @Override
    public void onBackPressed() {

        hideInputKeyboard();

        // The top page of R.id.main decides what back does; with an empty container the press is
        // swallowed and the activity stays open.
        Fragment currentFragment = getFragment(R.id.main);
        if (currentFragment == null) return;

        // The list and wifi pages are root pages, so back there means exit, not pop; the wifi page
        // opened from the add page goes back to it.
        if (currentFragment instanceof DeviceListFragment||(isWifi && currentFragment instanceof AddWifiConnectionFragment)) {
            //两次返回退出应用
            if (!backPressedOnce) {
                // The first press arms the flag and schedules what 0 on exitHandler after 2000 ms
                // to disarm it; a second press inside that window finishes the activity and calls
                // SeeApplication.over().
                backPressedOnce = true;
                exitHandler.sendEmptyMessageDelayed(0, 2000L);
                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(),getResources().getString(R.string.press_again_exit));
            } else {
                finish();
                SeeApplication.over();
            }
        } else if (currentFragment instanceof BaseFragment) {
            // The edit-name dialog is removed without animation by its tag and is never asked to
            // handle back itself.
            if (currentFragment instanceof EditDeviceNameDlogFragment) {
                removeNoAnimFragment(EditDeviceNameDlogFragment.TAG);
            } else if (!((BaseFragment) currentFragment).onBackPressed()) {
                removeFragment(R.id.main);
            }
        } else if (currentFragment instanceof com.prirorio.smartcam.ui.base.BaseFragment) {
            // Same contract for pages built on the other BaseFragment class.
            if (!((com.prirorio.smartcam.ui.base.BaseFragment) currentFragment).onBackPressed()) {
                removeFragment(R.id.main);
            }
        } else {
            // Any other fragment type falls back to the default activity back behaviour.
            super.onBackPressed();
        }

    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls clean on the shared controller singleton, which outlives this activity, once the
        // activity is destroyed.
        IPDirectConnectionController.getInstance().clean();
    }

    /*
     * ===================================创建ip搜索的设备列表==================================
     * */
    private void creatDeviceListFragment() {
        if (null == deviceListFragment) {
            deviceListFragment = new DeviceListFragment();
        }
        // The fragmentIsAdd check makes repeated calls harmless, because the cached page is added
        // only once.
        if (!FragmentCheckUtil.fragmentIsAdd(deviceListFragment))
            addFragment(deviceListFragment, R.id.main, "I8H_DeviceListFragment");
    }

    /*
     * ========================================跳转添加配置公网设备wifi==================================
     * */
    public void createAddWifiConnectionFragment() {
        if (null == mAddWifiConnectionFragment) {
            mAddWifiConnectionFragment = new AddWifiConnectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddWifiConnectionFragment))
            addFragment(mAddWifiConnectionFragment, R.id.main, "AddWifiConnectionFragment");
    }

    private void setToI8hActivity() {
        // Stores false under the "toI8h" preference; toP2p writes it just before finishing.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", false);
    }


    @Override
    public void creatLoadDialog(String msg, int flag) {
        // The shorter overloads all funnel into the four-argument version, using countdown 0 and
        // noTouch false as defaults.
        creatLoadDialog(msg, flag, 0);
    }

    @Override
    public void creatLoadDialog(String msg, int flag, int countdown) {
        creatLoadDialog(msg, flag, countdown, false);
    }

    @Override
    public void creatLoadDialog(String mag, int flag, boolean noTouch) {
        creatLoadDialog(mag, flag, 0, noTouch);
    }

    @Override
    public void creatLoadDialog(String msg, int flag, int countdown, boolean noTouch) {
        if (null == loadingDlogFragment)
            loadingDlogFragment = new LoadingDlogFragment();
        // Text and the no-touch flag are updated on every call, even when the dialog is already
        // up, so a repeated call relabels the visible dialog.
        loadingDlogFragment.setText(msg, flag);

        loadingDlogFragment.setFlag(noTouch);
        // Looking the dialog up by tag as well catches one whose show was committed but is not yet
        // reported as showing, which prevents a second add.
        if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment) || mFragmentManager.findFragmentByTag("LoadingDlogFragment") != null)
            return;
        // The countdown is applied only when a new dialog is shown, so it cannot be changed on a
        // dialog already displayed.
        loadingDlogFragment.setCountdown(countdown);
        // showNow commits synchronously, so the tag lookup on the next call already finds the
        // dialog.
        loadingDlogFragment.showNow(mFragmentManager, "LoadingDlogFragment");
    }

    @Override
    public void cancleLoadDialog() {
        // Unconditional close used for arg1 -1; it does nothing when the dialog was never created
        // or is not showing.
        if (null == loadingDlogFragment)
            return;
        if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment))
            loadingDlogFragment.dismissAllowingStateLoss();
    }

    /*
     * 注销加载框
     * */
    @Override
    public void cancleLoadDialog(int flag) {
        if (null == loadingDlogFragment)
            return;
        // Closes only a dialog whose event tag equals flag, so one event cannot close a dialog
        // opened for another. Example: with event tag 5 showing, cancleLoadDialog(3) leaves it up
        // and cancleLoadDialog(5) closes it.
        if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment) && flag == loadingDlogFragment.getEventTag()) {
            loadingDlogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void cancleLoadDialogNoCheckIsShow(int flag) {
        if (null == loadingDlogFragment)
            return;
        // Same tag test as cancleLoadDialog(int) without the is-shown check.
        if (flag == loadingDlogFragment.getEventTag()) {
            loadingDlogFragment.dismissAllowingStateLoss();
        }
    }

    private boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 for black to 1 for white. White (1.0) counts as light and gets
        // dark status bar icons, while black (0.0) does not.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    public void changeStatusColor(int colorId) {
        // Drawing system bar backgrounds must be on and translucent status off for
        // setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(colorId));
        if (isLightColor(getResources().getColor(colorId))) {
            // setSystemUiVisibility replaces the whole flag set, so any other UI visibility flags
            // set earlier are dropped here.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * true adds FLAG_FULLSCREEN to hide the status bar and false clears it; the attributes must be
     * written back with setAttributes for either change to apply.
     */
    public void changeStatusBar(boolean cilck) {
        WindowManager.LayoutParams params = null;
        if (cilck) {
            params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(params);
    }

    /*
     * 返回主页面并结束当前页面
     * */
    public void toP2p() {

        // Only when launched from the welcome screen, or with -1, is MainAcitivty started with the
        // show-fragment extra 12289; when launched from MAINACTIVITY this activity just finishes.
        if (formActivity == WELCOMEACTIVITY || formActivity == -1) {
            Intent intent = new Intent();
            intent.setClass(this, MainAcitivty.class);
            intent.putExtra("home.activiyt.show.fragment.tag", 12289);
            startActivity(intent);
        }
        setToI8hActivity();
        finish();
    }

    public void screenCrientation(boolean isLandscape) {
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void addPermissionApplicationFragment(PermissionRequestFragment permissionRequestFragment){
        // The prompt goes into its own container, R.id.permission_ly, under a fixed tag, so
        // replacing keeps at most one prompt and the remove call can find it by that tag.
        replaceNoAnimFragment(permissionRequestFragment,R.id.permission_ly,"PermissionRequestFragment");
    }

    public void removePermissionApplicationFragment(){
        removeNoAnimFragment("PermissionRequestFragment");
    }

    /**
     * 检测权限
     *
     * @param showMagAgain 说明
     * @param permission   权限
     */
    public boolean checkAppPermission(boolean showMagAgain, String... permission) {
        // Shortcut with no callback and request code 100.
        return checkAppPermission(showMagAgain, null, 100, permission);
    }

    /**
     * Returns true only when all permissions are already held. Otherwise it shows a prompt or a
     * toast and returns false, and the outcome arrives later through callBack or
     * onRequestPermissionsResult.
     */
    public boolean checkAppPermission(boolean showMagAgain, final LiveDataBusController.LiveDataBusCallBack callBack, int request, String... permission) {
        String[] permissions = permission;
        // Read permissions are swapped for their Android 13 variants first, so every later check,
        // request and description uses the adapted list.
        if (PermissionsNewUtils.checkWhetherReplaceReadPermission(permissions)) {
            permissions = PermissionsNewUtils.readPermissionAdaptationAndroid13(permissions);
        }

        if (!PermissionsNewUtils.hasPermissions(this, permissions)) {
            // A final copy is needed for the anonymous listeners because permissions may have been
            // reassigned above.
            final String[] permissionsCopy = permissions;
            PermissionRequestFragment permissionRequestFragment;
            // The explanation prompt is shown when lastRequestTime holds and neither refusal check
            // is true; its sure runs the system request and records the request time, and its
            // cancel records a refusal and notifies callBack.
            if (PermissionsNewUtils.lastRequestTime(permissions) && !PermissionsNewUtils.permissionsNoRefuse(permissions) && !PermissionsNewUtils.checkRequestRefusePermission(this, permissions)) {
                permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        PermissionsNewUtils.requestPermissions(IpConnectionActivity.this, "", request, permissionsCopy);
                        PermissionsNewUtils.setRequestTime(permissionsCopy);
                        removePermissionApplicationFragment();
                    }

                    @Override
                    public void cancle() {
                        if (callBack != null) {
                            callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissionsCopy)));
                        }
                        PermissionsNewUtils.setRefusePermission(permissionsCopy);
                        removePermissionApplicationFragment();
                    }
                }, PermissionsNewUtils.permissionDescription(permissions));
            } else {
                // Otherwise, when showMagAgain is false or lastRequestTime fails, only a 5000 ms
                // toast listing the missing permissions is shown; in the remaining case a prompt
                // sends the user to the system settings.
                if (!showMagAgain || !PermissionsNewUtils.lastRequestTime(permissions)) {
                    ToastUtils.getToastUtils().showToast(this, PermissionsNewUtils.lackPermissions(permissions), 5000);
                    return false;
                }
                String content = PermissionsNewUtils.lackPermissions(permissions);

                final String contentCopy = content;
                permissionRequestFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        // The notification-permission text picks the details screen built from the
                        // application_id resource; every other case opens the details screen for
                        // getPackageName with request code 7534.
                        if (contentCopy.equals(SeeApplication.getResourcesContext().getResources().getString(R.string.lack_notification_permission_please_open_corresponding_permission_phone_system_settings))){
                            Uri packageuri = Uri.parse("package:" + getResources().getString(R.string.application_id));
                            //创建获取通知权限的intent
                            Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageuri);
                            startActivity(intent2);
                        } else {
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(localIntent, 7534);
                        }
                        removePermissionApplicationFragment();
                        if (callBack != null) {
                            // sure reports to callBack with arg1 1, while cancel uses
                            // Message.obtain without arguments, so arg1 is 0; the callback can
                            // tell the two apart this way.
                            callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissionsCopy), 1, 0));
                        }
                    }

                    @Override
                    public void cancle() {
                        if (callBack != null) {
                            callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissionsCopy)));
                        }
                        removePermissionApplicationFragment();
                    }
                }, content);
                // The request time is recorded as soon as the settings prompt is built.
                PermissionsNewUtils.setRequestTime(permissions);
            }
            // Both prompt branches end here, so the caller always gets false while a prompt is on
            // screen.
            addPermissionApplicationFragment(permissionRequestFragment);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results come from an interrupted request and are ignored.
        if (grantResults != null && grantResults.length != 0) {
            // All requested permissions are recorded through setRefusePermission, whatever the
            // grant results contain.
            PermissionsNewUtils.setRefusePermission(permissions);
            //授权结果
            Fragment fragment = getFragment(R.id.main);

            // Only the top page of R.id.main is told, and only if it implements the bus callback;
            // what is the value denyPermissionType returns for the requested permissions.
            if (fragment instanceof LiveDataBusController.LiveDataBusCallBack) {
                LiveDataBusController.LiveDataBusCallBack callBack = ((LiveDataBusController.LiveDataBusCallBack) fragment);
                callBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
            }

        }
    }

    /*
     * 创建添加设备fragment
     * */
    public void creatAddDeviceFragment() {
        if (null == addDeviceFragment) {
            addDeviceFragment = new AddDeviceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceFragment))
            addFragment(addDeviceFragment, R.id.main, "AddDeviceFragment");
    }

    /*
     * 设备设置页面
     * */
    public void creatDeviceSetFragment(I8HDeviceInfo device) {
        // A new page is built on every call, so each device opens its own settings page.
        I8hDeviceSetFragment deviceSetFragment = new I8hDeviceSetFragment();
        deviceSetFragment.setDevice(device);
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSetFragment))
            addFragment(deviceSetFragment, R.id.main, "I8hDeviceSetFragment");
    }

    /*
     * 局域网搜索到的设备
     * */
    public void creatLanSearchAdddDeviceFragment() {

        if (null == lanSearchAdddDeviceFragment) {
            lanSearchAdddDeviceFragment = new LanSearchAdddDeviceFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(lanSearchAdddDeviceFragment))
            addFragment(lanSearchAdddDeviceFragment, R.id.main, "LanSearchAdddDeviceFragment");

    }

    /*
     * 创建添加设备fragment
     * */
    public void creatI8hAddDeviceFragment(I8HDeviceInfo device) {

        if (null == i8hAddDeviceFragment) {
            i8hAddDeviceFragment = new I8hAddDeviceFragment();
        }

        // The device is set only when the page is being added; if it is already added, the call is
        // ignored and its device stays unchanged.
        if (!FragmentCheckUtil.fragmentIsAdd(i8hAddDeviceFragment)) {
            i8hAddDeviceFragment.setDevice(device);
            addFragment(i8hAddDeviceFragment, R.id.main, "I8hAddDeviceFragment");
        }

    }

    /*
     * 设备离线帮助页面
     * */
    public void creatDeviceOfflineHelpFragment() {

        if (null == deviceHelpForOfflineFragment) {
            deviceHelpForOfflineFragment = new DeviceHelpForOfflineFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(deviceHelpForOfflineFragment))
            addFragment(deviceHelpForOfflineFragment, R.id.main, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);

    }

    /**
     * 移除除了设备列表页以及配置页以外的所有fragment
     */
    public void removeListNoBaseAllFragment() {
        // Makes up to ten passes, each re-reading the top of R.id.main and removing it unless it
        // is a root page. Example: list, settings, preview stacked; pass one removes preview, pass
        // two removes settings, and the later passes leave the list alone.
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(R.id.main);
            if (!(fragment instanceof DeviceListFragment) && !(fragment instanceof AddWifiConnectionFragment)) {
                removeNoBaseFragment(fragment);
            }
        }
    }

    /*
     * 回放文件
     * */
    public boolean enterI8HPlayBackFragment(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> channelList) {
        // A channel number of -1 is checked as channel 1. Example: channel -1 checks playback on
        // channel 1 and passes no channel list, while channel 3 checks channel 3 and passes the
        // list.
        if (!I8HPermissionUtils.checkPermissionHasPlayback(deviceInfo, deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO())) {
            return false;
        }
        MediaPlayVideo4DirectFragment mMediaPlayVideo4DirectFragment = new MediaPlayVideo4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMediaPlayVideo4DirectFragment)) {
            mMediaPlayVideo4DirectFragment.setDevice(deviceInfo);
            if (deviceInfo.getChannelNO() != -1) {
                mMediaPlayVideo4DirectFragment.setChannelList(channelList);
            }
            addFragment(mMediaPlayVideo4DirectFragment, R.id.main, "I8HPlayBackFragment");
            return true;
        }
        return false;
    }


    public void createDeviceTimeSetFragment(I8HDeviceInfo deviceInfo) {
        I8HDeviceTimeSetFragment i8HDeviceTimeSetFragment = new I8HDeviceTimeSetFragment();
        i8HDeviceTimeSetFragment.setDeviceInfoBean(deviceInfo);
        if (!FragmentCheckUtil.fragmentIsAdd(i8HDeviceTimeSetFragment)) {
            addFragment(i8HDeviceTimeSetFragment, R.id.main, "I8HDeviceTimeSetFragment");
        }
    }

    public void createDiskManageFragment(I8HDeviceInfo deviceInfo, List<DiskParam.DataBean.HDInfoListBean> diskInfo) {
        I8HDiskInfoManageFragment diskInfoManageFragment = new I8HDiskInfoManageFragment();
        diskInfoManageFragment.setDeviceInfoBean(deviceInfo);
        // The device and disk data are handed to the page before it is added, so they are set when
        // it first runs.
        diskInfoManageFragment.setDiskInfo(diskInfo);
        if (!FragmentCheckUtil.fragmentIsAdd(diskInfoManageFragment)) {
            addFragment(diskInfoManageFragment, R.id.main, "I8HDiskInfoManageFragment");
        }
    }

    public void enterNewMediaPlay(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> deviceList) {
        I8hPreviewFragment previewFragment = new I8hPreviewFragment();
        boolean isSuccess = false;
        if (!FragmentCheckUtil.fragmentIsAdd(previewFragment)) {
            // When the device cannot be set on the preview page, a toast asks for a list refresh
            // and no page is added.
            isSuccess = previewFragment.setClickEnterDevice(deviceInfo, deviceList);
            if (isSuccess)
                addFragment(previewFragment, R.id.main, "PreviewFragment");
            else
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.sub_device_info_error_refresh_device_list_again));
        }
    }

    public void stopScreenLight() {
        // Clearing the keep-screen-on flag lets the display dim again; keepScreenLight sets the
        // same flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public Conntion getConntionModel() {
        return conntionModel;
    }

    public void setConntionModel(Conntion conntionModel) {
        this.conntionModel = conntionModel;
    }

    /**
     * Armed by the first back press on a root page and cleared by exitHandler two seconds later.
     */
    boolean backPressedOnce = false;
    /**
     * Bound to the main looper, so the reset runs on the UI thread alongside onBackPressed; only
     * what 0 is acted on.
     */
    Handler exitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                backPressedOnce = false;
            }
        }
    };

}
