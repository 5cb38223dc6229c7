/*
 * entries() picks a list from the helper according to whether this is an NVR channel, an NVR or a
 * camera, and whether the device is XHR. It keeps only the types handled in open, and init draws
 * one row per entry, plus a delete row for the device itself. open refuses most entries while the
 * device is offline, then opens a child screen in R.id.fl, hands off to the activity, or asks for
 * confirmation. Commands are built by request() or restoreDevice, announced with busy() and queued
 * on the controller; handleMessage pairs the reply with 65593 and reports it. onBackPressed closes
 * an open child before this screen.
 */
package com.i8h.ipconnection.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hDeviceSetLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one LAN device or NVR channel: the entries that have a screen, opened over this one
 * in R.id.fl, plus rename, reboot and factory restore. Device commands are queued on
 * IPDirectConnectionController; their replies come back on TAG and the restore and channel
 * restart replies are passed on to the advanced settings screen.
 */
public class I8hDeviceSetFragment extends BaseFragment<I8hDeviceSetLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8hDeviceSetFragment";

    /**
     * Supplies both the entry type lists and the row beans built from them.
     */
    private final DevcieBaseInfoFragmentHelp help = new DevcieBaseInfoFragmentHelp();
    /**
     * Must be set before init, since entries, open and every command dereference it.
     */
    private I8HDeviceInfo device;
    /**
     * Kept so rename can update the shown name without rebuilding the rows; it stays null when the
     * list has no name row.
     */
    private TextView nameView;

    public void setDevice(I8HDeviceInfo device) {
        this.device = device;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_set_layout;
    }

    private boolean isChannel() {
        // A channel number of -1 marks the device itself; any other value is a channel of an NVR.
        return device.getChannelNO() != -1;
    }

    private List<DevcieBaseInfoFragmentHelp.BaesType> entries() {
        List<DevcieBaseInfoFragmentHelp.BaesType> types;
        if (isChannel()) {
            // Channels get the NVR child lists and NVR devices get the NVR list; other devices get
            // the camera lists, with the wifi variant chosen whenever isXhr is true.
            types = device.isXhr() ? help.createI8hNvrSonWifiEnum() : help.createI8hNvrSonEnum();
        } else if (device.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
            types = help.createI8hNvrEnum();
        } else {
            types = device.isXhr() ? help.createI8hWifiEnum() : help.createI8hEnum();
        }
        // Only the entries this app has a screen or command for are listed.
        List<DevcieBaseInfoFragmentHelp.BaesType> shown = new ArrayList<>();
        // The filter keeps the helper's order, so rows appear in the order the helper gives.
        for (DevcieBaseInfoFragmentHelp.BaesType type : types) {
            switch (type) {
                case device_name_set:
                case light_set:
                case video_set:
                case video_manage:
                case advanced_set:
                case about_device:
                case time_set:
                case disinfo:
                case reset_set:
                case reoot_set:
                    shown.add(type);
                    break;
                default:
                    break;
            }
        }
        return shown;
    }

    /** The entries of the advanced settings screen for this device. */
    public List<DevicesetItemBean> getAdvancedDataList() {
        // No NVR-device branch exists here: any non-channel device, NVR included, gets one of the
        // camera lists.
        List<DevcieBaseInfoFragmentHelp.BaesType> types;
        if (isChannel()) {
            types = device.isXhr() ? help.createI8hAdvancedNvrWifiEnum() : help.createI8hAdvancedNvrIpcEnum();
        } else {
            types = device.isXhr() ? help.createI8hAdvancedWifiEnum() : help.createI8hAdvancedIpcEnum();
        }
        return help.createI8hBaseBean(types);
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(getString(R.string.device_setting), this);
        LinearLayout column = getViewDataBinding().itemList;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Rows are built once, in init, so later changes to the device show only where the code
        // updates a view, as rename does.
        for (final DevicesetItemBean item : help.createI8hBaseBean(entries())) {
            View row = inflater.inflate(R.layout.device_set_item_layout, column, false);
            ((TextView) row.findViewById(R.id.device_set_item_layout_tv)).setText(item.getName());
            // The name row shows the current name on its right; other rows show an icon only when
            // the bean gives a non-zero image resource.
            if (item.getType() == DevcieBaseInfoFragmentHelp.BaesType.device_name_set) {
                nameView = row.findViewById(R.id.device_set_item_layout_tv_right);
                nameView.setText(device.getDeviceName());
            } else if (item.getImageResId() != 0) {
                ImageView image = row.findViewById(R.id.device_set_item_layout_select);
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(item.getImageResId());
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item.getType());
                }
            });
            column.addView(row);
        }
        // Channels of an NVR get no delete row; only the device itself can be removed from the
        // list.
        if (!isChannel()) {
            // The camera itself can be deleted from the list (from the app, not from the camera).
            View delete = inflater.inflate(R.layout.device_set_item_layout, column, false);
            ((TextView) delete.findViewById(R.id.device_set_item_layout_tv)).setText(R.string.delete_device);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm(getString(R.string.is_delet_device), new Runnable() {
                        @Override
                        public void run() {
                            // The delete is not followed by a reply: the success toast and the
                            // return happen right after the call.
                            IPDirectConnectionController.getInstance().deletI8hDeivce(device);
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                            mActivity.onBackPressed();
                        }
                    });
                }
            });
            column.addView(delete);
        }
    }

    private void open(DevcieBaseInfoFragmentHelp.BaesType type) {
        // Rename and about stay usable while offline; every other entry needs getIsLogin() to be
        // exactly 1.
        if (type != DevcieBaseInfoFragmentHelp.BaesType.device_name_set && type != DevcieBaseInfoFragmentHelp.BaesType.about_device
                && device.getIsLogin() != 1) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_offline));
            return;
        }
        switch (type) {
            case device_name_set:
                rename();
                break;
            case light_set: {
                I8HDeviceLightingConfigFragment fragment = new I8HDeviceLightingConfigFragment();
                fragment.setDeviceInfo(device);
                // Child screens go into R.id.fl over this list, and onBackPressed removes them
                // from there.
                addFragment(fragment, R.id.fl, "I8HDeviceLightingConfigFragment");
                break;
            }
            case video_set: {
                I8HVideoSetFragment fragment = new I8HVideoSetFragment();
                fragment.setDeviceInfo(device);
                addFragment(fragment, R.id.fl, "I8HVideoSetFragment");
                break;
            }
            case video_manage: {
                I8HWifiDeviceVideoManageFragment fragment = new I8HWifiDeviceVideoManageFragment();
                fragment.setInfoBean(device);
                addFragment(fragment, R.id.fl, "WifiDeviceVideoManageFragment");
                break;
            }
            case advanced_set: {
                I8HAdvancedConfigFragment fragment = new I8HAdvancedConfigFragment();
                fragment.setDeviceInfo(device);
                addFragment(fragment, R.id.fl, I8HAdvancedConfigFragment.TAG);
                break;
            }
            case about_device: {
                I8HDevcieBaseInfoFragment fragment = new I8HDevcieBaseInfoFragment();
                fragment.setInfo(device);
                addFragment(fragment, R.id.fl, "I8HDevcieBaseInfoFragment");
                break;
            }
            // Time and disk settings are opened by the activity, not in R.id.fl, so this screen's
            // back handling does not close them.
            case time_set:
                ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(device);
                break;
            case disinfo:
                ((IpConnectionActivity) mActivity).createDiskManageFragment(device, null);
                break;
            case reset_set:
                // The menu always restores with mode "All"; mode "Simple" is used only when
                // restoreDevice is called with it directly.
                confirm(getString(R.string.restore_all_configuration_data_device), new Runnable() {
                    @Override
                    public void run() {
                        restoreDevice("All");
                    }
                });
                break;
            case reoot_set:
                confirm(getString(R.string.is_reset_device), new Runnable() {
                    @Override
                    public void run() {
                        deviceReboot();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The action runs only on the positive button; cancel just closes the dialog.
     */
    private void confirm(String text, final Runnable action) {
        new AlertDialog.Builder(mActivity)
                .setMessage(text)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void rename() {
        // The view is inflated with no parent because the dialog becomes its parent through
        // setView.
        View content = LayoutInflater.from(mActivity).inflate(R.layout.i8h_device_rename_layout, null);
        final EditText edit = content.findViewById(R.id.rename_et);
        edit.setText(device.getDeviceName());
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.search_lan_string9)
                .setView(content)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = edit.getText().toString().trim();
                        // Blank or whitespace-only names are refused with a toast, and nothing is
                        // sent.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_name_cannot_empty));
                            return;
                        }
                        // The local name, the row and the success toast are all updated at once;
                        // no reply is awaited.
                        IPDirectConnectionController.getInstance().editDeviceName(device, name);
                        device.setDeviceName(name);
                        if (nameView != null) {
                            nameView.setText(name);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.edit_device_nickname_success));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private int channel() {
        // Channel numbers go into requests as they are, and the device itself is sent as channel
        // 1.
        return isChannel() ? device.getChannelNO() : 1;
    }

    private String request(int type) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            request.put("Ch", channel());
            request.put("Data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    /**
     * Posts 65592 with the request code to IpConnectionActivity; handleMessage later posts 65593
     * with the same code.
     */
    private void busy(int what) {
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    /** Reboots the device; reply 20517. */
    public void deviceReboot() {
        // Reboot uses a reply bean with no URL, unlike the restore and channel-restart beans,
        // which name a URL.
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(device.getOperator());
        bean.setChannel(channel());
        bean.setContext(request(1));
        busy(20517);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20517, bean));
    }

    /** Restores the defaults: mode "Simple" keeps the network settings, "All" restores everything. Reply 20792 / 20793. */
    public void restoreDevice(String mode) {
        JSONObject request = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("RestoreMode", mode);
            request.put("Type", 1);
            request.put("Dev", 1);
            request.put("Ch", channel());
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Only the exact string "Simple" gives 20792 with frmParaSysRestore; any other mode, "All"
        // included, gives 20793 with frmSysConfigRestore.
        int what = "Simple".equals(mode) ? 20792 : 20793;
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(device.getOperator());
        bean.setChannel(channel());
        bean.setUrl("Simple".equals(mode) ? "frmParaSysRestore" : "frmSysConfigRestore");
        bean.setContext(request.toString());
        busy(what);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    /** Restarts this NVR channel; reply 20794. */
    public void resetChannel() {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(device.getOperator());
        bean.setChannel(channel());
        bean.setUrl("frmDeviceReboot");
        bean.setContext(request(1));
        // The busy code and the queued code must match so that the 65593 sent later closes the
        // same entry.
        busy(20794);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20794, bean));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20517: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                // A reboot counts as done only when arg1 is 0 and the result is Boolean.TRUE; on
                // success the activity's removeListNoBaseAllFragment is called.
                boolean done = msg.arg1 == 0 && Boolean.TRUE.equals(bean.getResultData());
                ToastUtils.getToastUtils().showToast(mActivity, getString(done ? R.string.success : R.string.set_failed));
                if (done) {
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                }
                break;
            }
            case 20792:
            case 20793:
            case 20794:
                // If the advanced screen is open, a copy of the reply is forwarded to it, and this
                // fragment posts no 65593 and shows no toast. Otherwise it does both itself, and
                // judges success by arg1 alone.
                if (getFragment(R.id.fl) instanceof I8HAdvancedConfigFragment) {
                    LiveDataBusController.getInstance().sendBusMessage(I8HAdvancedConfigFragment.TAG, Message.obtain(msg));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                    ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.success : R.string.set_failed));
                    if (msg.arg1 == 0) {
                        ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // The open child may handle back itself; if it does not, the child is removed. Either way
        // true is returned, so the activity does not also go back.
        Fragment child = getFragment(R.id.fl);
        if (child != null) {
            if (child instanceof BaseFragment && ((BaseFragment) child).onBackPressed()) {
                return true;
            }
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters so that late replies are not delivered to a destroyed view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
