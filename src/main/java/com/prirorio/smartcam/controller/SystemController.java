/*
 * Keeps two app-wide caches that are filled only from replies to its own CallBack: the server
 * notice list, requested by queryMaintenanceServerInfo, and the device batch map, which arrives as
 * reply 65634. Replies whose arg1 is not 0 leave both caches as they were. After a notice reply,
 * an empty message with code 65633 goes to the "StationMsgFragment" name on the
 * LiveDataBusController, so a registered screen can reload through getServerMaintenanceBean or
 * getServerNotifyBean.
 */
package com.prirorio.smartcam.controller;

import android.os.Bundle;
import android.os.Message;

import com.prirorio.smartcam.bean.DeviceBatchBean;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App-wide data from the app server: the known device batch numbers and the server notices.
 */
public class SystemController implements HttpResultCallBack {

    private static SystemController mSystemController;

    private DeviceBatchBean mDeviceBatchBean;
    private ArrayList<ServerNotifyBean> serverMaintenanceList = new ArrayList<>();

    /**
     * Starts with an empty map, so callers can read getMap before any batch reply has arrived.
     */
    private SystemController() {
        mDeviceBatchBean = emptyDeviceBatch();
    }

    public static SystemController getInstance() {
        if (mSystemController == null) {
            synchronized (SystemController.class) {
                if (mSystemController == null) {
                    mSystemController = new SystemController();
                }
            }
        }
        return mSystemController;
    }

    private static DeviceBatchBean emptyDeviceBatch() {
        DeviceBatchBean bean = new DeviceBatchBean();
        bean.setMap(new HashMap<String, String>());
        return bean;
    }

    /**
     * The known batch numbers (the first four characters of a serial number); never null.
     */
    public DeviceBatchBean getmDeviceBatchBean() {
        return mDeviceBatchBean;
    }

    /**
     * The server notices, newest first.
     */
    public ArrayList<ServerNotifyBean> getServerMaintenanceBean() {
        return serverMaintenanceList;
    }

    /**
     * The newest server notice, or null when there is none.
     */
    public ServerNotifyBean getServerNotifyBean() {
        return serverMaintenanceList.isEmpty() ? null : serverMaintenanceList.get(0);
    }

    /**
     * Asks the server for its notices; the reply arrives in CallBack as 65633.
     */
    public void queryMaintenanceServerInfo() {
        try {
            // Borrows a pooled object from Model; its data bundle carries the request body as a
            // JSON string under "httpRequest".
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("language", LanguageUtil.getLanguageToCN_EN());
            bundle.putString("httpRequest", httpRequest.toString());
            // The message's what is 65633, its obj is the pooled object, and this controller
            // receives the reply.
            Model.peekInstance().request(Message.obtain(null, 65633, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clean() {
        // Swaps in a new list instead of clearing the old one, so a list a caller took earlier
        // keeps its items.
        serverMaintenanceList = new ArrayList<>();
    }

    @Override
    public void CallBack(Message message) {
        // Only arg1 0 is handled; any other value returns before the caches change or the bus
        // message is sent.
        if (message.arg1 != 0) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65633: {
                Object list = bundle.get("success_msg");
                // If success_msg is not a list, the old notices stay. Items that are not
                // ServerNotifyBean are dropped, so a list of three with one other object leaves
                // two notices.
                if (list instanceof ArrayList) {
                    ArrayList<ServerNotifyBean> notices = new ArrayList<>();
                    for (Object item : (ArrayList<?>) list) {
                        if (item instanceof ServerNotifyBean) {
                            notices.add((ServerNotifyBean) item);
                        }
                    }
                    serverMaintenanceList = notices;
                }
                // Sent even when the reply held no list, so the fragment may reload unchanged
                // notices.
                LiveDataBusController.getInstance().sendBusMessage("StationMsgFragment", Message.obtain(null, 65633));
                break;
            }
            case 65634: {
                DeviceBatchBean bean = bundle.getParcelable("success_msg");
                // A bean without a map is ignored, which keeps getMap non-null for callers.
                if (bean != null && bean.getMap() != null) {
                    mDeviceBatchBean = bean;
                }
                break;
            }
            default:
                break;
        }
    }
}
