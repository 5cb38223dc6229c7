/*
 * Shows the settings page for one camera or recorder and sends each setting tap on to a child
 * screen or to the host activity. init builds the row list for the device type in resetLP and
 * registers on the LiveData bus. Row taps pass through onClick, which checks that the device is
 * online and, through checkIsOwn, that a shared user has the right. The view model answers
 * asynchronously with Message objects that handleMessage dispatches by their what code. Child
 * screens are added into the R.id.fl container, and onBackPressed removes them again.
 * deviceInfoBean must be set before init runs, because init and nearly every handler dereference
 * it without a null check.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.FindDevPwd;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DeviceSettingsLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The view-model and binding types come from the generic parameters, so baseViewModel and
 * getViewDataBinding() are already typed. The implemented interfaces let this fragment receive
 * title clicks, row clicks, dialog confirmations and bus messages.
 */
public class DeviceSettingFragment extends BaseViewModelFragment<DeviceSettingViewModel, DeviceSettingsLayoutBinding> implements TitleViewForMediaPlay.TitleClick, AdvancedConfigAdapter.ItemClick, ContextDlogFragment2.Click, LiveDataBusController.LiveDataBusCallBack, ContextScrollDlogFragment.Click {
    /**
     * Used as this fragment's key when it registers with and unregisters from
     * LiveDataBusController. It is also the first argument passed to
     * creatVerificationCodeFragment.
     */
    public static final String TAG = "DeviceSettingFragment";
    /**
     * Has the same value as the literal 2 that deleteDevice passes and that selectTrue's delete
     * case matches.
     */
    public static final int DIALOG_TYPE_DELETE = 2;
    public static final int DIALOG_TYPE_DELETE_WIFI = 3;
    /**
     * Values for fromType. onDestroyView compares against FROM_TYPE_MEDIA_PLAY to decide whether
     * to notify PreviewFragment.
     */
    public static final int FROM_TYPE_DEVICE_LIST = 0;
    public static final int FROM_TYPE_MEDIA_PLAY = 1;


    /**
     * Picks the confirmation text and opens the delete dialog. A WiFi or WiFi+4G device that this
     * user owns, with devicecloud 1 and devicepaytype 3, gets the device_set2_string9 text instead
     * of is_delet_device. All other devices keep the default text.
     */
    private void deleteDevice(View view) {
        String is_delete = mActivity.getResources().getString(R.string.is_delet_device);
        if ((deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) &&
                deviceInfoBean.getOwned() == 1 && deviceInfoBean.getDevicecloud() == 1 && deviceInfoBean.getDevicepaytype() == 3)
            is_delete = mActivity.getResources().getString(R.string.device_set2_string9);

        // A type of 2 makes a confirmation land in selectTrue's case 2, which either restores
        // defaults with type 1 or removes a shared device.
        int type = 2;
        int owned = deviceInfoBean.getOwned();
        creatSureCancleDialog(is_delete, type);
    }

    /**
     * Builds a 260×120 dp confirm dialog and registers this fragment as its Click listener. The
     * type value goes to the dialog with it. selectTrue switches on the same values 0, 1 and 2
     * that this method and creatDialog pass in. The dialog is added without animation into
     * R.id.fl, so onBackPressed finds it there.
     */
    public void creatSureCancleDialog(String message, int type) {
        ContextDlogFragment2 dialogFragment = ContextDlogFragment2.getInstance();
        int[] wh = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(message), wh, true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    /**
     * Does the same as creatSureCancleDialog but with the scrolling dialog class. It is still
     * added under ContextDlogFragment2.TAG. onClick calls it with type 1 for a factory reset and
     * type 0 for a reboot.
     */
    private void creatDialog(int type, String content) {
        ContextScrollDlogFragment dialogFragment = ContextScrollDlogFragment.getInstance();
        int[] wh = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), wh, true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    @Override
    public void selectTrue(int resultCode) {
        // Runs after the user confirms a dialog. Code 0 comes from the reboot row, 1 from the
        // restore-defaults row and 2 from the delete button. Any other code does nothing.
        switch (resultCode) {
            case 0:
                resetDevice();
                break;
            case 1:
                // Restore type 0 is the plain factory reset. Delete reuses the same view-model
                // call with type 1.
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                // An owner deletes by restore type 1. A user the device was shared with only drops
                // the share through deleteSharedDevice.
                if (deviceInfoBean.getOwned() == 1)
                    restoreDefault(deviceInfoBean, 1);
                else
                    deleteSharedDevice();
                break;
        }
    }

    /**
     * The null check means a confirmation that arrives after the view model is gone is ignored
     * instead of throwing.
     */
    public void resetDevice() {
        if (baseViewModel != null) {
            ((DeviceSettingViewModel) baseViewModel).resetDevice(deviceInfoBean);
        }
    }

    private void restoreDefault(DeviceInfoBean deviceInfoBean, int type) {
        if (baseViewModel != null) {
            ((DeviceSettingViewModel) baseViewModel).restoreDefault(deviceInfoBean, type);
        }
    }

    /**
     * Bound into the layout in init through setFromtype, and read in onDestroyView. setFromType
     * has to run before the view is destroyed, because onDestroyView unboxes get() into an int
     * comparison.
     */
    private ObservableField<Integer> fromType = new ObservableField<>();

    public void deleteSharedDevice() {
        if (baseViewModel != null) {
            ((DeviceSettingViewModel) baseViewModel).deleteSharedDevice(deviceInfoBean);
        }
    }

    /**
     * The device this page edits. It is shared by every handler and must be non-null before init.
     * For an NVR channel it holds the child, and getFatherDeviceId gives the parent's id.
     */
    DeviceInfoBean deviceInfoBean = null;

    /**
     * Builds the row lists for the main page, the About page and the advanced page from lists of
     * type enums.
     */
    private DevcieBaseInfoFragmentHelp devcieBaseInfoFragmentHelp = new DevcieBaseInfoFragmentHelp();

    /**
     * Created in init before resetLP fills it. Any later resetLP call, such as the one in the
     * 65568 reply, relies on that order.
     */
    private AdvancedConfigAdapter adapter;

    /**
     * Must be called before the fragment is added, since init reads the bean immediately.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * ObservableField.set notifies only when the value changes. The extra notifyChange forces the
     * binding to refresh even when the same type is set again.
     */
    public void setFromType(int fromType) {
        this.fromType.set(fromType);
        this.fromType.notifyChange();
    }


    /**
     * Only the back and delete ids are acted on here. Other views given this listener in init
     * match no case in this switch.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.delete:
                deleteDevice(v);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.device_settings_layout;
    }

    @Override
    public Class<DeviceSettingViewModel> getModelClass() {
        return DeviceSettingViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setBean(deviceInfoBean);
        getViewDataBinding().setFromtype(fromType);
        // An empty father id means a standalone device, titled "device setting". A child channel
        // of a recorder is titled "channel setting".
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_setting), this);
        else
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_setting), this);
        // The adapter has to exist and be attached before resetLP, because resetLP calls
        // adapter.setData.
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().baseBody.setAdapter(adapter);
        adapter.setListener(this);
        resetLP(deviceInfoBean);
        getViewDataBinding().cradBody.setOnClickListener(this);
        getViewDataBinding().yunBody.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().intelligentBody.setOnClickListener(this);
        getViewDataBinding().advancedBody.setOnClickListener(this);
        getViewDataBinding().smartComfigBody.setOnClickListener(this);
        // Abilities are requested only when status is 1. The reply arrives as code 65582 and fills
        // mDeviceAbilityBean. In every other state that field stays null, and the time and
        // smart-config screens receive null.
        if (deviceInfoBean.getStatus() == 1)
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
        // Recorder channels that are not double-eye children cannot be deleted from here, so the
        // delete button is hidden for them.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean))
            getViewDataBinding().delete.setVisibility(View.GONE);
    }

    @Override
    public void onClick(DevicesetItemBean devicesetItemBean) {
        // Status 3 counts as offline. Only renaming and About stay reachable then, so the later
        // status-3 checks inside individual cases are reached only through this gate.
        if (deviceInfoBean.getStatus() == 3 && devicesetItemBean.getType() != DevcieBaseInfoFragmentHelp.BaesType.device_name_set && devicesetItemBean.getType() != DevcieBaseInfoFragmentHelp.BaesType.about_device) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        switch (devicesetItemBean.getType()) {
            case osd_set:
                if (!checkIsOwn(5))
                    return;
                creatOsdFragment(deviceInfoBean);
                break;
            case channel_info:
                creatAboutChannel(deviceInfoBean);
                break;
            case image_set:
                if (!checkIsOwn(5))
                    return;
                // For a double-eye child, image settings target the child bean from
                // getDeviceDoubleEyeChild. Time, renaming, About and advanced settings target the
                // main bean from getDeviceDoubleEyeMain.
                creatDeviceImageSet(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean);
                break;
            case light_set:
                if (!checkIsOwn(5))
                    return;
                creatLightingConfig(deviceInfoBean);
                break;
            case drive_set:
                if (!checkIsOwn(5))
                    return;
                creatDriveSet(deviceInfoBean);
                break;
            case time_set:
                if (!checkIsOwn(5))
                    return;
                ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean) : deviceInfoBean, mDeviceAbilityBean);
                break;
            case video_set:
                if (!checkIsOwn(5))
                    return;
                // Video settings first check that storage exists. A recorder channel asks for the
                // recorder's disk list with reply code 20596. Other non-WiFi devices ask for disk
                // info. WiFi and WiFi+4G devices fetch the record config, which comes back as
                // 1048706. Each reply opens the video screen only if storage is present.
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {

                    // This code comes back as msg.what, so handleMessage's 20596 branch handles
                    // the answer and calls creatVideoSet.
                    getDiskNVRInfo(20596);
                } else {
                    DeviceInfoBean videoDeviceInfoBean = DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean;
                    if (deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI && deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)
                        getVideoDiskInfo(videoDeviceInfoBean);
                    else
                        getVideoManage(videoDeviceInfoBean);
                }
                break;
            case sound_set:
                if (!checkIsOwn(5))
                    return;
                creatSoundSet(deviceInfoBean);
                break;
            case reset_set:
                if (!checkIsOwn(5))
                    return;
                creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                break;
            case reoot_set:
                if (!checkIsOwn(5))
                    return;
                creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                break;
            case firmware_set:
                if (!checkIsOwn(5))
                    return;
                updataFirmware();
                break;
            case device_name_set:
                // The row is recognised by comparing its display name with the channel_name
                // string. When the device is offline, renaming a channel is blocked, while other
                // name rows pass through because the gate above allowed them.
                if (devicesetItemBean.getName().equals(SeeApplication.getResourcesContext().getResources().getString(R.string.channel_name)) && deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                // A double-eye child renames its main device. Another recorder channel needs
                // device-configuration permission. A standalone device is renamed without a
                // permission check.
                if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean))
                    creatDeviceName(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean));
                else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !checkIsOwn(5)) {
                    return;
                } else

                    creatDeviceName(deviceInfoBean);
                break;
            case push_set:
                if (!checkIsOwn(4))
                    return;
                creatPushConfiguration(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean);
                break;
            case about_device:
                try {
                    // If the property bean has not been loaded yet, it is fetched with argument 0,
                    // and updataFirmware uses 1. handleMessage's 65568 branch tells these apart by
                    // arg2 and opens About when arg2 is 0. Any exception in this branch is caught
                    // and dropped, so the tap then has no visible effect.
                    if (deviceInfoBean.getmDevicePropertyBean() == null && !DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean))
                        baseViewModel.getDeviceProperty(deviceInfoBean.deviceId, 0);
                    else
                        creatAboutDevice(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean) : deviceInfoBean);
                } catch (Exception e) {

                }

                break;
            case device_password:
                // Only the owner can reach the password reset. There is no share-rule check,
                // because a non-owner is refused outright.
                if (deviceInfoBean.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                ((MainAcitivty) mActivity).creatDeviceResetPasswordFragment();
                break;
            case advanced_set:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (!checkIsOwn(5))
                    return;
                creatAdvancedConfigurationFragment(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean) : deviceInfoBean);
                break;
            case intelligent_set:

                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                // Smart alarm uses permission 7. It shares the capability check with smart
                // configuration (6), and the two differ only in the denial toast.
                if (!checkIsOwn(7))
                    return;
                ((MainAcitivty) mActivity).creatAlarmConfigFragment(deviceInfoBean);
                break;
            case smart_comfig_set:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (!checkIsOwn(6))
                    return;
                // A standalone device opens IntelligentConfigFragment with the fetched abilities.
                // A recorder channel opens SmartConfigFragment, which receives only the bean.
                if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
                    creatSmartConfig(deviceInfoBean, mDeviceAbilityBean);
                else
                    creatSmartConfigNew(deviceInfoBean);
                break;
            case disinfo:
                if (!checkIsOwn(5))
                    return;
                // With a null disk list, manageDisinfo passes an empty list to the activity. The
                // filled list is used only by the 66308 reply.
                manageDisinfo(deviceInfoBean, null);
                break;
        }
    }


    /**
     * A new instance is built on each call, so nothing from a previous visit carries over. The
     * fragmentIsAdd guard then checks that fresh instance. The tag "PreviewImageConfigFragment"
     * differs from the class name, which matters when looking the fragment up by tag.
     */
    private void creatDeviceImageSet(DeviceInfoBean deviceInfoBean) {
        deviceImageConfigFragment = new DeviceImageConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceImageConfigFragment)) {
            deviceImageConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceImageConfigFragment, R.id.fl, "PreviewImageConfigFragment");
        }
    }

    /**
     * Unlike the image screen, the OSD fragment is cached in a field and reused. fragmentIsAdd
     * stops a second tap from adding an instance that is already attached.
     */
    private void creatOsdFragment(DeviceInfoBean deviceInfoBean) {
        if (deviceOsdConfigFragment == null)
            deviceOsdConfigFragment = new DeviceOsdConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceOsdConfigFragment)) {
            deviceOsdConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceOsdConfigFragment, R.id.fl, "DeviceOsdConfigFragment");
        }
    }

    private void creatDriveSet(DeviceInfoBean deviceInfoBean) {
        if (driveSetFragment == null)
            driveSetFragment = new DriveSetFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(driveSetFragment)) {
            driveSetFragment.setInfoBean(deviceInfoBean);
            addFragment(driveSetFragment, R.id.fl, "DriveSetFragment");
        }
    }

    /**
     * Sound settings also get a new instance on each call.
     */
    private void creatSoundSet(DeviceInfoBean deviceInfoBean) {
        deviceSoundConfigFragment = new DeviceSoundConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSoundConfigFragment)) {
            deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceSoundConfigFragment, R.id.fl, "DeviceSoundConfigFragment");
        }
    }

    /**
     * Added under the tag "LightingConfigFragment", not its class name.
     */
    private void creatLightingConfig(DeviceInfoBean deviceInfoBean) {
        deviceLightBoardConfigFragment = new DeviceLightBoardConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceLightBoardConfigFragment)) {
            deviceLightBoardConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceLightBoardConfigFragment, R.id.fl, "LightingConfigFragment");
        }
    }

    /**
     * Cached screen for push configuration, filled by creatPushConfiguration.
     */
    private AlarmPushConfigFragment alarmPushConfigFragment;


    /**
     * Opens the per-item push switch screen in R.id.fl, reusing one cached instance.
     */
    public void creatPushConfig(DeviceInfoBean deviceInfoBean) {
        if (alarmPushItemSwitchFragment == null)
            alarmPushItemSwitchFragment = new AlarmPushItemSwitchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushItemSwitchFragment)) {
            alarmPushItemSwitchFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(alarmPushItemSwitchFragment, R.id.fl, "AlarmPushItemSwitchFragment");
        }
    }

    /**
     * Opens the push on/off screen, reusing one cached instance.
     */
    public void creatPushSwitch(DeviceInfoBean deviceInfoBean) {
        if (alarmPushSwitchFragment == null)
            alarmPushSwitchFragment = new AlarmPushSwitchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushSwitchFragment)) {
            alarmPushSwitchFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushSwitchFragment, R.id.fl, "AlarmPushSwitchFragment");
        }
    }

    /**
     * Builds a new push-time screen on each call, then adds it if it is not attached.
     */
    public void creatPushTime(DeviceInfoBean deviceInfoBean) {
        alarmPushTimeFragment = new AlarmPushTimeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushTimeFragment)) {
            alarmPushTimeFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushTimeFragment, R.id.fl, "AlarmPushTimeFragment");
        }
    }

    /**
     * Cached child screens. The creat* methods create each one on first use and reuse it
     * afterwards. The image, sound, lighting and push-time screens are the exceptions and are
     * rebuilt each time.
     */
    private AlarmPushSwitchFragment alarmPushSwitchFragment;
    private DevcieBaseInfoFragment devcieBaseInfoFragment;
    private DeviceChannelInfoFragement deviceChannelInfoFragement;
    private EditDeviceNickNameFragment editDeviceNickNameFragment;
    private AlarmPushItemSwitchFragment alarmPushItemSwitchFragment;
    private AlarmPushTimeFragment alarmPushTimeFragment;
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;
    private WifiDeviceVideoManageFragment wifiDeviceVideoManageFragment;
    private DeviceOsdConfigFragment deviceOsdConfigFragment;
    private DeviceImageConfigFragment deviceImageConfigFragment;
    private DeviceSoundConfigFragment deviceSoundConfigFragment;
    private DeviceLightBoardConfigFragment deviceLightBoardConfigFragment;
    private VerificationCodeFragment sureCancleDialogFragment;
    private DriveSetFragment driveSetFragment;
    private IntelligentConfigFragment intelligentConfigFragment;
    private SmartConfigFragment smartConfigFragment;
    private AdvancedConfigFragment advancedConfigFragment;
    /**
     * Filled only by the 65582 reply that init triggers for online devices, and handed to the time
     * and intelligent-config screens.
     */
    private DeviceAbilityBean mDeviceAbilityBean;

    /**
     * The About rows depend on the device type. WiFi uses the WiFi list, and 4G and WiFi+4G share
     * the 4G list. Everything else uses the other list. resetLP instead groups WiFi+4G with WiFi,
     * so the two pages classify that type differently.
     */
    private void creatAboutDevice(DeviceInfoBean deviceInfoBean) {
        if (devcieBaseInfoFragment == null)
            devcieBaseInfoFragment = new DevcieBaseInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(devcieBaseInfoFragment)) {
            devcieBaseInfoFragment.setInfo(deviceInfoBean);
            List<DevcieBaseInfoFragmentHelp.AboutDeviceType> aboutDeviceTypes = null;
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI)
                aboutDeviceTypes = devcieBaseInfoFragmentHelp.creatAboutWifiEnum();
            else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)
                aboutDeviceTypes = devcieBaseInfoFragmentHelp.creatAbout4GEnum();
            else
                aboutDeviceTypes = devcieBaseInfoFragmentHelp.creatAboutOtherEnum();
            devcieBaseInfoFragment.setData(devcieBaseInfoFragmentHelp.creatAboutDeviceItemBean(aboutDeviceTypes, deviceInfoBean));
            addFragment(devcieBaseInfoFragment, R.id.fl, "DevcieBaseInfoFragment");
        }
    }

    private void creatAdvancedConfigurationFragment(DeviceInfoBean deviceInfoBean) {
        if (advancedConfigFragment == null)
            advancedConfigFragment = new AdvancedConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(advancedConfigFragment)) {
            advancedConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(advancedConfigFragment, R.id.fl, "AdvancedConfigFragment");
        }
    }

    /**
     * Opens push configuration for the bean that onClick resolved, which is the child for a
     * double-eye device.
     */
    private void creatPushConfiguration(DeviceInfoBean deviceInfoBean) {
        if (alarmPushConfigFragment == null)
            alarmPushConfigFragment = new AlarmPushConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushConfigFragment)) {
            alarmPushConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(alarmPushConfigFragment, R.id.fl, "AlarmPushConfigFragment");
        }
    }

    /**
     * The ability bean is passed along as it is, and it may be null if the device was not online
     * when init ran.
     */
    private void creatSmartConfig(DeviceInfoBean deviceInfoBean, DeviceAbilityBean deviceAbilityBean) {
        if (intelligentConfigFragment == null)
            intelligentConfigFragment = new IntelligentConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(intelligentConfigFragment)) {
            intelligentConfigFragment.setDeviceInfoBean(deviceInfoBean, deviceAbilityBean);
            addFragment(intelligentConfigFragment, R.id.fl, "IntelligentConfigFragment");
        }
    }

    private void creatSmartConfigNew(DeviceInfoBean deviceInfoBean) {
        if (smartConfigFragment == null)
            smartConfigFragment = new SmartConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(smartConfigFragment)) {
            smartConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(smartConfigFragment, R.id.fl, "SmartConfigFragment");
        }
    }

    /**
     * The last reply from the 65635 branch. It is stored before the up-to-date check and is then
     * passed to creatFirmwareUpdateFragment.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;

    /**
     * The update screen always gets this page's own deviceInfoBean and MAIN_TYPE, whatever bean
     * the upgrade reply describes.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (updateFirmwareInfoFragment == null)
            updateFirmwareInfoFragment = new UpdateFirmwareInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareInfoFragment)) {
            updateFirmwareInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(updateFirmwareInfoFragment, R.id.fl, "UpdateFirmwareInfoFragment");
        }
    }

    /**
     * Both callers in handleMessage pass this fragment's TAG as the first argument and
     * "reset_pswd" as the type. The fragment is added without animation, like the confirm dialogs.
     */
    private void creatVerificationCodeFragment(String pwd, String type) {
        if (sureCancleDialogFragment == null)
            sureCancleDialogFragment = new VerificationCodeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(pwd, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }


    /**
     * Shows video management after storage has been confirmed. WiFi and WiFi+4G devices get the
     * embedded WifiDeviceVideoManageFragment. Every other type is handed to the activity's
     * creatDeviceSetVideoSetNewFragment.
     */
    private void creatVideoSet(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
            if (wifiDeviceVideoManageFragment == null)
                wifiDeviceVideoManageFragment = new WifiDeviceVideoManageFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(wifiDeviceVideoManageFragment)) {
                wifiDeviceVideoManageFragment.setInfoBean(deviceInfoBean);
                addFragment(wifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
            }
        } else {
            ((MainAcitivty) mActivity).creatDeviceSetVideoSetNewFragment(deviceInfoBean);
        }
    }

    /**
     * Always receives the bean chosen in onClick, which is the main bean for a double-eye child.
     */
    private void creatDeviceName(DeviceInfoBean deviceInfoBean) {
        if (editDeviceNickNameFragment == null)
            editDeviceNickNameFragment = new EditDeviceNickNameFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNickNameFragment)) {
            editDeviceNickNameFragment.setInfo(deviceInfoBean);
            addFragment(editDeviceNickNameFragment, R.id.fl, "EditDeviceNickNameFragment");
        }
    }

    private void creatAboutChannel(DeviceInfoBean deviceInfoBean) {
        if (deviceChannelInfoFragement == null)
            deviceChannelInfoFragement = new DeviceChannelInfoFragement();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceChannelInfoFragement)) {
            deviceChannelInfoFragement.setInfo(deviceInfoBean);
            addFragment(deviceChannelInfoFragement, R.id.fl, "DeviceChannelInfoFragement");
        }
    }

    /**
     * Chooses the main-page row types for this device and moves advancedTitle under the last
     * visible section. The branch order matters. Plain device types are tested first, and only
     * then child channels. A double-eye child is therefore caught by the fourth branch before the
     * WiFi-child test. The NVR branch leaves advancedTitle's constraint untouched.
     */
    private void resetLP(DeviceInfoBean deviceInfoBean) {
        List<DevcieBaseInfoFragmentHelp.BaesType> baesTypes = null;
        // WiFi devices anchor the advanced section under intelligent_body. 4G devices and the
        // fallback anchor it under smart_comfig_body.
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.intelligent_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatWifiEnum();
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatOtherEnum();
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            baesTypes = devcieBaseInfoFragmentHelp.creatNVREnum();
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR || (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean))) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.base_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatDoubleEyeEnum();
        } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && DeviceSetNewUtils.getChildDeviceIsWIFI(deviceInfoBean)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.intelligent_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatNVRWifiEnum();
        } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DeviceSetNewUtils.getChildDeviceIsWIFI(deviceInfoBean)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatNVROtherEnum();
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
            layoutParams.topToBottom = R.id.smart_comfig_body;
            getViewDataBinding().advancedTitle.setLayoutParams(layoutParams);
            baesTypes = devcieBaseInfoFragmentHelp.creatOtherEnum();
        }
        List<DevicesetItemBean> devicesetItemBeans = devcieBaseInfoFragmentHelp.creatBaseBean(baesTypes, deviceInfoBean);
        adapter.setData(devicesetItemBeans);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
        // Every row is assumed to be exactly dp_48 tall, and the list height is sized to hold them
        // all without scrolling. For example, if dp_48 resolves to 144 px and six rows are built,
        // the height becomes 864 px. A row of any other height would be clipped or leave a gap.
        layoutParams.height = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * devicesetItemBeans.size();
        getViewDataBinding().baseBody.setLayoutParams(layoutParams);
    }

    /**
     * Only recorders can check firmware from here. The property fetch with argument 1 returns as
     * 65568 with arg2 1, which rebuilds the rows and then sends the upgrade request.
     */
    private void updataFirmware() {
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR)
            baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId(), 1);
        else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
    }

    /**
     * Dispatches every view-model and bus result by msg.what and returns false on every path.
     * Loading dialogs are paired by key: 65592 opens one keyed by arg1, and 65593 or 65625 closes
     * the one with that key. For example, setDeviceNick sends 65592 with arg1 65545, and the 65545
     * reply later posts 65593 with arg1 65545 to close it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 65568:
                // Closes the loading dialog keyed 65568 before acting, so it closes whether the
                // fetch succeeded or failed.
                handleMessage(Message.obtain(null, 65593, 65568, 0));
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 0) {
                        creatAboutDevice(deviceInfoBean);
                    } else if (msg.arg2 == 1) {
                        // The rows are rebuilt first. deviceFirmwareUpgradeRequest then reads the
                        // property bean from deviceInfoBean, so this branch relies on the reply
                        // having filled it.
                        resetLP(deviceInfoBean);
                        deviceFirmwareUpgradeRequest();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_info_error));
                }
                break;
            // The rename reply. An arg1 of 1 is a failure, and obj then carries the message text
            // to show. On success, PreviewFragment is told on the bus with the same code 65545.
            case 65545:
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_device_nickname_success));
                    LiveDataBusController bus = LiveDataBusController.getInstance();
                    bus.sendBusMessage("PreviewFragment", Message.obtain(null, 65545));
                }
                break;
            case 65593:
            case 65625:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Unbind succeeded only when arg1 is 0. The page then leaves through the activity's
            // removeListFragment2Mvvm(R.id.home, 2).
            case 65546:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_unbound_successfully));
                    ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                }
                break;
            // Both codes share one success check on arg1 and then clear the activity's fragment
            // stack through removeListNoBaseAllFragment.
            case 65598:
            case 65599:
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // Shows the deleting dialog keyed by arg1. The extra true is passed on to the
            // activity's dialog.
            case 65624:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting), msg.arg1, true);
                break;
            case 65640:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                break;
            // The firmware check reply. An arg1 of 1 means obj is an error whose toString is
            // shown. Otherwise obj is cast to FirmwareUpgradeBean. An upgrade value of 0 ends with
            // the up-to-date toast. A null bean skips that check and goes on to
            // creatFirmwareUpdateFragment.
            case 65635:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                int sucess = msg.arg1;
                Object obj = msg.obj;
                if (sucess == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, obj.toString());
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) obj;
                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        return false;
                    }
                    creatFirmwareUpdateFragment(firmwareUpgradeBean);
                }
                break;
            // Opens the reset-password verification only when arg1 is 0 and arg2 is 1057. If no
            // "imageInfo" entry is stored in shared preferences, the verification image info is
            // fetched first. Otherwise the verification screen opens at once. In every other case,
            // a String obj is shown as a toast.
            case 66048:
                if (msg.arg1 == 0 && msg.arg2 == 1057) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                        baseViewModel.getVerificationImageInfo();
                    } else {
                        creatVerificationCodeFragment(DeviceSettingFragment.TAG, "reset_pswd");
                    }
                } else {
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 20755:
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(DeviceSettingFragment.TAG, "reset_pswd");
                }
                break;
            // Sends the password-lookup request again using mfindDevPwd, which the QR branch
            // saved. At least one of phone or email is required. The email is decoded first, and
            // test_self defaults to "1". A non-numeric test_self makes Integer.valueOf throw, and
            // unlike the QR branch nothing here catches it.
            case 20757:
                if (mfindDevPwd != null) {
                    String phone = "";
                    String mail = "";
                    if (!TextUtils.isEmpty(mfindDevPwd.getPhone()))
                        phone = mfindDevPwd.getPhone();
                    if (!TextUtils.isEmpty(mfindDevPwd.getEmail()))
                        mail = Utils.decodePwd(mfindDevPwd.getEmail());
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mail)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                        return false;
                    }

                    String type = "1";
                    if (!TextUtils.isEmpty(mfindDevPwd.getTest_self()))
                        type = mfindDevPwd.getTest_self();
                    String pwd = AndroidDes3Util.encode2("");
                    int testType = Integer.valueOf(type);
                    if (baseViewModel != null)
                        baseViewModel.findDevicePsw(mail, phone, testType, pwd);
                }
                break;
            // Stores the ability reply that init requested. It is read later by the time and
            // smart-config rows.
            case 65582:
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;
            // Handles a scan result delivered as an Intent in obj, with the text in the
            // "QRScanResult" extra. startQRCode uses the same code 11005. Device, share and
            // serial-number codes, and user codes, each get a five-second hint toast. Only
            // QUERY_DEVICE_PASSWORD codes continue, and every other type reports a parse error.
            case 11005: {
                String result = ((Intent)msg.obj).getExtras().getString("QRScanResult");
                DeviceQrUtil2.QRType type = DeviceQrUtil2.parseQRtype(result);
                switch(type){
                    case DEVICE_ACTIVATED_QR_IOT:
                    case SHARE_QR:
                    case DEVICE_ACTIVATED_QR:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_SERIAL_NUMBER_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case SERIAL_NUMBER_ERROR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code),5 * 1000);
                        break;
                    case USER_INFO_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code),5 * 1000);
                        break;
                    case QUERY_DEVICE_PASSWORD:
                        try {
                            if(!TextUtils.isEmpty(result)){
                                Gson gson = new Gson();
                                FindDevPwd macBean = gson.fromJson(result, FindDevPwd.class);
                                if(macBean != null){
                                    String temp_password = "";
                                    if (!TextUtils.isEmpty(macBean.getTemp_password()))
                                        temp_password = Utils.decodePwd(macBean.getTemp_password());
                                    int model = 0;
                                    if(macBean.getModel() != null)
                                        model = macBean.getModel();
                                    String sn = "";
                                    if(!TextUtils.isEmpty(macBean.getSn()))
                                        sn = macBean.getSn().trim();
                                    // The scanned serial must match this device, but the check
                                    // runs only when the property bean is loaded and the code
                                    // carries a non-empty sn. Otherwise the code is accepted.
                                    if(deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean()!=null && !TextUtils.isEmpty(sn) && !sn.equals(deviceInfoBean.getmDevicePropertyBean().getSerialNo())){
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_set2_string13));
                                        return false;
                                    }
                                    // Model 1 shows the decoded temporary password locally in a
                                    // popup, without any request. Any earlier popup is dismissed
                                    // first so that two do not stack, and initTextWindow then
                                    // replaces mTextWindow.
                                    if(model == 1){
                                        if(mTextWindow != null)
                                            mTextWindow.dismiss();
                                        initTextWindow(AApplication.getInstance(), "", temp_password);
                                        if(mTextWindow.isShowing()){
                                            mTextWindow.dismiss();
                                        }else{
                                            showTextWindow(getViewDataBinding().title);
                                        }
                                        return false;
                                    }
                                    String phone = "";
                                    String mail = "";
                                    if (!TextUtils.isEmpty(macBean.getPhone()))
                                        phone = macBean.getPhone();
                                    if (!TextUtils.isEmpty(macBean.getEmail()))
                                        mail = Utils.decodePwd(macBean.getEmail());
                                    if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(mail)){
                                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                                        return false;
                                    }
                                    String type2 = "1";
                                    if (!TextUtils.isEmpty(macBean.getTest_self()))
                                        type2 = macBean.getTest_self();
                                    // The temporary password is re-encoded for the request. The
                                    // bean is saved into mfindDevPwd only when the request is
                                    // actually sent, so the 20757 branch later works from the same
                                    // data.
                                    String pwd = AndroidDes3Util.encode2(temp_password);
                                    int testType = Integer.valueOf(type2);
                                    if (baseViewModel != null){
                                        mfindDevPwd = macBean;
                                        baseViewModel.findDevicePsw(mail, phone, testType, pwd);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                        }
                        break;
                    default:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                }
                break;
            }
            // The disk reply for non-WiFi devices. Only disks with capacity above zero count. For
            // example, capacities [0, 500] leave one disk, and the video screen opens. A null obj
            // asks the user to retry. A missing or empty list gives the no-SD-card hint.
            case 20595:

                if (msg.obj != null) {
                    DiskParam diskParam = (DiskParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null) {
                        if (diskParam.getData() != null && diskParam.getData().getHDInfoList() != null && getRealityDisk(diskParam.getData().getHDInfoList()).size() > 0)
                            creatVideoSet(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean);
                        else
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                    } else
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                } else
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                break;
            // Same as 20595, but with recorder disk beans, the NVR filter and the
            // recorder-specific no-disk text.
            case 20596:
                if (msg.obj != null) {
                    Disk4NVRParam diskParam = (Disk4NVRParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null) {
                        if (diskParam.getData() != null && diskParam.getData().getHDInfoList() != null && getNvrRealityDisk(diskParam.getData().getHDInfoList()).size() > 0)
                            creatVideoSet(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean);
                        else
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                    } else
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                } else
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                break;
            // A recorder disk reply for disk management. The filtered list is computed again and
            // handed to manageDisinfo, which converts it. An empty result gives the
            // no-disk-information toast.
            case 66308:
                if (msg.obj != null) {
                    Disk4NVRParam diskParam = (Disk4NVRParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null) {
                        if (diskParam.getData() != null && diskParam.getData().getHDInfoList() != null && getNvrRealityDisk(diskParam.getData().getHDInfoList()).size() > 0)
                            manageDisinfo(deviceInfoBean, getNvrRealityDisk(diskParam.getData().getHDInfoList()));
                        else
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                    } else
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                } else
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                break;
            // The WiFi record-config reply requested by getVideoManage. A non-zero arg1 is ignored
            // without a toast. A missing bean or data asks for a retry, and an SDStatus of -1
            // reports no SD card. Otherwise the cached WifiDeviceVideoManageFragment gets both the
            // bean and the config.
            case 1048706:
                if (msg.arg1 == 0) {
                    VideoManageBean videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean == null || videoManageBean.getData() == null) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                        return false;
                    }
                    if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                        return false;
                    }

                    if (wifiDeviceVideoManageFragment == null)
                        wifiDeviceVideoManageFragment = new WifiDeviceVideoManageFragment();
                    if (!FragmentCheckUtil.fragmentIsAdd(wifiDeviceVideoManageFragment)) {
                        wifiDeviceVideoManageFragment.setInfoBean(deviceInfoBean);
                        wifiDeviceVideoManageFragment.setVideoManageBean(videoManageBean);
                        addFragment(wifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Closes whatever sits in R.id.fl. Confirmation dialogs are removed without animation. Screens
     * that manage their own back state get the first chance to consume it. If they don't, the
     * child is removed. The method returns false only when the container is empty, which leaves
     * the back press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ContextDlogFragment2) {
                removeNoAnimFragment(R.id.fl);
                return true;
            }
            if (fragment instanceof DeviceOsdConfigFragment) {
                if (((DeviceOsdConfigFragment) fragment).onBackPressed())
                    return true;
            } else if (fragment instanceof DeviceLightBoardConfigFragment) {
                if (((DeviceLightBoardConfigFragment) fragment).onBackPressed())
                    return true;
            } else if (fragment instanceof WifiDeviceVideoManageFragment) {
                if (((WifiDeviceVideoManageFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof AdvancedConfigFragment) {
                if (((AdvancedConfigFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                if (!((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
                return true;
            }
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * A page opened from the media player tells PreviewFragment with code 65727 when it closes.
     * The view model's data is cleared and the bus registration is removed before super tears the
     * view down.
     */
    @Override
    public void onDestroyView() {
        if (fromType.get() == FROM_TYPE_MEDIA_PLAY) {
            LiveDataBusController instance = LiveDataBusController.getInstance();
            instance.sendBusMessage("PreviewFragment", Message.obtain(null, 65727));
        }
        baseViewModel.clearDataFor0nDestroyView();
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Keeps only disks with capacity above zero. A null input gives an empty list, so callers can
     * always check size().
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> hdInfoListBeans) {
        List<DiskParam.DataBean.HDInfoListBean> data = new ArrayList<>();
        if (hdInfoListBeans != null) {
            for (DiskParam.DataBean.HDInfoListBean hdInfoListBean : hdInfoListBeans) {
                if (hdInfoListBean.getCapacity() > 0)
                    data.add(hdInfoListBean);
            }
        }
        return data;
    }


    /**
     * Same filter over the recorder disk type.
     */
    private List<Disk4NVRParam.DataBean.HDInfoListBean> getNvrRealityDisk(List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoListBeans) {
        List<Disk4NVRParam.DataBean.HDInfoListBean> data = new ArrayList<>();
        if (hdInfoListBeans != null) {
            for (Disk4NVRParam.DataBean.HDInfoListBean hdInfoListBean : hdInfoListBeans) {
                if (hdInfoListBean.getCapacity() > 0)
                    data.add(hdInfoListBean);
            }
        }
        return data;
    }

    /**
     * Builds the "frmGetHDInfo" request body with Type 0, Dev 1 and Ch 1 and a serialized
     * AlarmMessageBean under Data. The length passed is s.length(), a count of chars, which equals
     * the byte count only while the JSON stays ASCII. It always uses this page's device id.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map dataMap = new HashMap();
            dataMap.put("Type", 0);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", 1);
            dataMap.put("Data", new AlarmMessageBean());

            String s = gson.toJson(dataMap);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }


    /**
     * Sends "frmGetHDInfo" to the recorder with an empty Gson JsonObject as Data. messageCode
     * comes back as the reply's what, so the caller chooses the branch. onClick passes 20596.
     */
    public void getDiskNVRInfo(int messageCode) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map dataMap = new HashMap();
            dataMap.put("Type", 0);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", 1);
            dataMap.put("Data", new JsonObject());

            String s = gson.toJson(dataMap);
            baseViewModel.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length(), messageCode);
        }
    }

    /**
     * Uses the id of the bean passed in, which is the double-eye child when onClick resolved one,
     * not necessarily this page's device.
     */
    private void getVideoDiskInfo(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map dataMap = new HashMap();
            dataMap.put("Type", 0);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", 1);
            dataMap.put("Data", new AlarmMessageBean());

            String s = gson.toJson(dataMap);
            baseViewModel.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }

    /**
     * Asks for the "frmIotRecordCfg" config and fixes the reply code to 1048706, which opens the
     * WiFi video screen.
     */
    public void getVideoManage(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map dataMap = new HashMap();
            dataMap.put("Type", 0);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", 1);
            dataMap.put("Data", new JSONObject());

            String s = gson.toJson(dataMap);
            baseViewModel.getVideoManage(deviceInfoBean.getDeviceId(), "frmIotRecordCfg", s, s.length(), 1048706);
        }
    }


    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        baseViewModel.getNvrChannelName(deviceInfoBean);
    }

    public void setNvrChannelName(String name, DeviceInfoBean deviceInfoBean) {
        baseViewModel.setNvrChannelName(name, deviceInfoBean);
    }

    /**
     * A rename request that starts opens a loading dialog keyed 65545, and the matching reply
     * closes it. When editNickName returns false, no dialog is shown.
     */
    public void setDeviceNick(String edinputname) {
        if (baseViewModel.editNickName(deviceInfoBean.getDeviceId(), edinputname))
            handleMessage(Message.obtain(null, 65592, 65545, 0));
    }

    /**
     * The upgrade check needs vendor, serial number, firmware version and build date all
     * non-empty. If any of them is missing, or the property bean is null, the user sees the
     * not-supported toast instead. The language code comes from LanguageUtil.getLanguageToCN_EN.
     */
    public void deviceFirmwareUpgradeRequest() {
        if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null) {
            String vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
            String serialNumber = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
            String firmwareVersion = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
            String firmwareBuilt = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
            String lang = LanguageUtil.getLanguageToCN_EN();
            if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serialNumber)
                    && !TextUtils.isEmpty(firmwareVersion) && !TextUtils.isEmpty(firmwareBuilt)) {
                baseViewModel.deviceFirmwareUpgradeRequest(vendor, serialNumber, firmwareVersion, firmwareBuilt, lang);
            } else
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        }
    }

    /**
     * Maps an advanced-page type to its row list: 0 IPC, 1 WiFi, 2 recorder IPC, 3 recorder WiFi,
     * 4 4G, 5 double-eye and 6 WiFi+4G. Any other value returns null, so callers must handle a
     * null list.
     */
    public List<DevicesetItemBean> getAdvancedDataList(int type, DeviceInfoBean deviceInfoBean) {
        List<DevicesetItemBean> beanList = null;
        List<DevcieBaseInfoFragmentHelp.BaesType> baesTypes = null;
        switch (type) {
            case 0:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedIpcEnum();
                break;
            case 1:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedWifiEnum();
                break;
            case 2:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedNvrIpcEnum();
                break;
            case 3:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedNvrWifiEnum();
                break;
            case 4:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvanced4GEnum();
                break;
            case 5:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedDoubleEyeEnum();
                break;
            case 6:
                baesTypes = devcieBaseInfoFragmentHelp.creatAdvancedWifi4gEnum();
                break;
        }
        if (baesTypes != null) {
            beanList = devcieBaseInfoFragmentHelp.creatAdvancedBean(baesTypes, deviceInfoBean);
        }
        return beanList;
    }

    /**
     * Set only in the QR branch, just before the password lookup is sent, and read back by the
     * 20757 branch.
     */
    private FindDevPwd mfindDevPwd;

    // type: 3 time setting, 4 push configuration, 5 device configuration, 6 smart configuration, 7 smart alarm
    private boolean checkIsOwn(int type) {
        // This local hides the field. For a recorder channel, permissions come from the parent
        // device and its share rule in DeviceListController. If the parent is not found there, the
        // data_error toast is shown and false is returned.
        DeviceInfoBean deviceInfoBean = null;
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        if (TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId())) {
            deviceInfoBean = this.deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(this.deviceInfoBean);
        } else {
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(this.deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean != null) {
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            }
        }
        if (deviceInfoBean != null) {
            switch (type) {
                case 3:
                    if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)))
                        return true;
                    else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                        return false;
                    }
                // The owner always passes. Otherwise access is denied when there is no share rule
                // or when hasPushAlarm is above zero, because the two OR'd terms together cover
                // both results of checkRuleTime. A negative value with a failing rule time gets
                // the view-permission toast. Everything else passes, such as a value of 0, or -1
                // with checkRuleTime true.
                case 4:
                    if (deviceInfoBean.getOwned() == 1)
                        return true;
                    if (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) || (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                        return false;
                    } else if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                        return false;
                    } else
                        return true;
                // Same decision as case 4, but driven by hasDeviceSet with the
                // device-configuration denial text. This is the check most rows in onClick use.
                case 5:
                    if (deviceInfoBean.getOwned() == 1)
                        return true;
                    if (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                        return false;
                    } else if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                        return false;
                    } else
                        return true;
                // Smart configuration (6) and smart alarm (7) share the hasAIConfiguration test
                // and differ only in the denial toast.
                case 6:
                case 7:
                    if (deviceInfoBean.getOwned() == 1)
                        return true;
                    if (shareRuleHasPowerBean == null || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                        if (type == 6)
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                        else
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_alarm_permission));
                        return false;
                    } else if (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                        return false;
                    } else
                        return true;
                // Any other type value passes once the owning device has been found.
                default:
                    return true;
            }
        } else
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
        return false;
    }

    /**
     * Converts recorder disk beans into DiskParam beans for the activity's disk screen. It copies
     * capacity, free space, disk number, type from getDiskType and disk id, and keeps only disks
     * with capacity above zero. A null list gives the activity an empty list.
     */
    private void manageDisinfo(DeviceInfoBean deviceInfoBean, List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoListBean) {
        ArrayList<DiskParam.DataBean.HDInfoListBean> disklist = new ArrayList<>();
        if (hdInfoListBean != null) {
            for (int i = 0; i < hdInfoListBean.size(); i++) {
                DiskParam.DataBean.HDInfoListBean bean = new DiskParam.DataBean.HDInfoListBean();
                bean.setCapacity(hdInfoListBean.get(i).getCapacity());
                bean.setFreeSpace(hdInfoListBean.get(i).getFreeSpace());
                bean.setHDNo(hdInfoListBean.get(i).getHDNo());
                bean.setHDType(hdInfoListBean.get(i).getDiskType());
                bean.setDiskId(hdInfoListBean.get(i).getDiskId());
                if (hdInfoListBean.get(i).getCapacity() > 0)
                    disklist.add(bean);
            }
        }
        ((MainAcitivty) mActivity).creatManageDisinfo(deviceInfoBean, disklist);
    }

    /**
     * Rebuilt on each initTextWindow call, so earlier references point to a window that is no
     * longer used.
     */
    PopupWindow mTextWindow;

    /**
     * Builds the popup from pup_showinfo using the application's inflater. The context argument
     * only provides the screen size. The title is set only when non-empty, and the QR path passes
     * "", so the layout's own title stays. Tapping the root layout or outside the window dismisses
     * it.
     */
    public void initTextWindow(Context context, String title, String content) {
        // 加载popupWindow的布局文件
        LayoutInflater inflater = (LayoutInflater) AApplication.getInstance()
                .getSystemService(AApplication.getInstance().LAYOUT_INFLATER_SERVICE);


        // With a null root the layout's own root size is ignored, and the size comes from the
        // PopupWindow constructor below.
        View view = inflater.inflate(R.layout.pup_showinfo, null);
        // The popup is 3/4 of the screen width and 7/24 of its height. On a 1080×2400 screen that
        // gives 810 × 700 px.
        int height = (ScreenUtil.getSrceenHeightv2(context) * 7 / 24);
        int width = (ScreenUtil.getSrceenWidth(context) * 3 / 4);
        mTextWindow = new PopupWindow(view, width, height);
        // 设置popWindow弹出窗体可点击
        mTextWindow.setFocusable(true);
        // 点击popWindow以外，popWindow消失
        mTextWindow.setOutsideTouchable(true);
        TextView mTvTitle = (TextView) view.findViewById(R.id.pup_showinfo_tv1);
        TextView mTvContent = (TextView) view.findViewById(R.id.pup_showinfo_tv2);
        if (!TextUtils.isEmpty(title))
            mTvTitle.setText(title);
        mTvContent.setText(content);
        RelativeLayout mRlView = (RelativeLayout) view.findViewById(R.id.pup_showinfo_rl);
        mRlView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });

    }

    /**
     * showAtLocation needs the anchor's window token. If the anchor is not attached, the window
     * stays built but is not shown.
     */
    public void showTextWindow(View view) {
        // 居中显示
        if (view != null && view.isAttachedToWindow()) {
            mTextWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Starts scanning only when the activity confirms the CAMERA permission. The request code
     * 11005 is sent both as an extra and as the result code, matching handleMessage's 11005
     * branch, which reads "QRScanResult".
     */
    private void startQRCode() {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent i = new Intent(mActivity, ScanCodeActivity.class);
            i.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(i, 11005);
        }
    }

}
