/*
 * Fetches cloud recording data for a camera and turns the replies into calendar, timeline and
 * file-list data for the fragment. Each request method builds an AliyunIoTRequest and stores it in
 * a pooled bundle, then hands it to Model.peekInstance().requestAliyun with this object as the
 * HttpResultCallBack. CallBack dispatches on msg.what and reads the original request back from the
 * bundle, so it can use the params it sent, such as beginTime, month and fileNameList. Busy flags
 * (CAN_NOT_REQUEST on send, CAN_REQUEST on reply) and results go to the "RemoteRecordYunFragment"
 * bus channel. Timeline parts are cached per day in mFileDayMap, and paged file entries build up
 * in mMessageMap until getList reads them.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.CloudFileBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.MonthBinaryUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.timebar.TimeRuleView2.TimePart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in the maps and paging fields below and is shared between the request methods
 * and CallBack; nothing here synchronizes access to them.
 */
public class RemoteRecordYunViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * These codes are the msg.what of each outgoing request, and CallBack switches on the same
     * codes, so each reply reaches the branch for its request type.
     */
    private static final int RESULT_ERROR = 6205;
    private static final int DEL_REC_LIST = 20566;
    /**
     * The fragment gets CAN_NOT_REQUEST with arg1 set to the request code once a request is sent,
     * and CAN_REQUEST with that code when its reply arrives.
     */
    private static final int CAN_NOT_REQUEST = 65592;
    private static final int CAN_REQUEST = 65593;
    private static final int CLOUD_FORWARD_RESULT = 1048688;
    private static final int CLOUD_QUERY_MONTH_DAY = 1048689;
    private static final int CLOUD_QUERY_FILE = 1048690;
    private static final int CLOUD_QUERY_FILE_FULL = 1048691;
    private static final int CLOUD_QUERY_FILE_MORE = 1048692;
    private static final int CLOUD_DELETE = 1048693;
    private static final int CLOUD_DOWN_FILE = 1048695;

    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * The key is MonthBinaryUtils.yearMonthDayPolymerization of the day, and the value is that
     * day's sorted TimeParts, whose times are seconds from the start of the day; CLOUD_QUERY_FILE
     * replies fill it, CLOUD_DELETE trims it and checkHasTimePart reads it.
     */
    private Map<Long, List<TimePart>> mFileDayMap = new HashMap<>();
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();
    /**
     * Reusable buffer: getList clears and refills this same instance on every call, so callers
     * hold a live view that the next call rebuilds.
     */
    private LinkedList<CloudFileBean> list = new LinkedList<>();
    /**
     * Keyed by file name, so a file that comes back again on a later page replaces its bean but
     * keeps its first insertion position.
     */
    private LinkedHashMap<String, CloudFileBean> mMessageMap = new LinkedHashMap<>();
    private Integer intLock = 1;
    /**
     * Page index sent as pageStart; getCloudRecordList resets it to 0 and each
     * getMoreCloudRecordList call raises it by one.
     */
    private int nextToken = 0;
    /**
     * getMoreCloudRecordList grows this from the old values: starting at nextToken 0 and 30 it
     * stays 0*30+30 = 30, and the next call makes it 1*30+30 = 60.
     */
    private int maxResults = 30;
    private int mTotal = 0;

    /**
     * For each reply, msg.arg1 == 0 means success: the payload is in the bundle under
     * "success_msg" and the sent request under "AliyunIoTRequest". Otherwise "error_msg" holds a
     * String or an AliyunIoTResponse, which is shown as a toast.
     */
    @Override
    public void CallBack(Message msg) {
        Integer errorCode;
        ParcelablePoolObject poolObject;
        Bundle data;
        LiveDataBusController liveDataBusController;
        switch (msg.what) {
            // Only releases the busy flag, and passes -1 instead of a request code, so the
            // fragment cannot tell which request failed.
            case RESULT_ERROR:
                liveDataBusController = LiveDataBusController.getInstance();
                Message message = Message.obtain(null, CAN_REQUEST, -1, 0);
                liveDataBusController.sendBusMessage("RemoteRecordYunFragment", message);
                break;

            case CLOUD_FORWARD_RESULT:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                // CAN_REQUEST is sent before the result is checked, so the fragment's busy state
                // is cleared on both success and failure.
                LiveDataBusController.getInstance().
                        sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_REQUEST, msg.what, 0));
                // On success the success_msg object is forwarded unchanged under the same what
                // code.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().
                            sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, msg.what, msg.arg1, 0, data.get("success_msg")));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) data.get("error_msg"));
                }
                break;

            case CLOUD_QUERY_MONTH_DAY:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                errorCode = msg.arg1;
                LiveDataBusController.getInstance().
                        sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_REQUEST, msg.what, 0));
                if (errorCode == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");

                    String stringData = aliyunIoTResponse.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(stringData);

                        // Each character is parsed as a digit, and a 1 at index i sets bit i of
                        // tdate, so the flags "0110" give 2 + 4 = 6.
                        String days = jsonObject.getString("recordFlags");
                        char[] dayChars = days.toCharArray();
                        int tdate = 0;
                        for (int i = 0; i < dayChars.length; i++) {
                            int num = Integer.parseInt(String.valueOf(dayChars[i]));

                            if (num == 1) {
                                tdate += 1 << i;//赋值
                            }
                        }

                        // The month param sent by queryRecordFileDay is split into its first four
                        // characters for the year and the rest for the month; the reply carries
                        // year in arg1, month in arg2 and the bitmask in obj.
                        String month = (String) aliyunIoTRequest.getParams().get("month");
                        String year = month.substring(0, 4);
                        String subMonth = month.substring(4);
                        int queryYear = Integer.valueOf(year);
                        int queryMonth = Integer.valueOf(subMonth);
                        LiveDataBusController.getInstance().
                                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, msg.what, queryYear, queryMonth, tdate));
                    } catch (JSONException e) {
                        // On malformed JSON the fragment gets arg1 and arg2 as -1 and no obj,
                        // which marks the month query as failed.
                        e.printStackTrace();
                        LiveDataBusController.getInstance().
                                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, msg.what, -1, -1));
                    }
                } else {
                    // An error_msg of any type other than String or AliyunIoTResponse shows no
                    // toast.
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else if (obj instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;

            case CLOUD_QUERY_FILE:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                LiveDataBusController.getInstance().
                        sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_REQUEST, msg.what, 0));
                errorCode = msg.arg1;
                if (errorCode == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");

                    String stringData = aliyunIoTResponse.getData();
                    // beginTime is the start of the queried day in seconds, as set by the day
                    // overload of queryCloudRecordList; the parts below are measured from it.
                    int oldBeginTime = (int) aliyunIoTRequest.getParams().get("beginTime");
                    String iotid = (String) aliyunIoTRequest.getParams().get("iotId");
                    int recordType = (int) aliyunIoTRequest.getParams().get("recordType");
                    List<TimePart> files = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(stringData);
                        JSONArray arrays = jsonObject.getJSONArray("recordFileList");
                        for (int j = 0; j < arrays.length(); j++) {
                            JSONObject jo = arrays.getJSONObject(j);
                            // Times are converted to epoch seconds and then made relative to the
                            // day: a file that begins 3600 s after beginTime gets startTime 3600.
                            int startTime = (int) (TimeUtils.dayToMillisecond(jo.getString("beginTime")) / 1000);
                            int endTime = (int) (TimeUtils.dayToMillisecond(jo.getString("endTime")) / 1000);
                            TimePart part = new TimePart();
                            part.startTime = (startTime - oldBeginTime);
                            part.endTime = (endTime - oldBeginTime);
                            part.iotid = iotid;
                            part.path = jo.getString("fileName");
                            part.type = (jo.getInt("recordType"));
                            // When the requested recordType is 99, only parts whose own type is 0
                            // are kept; for any other requested type every part is kept.
                            if (recordType==99 && part.type==0){
                                files.add(part);
                            }else if (recordType!=99){
                                files.add(part);
                            }
                        }
                        // Sorting uses TimePart's natural ordering, so the cached and posted list
                        // comes out in that order.
                        Collections.sort(files);

                        // The day key is rebuilt from beginTime through a date string, and it must
                        // match the key that checkHasTimePart and CLOUD_DELETE compute, or their
                        // lookups miss this entry.
                        int[] date = splitDate(TimeUtils.millisecondToDate(oldBeginTime * 1000L));
                        long yearMonthDayPolymerization = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);
                        // Any earlier cache for the same day is replaced. The same list instance
                        // is also posted to the bus, so later removals in CLOUD_DELETE change the
                        // list the fragment holds.
                        mFileDayMap.put(yearMonthDayPolymerization, files);
                        LiveDataBusController.getInstance().
                                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, msg.what, oldBeginTime, 0, files));

                    } catch (JSONException e) {
                        // On a parse failure the cache is left as it was, and the fragment
                        // receives only the CAN_REQUEST sent above.
                        e.printStackTrace();
                    }
                } else {
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else if (obj instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;

            // Both codes merge beans into mMessageMap and post no data message; the fragment has
            // to call getList to see them. getCloudRecordList clears the map before FULL, while
            // MORE adds to what is there.
            case CLOUD_QUERY_FILE_FULL:
            case CLOUD_QUERY_FILE_MORE:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                LiveDataBusController.getInstance().
                        sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_REQUEST, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    String stringData = aliyunIoTResponse.getData();
                    int oldBeginTime = (int) aliyunIoTRequest.getParams().get("beginTime");
                    String iotid = (String) aliyunIoTRequest.getParams().get("iotId");
                    try {
                        JSONObject jsonObject = new JSONObject(stringData);
                        JSONArray arrays = jsonObject.getJSONArray("recordFileList");
                        for (int j = 0; j < arrays.length(); j++) {
                            JSONObject jo = arrays.getJSONObject(j);
                            CloudFileBean cloudFileBean = new CloudFileBean();
                            // Every bean starts unflagged, so a file that arrives again replaces
                            // any flagged bean with an unflagged one.
                            cloudFileBean.setFlag(false);
                            cloudFileBean.setStarttime(jo.getString("beginTime"));
                            cloudFileBean.setStoptime(jo.getString("endTime"));
                            cloudFileBean.setFilename(jo.getString("fileName"));
                            cloudFileBean.setType(jo.getInt("recordType"));
                            cloudFileBean.setUrl(jo.getString("snapshotUrl"));

                            mMessageMap.put(cloudFileBean.getFilename(),cloudFileBean);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else if (obj instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;
            // No CAN_REQUEST is sent in this branch, which matches downCloudRecord sending no
            // CAN_NOT_REQUEST.
            case CLOUD_DOWN_FILE:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    String stringData = aliyunIoTResponse.getData();
                    try {
                        JSONObject jo = new JSONObject(stringData);
                        int progress = jo.getInt("progress");
                        int status = jo.getInt("status");
                        String url = jo.getString("url");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else if (obj instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;
            // On success the day cache is trimmed first and the reply JSON is parsed after, so a
            // malformed reply still leaves the cache trimmed.
            case CLOUD_DELETE:
                poolObject = (ParcelablePoolObject) msg.obj;
                data = poolObject.getData();
                LiveDataBusController.getInstance().
                        sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_REQUEST, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");

                    List<String> fileNameList = (List<String>) aliyunIoTRequest.getParams().get("fileNameList");
                    String stringData = aliyunIoTResponse.getData();
                    try {
                        try {//没有获取到 fileNameList
                            // "Time" was put into the bundle by deleteCloudRecordList, beside the
                            // request rather than inside its params; it picks which day's cache to
                            // trim.
                            long time = data.getLong("Time");
                            String s = TimeUtils.millisecondToDate(time);
                            // The date string must split into at least three numeric fields on
                            // "-", or parsing throws and the inner catch skips both the trim and
                            // the DEL_REC_LIST message.
                            String[] ymd = s.split("-");
                            long longTime = MonthBinaryUtils.yearMonthDayPolymerization(Integer.parseInt(ymd[0]),
                                    Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                            List<TimePart> tdate = mFileDayMap.get(longTime);//按天查询的缓存去掉
                            if (tdate != null) {
                                // Removing through the Iterator avoids the
                                // ConcurrentModificationException that a remove during a for-each
                                // over the same list would throw.
                                for (Iterator<TimePart> timePartIterator = tdate.iterator(); timePartIterator.hasNext(); ) {
                                    TimePart next = timePartIterator.next();
                                    for (String filename : fileNameList) {
                                        if (next.path.equals(filename)) {
                                            timePartIterator.remove();
                                        }
                                    }
                                }
                            }
                            // DEL_REC_LIST carries the date string in obj, and it is sent even
                            // when no parts were cached for that day.
                            LiveDataBusController.getInstance().
                                    sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, DEL_REC_LIST, 0, 0,s));

                        }catch (Exception e){
                            // failures while updating the day cache are ignored
                        }

                        JSONObject object = new JSONObject(stringData);
                        int deleteCount = object.getInt("deletedCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object obj = data.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else if (obj instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     * The default type 99 matches neither filter in the overload, so every cached part for the day
     * is returned.
     */
    public List<TimePart> checkHasTimePart(String tdate) {
        return checkHasTimePart(tdate, 99);
    }

    /**
     * tdate is a "-"-separated date string turned into the same day key CallBack uses. A type of 1
     * or 0 keeps only parts of that type, and any other value keeps all of them. An uncached day
     * gives an empty list, never null. The list is new, but its TimePart objects are the cached
     * ones.
     */
    public List<TimePart> checkHasTimePart(String tdate, int type) {
        int[] date = splitDate(tdate);
        long l = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);
        ArrayList<TimePart> timeParts = new ArrayList<>();
        if (this.mFileDayMap.get(l) != null) {
            if (type==1){
                List<TimePart> timeParts1 = mFileDayMap.get(l);
                if (timeParts1!=null){
                    for (TimePart part : timeParts1) {
                        if (part.type == 1){
                            timeParts.add(part);
                        }
                    }
                }
            }else if (type==0){
                List<TimePart> timeParts1 = mFileDayMap.get(l);
                if (timeParts1!=null){
                    for (TimePart part : timeParts1) {
                        if (part.type == 0){
                            timeParts.add(part);
                        }
                    }
                }

            }else{
                timeParts.addAll(mFileDayMap.get(l));
            }
        }
        return timeParts;
    }

    /**
     * key must be the polymerized day value, not a date string.
     */
    public void removeTimePart(long key) {
        mFileDayMap.remove(key);
    }

    /**
     * Needs at least three "-"-separated integers and ignores any extra fields: "1-2-3" gives {1,
     * 2, 3}. Fewer fields throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
     * NumberFormatException.
     */
    public int[] splitDate(String startTime) {
        String[] split = startTime.split("-");
        int[] date = new int[]{0, 0, 0};
        date[0] = Integer.parseInt(split[0]);
        date[1] = Integer.parseInt(split[1]);
        date[2] = Integer.parseInt(split[2]);
        return date;
    }

    /**
     * Clears only the day caches; the paged file entries in mMessageMap are cleared by cleanData.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    public void cleanData() {
        mMessageMap.clear();
    }

    /**
     * Resets paging and empties mMessageMap before asking for the first page, so files from an
     * earlier range are not mixed into the new list.
     */
    public void getCloudRecordList(String iotid, String beginTime, String endTime, int recordType) {
        nextToken = 0;
        maxResults = 30;
        mMessageMap.clear();
        queryCloudRecordList(iotid, beginTime, endTime, recordType, nextToken, maxResults, CLOUD_QUERY_FILE_FULL);
        LiveDataBusController.getInstance().
                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_NOT_REQUEST, CLOUD_QUERY_FILE_FULL, 0));
    }

    /**
     * Requests the next page of 30 with pageStart set to the new nextToken. It relies on the same
     * iotid, range and recordType that getCloudRecordList used, so the pages continue one list.
     */
    public void getMoreCloudRecordList(String iotid, String beginTime, String endTime, int recordType) {
        maxResults = nextToken * maxResults + 30;
        nextToken = nextToken + 1;
        queryCloudRecordList(iotid, beginTime, endTime, recordType, nextToken, 30, CLOUD_QUERY_FILE_MORE);
    }

    /**
     * The begin and end strings are turned into epoch seconds stored as int. The request params go
     * into the pooled bundle so CallBack can read them back from the reply.
     */
    public void queryCloudRecordList(String iotid, String beginTime, String endTime, int recordType, int pageStart, int pageSize, int what) {
        int oldBeginTime = (int) (TimeUtils.dayToMillisecond(beginTime) / 1000);
        int oldEndTime = (int) (TimeUtils.dayToMillisecond(endTime) / 1000);
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/record/query");
        aliyunIoTRequest.setAPIVersion("2.1.3");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");

        aliyunIoTRequest.getParams().put("iotId", iotid);
        aliyunIoTRequest.getParams().put("streamType", 0);
        aliyunIoTRequest.getParams().put("beginTime", oldBeginTime);
        aliyunIoTRequest.getParams().put("endTime", oldEndTime);
        aliyunIoTRequest.getParams().put("recordType", recordType);
        aliyunIoTRequest.getParams().put("pageStart", pageStart);
        aliyunIoTRequest.getParams().put("pageSize", pageSize);
        aliyunIoTRequest.getParams().put("needSnapshot", true);

        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, what, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * Queries one day: the end is the begin plus 60*60*24 = 86400 seconds. It asks for up to 500
     * entries in a single page, and no further pages are requested for this query.
     */
    public void queryCloudRecordList(String iotid, String day,int recordType) {
        int oldBeginTime = (int) (TimeUtils.dateToMillisecond(day) / 1000);
        int oldEndTime = oldBeginTime + 60*60*24;
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/record/query");
        aliyunIoTRequest.setAPIVersion("2.1.3");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");

        aliyunIoTRequest.getParams().put("iotId", iotid);
        aliyunIoTRequest.getParams().put("streamType", 0);
        aliyunIoTRequest.getParams().put("beginTime", oldBeginTime);
        aliyunIoTRequest.getParams().put("endTime", oldEndTime);
        aliyunIoTRequest.getParams().put("recordType", recordType);
        aliyunIoTRequest.getParams().put("pageStart", 0);
        aliyunIoTRequest.getParams().put("pageSize", 500);
        aliyunIoTRequest.getParams().put("needSnapshot", true);

        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, CLOUD_QUERY_FILE, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
        LiveDataBusController.getInstance().
                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_NOT_REQUEST, CLOUD_QUERY_FILE, 0));
    }

    /**
     * month must be a four-digit year followed by the month number, because the
     * CLOUD_QUERY_MONTH_DAY branch of CallBack splits it that way.
     */
    public void queryRecordFileDay(String iotid, String month) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/monthrecord/query");
        aliyunIoTRequest.setAPIVersion("2.0.1");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");

        aliyunIoTRequest.getParams().put("iotId", iotid);
        aliyunIoTRequest.getParams().put("month", month);
        aliyunIoTRequest.getParams().put("timeZone", 8);

        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);

        Message message = Message.obtain(null, CLOUD_QUERY_MONTH_DAY, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
        LiveDataBusController.getInstance().
                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_NOT_REQUEST, CLOUD_QUERY_MONTH_DAY, 0));
    }

    /**
     * The reply goes to the CLOUD_DOWN_FILE branch of CallBack; no busy flag is set or released
     * for this request.
     */
    public void downCloudRecord(String iotid, String fileName) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/vod/cloudfile/get");
        aliyunIoTRequest.setAPIVersion("2.1.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotid);
        aliyunIoTRequest.getParams().put("fileName", fileName);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, CLOUD_DOWN_FILE, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * time picks the day whose cached parts CallBack trims, and list goes out as fileNameList,
     * which CallBack reads back to match TimePart paths.
     */
    public void deleteCloudRecordList(String iotid, List<String> list, long time) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/record/batchdelete");
        aliyunIoTRequest.setAPIVersion("2.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotid);
        aliyunIoTRequest.getParams().put("fileNameList", list);
        data.putLong("Time", time);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, CLOUD_DELETE, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
        LiveDataBusController.getInstance().
                sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, CAN_NOT_REQUEST, CLOUD_DELETE, 0));
    }

    /**
     * Rebuilds the shared list from mMessageMap and sorts it by CloudFileBean's natural ordering,
     * so insertion order is not kept in the result.
     */
    public List<CloudFileBean> getList() {
        list.clear();
        list.addAll(mMessageMap.values());
        Collections.sort(list);
        return list;
    }

    /**
     * Clears the day caches and the paged file entries; the paging fields nextToken and maxResults
     * keep their values.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        clearMap();
        if (mMessageMap!=null){
            mMessageMap.clear();
        }
    }
}
