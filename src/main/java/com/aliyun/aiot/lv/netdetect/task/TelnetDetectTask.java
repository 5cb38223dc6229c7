/*
 * Checks whether a host and port accept a connection by opening a Commons Net TelnetClient with
 * the given connect timeout. It records the client's availability check, then disconnects before
 * returning the result.
 */
package com.aliyun.aiot.lv.netdetect.task;

import org.apache.commons.net.telnet.TelnetClient;

import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetDetectResult;
import com.aliyun.aiot.lv.netdetect.task.base.SyncDetectTask;

public class TelnetDetectTask extends SyncDetectTask<TelnetDetectParams, TelnetDetectResult> {

    @Override
    public TelnetDetectResult detect(TelnetDetectParams telnetDetectParams) {
        TelnetClient tc = new TelnetClient();
        TelnetDetectResult telnetDetectResult = new TelnetDetectResult();
        try {
            tc.setConnectTimeout(telnetDetectParams.getTimeout());
            // Any connect failure, such as a refusal or a timeout, is caught below and reported as
            // unavailable instead of being thrown.
            tc.connect(telnetDetectParams.getHost(), telnetDetectParams.getPort());
            boolean available = tc.isAvailable();
            telnetDetectResult.setAvailable(available);
        } catch (Exception e) {
            telnetDetectResult.setAvailable(false);
        } finally {
            try {
                // Disconnects only when a connection was made; an error while disconnecting leaves
                // the result as it is.
                if (tc.isConnected()) {
                    tc.disconnect();
                }
            } catch (Exception ex) {
                // 断开连接失败时忽略
            }
        }
        return telnetDetectResult;
    }
}
