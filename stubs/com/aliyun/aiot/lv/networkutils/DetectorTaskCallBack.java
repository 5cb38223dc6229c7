// Stand-in for the Aliyun LinkVisual network-detect SDK: receives a ping's output lines, then its
// end or an error.
package com.aliyun.aiot.lv.networkutils;

public interface DetectorTaskCallBack {
    void onProcessing(String info);

    void onError(int code, String error);

    void onFinished();
}
