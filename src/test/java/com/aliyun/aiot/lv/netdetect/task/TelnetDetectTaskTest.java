/*
 * Checks TelnetDetectTask against a loopback port, first while a ServerSocket listens on it and
 * again after the socket closes.
 */
package com.aliyun.aiot.lv.netdetect.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetDetectParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class TelnetDetectTaskTest {

    private static boolean reachable(int port) {
        TelnetDetectParams params = new TelnetDetectParams();
        params.setHost("127.0.0.1");
        params.setPort(port);
        params.setTimeout(3000);
        return new TelnetDetectTask().detect(params).isAvailable();
    }

    @Test
    public void aListeningPortIsAvailableAndAClosedOneIsNot() throws Exception {
        int port;
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = server.getLocalPort();
            assertTrue(reachable(port));
        }
        // try-with-resources has closed the socket, so the same port now refuses connections.
        assertFalse(reachable(port));
    }
}
