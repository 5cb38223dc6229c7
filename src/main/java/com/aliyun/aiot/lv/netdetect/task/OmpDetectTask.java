/*
 * Checks whether a live stream can be queried for the given stream id. It calls
 * LVAPIClient.queryLiveStream and turns either the failure or the response into an OmpDetectResult
 * with a success flag, code, request id, message and elapsed milliseconds. It then passes the
 * result to the task callback.
 */
package com.aliyun.aiot.lv.netdetect.task;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectResult;
import com.aliyun.aiot.lv.netdetect.task.base.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

/**
 * 设备播放探测
 */
public class OmpDetectTask extends AsyncDetectTask<OmpDetectParams, OmpDetectResult> {
    @Override
    public void detect(OmpDetectParams ompDetectParams, TaskCallback<OmpDetectResult> callback) {
        final OmpDetectResult ompDetectResult = new OmpDetectResult();
        // Taken before the request, so costTime covers the round trip up to whichever callback
        // fires.
        final long startTime = System.currentTimeMillis();
        LVAPIClient.getInstance().queryLiveStream(ompDetectParams.getStreamId()
                , 0, true
                , 0
                , true, "2.1.1", new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                ompDetectResult.setSuccess(false);
                // A request that fails without a response gets code 0, which keeps it apart from a
                // code returned by the server.
                ompDetectResult.setCode(0);
                ompDetectResult.setCostTime(costTime);
                ompDetectResult.setRequestId(ioTRequest.getId());
                ompDetectResult.setMessage(e.getMessage());
                callback.onResult(ompDetectResult);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                int code = ioTResponse.getCode();
                boolean isSuc = false;
                // Only code 200 counts as success; any other code still fills the result and is
                // reported.
                if (code == 200) {
                    isSuc = true;
                }
                ompDetectResult.setSuccess(isSuc);
                ompDetectResult.setCode(code);
                ompDetectResult.setCostTime(costTime);
                ompDetectResult.setRequestId(ioTRequest.getId());

                // The localized message wins; a null or empty one falls back to the plain message.
                String LocalizedMsg = ioTResponse.getLocalizedMsg();
                if (StringUtil.isNullOrEmpty(LocalizedMsg)) {
                    LocalizedMsg = ioTResponse.getMessage();
                }

                ompDetectResult.setMessage(LocalizedMsg);

                callback.onResult(ompDetectResult);

            }
        });

    }
}
