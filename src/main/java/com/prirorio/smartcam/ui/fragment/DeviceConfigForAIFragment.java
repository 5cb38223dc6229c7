package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.VideoPersonBean;
import com.prirorio.smartcam.presenter.DeviceConfigForAIPersenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BasePresenterFragment;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * Host of the AI detection pages of a device. It shows the video person detection page
 * (AIVideoHumanFragment) and runs that page's device requests through DeviceConfigForAIPersenter;
 * the replies come back to handleMessage and are passed on to the pages in its container.
 */
public class DeviceConfigForAIFragment extends BasePresenterFragment<DeviceConfigForAIPersenter> {

    // Device pass-through urls of the person detection settings and the smart ability list.
    private static final String URL_VIDEO_PERSON = "frmVideoPersonPara";
    private static final String URL_DETECT_LINK = "frmDetectLinkPara";
    private static final String URL_SMART_ABILITY = "frmGetSmartAbility";
    // Reply codes of reading and saving the video person settings.
    private static final int GET_VIDEO_PERSON = 1048851;
    private static final int SET_VIDEO_PERSON = 1048852;
    // Link type of person detection in frmDetectLinkPara.
    private static final int DETECT_LINK_PERSON = 14;

    private DeviceInfoBean deviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    @Override
    public DeviceConfigForAIPersenter creatPersenter() {
        return new DeviceConfigForAIPersenter();
    }

    // The layout is the container R.id.fl of the detection pages.
    @Override
    public int getLayoutId() {
        return R.layout.device_config_for_ai_layout;
    }

    @Override
    public void initCreat() {
        // A page already in the container, for example one restored with the view, is kept rather
        // than added twice.
        if (getFragment(R.id.fl) == null) {
            addNoAnimFragment(new AIVideoHumanFragment(), R.id.fl, "AIVideoHumanFragment");
        }
    }

    // The {Type, Dev, Ch, Data} body of a device pass-through request; Type 0 reads, 1 writes.
    private static String payload(int type, int dev, int ch, Object data) {
        // For example, payload(0, 1, 2, null) gives a JSON object with Type 0, Dev 1, Ch 2 and
        // Data {}; key order is not fixed. A null Data becomes an empty object, so the field is
        // always present.
        Map<String, Object> params = new HashMap<>();
        params.put("Type", type);
        params.put("Dev", dev);
        params.put("Ch", ch);
        params.put("Data", data == null ? new HashMap<String, Object>() : data);
        // Gson writes the bean's fields under their own names as the Data object.
        return new Gson().toJson(params);
    }

    public void getVideoPersonBean(int dev, int ch) {
        // Without a presenter or a device, the request is silently not sent, and no reply will
        // come.
        if (mPersenter == null || deviceInfoBean == null) {
            return;
        }
        String payload = payload(0, dev, ch, null);
        mPersenter.transData(deviceInfoBean.getDeviceId(), URL_VIDEO_PERSON, payload, payload.length(), GET_VIDEO_PERSON, 1);
    }

    public void setVideoPersonBean(VideoPersonBean.DataDTO dataDTO, int dev, int ch) {
        if (mPersenter == null || deviceInfoBean == null) {
            return;
        }
        String payload = payload(1, dev, ch, dataDTO);
        mPersenter.transData(deviceInfoBean.getDeviceId(), URL_VIDEO_PERSON, payload, payload.length(), SET_VIDEO_PERSON, 0);
    }

    /**
     * Reads the smart ability list of an NVR channel; the reply comes back under requestCode.
     */
    public void getNVRSmartEable(int channel, int requestCode) {
        if (mPersenter == null || deviceInfoBean == null) {
            return;
        }
        // NVR channel reads always use Dev 1 with the given channel.
        String payload = payload(0, 1, channel, null);
        mPersenter.getDeviceSmartEable(requestCode, deviceInfoBean.getDeviceId(), URL_SMART_ABILITY, payload, payload.length());
    }

    public void getAIVoiceConfig(int requestCode) {
        if (mPersenter != null && deviceInfoBean != null) {
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), requestCode);
        }
    }

    public void getVideoPersonLinkBean() {
        if (mPersenter == null || deviceInfoBean == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // Reads the person detection link of Dev 1, channel 1, with AlarmTimeType 1.
        data.put("DetectLinkType", DETECT_LINK_PERSON);
        data.put("AlarmTimeType", 1);
        String payload = payload(0, 1, 1, data);
        mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), URL_DETECT_LINK, payload, payload.length());
    }

    public void setVideoPersonLinkBean(PersonLinkBean.DataBean linkConfigParam) {
        if (mPersenter == null || deviceInfoBean == null) {
            return;
        }
        String payload = payload(1, 1, 1, linkConfigParam);
        mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), URL_DETECT_LINK, payload, payload.length());
    }

    // Custom alarm voice: recorded and uploaded on the audio page.
    public void creatVoiceRecordFragment() {
        ((MainAcitivty) mActivity).creatSmartLinkAudioFragment(deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType.sound_set);
    }

    public void creatAIVideoPersonTimeFragment(PersonLinkBean.DataBean linkConfigParam) {
        // The time page is not stacked on itself if it is already on top.
        if (!(getFragment(R.id.fl) instanceof AIVideoHumanArmTimeFragment)) {
            AIVideoHumanArmTimeFragment fragment = new AIVideoHumanArmTimeFragment();
            fragment.setLinkConfig(linkConfigParam);
            addFragment(fragment, R.id.fl, "AIVideoHumanArmTimeFragment");
        }
    }

    public void creatVideoPersonZonesettingFragment() {
        ((MainAcitivty) mActivity).creatSmartLinkRegionalSetFragment(DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect, deviceInfoBean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 opens the loading dialog and 65593 closes it. Both carry the same msg.arg1.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                // Replies belong to the detection page, which stays under any page opened on top.
                Fragment page = getChildFragmentManager().findFragmentByTag("AIVideoHumanFragment");
                if (page instanceof AIVideoHumanFragment) {
                    // The page's result is returned as this fragment's result.
                    return ((AIVideoHumanFragment) page).handleMessage(msg);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A page opened over the detection page is closed first.
        Fragment top = getFragment(R.id.fl);
        // With the detection page on top or an empty container, false lets back go on to the host.
        if (top != null && !(top instanceof AIVideoHumanFragment)) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }
}
