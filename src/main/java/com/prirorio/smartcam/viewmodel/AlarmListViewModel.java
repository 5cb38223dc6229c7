/*
 * Every request goes out through send, and its reply comes back into CallBack under the same code,
 * which updates three collections: messages, eventNames keyed by keyId, and pictures keyed by
 * event id. CallBack also updates the paging fields pageNo, hasMore and loading. A first-page
 * query replaces everything held, while further pages append to it. Delete and mark-read requests
 * carry their keyIds, and on success CallBack reads those keys back from the sent request to
 * change the local list, so no reload is needed. The screen reads messages through getters that
 * return new lists holding the same bean objects.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmEventIdPicBean;
import com.prirorio.smartcam.bean.AlarmMessageBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AliyunRecordFileList;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Alarm messages of one device from the message centre, page by page, newest first. Results go to
 * "AlarmListFragment": 65594 when a first page is in, 65609 when a further page is in, 65610 /
 * 65616 with arg1 0 or 1 after deleting / marking read, 65611 with the push settings and 65565 with
 * the recordings around an alarm.
 */
public class AlarmListViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "AlarmListFragment";
    /**
     * A page shorter than this ends the paging.
     */
    private static final int PAGE_SIZE = 20;
    private static final int QUERY_FIRST = 65594;
    private static final int QUERY_MORE = 65609;
    private static final int DELETE = 65610;
    private static final int READ = 65616;

    private final List<PushMessageBean> messages = new ArrayList<>();
    // Event name of each message, by keyId.
    private final Map<String, String> eventNames = new HashMap<>();
    private final Map<String, AlarmEventIdPicBean> pictures = new HashMap<>();
    /**
     * Number of pages loaded so far; the next query asks for pageNo + 1, so after the first page
     * it asks for page 2.
     */
    private int pageNo;
    private boolean hasMore;
    /**
     * Set while a query is outstanding, so getMoreAlarmMessageData cannot send a second one.
     */
    private boolean loading;

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case QUERY_FIRST:
            case QUERY_MORE:
                // Cleared on failure as well, so a failed page can be asked for again.
                loading = false;
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    List<AlarmMessageBean> page = parsePage(response == null ? null : response.getData());
                    // The reset happens only after a successful first page, so a failed refresh
                    // keeps the old list; it also sets pageNo back to 0, so it becomes 1 below.
                    if (msg.what == QUERY_FIRST) {
                        clearDataFor0nDestroyView();
                    }
                    for (AlarmMessageBean bean : page) {
                        addMessage(bean);
                    }
                    pageNo++;
                    // For example, 20 items leave hasMore true and 7 items make it false; when the
                    // last page holds exactly 20, one further query comes back empty and ends it.
                    hasMore = page.size() >= PAGE_SIZE;
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                // The screen only gets the code and the outcome; it reads the data through the
                // getters.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1 == 0 ? 0 : 1, 0));
                break;
            case DELETE:
            case READ:
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // The keys come from the sent request rather than the reply, turned into
                    // strings so they compare with each message's keyId.
                    Set<String> keys = new HashSet<>(keyList(request.getParams().get("keyIdList")));
                    // Walking backwards keeps the indexes of the entries not yet visited valid
                    // when one is removed.
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        PushMessageBean bean = messages.get(i);
                        if (keys.contains(bean.getKeyId())) {
                            if (msg.what == DELETE) {
                                messages.remove(i);
                                eventNames.remove(bean.getKeyId());
                            } else {
                                // The change lands on the shared bean, so lists the screen already
                                // holds show it too.
                                bean.setIsRead(1);
                            }
                        }
                    }
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1 == 0 ? 0 : 1, 0));
                break;
            case 65611:
                // A 65593 naming the request code goes out on either outcome, closing the 65592
                // that getPushSet sent when it started.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, 65611, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65611, 0, 0, AlarmPushItemSwitchViewModel.parsePushSet(bundle)));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
            case 65565:
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, 65565, 0));
                if (msg.arg1 == 0) {
                    AliyunRecordFileList fileList = bundle.getParcelable("success_msg");
                    List<TimeRuleView2.TimePart> parts = new ArrayList<>();
                    int dayStart = 0;
                    try {
                        // BeginTime is read back from the service request and cut down to the
                        // start of its day. For example, for a query beginning at 10:30, a
                        // recording starting at 10:25 becomes 37500 s. If parsing fails, dayStart
                        // stays 0 and the parts keep absolute seconds.
                        int begin = new org.json.JSONObject(bundle.getString("ailyunServiceRequest")).getInt("BeginTime");
                        dayStart = (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd(begin * 1000L)) / 1000);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    if (fileList != null && fileList.getTimeList() != null) {
                        for (AliyunRecordFileList.TimeListBean time : fileList.getTimeList()) {
                            // Times are sent relative to the start of the alarm's day.
                            TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                            part.startTime = (int) (time.getBeginTime() - dayStart);
                            part.endTime = (int) (time.getEndTime() - dayStart);
                            part.iotid = bundle.getString("iotId");
                            part.type = time.getType();
                            parts.add(part);
                        }
                        // Sorted by startTime through TimePart.compareTo, since the ruler's
                        // findPart returns the first part that holds a time.
                        Collections.sort(parts);
                    }
                    // dayStart in arg1 lets the screen turn part times back into absolute seconds.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65565, dayStart, 0, parts));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
        }
    }

    private static List<AlarmMessageBean> parsePage(String data) {
        List<AlarmMessageBean> page = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return page;
        }
        Object parsed = JSON.parse(data);
        JSONArray array = null;
        // The reply data may be a bare array or an object holding a "data" array; any other shape
        // gives an empty page.
        if (parsed instanceof JSONArray) {
            array = (JSONArray) parsed;
        } else if (parsed instanceof JSONObject) {
            array = ((JSONObject) parsed).getJSONArray("data");
        }
        if (array != null) {
            page.addAll(array.toJavaList(AlarmMessageBean.class));
        }
        return page;
    }

    /**
     * Only keyId, the read flag, iotId, creation time and event id are kept on the message; the
     * title goes to eventNames and the picture URL to pictures.
     */
    private void addMessage(AlarmMessageBean bean) {
        PushMessageBean message = new PushMessageBean();
        message.setKeyId(bean.getKeyId());
        message.setIsRead(bean.getIsRead());
        message.setIotId(bean.getIotId());
        message.setGmtCreate(bean.getGmtCreate());
        PushMessageBean.ExtData extData = new PushMessageBean.ExtData();
        extData.setEventId(bean.getEventId());
        message.setExtData(extData);
        messages.add(message);
        eventNames.put(bean.getKeyId(), bean.getTitle());
        // A message with an event id has a picture linked to it.
        if (!TextUtils.isEmpty(bean.getEventId()) && !TextUtils.isEmpty(bean.getPicUrl())) {
            // A later message with the same event id replaces the earlier picture.
            pictures.put(bean.getEventId(), new AlarmEventIdPicBean(bean.getPicUrl()));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> keyList(Object value) {
        List<String> keys = new ArrayList<>();
        // Anything that is not a list gives no keys, so no message matches.
        if (value instanceof List) {
            for (Object key : (List<Object>) value) {
                keys.add(String.valueOf(key));
            }
        }
        return keys;
    }

    /**
     * These settings are shared by every message-centre request sent here.
     */
    private AliyunIoTRequest request(String path) {
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath(path);
        request.setAPIVersion("1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        return request;
    }

    private void send(int what, AliyunIoTRequest request) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        poolObject.getData().putParcelable("AliyunIoTRequest", request);
        // CallBack tells the replies apart by this what code, and the DELETE/READ branch reads the
        // request back from the same "AliyunIoTRequest" key.
        Model.peekInstance().requestAliyun(Message.obtain(null, what, 1, 0, poolObject), this);
    }

    // dayMillis < 0 asks for any date, otherwise for the day starting at dayMillis.
    private void query(int what, String deviceId, long dayMillis, int page) {
        AliyunIoTRequest request = request("/message/center/record/messagerecord/query");
        request.getParams().put("type", "MESSAGE");
        request.getParams().put("messageType", "device");
        request.getParams().put("iotId", deviceId);
        request.getParams().put("pageNo", page);
        request.getParams().put("pageSize", PAGE_SIZE);
        if (dayMillis >= 0) {
            request.getParams().put("startTime", dayMillis);
            // The end is inclusive: the last millisecond of the day, dayMillis + 86399999.
            request.getParams().put("endTime", dayMillis + 24L * 60 * 60 * 1000 - 1);
        }
        // Set before sending, so a quick second call to getMoreAlarmMessageData is already
        // refused.
        loading = true;
        send(what, request);
    }

    public void getHistoryMessage(String deviceId) {
        query(QUERY_FIRST, deviceId, -1, 1);
    }

    public void getHistoryMessage(String deviceId, long dayMillis) {
        query(QUERY_FIRST, deviceId, dayMillis, 1);
    }

    /**
     * Asks for the next page; false when there is none or a page is still loading.
     */
    public boolean getMoreAlarmMessageData(String deviceId) {
        return getMoreAlarmMessageData(deviceId, -1);
    }

    public boolean getMoreAlarmMessageData(String deviceId, long dayMillis) {
        if (!hasMore || loading) {
            return false;
        }
        // The page number continues the earlier query only when deviceId and dayMillis match those
        // used for the first page.
        query(QUERY_MORE, deviceId, dayMillis, pageNo + 1);
        return true;
    }

    /**
     * Deletes the messages. Returns false once the request is sent (the caller then shows the
     * loading dialog), true when there was nothing to delete.
     */
    public boolean deletMessage(List<String> keyIds) {
        if (keyIds == null || keyIds.isEmpty()) {
            return true;
        }
        AliyunIoTRequest request = request("/message/center/record/delete");
        // The keys are copied, so later changes to the caller's list do not alter the request.
        request.getParams().put("keyIdList", new ArrayList<>(keyIds));
        send(DELETE, request);
        return false;
    }

    /**
     * Marks the messages read, with the same return as deletMessage.
     */
    public boolean changeReadMessage(List<String> keyIds) {
        if (keyIds == null || keyIds.isEmpty()) {
            return true;
        }
        AliyunIoTRequest request = request("/message/center/record/modify");
        request.getParams().put("keyIdList", new ArrayList<>(keyIds));
        request.getParams().put("isRead", 1);
        send(READ, request);
        return false;
    }

    /**
     * Asks the device for the recordings between begin and end (seconds); false if not sent.
     */
    public boolean queryHasRecord(PushMessageBean data, int begin, int end) {
        try {
            org.json.JSONObject args = new org.json.JSONObject();
            args.put("BeginTime", begin);
            args.put("EndTime", end);
            args.put("QuerySize", 128);
            args.put("Type", 99);
            // The reply comes into CallBack as 65565, which reads BeginTime back from the
            // "ailyunServiceRequest" string of the reply bundle.
            return DeviceListController.getInstance().aliyunService(65565, data.getIotId(), "QueryRecordTimeList", args, this);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void getPushSet(String deviceId) {
        DeviceListController.getInstance().getPushSet(deviceId, this);
        // Sent right after the request; CallBack answers it with a 65593 naming 65611.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * The keyIds of all loaded messages.
     */
    public List<String> getKidsList() {
        List<String> keys = new ArrayList<>();
        for (PushMessageBean bean : messages) {
            keys.add(bean.getKeyId());
        }
        return keys;
    }

    public List<PushMessageBean> getPushMessageList() {
        return new ArrayList<>(messages);
    }

    /**
     * The loaded messages of one event type; the "all types" entry gives all of them.
     */
    public List<PushMessageBean> getPushMessageList(String type) {
        // A message matches only when its stored title equals the type text exactly.
        String all = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.alarm_event_array2)[0];
        if (TextUtils.isEmpty(type) || type.equals(all)) {
            return getPushMessageList();
        }
        List<PushMessageBean> result = new ArrayList<>();
        for (PushMessageBean bean : messages) {
            if (type.equals(eventNames.get(bean.getKeyId()))) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * The picture linked to an alarm event, or null when the message has none.
     */
    public AlarmEventIdPicBean getAlarmEventIdPicBean(String eventId) {
        // The picture is present only if a loaded message had both an event id and a picture URL.
        return eventId == null ? null : pictures.get(eventId);
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Also called at the start of each successful first page; loading is left as it is, since
        // the reply handler resets it.
        messages.clear();
        eventNames.clear();
        pictures.clear();
        pageNo = 0;
        hasMore = false;
    }
}
