/*
 * Edits a device's microphone (input) and trumpet (output) volume with two seekbars.
 * setDeviceInfoBean must run before init, because init reads mDeviceInfoBean and type to choose
 * how to load the current values. Direct devices go through the view model by device id; channels
 * under an NVR go through a JSON pass-through command by channel number. A loaded
 * MicrophoneVolumeBean reaches handleMessage, becomes the baseline and moves the bound sliders.
 * Save builds a new bean from the sliders plus the baseline's other fields and sends it by the
 * same two-way split.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DeviceSoundConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DeviceSoundConfigViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceSoundConfigFragment extends BaseViewModelFragment<DeviceSoundConfigViewModel, DeviceSoundConfigLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "DeviceSoundConfigFragment";

    public static final int TYPE_WIFI = 0;

    public static final int TYPE_IPC = 1;

    public static final int TYPE_NVR = 2;

    public static final int TYPE_NVR_WIFI = 3;

    DeviceInfoBean mDeviceInfoBean;

    /**
     * Bound to the layout in init; holds the input volume that is shown and sent on save.
     */
    ObservableField<Integer> mic = new ObservableField<>(0);

    ObservableField<Integer> trumpet = new ObservableField<>(0);

    /**
     * The last settings read from the device; it stays null until a load succeeds, and saving is
     * refused while it is null.
     */
    private MicrophoneVolumeBean mMicrophoneVolumeBean;

    /**
     * Defaults to TYPE_IPC until setDeviceInfoBean picks a type.
     */
    private int type = TYPE_IPC;

    @Override
    public int getLayoutId() {
        return R.layout.device_sound_config_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).title.setInit(mActivity.getResources().getString(R.string.sound_configuration),mActivity.getResources().getString(R.string.light_bord_save),this);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).setMic(mic);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).setTrumpet(trumpet);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).seekbarMic.setOnClickListener(this);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).seekbarTrumpet.setOnClickListener(this);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).seekbarMic.setOnSeekBarChangeListener(this);
        ((DeviceSoundConfigLayoutBinding)getViewDataBinding()).seekbarTrumpet.setOnSeekBarChangeListener(this);
        // TYPE_NVR takes the pass-through request keyed by channel number; Wi-Fi and IPC devices
        // are queried by device id.
        if (type == TYPE_IPC || type == TYPE_WIFI) {

            //获取麦克风音量设置接口
            baseViewModel.getMicrophoneVolume(mDeviceInfoBean.getDeviceId());
        } else {
            //获取NVR声音配置
            getNVRSoundConfig(mDeviceInfoBean.getChannelNo());
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the bus from delivering messages to this fragment after its
        // views are gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // A loaded baseline is required, because audio source, encoding format, enable
                // flag and frame length are copied from it. For example, with sliders at 40 and
                // 70, the new bean carries in 40 and out 70, and the rest is unchanged from the
                // baseline.
                if (mMicrophoneVolumeBean != null){
                    MicrophoneVolumeBean microphoneVolumeBean = new MicrophoneVolumeBean();
                    microphoneVolumeBean.setAudioOutVol(trumpet.get());
                    microphoneVolumeBean.setAudioInVol(mic.get());
                    microphoneVolumeBean.setAudioSource(mMicrophoneVolumeBean.getAudioSource());
                    microphoneVolumeBean.setAudioEncFormat(mMicrophoneVolumeBean.getAudioEncFormat());
                    microphoneVolumeBean.setAudioEnable(mMicrophoneVolumeBean.getAudioEnable());
                    microphoneVolumeBean.setFrameLen(mMicrophoneVolumeBean.getFrameLen());
                    if (type == TYPE_IPC || type == TYPE_WIFI) {
                        baseViewModel.setMicrophoneVolume(mDeviceInfoBean.getDeviceId(),microphoneVolumeBean);
                    } else {
                        setNVRSoundConfig(microphoneVolumeBean,mDeviceInfoBean.getChannelNo());
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
        }


    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        // Any non-empty father device id marks an NVR channel, whatever the PK type. Otherwise the
        // Wi-Fi and Wi-Fi 4G PK types map to TYPE_WIFI and everything else maps to TYPE_IPC.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            type = TYPE_NVR;
        }else {
            if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G){
                type = TYPE_WIFI;
            }else {
                type = TYPE_IPC;
            }
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<DeviceSoundConfigViewModel> getModelClass() {
        return DeviceSoundConfigViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            // The loading dialog is shown and cancelled through MainAcitivty with arg1 passed
            // through, so this cast assumes the host activity is a MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            // 65709 is the code getNVRSoundConfig passes with its request.
            case 65709:

                // Only arg1 == 0 is taken as success; on any other value the baseline stays as it
                // was, and if nothing has loaded yet, save shows the cannot-set toast.
                if (message.arg1 == 0) {
                    MicrophoneVolumeBean microphoneVolumeBean = (MicrophoneVolumeBean) message.obj;
                    mMicrophoneVolumeBean = microphoneVolumeBean;
                    setMic(microphoneVolumeBean.getAudioInVol());
                    setTrumpet(microphoneVolumeBean.getAudioOutVol());
                }
                break;
            // 65710 is the code setNVRSoundConfig passes; no action is taken for it here.
            case 65710:

                break;

        }
        return false;
    }

    public void setMic(Integer mic) {
        this.mic.set(mic);
        // ObservableField.set does not notify when the value is equal, so notifyChange forces the
        // binding to refresh anyway.
        this.mic.notifyChange();
    }

    public void setTrumpet(Integer trumpet) {
        this.trumpet.set(trumpet);
        this.trumpet.notifyChange();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any seekbar other than the mic one is treated as the trumpet. The callback runs for user
        // and programmatic changes alike, so the fields always mirror the slider positions.
        if(seekBar.getId() == R.id.seekbar_mic){
            setMic(progress);
        }else {
            setTrumpet(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Wraps the bean in a map with Type 1, Dev 1, the channel and the frmAudioPara command,
     * serializes it with Gson, and sends it as frmTranIPCCmd together with the JSON string's
     * length. It differs from the read request only in Type and in carrying the bean as Data.
     */
    public void setNVRSoundConfig (MicrophoneVolumeBean nvrSoundConfigBean,int channel) {

        // Skipped without notice if the view model has not been created.
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<>();
            param.put("Type", 1);
            param.put("Dev", 1);
            param.put("Ch", channel);
            param.put("Command", "frmAudioPara");
            param.put("Data", nvrSoundConfigBean);

            String params = gson.toJson(param);
            baseViewModel.setOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd",params, params.length(),65710);
        }
    }

    public void getNVRSoundConfig (int channel) {

        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> param = new HashMap<>();
            param.put("Type", 0);
            param.put("Dev", 1);
            param.put("Ch", channel);
            param.put("Command", "frmAudioPara");
            // The read request carries an empty object as Data, because the values are what the
            // reply returns.
            param.put("Data", new JSONObject());

            String params = gson.toJson(param);

            baseViewModel.getOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", params, params.length(),65709);
        }
    }

}
