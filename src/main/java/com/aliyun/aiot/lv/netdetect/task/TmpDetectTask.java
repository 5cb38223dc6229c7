/*
 * Probes the device panel service by asking for the last day of history for one iotId. It turns
 * the outcome into a TmpDetectResult with a success flag, code, message, request id and elapsed
 * milliseconds. A successful callback is parsed inline from its JSON text. An unsuccessful one
 * goes to fillResult, which handles either a JSON string or an AError. Cost time is set on every
 * path before the callback fires.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.TmpPanelApi;
import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectResult;
import com.aliyun.aiot.lv.netdetect.task.base.AsyncDetectTask;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;

public class TmpDetectTask extends AsyncDetectTask<TmpDetectParams, TmpDetectResult> {
    /**
     * A null response is a failure with code 0. A string is read only if it starts with "{"; any
     * other string leaves the result untouched. The message prefers localizedMsg and falls back to
     * msg, and a missing code becomes 0, so success holds only for code 200.
     */
    private void fillResult(TmpDetectResult tmpDetectResult, Object response) {
        if(response == null) {
            tmpDetectResult.setSuccess(false);
            tmpDetectResult.setCode(0);
            return ;
        }

        if(response instanceof String) {

            String responseC = (String) response;

            if(responseC.startsWith("{")) {
                JSONObject object = JSON.parseObject(responseC);
                Integer code = object.getInteger("code");
                String id = object.getString("id");
                String tmpMsg = object.getString("localizedMsg");
                String tmpMsg2 = object.getString("msg");
                code = code==null?0:code;
                tmpDetectResult.setCode(code);
                tmpDetectResult.setSuccess(tmpDetectResult.getCode() == 200);
                tmpDetectResult.setMessage(TextUtils.isEmpty(tmpMsg) ? tmpMsg2 : tmpMsg);
                tmpDetectResult.setRequestId(id);
            }
        } else if(response instanceof AError) {
            AError error = (AError) response;
            tmpDetectResult.setCode(error.getCode());
            tmpDetectResult.setSuccess(false);
            tmpDetectResult.setMessage(error.getMsg());
            // An AError carries no request id, so a fixed marker is stored instead.
            tmpDetectResult.setRequestId("no id");
        }

    }

    @Override
    public void detect(TmpDetectParams tmpDetectParams, final TaskCallback<TmpDetectResult> callback) {

        final TmpDetectResult tmpDetectResult = new TmpDetectResult();
        // The window bounds are epoch seconds: 24 * 60 * 60 = 86400, so start is exactly one day
        // before end, and both are cast to int for queryHistory. startTime is kept separately in
        // milliseconds for the cost time.
        long end = System.currentTimeMillis() / 1000;
        long start = end - 24 * 60 * 60;
        final long startTime = System.currentTimeMillis();

        TmpPanelApi.getInstance().getPanel(tmpDetectParams.getIotId()).queryHistory((int) start,
                (int) end, 10, 0, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object response) {
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;

                        if (b) {
                            // A null or empty response skips parsing and leaves success, code and
                            // message as a new TmpDetectResult holds them.
                            if (null != response && !String.valueOf(response).equals("")) {
                                String responseCpy = response.toString();
                                try {
                                    // Unlike fillResult, this path reads the "message" key. Any
                                    // parse failure, including a body that is not JSON, is caught
                                    // and recorded as a failure with code 0.
                                    JSONObject data_cpy = JSON.parseObject(responseCpy);
                                    if (data_cpy.containsKey("id")) {
                                        tmpDetectResult.setRequestId(data_cpy.getString("id"));
                                    }
                                    if (data_cpy.containsKey("message")) {
                                        tmpDetectResult.setMessage(data_cpy.getString("message"));
                                    }
                                    if (data_cpy.containsKey("code")) {
                                        int code = data_cpy.getInteger("code");
                                        if (code == 200) {
                                            tmpDetectResult.setSuccess(true);
                                        } else {
                                            tmpDetectResult.setSuccess(false);
                                        }
                                        tmpDetectResult.setCode(code);
                                    } else {
                                        tmpDetectResult.setSuccess(false);
                                        tmpDetectResult.setCode(0);
                                    }
                                } catch (Exception e) {
                                    tmpDetectResult.setSuccess(false);
                                    tmpDetectResult.setCode(0);
                                }
                            }
                        } else {
                            fillResult(tmpDetectResult, response);
                        }

                        // Set on every path, including an empty response, so each result reports
                        // its elapsed time.
                        tmpDetectResult.setCostTime(costTime);
                        callback.onResult(tmpDetectResult);
                    }
                });
    }
}
