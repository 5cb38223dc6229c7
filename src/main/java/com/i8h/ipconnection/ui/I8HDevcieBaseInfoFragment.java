/*
 * Asks the directly connected device for its information and shows it as labelled rows. init
 * queues request 20503 with IPDirectConnectionController and notifies IpConnectionActivity with
 * 65592. The reply arrives on the bus in handleMessage, which forwards 65593 and, on success,
 * combines the reply's version and vendor with fields already held in deviceInfo into adapter
 * rows. Tapping the copy icon on the serial row puts the serial number on the clipboard. setInfo
 * must be called before init runs, because init reads deviceInfo right away.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DevcieBaseInfoAdapter;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DevcieBaseInfoLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class I8HDevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding> implements TitleViewForStandard.TitleClick,
        DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DevcieBaseInfoFragment";
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    /**
     * Null until setInfo is called. Also read as the default device in handleMessage.
     */
    I8HDeviceInfo deviceInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        devcieBaseInfoAdapter.setListener(this);
        getDeviceBaseInfo(deviceInfo.getOperator(), deviceInfo.getDeviceType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20503) {
            // Forwarded for both outcomes; it pairs with the 65592 notice sent in
            // getDeviceBaseInfo.
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
            if (msg.arg1 == 0) {
                I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                I8HAboutDeviceBean aboutDeviceBean = (I8HAboutDeviceBean) replayRequsetBean.getResultData();
                List<AboutDeviceItemBean> devcieBaseInfoItemBeans = creatAboutDeviceItemBean(
                        creatAboutI8HEnum(), deviceInfo, aboutDeviceBean);
                devcieBaseInfoAdapter.setData(devcieBaseInfoItemBeans);
            } else {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.failed_to_obtain_device_information));
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back, so the host handles it.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setData(List<AboutDeviceItemBean> devcieBaseInfoItemBeans) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int hasParent) {

    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int hasParent) {
        // Only serial rows react. bean.getContext() holds the displayed serial set in
        // creatAboutDeviceItemBean; it is copied and the serial-copied toast is shown.
        if (bean.getType() == DevcieBaseInfoFragmentHelp.AboutDeviceType.device_sn) {//序列号
            ClipboardManagerUtil.copy(bean.getContext());
            if (bean.getType() == DevcieBaseInfoFragmentHelp.AboutDeviceType.device_sn) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.copy_success));
            }
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int hasParent) {

    }

    public void setInfo(I8HDeviceInfo info) {
        this.deviceInfo = info;
    }

    /**
     * Fixes which nine rows appear and their order, because creatAboutDeviceItemBean builds rows
     * in list order.
     */
    public List<DevcieBaseInfoFragmentHelp.AboutDeviceType> creatAboutI8HEnum() {
        List<DevcieBaseInfoFragmentHelp.AboutDeviceType> dataList = new ArrayList<>();
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.device_name);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.device_type);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.device_sn);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.video_channel_no);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.alarm_in);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.alarm_out);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.firmware_version);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.system_manufacturer);
        dataList.add(DevcieBaseInfoFragmentHelp.AboutDeviceType.ip_address);
        return dataList;
    }

    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DevcieBaseInfoFragmentHelp.AboutDeviceType> dataList,
                                                              I8HDeviceInfo deviceInfo,
                                                              I8HAboutDeviceBean aboutDeviceBean) {
        List<AboutDeviceItemBean> devcieBaseInfoItemBeans = new ArrayList<>();
        String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.device_base_info);
        for (DevcieBaseInfoFragmentHelp.AboutDeviceType aboutDeviceType : dataList) {
            AboutDeviceItemBean bean = null;
            switch (aboutDeviceType) {
                case device_name:
                    //设备名字
                    bean = new AboutDeviceItemBean(SeeApplication.getResourcesContext().getResources().getString(R.string.device_name)
                            , TextUtils.isEmpty(deviceInfo.getDeviceName()) ? deviceInfo.getSerialNo() : deviceInfo.getDeviceName()
                            , aboutDeviceType, -1, -1);
                    break;
                case device_type:
                    String dvrName =getDeviceType(deviceInfo.getDVRType());
                    //设备类型
                    bean = new AboutDeviceItemBean(strings[1]
                            , dvrName
                            , aboutDeviceType, -1, -1);
                    break;
                case device_sn:
                    //序列号
                    bean = new AboutDeviceItemBean(strings[2]
                            , deviceInfo.getSerialNo()
                            , aboutDeviceType, R.mipmap.copy, -1);
                    break;
                case video_channel_no:
                    //视频通道数
                    bean = new AboutDeviceItemBean(strings[3]
                            , "" + deviceInfo.getChanNum()
                            , aboutDeviceType, -1, -1);
                    break;
                case alarm_in:
                    //报警输入
                    bean = new AboutDeviceItemBean(strings[4]
                            , "" + deviceInfo.getAlarmInNum()
                            , aboutDeviceType, -1, -1);
                    break;
                case alarm_out:
                    //报警输出
                    bean = new AboutDeviceItemBean(strings[5]
                            , "" + deviceInfo.getAlarmOutNum()
                            , aboutDeviceType, -1, -1);
                    break;
                case firmware_version:
                    //固件版本
                    bean = new AboutDeviceItemBean(strings[6]
                            , aboutDeviceBean.getVersion()
                            , aboutDeviceType, -1, -1);
                    break;
                case system_manufacturer:
                    //系统生产商
                    bean = new AboutDeviceItemBean(strings[13]
                            , aboutDeviceBean.getVendor()
                            , aboutDeviceType, -1, -1);
                    break;
                case ip_address:
                    //ip地址
                    bean = new AboutDeviceItemBean(strings[14]
                            , deviceInfo.getIp()
                            , aboutDeviceType, -1, -1);
                    break;
            }
            if (null != bean) {
                devcieBaseInfoItemBeans.add(bean);
            }
        }

        return devcieBaseInfoItemBeans;
    }

    /**
     * handler is the operator value taken from deviceInfo. The body sent is
     * {"Type":0,"Dev":1,"Ch":1,"Data":{}}. If a put fails, the trace is printed and the request
     * still goes out with what was built. The task is queued, and the result comes back later
     * through handleMessage.
     */
    public void getDeviceBaseInfo(long handler, I8HDeviceInfo.I8HDeviceType type) {
        JSONObject object = new JSONObject();
        try {
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", 1);
            object.put("Data", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean replayRequsetBean = new I8HReplayRequsetBean();
        replayRequsetBean.setUserHandler(handler);
        // IPC devices are addressed as channel -1; any other device type uses channel 1.
        replayRequsetBean.setChannel(type == I8HDeviceInfo.I8HDeviceType.IPC ? -1 : 1);
        replayRequsetBean.setContext(object.toString());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20503, replayRequsetBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20503, 0));
    }

    /**
     * Maps the DVR type code to a label: 3 gives "IPC", 5 or 8 gives "NVR", and any other value
     * gives "UNKNOWN". For example, 8 falls through the 5 case and gives "NVR".
     */
    private String getDeviceType(int dvrType) {
        String name ="UNKNOWN";
        switch (dvrType){
            case 3:
                name = "IPC";
                break;
            case 5:
            case 8:
                name = "NVR";
                break;
        }
        return name;
    }
}
