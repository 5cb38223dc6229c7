/*
 * Reads a camera's OSD settings into an IpcOSDBean through the view model and mirrors them into
 * observable fields for the layout. Each tap changes the bean and writes the whole bean back.
 * Reads and writes are both wrapped by transControl, whose JSON payload names the channel. osdBean
 * is the shared state: it stays null until the first read answers, every change edits it in place
 * before setOsd, and each read after a write replaces it. Choice lists and the text editor open in
 * R.id.fl, report through typeSelectResult and setContext, and close in onBackPressed.
 * setDeviceInfoBean must be called before the view is built.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.IpcOSDBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DeviceOsdConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.OsdConfigFragmentUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DeviceOsdConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OSD settings of a camera: stream font sizes, the time overlay (shown, date format, 12/24 h,
 * corner) and the channel name overlay (shown, text, corner). The settings are read from the
 * device, every change is written back at once and the page reads them again afterwards.
 */
public class DeviceOsdConfigFragment extends BaseViewModelFragment<DeviceOsdConfigViewModel, DeviceOsdConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,
        StandardTypeSelectFragment.SelectResult, EditDeviceOsdContextFragment.OsdContextBack {
    public static final String TAG = "DeviceOsdConfigFragment";
    // Device function of the single-line OSD; the view model sends the written file to it for 65674.
    private static final String TRANS_URL = "frmSingleLineOSD";
    /**
     * Message numbers for the read and the write. The read's reply arrives under GET_OSD. SET_OSD
     * comes back as arg1 of the dialog-closing message 65593.
     */
    private static final int GET_OSD = 65673;
    private static final int SET_OSD = 65674;
    // Text type handed to the edit dialog for the channel name.
    private static final int CONTEXT_CHANNEL_NAME = 0;
    // Text type handed to the edit dialog for a Wi-Fi camera's second text.
    private static final int CONTEXT_TEXT2 = 2;

    private DeviceInfoBean mDeviceInfoBean;
    /**
     * The settings as last read, or null before the first reply. Taps edit this object directly.
     */
    private IpcOSDBean osdBean;

    /**
     * Either 0 or OsdConfigFragmentUtil.TYPE_WIFI, decided once in init. It is passed to the
     * layout and to OsdConfigFragmentUtil's helpers.
     */
    private final ObservableField<Integer> type = new ObservableField<>(0);
    private final ObservableField<Integer> mainStreamFont = new ObservableField<>();
    private final ObservableField<Integer> subStreamFont = new ObservableField<>();
    /**
     * showOsd sets timeShow and timeEnable from the same bean value, and contextShow and
     * titleEnable likewise.
     */
    private final ObservableField<Integer> timeShow = new ObservableField<>(0);
    private final ObservableField<Integer> timeEnable = new ObservableField<>(0);
    private final ObservableField<Integer> timeFormat = new ObservableField<>();
    private final ObservableField<Integer> timeShowFormat = new ObservableField<>();
    private final ObservableField<Integer> timeWhere = new ObservableField<>(0);
    private final ObservableField<Integer> contextShow = new ObservableField<>(0);
    private final ObservableField<Integer> titleEnable = new ObservableField<>(0);
    private final ObservableField<String> contextContext = new ObservableField<>("");
    private final ObservableField<String> contextContext1 = new ObservableField<>("");
    private final ObservableField<String> contextContext2 = new ObservableField<>("");
    private final ObservableField<Integer> contextWhere = new ObservableField<>(0);

    @Override
    public int getLayoutId() {
        return R.layout.device_osd_config_layout;
    }

    @Override
    public Class<DeviceOsdConfigViewModel> getModelClass() {
        return DeviceOsdConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        DeviceOsdConfigLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.device_set2_string6), this);
        type.set(isWifi() ? OsdConfigFragmentUtil.TYPE_WIFI : 0);
        binding.setType(type);
        binding.setMainStreamFont(mainStreamFont);
        binding.setSubStreamFont(subStreamFont);
        binding.setTimeshow(timeShow);
        binding.setTimeenble(timeEnable);
        binding.setTimeformat(timeFormat);
        binding.setTimeshowformat(timeShowFormat);
        binding.setTimewhere(timeWhere);
        binding.setContextshow(contextShow);
        binding.setTitleenble(titleEnable);
        binding.setContextcontext(contextContext);
        binding.setContextcontext1(contextContext1);
        binding.setContextcontext2(contextContext2);
        binding.setContextwhere(contextWhere);

        // Every one of these views uses this fragment as its listener, and onSingleClick sorts the
        // taps by id.
        View[] clickViews = {binding.timeShowCl, binding.im, binding.timeEnableCl, binding.timeFormatCl,
                binding.timeShowFormatCl, binding.timeLeftUp, binding.timeRightUp, binding.timeLeftDown,
                binding.timeRightDown, binding.contextShowCl, binding.contextContextEnableCl, binding.contextContextCl, binding.contextContextCl1, binding.contextContextCl2,
                binding.contextLeftUp, binding.contextRightUp, binding.contextLeftDown, binding.contextRightDown};
        for (View view : clickViews) {
            view.setOnClickListener(this);
        }
        // The first read; taps other than back do nothing until it answers.
        getOsd();
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    private boolean isWifi() {
        // Wi-Fi means a stand-alone device with no father id, of either Wi-Fi type. A device with
        // a father id is never treated as Wi-Fi here.
        return TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())
                && (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G);
    }

    /**
     * A channel of an NVR is reached through the NVR with its channel number; a camera is channel 1.
     */
    private String iotId() {
        return TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ? mDeviceInfoBean.getDeviceId() : mDeviceInfoBean.getFatherDeviceId();
    }

    private int channel() {
        return TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ? 1 : mDeviceInfoBean.getChannelNo();
    }

    /**
     * Wraps a request: a JSON map of Type (payloadType), Dev 1, Ch from channel() and Data, sent
     * to TRANS_URL. getOsd uses opt 1, type 0 and an empty JSON object. setOsd uses opt 0, type 1
     * and {"OSD": bean}. PayloadLen is the character count of that JSON string.
     */
    private TransControlV2Bean transControl(int opt, int payloadType, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", payloadType);
        map.put("Dev", 1);
        map.put("Ch", channel());
        map.put("Data", data);
        String payload = new Gson().toJson(map);
        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(opt);
        bean.setTransUrl(TRANS_URL);
        bean.setPayloadType(0);
        bean.setPayload(payload);
        bean.setPayloadLen(payload.length());
        return bean;
    }

    private void getOsd() {
        baseViewModel.getOSDInfo(iotId(), transControl(1, 0, new JsonObject()), GET_OSD);
    }

    private void setOsd() {
        // There is nothing to send before the first read.
        if (osdBean == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("OSD", osdBean);
        baseViewModel.setOSDInfo(iotId(), transControl(0, 1, data), SET_OSD);
    }

    private void showOsd(IpcOSDBean bean) {
        osdBean = bean;
        mainStreamFont.set(bean.getFirstStreamOsdSize());
        subStreamFont.set(bean.getSecondStreamOsdSize());
        timeShow.set(bean.getIsShowOSD());
        timeEnable.set(bean.getIsShowOSD());
        timeFormat.set(bean.getoSDType());
        timeShowFormat.set(bean.getoSDHourType());
        timeWhere.set(bean.getTimeLocation());
        contextShow.set(bean.getIsShowChanName());
        titleEnable.set(bean.getIsShowChanName());
        contextContext.set(bean.getChanName());
        // A Wi-Fi camera shows its text as Text 1.
        contextContext1.set(bean.getChanName());
        contextContext2.set(bean.getText2());
        contextWhere.set(bean.getChanNameLocation());
    }

    private static int toggle(Integer value) {
        // 1 becomes 0, and anything else, null included, becomes 1. Example: null gives 1, 0 gives
        // 1, 1 gives 0, 2 gives 1.
        return value != null && value == 1 ? 0 : 1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case GET_OSD:
                // A reply without a bean leaves the page unchanged.
                if (msg.obj instanceof IpcOSDBean) {
                    showOsd((IpcOSDBean) msg.obj);
                }
                break;
            // The loading dialog is keyed by arg1 so that 65593 closes the matching one.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                // A write has ended, successfully or not: the page shows the device's values again.
                if (msg.arg1 == 20598 || msg.arg1 == SET_OSD) {
                    getOsd();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        // Nothing can be changed before the settings are read.
        if (osdBean == null) {
            return;
        }
        // Three views toggle the same time-overlay flag. The page shows the outcome only after the
        // read that follows the write.
        if (id == R.id.time_show_cl || id == R.id.im || id == R.id.time_enable_cl) {
            osdBean.setIsShowOSD(toggle(osdBean.getIsShowOSD()));
            setOsd();
        } else if (id == R.id.context_show_cl || id == R.id.context_context_enable_cl) {
            osdBean.setIsShowChanName(toggle(osdBean.getIsShowChanName()));
            setOsd();
        } else if (id == R.id.time_format_cl) {
            List<String> formats = new ArrayList<>();
            // Asks the helper for format names by index until it returns an empty string, so the
            // number of formats depends on type.
            for (int i = 0; ; i++) {
                String format = OsdConfigFragmentUtil.OsdTimeFormat(new ObservableField<>(i), type);
                if (TextUtils.isEmpty(format)) {
                    break;
                }
                formats.add(format);
            }
            // The current oSDType is preselected as a list index, or -1 when unset.
            // typeSelectResult stores the chosen index back into oSDType.
            creatSelectFragment(id, mActivity.getResources().getString(R.string.device_set2_string6), formats,
                    osdBean.getoSDType() == null ? -1 : osdBean.getoSDType());
        } else if (id == R.id.time_show_format_cl) {
            List<String> hours = new ArrayList<>();
            hours.add("24h");
            hours.add("12h");
            // Preselects by how the helper renders the current hour field: index 1 for "12h",
            // otherwise 0, matching the order of the list.
            creatSelectFragment(id, mActivity.getResources().getString(R.string.device_set2_string6), hours,
                    "12h".equals(OsdConfigFragmentUtil.timeShowFormat(timeShowFormat, type)) ? 1 : 0);
        } else if (id == R.id.time_left_up || id == R.id.time_right_up || id == R.id.time_left_down || id == R.id.time_right_down) {
            osdBean.setTimeLocation(corner(id));
            setOsd();
        } else if (id == R.id.context_left_up || id == R.id.context_right_up || id == R.id.context_left_down || id == R.id.context_right_down) {
            osdBean.setChanNameLocation(corner(id));
            setOsd();
        } else if (id == R.id.context_context_cl || id == R.id.context_context_cl1 || id == R.id.context_context_cl2) {
            // The editor receives the current text (empty when unset), a size from two dimensions
            // and a text type. setContext uses that type to pick the bean field.
            EditDeviceOsdContextFragment fragment = EditDeviceOsdContextFragment.getInstance();
            int[] ints = new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_176)};
            String text = id == R.id.context_context_cl2 ? osdBean.getText2() : osdBean.getChanName();
            fragment.setInit(mActivity.getResources().getString(R.string.device_set2_string6),
                    text == null ? "" : text, ints, true, true, true,
                    id == R.id.context_context_cl2 ? CONTEXT_TEXT2 : CONTEXT_CHANNEL_NAME, mDeviceInfoBean.getDeviceType(), this);
            addNoAnimFragment(fragment, R.id.fl, EditDeviceOsdContextFragment.TAG);
        }
    }

    /**
     * Corner numbers the layout highlights: 1 upper left, 2 upper right, 3 lower left, 4 lower right.
     */
    private static int corner(int id) {
        // Any other id gives 4; from onSingleClick only the two lower-right ids reach it.
        if (id == R.id.time_left_up || id == R.id.context_left_up) {
            return 1;
        } else if (id == R.id.time_right_up || id == R.id.context_right_up) {
            return 2;
        } else if (id == R.id.time_left_down || id == R.id.context_left_down) {
            return 3;
        }
        return 4;
    }

    private void creatSelectFragment(int id, String title, List<String> list, int select) {
        StandardTypeSelectFragment fragment = new StandardTypeSelectFragment();
        // id is passed through so typeSelectResult can tell which list answered.
        fragment.initData(id, title, "", list, select, this);
        addFragment(fragment, R.id.fl, StandardTypeSelectFragment.TAG, R.anim.slide_down_in, R.anim.slide_down_out);
    }

    @Override
    public void typeSelectResult(int id, int mode, String name) {
        // mode is the chosen index. osdBean needs no check here, because the lists open only after
        // it is set and it never returns to null.
        if (id == R.id.time_format_cl) {
            osdBean.setoSDType(mode);
        } else if (id == R.id.time_show_format_cl) {
            // The device writes the hour system either as 0/1 or as 24/12; the same form is kept.
            Integer old = osdBean.getoSDHourType();
            // Example: a device that reported 24 and then has 12h chosen receives 12; one that
            // reported 0 receives 1.
            boolean twelve = mode == 1;
            if (old != null && (old == 12 || old == 24)) {
                osdBean.setoSDHourType(twelve ? 12 : 24);
            } else {
                osdBean.setoSDHourType(twelve ? 1 : 0);
            }
        }
        // Written for either list; for any other id the unchanged bean is sent again.
        setOsd();
    }

    @Override
    public void setContext(int type, String context) {
        // Ignored before the first read, and ignored for any other text type.
        if (type == CONTEXT_CHANNEL_NAME && osdBean != null) {
            osdBean.setChanName(context);
            setOsd();
        } else if (type == CONTEXT_TEXT2 && osdBean != null) {
            osdBean.setText2(context);
            setOsd();
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment == null) {
            return false;
        }
        // The choice list slides out as it slid in, and the text editor leaves without animation,
        // just as it was added.
        if (fragment instanceof StandardTypeSelectFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        } else {
            removeNoAnimFragment(fragment);
        }
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Dropped here so later replies no longer reach this fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
