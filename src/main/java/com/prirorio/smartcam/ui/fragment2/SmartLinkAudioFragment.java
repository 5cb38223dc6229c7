/*
 * Edits the name of a linkage prompt voice and uploads it to the device. init fills the name field
 * from the Audio given to setData. save builds a new Audio with that Audio's id, or
 * CUSTOM_VOICE_ID when none was given, and passes its JSON to setAudio. When a 20747 with arg1 0
 * arrives, it is forwarded to SmartLinkConfigFragment's tag, the keyboard is hidden and the page
 * closes. The bus registration lasts from init to onDestroyView.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartLinkAudioLayoutBinding;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.SmartLinkAudioViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom prompt voice of an alarm linkage: the voice (id and name, id 8 being the custom one) is
 * sent as SetCustomAudio; on success (20747) the linkage page is told and this page closes.
 */
public class SmartLinkAudioFragment extends BaseViewModelFragment<SmartLinkAudioViewModel, SmartLinkAudioLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "SmartLinkAudioFragment";
    // Voice id SmartConfigDetailedHelp labels as the custom voice.
    private static final int CUSTOM_VOICE_ID = 8;

    private DeviceInfoBean infoBean;
    private DevcieBaseInfoFragmentHelp.BaesType baesType;
    /**
     * The voice being edited, possibly null. In that case the name field starts as the layout sets
     * it and the save uses CUSTOM_VOICE_ID.
     */
    private AudioCfgLinkConfigPersonBean.Audio audio;

    public void setData(DeviceInfoBean deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType baesType, AudioCfgLinkConfigPersonBean.Audio audio) {
        this.infoBean = deviceInfoBean;
        this.baesType = baesType;
        this.audio = audio;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_audio_layout;
    }

    @Override
    public Class<SmartLinkAudioViewModel> getModelClass() {
        return SmartLinkAudioViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to this page alone.
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        SmartLinkAudioLayoutBinding binding = getViewDataBinding();
        binding.back.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        // A null Audio or an empty name leaves the field as the layout sets it.
        if (audio != null && !TextUtils.isEmpty(audio.getName())) {
            binding.name.setText(audio.getName());
        }
    }

    private void save() {
        // Without a device nothing is sent and no message is shown.
        if (infoBean == null) {
            return;
        }
        // A new object is built rather than editing audio, so the Audio passed to setData is not
        // changed by saving.
        AudioCfgLinkConfigPersonBean.Audio custom = new AudioCfgLinkConfigPersonBean.Audio();
        custom.setId(audio == null ? CUSTOM_VOICE_ID : audio.getId());
        // The trimmed name is sent even when empty; nothing here checks it.
        custom.setName(getViewDataBinding().name.getText().toString().trim());
        try {
            // The bean goes through Gson to JSON text and then into a JSONObject, the form
            // setAudio takes. If parsing throws, only the stack trace is printed and setAudio is
            // not called.
            baseViewModel.setAudio(infoBean.getDeviceId(), new JSONObject(new Gson().toJson(custom)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other messages and failed replies are ignored and the page stays open.
        if (msg.what == 20747 && msg.arg1 == 0) {
            // Forwarded with arg1 0 and no obj, so the receiver learns only that an upload
            // succeeded, not the name.
            LiveDataBusController.getInstance().sendBusMessage(SmartLinkConfigFragment.TAG, Message.obtain(null, 20747, 0, 0));
            // The keyboard is hidden before leaving, as the back button also does.
            hideSoftInput();
            mActivity.onBackPressed();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            hideSoftInput();
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.save) {
            save();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Removed before the base teardown so no bus message reaches the page after its view is
        // gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
