/*
 * Fetches a camera's remote recording index through DeviceListController.aliyunService and handles
 * each reply in CallBack, keyed by the request code passed with it. A day lookup starts in
 * preQueryRecordList: a cached day is posted at once, otherwise a prepare request either triggers
 * one full-day list query or six 4-hour slice queries when the device asks for slicing. Replies
 * become TimeParts holding offsets in seconds from the day's start, are cached per day in
 * mFileDayMap and are posted to the fragments through LiveDataBusController. Month availability,
 * time configuration and channel status follow the same request-then-callback pattern. All day
 * arithmetic goes through zone, which setZone fills.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AliyunRecordFileList;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.PreQueryRecordListBean;
import com.prirorio.smartcam.bean.QueryByMonthBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.MonthBinaryUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the HttpResultCallBack of every request it sends, so each reply comes back
 * into CallBack.
 */
public class RemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //记录时区
    String zone = "";

    /**
     * Year-month key from MonthBinaryUtils.yearMonthPolymerization mapped to the month query's
     * result value; a hit lets queryRecordFileDay answer without a request.
     */
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Day key from MonthBinaryUtils.yearMonthDayPolymerization mapped to that day's sorted parts,
     * whose times are seconds from the day's start.
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();

    /**
     * Day key mapped to the start times of slice queries sent for that day whose success reply has
     * not yet arrived; key and value are the same number. preQueryRecordList sends these again on
     * a cache hit.
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();
    /**
     * Filled by the channel status reply (65586) and cleared in clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Rebases each entry's begin and end onto starTime. For example, with starTime D, an entry
     * from D+3600 to D+5400 becomes a part from 3600 to 5400 carrying the list's iotid and type.
     * Any exception is swallowed, so the result holds only the entries added before it, and it is
     * empty if the time list is null.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList aliyunRecordFileList, int starTime) {
        List<TimeRuleView2.TimePart> timePartList = new ArrayList<>();
        try {
            List<AliyunRecordFileList.TimeListBean> timeListBeans = aliyunRecordFileList.getTimeList();
            for (AliyunRecordFileList.TimeListBean timeListBean : timeListBeans) {
                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                part.startTime = (int) (timeListBean.getBeginTime() - starTime);
                part.endTime = (int) (timeListBean.getEndTime() - starTime);
                part.iotid = aliyunRecordFileList.getIotid();
                part.type = timeListBean.getType();
                timePartList.add(part);
            }
        } catch (Exception e) {

        }
        return timePartList;
    }

    /**
     * Turns a timestamp in seconds into the start of its day in seconds by formatting it as a date
     * and parsing that date back. A slice beginning at D+14400, where D is the day's start, yields
     * D. With an empty zone the default-zone TimeUtils methods are used, otherwise the zone-aware
     * ones.
     */
    private int getDayTime(int time) {
        int dayTime;
        String day;
        if (TextUtils.isEmpty(zone)) {
            day = TimeUtils.msecToString_ymd(time * 1000L);
        } else {
            day = TimeUtils.msecToString_ymdHasZone(time * 1000L,zone);
        }
        if (TextUtils.isEmpty(zone)) {
            dayTime = (int) (TimeUtils.dateToMillisecond(day) / 1000);
        } else {
            dayTime = (int) (TimeUtils.dateToMillisecondHasZone(day,zone) / 1000);
        }
        return dayTime;
    }


    /**
     * Asks the device how many files the window holds and whether it needs slicing; the reply
     * arrives in CallBack as 65699, which reads StartTime and StopTime back from the request
     * echoed in the reply bundle.
     */
    private void preQueryRecordList(String iotid, final int start, final int end) {
        try {
            JSONObject data = new JSONObject();
            data.put("StartTime", start);
            data.put("StopTime", end);
            data.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699, iotid, "QueryRecordPrepare", data, this);
        } catch (Exception e) {
        }
    }


    /**
     * Requests the whole window in a single list query; the reply is handled in CallBack as 65565.
     */
    private void queryRecordList(String iotid, final int start, final int end) {
        try {
            JSONObject data = new JSONObject();
            data.put("BeginTime", start);
            data.put("EndTime", end);
            data.put("QuerySize", 128);
            data.put("Type", 99);
            DeviceListController.getInstance().aliyunService(65565, iotid, "QueryRecordTimeList", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a day into six slice queries. A day starting at S gets slices at S, S+14400, up to
     * S+72000, each covering 14400 seconds, which together cover 86400 seconds. Every slice start
     * is recorded as pending under the day key of S.
     */
    private void timeSliceQueryMap(String iotid, final int start) {
        String day;
        if (TextUtils.isEmpty(zone)) {
             day = TimeUtils.millisecondToDate(start * 1000L);
        } else {
             day = TimeUtils.millisecondToDateHasZone(start * 1000L,zone);
        }
        int[] startArray = splitDate(day);
        long startDayKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);
        // 每隔4小时请求一次
        for (int i = 0; i < 6; i++) {
            int sStart = start + i * 4 * 60 * 60;
            timeSliceQueryRecordList(iotid, sStart);
            // Get-or-create, then put back, so the first slice for a day also creates that day's
            // pending map.
            Map<Integer, Integer> mm = timeSliceMap.get(startDayKey);
            if (mm == null) {
                mm = new HashMap<Integer, Integer>();
            }
            mm.put(sStart, sStart);
            timeSliceMap.put(startDayKey, mm);
        }
    }

    private void timeSliceQueryRecordList(String iotid, final int start) {
        // Each slice spans four hours, so a slice started at S covers S to S+14400.
        int end = start + 4 * 60 * 60;
        try {
            JSONObject data = new JSONObject();
            data.put("BeginTime", start);
            data.put("EndTime", end);
            data.put("QuerySize", 128);
            data.put("Type", 99);
            String s ="timeSliceQueryRecordList=" + data.toString();
            // Uses request code 65698 instead of 65565 so CallBack merges slice replies into the
            // cached day instead of replacing it.
            DeviceListController.getInstance().aliyunService(65698, iotid, "QueryRecordTimeList", data, this);
        } catch (Exception e) {

        }
    }


    /**
     * msg.what is the request code given to aliyunService, arg1 is 0 on success, and the payload
     * bundle holds "success_msg" or "error_msg" together with the request JSON under
     * "ailyunServiceRequest".
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle;
        String ailyunServiceRequest = "";
        if (msg.what == 65699) {
            bundle = ((ParcelablePoolObject) msg.obj).getData();
            ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
            String iotid = bundle.getString("iotId");

            // -1 marks a window that could not be read from the echoed request.
            int start = -1;
            int end = -1;
            try {
                JSONObject ailServiceRequest = new JSONObject(ailyunServiceRequest);
                start = ailServiceRequest.getInt("StartTime");
                end = ailServiceRequest.getInt("StopTime");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msg.arg1 == 0) {
                PreQueryRecordListBean record = bundle.getParcelable("success_msg");
                // An empty day ends the request here, posting the same 65593 message the list and
                // slice handlers post first.
                if (record.getFileTotalCount() == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                    return;
                }
                // When slicing is needed, the six slice queries replace the full-day list query.
                if (record.getNeedSlice() == 1) {//需要时间切片
                    timeSliceQueryMap(iotid, start);
                    return;
                }
                if (start == -1 || end == -1) {
                    return;
                }
            } else {
                // A failed prepare still falls back to the full-day list query, provided the
                // window was read.
                if (start == -1 || end == -1) {
                    return;
                }
            }
            queryRecordList(iotid, start, end);

        } else if (msg.what == 65565) {

            // Sent before arg1 is checked, so it goes out for success and failure alike.
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));

            bundle = ((ParcelablePoolObject) msg.obj).getData();
            if (msg.arg1 == 0) {
                ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                String iotid = bundle.getString("iotId");
                int start = -1;
                try {
                    JSONObject ailServiceRequest = new JSONObject(ailyunServiceRequest);
                    start = ailServiceRequest.getInt("BeginTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AliyunRecordFileList aliyunRecordFileList = bundle.getParcelable("success_msg");
                aliyunRecordFileList.setIotid(iotid);
                // Normalising BeginTime to its day start gives both the offset base for the parts
                // and the arg1 of the posted message.
                int startTime = getDayTime(start);
                List<TimeRuleView2.TimePart> timePartList = formatBeanAliyunRecordFileList(aliyunRecordFileList, startTime);
                Collections.sort(timePartList);
                int[] startArray;
                if (TextUtils.isEmpty(zone)) {
                    startArray = splitDate(TimeUtils.millisecondToDate(startTime * 1000L));
                } else {
                    startArray = splitDate(TimeUtils.millisecondToDateHasZone(startTime * 1000L,zone));
                }
                long startKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);
                // Overwrites whatever the day held before, unlike the slice path, which merges.
                mFileDayMap.put(startKey, timePartList);

                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65565, startTime, 0, timePartList));
            } else {
                AliyunIoTResponse iotResponse = bundle.getParcelable("error_msg");
                String error;
                if (iotResponse == null) {
                    error = SeeApplication.getResourcesContext().getResources().getString(R.string.get_record_file_list_fail);
                } else if (iotResponse instanceof AliyunIoTResponse) {
                    // Codes 6300 and 6205 get the no-files text. Other codes are looked up through
                    // AliyunErrorInfoUtils, which falls back to the response's localized message
                    // when the lookup is empty.
                    if ((iotResponse).getCode() == 6300 || (iotResponse).getCode() == 6205) {
                        error = SeeApplication.getResourcesContext().getResources().getString(R.string.record_file_list_not_exsit);
                    } else {
                        error = AliyunErrorInfoUtils.getAilyunErrorInfo((iotResponse).getCode());
                        if (TextUtils.isEmpty(error)) {
                            error = (iotResponse).getLocalizedMsg();
                        }
                    }
                } else {
                    error = "";
                }
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error);
            }
        } else if (msg.what == 65618) {
            bundle = ((ParcelablePoolObject) msg.obj).getData();
            if (msg.arg1 == 0) {
                QueryByMonthBean queryByMonthBean = bundle.getParcelable("success_msg");
                ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                try {
                    JSONObject ailServiceRequest = new JSONObject(ailyunServiceRequest);
                    int year = ailServiceRequest.getInt("QueryYear");
                    int month = ailServiceRequest.getInt("QueryMonth");

                    // The cache key is built from the year and month echoed in the request, so it
                    // matches the key queryRecordFileDay computes.
                    long mapKey = MonthBinaryUtils.yearMonthPolymerization(year, month);
                    hasFileDayMap.put(mapKey, queryByMonthBean.getQueryResult());
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, year, month, queryByMonthBean.getQueryResult()));

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is posted with -1 for both year and month.
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, -1, -1));
                }
            }
        } else if (msg.what == 65698) {//时间切片
            // Each slice reply reads, merges and writes back the shared maps. The class lock keeps
            // replies handled on different threads from interleaving those steps, and it is shared
            // by every instance.
            synchronized (RemoteRecordBaseViewModel.class) {
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                if (msg.arg1 == 0) {
                    bundle = ((ParcelablePoolObject) msg.obj).getData();
                    ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                    String iotid = bundle.getString("iotId");
                    int start = -1;
                    try {
                        JSONObject ailServiceRequest = new JSONObject(ailyunServiceRequest);
                        start = ailServiceRequest.getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AliyunRecordFileList aliyunRecordFileList = bundle.getParcelable("success_msg");
                    aliyunRecordFileList.setIotid(iotid);
                    int startTime = getDayTime(start);
                    List<TimeRuleView2.TimePart> timePartList = formatBeanAliyunRecordFileList(aliyunRecordFileList, startTime);
                    int[] startArray;
                    if (TextUtils.isEmpty(zone)) {
                        startArray = splitDate(TimeUtils.millisecondToDate(startTime * 1000L));
                    } else {
                        startArray = splitDate(TimeUtils.millisecondToDateHasZone(startTime * 1000L,zone));
                    }
                    long startKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);

                    Map<Integer, Integer> mm = timeSliceMap.get(startKey);
                    if (mm != null) {
                        // Autoboxes start, the slice's BeginTime, to match the Integer key stored
                        // in timeSliceQueryMap, so the slice stops counting as pending.
                        mm.remove(start);
                    }

                    List<TimeRuleView2.TimePart> hassList = mFileDayMap.get(startKey);
                    if (hassList != null && hassList.size() > 0) {
                        // Merges in place into the cached list and re-sorts it, so the parts of
                        // all slices end up in one ordered list.
                        hassList.addAll(timePartList);
                        Collections.sort(hassList);
                        mFileDayMap.put(startKey, hassList);
                    } else {
                        hassList = timePartList;
                        mFileDayMap.put(startKey, hassList);
                    }
                    // hassList is the day's list after the merge. When the day had no parts yet,
                    // it is timePartList.
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65698, startTime, 0, hassList));
                } else {
                    bundle = ((ParcelablePoolObject) msg.obj).getData();
                    ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                    AliyunIoTResponse iotResponse = bundle.getParcelable("error_msg");
                    String data2 = "timeSliceQueryRecordList11=" + ailyunServiceRequest + "**" + new Gson().toJson(iotResponse);
                }
            }
        } else if (msg.what == 65590) {
            bundle = ((ParcelablePoolObject) msg.obj).getData();
            if (msg.arg1 == 0) {
                TimeSetBean timeSetBean = bundle.getParcelable("success_msg");
                // With arg2 equal to 2 the device list is told to refresh, a success toast appears
                // and the original codes are posted. Otherwise the TimeSetBean is forwarded with
                // both args set to 0.
                if (msg.arg2 == 2) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65590, 0, 0, timeSetBean));
                }
            } else {
                AliyunIoTResponse iotResponse = bundle.getParcelable("error_msg");
                if (iotResponse != null) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), iotResponse);
                }
            }
        } else if (msg.what == 65586) {
            bundle = ((ParcelablePoolObject) msg.obj).getData();
            // Goes to RemoteRecordBaseFragment, not RemoteRecordFragment, and is sent before arg1
            // is checked.
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment", Message.obtain(null, 65593, msg.what, 0));
            if (msg.arg1 == 0) {
                mChannelListInfoBean = bundle.getParcelable("success_msg");
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
            }
        }
    }

    /**
     * Takes the first three dash-separated fields as integers, so "12-3-9" gives {12, 3, 9}. Extra
     * fields are ignored. Fewer than three fields throw ArrayIndexOutOfBoundsException, and a
     * non-numeric field throws NumberFormatException.
     */
    public int[] splitDate(String date) {
        String[] dateArray = date.split("-");
        int[] dateIntArray = new int[]{0, 0, 0};
        dateIntArray[0] = Integer.parseInt(dateArray[0]);
        dateIntArray[1] = Integer.parseInt(dateArray[1]);
        dateIntArray[2] = Integer.parseInt(dateArray[2]);
        return dateIntArray;
    }

    public List<TimeRuleView2.TimePart> checkHasTimePart(String date) {
        // Type 99 matches none of the filtered types below, so all of the day's cached parts are
        // returned.
        return checkHasTimePart(date, 99);
    }

    /**
     * Always returns a new list, which is empty when the day is not cached. Type 1 keeps parts
     * whose hasAlarm is above -1, 0 uses hasTiming, 3 uses hasMd and 4 uses hasAi. Any other type
     * returns every part.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date, int recordType) {
        int[] startArray = splitDate(date);
        long startKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        List<TimeRuleView2.TimePart> mList = mFileDayMap.get(startKey);
        if (mList != null) {
            if (recordType == 1) {//报警
                List<TimeRuleView2.TimePart> eventList = mFileDayMap.get(startKey);
                if (eventList != null) {
                    for (TimeRuleView2.TimePart timePart : eventList) {
                        if ((timePart).hasAlarm() > -1) {
                            list.add(timePart);
                        }
                    }
                }
            } else if (recordType == 0) {//定时
                List<TimeRuleView2.TimePart> plannedList = mFileDayMap.get(startKey);
                if (plannedList != null) {
                    for (TimeRuleView2.TimePart timePart : plannedList) {
                        if ((timePart).hasTiming() > -1) {
                            list.add(timePart);
                        }
                    }
                }
            } else if (recordType == 3) {//移动侦测
                List<TimeRuleView2.TimePart> eventList = mFileDayMap.get(startKey);
                if (eventList != null) {
                    for (TimeRuleView2.TimePart timePart : eventList) {
                        if ((timePart).hasMd() > -1) {
                            list.add(timePart);
                        }
                    }
                }
            } else if (recordType == 4) {//人体侦测
                List<TimeRuleView2.TimePart> eventList = mFileDayMap.get(startKey);
                if (eventList != null) {
                    for (TimeRuleView2.TimePart timePart : eventList) {
                        if ((timePart).hasAi() > -1) {
                            list.add(timePart);
                        }
                    }
                }
            } else {
                // Copies every part into the new list without filtering.
                list.addAll(mFileDayMap.get(startKey));
            }
        }
        return list;
    }

    /**
     * Leaves the three caches intact; they are emptied only by clearMap.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        zone = "";
        mChannelListInfoBean = null;
    }

    /**
     * After this call, preQueryRecordList and queryRecordFileDay go to the device for every day
     * and month.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * 缓存每月的是否有数据
     */
    public void queryRecordFileDay(String iotid, int year, int month) {
        //先从缓存查询月份是否有文件  有就拿  没有就请求接口
        long yearMonthKey = MonthBinaryUtils.yearMonthPolymerization(year, month);
        // A cached value is posted with the same what, year and month the 65618 reply would carry.
        Integer hasDay = hasFileDayMap.get(yearMonthKey);
        if (hasDay != null) {
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65618, year, month, hasDay));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("QueryYear", year);
            data.put("QueryMonth", month);
            DeviceListController.getInstance().aliyunService(65618, iotid, "QueryRecordByMonth", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The day's start in seconds comes from the date string using the zone. A cached day is posted
     * at once as 65565, and slices still pending for it are requested again. An uncached day gets
     * a prepare request for the full 24 hours.
     */
    public void preQueryRecordList(String iotId, String date) {
        //先从缓存中查询数据  如果有就直接拿  如果没有在请求接口
        List<TimeRuleView2.TimePart> timePartList = checkHasTimePart(date);
        int timeStart;
        String day = date;
        if (TextUtils.isEmpty(zone)) {
            timeStart = (int) (TimeUtils.dateToMillisecond(day) / 1000);
        } else {
            timeStart = (int) (TimeUtils.dateToMillisecondHasZone(day,zone) / 1000);
        }

        // checkHasTimePart never returns null, so the size test is what decides a cache hit.
        if (timePartList != null && timePartList.size() > 0) {

            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65565, timeStart, 0, timePartList));

            int[] startArray = splitDate(date);
            long startKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);
            //无缝拼接
            Map<Integer, Integer> mm = timeSliceMap.get(startKey);
            if (mm != null && mm.size() > 0) {
                Iterator<Map.Entry<Integer, Integer>> entries = mm.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<Integer, Integer> entry = entries.next();
                    int end = entry.getKey();
                    // Despite its name, end holds a pending slice's start, and the call
                    // re-requests that slice's four-hour span, whose reply merges through 65698.
                    timeSliceQueryRecordList(iotId, end);
                }

            }

        } else {
            // The window spans 86400 seconds; a day starting at T gives the window T to T+86400.
            int end = timeStart + 24 * 60 * 60;
            preQueryRecordList(iotId, timeStart, end);
            // Posted right after the prepare request is sent, with arg1 65565.
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65592, 65565, 0));
        }
    }

    /**
     * Sends arg2 as the Method field; the reply is handled in CallBack as 65590.
     */
    public void getTimeSet(String iotid, int arg2) {
        JSONObject params = new JSONObject();
        try {
            params.put("Method", arg2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotid, "TimeConfig", params, this);
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * The reply, handled as 65586, fills mChannelListInfoBean for getChannelListInfoBean.
     */
    public void getChannelInfo(String iotid) {
        JSONObject data = new JSONObject();
        try {
            data.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotid, "ChannelStatus", data, this);
    }

    /**
     * dayKey must come from yearMonthDayPolymerization to match. The next preQueryRecordList for
     * that day then misses the cache and queries the device.
     */
    public void removeDayFileMap(long dayKey) {
        mFileDayMap.remove(dayKey);
    }

    /**
     * Same as checkHasTimePart, except that type 99 keeps only parts with an AI, motion or alarm
     * flag, so parts flagged only as timed are dropped.
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String mCurrShowDayStr, int mCurrRecordType) {
        int[] startArray = splitDate(mCurrShowDayStr);
        long startKey = MonthBinaryUtils.yearMonthDayPolymerization(startArray[0], startArray[1], startArray[2]);
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        List<TimeRuleView2.TimePart> mList = mFileDayMap.get(startKey);
        if (mList != null) {
            if (mCurrRecordType == 1) {//报警
                for (TimeRuleView2.TimePart timePart : mList) {
                    if ((timePart).hasAlarm() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (mCurrRecordType == 0) {//定时
                for (TimeRuleView2.TimePart timePart : mList) {
                    if ((timePart).hasTiming() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (mCurrRecordType == 3) {//移动侦测
                for (TimeRuleView2.TimePart timePart : mList) {
                    if ((timePart).hasMd() > -1) {
                        list.add(timePart);
                    }
                }

            } else if (mCurrRecordType == 4) {//人体侦测
                for (TimeRuleView2.TimePart timePart : mList) {
                    if ((timePart).hasAi() > -1) {
                        list.add(timePart);
                    }
                }
            } else if (mCurrRecordType == 99) {//所有
                for (TimeRuleView2.TimePart timePart : mList) {
                    if ((timePart).hasAi() > -1 || (timePart).hasMd() > -1 || (timePart).hasAlarm() > -1) {
                        list.add(timePart);
                    }
                }
            } else {
                // Types other than 0, 1, 3, 4 and 99 return every cached part of the day.
                list.addAll(mFileDayMap.get(startKey));
            }
        }
        return list;
    }

    /**
     * Once set, every day-boundary calculation in this class uses the zone-aware TimeUtils
     * methods; an empty zone falls back to the default-zone ones.
     */
    public void setZone(int zoneOffset) {
        this.zone = TimeUtils.offsetToZone(zoneOffset);
    }
}
