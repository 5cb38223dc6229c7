/*
 * Hosts nearly every screen of the app as fragments stacked in the R.id.home container, with a
 * separate R.id.permission_ly container for permission explanations. Most creat* methods build a
 * screen once, cache it in a field, give it its data and add it only when it is not already added,
 * so a repeated tap neither stacks a second copy nor overwrites the data of the visible one.
 * initCreat picks the first screen from an intent tag, and onBackPressed routes each back press to
 * the top fragment, with a second press within two seconds needed to leave from the login or main
 * page. exitLogin and handleMessage code 1009 or 1010 clear the controller singletons, the saved
 * login preferences and the cached screens, then show login again. Log upload progress arrives
 * through CallBack, and checkAppPermission shows an explanation screen before it asks the system
 * or opens app settings.
 */
package com.prirorio.smartcam.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceListAdapter;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.MediaFileFilterBean;
import com.prirorio.smartcam.bean.MediaFileListBean;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.controller.AlarmController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.controller.SystemController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.presenter.MainAcitivtyPersenter;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.base.BaseFragmentActivity;
import com.prirorio.smartcam.ui.fragment.AboutAppFragment;
import com.prirorio.smartcam.ui.fragment.AddDeviceEditNameForFirstFragment;
import com.prirorio.smartcam.ui.fragment.AddDeviceExplanationFragment;
import com.prirorio.smartcam.ui.fragment.AddDeviceFailResultFragment;
import com.prirorio.smartcam.ui.fragment.AlarmPicShowFragment;
import com.prirorio.smartcam.ui.fragment.CacheClearFragment;
import com.prirorio.smartcam.ui.fragment.ChannelEncodeConfigFragment;
import com.prirorio.smartcam.ui.fragment.DetectionToolFragment;
import com.prirorio.smartcam.ui.fragment.DeviceConfigVideoSetFragment;
import com.prirorio.smartcam.ui.fragment.DeviceTimeSetFragment;
import com.prirorio.smartcam.ui.fragment.DiskInfomationFragment;
import com.prirorio.smartcam.ui.fragment.HumanConfigFragment;
import com.prirorio.smartcam.ui.fragment.LocatConfigFragment;
import com.prirorio.smartcam.ui.fragment.MsgCenterFragment;
import com.prirorio.smartcam.ui.fragment.MultimediaFileShowFragment;
import com.prirorio.smartcam.ui.fragment.OpinionBackChooseFragment;
import com.prirorio.smartcam.ui.fragment.OpinionBackFragment;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.ui.fragment.StationMsgFragment;
import com.prirorio.smartcam.ui.fragment.SystemMsgFragment;
import com.prirorio.smartcam.ui.fragment.UserInfomationFragment;
import com.prirorio.smartcam.ui.fragment.WebFragment;
import com.prirorio.smartcam.ui.fragment.WifiDeviceAlarmConfigFragment;
import com.prirorio.smartcam.ui.fragment.WifiModifyFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForAliyunSearchFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForDeviceInitFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForOptionsFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForQRLoadFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForSNFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForSelectDeviceTypeFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForSetWifiInfomationFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForShowQRFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForWifiLoadFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceShareFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.prirorio.smartcam.ui.fragment2.AlarmListFragment;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.CloudServiceFragment;
import com.prirorio.smartcam.ui.fragment2.DeviceCardDetailedFragment;
import com.prirorio.smartcam.ui.fragment2.DeviceHelpForOfflineFragment;
import com.prirorio.smartcam.ui.fragment2.DeviceRetrievePasswordFragment;
import com.prirorio.smartcam.ui.fragment2.DeviceSettingFragment;
import com.prirorio.smartcam.ui.fragment2.DiskFormatFragment;
import com.prirorio.smartcam.ui.fragment2.EditDeviceNameDlogFragment;
import com.prirorio.smartcam.ui.fragment2.FreePasswordFragment;
import com.prirorio.smartcam.ui.fragment2.LoginFragment;
import com.prirorio.smartcam.ui.fragment2.MainPageFragment;
import com.prirorio.smartcam.ui.fragment2.MultimediaFileDetailsAllFragment;
import com.prirorio.smartcam.ui.fragment2.MultimediaFileDetailsDayFragment;
import com.prirorio.smartcam.ui.fragment2.MultimediaFileFilteringFragment;
import com.prirorio.smartcam.ui.fragment2.MultimediaFilePlayFragment;
import com.prirorio.smartcam.ui.fragment2.PermissionRequestFragment;
import com.prirorio.smartcam.ui.fragment2.PreviewFragment;
import com.prirorio.smartcam.ui.fragment2.ReceiveAlarmSwitchFragment;
import com.prirorio.smartcam.ui.fragment2.RemoteRecordBaseFragment;
import com.prirorio.smartcam.ui.fragment2.ShareDeviceFragment;
import com.prirorio.smartcam.ui.fragment2.ShareRuleForChannelFragment;
import com.prirorio.smartcam.ui.fragment2.SharerRuleFragment;
import com.prirorio.smartcam.ui.fragment2.SmartConfigDetailedFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkAudioFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkConfigForPersonFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkConfigFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkRegionalSetFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkTimeListFragment;
import com.prirorio.smartcam.ui.fragment2.SmartLinkTimeWeekListFragment;
import com.prirorio.smartcam.ui.fragment2.StandardTypeSelectFragment;
import com.prirorio.smartcam.ui.fragment2.UpdateVersionFragment;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LogCatCollectUtil;
import com.prirorio.smartcam.util.PermissionsNewUtils;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ShowLoadWindowUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.SubmitLogcatView;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App主Activity
 */
public class MainAcitivty extends BaseFragmentActivity<MainAcitivtyPersenter> implements HttpResultCallBack {
    public static final String TAG = "MainAcitivty";
    /**
     * 判断两次点击之间的间隔
     */
    boolean isExitFlag = false;
    public static Uri uri;
    Uri mUri4Xiaomi;
    View noNetWork;
    /**
     * 用于点击两次退出APP的handle机制
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Any message clears isExitFlag; onBackPressed posts an empty message with a 2000 ms
        // delay, so a second back press counts as "exit" only inside that two-second window.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExitFlag = false;
        }
    };

    /**
     * 主页Fragment
     */
    private MainPageFragment mHomePageFragment;
    /**
     * 登录Fragment
     */
    private LoginFragment mLoginFragment;

    /**
     * 添加设备失败界面
     */
    private AddDeviceFailResultFragment mAddDeviceFailResultFragment;


    /**
     * Each screen field below holds at most one cached instance. Its creat* method builds it on
     * first use and then reuses it, so state set on a previous visit stays until the field is
     * replaced with a new instance or set to null by FragmentNull or allFragmentNull.
     */
    private AlarmListFragment alarmListFragment;

    private DeviceCardDetailedFragment deviceCardDetailedFragment;
    private SharerRuleFragment mShareDeviceShareFragment;
    private ShareDeviceFragment shareDeviceFragment;
    private DeviceSettingFragment deviceSettingFragment;
    private DeviceConfigVideoSetFragment deviceConfigVideoSetFragment;
    private WifiModifyFragment mWifiChangeFragment;
    private WifiDeviceAlarmConfigFragment mWifiDeviceAlarmConfigFragment;
    private EditDeviceNameDlogFragment editDeviceNameDlogFragment;
    private DeviceHelpForOfflineFragment deviceHelpForOfflineFragment;
    private ReceiveAlarmSwitchFragment mReceiveAlarmSwitchFragment;
    private DiskFormatFragment mDiskFormatFragment;
    private DeviceRetrievePasswordFragment mDeviceRetrievePasswordFragment;
    private MsgCenterFragment mMsgCenterFragment;
    private ChannelEncodeConfigFragment mChannelEncodeConfigFragment;
    private DeviceTimeSetFragment mDeviceTimeSetFragment;
    private HumanConfigFragment mHumanoidConfigurationFragment;
    private CloudServiceFragment mCloudServiceFragment;
    private ShareRuleForChannelFragment mShareRuleForChannelFragment;
    private MultimediaFileFilteringFragment mMultimediaFileFilteringFragment;
    private MultimediaFileDetailsAllFragment mMultimediaFileDetailsAllFragment;
    private MultimediaFileDetailsDayFragment multimediaFileDetailsDayFragment;
    private SmartLinkAudioFragment mSmartLinkAudioFragment;
    private RemoteRecordBaseFragment remoteRecordBaseFragment;
    private MultimediaFileShowFragment mediaFileShowFragment2;
    private SmartConfigDetailedFragment mSmartConfigDetailedFragment;
    private SmartLinkConfigFragment mSmartLinkConfigFragment;
    private PreviewFragment previewFragment;
    private SmartLinkRegionalSetFragment mSmartLinkRegionalSetFragment;
    private SmartLinkTimeListFragment mSmartLinkTimeListFragment;
    private SmartLinkTimeWeekListFragment mSmartLinkTimeWeekListFragment;
    private SmartLinkConfigForPersonFragment mSmartLinkConfigForPersonFragment;

    /**
     * 关于我们界面Fragment
     */
    private AboutAppFragment aboutAppFragment;
    /**
     * 网页界面
     */
    private WebFragment mWebFragment;
    /**
     * 用户信息
     */
    private UserInfomationFragment mUserInfomationFragment;
    /**
     * 检测工具界面
     */
    private DetectionToolFragment mDetectionToolFragment;
    /**
     * 意见反馈分类选择界面
     */
    private OpinionBackChooseFragment mOpinionBackChooseFragment;
    /**
     * 意见反馈界面
     */
    private OpinionBackFragment mOpinionBackFragment;
    /**
     * 缓存清除界面
     */
    private CacheClearFragment mCacheClearFragment;

    /**
     * Pixel width of the screen, read once in initCreat from ScreenUtil; getSrceenWidth returns 0
     * if it is called before then.
     */
    private int srceenWidth;
    /**
     * 位置告警
     */
    private LocatConfigFragment mLocatConfigFragment;

    /**
     * 邀请用户界面
     */
    private AddDeviceShareFragment addDeviceShareFragment;
    private AddDeviceForShowQRFragment addDeviceLANQRFragment;
    private AddDeviceForWifiLoadFragment mAddDeviceForWifiLoadFragment;
    /**
     * 广播系统消息
     */
    private StationMsgFragment mStationMsgFragment;
    /**
     * 首次编辑设备名称界面
     */
    private AddDeviceEditNameForFirstFragment mAddDeviceEditNameForFirstFragment;
    /**
     * 图片查看界面
     */
    private AlarmPicShowFragment mAlarmPicShowFragment;

    /**
     * Cached screens of the add-device flow; addDeviceForWifiExit and
     * creatOrRemoveToAddDeviceTypeFragment pop back to the options or type-selection screen by
     * checking the top fragment against these types.
     */
    private AddDeviceForAliyunSearchFragment mAddDeviceForSearchDeviceFragment;
    private AddDeviceForSNFragment mAddDeviceForSNFragment;
    private AddDeviceForQRLoadFragment mAddDeviceLoadFragment;
    private AddDeviceForSelectDeviceTypeFragment mAddDeviceForSelectDeviceTypeFragment;
    private AddDeviceForSetWifiInfomationFragment mAddDeviceForSetWifiInfomationFragment;
    private AddDeviceWiFiDistributionNetworkFragment mAddDeviceWiFiDistributionNetworkFragment;
    private AddDeviceForOptionsFragment mAddDeviceForOptionsFragment;
    /**
     * Floating log-upload button. Its SubStatus (NONE, SUBMITING, RESETSUB) is the shared state
     * that showRemindSubimtLog reads to decide whether to start, refuse or retry an upload and
     * that CallBack updates as progress and completion messages arrive.
     */
    private SubmitLogcatView submitLogcat;


    /**
     * Clears the cached field for five screen types only (cache clear, about, feedback, user info,
     * web page), so the next creat call for them builds a fresh instance; any other fragment
     * passed in, including null, leaves every field as it was.
     */
    private void FragmentNull(Fragment fragment) {
        if (fragment instanceof CacheClearFragment) {
            mCacheClearFragment = null;
        } else if (fragment instanceof AboutAppFragment) {
            aboutAppFragment = null;
        } else if (fragment instanceof OpinionBackFragment) {
            mOpinionBackFragment = null;
        } else if (fragment instanceof UserInfomationFragment) {
            mUserInfomationFragment = null;
        } else if (fragment instanceof WebFragment) {
            mWebFragment = null;
        }
    }

    /**
     * Makes checkVersionForChangeState ask the presenter only once per activity instance.
     */
    private boolean isCheckVersion = false;
    /**
     * Ensures the server notice dialog in showSysMsg appears at most once per activity instance.
     */
    private boolean isShowSystem = false;
    /**
     * Set in onPause and consumed in onResume, so the clipboard is checked for a share link only
     * when the app returns from the background; initCreat resets it so the first launch does not
     * check.
     */
    private boolean isCheckClipboard = false;

    /**
     * Shows a standard dialog with only the confirm button visible; TAG is handed to the dialog as
     * its identifier, and handleMessage code 1024 passes 0 for the server-maintenance notice.
     */
    private void creatDialog(int TAG, SpannableString value) {
        StandardDlogFragment<SpannableString> mDialogFragment = new StandardDlogFragment<>();
        mDialogFragment.initContent(value, TAG, true);
        mDialogFragment.hideCanle();
        mDialogFragment.show(getSupportFragmentManager(), "StandardDlogFragment");
    }

    /**
     * The size array is passed straight to the dialog as pixel dimensions (handleMessage builds it
     * from the 315 and 230 dp resources), and button events go to the AddDeviceController
     * singleton, which is why this dialog is used for QR parse results.
     */
    private void creatQRParseDialog(int tag, SpannableString value, int[] size) {
        StandardInterfaceDlogFragment mDialogFragment = new StandardInterfaceDlogFragment<>();
        mDialogFragment.initContent(value, tag);
        mDialogFragment.hideCanle();
        mDialogFragment.setOutSide(true);
        mDialogFragment.setInts(size);
        mDialogFragment.setInterface(AddDeviceController.getInstance());
        mDialogFragment.show(getSupportFragmentManager(), "StandardInterfaceDlogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    /**
     * Supplies a new presenter; the version-check methods below cast mPersenter back to
     * MainAcitivtyPersenter to reach its calls.
     */
    @Override
    public MainAcitivtyPersenter creatPersenter() {
        return new MainAcitivtyPersenter();
    }

    @Override
    public void initCreat() {
        exitLogin = false;
        isCheckClipboard = false;
        mLoginFragment = new LoginFragment();
        mHomePageFragment = new MainPageFragment();
        // Start-up tag from the launching intent, 12289 when absent. Asking for the main page
        // (12293) while UserInfoController has no user falls back to 12289, so the main page is
        // never the first screen without a logged-in user.
        int tag = getIntent().getIntExtra("home.activiyt.show.fragment.tag", 12289);
        if (tag == 12293 && UserInfoController.getInstance().getUserInfoBean() == null) {
            tag = 12289;
        }
        // 12289 replaces home with a new LoginFragment and 12320 with a FreePasswordFragment; any
        // other tag goes to showFragmentFormTAG, which shows the cached main page for 12293 and
        // the cached login screen for everything else.
        if (tag == 12289) {
            LoginFragment fragment = new LoginFragment();
            replaceFragment(fragment, R.id.home, "LoginFragment");
        } else if (tag == 12320) {
            FreePasswordFragment fragment = new FreePasswordFragment();
            replaceFragment(fragment, R.id.home, "FreePasswordFragment");
        } else {
            showFragmentFormTAG(tag);
        }

        srceenWidth = ScreenUtil.getSrceenWidth(this);
        submitLogcat = findViewById(R.id.submit_logcat);
        // The log-upload button is shown only while LogCatCollectUtil reports that logs are being
        // collected; CallBack clears that flag after a successful upload.
        if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
            submitLogcat.setVisibility(View.VISIBLE);
        } else {
            submitLogcat.setVisibility(View.GONE);
        }
        submitLogcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemindSubimtLog();
            }
        });
    }

    /**
     * 提示是否提交日志
     */
    private void showRemindSubimtLog() {
        // Asks the user to confirm a log upload. Cancel only closes the dialog; confirm acts on
        // the button's current status and closes the dialog on every branch.
        ShowLoadWindowUtil.showMsgCS(this, getResources().getString(R.string.reminder),
                getResources().getString(R.string.whether_submit_log), false, getResources().getString(R.string.cancle),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // NONE starts a fresh upload. A non-zero result from uploadLogCat is
                        // treated as an error code and appended to the failure toast (for example
                        // result 3 shows the failure text followed by 3), and the status stays
                        // NONE so the user can try again; 0 moves the button to SUBMITING.
                        if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.NONE) {
                            int result = LogCatCollectUtil.getInstance().uploadLogCat(MainAcitivty.this);
                            if (result != 0) {
                                ToastUtils.getToastUtils().showToast(MainAcitivty.this,
                                        getResources().getString(R.string.submit_log_fail) + result);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            } else {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            }
                        } else if (submitLogcat.getStatus() != SubmitLogcatView.SubStatus.RESETSUB) {
                            ToastUtils.getToastUtils().showToast(MainAcitivty.this,
                                    getResources().getString(R.string.submit_loging));
                        } else {
                            // RESETSUB means CallBack saw the previous upload fail and stored its
                            // URL on the button; the retry sends to that URL and uses the same
                            // result handling as a fresh upload.
                            String resetSubmitLogUrl = submitLogcat.getResetSubmitLogUrl();
                            int result = LogCatCollectUtil.getInstance().uploadLogCat(resetSubmitLogUrl, MainAcitivty.this);
                            if (result != 0) {
                                ToastUtils.getToastUtils().showToast(MainAcitivty.this,
                                        getResources().getString(R.string.submit_log_fail) + result);
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                            } else {
                                submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                            }
                        }
                        ShowLoadWindowUtil.dismiss();
                    }
                });
    }

    /**
     * Hides the button only; neither its status nor the collection flag in LogCatCollectUtil
     * changes.
     */
    public void hideLogcat() {
        submitLogcat.setVisibility(View.GONE);
    }

    /**
     * true sets FLAG_FULLSCREEN and false clears it. Both branches change only that bit of the
     * existing window attributes with a bitwise OR or AND-NOT, so every other window flag is kept.
     */
    public void changeStatusBar(boolean isShowStatusBar) {
        WindowManager.LayoutParams attrs;
        if (!isShowStatusBar) {
            attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * 修改状态栏颜色
     */
    public void changeStatusColor(int colorResId) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect. setSystemUiVisibility then replaces all UI visibility
        // flags with a single value: light status bar when the color's luminance is at least 0.5,
        // plain visible otherwise.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(colorResId));
        if (isLightColor(getResources().getColor(colorResId))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers this activity with SeeApplication before anything else and sets the status bar
        // to base_blue; on Android 13 and later the notification permission is requested through
        // checkAppPermission with toasts enabled.
        super.onCreate(savedInstanceState);
        SeeApplication.setActivity(this);
        changeStatusColor(R.color.base_blue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAppPermission(true, "android.permission.POST_NOTIFICATIONS");
        }

    }

    @Override
    public void onDestroy() {
        // The activity is removed from SeeApplication before super.onDestroy runs.
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the app left the foreground so onResume checks the clipboard once on return.
        isCheckClipboard = true;
    }

    //是否显示广播信息
    private void showSysMsg() {
        // Shows the server notice from SystemController once per activity instance and only when a
        // notice bean exists; showNow commits the dialog at once, so it is visible before
        // handleMessage goes on to the update screen.
        ServerNotifyBean bean = SystemController.getInstance().getServerNotifyBean();
        if (!isShowSystem&&bean!=null) {
            isShowSystem=true;
            SystemMsgFragment systemMsgFragment = new SystemMsgFragment();
            systemMsgFragment.setData(bean);
            systemMsgFragment.setTransparentBg(true);
            systemMsgFragment.showNow(getSupportFragmentManager(), "SystemMsgFragment");
        }
    }

    /**
     * A new update screen is built for each call and added without animation over home;
     * onBackPressed gives it first refusal of the back key.
     */
    private void showUpdataVersion(VersionBean versionBean) {
        UpdateVersionFragment updateVersionFragment = new UpdateVersionFragment();
        updateVersionFragment.setUpdataVersionBean(versionBean);
        if (!FragmentCheckUtil.fragmentIsAdd(updateVersionFragment)) {
            addNoAnimFragment(updateVersionFragment, R.id.home, "UpdateVersionFragment");
        }
    }

    public int getSrceenWidth() {
        return srceenWidth;
    }

    /**
     * Clearing FLAG_KEEP_SCREEN_ON lets the system dim and lock the screen again after
     * keepScreenLight had set it.
     */
    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持亮屏
    }

    /**
     * true locks landscape and false locks portrait; handleMessage code 1009 uses this to return
     * to portrait before a forced logout.
     */
    public void screenCrientation(boolean isLandscape) {
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance gives relative luminance from 0 (black) to 1 (white); with the 0.5
        // cut-off, pure white (1.0) counts as light and pure black (0.0) as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 创建主页Fragment
     */
    public void creatHomePageFragment() {
        // Tag 12293 makes showFragmentFormTAG reuse or build the cached MainPageFragment and
        // replace home with it only if it is not already added.
        showFragmentFormTAG(12293);
    }

    /**
     * 替换为主页Fragment
     */
    public void replaceHomePageFragment() {
        // Builds the main page if a logout nulled it, then replaces home only when it is not
        // already added.
        if (mHomePageFragment == null) {
            mHomePageFragment = new MainPageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
            // The current top fragment is captured before the replace so FragmentNull can drop the
            // cache field of the screen that was just replaced.
            Fragment fragment = getFragment(R.id.home);
            replaceFragment(mHomePageFragment, R.id.home, "MainPageFragment");

            FragmentNull(fragment);
        }
    }

    void allFragmentNull() {
        // Only these two fields are cleared; the other cached screens keep their instances across
        // logout and are reused when the user logs in again.
        mHomePageFragment = null;
        mAddDeviceFailResultFragment = null;
    }

    /**
     * 显示关于Fragment
     */
    public void creatAboutFragment() {
        // creatFragment fills the cached field for the tag, and the field is then added only if it
        // is not already added. The feedback, tool, location, cache, user info and notice methods
        // below follow the same two steps with their own tags.
        creatFragment(12302);
        if (!FragmentCheckUtil.fragmentIsAdd(aboutAppFragment)) {
            addFragment(aboutAppFragment, R.id.home, "AboutAppFragment");
        }
    }

    public void creatFeedbackChooseFragment() {
        creatFragment(12314);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackChooseFragment)) {
            addFragment(mOpinionBackChooseFragment, R.id.home, "OpinionBackChooseFragment");
        }
    }

    public void creatFeedbackFragment() {
        creatFragment(12304);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackFragment)) {
            addFragment(mOpinionBackFragment, R.id.home, "OpinionBackFragment");
        }
    }

    public void creatToolFragment() {
        creatFragment(12310);
        if (!FragmentCheckUtil.fragmentIsAdd(mDetectionToolFragment)) {
            addFragment(mDetectionToolFragment, R.id.home, "DetectionToolFragment");
        }
    }

    public void creatLocatFragment() {
        creatFragment(12307);
        if (!FragmentCheckUtil.fragmentIsAdd(mLocatConfigFragment)) {
            addFragment(mLocatConfigFragment, R.id.home, LocatConfigFragment.TAG);
        }
    }

    public void creatCacheFragment() {
        creatFragment(12305);
        if (!FragmentCheckUtil.fragmentIsAdd(mCacheClearFragment)) {
            addFragment(mCacheClearFragment, R.id.home, "CacheClearFragment");
        }
    }

    public void creatUserInfoFragment() {
        creatFragment(12301);
        // The null check guards the add when creatFragment did not return an instance for this
        // tag.
        if (mUserInfomationFragment != null && !FragmentCheckUtil.fragmentIsAdd(mUserInfomationFragment)) {
            addFragment(mUserInfomationFragment, R.id.home, "UserInfomationFragment");
        }

    }

    public void creatSystemNotificationFragment() {
        creatFragment(12318);
        if (!FragmentCheckUtil.fragmentIsAdd(mStationMsgFragment)) {
            addFragment(mStationMsgFragment, R.id.home, "StationMsgFragment");
        }
    }

    public void creatAlarmParticularsFragment(PushMessageBean bean) {
        creatFragment(12308);
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmPicShowFragment)) {
            // The push message is set only when the screen is not already shown, so a second alarm
            // arriving while it is visible does not change what it displays.
            mAlarmPicShowFragment.setPushMessageBean(bean);
            addFragment(mAlarmPicShowFragment, R.id.home, "AlarmPicShowFragment");
        }
    }

    public void creatLoginFragment() {
        // The no-argument form uses LoginFragment.FROM_OTHER_TYPE as the origin type.
        creatLoginFragment(LoginFragment.FROM_OTHER_TYPE);
    }

    public void creatLoginFragment(int formType) {
        // A new LoginFragment replaces whatever is in home on every call; it is not stored in
        // mLoginFragment, so showFragmentFormTAG keeps its own cached login screen.
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setFormType(formType);
        replaceFragment(loginFragment,R.id.home, "LoginFragment");
    }

    //显示设备详细信息界面
    public void creatDeviceDetailedFragment(DeviceListAdapter.itemClick itemClick, DeviceInfoBean deviceInfoBean) {
        // Added with the pop_in and pop_gone animations; onBackPressed removes it by the tag
        // "DeviceCardDetailedFragment" with the same two animations, so the tag and animations
        // must change together.
        if (deviceCardDetailedFragment == null) {
            deviceCardDetailedFragment = new DeviceCardDetailedFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceCardDetailedFragment)) {
            deviceCardDetailedFragment.setInit(deviceInfoBean, itemClick);
            addFragment(deviceCardDetailedFragment, R.id.home, "DeviceCardDetailedFragment", R.anim.pop_in,R.anim.pop_gone);
        }
    }

    public void creatDeviceSetVideoSetNewFragment(DeviceInfoBean deviceInfo) {
        if (deviceConfigVideoSetFragment == null) {
            deviceConfigVideoSetFragment = new DeviceConfigVideoSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceConfigVideoSetFragment)) {
            // Device data is set only when the screen is not already added, so calling again while
            // it is visible neither re-adds it nor switches the device; the settings, WiFi, alarm
            // and share screens below work the same way.
            deviceConfigVideoSetFragment.setDeviceInfoBean(deviceInfo);
            addFragment(deviceConfigVideoSetFragment, R.id.home, "DeviceConfigVideoSetFragment");
        }
    }

    public void creatDeviceSetNewFragment(DeviceInfoBean deviceInfo, int fromType) {
        if (deviceSettingFragment == null) {
            deviceSettingFragment = new DeviceSettingFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSettingFragment)) {
            deviceSettingFragment.setDeviceInfoBean(deviceInfo);
            // fromType is stored on the settings screen together with the device; the screen
            // decides what it means.
            deviceSettingFragment.setFromType(fromType);
            addFragment(deviceSettingFragment, R.id.home, "DeviceSettingFragment");
        }
    }

    public void creatDeviceOfflineHelpFragment() {
        if (deviceHelpForOfflineFragment == null) {
            deviceHelpForOfflineFragment = new DeviceHelpForOfflineFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceHelpForOfflineFragment)) {
            // The tag "DeviceOfflineHelpFragment" differs from the class name on purpose;
            // onBackPressed removes the screen by this tag with the same slide_down animations.
            addFragment(deviceHelpForOfflineFragment, R.id.home, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        // The selector is new on each call and is not cached.
        StandardTypeSelectFragment standardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment)) {
            ArrayList<String> dataList = new ArrayList<>();
            // Builds six choices, i = 1 to 6: "10" plus the localized seconds text, then 20, 30,
            // 40, 50 and 60.
            for (int i = 1; i < 7; i++) {
                dataList.add((10 * i) + getResources().getString(R.string.second));
            }
            standardTypeSelectionFragment.initData(-1, getResources().getString(R.string.set_guard_time), "", dataList, -1, selectResult);
            addFragment(standardTypeSelectionFragment, R.id.home, "StandardTypeSelectionFragment");
        }
    }

    public void creatWifiChangeFragment(DeviceInfoBean mDeviceInfoBean) {
        if (mWifiChangeFragment == null) {
            mWifiChangeFragment = new WifiModifyFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiChangeFragment)) {
            mWifiChangeFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mWifiChangeFragment, R.id.home, "WifiModifyFragment");
        }
    }

    public void creatAlarmConfigFragment(DeviceInfoBean bean) {
        if (mWifiDeviceAlarmConfigFragment == null) {
            mWifiDeviceAlarmConfigFragment = new WifiDeviceAlarmConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
            mWifiDeviceAlarmConfigFragment.setDeviceInfo(bean);
            addFragment(mWifiDeviceAlarmConfigFragment, R.id.home, "WifiDeviceAlarmConfigFragment");
        }
    }

    //分享设备
    public void creatShareNewFragment(DeviceInfoBean mDeviceInfoBean) {
        if (shareDeviceFragment == null) {
            shareDeviceFragment = new ShareDeviceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceFragment)) {
            shareDeviceFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(shareDeviceFragment, R.id.home, "ShareDeviceFragment");
        }
    }

    public void creatShowEditName(DeviceInfoBean bean) {
        if (editDeviceNameDlogFragment == null) {
            editDeviceNameDlogFragment = new EditDeviceNameDlogFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNameDlogFragment)) {
            // Width and height come from the 315 dp and 176 dp dimension resources converted to
            // pixels, so the dialog has the same physical size on any screen density.
            int[] ints = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            editDeviceNameDlogFragment.setInit(getResources().getString(R.string.device_nickname), bean, ints, true, true, true, "DeviceListNewFragment");
            // Added without animation under EditDeviceNameDlogFragment.TAG; onBackPressed removes
            // it by that tag before its own onBackPressed is consulted.
            addNoAnimFragment(editDeviceNameDlogFragment, R.id.home, EditDeviceNameDlogFragment.TAG);
        }
    }

    //分享设备管理
    public void creatSharerFragment(DeviceInfoBean mDeviceInfoBean) {
        if (mShareDeviceShareFragment == null) {
            mShareDeviceShareFragment = new SharerRuleFragment();
        }
        // The device is set only when the sharer list is not already shown.
        if (mShareDeviceShareFragment != null && !FragmentCheckUtil.fragmentIsAdd(mShareDeviceShareFragment)) {
            mShareDeviceShareFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mShareDeviceShareFragment, R.id.home, "ShareDeviceShareFragment");
        }
    }

    //分享设备管理
    public void creatShareShowChannelFragment(ShareRuleHasPowerBean bean, DeviceInfoBean deviceInfoBean) {
        if (mShareRuleForChannelFragment == null) {
            mShareRuleForChannelFragment = new ShareRuleForChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mShareRuleForChannelFragment)) {
            // The share rule with its channel powers and the device are passed together before the
            // add.
            mShareRuleForChannelFragment.setInit(bean, deviceInfoBean);
            addFragment(mShareRuleForChannelFragment, R.id.home, "ShareDeviceForChannelFragment");
        }
    }

    /**
     * 创建添加设备失败界面
     */
    public void creatAddDeviceFail(AliyunIoTResponse APIResponse, String mBindUsrAcount, String mBindUsrVendor) {
        if (mAddDeviceFailResultFragment == null) {
            mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
        }
        // Error response, bound account, vendor and the type code 12290 are all set before the
        // screen is added, so it has them before its view is built.
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailResultFragment)) {
            mAddDeviceFailResultFragment.setErrorMsg(APIResponse);
            mAddDeviceFailResultFragment.setBindUserAccount(mBindUsrAcount);
            mAddDeviceFailResultFragment.setBindUsrVendor(mBindUsrVendor);
            mAddDeviceFailResultFragment.setType(12290);
            addFragment(mAddDeviceFailResultFragment, R.id.home, "AddDeviceFailResultFragment");
        }
    }

    /**
     * 检查版本更新
     */
    public void checkUpdataVersion(String PACKAGE_NAME, String current_version_id) {
        // Defaults isShow to true; the work happens in the presenter, and the answer later reaches
        // handleMessage as code 69638.
        checkUpdataVersion(PACKAGE_NAME, current_version_id, true);
    }

    public void checkUpdataVersion(String PACKAGE_NAME, String current_version_id, boolean isShow) {

        ((MainAcitivtyPersenter) mPersenter).checkUpdataVersion(PACKAGE_NAME, current_version_id, isShow);
    }
    public void checkVersionForChangeState(){
        // Asks once per activity instance with isShow false; isCheckVersion is set right after the
        // request is sent, whatever the request's outcome.
        if (!isCheckVersion) {
            checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false);
            isCheckVersion = true;
        }
    }

    /**
     * Delegates to the presenter.
     */
    public void hasUpdataVersion(String PACKAGE_NAME, String current_version_id) {
        ((MainAcitivtyPersenter) mPersenter).hasUpdataVersion(PACKAGE_NAME, current_version_id);
    }

    /**
     * 获取当前版本的下载连接
     */
    public void getAppDownLoadLink() {
        ((MainAcitivtyPersenter) mPersenter).getVersion();
    }

    /**
     * 创建邀请界面
     */
    public void creatAddDeviceShareFragment(String share) {
        // Called from the clipboard check with the share text; the text is set only when the
        // invite screen is not already open.
        if (addDeviceShareFragment == null) {
            addDeviceShareFragment = new AddDeviceShareFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceShareFragment)) {
            addDeviceShareFragment.setContextString(share);
            addFragment(addDeviceShareFragment, R.id.home, "AddDeviceShareFragment");
        }

    }

    public void creatAddDeviceLANQRFragment(String name, String password) {
        if (addDeviceLANQRFragment == null) {
            addDeviceLANQRFragment = new AddDeviceForShowQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceLANQRFragment)) {
            // WiFi name and password are handed to the QR screen before it is added; it is tagged
            // "AddDeviceForWIFIQRFragment", not by its class name.
            addDeviceLANQRFragment.setWIFIData(name, password);
            addFragment(addDeviceLANQRFragment, R.id.home, "AddDeviceForWIFIQRFragment");
        }

    }

    public void creatAddDeviceForWifiProcessFragment() {
        if (mAddDeviceForWifiLoadFragment == null) {
            mAddDeviceForWifiLoadFragment = new AddDeviceForWifiLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForWifiLoadFragment)) {
            addFragment(mAddDeviceForWifiLoadFragment, R.id.home, "AddDeviceForWifiProcessFragment");
        }

    }

    public void creatAddDeviceExplainFragment() {
        // A new explanation screen on each call, with the help text for a missing product key.
        AddDeviceExplanationFragment fragment = new AddDeviceExplanationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setExplainType(getResources().getString(R.string.no_product_key_found_help));
            addFragment(fragment, R.id.home, "AddDeviceExplanationFragment");
        }
    }

    /**
     * 需要用户侧进行首次名称编辑
     */
    public void creatFristEditName(AliyunDeviceBean aliyunDeviceBean) {
        if (mAddDeviceEditNameForFirstFragment == null) {
            // creatFragment(12319) both stores the new instance in this field and returns it, and
            // that tag only ever yields AddDeviceEditNameForFirstFragment, so the cast holds.
            mAddDeviceEditNameForFirstFragment = (AddDeviceEditNameForFirstFragment) creatFragment(12319);
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceEditNameForFirstFragment)) {
            mAddDeviceEditNameForFirstFragment.setAliyunDeviceBean(aliyunDeviceBean);
            addFragment(mAddDeviceEditNameForFirstFragment, R.id.home, "AddDeviceEditNameForFirstFragment");
        }

    }

    /**
     * 根据TAG创建
     *
     * @param TAG
     */
    @Nullable
    com.prirorio.smartcam.ui.base.BaseFragment creatFragment(int TAG) {
        // Returns the cached screen for a tag, building it on first request and storing it in its
        // field so later calls get the same instance until FragmentNull or a field reset clears
        // it. For example, the first creatFragment(12305) builds a CacheClearFragment and later
        // calls return that one. Unknown tags fall to default and return null.
        com.prirorio.smartcam.ui.base.BaseFragment baseFragment = null;
        switch (TAG) {
            case 12296:
                if (mAddDeviceFailResultFragment == null) {
                    mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
                }
                return mAddDeviceFailResultFragment;
            case 12310:
                if (mDetectionToolFragment == null) {
                    mDetectionToolFragment = new DetectionToolFragment();
                }
                return mDetectionToolFragment;
            case 12314:
                if (mOpinionBackChooseFragment == null) {
                    mOpinionBackChooseFragment = new OpinionBackChooseFragment();
                }
                return mOpinionBackFragment;
            case 12307:
                if (mLocatConfigFragment == null) {
                    mLocatConfigFragment = new LocatConfigFragment();
                }
                return mLocatConfigFragment;
            case 12308:
                if (mAlarmPicShowFragment == null) {
                    mAlarmPicShowFragment = new AlarmPicShowFragment();
                }
                return mAlarmPicShowFragment;
            case 12318:
                if (mStationMsgFragment == null) {
                    mStationMsgFragment = new StationMsgFragment();
                }
                return mStationMsgFragment;
            case 12319:
                if (mAddDeviceEditNameForFirstFragment == null) {
                    mAddDeviceEditNameForFirstFragment = new AddDeviceEditNameForFirstFragment();
                }
                return mAddDeviceEditNameForFirstFragment;
            case 12301:
                if (mUserInfomationFragment == null) {
                    mUserInfomationFragment = new UserInfomationFragment();
                }
                return mUserInfomationFragment;
            case 12302:
                if (aboutAppFragment == null) {
                    aboutAppFragment = new AboutAppFragment();
                }
                return aboutAppFragment;
            case 12303:
                if (mWebFragment == null) {
                    mWebFragment = new WebFragment();
                }
                return mWebFragment;
            case 12304:
                if (mOpinionBackFragment == null) {
                    mOpinionBackFragment = new OpinionBackFragment();
                }
                return mOpinionBackFragment;
            case 12305:
                if (mCacheClearFragment == null) {
                    mCacheClearFragment = new CacheClearFragment();
                }
                return mCacheClearFragment;
            default:
                break;
        }
        return baseFragment;
    }

    /**
     * 根据TAG显示登录或主页Fragment
     */
    private void showFragmentFormTAG(int TAG) {
        // Picks between the two root screens: 12293 gives the cached main page under the name
        // "MainPageFragment", while 12289 and any other value give the cached login screen under
        // "LoginFragment". The replace is skipped if that screen is already added.
        BaseFragment baseFragment = null;
        String name = "LoginFragment";
        switch (TAG) {
            case 12289:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                baseFragment = mLoginFragment;
                break;
            case 12293:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new MainPageFragment();
                }
                baseFragment = mHomePageFragment;
                name = "MainPageFragment";
                break;
            default:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                baseFragment = mLoginFragment;
                break;
        }
        if (!FragmentCheckUtil.fragmentIsAdd(baseFragment)) {
            replaceFragment(baseFragment, R.id.home, name);
        }
    }

    /**
     * 退出登录
     *
     * @param type
     */
    public void exitLogin(int type) {
        // Shows the loading dialog while logging out.
        exitLogin(type, true);
    }

    /**
     * True from the start of a logout until either callback runs; handleMessage code 1009 checks
     * it so a second forced logout is not started while one is pending.
     */
    private boolean exitLogin = false;

    public void exitLogin(int type, boolean isShow) {
        exitLogin = true;
        // The loading dialog is keyed by type and both callbacks cancel it with the same type.
        if (isShow)
            creatLoadDialog("", type);
        // Both callbacks reset local state, so the user lands on the login screen whether or not
        // the logout call succeeds.
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                exitLogin = false;
                if (isShow)
                    cancleLoadDialog(type);
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                // Clears the home stack before the cached fields are nulled and login is shown, so
                // the new login screen is not stacked over old screens.
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                // Type 1009 is the forced logout from handleMessage and keeps the automatic-login
                // flag and saved password; any other type removes both, so the next launch does
                // not log in automatically.
                if (type != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");

                }
                allFragmentNull();
                showFragmentFormTAG(12289);

            }

            @Override
            public void onLogoutFailed(int code, String error) {
                // The failure path also resets the controllers, login ids and stack, and returns
                // to the login screen.
                exitLogin = false;
                if (isShow)
                    cancleLoadDialog(type);
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                if (type != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                }
                allFragmentNull();
                showFragmentFormTAG(12289);
            }
        });
    }

    /**
     * 执行退出
     */
    @Override
    public void onBackPressed() {
        // A permission explanation in R.id.permission_ly takes the back press first and is simply
        // removed.
        Fragment apply = getFragment(R.id.permission_ly);
        if (apply != null) {
            removePermissionApplicationFragment();
            return;
        }

        Fragment fragment = getFragment(R.id.home);
        if (fragment != null) {
            // The update screen consumes every back press; it is removed without animation only
            // when its own onBackPressed returns false.
            if (fragment instanceof UpdateVersionFragment) {
                UpdateVersionFragment updateVersionFragment = (UpdateVersionFragment) fragment;
                if (!updateVersionFragment.onBackPressed()) {
                    removeNoAnimFragment(R.id.home);
                }
                return;
            } else if (fragment instanceof LoginFragment) {
                LoginFragment loginFragment = (LoginFragment) fragment;
                // The login screen first gets the press. If it declines and the exit window is
                // open, logout is started and SeeApplication.over() is called from either
                // callback; otherwise control falls through to arm the exit window.
                if (loginFragment.onBackPressed()) {
                    return;
                }
                if (isExitFlag) {
                    creatLoadDialog("", 574);
                    LoginBusiness.logout(new ILogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }

                        @Override
                        public void onLogoutFailed(int i, String s) {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }
                    });
                    return;
                }
            } else if (fragment instanceof FreePasswordFragment) {
                // The password-free screen exits on the second press without calling logout.
                if (isExitFlag) {
                    cancleLoadDialog(574);
                    SeeApplication.over();
                    return;
                }
            } else if (fragment instanceof MainPageFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // The main page can consume the press; on the second press within the window,
                // logout runs and SeeApplication.over() follows in either callback.
                if (baseFragment.onBackPressed()) {
                    return;
                }
                if (isExitFlag) {
                    LoginBusiness.logout(new ILogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }

                        @Override
                        public void onLogoutFailed(int i, String s) {
                            cancleLoadDialog(574);
                            SeeApplication.over();
                        }
                    });
                    return;
                }
            } else if (fragment instanceof BaseFragment) {
                // Other screens based on fragment2.BaseFragment are always consumed here. The
                // name-edit dialog is removed by its tag, and other screens that decline the press
                // are removed with the same animation they were added with, by tag for the offline
                // help, device card and media filter screens.
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment instanceof EditDeviceNameDlogFragment) {
                    removeNoAnimFragment(EditDeviceNameDlogFragment.TAG);
                    return;
                }
                if (!baseFragment.onBackPressed()) {
                    if (fragment instanceof DeviceHelpForOfflineFragment) {
                        removeFragment("DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                    } else if (fragment instanceof DeviceCardDetailedFragment) {
                        removeFragment("DeviceCardDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
                    }  else if (fragment instanceof MultimediaFileFilteringFragment) {
                        removeFragment("MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                    } else{
                        removeFragment(R.id.home);
                    }
                }
                return;
            } else {
                // Screens of other base types get one chance to consume the press; if they
                // decline, they are removed and FragmentNull drops their cached field so the next
                // visit builds a new one.
                if (fragment instanceof com.prirorio.smartcam.ui.base.BaseFragment
                        && ((com.prirorio.smartcam.ui.base.BaseFragment) fragment).onBackPressed()) {
                    return;
                }
                removeFragment(R.id.home);
                FragmentNull(fragment);
                return;
            }

            // Reached only from the login, password-free or main page branches on a first press.
            // For example, a press at 0 s arms the flag; a second press at 1.5 s exits; at 2.5 s
            // the delayed message has cleared the flag, so the press shows the toast again.
            isExitFlag = true;
            handler.sendEmptyMessageDelayed(0, 2000);
            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
        } else {
            // With nothing in home the activity's default back handling runs.
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 11002 and 11004 both go to AddDeviceController as 11002, whatever the result
        // code; data can be null when the scan was cancelled.
        if (requestCode == 11002 || requestCode == 11004) {
            AddDeviceController.getInstance().addDeviceForQr(11002, data);
        }
        // For 566 the result is passed on only when it is RESULT_OK and the user info screen is on
        // top, as a Message with what 566 and the Intent as obj.
        if (requestCode == 566) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = getFragment(R.id.home);
                if (fragment instanceof UserInfomationFragment) {
                    ((UserInfomationFragment) fragment).handleMessage(Message.obtain(null, 566, data));
                }
            }
        } else if (requestCode == 11005) {
            // 11005 is delivered only on RESULT_OK and only to whichever of three screens is on
            // top; the tool and settings screens get it directly, and the password-retrieval
            // screen causes it to be posted on the bus key "DeviceSettingFragment".
            if (resultCode != RESULT_OK) {
                return;
            }
            Fragment fragment = getFragment(R.id.home);
            if (fragment instanceof DetectionToolFragment) {
                ((DetectionToolFragment) fragment).handleMessage(Message.obtain(null, 11005, data));
            } else if (fragment instanceof DeviceSettingFragment) {
                ((DeviceSettingFragment) fragment).handleMessage(Message.obtain(null, 11005, data));
            } else if (fragment instanceof DeviceRetrievePasswordFragment) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 11005, data));
            }
        } else if (requestCode == 11006 && resultCode == RESULT_OK) {
            // 11006 is posted on the bus key "ShareDeviceWithInitiativeFragment" with what 65815
            // and the result Intent.
            LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65815, data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the system gives when the request is interrupted, is
        // ignored. Only the first entry is checked, so a request for several permissions counts as
        // granted when the first one is (0 is PERMISSION_GRANTED).
        if (grantResults != null && grantResults.length != 0) {
            if (grantResults[0] == 0) {
                // When granted, 12321 notifies "CountryFragment" and then the set-WiFi screen as
                // well, 12322 notifies only the set-WiFi screen, and any other code returns. arg1
                // carries the deny type that PermissionsNewUtils computes for the permissions.
                if (requestCode == 12321) {
                    LiveDataBusController.getInstance().sendBusMessage("CountryFragment",
                            Message.obtain(null, 12321, PermissionsNewUtils.denyPermissionType(permissions), 0));
                } else if (requestCode != 12322) {
                    return;
                }
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfomationFragment",
                        Message.obtain(null, 12322, PermissionsNewUtils.denyPermissionType(permissions), 0));
            } else {
                // When denied, the refusal is recorded so checkAppPermission later switches to the
                // settings prompt, and the top screen, if it is a bus callback, gets a message
                // whose what is the deny type.
                PermissionsNewUtils.setRefusePermission(permissions);
                Fragment fragment = getFragment(R.id.home);
                if (fragment instanceof LiveDataBusController.LiveDataBusCallBack) {
                    ((LiveDataBusController.LiveDataBusCallBack) fragment)
                            .handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
                }
            }
        }
    }

    public void creatSmartLinkConfigFragment(String SafeStyle, DevcieBaseInfoFragmentHelp.BaesType baesType, int type, DeviceInfoBean deviceInfoBean) {

        BaseViewModelFragment fragment = null;
        // Person detection has its own screen, which takes no BaesType; both screens share the tag
        // "SmartLinkConfigFragment", and an already-added screen makes the method return before
        // any data is set.
        if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            if (mSmartLinkConfigForPersonFragment == null)
                mSmartLinkConfigForPersonFragment = new SmartLinkConfigForPersonFragment();
            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigForPersonFragment)) return;
            mSmartLinkConfigForPersonFragment.setData(deviceInfoBean, SafeStyle, type);
            fragment = mSmartLinkConfigForPersonFragment;
        } else {
            if (mSmartLinkConfigFragment == null)
                mSmartLinkConfigFragment = new SmartLinkConfigFragment();
            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigFragment)) return;
            mSmartLinkConfigFragment.setData(deviceInfoBean, baesType, SafeStyle, type);
            fragment = mSmartLinkConfigFragment;
        }

        // fragment is non-null here because every path that leaves it null has already returned.
        addFragment(fragment, R.id.home, "SmartLinkConfigFragment");
    }

    public void creatSmartLinkTimeListFragment(Map<Integer, List<RecordPlanTime>> map) {

        if (mSmartLinkTimeListFragment == null) {
            mSmartLinkTimeListFragment = new SmartLinkTimeListFragment();
        }
        // The schedule map (keyed by Integer, each a list of RecordPlanTime) is set only when the
        // list screen is not already shown; the week list, regional, audio and detail screens
        // below follow the same rule.
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeListFragment)) {
            mSmartLinkTimeListFragment.setData(map);
            addFragment(mSmartLinkTimeListFragment, R.id.home, "SmartLinkTimeListFragment");
        }
    }

    public void creatSmartLinkTimeWeekListFragment(List<Integer> integerList, List<RecordPlanTime> timeList) {

        if (mSmartLinkTimeWeekListFragment == null) {
            mSmartLinkTimeWeekListFragment = new SmartLinkTimeWeekListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeWeekListFragment)) {
            mSmartLinkTimeWeekListFragment.setData(integerList, timeList);
            addFragment(mSmartLinkTimeWeekListFragment, R.id.home, "SmartLinkTimeWeekListFragment");
        }
    }

    public void creatSmartLinkRegionalSetFragment(DevcieBaseInfoFragmentHelp.BaesType baesType, DeviceInfoBean deviceInfoBean) {

        if (mSmartLinkRegionalSetFragment == null) {
            mSmartLinkRegionalSetFragment = new SmartLinkRegionalSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkRegionalSetFragment)) {
            mSmartLinkRegionalSetFragment.setData(deviceInfoBean, baesType);
            addFragment(mSmartLinkRegionalSetFragment, R.id.home, "SmartLinkRegionalSet");
        }
    }

    public void creatSmartLinkAudioFragment(DeviceInfoBean deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType baesType) {
        // Passes a null audio entry.
        creatSmartLinkAudioFragment(deviceInfoBean, baesType, null);
    }

    public void creatSmartLinkAudioFragment(DeviceInfoBean deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType baesType, AudioCfgLinkConfigPersonBean.Audio audio) {
        if (mSmartLinkAudioFragment == null) {
            mSmartLinkAudioFragment = new SmartLinkAudioFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkAudioFragment)) {
            mSmartLinkAudioFragment.setData(deviceInfoBean, baesType, audio);
            addFragment(mSmartLinkAudioFragment, R.id.home, "SmartLinkAudioFragment");
        }
    }

    public void creatSmartConfigDetailedFragment(DeviceInfoBean deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType baesType, String Style) {

        if (mSmartConfigDetailedFragment == null) {
            mSmartConfigDetailedFragment = new SmartConfigDetailedFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mSmartConfigDetailedFragment)) {
            mSmartConfigDetailedFragment.setData(deviceInfoBean, baesType, Style);
            addFragment(mSmartConfigDetailedFragment, R.id.home, "SmartConfigDetailedFragment");
        }
    }

    public void creatAddDeviceForSearchFragment() {
        if (mAddDeviceForSearchDeviceFragment == null) {
            mAddDeviceForSearchDeviceFragment = new AddDeviceForAliyunSearchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSearchDeviceFragment)) {
            addFragment(mAddDeviceForSearchDeviceFragment, R.id.home, "AddDeviceAliyunSearch");
        }

    }

    public void creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType type) {
        // Builds and adds a new screen on every call, with no already-added check, so each call
        // stacks another copy.
        AddDeviceForDeviceInitFragment fragment = new AddDeviceForDeviceInitFragment();
        fragment.setType(type);
        addFragment(fragment, R.id.home, "AddDeviceForDeviceInitFragment");

    }


    public void creatAddDeviceForSerialNumberFragment() {
        if (mAddDeviceForSNFragment == null) {
            mAddDeviceForSNFragment = new AddDeviceForSNFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSNFragment)) {
            addFragment(mAddDeviceForSNFragment, R.id.home, "AddDeviceForSNFragment");
        }

    }


    public void creatAddDeviceForDeviceTypeFragment() {
        if (mAddDeviceForSelectDeviceTypeFragment == null) {
            mAddDeviceForSelectDeviceTypeFragment = new AddDeviceForSelectDeviceTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSelectDeviceTypeFragment)) {
            addFragment(mAddDeviceForSelectDeviceTypeFragment, R.id.home, "AddDeviceForSelectDeviceTypeFragment");
        }

    }

    public void creatAddDeviceSetWifiFragment(AddDeviceForDeviceInitFragment.AddDevoceType type) {
        // The field is replaced with a new screen on each call and added without an already-added
        // check; handleMessage's permission result reaches the newest instance through its bus
        // key.
        mAddDeviceForSetWifiInfomationFragment = new AddDeviceForSetWifiInfomationFragment();
        mAddDeviceForSetWifiInfomationFragment.setType(type);
        addFragment(mAddDeviceForSetWifiInfomationFragment, R.id.home, "AddDeviceForSetWifiInfomationFragment");

    }

    public void creatAddDeviceConnectWifiFragment(String wifiName, String wifiPwd) {
        if (mAddDeviceWiFiDistributionNetworkFragment == null) {
            mAddDeviceWiFiDistributionNetworkFragment = new AddDeviceWiFiDistributionNetworkFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceWiFiDistributionNetworkFragment)) {
            // WiFi name and password are set only when the pairing screen is not already added.
            mAddDeviceWiFiDistributionNetworkFragment.setWifi(wifiName, wifiPwd);
            addFragment(mAddDeviceWiFiDistributionNetworkFragment, R.id.home, "AddDeviceWiFiDistributionNetworkFragment");
        }

    }

    public void creatAddDeviceLoadFragment() {
        if (mAddDeviceLoadFragment == null) {
            mAddDeviceLoadFragment = new AddDeviceForQRLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment)) {
            addFragment(mAddDeviceLoadFragment, R.id.home, "AddDeviceForQRLoadFragment");
        }

    }

    public void creatChannelEncodeSetNewFragment(DeviceInfoBean deviceInfo, int channel) {
        if (mChannelEncodeConfigFragment == null) {
            mChannelEncodeConfigFragment = new ChannelEncodeConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeConfigFragment)) {
            mChannelEncodeConfigFragment.setDeviceInfoBean(deviceInfo);
            // The channel number is passed through setType.
            mChannelEncodeConfigFragment.setType(channel);
            addFragment(mChannelEncodeConfigFragment, R.id.home, "ChannelEncodeConfigFragment");
        }
    }

    public void creatDeviceTimeAndDstSetNewFragment(DeviceInfoBean deviceInfo, DeviceAbilityBean abilityBean) {
        if (mDeviceTimeSetFragment == null) {
            mDeviceTimeSetFragment = new DeviceTimeSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSetFragment)) {
            // The device and its ability bean are passed together, so the time screen knows which
            // settings it can offer.
            mDeviceTimeSetFragment.setDeviceInfoBean(deviceInfo, abilityBean);
            addFragment(mDeviceTimeSetFragment, R.id.home, "DeviceTimeSetFragment");
        }
    }

    public void creatDiskInfoFormatFragment(DeviceInfoBean deviceInfo, int type) {
        if (mDiskFormatFragment == null) {
            mDiskFormatFragment = new DiskFormatFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskFormatFragment)) {
            // type is passed to initData along with the device.
            mDiskFormatFragment.initData(deviceInfo, type);
            addFragment(mDiskFormatFragment, R.id.home, "DiskInfoFormatFragment");
        }
    }

    public void creatMessageCenterFragment() {
        if (mMsgCenterFragment == null) {
            mMsgCenterFragment = new MsgCenterFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMsgCenterFragment)) {
            addFragment(mMsgCenterFragment, R.id.home, "MsgCenterFragment");
            // onRefresh is called right after the add is requested, each time the message center
            // is opened.
            mMsgCenterFragment.onRefresh();
        }
    }

    public void creatNotificationFragment() {
        if (mReceiveAlarmSwitchFragment == null) {
            mReceiveAlarmSwitchFragment = new ReceiveAlarmSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mReceiveAlarmSwitchFragment)) {
            addFragment(mReceiveAlarmSwitchFragment, R.id.home, "ReceiveAlarmSwitchFragment");
        }
    }

    public void creatDeviceResetPasswordFragment() {
        if (mDeviceRetrievePasswordFragment == null) {
            mDeviceRetrievePasswordFragment = new DeviceRetrievePasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceRetrievePasswordFragment)) {
            addFragment(mDeviceRetrievePasswordFragment, R.id.home, "DeviceRetrievePasswordFragment");
        }
    }

    public void creatAlarmFragment(DeviceInfoBean deviceInfo) {
        if (alarmListFragment == null) {
            alarmListFragment = new AlarmListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmListFragment)) {
            alarmListFragment.setInfoBean(deviceInfo);
            addFragment(alarmListFragment, R.id.home, "AlarmListFragment");
        }
    }

    public void creatManageDisinfo(DeviceInfoBean deviceInfo, List<DiskParam.DataBean.HDInfoListBean> diskInfo) {
        // A new disk info screen on each call, given the device and its disk list.
        DiskInfomationFragment fragment = new DiskInfomationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfo);
            fragment.setDiskInfo(diskInfo);
            addFragment(fragment, R.id.home, "DiskInfomationFragment");
        }
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean deviceInfo) {
        // Defaults the ability type to DeviceAbilityBean.Type.TRUE.
        creatHumanoidConfigurationFragment(deviceInfo, DeviceAbilityBean.Type.TRUE);
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean deviceInfo, DeviceAbilityBean.Type type) {
        if (mHumanoidConfigurationFragment == null) {
            mHumanoidConfigurationFragment = new HumanConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHumanoidConfigurationFragment)) {
            mHumanoidConfigurationFragment.setDeviceInfoBean(deviceInfo, type);
            addFragment(mHumanoidConfigurationFragment, R.id.home, "HumanConfigFragment");
        }
    }
    //创建云服务界面

    public void creatServiceYunFragment(DeviceInfoBean deviceInfo) {
        if (mCloudServiceFragment == null) {
            mCloudServiceFragment = new CloudServiceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudServiceFragment)) {
            mCloudServiceFragment.setDeviceInfoBean(deviceInfo);
            addFragment(mCloudServiceFragment, R.id.home, "CloudServiceFragment");
        }
    }

    //帮助
    public void creatHelpFragment(String url) {
        // Opens WebViewActivity with extras type 1, the localized help title and the URL, instead
        // of a fragment in home.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", getResources().getString(R.string.help));
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(MainAcitivty.this, WebViewActivity.class);
        startActivity(intent);
    }

    public void addDeviceForWifiExit() {
        // Pops screens off home until the add-device type screen, the options screen or the main
        // page is on top, at most 10 passes. The type screen is the stop point only when it exists
        // and the options screen does not. For example, a stack of main, options, set-WiFi and
        // pairing loses pairing and set-WiFi and stops at options.
        Fragment addDeviceForSelectDeviceTypeFragment = getFragment("AddDeviceForSelectDeviceTypeFragment");
        Fragment addDeviceForOptionsFragment = getFragment("AddDeviceForOptionsFragment");
        int i = 0;
        if (addDeviceForSelectDeviceTypeFragment != null && addDeviceForOptionsFragment == null) {
            while (i < 10) {
                i++;
                Fragment fragment = getFragment(R.id.home);
                if (fragment != null && !(fragment instanceof AddDeviceForSelectDeviceTypeFragment) && !(fragment instanceof MainPageFragment)) {
                    // Fragments in home are cast to fragment2.BaseFragment here, so every screen
                    // this loop can reach must use that base class.
                    removeFragment((BaseFragment) fragment);
                } else {
                    break;
                }
            }
        } else {
            while (i < 10) {
                i++;
                Fragment fragment = getFragment(R.id.home);
                if (fragment != null && !(fragment instanceof AddDeviceForOptionsFragment) && !(fragment instanceof MainPageFragment)) {
                    removeFragment((BaseFragment) fragment);
                } else {
                    break;
                }
            }
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Results from HTTP work: 65719 carries upload progress and 65718 marks completion.
        switch (msg.what) {
            case 65719:
                // Progress is shown only while SUBMITING; arg2 is shown as a percentage, so arg2 =
                // 42 shows "42%".
                if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.SUBMITING) {
                    submitLogcat.setText(msg.arg2 + "%");
                }
                break;
            // 日志提交完成
            case 65718:
                // The completion message carries a ParcelablePoolObject whose bundle holds the
                // "logcat_url" path.
                String url = ((ParcelablePoolObject) msg.obj).getData().getString("logcat_url");
                // Non-zero arg1 means failure: the button moves to RESETSUB and keeps the URL so
                // the next confirm in showRemindSubimtLog retries to it. Success sets NONE, hides
                // the button, stops collection and deletes the folder at that path.
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_fail));
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.RESETSUB);
                    submitLogcat.setResetSubmitLogUrl(url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setText(R.string.submit_log);
                        }
                    });
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_successful));
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setVisibility(View.GONE);
                        }
                    });
                    LogCatCollectUtil.getInstance().setLogcatFlag(false);
                    FileUtils.deleteFolderFile(url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mDelayCloseVideo is reset on every resume.
        if (mDelayCloseVideo) {
            mDelayCloseVideo = false;
        }
        // Only after a pause and only when the main page is on top; the 500 ms delay lets the
        // window take focus before the clipboard is read. The flag is cleared in any case.
        if (isCheckClipboard) {
            if (getCurFragmentById() instanceof MainPageFragment) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CheckIsCreatAddDeviceShareFragment();
                    }
                }, 500);
            }
            isCheckClipboard = false;
        }
    }

    public Fragment getCurFragmentById() {
        // Reads the top of R.id.home straight from the support FragmentManager.
        return getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * 检测剪切板是否有分享信息
     */
    public void CheckIsCreatAddDeviceShareFragment() {
        // Opens the invite screen only when DeviceQrUtil2 recognizes the clipboard text as a share
        // link.
        String content = ClipboardManagerUtil.getClipContent();
        if (DeviceQrUtil2.checkIsShareUrl(content))
            creatAddDeviceShareFragment(content);
    }

    /**
     * 已有添加方式选择界面时移除其上的界面，否则创建
     */
    private void creatOrRemoveToAddDeviceTypeFragment() {
        // When the options screen is already in the stack, four passes (i from 0 to 3) each remove
        // the top of home if it is not the options screen; otherwise a new options screen is
        // added.
        if (getFragment("AddDeviceForOptionsFragment") != null) {
            int i = 0;
            while (i <= 3) {
                i++;
                Fragment home = getFragment(R.id.home);
                if (!(home instanceof AddDeviceForOptionsFragment)) {
                    removeFragment(R.id.home);
                }
            }
        } else {
            addAddDeviceTypeFragment();
        }
    }

    public void addAddDeviceTypeFragment() {
        // Cached options screen, added only if not already added.
        if (mAddDeviceForOptionsFragment == null) {
            mAddDeviceForOptionsFragment = new AddDeviceForOptionsFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForOptionsFragment)) {
            addFragment(mAddDeviceForOptionsFragment, R.id.home, "AddDeviceForOptionsFragment");
        }

    }

    private boolean mDelayCloseVideo = false;

    @Override
    public void onSingleClick(View view) {
        view.getId();
    }

    @Override
    public void onFastClick(View view) {

    }

    public boolean enterMediaPlayVideoNewFragment(DeviceInfoBean deviceInfoBean) {
        // Decides whether a device may open recorded playback. An owned device (getOwned() == 1)
        // opens directly; otherwise the share rule is checked. A child device (non-empty father
        // id) takes ownership and the rule from its father.
        if (deviceInfoBean == null) return false;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (deviceInfoBean.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(deviceInfoBean);
                return true;
            }
            // The rule is checked in order. If it exists, its time window passes checkRuleTime and
            // hasRecord or hasCloudReplay is negative, playback opens for 4G, WiFi-4G or WiFi
            // types, when hasRecord is at most 0, or when hasCloudReplay is at least 0; otherwise
            // card playback is refused. For example, a WiFi device with hasRecord 1 and
            // hasCloudReplay -1 opens.
            ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            if (rule != null && TimeZoneUtil.checkRuleTime(rule.rule) && (ShareWeekAndContentUtils.hasRecord(rule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(rule.power) < 0)) {
                if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                        || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                        || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                        || ShareWeekAndContentUtils.hasRecord(rule.power) <= 0
                        || ShareWeekAndContentUtils.hasCloudReplay(rule.power) >= 0) {
                    creatMediaPlayVideoNewFragment(deviceInfoBean);
                    return true;
                }
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                return false;
            } else if (rule != null && ShareWeekAndContentUtils.hasRecord(rule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(rule.power) > 0) {
                if (deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                        && deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                        && deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                        && ShareWeekAndContentUtils.hasRecord(rule.power) > 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                }
                return false;
            } else if (rule != null && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                return false;
            } else {
                // A missing rule refuses with the cloud text joined to entry 6 of
                // share_device_context_type.
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        } else {
            // A child device whose father is not in DeviceListController gives a data error and is
            // not opened.
            DeviceInfoBean fatherDeviceInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherDeviceInfo == null) {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.data_error));
                return false;
            }
            if (fatherDeviceInfo.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(deviceInfoBean);
                return true;
            }
            ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(fatherDeviceInfo);
            // Same order as for a single device, with one more condition: the first branch also
            // needs hasChannel for this child's id under the father to be negative.
            if (rule != null && TimeZoneUtil.checkRuleTime(rule.rule)
                    && (ShareWeekAndContentUtils.hasRecord(rule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(rule.power) < 0)
                    && ShareWeekAndContentUtils.hasChannel(deviceInfoBean.getDeviceId(), fatherDeviceInfo) < 0) {
                if (fatherDeviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                        || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                        || fatherDeviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                        || ShareWeekAndContentUtils.hasRecord(rule.power) <= 0
                        || ShareWeekAndContentUtils.hasCloudReplay(rule.power) >= 0) {
                    creatMediaPlayVideoNewFragment(deviceInfoBean);
                    return true;
                }
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                return false;
            } else if (rule != null && ShareWeekAndContentUtils.hasRecord(rule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(rule.power) > 0) {
                if (fatherDeviceInfo.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                        && deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                        && fatherDeviceInfo.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                        && ShareWeekAndContentUtils.hasRecord(rule.power) > 0
                        && ShareWeekAndContentUtils.hasCloudReplay(rule.power) < 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                }
                return false;
            } else if (rule != null && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                return false;
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        }
    }

    public boolean enterMediaPlayVideoNewFragmentFormAlarm(DeviceInfoBean deviceInfoBean, int startTime, String personDetect) {
        // Opens the recording screen in form type 1 with the alarm's start time and person-detect
        // value, where creatMediaPlayVideoNewFragment uses form type 0 with start time -1.
        if (deviceInfoBean == null) return false;
        if (remoteRecordBaseFragment == null) {
            remoteRecordBaseFragment = new RemoteRecordBaseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
            remoteRecordBaseFragment.setDeviceInfoBean(deviceInfoBean);
            remoteRecordBaseFragment.setFormType(1, startTime, personDetect);
            addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");
        }
        return false;
    }


    public boolean enterMediaPlayVideoNewFragmentFromDeviceList(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {

            // Binocular and NVR devices play a child channel rather than the parent.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {

                if (deviceInfoBean != null) {
                    if (deviceInfoBean.getOwned() == 1) {
                        try {
                            // An owned NVR opens its first child. Any exception, such as a missing
                            // or empty child list, gives the child error toast.
                            creatMediaPlayVideoNewFragment(DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()).get(0));
                            return true;
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                            return false;
                        }
                    } else {
                        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        // A shared NVR also needs a non-empty sharelist; the first share entry's
                        // channel picks the child.
                        if (rule != null && TimeZoneUtil.checkRuleTime(rule.rule)
                                && (ShareWeekAndContentUtils.hasRecord(rule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(rule.power) < 0)
                                && rule.sharelist != null && rule.sharelist.size() > 0) {

                            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                    || ShareWeekAndContentUtils.hasRecord(rule.power) <= 0
                                    || ShareWeekAndContentUtils.hasCloudReplay(rule.power) >= 0) {
                                ShareChBean shareChBean = rule.sharelist.get(0);
                                List<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                                try {
                                    // Channels are 1-based: ch 1 plays child index 0. An index
                                    // outside the list throws and is reported as the child error.
                                    creatMediaPlayVideoNewFragment(deviceInfoBeans.get(shareChBean.getCh() - 1));
                                    return true;
                                } catch (Exception e) {
                                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.device_nvr_child_error));
                                    return false;
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                                return false;
                            }

                        } else if (rule != null && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                            return false;
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                            return false;
                        }
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.data_error));
                    return false;
                }

            } else {
                // Other device types follow the same owned or share-rule order as
                // enterMediaPlayVideoNewFragment.
                if (deviceInfoBean.getOwned() == 1) {

                    creatMediaPlayVideoNewFragment(deviceInfoBean);
                    return true;
                } else {
                    ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (rule != null && TimeZoneUtil.checkRuleTime(rule.rule) && (ShareWeekAndContentUtils.hasRecord(rule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(rule.power) < 0)) {
                        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                                || ShareWeekAndContentUtils.hasRecord(rule.power) <= 0
                                || ShareWeekAndContentUtils.hasCloudReplay(rule.power) >= 0)
                        {
                            creatMediaPlayVideoNewFragment(deviceInfoBean);
                            return true;
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                            return false;
                        }

                    } else if (rule != null && ShareWeekAndContentUtils.hasRecord(rule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(rule.power) > 0) {
                        // When both values are positive, 4G, WiFi-4G and WiFi types, or hasRecord
                        // at most 0, get the cloud-refusal text; the rest get the card-refusal
                        // text.
                        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                || ShareWeekAndContentUtils.hasRecord(rule.power) <= 0) {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission));
                        } else {
                            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_card_playback_permission));
                        }
                        return false;
                    } else if (rule != null && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.not_have_permission_view));
                        return false;
                    } else {
                        ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean deviceInfoBean) {
        // Shares the cached recording screen with the alarm entry; device and form type are set
        // only if it is not already shown.
        if (remoteRecordBaseFragment == null) {
            remoteRecordBaseFragment = new RemoteRecordBaseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
            remoteRecordBaseFragment.setDeviceInfoBean(deviceInfoBean);
            remoteRecordBaseFragment.setFormType(0, -1);
            addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");
        }
    }

    public void createMediaFileShowFragmentList2(List<MediaFileNewBean> netList, int selsetFileName, String dateTime, int popStartTime) {
        // A new file viewer on each call, given the file list, the selected index, date text and
        // start time.
        mediaFileShowFragment2 = new MultimediaFileShowFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileShowFragment2)) {
            mediaFileShowFragment2.setDataPathList(netList, selsetFileName, dateTime, popStartTime);
            addFragment(mediaFileShowFragment2, R.id.home, "MultimediaFileShowFragment");
        }
    }

    public void creatMediaFileFilterFragment(List<String> listName, MediaFileFilterBean fileBean, int selectStyle) {
        if (mMultimediaFileFilteringFragment == null) {
            // Built with MultimediaFileFilteringFragment.getInstance() and added with slide_down
            // animations, which onBackPressed repeats when removing it by tag.
            mMultimediaFileFilteringFragment = MultimediaFileFilteringFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFileFilteringFragment)) {
            mMultimediaFileFilteringFragment.setData(listName);
            mMultimediaFileFilteringFragment.setMediaFileFilterBean(fileBean);
            mMultimediaFileFilteringFragment.setType(selectStyle);
            addFragment(mMultimediaFileFilteringFragment, R.id.home, "MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void createMediaFilePlayFragment(String DataPath) {

        // A new player screen for each path.
        MultimediaFilePlayFragment mediaFilePlayFragment = new MultimediaFilePlayFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFilePlayFragment)) {
            mediaFilePlayFragment.setDataPath(DataPath);
            addFragment(mediaFilePlayFragment, R.id.home, "MultimediaFilePlayFragment");
        }
    }

    public void enterNewMediaPlay(DeviceInfoBean fatherDeviceInfo, List<DeviceInfoBean> chDeviceInfo) {
        previewFragment = new PreviewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewFragment)) {
            // The preview is added only when setClickEnterDevice accepts the parent and its
            // channels; otherwise the user is asked to refresh the device list.
            if (previewFragment.setClickEnterDevice(fatherDeviceInfo, chDeviceInfo)) {
                addFragment(previewFragment, R.id.home, "PreviewFragment");
            } else {
                ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.sub_device_info_error_refresh_device_list_again));
            }
        }
    }

    public void creatMediaFileListDetailedAllFragment(int FileType, MediaFileFilterBean fileBean) {
        // A new all-files screen on each call, given the file type and filter.
        mMultimediaFileDetailsAllFragment = new MultimediaFileDetailsAllFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSearchDeviceFragment)) {
            mMultimediaFileDetailsAllFragment.setNowFileType(FileType);
            mMultimediaFileDetailsAllFragment.setFileFilterBean(fileBean);
            addFragment(mMultimediaFileDetailsAllFragment, R.id.home, "MultimediaFileDetailsAllFragment");
        }
    }

    public void creatMediaFileListDetailedFragment(MediaFileListBean mediaFileListBean, int position, int stay) {
        // Added on every call without an already-added check, with slide_down animations.
        multimediaFileDetailsDayFragment = MultimediaFileDetailsDayFragment.getInstance();
        multimediaFileDetailsDayFragment.setData(mediaFileListBean, position, stay);
        addFragment(multimediaFileDetailsDayFragment, R.id.home, "MultimediaFileDetailsDayFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * 删除列表内的fragment
     * PS 此删除是可以删除带有mvvm规范
     * 删除条件 不为mainframgent后直接删除
     */
    public void removeListFragment2Mvvm(int ID, int Size) {
        // An ID of 0 is ignored. Removes up to Size fragments from the top of the container,
        // stopping early at the main page or when it is empty; each one is cast to
        // fragment2.BaseFragment.
        if (ID == 0)
            return;
        for (int i = 0; i < Size; i++) {
            Fragment mFragment = getFragment(ID);
            if (mFragment != null && !(mFragment instanceof MainPageFragment)) {
                removeFragment((BaseFragment) mFragment);
            } else {
                break;
            }
        }
    }

    /**
     * 删除基础fragment 不会影响到之前使用的fragment
     */
    public void removeListNoBaseFragment() {
        // Two passes, each removing whatever is on top of home.
        for (int i = 0; i < 2; i++) {
            removeNoBaseFragment(getFragment(R.id.home));
        }
    }

    public void removeListNoBaseAllFragment() {
        // Ten passes; each removes the top of home unless it is the main page, so the main page
        // stays.
        for (int i = 0; i < 10; i++) {
            Fragment fragment = getFragment(R.id.home);
            if (!(fragment instanceof MainPageFragment)) {
                removeNoBaseFragment(fragment);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // A forced logout runs only when none is pending, a user is logged in and login is not
            // already on top. The screen is set back to portrait and exitLogin(1009, false) keeps
            // the saved credentials.
            case 1009:
                // 退出登录并返回登录界面，需判断当前的界面
                if (!exitLogin && UserInfoController.getInstance().getUserInfoBean() != null && !(getFragment(R.id.home) instanceof LoginFragment)) {
                    cancleLoadDialog();
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        screenCrientation(false);
                    }
                    exitLogin(1009, false);
                }
                break;

            // Clears local session data and saved credentials and shows login without calling the
            // logout service.
            case 1010:
            {
                // 清除本地数据并重新显示登录界面
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                allFragmentNull();
                showFragmentFormTAG(12289);
                exitLogin = false;
                break;
            }
            //服务器维护
            case 1024:
                // The whole maintenance text, from index 0 to its length, is sized and colored red
                // before the dialog shows it.
                SpannableString tvContentServer = SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0, getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red);
                creatDialog(0, tvContentServer);
                break;
            case 20615:
                // arg1 is the dialog tag and obj the prepared text; size comes from the 315 and
                // 230 dp resources.
                creatQRParseDialog(msg.arg1, (SpannableString) msg.obj, new int[]{SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_315), SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_230)});
                break;
            //创建先添加设备code
            case 20578:
                creatOrRemoveToAddDeviceTypeFragment();
                break;
            case 65592:
                // arg2 above 0 selects the overload that takes arg2; obj is used as dialog text
                // only when it is a String, otherwise the text is empty.
                if (msg.arg2 > 0) {
                    creatLoadDialog((String) (msg.obj instanceof String ? msg.obj : ""), msg.arg1, msg.arg2, true);
                } else {
                    creatLoadDialog((String) (msg.obj instanceof String ? msg.obj : ""), msg.arg1, false);
                }

                break;
            case 65593:
                // arg1 -1 cancels the current dialog, arg2 -99 cancels dialog arg1 without
                // checking whether it is showing, and any other value cancels dialog arg1.
                if (msg.arg1 == -1) {
                    cancleLoadDialog();
                } else if (msg.arg2 == -99) {
                    cancleLoadDialogNoCheckIsShow(msg.arg1);
                } else {
                    cancleLoadDialog(msg.arg1);
                }
                break;
            case 20634:
                creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDevoceType.QR_ADD);
                break;
            case 20599:
                removeMvvmFragment("DeviceRetrievePasswordFragment");
                break;

            case 69638:
                // Version check result: arg1 0 shows the server notice first, and arg2 1 then
                // opens the update screen with the VersionBean in obj.
                if (msg.arg1 == 0) {
                    showSysMsg();
                    if (msg.arg2 == 1) {
                        showUpdataVersion((VersionBean) msg.obj);
                    }
                }
                break;
            default:
                break;
        }
        // Returns false for every code, handled or not.
        return false;
    }


    @Override
    public void registerLiveData() {
        // Registers under the key "MainAcitivty"; unregisterLiveData must use the same key.
        LiveDataBusController.getInstance().addRegister("MainAcitivty", this, null);

    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister("MainAcitivty", this, null);
    }

    public void select() {
        // Just finishes the activity.
        finish();
    }

    private void setToI8hActivity() {
        // Records "toI8h" as true in the app preferences; only toI8hActivity sets it.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", true);
    }

    public void toI8hActivity() {
        // Starts IpConnectionActivity with FROM_ACTIVITY 1, setting the preference first.
        Intent intent = new Intent();
        intent.setClass(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        setToI8hActivity();
        startActivity(intent);
    }

    public void toI8hWifActivity() {
        // Same target with IS_WIFI_CONNECTION true, and without setting the "toI8h" preference.
        Intent intent = new Intent(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        intent.putExtra("IS_WIFI_CONNECTION", true);
        startActivity(intent);
    }

    /**
     * 判断是否申请到了权限
     *
     * @param isToastError
     * @param fragmentCallBack
     * @param requestCode
     * @param permissions
     * @return
     */
    public boolean checkAppPermission(boolean isToastError, LiveDataBusController.LiveDataBusCallBack fragmentCallBack, final int requestCode, String... permissions) {


        // Read permissions are adapted for Android 13 first, so the check and the request use the
        // same list. Returns true only when all permissions are already held; otherwise it returns
        // false and the outcome comes later through onRequestPermissionsResult or the callback.
        if (PermissionsNewUtils.checkWhetherReplaceReadPermission(permissions)) {
            permissions = PermissionsNewUtils.readPermissionAdaptationAndroid13(permissions);

        }
        if (PermissionsNewUtils.hasPermissions(this, permissions)) {
            return true;
        } else {
            // 供内部回调使用的权限数组
            final String[] checkedPermissions = permissions;
            // checkedPermissions is a final copy because permissions is reassigned above and Java
            // lets anonymous classes capture only final or effectively final locals.
            PermissionRequestFragment fragment;
            // A permission not refused before, with its request time allowed by lastRequestTime,
            // gets an explanation screen: confirm asks the system and records the request time,
            // cancel tells the callback the deny type and records a refusal.
            if (PermissionsNewUtils.lastRequestTime(permissions) && !PermissionsNewUtils.permissionsNoRefuse(permissions)
                    && !PermissionsNewUtils.checkRequestRefusePermission(this, permissions)) {//请求没有已经拒绝过的权限
                fragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        PermissionsNewUtils.requestPermissions(MainAcitivty.this, "", requestCode, checkedPermissions);
                        PermissionsNewUtils.setRequestTime(checkedPermissions);
                        removePermissionApplicationFragment();
                    }

                    @Override
                    public void cancle() {
                        if (fragmentCallBack != null) {
                            fragmentCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkedPermissions)));
                        }
                        PermissionsNewUtils.setRefusePermission(checkedPermissions);
                        removePermissionApplicationFragment();
                    }
                }, PermissionsNewUtils.permissionDescription(permissions));
            } else {
                // Otherwise, with toasts off or the request time not allowed, the missing
                // permissions are shown in a 5-second toast and no screen appears.
                if (!isToastError || !PermissionsNewUtils.lastRequestTime(permissions)) {//是否提示拒绝
                    ToastUtils.getToastUtils().showToast(this, PermissionsNewUtils.lackPermissions(permissions), 5000);
                    return false;
                }
                String lackMessage = PermissionsNewUtils.lackPermissions(permissions);
                fragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {

                        // The notification text selects an intent built from
                        // R.string.application_id and started with startActivity; any other
                        // permission opens the details page for getPackageName() with
                        // startActivityForResult 7534.
                        if (lackMessage.equals(SeeApplication.getResourcesContext().getResources().getString(R.string.lack_notification_permission_please_open_corresponding_permission_phone_system_settings))) {
                            Uri uri = Uri.parse("package:" + getResources().getString(R.string.application_id));
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 7534);
                        }

                        removePermissionApplicationFragment();
                        if (fragmentCallBack != null) {
                            // After the settings page is opened, the callback receives the deny
                            // type with arg1 1.
                            fragmentCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkedPermissions), 1, 0));
                        }
                    }

                    @Override
                    public void cancle() {
                        if (fragmentCallBack != null) {
                            fragmentCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkedPermissions)));
                        }
                        removePermissionApplicationFragment();
                    }
                }, lackMessage);
                // The request time is recorded as soon as the settings prompt is built, before the
                // user answers.
                PermissionsNewUtils.setRequestTime(permissions);
            }
            // The chosen explanation screen replaces whatever is in R.id.permission_ly.
            addPermissionApplicationFragment(fragment);
        }

        return false;
    }

    public boolean checkAppPermission(boolean isToastError, final String... permissions) {
        // Uses no callback and request code 100.
        return checkAppPermission(isToastError, null, 100, permissions);
    }


    public void addPermissionApplicationFragment(PermissionRequestFragment fragment) {
        // Replaces the permission container without animation under "PermissionRequestFragment",
        // the tag removePermissionApplicationFragment looks up.
        replaceNoAnimFragment(fragment, R.id.permission_ly, "PermissionRequestFragment");
    }

    public void removePermissionApplicationFragment() {
        removeNoAnimFragment("PermissionRequestFragment");
    }
}
