package com.i8h.ipconnection.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.DownloadVideoBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.timebar.TimeRuleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Controller for direct IP connections to I8H devices.
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    /**
     *  线程存储任务队列
     */
    LinkedBlockingDeque<Message> messageQueue;

    boolean running;

    Map<String, I8HDeviceInfo> deviceInfoMap;

    I8HAPI i8hApi;

    private Map<String, I8HDeviceInfo> addMap;

    Gson gson;
    enum I8HStatus {
        I8H_UNINITIALIZED, /**< 未初始化 */
        I8H_INITIALIZING, /**< 正在初始化 */
        I8H_INITIALIZED /**< 已初始化 */
    }

    String userId;

    private void taskRun() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                // Runs on an io thread and blocks in take() until a task is queued. Each message
                // is processed by takeRunMessage here, off the main thread, and its result is
                // delivered to handleMessage on the main thread. The loop only checks running
                // after each take, so clearing it stops the loop only once one more message
                // arrives.
                while (running) {
                    Message message = messageQueue.take();
                    emitter.onNext(takeRunMessage(message));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Message value) {

                        handleMessage(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();

                        compositeDisposable.remove(disposable);

                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        compositeDisposable.remove(disposable);
                    }
                });

    }

    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject pool = (ParcelablePoolObject) message.obj;
        Bundle bundle = pool.getData();
        switch (message.what) {


            case 20487:

                String uid = bundle.getString("uid");

                if (message.arg1 == 0) {
                    DB.getInstance().queryI8HDeviceInfo(uid);
                    ArrayList<I8HDeviceInfo> successMsg = bundle.getParcelableArrayList("success_msg");
                    // The queryI8HDeviceInfo call just above discards its result; this loop
                    // queries again. On success, a database entry replaces the in-memory one when
                    // it is missing or when its user name, password or device name differ. A null
                    // getter on the cached entry would throw here.
                    for (Map.Entry<String, I8HDeviceInfo> entry : DB.getInstance().queryI8HDeviceInfo(uid).entrySet()) {
                        String key = entry.getKey();  //获取entry中的key值
                        I8HDeviceInfo value = entry.getValue();

                        I8HDeviceInfo i8HDeviceInfo = deviceInfoMap.get(key);
                        if (null == i8HDeviceInfo || !i8HDeviceInfo.getUserName().equals(value.getUserName()) ||
                                !i8HDeviceInfo.getPassWord().equals(value.getPassWord()) || !i8HDeviceInfo.getDeviceName().equals(value.getDeviceName())) {
                            deviceInfoMap.put(key, value);
                        }
                    }

                } else {
                    // On failure, database entries only fill gaps; entries already in
                    // deviceInfoMap are left as they are.
                    for (Map.Entry<String, I8HDeviceInfo> entry : DB.getInstance().queryI8HDeviceInfo(uid).entrySet()) {
                        String key = entry.getKey();  //获取entry中的key值
                        I8HDeviceInfo value = entry.getValue();

                        if (null == deviceInfoMap.get(key)) {
                            deviceInfoMap.put(key, value);
                        }
                    }

                }
                // Logins and the list refresh run after the map merge, so both see the merged
                // devices.
                loginTaskRun();

                refreshDeviceList();
                break;
            case 20488:

               I8HDeviceInfo lanCamInfoBean = (I8HDeviceInfo) bundle.getParcelable("Parcelable");
               if(null!=lanCamInfoBean){
                   // The pending add entry is removed by serial number. The result code is not
                   // checked, so this happens on success and failure alike.
                   addMap.remove(lanCamInfoBean.getSerialNo());
               }

                break;

            case 20489:
                if (message.arg1 == 0) {

                    String user_id = bundle.getString("userId");
                    String serialNos = bundle.getString("serialNos");
                    try {
                        // serialNos is a JSON array string. Each serial number is removed from the
                        // database and from the map. A parse error stops at the failing element,
                        // but the list is still sent.
                        JSONArray jsonArray = new JSONArray(serialNos);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String sn = jsonArray.getString(i);
                            deleteSql(user_id, sn);
                            deviceInfoMap.remove(sn);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendDeviceList(false);
                }

                break;

            case 20490:

                if (message.arg1 == 0) {

                    String httpRequest = bundle.getString("httpRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(httpRequest);

                        String serialNo = jsonObject.getString("serialNo");
                        String userId = jsonObject.getString("userId");
                        String ip = jsonObject.getString("ip");
                        String port = jsonObject.getString("port");
                        String userName = jsonObject.getString("userName");
                        String password = jsonObject.getString("password");
                        String nickName = jsonObject.getString("nickName");
                        int dvrType = jsonObject.getInt("type");
                        // port is read as a string and parsed to int, so a non-numeric port throws
                        // NumberFormatException, which this JSONException catch does not handle.
                        // The rtsp port is always written as 0 here.
                        DB.getInstance().updataI8HDeviceInfo(userId, serialNo, ip, Integer.parseInt(port), 0, userName, password, nickName, dvrType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                break;

            default:
                break;
        }

    }

    public void DiscoveryCB(String info, Object arg2) {
        try {
            Gson gson = new Gson();
            IPConnnectionSearchBean sN = gson.fromJson(info, IPConnnectionSearchBean.class);
            // Only results with a non-empty serial number that passes checkIsSerialNo are
            // forwarded to the LAN search screen. Parse errors and null beans are swallowed
            // silently.
            if (!TextUtils.isEmpty(sN.getSerialNo()) && IPDirectConnectionController.checkIsSerialNo(sN.getSerialNo())) {
                LiveDataBusController.getInstance().sendBusMessage("LanSearchAdddDeviceFragment", Message.obtain(null, 65703, sN));
            }
        }catch (Exception e){

        }

    }
    public void ExceptionCB(int arg0, long arg1, long arg2, Object arg3) {

    }
    /**
     * Builds the same Type/Dev/Ch/Data request as sendUserNameRequest but queues it with code
     * 20555 instead of 20554. Returns false only if building the JSON fails.
     */
    Boolean sendUserNameQuery(I8HDeviceInfo info){
        JSONObject jSONObjectXmodel = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("UserName",info.getUserName());
            jSONObjectXmodel.put("Type",0);
            jSONObjectXmodel.put("Dev",1);
            jSONObjectXmodel.put("Ch",1);
            jSONObjectXmodel.put("Data",data);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        I8HSNReplayRequestBean I8HSNReplayRequestBean = new I8HSNReplayRequestBean();
        I8HSNReplayRequestBean.setUserHandler(info.getOperator());
        I8HSNReplayRequestBean.setContext(jSONObjectXmodel.toString());
        I8HSNReplayRequestBean.setSerialNo(info.getSerialNo());
        addTask(Message.obtain(null, 20555, I8HSNReplayRequestBean));
        return true;
    }

    void refreshDeviceList(){
        sendDeviceList(true);

    }
    void sendBusMessage2(String toTag, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(toTag, message);
    }
    void sendBusMessageToList(List<String> toTag, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(toTag, message);
    }
    void sendDeviceList(boolean refresh){
        List<String> strings = new ArrayList<>();
        strings.add("I8H_DeviceListFragment");
        // refresh selects 65701; otherwise 65728 is sent to the device list fragment.
        sendBusMessageToList(strings,Message.obtain(null,refresh? 65701: 65728));
    }

    public void addTask(Message message) {
        // Tasks are run in FIFO order by the loop in taskRun. add on this unbounded deque does not
        // block.
        messageQueue.add(message);
    }
    Boolean sendUserNameRequest(I8HDeviceInfo info){
        JSONObject jSONObjectXmodel = new JSONObject();
        try {
            jSONObjectXmodel.put("Type",0);
            jSONObjectXmodel.put("Dev",1);
            jSONObjectXmodel.put("Ch",1);

            JSONObject data = new JSONObject();
            data.put("UserName",info.getUserName());
            jSONObjectXmodel.put("Data",data);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        I8HSNReplayRequestBean I8HSNReplayRequestBean = new I8HSNReplayRequestBean();
        I8HSNReplayRequestBean.setUserHandler(info.getOperator());
        I8HSNReplayRequestBean.setContext(jSONObjectXmodel.toString());
        I8HSNReplayRequestBean.setSerialNo(info.getSerialNo());
        addTask(Message.obtain(null, 20554, I8HSNReplayRequestBean));
        return true;
    }
    void addDevice(I8HDeviceInfo info){
        deviceInfoMap.put(info.getSerialNo(),info);
        refreshDeviceList();
    }
    /**
     * Returns true only when initialized. An uninitialized SDK starts initialization and still
     * returns false, so callers must retry later.
     */
    public boolean checkI8HStatus(){
        if(getNowI8HStatus()== I8HStatus.I8H_INITIALIZED){
            return true;
        }
        else if(getNowI8HStatus()== I8HStatus.I8H_INITIALIZING){

        }else if(getNowI8HStatus()== I8HStatus.I8H_UNINITIALIZED){
            initI8H();
        }
        return false;
    }

    public void clean(){
        // Queued tasks that have not been taken yet are dropped along with the device map.
        deviceInfoMap.clear();;
        messageQueue.clear();

    }
    public void deletI8hDeivce(I8HDeviceInfo info){
        try {
            // The database delete uses the user id "0" instead of the userId field.
            deleteSql("0", info.getSerialNo());
            deviceInfoMap.remove(info.getSerialNo());
            sendDeviceList(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 恢复设备默认设置，返回的 Result 为 0 时成功
     */
    public void deviceRestoreDefault(Message message) {
        try {
            I8HReplayRequsetBean I8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            byte[] result_buffer = new byte[1024 * 2048];
            int[] bytes = new int[2];
            bytes[0] = 0;
            int type = I8HReplayRequsetBean.getTime();
            String command ="frmSysConfigRestore"; //恢复默认出厂设置
            // getTime carries the restore type here: 1 selects frmParaSysRestore, and any other
            // value selects the full factory restore.
            if(type==1){
                command = "frmParaSysRestore";
            }
            int i = I8HAPI.TranData(I8HReplayRequsetBean.getUserHandler(), command, I8HReplayRequsetBean.getContext().getBytes(), result_buffer, bytes);



            String error_msg = "=deviceRestoreDefault===" + I8HAPI.GetLastError() + "=======" + new String(result_buffer);
            //类型大于1时额外重启设备
            if(type>1){
                byte[] result_buffer1 = new byte[1024 * 2048];
                int[] bytes1 = new int[2];
                bytes1[0] = 0;
                JSONObject date = new JSONObject();
                date.put("Type",0);
                date.put("Dev",1);
                date.put("Ch",1);
                date.put("Data",new JSONObject());
                int deviceReboot = I8HAPI.TranData(I8HReplayRequsetBean.getUserHandler(), "frmDeviceReboot", date.toString().getBytes(), result_buffer1, bytes1);
            }



            if (i == 1) {
                String returnStr = new String(result_buffer, "UTF-8");


                // The reply is cut from index 1 to the last '}' and rewrapped in braces, which
                // drops whatever comes before the object and the unused zero bytes after it in the
                // 2 MB buffer. A reply with no '}' makes lastIndexOf return -1 and substring
                // throw, which the catch turns into arg1 = 1.
                String substring = returnStr.substring(1, returnStr.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + substring + "}");

                // resultData is true only when the device reports Result 0. arg1 = 0 means the
                // call returned, not that the restore succeeded.
                boolean result = jsonObject.getInt("Result")==0;

                message.arg1 = 0;
                I8HReplayRequsetBean.setResultData(result);

            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String error_msg = "==e=====" + e.toString();
        }

    }

    /**
     * 文件下载
     */
    public void downloadVideoFile(Message message) {
        try {
            I8HSettingsRequestBean I8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;

            DownloadVideoBean downloadVideoBean = (DownloadVideoBean) I8HSettingsRequestBean.getRequestData();
            JSONObject startTimeJSONObject = getTimeJsonObject(downloadVideoBean.getDateDay(), downloadVideoBean.getStartTime());
            JSONObject stopTimeJSONObject = getTimeJsonObject(downloadVideoBean.getDateDay(), downloadVideoBean.getStopTime());


            // A missing start or stop time fails the message with arg1 = 1, leaving arg2
            // untouched.
            if (startTimeJSONObject == null || stopTimeJSONObject == null) {
                message.arg1 = 1;
                return;
            }

            String startTimeJ = startTimeJSONObject.toString();
            String stopTimeJ = stopTimeJSONObject.toString();
            long file_handle = I8HAPI.DownloadFileByTime(I8HSettingsRequestBean.getUserHandler(), I8HSettingsRequestBean.getChannel(), startTimeJ, stopTimeJ, downloadVideoBean.getPathName());
            String error_msg = "==bytes==" + I8HAPI.GetLastError() + "====handler===" + I8HSettingsRequestBean.getUserHandler() + "====getChannel===" + I8HSettingsRequestBean.getChannel() + "===getPathName====" +
                    downloadVideoBean.getPathName() + "====startTime===" + startTimeJ + "====stopTime===" + stopTimeJ;

            // A non-zero handle means the download started. The handle is stored on the bean so
            // the download can be tracked later.
            if (file_handle != 0) {
                //成功句柄，0失败

                message.arg1 = 0;
                downloadVideoBean.setFileHandle(file_handle);
                I8HSettingsRequestBean.setResultData(downloadVideoBean);
            } else {

                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            e.printStackTrace();
            String error_msg = "====e=====" + e.toString();
            message.arg1 = 1;

            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * I8H重设设备昵称
     */
    public void editDeviceName(I8HDeviceInfo updataBean, String name ) {

        DB.getInstance().updataI8HDeviceInfo(userId, updataBean.getSerialNo(),
                updataBean.getIp(), updataBean.getPort(), updataBean.getRtspPort(), updataBean.getUserName(), updataBean.getPassWord()
                , name, updataBean.getDVRType());
        // Throws NullPointerException if the serial number is not in the map, but the database row
        // has already been updated by then.
        deviceInfoMap.get(updataBean.getSerialNo()).setDeviceName(name);
        sendDeviceList(false);
        sendBusMessage2("I8hEditDeviceNickNameFragment",Message.obtain(null, 65545,0,0,name));
    }
    /**查找文件 time unit: 秒*/
    public List<TimeRuleView.TimePart> findFile(long handle, String dateDay, int channel, int type, int and) {
        List<TimeRuleView.TimePart> list = new ArrayList<>();

        // A zero handle means there is no login, so an empty list is returned without any SDK
        // call.
        if (handle==0){
            return list;
        }
        byte[] result_buffer = new byte[1024 * 1024];
        JSONObject jSONObjectString = new JSONObject();
        try {

        // The day string is expected as "yyyy-MM-dd". Missing parts default to "0".
        String dayTime = dateDay + " 00:00:00";
        long date = TimeUtils.dateToMillisecondv3(dayTime);
        int mDaystartTime = (int) (date / 1000);

        String year = "0";
        if (dateDay.split("-").length>0){
            year = dateDay.split("-")[0];
        }

        String month = "0";
        if (dateDay.split("-").length>1){
            String str = dateDay.split("-")[1];
            if(str.startsWith("0")){
                // Only a leading zero is checked, but replace drops every '0', so "10" stays "10"
                // while a day such as "20" would become "2". Integer.valueOf then parses what is
                // left.
                month = str.replace("0","");
            }else {
                month = str;
            }

        }

        String day = "0";
        if (dateDay.split("-").length>2){
            String str = dateDay.split("-")[2];
            if(str.startsWith("0")){
                day = str.replace("0","");
            }else {
                day = str;
            }
        }


            JSONObject startTime = new JSONObject();
            JSONObject endTime = new JSONObject();
        startTime.put("Year",Integer.valueOf( year));
        startTime.put("Month",Integer.valueOf( month));
        startTime.put("Day",Integer.valueOf( day));
        startTime.put("Hour",0);
        startTime.put("Minute",0);
        startTime.put("Second",0);

        endTime.put("Year",Integer.valueOf( year));
        endTime.put("Month",Integer.valueOf( month));
        endTime.put("Day",Integer.valueOf( day));
        endTime.put("Hour",23);
        endTime.put("Minute",59);
        endTime.put("Second",59);
        jSONObjectString.put("Channel",channel);
        jSONObjectString.put("FileType",type);
        // and is passed unchanged as IsAnd.
        jSONObjectString.put("IsAnd",and);

        jSONObjectString.put("StartTime",startTime);
        jSONObjectString.put("StopTime",endTime);
            String  test= "==findfile==" + jSONObjectString;

            int i = I8HAPI.FindFilev2(handle, jSONObjectString.toString(), result_buffer);
            String error_msg = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(result_buffer);
            if (i == 1) {
                String returnStr = new String(result_buffer, "UTF-8");
                // Same trimming as the restore reply, but for an array: everything after the last
                // ']' in the 1 MB buffer is discarded before parsing.
                String substring = returnStr.substring(1, returnStr.lastIndexOf("]")) ;

                String result_stringv2 = "[" + substring+ "]";
                error_msg = "==result_stringv2==" + result_stringv2;
                JSONArray jsonArray = new JSONArray(result_stringv2);

                if (jsonArray != null && jsonArray.length() > 0) {


                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.get(j).toString());

                        String stTime = jsonObject.getString("StartTime");
                        String stopTime = jsonObject.getString("StopTime");
                        TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                        // dateToMillisecondv2 is cast to int and the day start in seconds is
                        // subtracted, so times become offsets within the day, e.g. 01:00:00 gives
                        // 3600. This only holds if that call returns seconds.
                        timePart.startTime = (int) TimeUtils.dateToMillisecondv2(stTime) - mDaystartTime;
                        timePart.endTime = (int) TimeUtils.dateToMillisecondv2(stopTime) - mDaystartTime;
                        list.add(timePart);
                    }

                }
            }
            error_msg = "==list==" + new Gson().toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public int findFile4Month(long handle, String dateString, int fileType) {

        if (handle == 0) {
            return 0;
        }
        int[] bytes = new int[2];

        try {
            String year = "0";
            if (dateString.split("-").length > 0) {
                year = dateString.split("-")[0];
            }

            String month = "0";
            if (dateString.split("-").length > 1) {
                String str = dateString.split("-")[1];
                if (str.startsWith("0")) {
                    // Same zero stripping as in findFile: "09" becomes "9", and a month string
                    // that is only "0" becomes empty, so Integer.valueOf throws and bytes[0] stays
                    // 0.
                    month = str.replace("0", "");
                } else {
                    month = str;
                }

            }

            // The month length, e.g. 29 for 2024-02, is passed as the day count for the monthly
            // query.
            int day = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));

             I8HAPI.FindFile4Monthly(handle,fileType,
                    Integer.valueOf(year),
                    Integer.valueOf(month), day, bytes);
            String  test= "==findFile4Month==" + I8HAPI.GetLastError() + "=======" + bytes[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        // bytes[0] is whatever FindFile4Monthly wrote there. It stays 0 on any exception or a zero
        // handle.
        return bytes[0];
    }

    public List<TimeRuleView.TimePart> findFileByTranData(long current_handle, String dateString, int channel,int type) {

        List<TimeRuleView.TimePart>lis = new ArrayList<>();
        if (current_handle == 0) {
            return lis;
        }
        byte[] result_buffer = new byte[1024 * 1024];

        int[] bytes = new int[2];
        JSONObject jSONObjectString = new JSONObject();
        try {
            String dayTime = dateString + " 00:00:00";
            long date = TimeUtils.dateToMillisecondv3(dayTime);
            // Day start in seconds: dateToMillisecondv3 of "yyyy-MM-dd 00:00:00" divided by 1000.
            // The device times below are offset from this value.
            int mDaystartTime = (int) (date / 1000);
            // "2024-03-05" becomes "20240305", then gets "000000" and "235959" appended to cover
            // the whole local day.
            String dateStringV2 = dateString.replace("-", "");
            jSONObjectString.put("Type",0);
            jSONObjectString.put("Dev",1);
            jSONObjectString.put("Ch",channel);

                JSONObject data = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(channel);
            data.put("Channels",jsonArray);
            data.put("DeviceLocalDateTimeStart",dateStringV2+"000000");
            data.put("DeviceLocalDateTimeStop",dateStringV2+"235959");
            data.put("QueryType",type);
            jSONObjectString.put("Data",data);

            String  test= "findFileByTranData===jsonObject===" + jSONObjectString.toString();

            int i = I8HAPI.TranData(current_handle, "frmVideoRecordsQuery", jSONObjectString.toString().getBytes(), result_buffer, bytes);
            String error_msg = "=findFileByTranData=bytes==" + I8HAPI.GetLastError() + "=======" + new String(result_buffer);
            if (i == 1) {
                String returnStr = new String(result_buffer, "UTF-8");
                String substring = returnStr.substring(1, returnStr.lastIndexOf("}")) ;

            String result_stringv2 = "{" + substring+ "}";
            error_msg = "=findFileByTranData=result_stringv2==" + result_stringv2;

                FindFileByTranDateBean dateBean = new Gson().fromJson(result_stringv2, FindFileByTranDateBean.class);
            // Records are read only when Result is 0 and Data is present. Any other reply yields
            // an empty list.
            if (null != dateBean && dateBean.getResult() == 0 && null != dateBean.getData()) {
                List<FindFileByTranDateBean.DataBean.SearchResultsBean> searchResults = dateBean.getData().getSearchResults();
                for (int i1 = 0; i1 < searchResults.size(); i1++) {
                    FindFileByTranDateBean.DataBean.SearchResultsBean searchResultsBean = searchResults.get(i1);
                    if(null!=searchResultsBean&&null!=searchResultsBean.getRecords()) {
                        List<List<Integer>> records = searchResultsBean.getRecords();

                        for (int i2 = 0; i2 < records.size(); i2++) {
                            List<Integer> records1 = records.get(i2);
                            int start = 0;
                            int end = 0;
                            if(null!=records1&&records1.size()>=2) {
                                start = records1.get(1);
                            }
                            if(null!=records1&&records1.size()>=3) {
                                end = records1.get(2);
                            }
                            TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                            // Record entries are read as [?, start, end], taking index 1 and index
                            // 2. A record with fewer entries leaves start or end at 0, which gives
                            // a negative offset of minus the day start.
                            timePart.startTime = start - mDaystartTime;
                            timePart.endTime = end - mDaystartTime;
                            lis.add(timePart);

                        }
                    }
                }
            }

                error_msg = "=findFileByTranData=list==" + new Gson().toJson(lis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lis;
    }
}
