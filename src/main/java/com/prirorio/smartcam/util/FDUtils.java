package com.prirorio.smartcam.util;

import android.content.Context;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FDUtils {

    /**
     * Output goes only to a log file; any exception is caught and the message built from it is
     * discarded, so callers see no failure.
     */
    public static void logShellOutput() {
        BufferedWriter writer = null;
        try {
            String[] command = new String[]{"sh", "-c", "ulimit -n"};

            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            // Written to a log file of the kind LogCatCollectUtil collects.
            writer = new BufferedWriter(
                    new OutputStreamWriter(AApplication.getInstance().openFileOutput(LogCatCollectUtil.LOGCAT_TITLE + System.currentTimeMillis() + LogCatCollectUtil.LOGCAT_TYPE, Context.MODE_APPEND)));

            String line = null;
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.write("\r\n");
                writer.flush();
            }
        } catch (Exception e) {
            String info = "read logcat process failed. message: " + e.getMessage();
        } finally {
            // The writer is closed only if it was created, and a close error is ignored.
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }

    }
}
