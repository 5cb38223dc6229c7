/*
 * Shows a live video preview of one camera and lets the user read and change its light settings:
 * light mode, switch mode, brightness, day/night switching and on/off times. setDeviceInfoBean
 * must run before init, because it picks one of three request paths from the device kind: a Wi-Fi
 * light protocol, the same protocol tunnelled through a parent NVR channel, or the view model's
 * lightConfig call. init fetches the current config and handleMessage stores the returned bean and
 * copies its values into ObservableFields bound to the layout. Pickers write the user's choices
 * back into those fields, and the confirm button sends them through setLightInfo.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.bean.TransControlV2DataBean;
import com.prirorio.smartcam.bean.WifiLightConfigResultBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DeviceLightBoardConfigLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.RetrieveDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DeviceLightBoardConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Besides being a view-model fragment, it receives LiveDataBus messages, title clicks, picker
 * results from StandardTypeSelectFragment and the retry-or-leave answer from RetrieveDlogFragment.
 */
public class DeviceLightBoardConfigFragment extends BaseViewModelFragment<DeviceLightBoardConfigViewModel, DeviceLightBoardConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult, RetrieveDlogFragment.RetrieveData {


    /**
     * Used as the registration key with LiveDataBusController, so init and onDestroyView must pass
     * the same value.
     */
    public static final String TAG = "LightingConfigFragment";
    /**
     * The TYPE_* values are written to type by setDeviceInfoBean and published to the layout
     * through mType; TYPE_NVR_WIFI_NEW_AGREEMENT is 3, so the numbers are not in declaration
     * order.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR_WIFI_NEW_AGREEMENT = 3;
    public static final int TYPE_NVR = 2;//nvr

    /**
     * Stays TYPE_IPC unless setDeviceInfoBean assigns another value.
     */
    private int type = TYPE_IPC;
    private DeviceInfoBean mDeviceInfoBean;
    //video
    private VideoPlayHelper videoPlayHelper;
    /**
     * The ObservableFields are bound to the layout in init, so every change made through the
     * setters below shows on screen.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    private ObservableField<Integer> mType = new ObservableField<>(0);
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    private ObservableField<String> modle = new ObservableField<>("");
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    /**
     * The four time fields hold seconds since midnight, as produced by setChioseTime.
     */
    private ObservableField<Integer> startTime = new ObservableField<Integer>(0);
    private ObservableField<Integer> endTime = new ObservableField<Integer>(0);
    private ObservableField<Integer> startDayTime = new ObservableField<Integer>(0);
    private ObservableField<Integer> endDayTime = new ObservableField<Integer>(0);

    /**
     * Only one of the two result beans is filled, depending on the request path; setLightInfo
     * refuses to send when the bean for the current path is still null.
     */
    private LightConfigResultBean lightConfigResultBean;
    private WifiLightConfigResultBean wifiLightConfigResultBean;
    /**
     * Raw mode codes reported by the device, such as "Ir" or "Ir_White".
     */
    private List<String> SupportLightsList = new ArrayList<>();
    /**
     * Localised labels built from SupportLightsList in the same order, one label per recognised
     * code; this is the list the mode picker shows.
     */
    private List<String> SupportLightsListShow = new ArrayList<>();
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * The TYPE_FROM_* values tag each picker so typeSelectResult knows which field the chosen
     * value belongs to.
     */
    public static final int TYPE_FROM_DAY_LIGHT = 0;
    public static final int TYPE_FROM_MODEL = 1;
    public static final int TYPE_FROM_SWITCH = 2;

    // Refreshes the displayed video traffic every 2 seconds
    Handler h = new Handler(Looper.getMainLooper()) {
        // The only message handled is what == 3, which init posts first and each run posts again,
        // giving a polling loop that onDestroyView ends by removing all what == 3 messages.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Traffic is shown only while the player reports PREPARE_PLAY; in any other
                    // state the display is reset to 0.
                    setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                    h.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
                    break;
            }
        }
    };

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration), this);
        initPlay();
        setStartTime(0);
        setStartDayTime(0);
        setEndTime(0);
        setEndDayTime(0);
        getViewDataBinding().setBean(mDeviceInfoBean);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setDaylight(daylight);
        getViewDataBinding().setModle(modle);
        getViewDataBinding().setLightswitch(mSwitch);
        getViewDataBinding().setEndTime(endTime);
        getViewDataBinding().setStarttime(startTime);
        getViewDataBinding().setEnddayTime(endDayTime);
        getViewDataBinding().setStartdaytime(startDayTime);
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().lightModelTv.setOnClickListener(this);
        getViewDataBinding().lightModelIm.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().seekbarLightLuminance.setOnClickListener(this);
        getViewDataBinding().lightLuminance.setOnClickListener(this);

        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether the user or code moved the bar, so
                // luminance always follows the bar.
                setLuminance(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A Wi-Fi device uses the Wi-Fi light protocol only when its property bean reports
        // lightType 1; other Wi-Fi devices fall through to getLightConfig like IPC and plain NVR
        // channels.
        if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
            getWifiLightConfig();
        } else if (type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
            getNvrWifiLightConfig();
        } else {
            getLightConfig();
        }
        // Starts the traffic loop handled by h.
        h.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 and 65593 show and close the host's loading dialog, using arg1 for both; the
            // cast means the host activity must be MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // arg1 == 0 marks success; any other value opens the retry dialog, whose answer comes
            // back through retrieveData.
            case 65641:
                if (msg.arg1 == 0) {
                    lightConfigResultBean = (LightConfigResultBean) msg.obj;
                    setClickRepson(true);
                    initLightConfig(lightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            // 20568 and 20632 are the request codes passed by getWifiLightConfig and
            // getNvrWifiLightConfig, so both paths feed the same WifiLightConfigResultBean
            // handling.
            case 20568:
            case 20632:
                if (msg.arg1 == 0) {
                    wifiLightConfigResultBean = (WifiLightConfigResultBean) msg.obj;
                    setClickRepson(true);
                    initLightConfig(wifiLightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
        }
        return false;
    }

    /**
     * The helper is built on the application context, attached to the layout's TextureView and
     * started for this device; onDestroyView stops and releases it.
     */
    private void initPlay() {
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.startVideo();
    }

    private void getLightConfig() {
        // Without a view model nothing is requested, so no result arrives and the screen stays
        // unclickable.
        if (baseViewModel != null) {
            baseViewModel.lightConfig(mDeviceInfoBean.deviceId, 1);
        }
    }


    /**
     * Wraps the frmIotLightCfg read command in a frmTranIPCCmd request addressed to this device's
     * channel number, so the parent device can pass it on. Type 0 is used here, while the matching
     * write in setLightInfo uses Type 1.
     */
    private void getNvrWifiLightConfig() {
        Gson gson = new Gson();
        Map<String, Object> hashMapData;
        String data;
        hashMapData = new HashMap<>();
        JSONObject data20 = new JSONObject();
        hashMapData.put("Type", 0);
        hashMapData.put("Dev", 1);
        hashMapData.put("Ch", mDeviceInfoBean.getChannelNo());
        hashMapData.put("Command", "frmIotLightCfg");
        hashMapData.put("Data", data20);
        // The length passed along is String.length(), a count of UTF-16 chars and not of encoded
        // bytes.
        data = gson.toJson(hashMapData);
        baseViewModel.getNvrWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 20632);
    }

    /**
     * Same request body as the NVR path but sent directly as frmIotLightCfg, with channel fixed at
     * 1 and no Command key.
     */
    private void getWifiLightConfig() {
        Gson gson = new Gson();
        Map<String, Object> hashMapData;
        String data;
        hashMapData = new HashMap<>();

        JSONObject data20 = new JSONObject();
        hashMapData.put("Type", 0);
        hashMapData.put("Dev", 1);
        hashMapData.put("Ch", 1);
        hashMapData.put("Data", data20);
        data = gson.toJson(hashMapData);
        baseViewModel.getWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", data, data.length(), 20568);
    }

    /**
     * A null support list is replaced with an empty one so the later size checks cannot fail.
     * Values are copied only when the reported mode is non-empty; otherwise the fields keep their
     * previous values.
     */
    private void initLightConfig(WifiLightConfigResultBean WifiLightConfigResultBean) {
        if (WifiLightConfigResultBean.getModeSupportList() == null) {
            SupportLightsList = new ArrayList<>();
        } else {
            SupportLightsList = WifiLightConfigResultBean.getModeSupportList();
        }
        if (!TextUtils.isEmpty(WifiLightConfigResultBean.getMode())) {
            // Control, Brightness, LightOnTime and LightOffTime map to the switch, luminance and
            // start/end time fields that setLightInfo reads back for the Wi-Fi paths.
            setSwitch(WifiLightConfigResultBean.getControl());
            setLuminance(WifiLightConfigResultBean.getBrightness());
            setModle(WifiLightConfigResultBean.getMode());
            setStartTime(WifiLightConfigResultBean.getLightOnTime());
            setEndTime(WifiLightConfigResultBean.getLightOffTime());
            // Cleared first so that a retry or reload does not append duplicate labels.
            SupportLightsListShow.clear();
            if (SupportLightsList.size() > 0) {
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    // Unknown codes get no label, which leaves the label list shorter than the
                    // code list.
                    if (SupportLightsList.get(i).equals("Ir")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                    } else if (SupportLightsList.get(i).equals("Warm")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                    } else if (SupportLightsList.get(i).equals("White")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                    } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                        // Both dual-light codes share one label, so flag records which one was
                        // listed, and typeSelectResult uses it to turn the label back into a code.
                        // When both codes appear, the later one wins.
                        flag = 0;
                    } else if (SupportLightsList.get(i).equals("Ir_White")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                        flag = 1;
                    }
                }
            }
        }

    }

    /**
     * The wired path also fills the day/night mode fields. An empty light type disables further
     * clicks instead of leaving the old values in place.
     */
    private void initLightConfig(LightConfigResultBean lightConfigResponse) {
        if (lightConfigResponse.getSupportLights() == null) {
            SupportLightsList = new ArrayList<>();
        } else {
            SupportLightsList = lightConfigResponse.getSupportLights();
        }
        if (!TextUtils.isEmpty(lightConfigResponse.getLightType())) {
            // getDayNightMode() is used without a null check, so a response with a light type must
            // also carry a day/night block.
            setDaylight(lightConfigResponse.getDayNightMode().getDayNightMode());
            setSwitch(lightConfigResponse.getIcrLightMode());
            setLuminance(lightConfigResponse.getIcrLightAue());
            setModle(lightConfigResponse.getLightType());
            setStartDayTime(lightConfigResponse.getDayNightMode().getDayStart());
            setEndDayTime(lightConfigResponse.getDayNightMode().getDayEnd());
            SupportLightsListShow.clear();
            for (int i = 0; i < SupportLightsList.size(); i++) {
                if (SupportLightsList.get(i).equals("Ir")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                } else if (SupportLightsList.get(i).equals("Warm")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                } else if (SupportLightsList.get(i).equals("White")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                    flag = 0;
                } else if (SupportLightsList.get(i).equals("Ir_White")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                    flag = 1;
                }
            }
        } else {
            setClickRepson(false);
        }
    }

    /**
     * Sends the edited fields using the same three-way split as init. Both Wi-Fi variants also
     * need wifiLightConfigResultBean to be loaded, and the wired path needs lightConfigResultBean;
     * otherwise a data-error toast is shown.
     */
    private void setLightInfo() {

        if (this.type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
            if (wifiLightConfigResultBean != null) {
                try {
                    // Builds two layers: the inner bean (Type 1, Dev 1, Ch 1, Data) becomes a JSON
                    // string that is carried as the payload of the outer TransControlV2Bean. The
                    // payload length is the length of that inner string.
                    TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
                    transControlV2DataBean.setCh(1);
                    transControlV2DataBean.setDev(1);
                    transControlV2DataBean.setType(1);
                    JsonObject data20 = new JsonObject();
                    data20.addProperty("Mode", modle.get());
                    data20.addProperty("Control", mSwitch.get());
                    data20.addProperty("Brightness", luminance.get());
                    data20.addProperty("LightOnTime", startTime.get());
                    data20.addProperty("LightOffTime", endTime.get());
                    transControlV2DataBean.setData(data20);
                    TransControlV2Bean TransControlV2Bean = new TransControlV2Bean();
                    TransControlV2Bean.setTransType(1);
                    TransControlV2Bean.setOpt(0);
                    TransControlV2Bean.setPayloadType(0);
                    String data1 = new Gson().toJson(transControlV2DataBean);
                    TransControlV2Bean.setPayloadLen(data1.length());
                    TransControlV2Bean.setPayload(data1);
                    TransControlV2Bean.setTransUrl("frmIotLightCfg");
                    String data2 = new Gson().toJson(TransControlV2Bean);
                    baseViewModel.setWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", data2, data2.length(), 20569);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        } else if (this.type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
            if (wifiLightConfigResultBean != null) {
                try {
                    Gson gson1 = new Gson();
                    Map<String, Object> hashMapData = new HashMap<>();
                    JsonObject data20 = new JsonObject();
                    data20.addProperty("Mode", modle.get());
                    data20.addProperty("Control", mSwitch.get());
                    data20.addProperty("Brightness", luminance.get());
                    data20.addProperty("LightOnTime", startTime.get());
                    data20.addProperty("LightOffTime", endTime.get());
                    // Same envelope as getNvrWifiLightConfig, but with Type 1 and the edited
                    // values in Data.
                    hashMapData.put("Type", 1);
                    hashMapData.put("Dev", 1);
                    hashMapData.put("Ch", mDeviceInfoBean.getChannelNo());
                    hashMapData.put("Command", "frmIotLightCfg");
                    hashMapData.put("Data", data20);
                    String data = gson1.toJson(hashMapData);
                    baseViewModel.setNvrWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 20633);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        } else {
            if (lightConfigResultBean != null) {
                // Day/night mode and its day start and end come from the edited fields, while
                // thresholds and delay come from the loaded config.
                LightConfigResultBean.DayNightMode dayNightMode1 = new LightConfigResultBean.DayNightMode();
                dayNightMode1.setDayNightMode(daylight.get());
                dayNightMode1.setDayStart(startDayTime.get());
                dayNightMode1.setDayEnd(endDayTime.get());
                // The loaded thresholds are kept only when both lie in 0..255 and day-to-night is
                // not above night-to-day; otherwise the defaults 20, 21 and delay 2 are sent. For
                // example, loaded values 30 and 25 fail the order check, so 20 and 21 are sent.
                if (lightConfigResultBean != null && lightConfigResultBean.getDayNightMode() != null &&
                        lightConfigResultBean.getDayNightMode().getDayToNightThreshold() <= lightConfigResultBean.getDayNightMode().getNightToDayThreshold() &&
                        lightConfigResultBean.getDayNightMode().getDayToNightThreshold() >= 0 &&
                        lightConfigResultBean.getDayNightMode().getDayToNightThreshold() <= 255 &&
                        lightConfigResultBean.getDayNightMode().getNightToDayThreshold() >= 0 &&
                        lightConfigResultBean.getDayNightMode().getNightToDayThreshold() <= 255) {
                    dayNightMode1.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());
                    dayNightMode1.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());
                    dayNightMode1.setDelay(lightConfigResultBean.getDayNightMode().getDelay());
                } else {
                    dayNightMode1.setDayToNightThreshold(20);
                    dayNightMode1.setNightToDayThreshold(21);
                    dayNightMode1.setDelay(2);
                }
                // Brightness outside 0..100 blocks the whole send and shows an out-of-range toast.
                int lightness = luminance.get();
                if (lightness >= 0 && lightness <= 100) {
                    baseViewModel.LightConfigSet(mDeviceInfoBean.deviceId, 2, modle.get(), mSwitch.get(), lightness, dayNightMode1);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }
    }

    /**
     * The selected switch value is used as an index into this option list, so the stored switch
     * numbers match positions: on the Wi-Fi protocols 0..4 run from normally closed to external
     * trigger, and otherwise 0..2 run close, manual, automatic.
     */
    private void creatLightSwitchFragment() {
        ArrayList<String> strings = new ArrayList<>();
        // && binds tighter than ||, so this reads as (Wi-Fi device with light type 1) or
        // TYPE_NVR_WIFI_NEW_AGREEMENT, the same split used in init.
        if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null
                && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1 ||
                type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        } else {
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual));
            strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
        }
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
            standardTypeSelectFragment.initData(TYPE_FROM_SWITCH, mActivity.getResources().getString(R.string.light_switch),
                    mActivity.getResources().getString(R.string.please_select_light_switch), strings
                    , mSwitch.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, StandardTypeSelectFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * With no recognised modes the picker does not open and a cannot-set toast is shown.
     */
    private void creatLightModelFragment() {
        if (SupportLightsListShow != null && SupportLightsListShow.size() > 0) {
            ArrayList<String> typeData = new ArrayList<>();
            typeData.addAll(SupportLightsListShow);
            if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
                // select ends as the last index in SupportLightsList whose code equals the current
                // mode, or -1 when none does. It is used as an index into the label list, which
                // lines up with the code list only when every code was recognised.
                int select = -1;
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (modle.get().equals(SupportLightsList.get(i))) {
                        select = i;
                    }
                }
                standardTypeSelectFragment.initData(TYPE_FROM_MODEL, mActivity.getResources().getString(R.string.light_bord_type),
                        mActivity.getResources().getString(R.string.please_select_light_mode), typeData
                        , select, this);
                addFragment(standardTypeSelectFragment, R.id.fl, StandardTypeSelectFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    /**
     * The current daylight value is the preselected index, so the day/night numbers 0..4 map to
     * external trigger, automatic, colour, black-and-white and timing in this order.
     */
    private void creatDayLightFragment() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic));
        strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours));
        strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white));
        strings.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
            standardTypeSelectFragment.initData(TYPE_FROM_DAY_LIGHT, mActivity.getResources().getString(R.string.light_day_night_type),
                    mActivity.getResources().getString(R.string.please_select_day_night_switching_mode), strings
                    , daylight.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, StandardTypeSelectFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Set during initLightConfig: 0 when Ir_Warm was listed, 1 when Ir_White was listed; it keeps
     * its default 0 when neither was.
     */
    private int flag;

    /**
     * currentString must contain ':' with integer hour and minute before and after it, or split
     * and parseInt throw. The view id travels with the picker as its from-type so the result can
     * be routed to the matching field.
     */
    private void showTimeChoiceFragment(int viewId, String currentString) {
        TimeSelectDlogFragment timeSelectDlogFragment = new TimeSelectDlogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(timeSelectDlogFragment)) {
            String[] hourMinute = currentString.split(":");
            timeSelectDlogFragment.setHourMinute(Integer.parseInt(hourMinute[0]), Integer.parseInt(hourMinute[1]));
            timeSelectDlogFragment.setFromType(viewId);
            addNoAnimFragment(timeSelectDlogFragment, R.id.fl, TimeSelectDlogFragment.class.getSimpleName());
        }
    }

    /**
     * The dialog calls retrieveData on this fragment with the user's choice.
     */
    private void creatRetrieveDataDialogFragment() {
        RetrieveDlogFragment retrieveDlogFragment = RetrieveDlogFragment
                .getInstence(mActivity.getResources().getString(R.string.failed_obtain_module_information), this);
        retrieveDlogFragment.show(getChildFragmentManager(), RetrieveDlogFragment.class.getSimpleName());
    }


    /**
     * Converts a picked hour and minute to seconds since midnight and stores it in the field tied
     * to the button that opened the picker; for example 7:30 gives 7*3600 + 30*60 = 27000. Ids not
     * listed are ignored.
     */
    public void setChioseTime(int viewId, int h, int m) {
        if (viewId == R.id.start1) {
            setStartTime(h * 60 * 60 + m * 60);
        } else if (viewId == R.id.stop1) {
            setEndTime(h * 60 * 60 + m * 60);
        } else if (viewId == R.id.start2) {
            setStartDayTime(h * 60 * 60 + m * 60);
        } else if (viewId == R.id.stop2) {
            setEndDayTime(h * 60 * 60 + m * 60);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Until a config has loaded successfully, every click except back only shows a cannot-set
        // toast.
        if (v.getId() != R.id.back && !isClickRepson()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_open_tv:
            case R.id.light_open_im:
                creatLightSwitchFragment();
                break;
            case R.id.light_model_tv:
            case R.id.light_model_im:
                creatLightModelFragment();
                break;
            case R.id.tv:
            case R.id.im:
                creatDayLightFragment();
                break;
            case R.id.start2:
            case R.id.stop2:
            case R.id.stop1:
            case R.id.start1:
                // Chooses the stored seconds for the tapped button and formats them as the
                // picker's starting time.
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(v.getId() == R.id.start1 ? startTime.get() :
                        v.getId() == R.id.start2 ? startDayTime.get() :
                                v.getId() == R.id.stop1 ? endTime.get() : endDayTime.get()));
                break;
            case R.id.sure:
                setLightInfo();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        Fragment f;
        if ((f = getFragment(R.id.fl)) != null) {
            if (f instanceof StandardTypeSelectFragment)
                removeFragment(f, R.anim.slide_down_in, R.anim.slide_down_out);
            else removeFragment(f);
            return true;
        }
        return false;
    }

    @Override
    public Class<DeviceLightBoardConfigViewModel> getModelClass() {
        return DeviceLightBoardConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_light_board_config_layout;
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment, so it lives only as long as this screen.
        return this;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        h.removeMessages(3);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void typeSelectResult(int from, int selectValue, String selectString) {

        switch (from) {
            case TYPE_FROM_DAY_LIGHT:
                setDaylight(selectValue);
                break;
            case TYPE_FROM_MODEL:
                String chioseModel = "";
                if (selectString.equals(mActivity.getResources().getString(R.string.light_cofig_InfraredMode))) {
                    chioseModel = "Ir";
                } else if (selectString.equals(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode))) {
                    chioseModel = "Warm";
                } else if (selectString.equals(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode))) {
                    chioseModel = "White";
                } else if (selectString.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode)) && flag == 0) {
                    chioseModel = "Ir_Warm";
                } else if (selectString.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode)) && flag == 1) {
                    chioseModel = "Ir_White";
                } else return;
                setModle(chioseModel);
                break;
            case TYPE_FROM_SWITCH:
                setSwitch(selectValue);
                break;
        }
    }

    @Override
    public void retrieveData(boolean action) {
        if (action) {
            if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null
                    && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
                getWifiLightConfig();
            } else if (type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
                getNvrWifiLightConfig();
            } else {
                getLightConfig();
            }
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * Must run before init, which reads mDeviceInfoBean and type. A device with a parent id is
     * treated as an NVR channel: the parent's channel list is searched by device name, and
     * lightType 1 there selects TYPE_NVR_WIFI_NEW_AGREEMENT. A missing parent or channel list
     * gives TYPE_NVR, while no matching name leaves type as it was. Devices without a parent are
     * TYPE_WIFI for the Wi-Fi and Wi-Fi 4G kinds and TYPE_IPC otherwise.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (device != null && device.getmDevicePropertyBean()!=null&& device.getmDevicePropertyBean().getChannelStatusBeanList()!=null) {
                List<AliyunDevicePropertyBean.ChannelStatusBean> list = device.getmDevicePropertyBean().getChannelStatusBeanList();
                for (AliyunDevicePropertyBean.ChannelStatusBean b : list) {
                    if (b.getDeviceName().equals(mDeviceInfoBean.getDeviceName())) {
                        if (b.getLightType() == 1) {
                            type = TYPE_NVR_WIFI_NEW_AGREEMENT;
                        } else {
                            type = TYPE_NVR;
                        }
                        break;
                    }
                }
            } else {
                type = TYPE_NVR;
            }
        } else if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI ||
                mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
            type = TYPE_WIFI;
        } else {
            type = TYPE_IPC;
        }
        setmType(type);
    }

    public void setmType(Integer mType) {
        // Each setter calls notifyChange after set, so bound views refresh even when the new value
        // equals the old one, since ObservableField.set notifies only on change.
        this.mType.set(mType);
        this.mType.notifyChange();
    }

    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    public void setLuminance(Integer luminance) {
        this.luminance.set(luminance);
        this.luminance.notifyChange();
    }

    public void setDaylight(Integer daylight) {
        this.daylight.set(daylight);
        this.daylight.notifyChange();
    }

    public void setModle(String modle) {
        this.modle.set(modle);
        this.modle.notifyChange();
    }

    public void setSwitch(Integer mSwitch) {
        this.mSwitch.set(mSwitch);
        this.mSwitch.notifyChange();
    }

    public void setStartTime(Integer startTime) {
        this.startTime.set(startTime);
        this.startTime.notifyChange();
    }

    public void setEndTime(Integer endTime) {
        this.endTime.set(endTime);
        this.endTime.notifyChange();
    }

    public void setStartDayTime(Integer startTime) {
        this.startDayTime.set(startTime);
        this.startDayTime.notifyChange();
    }

    public void setEndDayTime(Integer endTime) {
        this.endDayTime.set(endTime);
        this.endDayTime.notifyChange();
    }
}
