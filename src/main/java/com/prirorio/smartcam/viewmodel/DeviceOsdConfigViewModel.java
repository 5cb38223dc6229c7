/*
 * Drives OSD configuration for a device screen. The public methods either send a TransControlv2
 * request through DeviceListController or upload an OSD JSON file through AliyunUploadFile, naming
 * this object as the callback, and then post message 65592 with a request code to the
 * DeviceOsdConfigFragment bus channel. Replies come back through CallBack, which for most codes
 * posts 65593 for the matching code and then forwards the result or shows a success or failure
 * toast. Setting OSD by file is a two-step chain: a 20597 reply carrying a picture URL and iotId
 * leads setOsdForLattice to send a CommandFile request under code 20598, and the 20598 reply ends
 * the chain. The class keeps no fields, so all state travels in the messages.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.ResultBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.AliyunUploadFile;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceOsdConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Splits each reply by msg.what and then by msg.arg1: 0 selects the success path that reads
     * the "success_msg" parcelable, and any other value reads "error_msg". Paired codes share one
     * branch, and the 65593 notice carries a fixed code for each branch. For example, a reply of
     * either 20593 or 65673 posts 65593 with 65673, which matches what getOSDInfo posted with
     * 65592.
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; any other type throws ClassCastException before
        // any case runs.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 20572:
            case 1048710:
                // The 65593 notice goes out before the result is examined, so the fragment
                // receives it on success and on failure alike; its arg1 is the reply code itself.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The success parcelable may be either a ResultBean or an OSDPayloadBean; if
                    // it is neither, no toast and no result message are sent.
                    Parcelable object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean) {
                        ResultBean resultBean = (ResultBean) object;
                        // A ResultBean counts as success only with code 0; any other code shows
                        // the failure toast and does not forward the result.
                        if (resultBean == null || resultBean.getCode() != 0) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            // Forwards the original code, arg1 and arg2 with no payload, so the
                            // fragment learns only that the set succeeded.
                            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    } else if (object instanceof OSDPayloadBean) {
                        OSDPayloadBean payloadBean = (OSDPayloadBean) object;
                        // A payload without a result is treated as failure.
                        if (payloadBean == null || payloadBean.getResult() == null || payloadBean.getResult().intValue() != 0) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    }
                } else {
                    // On failure only an AliyunIoTResponse error is shown; a null or absent error
                    // leaves no toast.
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                }
                break;
            case 20593:
            case 65673:
                // The notice carries 65673 even when the reply code is 20593.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65673, 0));
                if (msg.arg1 == 0) {
                    // The success parcelable is passed on as msg.obj without inspection, and the
                    // fragment reads it under the reply code.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",  Message.obtain(null, msg.what, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                }
                break;
            case 20594:
            case 65674:
                // Carries 65674 for both reply codes, matching the 65592 that setOSDInfo and
                // setOSDNvrInfo post.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65674, 0));
                if (msg.arg1 == 0) {
                    // Success here only decides the toast: a result of 0 gives the success text,
                    // and a null or non-zero result gives the failure text; nothing is forwarded
                    // to the fragment.
                    OSDPayloadBean payloadBean = bundle.getParcelable("success_msg");
                    if (payloadBean.getResult() != null && payloadBean.getResult().intValue() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }
                } else if (!TextUtils.isEmpty(bundle.getString("ailyunServiceRequest"))) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                } else {
                    Object errorObj = bundle.get("error_msg");
                    // A String error_msg is shown directly as the toast text; a null one shows
                    // nothing.
                    if (errorObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorObj);
                    } else if (errorObj != null) {
                        // This cast assumes error_msg is an AliyunIoTResponse. Any other non-null
                        // type throws ClassCastException.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorObj).getLocalizedMsg());
                    }
                }
                break;
            case 1048709:
                // Unlike the other branches, 1048709 forwards the success parcelable with arg1 and
                // arg2 set to 0 rather than copied from the reply.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",  Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                }
                break;
            // Reply for the file upload step. arg2 is read as the request code: it chooses the
            // function name in setOsdForLattice and is the code in the 65593 notice on failure.
            // The success path posts no 65593 here, because setOsdForLattice posts its own 65592
            // for 20598.
            case 20597:
                if (msg.arg1 == 0) {
                    String picUrl = bundle.getString("picture");
                    String iotId = bundle.getString("iotId");
                    // Both the uploaded file URL and the device id are needed to build the
                    // follow-up request; if either is null or empty, the chain stops with a
                    // failure toast.
                    if (!TextUtils.isEmpty(picUrl) && !TextUtils.isEmpty(iotId)) {
                        setOsdForLattice(msg.arg2, iotId, picUrl);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.arg2, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.arg2, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
            // Final step of the file chain, answering the CommandFile request sent under 20598; on
            // success the code, arg1 and arg2 are forwarded to the fragment.
            case 20598:
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
        }
    }

    /**
     * aliOSS-上传图片文件回调后调用给设备发送信令
     *
     * @param camId   请求码，决定功能名称
     * @param iotId   设备id
     * @param fileUrl 上传后的文件地址
     */
    private void setOsdForLattice(int camId, String iotId, String fileUrl) {
        // Builds the CommandFile request around the uploaded file URL, with FunctionType 1, Opt 0
        // and FileContentType 0 fixed.
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("FunctionType", 1);
            requestJsonObj.put("Opt", 0);
            requestJsonObj.put("FileContentType", 0);
            requestJsonObj.put("FileUrl", fileUrl);
            String functionName;
            // The request code picks the function: 20572 gives frmTranIPCCmd, 65674 gives
            // frmSingleLineOSD, and any other value, such as 20594, gives frmIotOsdCfg.
            if (camId == 20572) {
                functionName = "frmTranIPCCmd";
            } else if (camId == 65674) {
                functionName = "frmSingleLineOSD";
            } else {
                functionName = "frmIotOsdCfg";
            }
            requestJsonObj.put("FunctionName", functionName);

            // The reply always comes back under 20598, whatever camId was; camId only affects
            // FunctionName.
            DeviceListController.getInstance().aliyunService(20598, iotId, "CommandFile", requestJsonObj, DeviceOsdConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 20598, 0));
        } catch (JSONException e) {
            // A JSONException skips both the request and the 65592 notice.
            e.printStackTrace();
        }
    }

    /**
     * 设置OSD（上传OSD文件）
     *
     * @param iotId      设备id
     * @param transUrl   固件功能名称
     * @param payload    参数序列化后的json对象
     * @param payloadLen 参数json对象长度
     */
    public void setOSDConfig(String iotId, String transUrl, String payload, int payloadLen, int camId) {
        try {
            // Uploads the payload bytes as a file named from the device id and the current time in
            // milliseconds; for example, iotId dev1 at time 12345 gives dev1_12345.json.
            AliyunUploadFile.getInstance().uploadOSDFile(iotId + "_" + System.currentTimeMillis() + ".json", payload.getBytes(), camId, this);

            // Posted after the upload call returns, with camId as the code; case 20597 posts 65593
            // with arg2 on failure, which matches this notice when arg2 carries camId.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, camId, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取OSD
     *
     * @param iotId      设备id
     * @param transUrl   固件功能名称
     * @param payload    参数序列化后的json对象
     * @param payloadLen 参数json对象长度
     */
    public void getOSDConfig(String iotId, String transUrl, String payload, int payloadLen, int camId) {
        JSONObject requestJsonObj = new JSONObject();
        try {
            // Builds the TransControlv2 envelope by hand: TransType 1, Opt 1 and PayloadType 0 are
            // fixed, and PayloadLen is taken from the caller rather than measured from payload.
            requestJsonObj.put("TransType", 1);
            requestJsonObj.put("Opt", 1);
            requestJsonObj.put("TransUrl", transUrl);
            requestJsonObj.put("PayloadType", 0);
            requestJsonObj.put("PayloadLen", payloadLen);
            requestJsonObj.put("Payload", payload);

            // The reply arrives in CallBack under camId, so camId must be one of the codes
            // CallBack handles, such as 65673 or 20593, for the result to reach the fragment.
            DeviceListController.getInstance().aliyunService(camId, iotId, "TransControlv2", requestJsonObj, DeviceOsdConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, camId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置OSD（上传OSD文件）
     *
     * @param iotId              设备id
     * @param transControlV2Bean request对象参数
     */
    public void setOSDInfo(String iotId, TransControlV2Bean transControlV2Bean, int camId) {
        try {
            // Same upload as setOSDConfig, but the file content is the bean's payload string; a
            // null bean or payload throws and is caught below.
            AliyunUploadFile.getInstance().uploadOSDFile(iotId + "_" + System.currentTimeMillis() + ".json", transControlV2Bean.getPayload().getBytes(), camId, this);

            // The notice uses 65674 whatever camId is.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65674, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取OSD，v2接口请求
     *
     * @param iotId              设备id
     * @param transControlV2Bean request对象参数
     */
    public void getOSDInfo(String iotId, TransControlV2Bean transControlV2Bean, int camId) {
        try {
            Gson gson = new Gson();
            // Gson turns the bean into JSON, which is reparsed into an org.json JSONObject because
            // aliyunService takes that type; key names follow the bean's Gson field mapping.
            String requestDataJson = gson.toJson(transControlV2Bean);
            JSONObject requestJsonObj = new JSONObject(requestDataJson);

            DeviceListController.getInstance().aliyunService(camId, iotId, "TransControlv2", requestJsonObj, DeviceOsdConfigViewModel.this);
            // Posts 65673 whatever camId is, matching the 65593 that the 20593/65673 branch posts.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65673, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置OSD(NVR)，v2接口请求
     *
     * @param iotId              设备id
     * @param transControlV2Bean request对象参数
     */
    public void setOSDNvrInfo(String iotId, TransControlV2Bean transControlV2Bean, int camId) {
        try {
            Gson gson = new Gson();
            String requestDataJson = gson.toJson(transControlV2Bean);
            JSONObject requestJsonObj = new JSONObject(requestDataJson);

            // The reply is handled under camId, and the 20594/65674 branch answers with 65674, the
            // same code this method posts as 65592.
            DeviceListController.getInstance().aliyunService(camId, iotId, "TransControlv2", requestJsonObj, DeviceOsdConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65674, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取OSD(NVR)
     *
     * @param iotId      设备id
     * @param transUrl   固件功能名称
     * @param payload    参数序列化后的json对象
     * @param payloadLen 参数json对象长度
     */
    public void getNvrOSDConfig(String iotId, String transUrl, String payload, int payloadLen, int camId) {
        // Builds the same envelope as getOSDConfig; only the request code and payload that the
        // caller passes differ.
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("TransType", 1);
            requestJsonObj.put("Opt", 1);
            requestJsonObj.put("TransUrl", transUrl);
            requestJsonObj.put("PayloadType", 0);
            requestJsonObj.put("PayloadLen", payloadLen);
            requestJsonObj.put("Payload", payload);

            DeviceListController.getInstance().aliyunService(camId, iotId, "TransControlv2", requestJsonObj, DeviceOsdConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, camId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to release, because the class holds no fields.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
