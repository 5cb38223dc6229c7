// Stand-in for the Aliyun LinkVisual network-detect SDK: ping. Each ping runs on its own thread
// from this machine with InetAddress.isReachable (an ICMP echo where the process may send one,
// else a TCP probe) and reports lines shaped like the ping tool's, ending with its summary
// "N packets transmitted, M received". The JVM cannot choose the echo's payload size or its
// don't-fragment bit, so size only shapes the lines and mtuDiscovery is not applied.
package com.aliyun.aiot.lv.networkutils;

import com.aliyun.aiot.lv.networkutils.beans.PingParams;

import java.io.IOException;
import java.net.InetAddress;

public class NetUtils {
    // the ping tool's exit status for errors other than lost replies
    private static final int PING_ERROR = 2;

    private static volatile Thread current;

    public static void ping(final PingParams params, final DetectorTaskCallBack callBack) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress address;
                try {
                    address = InetAddress.getByName(params.getDest());
                } catch (IOException e) {
                    callBack.onError(PING_ERROR, "ping: " + params.getDest() + ": " + e.getMessage());
                    return;
                }
                callBack.onProcessing("PING " + params.getDest() + " (" + address.getHostAddress() + ") "
                        + params.getSize() + "(" + (params.getSize() + 28) + ") bytes of data.");
                int received = 0;
                for (int seq = 1; seq <= params.getCount(); seq++) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    long start = System.nanoTime();
                    boolean reached;
                    try {
                        reached = address.isReachable(params.getTimeout() * 1000);
                    } catch (IOException e) {
                        reached = false;
                    }
                    if (reached) {
                        received++;
                        callBack.onProcessing((params.getSize() + 8) + " bytes from " + address.getHostAddress()
                                + ": icmp_seq=" + seq + " time=" + (System.nanoTime() - start) / 1000000.0 + " ms");
                    }
                }
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                int loss = params.getCount() == 0 ? 0 : (params.getCount() - received) * 100 / params.getCount();
                callBack.onProcessing(params.getCount() + " packets transmitted, " + received + " received, "
                        + loss + "% packet loss");
                callBack.onFinished();
            }
        });
        current = thread;
        thread.start();
    }

    // Stops the running ping; it reports nothing more.
    public static void stopPing() {
        Thread thread = current;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
