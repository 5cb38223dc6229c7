/*
 * Reads and changes a device's image tuning values (brightness, hue, contrast and saturation)
 * through the VideoEffect service call with what code 35. A Method field in the request marks a
 * read as 1 and a write as 2. CallBack sends the resulting VideoeffectBean to
 * "PreviewImageConfigFragment", which also receives the loading show and close messages.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VideoeffectBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * viewModel图像配置
 */
public class DeviceImageConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject result = (ParcelablePoolObject) msg.obj;
        Bundle data = result.getData();
        switch (msg.what) {
            case 35:
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment",
                        Message.obtain(null, 65593, 35, 0));
                // Success is sent with the bean as obj and arg1 0. Failure sends arg1 1 with no
                // bean and also shows a toast.
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    VideoeffectBean videoeffectBean = (VideoeffectBean) data.getParcelable("success_msg");
                    String requestData = data.getString("ailyunServiceRequest");
                    // When arg2 is 2, the four values are overwritten from the request JSON read
                    // back under ailyunServiceRequest, so the fragment sees what was sent. For
                    // example, changeColour(id, 50, 10, 40, 60) yields brightness 50, hue 10,
                    // contrast 40 and saturation 60. The keys must match the names Gson writes for
                    // VideoeffectBean, and a parse error stops the overwrite at the failing key.
                    if (msg.arg2 == 2) {
                        try {
                            //设置请求时，用请求中的参数更新图像配置
                            JSONObject jsonObject = new JSONObject(requestData);
                            videoeffectBean.setBrigthness(jsonObject.getInt("Brigthness"));
                            videoeffectBean.setHue(jsonObject.getInt("Hue"));
                            videoeffectBean.setContrast(jsonObject.getInt("Contrast"));
                            videoeffectBean.setSaturation(jsonObject.getInt("Saturation"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment",
                            Message.obtain(null, 35, videoeffectBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment",
                            Message.obtain(null, 35, 1, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().
                                    getString(R.string.failed_get_image_configuration_information));
                }
                break;
            default:
                break;
        }
    }

    /**
     * No fields, so nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * 修改颜色可调参数
     */
    public void changeColour(String deviceID, int Brigthness, int Hue, int Contrast, int Saturation) {
        Gson gson = new Gson();
        // For a write, the values are serialized with Gson and Method 2 is added. The loading
        // dialog is shown only after the call has been made.
        VideoeffectBean videoeffectBean = new VideoeffectBean(Brigthness, Hue, Contrast, Saturation);
        String json = gson.toJson(videoeffectBean);
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(35,
                    deviceID, "VideoEffect", jsonObject, this);
            //显示LoadingDialog
            LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment",
                    Message.obtain(null, 65592, 35, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取彩色信息
     */
    public void getColorInfo(String deviceID) {
        Gson gson = new Gson();
        // For a read, all four values are zero and Method 1 is added. No loading message is sent
        // here, though the reply with code 35 still sends a close message.
        String json = gson.toJson(new VideoeffectBean(0, 0, 0, 0));
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(35,
                    deviceID, "VideoEffect", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
