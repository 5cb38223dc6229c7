// Stand-in for the Aliyun Link SDK device panel: result of a panel call; on failure the response
// is a JSON string or an AError.
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {

    void onComplete(boolean success, Object response);
}
