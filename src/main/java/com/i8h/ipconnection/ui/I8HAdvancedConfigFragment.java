/*
 * Shows one device's advanced settings list, reusing the items the parent I8hDeviceSetFragment
 * builds, and routes each tap to a sub-screen in container fl, to an IpConnectionActivity screen,
 * or to a confirmation dialog. Confirmed actions are handed back to the parent fragment. Their
 * results arrive later as bus messages in handleMessage, which forwards code 65593 to
 * IpConnectionActivity, shows a toast with the outcome and, on success, calls the activity's
 * removeListNoBaseAllFragment. setDeviceInfo must run before any item is tapped, because onClick,
 * getType and the sub-screen builders read deviceInfo directly.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HAdvancedConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AdvancedConfigAdapter;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AdvancedConfigLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.ContextDlogFragment2;
import com.prirorio.smartcam.ui.fragment2.UpdateFirmwareInfoFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.List;

public class I8HAdvancedConfigFragment extends BaseViewModelFragment<I8HAdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click {
    public static final String TAG = "I8HAdvancedConfigFragment";
    private AdvancedConfigAdapter adapter;
    private List<DevicesetItemBean> list;
    private I8HDeviceInfo deviceInfo;
    /**
     * Chooses only the confirmation dialog height in createDialog: 160dp for TYPE_WIFI, 120dp
     * otherwise. It stays TYPE_IPC until setDeviceInfo recomputes it.
     */
    private int type = TYPE_IPC;
    /**
     * Channel number -1 selects the IPC/WIFI pair and any other channel selects the NVR pair.
     * isXhr() then picks the WIFI member of the pair.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR_IPC = 2;
    public static final int TYPE_NVR_WIFI = 3;

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20792:
            case 20793:
                // Sent before the outcome is checked, so IpConnectionActivity gets 65593, with the
                // result code as arg1, on both success and failure.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    String string = msg.what == 20792 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success) : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);
                } else {
                    String string = msg.what == 20792 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed) : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);
                    // On failure the method returns here, so the fragments stay open and the user
                    // can try again.
                    return false;
                }
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                return false;
            case 20794:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    String string = SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_success);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);
                } else {
                    String string = SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_failed);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), string);
                    return false;
                }
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                return false;
        }
        return false;
    }

    @Override
    public Class<I8HAdvancedConfigViewModel> getModelClass() {
        return I8HAdvancedConfigViewModel.class;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        Fragment fragment = getParentFragment();
        if (fragment instanceof I8hDeviceSetFragment) {
            I8hDeviceSetFragment fragment1 = (I8hDeviceSetFragment) fragment;
            list = fragment1.getAdvancedDataList();
        }
        adapter.setData(list);
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof I8HDeviceVideoFlipFragment) {
                I8HDeviceVideoFlipFragment flip = (I8HDeviceVideoFlipFragment) fragment;
                if (flip.onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
                return true;
            }
            if (fragment instanceof I8HChannelEncodeConfigFragment) {
                I8HChannelEncodeConfigFragment encodeConfigFragment = (I8HChannelEncodeConfigFragment) fragment;
                if (encodeConfigFragment.onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
                return true;
            }
            if (fragment instanceof UpdateFirmwareInfoFragment) {
                UpdateFirmwareInfoFragment updateFirmwareInfoFragment = (UpdateFirmwareInfoFragment) fragment;
                if (updateFirmwareInfoFragment.onBackPressed()) {
                    return true;
                }
            }
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Sends the title back tap through the activity's back handling instead of closing the
        // fragment directly.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onClick(DevicesetItemBean bean) {
        if (deviceInfo.getIsLogin() != 1) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        if (bean.getType() == DevicesetItemBean.I8HCameraSetType.coding_set) {
            createChannelEncodeSetNewFragment(getType());
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.video_flip_set) {
            createVideoFlipFragment();

        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.time_set) {
            ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(deviceInfo);
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.disinfo) {
            ((IpConnectionActivity) mActivity).createDiskManageFragment(deviceInfo, null);
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.reoot_set) {
            // Reboot is offered only when the user name is empty or exactly "admin" (a
            // case-sensitive equals). After that, checkPermissionHasReset must also pass; if it
            // fails, nothing is shown.
            if (!TextUtils.isEmpty(deviceInfo.getUserName()) && !deviceInfo.getUserName().equals("admin")) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_reset_permission));
            } else {
                if (I8HPermissionUtils.checkPermissionHasReset(deviceInfo)) {
                    createDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
            }
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.simple_restore) {
            // Both restore dialogs use createDialog160, so their height is 160dp whatever the
            // device type.
            createDialog160(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.fully_restore) {
            // isXhr devices get the text that also mentions unbinding the user relationship.
            createDialog160(3, deviceInfo.isXhr() ? getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship) :
                    getResources().getString(R.string.restore_all_configuration_data_device));
        } else if (bean.getType() == DevicesetItemBean.I8HCameraSetType.channel_restart) {
            createDialog(4, mActivity.getResources().getString(R.string.is_reset_channel));
        }
    }

    /**
     * Builds a 260dp-wide dialog whose height depends on the field this.type, not on the dialog id
     * parameter. The id is handed to the dialog and comes back through selectTrue. The dialog is
     * added without animation into fl, so onBackPressed removes it as a generic child.
     */
    private void createDialog(int type, String string) {
        ContextDlogFragment2 contextDlogFragment = ContextDlogFragment2.getInstance();
        contextDlogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(string), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), this.type == TYPE_WIFI ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)},
                true, true, false, this, type);
        addNoAnimFragment(contextDlogFragment, R.id.fl, ContextDlogFragment2.TAG);

    }

    /**
     * Same as createDialog, except the height is fixed at 160dp.
     */
    private void createDialog160(int type, String string) {
        ContextDlogFragment2 contextDlogFragment = ContextDlogFragment2.getInstance();
        contextDlogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(string), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)},
                true, true, false, this, type);
        addNoAnimFragment(contextDlogFragment, R.id.fl, ContextDlogFragment2.TAG);

    }

    @Override
    public void selectTrue(int type) {
        if (type == 0) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof I8hDeviceSetFragment) {
                I8hDeviceSetFragment fragment1 = (I8hDeviceSetFragment) fragment;
                fragment1.deviceReboot();
            }
        } else if (type == 2) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof I8hDeviceSetFragment) {
                I8hDeviceSetFragment fragment1 = (I8hDeviceSetFragment) fragment;
                fragment1.restoreDevice("Simple");
            }
        } else if (type == 3) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof I8hDeviceSetFragment) {
                I8hDeviceSetFragment fragment1 = (I8hDeviceSetFragment) fragment;
                fragment1.restoreDevice("All");
            }
        } else if (type == 4) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof I8hDeviceSetFragment) {
                I8hDeviceSetFragment fragment1 = (I8hDeviceSetFragment) fragment;
                fragment1.resetChannel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the bus registration added in init before the base class tears down the view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * The encode screen receives the device and the type code from getType. It is added to fl
     * under its class-name tag, and onBackPressed handles it there.
     */
    public void createChannelEncodeSetNewFragment(int type) {
        I8HChannelEncodeConfigFragment encodeConfigFragment = new I8HChannelEncodeConfigFragment();
        encodeConfigFragment.setDeviceInfoBean(deviceInfo);
        encodeConfigFragment.setType(type);
        if (!FragmentCheckUtil.fragmentIsAdd(encodeConfigFragment)) {
            addFragment(encodeConfigFragment, R.id.fl, "I8HChannelEncodeConfigFragment");
        }

    }

    /**
     * Opens the flip screen in fl with the same device, under the tag that onBackPressed checks by
     * class.
     */
    private void createVideoFlipFragment() {
        I8HDeviceVideoFlipFragment flipFragment = new I8HDeviceVideoFlipFragment();
        flipFragment.setDeviceInfo(deviceInfo);
        if (!FragmentCheckUtil.fragmentIsAdd(flipFragment)) {
            addFragment(flipFragment, R.id.fl, "I8HDeviceVideoFlipFragment");
        }
    }

    /**
     * Stores the device and derives the dialog-height type. Examples: channel -1, IPC and isXhr
     * true give TYPE_WIFI, so dialogs are 160dp. Channel -1 on a non-IPC device gives -1, which
     * matches no constant, so dialogs are 120dp. Channel 3 with isXhr false gives TYPE_NVR_IPC.
     */
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        if (deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                if (deviceInfo.isXhr()) {
                    type = TYPE_WIFI;
                } else {
                    type = TYPE_IPC;
                }
            } else {
                type = -1;
            }
        } else {
            if (deviceInfo.isXhr()) {
                type = TYPE_NVR_WIFI;
            } else {
                type = TYPE_NVR_IPC;
            }
        }
    }

    /**
     * Recomputes the type from deviceInfo without the IPC device-type check. A channel -1 non-IPC
     * device therefore gets TYPE_IPC here while the type field holds -1. Only the encode screen
     * uses this value.
     */
    public int getType() {
        if (deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.isXhr()) {
                return TYPE_WIFI;
            } else {
                return TYPE_IPC;
            }
        } else if (deviceInfo.isXhr()) {
            return TYPE_NVR_WIFI;
        } else {
            return TYPE_NVR_IPC;
        }
    }
}
