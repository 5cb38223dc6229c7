// Stand-in for the Aliyun LinkVisual network-detect SDK: thing-model (TMP) panels of devices. A
// panel's history query is sent through the IoT SDK's API client; the panel callback gets true
// with the reply as JSON text (code, id, message, data) when the cloud answered, or false with
// JSON text (id, msg) when the request failed.
package com.aliyun.aiot.lv.netdetect.api;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class TmpPanelApi {
    private static final TmpPanelApi INSTANCE = new TmpPanelApi();

    public static TmpPanelApi getInstance() {
        return INSTANCE;
    }

    public Panel getPanel(String iotId) {
        return new Panel(iotId);
    }

    public static class Panel {
        private final String iotId;

        Panel(String iotId) {
            this.iotId = iotId;
        }

        // Asks for the device's events between start and end (seconds), limit at a time from
        // offset.
        public void queryHistory(int start, int end, int limit, int offset, final IPanelCallback callback) {
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/event/timeline/get")
                    .setApiVersion("1.0.0")
                    .setAuthType("iotAuth")
                    .addParam("iotId", iotId)
                    .addParam("start", start)
                    .addParam("end", end)
                    .addParam("limit", limit)
                    .addParam("offset", offset)
                    .build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    try {
                        JSONObject reply = new JSONObject();
                        reply.put("id", ioTRequest.getId());
                        reply.put("msg", e.getMessage());
                        callback.onComplete(false, reply.toString());
                    } catch (JSONException je) {
                        callback.onComplete(false, null);
                    }
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    try {
                        JSONObject reply = new JSONObject();
                        reply.put("code", ioTResponse.getCode());
                        reply.put("id", ioTRequest.getId());
                        reply.put("message", ioTResponse.getMessage());
                        reply.put("data", ioTResponse.getData());
                        callback.onComplete(true, reply.toString());
                    } catch (JSONException je) {
                        callback.onComplete(false, null);
                    }
                }
            });
        }
    }
}
