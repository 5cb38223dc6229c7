/*
 * Plays a device's live video while letting the user view and change its mirror/flip mode.
 * setDeviceInfoBean must run before init, which registers on the bus, starts the VideoPlayHelper,
 * begins a two-second loop on handler h that shows video traffic as speed, and requests the
 * current flip. A reply in handleMessage sets model, builds the labels of supported modes and
 * unlocks clicks, or else offers a retry dialog. Tapping the mode opens StandardTypeSelectFragment
 * in R.id.fl, and its typeSelectResult sends the chosen mode. onDestroyView stops the loop,
 * unregisters and releases the player in that order.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DeviceVideoFlipLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.RetrieveDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DeviceVideoFlipViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceVideoFlipFragment extends BaseViewModelFragment<DeviceVideoFlipViewModel, DeviceVideoFlipLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, StandardTypeSelectFragment.SelectResult, RetrieveDlogFragment.RetrieveData {

    public static final String TAG = "DeviceVideoFlipFragment";

    private VideoPlayHelper videoPlayHelper;

    private DeviceInfoBean mDeviceInfoBean;

    private ObservableField<Integer> speed = new ObservableField<>();

    private ObservableField<Integer> model = new ObservableField<>();

    /**
     * These type constants belong to this class; their numbering differs from
     * DeviceSoundConfigFragment's.
     */
    public int type = TYPE_IPC;

    public static final int TYPE_IPC = 0;

    public static final int TYPE_WIFI = 1;

    public static final int TYPE_NVR_WIFI = 2;

    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Labels for the supported modes; null until a load succeeds, and handed to the selector as
     * its choices.
     */
    private ArrayList<String> list;

    @Override
    public int getLayoutId() {
        return R.layout.device_video_flip_layout;
    }

    @Override
    public Class<DeviceVideoFlipViewModel> getModelClass() {
        return DeviceVideoFlipViewModel.class;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);

        setSpeed(0);
        setModel(0);

        initPlay();

        getViewDataBinding().setModel(model);
        getViewDataBinding().setSpeed(speed);
        // Starts the refresh loop; the first tick comes after 2000 ms, and each tick re-posts
        // itself until onDestroyView clears h.
        h.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);

        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);

        // Every type setDeviceInfoBean can assign passes this check, so init always requests the
        // current flip.
        if(type == TYPE_IPC || type == TYPE_NVR_WIFI || type ==  TYPE_WIFI) getFilp();
    }

    /**
     * Needs mDeviceInfoBean already set, because setIotid receives it before startVideo.
     */
    private void initPlay() {
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.startVideo();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed whenever any fragment sits in R.id.fl. Only a
        // StandardTypeSelectFragment is removed, with the slide-down animation.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment)
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        } else return false;
    }

    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus playStatus) {

    }

    @Override
    public void onDestroyView() {
        if (list != null) list.clear();
        // Pending ticks are removed before the player is stopped, because each tick reads
        // videoPlayHelper.
        h.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onSingleClick(View view) {
        // While isClickRepson() is false, every click except back is refused with a toast. This
        // file sets it true only after a load that returns a non-empty supported list.
        if (view.getId() != R.id.back && !isClickRepson()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_open_im:
            case R.id.light_open_tv:
                creatModelFragment(view.getId());
                break;
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
        // As in the sound screen, a non-empty father device id decides the NVR case, here
        // TYPE_NVR_WIFI, before the PK type is checked.
        if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            type = TYPE_NVR_WIFI;
        } else {
            if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                type = TYPE_WIFI;
            } else {
                type = TYPE_IPC;
            }
        }
    }

    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    public void setModel(Integer model) {
        this.model.set(model);
        this.model.notifyChange();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20576:
                // A MinorModeBean with a non-empty supported list counts as success. A bean with a
                // null or empty list changes nothing, while any other obj, including null, opens
                // the retry dialog.
                if (message.obj != null && message.obj instanceof MinorModeBean){
                    MinorModeBean minorModeBean = (MinorModeBean) message.obj;
                    if (minorModeBean.getSupportMinors() != null && minorModeBean.getSupportMinors().size() != 0){
                        setModel(((MinorModeBean) message.obj).getMinorMode());
                        creatSupportList(minorModeBean.getSupportMinors());
                        setClickRepson(true);
                    }
                } else creatRetrieveDataDialogFragment();
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        return false;
    }

    Handler h = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // Speed shows getVideoTraffic only while the status is PREPARE_PLAY; in any other
                // status it shows 0.
                setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                Message message = Message.obtain(null, 3, 0);
                // Re-posting keeps the two-second cycle going; removeCallbacksAndMessages in
                // onDestroyView is the only place that ends it.
                h.sendMessageDelayed(message, 2000);
            }
        }
    };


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

    private void getFilp() {
        baseViewModel.getFilp(mDeviceInfoBean.deviceId, 1);
    }

    private void creatModelFragment(int id) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) return;
        // Passes the clicked view id, which comes back in typeSelectResult, along with the
        // supported labels and the current model as the preselection.
        standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.mirror_mode), mActivity.getResources().getString(R.string.please_select_mirror_mode), list, model.get(), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    @Override
    public void typeSelectResult(int id, int mode, String name) {
        // The chosen mode becomes the model and is sent to the device at once.
        setModel(mode);
        setFilp();
    }

    private void setFilp() {
        // Sends the current model value as the new flip setting.
        baseViewModel.setFilp(mDeviceInfoBean.deviceId, model.get());
    }

    private void creatRetrieveDataDialogFragment() {
        RetrieveDlogFragment retrieveDlogFragment = RetrieveDlogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_video_rollover_information), this);
        retrieveDlogFragment.show(getChildFragmentManager(), "RetrieveDlogFragment");
    }

    /**
     * Maps each supported code to its label in input order and drops codes outside 0 to 5. For
     * example, [0, 1, 3] gives the none, horizontal and 180 labels, and [1, 7] gives only
     * horizontal.
     */
    private void creatSupportList(List<Integer> supportMinors) {
        list = new ArrayList<>();
        if (supportMinors != null) {
            for (int support : supportMinors) {
                String result = null;
                switch (support) {
                    case 1:
                        result = mActivity.getResources().getString(R.string.pic_flip_horizontal);
                        break;
                    case 2:
                        result = mActivity.getResources().getString(R.string.pic_flip_vertical);
                        break;
                    case 3:
                        result = mActivity.getResources().getString(R.string.pic_flip_180);
                        break;
                    case 4:
                        result = mActivity.getResources().getString(R.string.pic_flip_90);
                        break;
                    case 5:
                        result = mActivity.getResources().getString(R.string.pic_flip_270);
                        break;
                    case 0:
                        result = mActivity.getResources().getString(R.string.pic_flip_none);
                        break;
                }

                if (result != null) list.add(result);
            }
        }
    }

    @Override
    public void retrieveData(boolean retry) {
        // A retry fetches the flip again; a dismissal without retry does nothing.
        if (retry && (type == TYPE_IPC || type == TYPE_NVR_WIFI || type ==  TYPE_WIFI)) getFilp();
    }
}
