/*
 * Plays the device's live video while four sliders edit brightness, contrast, saturation and hue.
 * init starts playback, a two-second traffic poll and a read of the colour values. Message 35 sets
 * the sliders from its reply, or back to the last confirmed values. Moving a slider only updates
 * its label field; releasing any slider sends all four current values. setDeviceInfoBean must be
 * called before the view is built, because init uses the bean without a null check.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.VideoeffectBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PreviewImageConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DeviceImageConfigViewModel;

/**
 * Image settings (brightness, contrast, saturation, hue) over live video. The values are read from
 * the device at start and written whenever a slider is released or the default is restored.
 */
public class DeviceImageConfigFragment extends BaseViewModelFragment<DeviceImageConfigViewModel, PreviewImageConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener {
    // The view model reports under this name.
    public static final String TAG = "PreviewImageConfigFragment";
    // Value of every slider after "default": the middle of the 0-100 range.
    private static final int DEFAULT_VALUE = 50;

    private DeviceInfoBean mDeviceInfoBean;
    private VideoPlayHelper videoPlayHelper;
    /**
     * Video traffic shown on the page. The poll refreshes it every two seconds, and it reads 0
     * while the video is not in the PREPARE_PLAY status.
     */
    private final ObservableField<Integer> speed = new ObservableField<>(0);
    private final ObservableField<Integer> luminance = new ObservableField<>(0);
    private final ObservableField<Integer> contrast = new ObservableField<>(0);
    private final ObservableField<Integer> saturability = new ObservableField<>(0);
    private final ObservableField<Integer> chroma = new ObservableField<>(0);
    // Last values the device confirmed; the sliders return to them when a write fails.
    private VideoeffectBean deviceValue;

    /**
     * Message 3 is the traffic poll. Each run schedules the next, so only
     * removeCallbacksAndMessages stops it.
     */
    private final Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 3) {
                speed.set(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                h.sendEmptyMessageDelayed(3, 2000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.preview_image_config_layout;
    }

    @Override
    public Class<DeviceImageConfigViewModel> getModelClass() {
        return DeviceImageConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        PreviewImageConfigLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        binding.setSpeed(speed);
        binding.setLuminance(luminance);
        binding.setContrast(contrast);
        binding.setSaturability(saturability);
        binding.setChroma(chroma);
        binding.seekbarLuminance.setOnSeekBarChangeListener(this);
        binding.seekbarContrast.setOnSeekBarChangeListener(this);
        binding.seekbarSaturability.setOnSeekBarChangeListener(this);
        binding.seekbarChroma.setOnSeekBarChangeListener(this);
        binding.restoreDefault.setOnClickListener(this);

        // The helper is built on the application context and given the texture view before it
        // prepares, receives the device and starts.
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(binding.video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.startVideo();
        // The first poll runs two seconds after playback starts.
        h.sendEmptyMessageDelayed(3, 2000);

        // The values arrive later as message 35.
        baseViewModel.getColorInfo(mDeviceInfoBean.getDeviceId());
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Sets the label fields and the slider positions together. setProgress can fire
     * onProgressChanged, which sets the same fields again. No write to the device follows, because
     * only onStopTrackingTouch and the default button send one.
     */
    private void showValue(VideoeffectBean bean) {
        PreviewImageConfigLayoutBinding binding = getViewDataBinding();
        luminance.set(bean.getBrigthness());
        contrast.set(bean.getContrast());
        saturability.set(bean.getSaturation());
        chroma.set(bean.getHue());
        binding.seekbarLuminance.setProgress(bean.getBrigthness());
        binding.seekbarContrast.setProgress(bean.getContrast());
        binding.seekbarSaturability.setProgress(bean.getSaturation());
        binding.seekbarChroma.setProgress(bean.getHue());
    }

    private void changeColour(int brigthness, int hue, int contrast, int saturation) {
        // The view model takes brightness, hue, contrast and saturation in that order.
        baseViewModel.changeColour(mDeviceInfoBean.getDeviceId(), brigthness, hue, contrast, saturation);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 35:
                // A reply without a bean resets the sliders to the last confirmed values. Before
                // any successful read there is nothing to reset to, and the page stays as it is.
                if (msg.obj instanceof VideoeffectBean) {
                    deviceValue = (VideoeffectBean) msg.obj;
                    showValue(deviceValue);
                } else if (deviceValue != null) {
                    showValue(deviceValue);
                }
                break;
            // The loading dialog is keyed by arg1 so that message 65593 closes the matching one.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.seekbar_luminance) {
            luminance.set(progress);
        } else if (id == R.id.seekbar_contrast) {
            contrast.set(progress);
        } else if (id == R.id.seekbar_saturability) {
            saturability.set(progress);
        } else if (id == R.id.seekbar_chroma) {
            chroma.set(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One write carries all four values, whichever slider moved. Example: with hue dragged to
        // 70 and the others at 50, the device receives 50, 70, 50, 50 in brightness, hue,
        // contrast, saturation order.
        changeColour(luminance.get(), chroma.get(), contrast.get(), saturability.get());
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.restore_default) {
            // The sliders are not moved here; only showValue moves them, when message 35 arrives.
            changeColour(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Status changes are ignored; the traffic poll reads the play status itself.
     */
    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus playStatus) {

    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public void moveVideo(boolean isScreen) {

    }

    @Override
    public void onDestroyView() {
        // The poll stops before playback is stopped and released, because the handler reads
        // videoPlayHelper.
        h.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }
}
