package com.i8h.ipconnection.controller;

import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.BaseController;
import com.prirorio.smartcam.controller.SystemController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.sql.DB;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.prirorio.smartcam.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.i8h.ipconnection.bean.ResultBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AudioBean;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.CruiseListBean;
import com.prirorio.smartcam.bean.Disk4NVRParam;
import com.prirorio.smartcam.bean.DiskFormatProgress4NVRBean;
import com.prirorio.smartcam.bean.DiskFormatProgressBean;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.bean.DownloadVideoBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.IpcOSDBean;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.bean.NetCardCollectionBean;
import com.prirorio.smartcam.bean.NetCardInfoBean;
import com.prirorio.smartcam.bean.OsdConfigBean;
import com.prirorio.smartcam.bean.PersonBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.RecordPlanBean;
import com.prirorio.smartcam.bean.StartVoiceCom;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.bean.VoiceAlarmLinkBean;
import com.prirorio.smartcam.bean.VoiceConfigBean;
import com.prirorio.smartcam.bean.VoiceLinkTimeBean;
import com.prirorio.smartcam.bean.WifiLightConfigResultBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;
import com.prirorio.smartcam.view.timebar.TimeRuleView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * Runs the direct-IP device SDK calls and routes every result message by its what code to the
 * screen or view model that owns it, keeping logged-in devices in deviceInfoMap keyed by serial
 * number.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
	private final String TAG = "IPDirectController";

	private static IPDirectConnectionController mIPDirectConnectionController;

	I8HAPI i8hApi;
	Map<String, I8HDeviceInfo> deviceInfoMap;
	LinkedBlockingDeque<Message> messageQueue;
	boolean running;
	private final CompositeDisposable mCom;

	// 添加设备
	private Map<String, I8HDeviceInfo> addMap;

	public static IPDirectConnectionController getInstance() {
		if (mIPDirectConnectionController == null) {
			synchronized (IPDirectConnectionController.class) {
				if (mIPDirectConnectionController == null) {
					mIPDirectConnectionController = new IPDirectConnectionController();
				}
			}
		}
		return mIPDirectConnectionController;
	}

	public IPDirectConnectionController() {
		i8hApi = new I8HAPI();
		deviceInfoMap = new HashMap<String, I8HDeviceInfo>();
		messageQueue = new LinkedBlockingDeque<Message>();
		running = false;
		addMap = new HashMap<String, I8HDeviceInfo>();
		nowI8HStatus = I8HStatus.I8H_UNINITIALIZED;
		waitLogMap = new MapBlockingQueue<String, I8HDeviceInfo>(128);
		loginLock = 0;
		gson = new Gson();
		mCom = new CompositeDisposable();

		// The order matters. The status is set before initI8H, and running must be true before
		// loginTask subscribes, or its while loop exits at once.
		setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
		initI8H();
		setTaskRunFlag(true);
		taskRun();
		loginTask();
	}

	String userId = "0";
	private I8HStatus nowI8HStatus;
	private MapBlockingQueue<String, I8HDeviceInfo> waitLogMap;
	Integer loginLock;
	Gson gson;

	enum I8HStatus {
		I8H_UNINITIALIZED,
		I8H_INITIALIZING,
		I8H_INITIALIZED
	}

	public static boolean checkIsSerialNo(String serialNo) {

		try {
			// Any exception, including a null or a serial shorter than 4 characters, is caught.
			// Every path returns true.
			String s = serialNo.substring(0, 4);
			SystemController.getInstance().getmDeviceBatchBean().getMap().get(s);
		} catch (Exception e) {
			return true;
		}

		return true;
	}

	private void creatNewtaskRun(final Message message1) {
		final CompositeDisposable compositeDisposable = new CompositeDisposable();
		Observable.create(new ObservableOnSubscribe<Message>() {
			@Override
			public void subscribe(ObservableEmitter<Message> e) throws Exception {
				// Processes the message off the main thread, then hands the result to
				// handleMessage on the main thread. Each call uses its own disposable container.
				e.onNext(takeRunMessage(message1));
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Message>() {
					Disposable disposable;

					@Override
					public void onSubscribe(Disposable d1) {
						compositeDisposable.add(d1);
						disposable = d1;
					}

					@Override
					public void onNext(Message message) {
						handleMessage(message);
						// Disposes after the first result, so at most one handleMessage runs per
						// call.
						disposable.dispose();
						compositeDisposable.remove(disposable);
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

	private void loginTask() {
		Observable.create(new ObservableOnSubscribe<I8HDeviceInfo>() {
			@Override
			public void subscribe(ObservableEmitter<I8HDeviceInfo> emitter) throws Exception {
				while (running) {
					// Blocks until a device is queued, so this loop runs on the io scheduler and
					// never on the main thread.
					I8HDeviceInfo take = waitLogMap.take();
					byte[] data = new byte[1024];
					// Login states used here: 2 means logging in, 1 means logged in, and 3 means
					// failed. loginTaskRun requeues only devices in state 3.
					take.setIsLogin(2);
					long handle = I8HAPI.Loginv2(take.getIp(), take.getPort(),
							take.getRtspPort(), take.getUserName(), take.getPassWord(),
							data);
					// A handle of 0 means the login failed. Any other handle is stored as the
					// operator in the rebuilt info.
					if (handle != 0) {
						take = formatI8HDeviceInfo(handle, data, take.getDeviceName(), take.getIp(), take.getPort() + "",
								take.getRtspPort() + "", take.getUserName(), take.getPassWord());
						take.setIsLogin(1);
					} else {
						take.setIsLogin(3);
					}

					emitter.onNext(take);
				}
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<I8HDeviceInfo>() {
					Disposable disposable;

					@Override
					public void onSubscribe(Disposable d1) {
						mCom.add(d1);
						disposable = d1;
					}

					@Override
					public void onNext(I8HDeviceInfo value) {
						// Results for serials that are no longer in deviceInfoMap are dropped, so
						// a device removed while its login was pending is not re-added.
						I8HDeviceInfo add = deviceInfoMap.get(value.getSerialNo());
						if (add != null) {
							//登录成功直接替换
							if (value.getIsLogin() == 1) {
								// On success the whole entry is replaced, because
								// formatI8HDeviceInfo built a new object from the login reply.
								deviceInfoMap.put(value.getSerialNo(), value);

								// Checks the user name of the old entry, not the new one. Admin
								// accounts get permissions built locally, and other accounts query
								// them.
								if ("admin".equals(add.getUserName())) {
									I8HPermissionUtils.creatAdminPermission( value);
								} else {
									getUserPermission(value);
								}
							} else {
								add.setIsLogin(value.getIsLogin());
							}

							sendDeviceList(false);
						}
					}

					@Override
					public void onError(Throwable e) {
						disposable.dispose();
						mCom.remove(disposable);
					}

					@Override
					public void onComplete() {
						sendDeviceList(false);
						disposable.dispose();
						mCom.remove(disposable);
					}
				});
	}

	private void loginTaskRun() {

		// Locks on a boxed Integer that is never reassigned. Only callers locking the same
		// instance are serialized.
		synchronized (loginLock) {

			for (I8HDeviceInfo deviceInfo : deviceInfoMap.values()) {
				try {
					if (deviceInfo.getIsLogin() == 3) {
						// Skips a device that is already waiting so it is not queued twice. The
						// queue capacity is 128.
						if (waitLogMap.get(deviceInfo.getSerialNo()) == null) {
							waitLogMap.put(deviceInfo.getSerialNo(), deviceInfo);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void setTaskRunFlag(boolean flag) {
		running = flag;
	}

	private boolean addSql(I8HDeviceInfo addDeviceInfo) {
		String id = userId;
		// Updates an existing row for this user and serial, and inserts one otherwise. The return
		// value is always true.
		if (DB.getInstance().queryI8HDeviceInfoExist(id, addDeviceInfo.getSerialNo())) {
			DB.getInstance().updataI8HDeviceInfo(id, addDeviceInfo.getSerialNo(), addDeviceInfo.getIp(),
					addDeviceInfo.getPort(),
					addDeviceInfo.getRtspPort(),
					addDeviceInfo.getUserName(),
					addDeviceInfo.getPassWord(),
					addDeviceInfo.getDeviceName(),
					addDeviceInfo.getDVRType()
			);
		} else {
			DB.getInstance().insterOrUpdataI8HDeviceInfo(id, addDeviceInfo.getSerialNo(), addDeviceInfo.getIp(), addDeviceInfo.getPort(),
					addDeviceInfo.getRtspPort(),
					addDeviceInfo.getUserName(),
					addDeviceInfo.getPassWord(),
					addDeviceInfo.getDeviceName(),
					addDeviceInfo.getDVRType()
			);

		}
		return true;
	}

	private boolean deleteSql(String id, String serialNo) {
		DB.getInstance().deletI8HDeviceInfo(id, serialNo);
		return true;
	}

	private I8HDeviceInfo formatI8HDeviceInfo(long operator, byte[] data, I8HDeviceInfo add) {
		I8HDeviceInfo i8HDeviceInfo = null;
		try {
			String strData = new String(data, "UTF-8");
			// Cuts the buffer after the last "}" so trailing zero bytes from the fixed 1024-byte
			// buffer are not fed to Gson. If the buffer holds no "}", the result is an empty
			// string.
			strData = strData.substring(0, strData.lastIndexOf("}") + 1);
			// Gson returns null for empty input, and the setter that follows would then throw a
			// NullPointerException.
			i8HDeviceInfo = new Gson().fromJson(strData, I8HDeviceInfo.class);
			i8HDeviceInfo.setDeviceName(add.getDeviceName());
			i8HDeviceInfo.setOperator(operator);
			i8HDeviceInfo.setIp(add.getIp());
			i8HDeviceInfo.setPort(add.getPort());
			i8HDeviceInfo.setRtspPort(add.getRtspPort());
			i8HDeviceInfo.setUserName(add.getUserName());
			i8HDeviceInfo.setPassWord(add.getPassWord());
			i8HDeviceInfo.setIsLogin(1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return i8HDeviceInfo;

	}

	private I8HDeviceInfo formatI8HDeviceInfo(long operator, byte[] data, String DeviceName, String ip, String port, String rtspPort, String userName, String passWord) {
		I8HDeviceInfo i8HDeviceInfo = null;
		try {
			String strData = new String(data, "UTF-8");
			strData = strData.substring(0, strData.lastIndexOf("}") + 1);
			Gson gson = new Gson();
			i8HDeviceInfo = gson.fromJson(strData, I8HDeviceInfo.class);
			// Falls back to the serial number reported by the device when no name was given.
			i8HDeviceInfo.setDeviceName(TextUtils.isEmpty(DeviceName) ? i8HDeviceInfo.getSerialNo() : DeviceName);
			i8HDeviceInfo.setOperator(operator);
			i8HDeviceInfo.setIp(ip);
			// Port and rtspPort arrive as strings and are parsed here. A non-numeric value throws
			// NumberFormatException, which the UnsupportedEncodingException handler does not
			// catch.
			i8HDeviceInfo.setPort(Integer.parseInt(port));
			i8HDeviceInfo.setUserName(userName);
			i8HDeviceInfo.setPassWord(passWord);
			i8HDeviceInfo.setRtspPort(Integer.parseInt(rtspPort));
			i8HDeviceInfo.setIsLogin(1);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return i8HDeviceInfo;

	}

	private JSONObject getSetTimeJsonObject(TimeSetBean timeSetBean) throws JSONException {
		String time = timeSetBean.getTime();
		// Expects "yyyy-MM-dd HH:mm:ss" or longer. Characters 0-9 are the date and 11-18 the time,
		// so a string shorter than 19 characters throws StringIndexOutOfBoundsException.
		String result1 = time.substring(0, 10);
		String[] split1 = result1.split("-");

		String result2 = time.substring(11, 19);
		String[] split2 = result2.split(":");

		String year = "0";
		String month = "0";
		String day = "0";
		String hour = "0";
		String minute = "0";
		String second = "0";

		year = split1.length > 0 ? split1[0] : "0";
		// Strips every "0" from a value that starts with one, not only the leading zero. "05"
		// becomes "5", but "10" is left alone because it does not start with "0". A value of "00"
		// becomes empty.
		month = split1.length > 1 ? split1[1].startsWith("0") ? split1[1].replace("0", "") : split1[1] : "0";
		day = split1.length > 2 ? split1[2].startsWith("0") ? split1[2].replace("0", "") : split1[2] : "0";

		hour = split2.length > 0 ? split2[0].startsWith("0") ? split2[0].replace("0", "") : split2[0] : "0";
		// An "00" hour is reduced to an empty string by the zero strip, and Integer.valueOf("")
		// would throw. This resets it to "0"; minute and second do the same. Month and day have no
		// such guard.
		if (TextUtils.isEmpty(hour)) hour = "0";
		minute = split2.length > 1 ? split2[1].startsWith("0") ? split2[1].replace("0", "") : split2[1] : "0";
		if (TextUtils.isEmpty(minute)) minute = "0";
		second = split2.length > 2 ? split2[2].startsWith("0") ? split2[2].replace("0", "") : split2[2] : "0";
		if (TextUtils.isEmpty(second)) second = "0";

		JSONObject result = new JSONObject();
		JSONArray time1 = new JSONArray();
		// The array order is year, month, day, hour, minute, second. getTimeString reads the same
		// positions back by index, so both must keep this order.
		time1.put(Integer.valueOf(year));
		time1.put(Integer.valueOf(month));
		time1.put(Integer.valueOf(day));
		time1.put(Integer.valueOf(hour));
		time1.put(Integer.valueOf(minute));
		time1.put(Integer.valueOf(second));
		result.put("Time", time1);
		return result;
	}

	private JSONObject getTimeJsonObject(String mCurrentDate, String mCurrentTime) throws JSONException {


		JSONObject result = new JSONObject();

		String[] split1 = mCurrentDate.split("-");
		if (split1.length != 3) {
			return null;
		}

		String[] split2 = mCurrentTime.split(":");
		if (split2.length != 3) {
			return null;
		}

		result.put("Year", Integer.valueOf(split1[0]));
		result.put("Month", Integer.valueOf(split1[1]));
		result.put("Day", Integer.valueOf(split1[2]));

		result.put("Hour", Integer.valueOf(split2[0]));
		result.put("Minute", Integer.valueOf(split2[1]));
		result.put("Second", Integer.valueOf(split2[2]));
		result.put("ZoneTime", 0);


		return result;
	}

	private String getTimeString(int offsetHour, int offsetMinute, JSONArray time) throws JSONException {

		// The entries are cast straight to Integer. An array holding any other number type, such
		// as Long or a numeric string, throws ClassCastException.
		int Year = (Integer) time.get(0);
		int Month = (Integer) time.get(1);
		int Day = (Integer) time.get(2);
		int Hour = (Integer) time.get(3);
		int Minute = (Integer) time.get(4);
		int Second = (Integer) time.get(5);

		String sMonth = Month < 10 ? "0" + Month : "" + Month;
		String sDay = Day < 10 ? "0" + Day : "" + Day;
		String sHour = Hour < 10 ? "0" + Hour : "" + Hour;
		String sMinute = Minute < 10 ? "0" + Minute : "" + Minute;
		String sSecond = Second < 10 ? "0" + Second : "" + Second;
		// Pads to two digits and always writes a "+" sign. A negative offset therefore comes out
		// as "+-5".
		String sOffsetHour = offsetHour < 10 ? "0" + offsetHour : "" + offsetHour;
		String sOffsetMinute = offsetMinute < 10 ? "0" + offsetMinute : "" + offsetMinute;

		return Year + "-" + sMonth + "-" + sDay + "T" + sHour + ":" + sMinute + ":" + sSecond + "+" + sOffsetHour + ":" + sOffsetMinute;
	}

	private String getTimeString(String TimeZone, JSONArray time) throws JSONException {

		int Year = (Integer) time.get(0);
		int Month = (Integer) time.get(1);
		int Day = (Integer) time.get(2);
		int Hour = (Integer) time.get(3);
		int Minute = (Integer) time.get(4);
		int Second = (Integer) time.get(5);

		String sMonth = Month < 10 ? "0" + Month : "" + Month;
		String sDay = Day < 10 ? "0" + Day : "" + Day;
		String sHour = Hour < 10 ? "0" + Hour : "" + Hour;
		String sMinute = Minute < 10 ? "0" + Minute : "" + Minute;

		String sSecond = Second < 10 ? "0" + Second : "" + Second;
		// "(UTC+08:00)" becomes "+08:00", which is appended directly after the seconds.
		TimeZone = TimeZone.replace("(UTC", "").replace(")", "");

		return Year + "-" + sMonth + "-" + sDay + "T" + sHour + ":" + sMinute + ":" + sSecond + TimeZone;
	}

	private JSONObject getTimeJson(String flag, DaylightSavingTimeBean daylightSavingTimeBean) throws JSONException {

		JSONObject json = new JSONObject();
		JSONObject beginPoint = new JSONObject();
		JSONObject endPoint = new JSONObject();
		String endPointString = "";
		if (flag.equals("frmDstPara")) {
			beginPoint.put("MonthWeekDay", daylightSavingTimeBean.getStartDay().getMonthWeekDay());
			beginPoint.put("Time", daylightSavingTimeBean.getStartDay().getTime());
			endPoint.put("MonthWeekDay", daylightSavingTimeBean.getStopDay().getMonthWeekDay());
			endPoint.put("Time", daylightSavingTimeBean.getStopDay().getTime());

			json.put("Enable", daylightSavingTimeBean.getEnable());
			// The "frmDstPara" format takes the offset multiplied by 60, so an offset of 1 is sent
			// as 60. The other format sends the raw value in DSTBias.
			json.put("Offset", daylightSavingTimeBean.getOffset() * 60);
			json.put("Type", daylightSavingTimeBean.getType());
			json.put("StartDay", beginPoint);
			endPointString = "StopDay";
		} else {
			beginPoint.put("Month", daylightSavingTimeBean.getStartDay().getMonth());
			beginPoint.put("WeekNo", daylightSavingTimeBean.getStartDay().getWeek());
			beginPoint.put("WeekDate", daylightSavingTimeBean.getStartDay().getDay());
			beginPoint.put("Hour", daylightSavingTimeBean.getStartDay().getHour());
			beginPoint.put("Min", daylightSavingTimeBean.getStartDay().getMinute());

			endPoint.put("Month", daylightSavingTimeBean.getStopDay().getMonth());
			endPoint.put("WeekNo", daylightSavingTimeBean.getStopDay().getWeek());
			endPoint.put("WeekDate", daylightSavingTimeBean.getStopDay().getDay());
			endPoint.put("Hour", daylightSavingTimeBean.getStopDay().getHour());
			endPoint.put("Min", daylightSavingTimeBean.getStopDay().getMinute());

			json.put("EnableDST", daylightSavingTimeBean.getEnable());
			json.put("DSTBias", daylightSavingTimeBean.getOffset());
			json.put("DSTMode", daylightSavingTimeBean.getType());

			json.put("BeginPoint", beginPoint);
			endPointString = "EndPoint";
		}

		// The end point's key depends on the branch: "StopDay" for frmDstPara and "EndPoint"
		// otherwise.
		json.put(endPointString, endPoint);


		return json;
	}

	private void setSavingTimeBean(DaylightSavingTimeBean daylightSavingTimeBean, JSONObject daylightSavingTime) throws JSONException {

		DaylightSavingTimeBean.DayBean BeginPoint = new DaylightSavingTimeBean.DayBean();
		// Reads only the BeginPoint/EndPoint layout written by the non-frmDstPara branch of
		// getTimeJson. getJSONObject throws JSONException if a key is absent.
		JSONObject BeginPointJsonObject = daylightSavingTime.getJSONObject("BeginPoint");
		int Month = BeginPointJsonObject.getInt("Month");
		int WeekNo = BeginPointJsonObject.getInt("WeekNo");
		int WeekDate = BeginPointJsonObject.getInt("WeekDate");
		int Hour = BeginPointJsonObject.getInt("Hour");
		int Min = BeginPointJsonObject.getInt("Min");

		String sMonth = Month < 10 ? "0" + Month : "" + Month;
		String sWeekNo = WeekNo < 10 ? "0" + WeekNo : "" + WeekNo;
		String sWeekDate = WeekDate < 10 ? "0" + WeekDate : "" + WeekDate;
		String sHour = Hour < 10 ? "0" + Hour : "" + Hour;
		String sMin = Min < 10 ? "0" + Min : "" + Min;

		// Builds a six-digit MonthWeekDay from two-digit month, week number and weekday; March,
		// week 2, day 0 gives "030200". The time is HHmm with the seconds fixed at "00", so 2:30
		// gives "023000".
		BeginPoint.setMonthWeekDay(sMonth + sWeekNo + sWeekDate);
		BeginPoint.setTime(sHour + sMin + "00");

		DaylightSavingTimeBean.DayBean EndPoint = new DaylightSavingTimeBean.DayBean();
		JSONObject EndPointJsonObject = daylightSavingTime.getJSONObject("EndPoint");
		Month = EndPointJsonObject.getInt("Month");
		WeekNo = EndPointJsonObject.getInt("WeekNo");
		WeekDate = EndPointJsonObject.getInt("WeekDate");
		Hour = EndPointJsonObject.getInt("Hour");
		Min = EndPointJsonObject.getInt("Min");

		sMonth = Month < 10 ? "0" + Month : "" + Month;
		sWeekNo = WeekNo < 10 ? "0" + WeekNo : "" + WeekNo;
		sWeekDate = WeekDate < 10 ? "0" + WeekDate : "" + WeekDate;
		sHour = Hour < 10 ? "0" + Hour : "" + Hour;
		sMin = Min < 10 ? "0" + Min : "" + Min;

		EndPoint.setMonthWeekDay(sMonth + sWeekNo + sWeekDate);
		EndPoint.setTime(sHour + sMin + "00");

		daylightSavingTimeBean.setStartDay(BeginPoint);
		daylightSavingTimeBean.setStopDay(EndPoint);
	}


    /**
     * Handles one request and returns the message it was given. arg1 is 0 on success and 1 on
     * failure. On failure arg2 usually holds I8HAPI.GetLastError(). Parsed data is returned either
     * in message.obj or through the request bean's setResultData. Any exception thrown inside a
     * case that has no try block of its own lands in the outer catch and is reported as a failure.
     */
    private Message takeRunMessage(Message message) {
        try {
            switch (message.what) {
                case 36: {
                    I8HPtzControlBean i8HPtzControlBean = (I8HPtzControlBean) message.obj;
                    // PTZControl returns 1 on success; any other value counts as a failure.
                    int ptzIpc = I8HAPI.PTZControl(i8HPtzControlBean.getUserId(), i8HPtzControlBean.getChannel(), i8HPtzControlBean.getCommand(), i8HPtzControlBean.getStop(), i8HPtzControlBean.getSpeed());
                    String irmday = new Gson().toJson(i8HPtzControlBean) + "**" + ptzIpc;
                    if (ptzIpc == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20480: {
                    byte[] loginResult = new byte[1024];
                    I8HDeviceInfo i8HDeviceInfo = (I8HDeviceInfo) message.obj;
                    // Login state 2 is set before the native call, so a failed login leaves the
                    // bean at 2. Only a full success moves it to 1.
                    i8HDeviceInfo.setIsLogin(2);
                    // loginResult is a 1024-byte output buffer that the SDK fills.
                    // formatI8HDeviceInfo then reads it together with the returned handle. A
                    // handle of 0 means the login failed.
                    long handler = I8HAPI.Loginv2(i8HDeviceInfo.getIp(), i8HDeviceInfo.getPort(), i8HDeviceInfo.getRtspPort(), i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord(), loginResult);
                    if (handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    i8HDeviceInfo = formatI8HDeviceInfo(handler, loginResult, i8HDeviceInfo.getDeviceName(), i8HDeviceInfo.getIp(), "" + i8HDeviceInfo.getPort(), "" + i8HDeviceInfo.getRtspPort(), i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord());
                    // A login that returns a handle but yields no serial number is still treated
                    // as a failure.
                    if (TextUtils.isEmpty(i8HDeviceInfo.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // Serial numbers shorter than 4 characters skip the format check. A longer
                    // serial that fails checkIsSerialNo is rejected with code 2456, and the serial
                    // is returned in obj.
                    if (i8HDeviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(i8HDeviceInfo.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = i8HDeviceInfo.getSerialNo();
                        return message;
                    }
                    i8HDeviceInfo.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = i8HDeviceInfo;
                    return message;
                }
                case 20481:
                    // Discovery is always started on the "wlan0" interface. message.obj is passed
                    // straight through to the SDK.
                    if (I8HAPI.StartDiscovery("wlan0", message.obj) == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20482:
                    if (I8HAPI.StopDiscovery() == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20483: {
                    // This case logs in like case 20480 and then either adds or updates the device
                    // in the local database.
                    byte[] login3Result = new byte[1024];
                    I8HDeviceInfo deviceInfo3 = (I8HDeviceInfo) message.obj;
                    deviceInfo3.setIsLogin(2);
                    long login3Handler = I8HAPI.Loginv2(deviceInfo3.getIp(), deviceInfo3.getPort(), deviceInfo3.getRtspPort(), deviceInfo3.getUserName(), deviceInfo3.getPassWord(), login3Result);
                    if (login3Handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo deviceInfo1 = formatI8HDeviceInfo(login3Handler, login3Result, deviceInfo3.getDeviceName(), deviceInfo3.getIp(), "" + deviceInfo3.getPort(), "" + deviceInfo3.getRtspPort(), deviceInfo3.getUserName(), deviceInfo3.getPassWord());
                    if (TextUtils.isEmpty(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    if (deviceInfo1.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = deviceInfo1.getSerialNo();
                        return message;
                    }
                    deviceInfo1.setIsLogin(1);
                    // If the incoming bean has no serial, this is a new device. Otherwise it is an
                    // update of a device whose serial is already known.
                    if (TextUtils.isEmpty(deviceInfo3.getSerialNo())) {
                        // 检查是否存在此设备
                        if (DB.getInstance().queryI8HDeviceInfo("0").get(deviceInfo1.getSerialNo()) != null) {
                            message.arg1 = 1;
                            message.arg2 = 2457;
                            message.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                            return message;
                        }
                        // Success is reported only if the database insert succeeds. addDevice runs
                        // after addSql, so the in-memory list only gains devices that were stored.
                        // A failed insert returns arg2 = -1.
                        if (addSql(deviceInfo1)) {
                            addDevice(deviceInfo1);
                            message.arg1 = 0;
                            message.obj = deviceInfo1;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        return message;
                    }
                    // On an update, the device at this address must report the same serial as the
                    // stored entry. A different serial means a different device, and the update is
                    // refused with -2.
                    if (!deviceInfo3.getSerialNo().equals(deviceInfo1.getSerialNo())) {
                        message.arg1 = 1;
                        message.arg2 = -2;
                        return message;
                    }
                    message.arg1 = 0;
                    // updataDevice runs before addDevice, so the stored record is current before
                    // the in-memory entry is refreshed.
                    updataDevice(deviceInfo1);
                    addDevice(deviceInfo1);
                    message.obj = deviceInfo1;
                    return message;
                }
                case 20484: {
                    I8HTransRequestBean i8HTransRequestBean1 = (I8HTransRequestBean) message.obj;
                    // TranData fills the caller's result buffer and puts the reply length in
                    // getResultSize()[0]. Only that many bytes are parsed.
                    if (I8HAPI.TranData(i8HTransRequestBean1.getUserHandler(), i8HTransRequestBean1.getUrl(), i8HTransRequestBean1.getContext().getBytes(), i8HTransRequestBean1.getResult(), i8HTransRequestBean1.getResultSize()) == 1) {
                        byte[] result1 = Arrays.copyOfRange(i8HTransRequestBean1.getResult(), 0, i8HTransRequestBean1.getResultSize()[0]);
                        String ryString = new String(result1);
                        JsonObject getColorInfo = new JsonParser().parse(ryString).getAsJsonObject();
                        // The SDK call can succeed while the device still reports an error. Both
                        // Result == 0 and a Data.VideoEffect object are required. Anything else
                        // becomes arg2 = -1 plus a localized data_error message.
                        if (getColorInfo.has("Result") && getColorInfo.get("Result").getAsInt() == 0 && getColorInfo.has("Data") && getColorInfo.get("Data").getAsJsonObject().has("VideoEffect")) {
                            i8HTransRequestBean1.setResultData((I8HVideoeffectBean) new Gson().fromJson(getColorInfo.get("Data").getAsJsonObject().get("VideoEffect").getAsJsonObject(), I8HVideoeffectBean.class));
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        String clainResult = AApplication.getInstance().getResources().getString(R.string.data_error);
                        i8HTransRequestBean1.setErrorMsg(clainResult);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20485: {
                    I8HTransRequestBean i8HTransRequestBean2 = (I8HTransRequestBean) message.obj;
                    String te1 = "I8H_TASK_SET_COLOR_INFO=" + new Gson().toJson(i8HTransRequestBean2);
                    int i = I8HAPI.TranData(i8HTransRequestBean2.getUserHandler(), i8HTransRequestBean2.getUrl(), i8HTransRequestBean2.getContext().getBytes(), i8HTransRequestBean2.getResult(), i8HTransRequestBean2.getResultSize());
                    String te11 = "I8H_TASK_SET_COLOR_INFO result=" + i;
                    if (i == 1) {
                        byte[] result1 = Arrays.copyOfRange(i8HTransRequestBean2.getResult(), 0, i8HTransRequestBean2.getResultSize()[0]);
                        String ryString = new String(result1);
                        String te2 = "I8H_TASK_SET_COLOR_INFO result1=" + ryString;
                        JsonObject rytus = new JsonParser().parse(ryString).getAsJsonObject();
                        // Only Result == 0 counts as success. On any other Result, arg2 is taken
                        // from GetLastError even though the transfer itself worked.
                        if (rytus.has("Result") && rytus.get("Result").getAsInt() == 0) {
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        i8HTransRequestBean2.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20491: {
                    I8HReplayRequsetBean monthRequest = (I8HReplayRequsetBean) message.obj;
                    // This inner catch swallows parse and SDK exceptions and still returns the
                    // message. arg1 then keeps whatever value it had on entry.
                    try {
                        int[] monthResult = new int[2];
                        // getContext() is expected to look like "yyyy-MM...". A missing part falls
                        // back to "0".
                        String[] dateParts = monthRequest.getContext().split("-");
                        String year;
                        if (dateParts.length > 0) {
                            year = dateParts[0];
                        } else {
                            year = "0";
                        }
                        String month;
                        if (dateParts.length > 1) {
                            // A single leading zero is stripped so the month parses as a number,
                            // e.g. "03" gives "3". replace removes every '0', but a month that
                            // starts with '0' has only one zero.
                            if (dateParts[1].startsWith("0")) {
                                month = dateParts[1].replace("0", "");
                            } else {
                                month = dateParts[1];
                            }
                        } else {
                            month = "0";
                        }
                        // The day count for the month is passed to the SDK along with the year and
                        // month, e.g. 31 for year 2024, month 3. A non-numeric part throws here
                        // and is caught by the inner catch.
                        int daysByYearMonth = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                        if (I8HAPI.FindFile4Monthly(monthRequest.getUserHandler(), monthRequest.getChannel(), Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(), daysByYearMonth, monthResult) == 1) {
                            message.arg1 = 0;
                            // On success, arg2 carries the first int the SDK wrote into
                            // monthResult, not an error code.
                            message.arg2 = monthResult[0];
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String monthLog = "==findFile4Month==" + I8HAPI.GetLastError() + "=======" + monthResult[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return message;
                }
                case 20492: {
                    I8HReplayRequsetBean i8HReplayRequsetBean5 = (I8HReplayRequsetBean) message.obj;
                    try {
                        // This is a 2 MiB buffer for the file-list reply.
                        byte[] replayBytes = new byte[1024 * 2048];
                        if (I8HAPI.FindFilev2(i8HReplayRequsetBean5.getUserHandler(), i8HReplayRequsetBean5.getContext(), replayBytes) == 1) {
                            List<TimeRuleView2.TimePart> parts = new ArrayList<>();
                            message.arg1 = 0;
                            String replayString = new String(replayBytes, "UTF-8");
                            // The reply is rebuilt as a JSON array. The first byte is dropped,
                            // everything after the last ']' is cut, and new brackets are added.
                            // Without a ']' in the reply, lastIndexOf returns -1, substring
                            // throws, and the inner catch is reached.
                            String replayReslut = "[" + replayString.substring(1, replayString.lastIndexOf("]")) + "]";

                            String ini = "=I8H_REPLAY_FINDFILE_NVR=result_stringv2==" + replayReslut;
                            JSONArray jsonArray = new JSONArray(replayReslut);
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(i2).toString());
                                String rStartTime = jsonObject2.getString("StartTime");
                                String rStopTime = jsonObject2.getString("StopTime");
                                // FileType is optional. Entries without it get type -1.
                                int rType = jsonObject2.has("FileType") ? jsonObject2.getInt("FileType") : -1;

                                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                                // Times are stored relative to the request's getTime() base. For
                                // example, a start 3600 after the base becomes 3600. The result is
                                // cast to int.
                                part.startTime = (int) TimeUtils.dateToMillisecondv2(rStartTime) - i8HReplayRequsetBean5.getTime();
                                part.endTime = (int) TimeUtils.dateToMillisecondv2(rStopTime) - i8HReplayRequsetBean5.getTime();
                                part.type = rType;
                                parts.add(part);
                            }
                            i8HReplayRequsetBean5.setResultData(parts);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String string = "==findFile==" + I8HAPI.GetLastError() + "=======" + new String(replayBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return message;
                }
                case 20493: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] replayNvrBytes = new byte[1024 * 2048];
                        if (I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), replayNvrBytes) == 1) {
                            List<TimeRuleView2.TimePart> parts = new ArrayList<>();
                            message.arg1 = 0;
                            String replayString = new String(replayNvrBytes, "UTF-8");
                            String replayReslut = "[" + replayString.substring(1, replayString.lastIndexOf("]")) + "]";

                            String ini = "=I8H_REPLAY_FINDFILE_NVR=result_stringv2==" + replayReslut;
                            JSONArray jsonArray = new JSONArray(replayReslut);
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(i2).toString());
                                String rStartTime = jsonObject2.getString("StartTime");
                                String rStopTime = jsonObject2.getString("StopTime");
                                int rType = jsonObject2.has("FileType") ? jsonObject2.getInt("FileType") : -1;

                                // arg2 carries the device's time zone offset in minutes
                                TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
                                // Worked example: with arg2 = 480 and a local offset of 420, every
                                // segment moves by (480 - 420) * 60 = 3600.
                                part.startTime = (int) TimeUtils.dateToMillisecondv2ToUTC(rStartTime) - i8HReplayRequsetBean.getTime() + (message.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                part.endTime = (int) TimeUtils.dateToMillisecondv2ToUTC(rStopTime) - i8HReplayRequsetBean.getTime() + (message.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                part.type = rType;
                                parts.add(part);
                            }
                            i8HReplayRequsetBean.setResultData(parts);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        String resultBytes = "==findFile==" + I8HAPI.GetLastError() + "=======" + new String(replayNvrBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // errorLog is built but never used. As in the other replay cases, arg1
                        // keeps its entry value after an exception.
                        String errorLog = "=========" + e.toString();
                    }
                    return message;
                }
                case 20494: {
                    I8HReplayRequsetBean abilityRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] abilityBytes = new byte[1024];
                    int[] abilityLength = new int[2];
                    List<String> abilities = new ArrayList<>();
                    // getTime() == 1 selects the dedicated smart-ability URL. Any other value
                    // sends the same payload through frmTranIPCCmd. The get and set cases below
                    // use the same switch.
                    String abilityUrl = abilityRequest.getTime() == 1 ? "frmGetSmartAbility" : "frmTranIPCCmd";
                    int abilityStatus = I8HAPI.TranData(abilityRequest.getUserHandler(), abilityUrl, abilityRequest.getContext().getBytes(), abilityBytes, abilityLength);
                    String abilityLog = "=I8H_AI_GET_SMART_ABILITY=bytes==" + I8HAPI.GetLastError() + "=======" + new String(abilityBytes);
                    if (abilityStatus == 1) {
                        // the device wraps its JSON reply: drop the first byte and everything after the last brace
                        String abilityString = new String(abilityBytes, "UTF-8");
                        String abilityJson = "{" + abilityString.substring(1, abilityString.lastIndexOf("}")) + "}";
                        JSONObject abilityObject = new JSONObject(abilityJson);
                        // optInt returns 0 when Result is missing, so a reply without Result is
                        // read as success. A non-zero Result still gives arg1 = 0 with an empty
                        // ability list.
                        if (abilityObject.optInt("Result") == 0) {
                            JSONArray jsonArray = abilityObject.getJSONObject("Data").getJSONArray("List");
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject item = jsonArray.getJSONObject(i1);
                                // An item can contribute several names, and the list may hold
                                // duplicates if several items carry the same key.
                                if (item.has("EBike")) {
                                    abilities.add("EBike");
                                }
                                if (item.has("DetectPerson")) {
                                    abilities.add("DetectPerson");
                                }
                                if (item.has("Humanoid")) {
                                    abilities.add("Humanoid");
                                }
                            }
                        }
                        message.arg1 = 0;
                        abilityRequest.setResultData(abilities);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20495: {
                    I8HReplayRequsetBean ebikeRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ebikeBytes = new byte[1024];
                    int[] ebikeLength = new int[2];
                    String ebikeUrl = ebikeRequest.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd";
                    int ebikeStatus = I8HAPI.TranData(ebikeRequest.getUserHandler(), ebikeUrl, ebikeRequest.getContext().getBytes(), ebikeBytes, ebikeLength);
                    String ebikeLog = "=I8H_AI_GET_EBIKE_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ebikeBytes);
                    if (ebikeStatus == 1) {
                        String ebikeString = new String(ebikeBytes, "UTF-8");
                        String ebikeJson = "{" + ebikeString.substring(1, ebikeString.lastIndexOf("}")) + "}";
                        // The whole reply object, including Result, is mapped onto EbikeParam.
                        // Result is not checked before success is reported.
                        EbikeParam ebikeParam = (EbikeParam) gson.fromJson(ebikeJson, EbikeParam.class);
                        message.arg1 = 0;
                        ebikeRequest.setResultData(ebikeParam);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20496: {
                    I8HReplayRequsetBean ebikeSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ebikeSetBytes = new byte[1024];
                    int[] ebikeSetLength = new int[2];
                    String ebikeSetUrl = ebikeSetRequest.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd";
                    int ebikeSetStatus = I8HAPI.TranData(ebikeSetRequest.getUserHandler(), ebikeSetUrl, ebikeSetRequest.getContext().getBytes(), ebikeSetBytes, ebikeSetLength);
                    String ebikeSetLog = "=I8H_AI_SET_EBIKE_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ebikeSetBytes);
                    if (ebikeSetStatus == 1) {
                        String ebikeSetString = new String(ebikeSetBytes, "UTF-8");
                        String ebikeSetJson = "{" + ebikeSetString.substring(1, ebikeSetString.lastIndexOf("}")) + "}";
                        // For set requests the transfer status goes in arg1 and the device's own
                        // Result code goes in arg2. The caller must check both.
                        int resultCode = new JSONObject(ebikeSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20497: {
                    I8HReplayRequsetBean linkRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] linkBytes = new byte[1024];
                    int[] linkLength = new int[2];
                    String linkUrl = linkRequest.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd";
                    int linkStatus = I8HAPI.TranData(linkRequest.getUserHandler(), linkUrl, linkRequest.getContext().getBytes(), linkBytes, linkLength);
                    String linkLog = "=I8H_AI_GET_LINK_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(linkBytes);
                    if (linkStatus == 1) {
                        String linkString = new String(linkBytes, "UTF-8");
                        String linkJson = "{" + linkString.substring(1, linkString.lastIndexOf("}")) + "}";
                        PersonLinkBean personLinkBean = (PersonLinkBean) gson.fromJson(linkJson, PersonLinkBean.class);
                        message.arg1 = 0;
                        linkRequest.setResultData(personLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20498: {
                    I8HReplayRequsetBean linkSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] linkSetBytes = new byte[1024];
                    int[] linkSetLength = new int[2];
                    String linkSetUrl = linkSetRequest.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd";
                    int linkSetStatus = I8HAPI.TranData(linkSetRequest.getUserHandler(), linkSetUrl, linkSetRequest.getContext().getBytes(), linkSetBytes, linkSetLength);
                    String linkSetLog = "=I8H_AI_SET_LINK_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(linkSetBytes);
                    if (linkSetStatus == 1) {
                        String linkSetString = new String(linkSetBytes, "UTF-8");
                        String linkSetJson = "{" + linkSetString.substring(1, linkSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(linkSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20499: {
                    I8HReplayRequsetBean audioRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] audioBytes = new byte[1024];
                    int[] audioLength = new int[2];
                    // The audio cases always use frmAudioPara. They have no getTime() switch.
                    int audioStatus = I8HAPI.TranData(audioRequest.getUserHandler(), "frmAudioPara", audioRequest.getContext().getBytes(), audioBytes, audioLength);
                    String audioLog = "=I8H_AI_GET_AUDIO_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(audioBytes);
                    if (audioStatus == 1) {
                        String audioString = new String(audioBytes, "UTF-8");
                        String audioJson = "{" + audioString.substring(1, audioString.lastIndexOf("}")) + "}";
                        AudioBean audioBean = (AudioBean) gson.fromJson(audioJson, AudioBean.class);
                        message.arg1 = 0;
                        audioRequest.setResultData(audioBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20500: {
                    I8HReplayRequsetBean audioSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] audioSetBytes = new byte[1024];
                    int[] audioSetLength = new int[2];
                    int audioSetStatus = I8HAPI.TranData(audioSetRequest.getUserHandler(), "frmAudioPara", audioSetRequest.getContext().getBytes(), audioSetBytes, audioSetLength);
                    String audioSetLog = "=I8H_AI_SET_AUDIO_PARA=bytes==" + I8HAPI.GetLastError() + "=======" + new String(audioSetBytes);
                    if (audioSetStatus == 1) {
                        String audioSetString = new String(audioSetBytes, "UTF-8");
                        String audioSetJson = "{" + audioSetString.substring(1, audioSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(audioSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20501: {
                    I8HReplayRequsetBean personRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] personBytes = new byte[1024];
                    int[] personLength = new int[2];
                    String personUrl = personRequest.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd";
                    int personStatus = I8HAPI.TranData(personRequest.getUserHandler(), personUrl, personRequest.getContext().getBytes(), personBytes, personLength);
                    String personLog = "=I8H_AI_GET_PERSON_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(personBytes);
                    if (personStatus == 1) {
                        String personString = new String(personBytes, "UTF-8");
                        String personJson = "{" + personString.substring(1, personString.lastIndexOf("}")) + "}";
                        PersonBean personBean = (PersonBean) gson.fromJson(personJson, PersonBean.class);
                        message.arg1 = 0;
                        personRequest.setResultData(personBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20502: {
                    I8HReplayRequsetBean personSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] personSetBytes = new byte[1024];
                    int[] personSetLength = new int[2];
                    String personSetUrl = personSetRequest.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd";
                    int personSetStatus = I8HAPI.TranData(personSetRequest.getUserHandler(), personSetUrl, personSetRequest.getContext().getBytes(), personSetBytes, personSetLength);
                    String personSetLog = "=I8H_AI_SET_PERSON_CFG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(personSetBytes);
                    if (personSetStatus == 1) {
                        String personSetString = new String(personSetBytes, "UTF-8");
                        String personSetJson = "{" + personSetString.substring(1, personSetString.lastIndexOf("}")) + "}";
                        int resultCode = new JSONObject(personSetJson).getInt("Result");
                        message.arg1 = 0;
                        message.arg2 = resultCode;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20503: {
                    I8HReplayRequsetBean devinfo = (I8HReplayRequsetBean) message.obj;
                    byte[] devinfoBytes = new byte[1024];
                    int[] devinfoLength = new int[2];
                    JSONObject devinfoJson = new JSONObject();
                    // The same fixed envelope, {Type:0, Dev:1, Ch:1, Data:{}}, is sent to both
                    // endpoints. The request's own context is not used here.
                    devinfoJson.put("Type", 0);
                    devinfoJson.put("Dev", 1);
                    devinfoJson.put("Ch", 1);
                    devinfoJson.put("Data", new JSONObject());
                    I8HAboutDeviceBean aboutDeviceBean = new I8HAboutDeviceBean();
                    // Channel -1 selects frmGetFactoryInfo, which builds the version from
                    // HwVersion. Any other channel uses GetFactoryInfo, which builds it from
                    // FirmwareVersion. Both append BuildDate after a dot.
                    if (devinfo.getChannel() == -1) {
                        int rJs = I8HAPI.TranData(devinfo.getUserHandler(), "frmGetFactoryInfo", devinfoJson.toString().getBytes(), devinfoBytes, devinfoLength);
                        String factoryLog = "=frmGetFactoryInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(devinfoBytes);
                        if (rJs == 1) {
                            String nwResutString = new String(devinfoBytes, "UTF-8");
                            nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                            JSONObject result1 = new JSONObject(nwResutString);
                            if (result1.getInt("Result") == 0) {
                                JSONObject data = result1.getJSONObject("Data");
                                aboutDeviceBean.setVersion(data.getString("HwVersion") + "." + data.getString("BuildDate"));
                                // Vendor is optional only on this path. The check looks at the raw
                                // reply text rather than the Data object. An absent Vendor becomes
                                // "".
                                if (!nwResutString.contains("Vendor")) {
                                    aboutDeviceBean.setVendor("");
                                } else {
                                    aboutDeviceBean.setVendor(data.getString("Vendor"));
                                }
                            }
                        }
                    } else {
                        int rJs = I8HAPI.TranData(devinfo.getUserHandler(), "GetFactoryInfo", devinfoJson.toString().getBytes(), devinfoBytes, devinfoLength);
                        String baseInfoLog = "=getDeviceBaseInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(devinfoBytes);
                        if (rJs == 1) {
                            String nwResutString = new String(devinfoBytes, "UTF-8");
                            nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                            JSONObject result1 = new JSONObject(nwResutString);
                            if (result1.getInt("Result") == 0) {
                                JSONObject data = result1.getJSONObject("Data");
                                aboutDeviceBean.setVersion(data.getString("FirmwareVersion") + "." + data.getString("BuildDate"));
                                aboutDeviceBean.setVendor(data.getString("Vendor"));
                            }
                        }
                    }
                    // Success is reported even when the transfer or Result failed. In that case
                    // the bean is returned with no fields set.
                    message.arg1 = 0;
                    devinfo.setResultData(aboutDeviceBean);
                    return message;
                }
                case 20504: {
                    I8HReplayRequsetBean networkSettings5 = (I8HReplayRequsetBean) message.obj;
                    byte[] networkBytes5 = new byte[1024];
                    int[] nworkLength5 = new int[2];

                    // getContext() is already a String, so toString() has no effect here.
                    int netStatus = I8HAPI.TranData(networkSettings5.getUserHandler(), "frmNetworkSettings", networkSettings5.getContext().toString().getBytes(), networkBytes5, nworkLength5);

                    String netWorkSettingsLOg = "=I8H_DEVICE_SET_NETINFO_IPC=bytes==" + I8HAPI.GetLastError() + "=======" + new String(networkBytes5);

                    if (netStatus == 1) {
                        NetCardInfoBean netCardInfoBean = null;

                        String nwResutString = new String(networkBytes5, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result5 = new JSONObject(nwResutString);
                        if (result5.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();
                            JSONObject data = result5.getJSONObject("Data");
                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                            netCardInfoBean.setIP(data.getString("DVRIP"));
                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                            netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));
                            // This IPC reply has no DNS mode field, so AutoDNS is always 0. In the
                            // multi-card reply of case 20512 the value comes from AutoGetDnsAddr
                            // instead.
                            netCardInfoBean.setAutoDNS(0);
                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        // When Result is non-zero, arg1 is still 0 and the result data is null.
                        message.arg1 = 0;
                        networkSettings5.setResultData(netCardInfoBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20505: {
                    I8HReplayRequsetBean netcard5 = (I8HReplayRequsetBean) message.obj;
                    byte[] netCard5bytes = new byte[1024];
                    int[] netCard5Length = new int[2];

                    int nCard = I8HAPI.TranData(netcard5.getUserHandler(), "frmNetWorkCap", netcard5.getContext().getBytes(), netCard5bytes, netCard5Length);

                    String wLogloginRe = "=I8H_DEVICE_SET_NETINFO_CARD=bytes==" + I8HAPI.GetLastError() + "=======" + new String(netCard5bytes);
                    if (nCard == 1) {
                        NetCardCollectionBean cardCollectionBean = null;
                        String nwResutString = new String(netCard5bytes, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result7 = new JSONObject(nwResutString);
                        if (result7.getInt("Result") == 0) {
                            cardCollectionBean = new NetCardCollectionBean();
                            List<NetCardCollectionBean.NetCardsBean> list = new ArrayList<>();
                            JSONArray jsonArray = result7.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                // Each interface entry is a two-element array: index 0 is the
                                // description and index 1 is the interface name.
                                JSONArray temp = jsonArray.getJSONArray(i1);
                                String resultString = "getNetCard4NVR===temp===" + gson.toJson(temp);

                                NetCardCollectionBean.NetCardsBean netCardsBean = new NetCardCollectionBean.NetCardsBean();
                                netCardsBean.setDescribe((String) temp.get(0));
                                netCardsBean.setIfName((String) temp.get(1));
                                list.add(netCardsBean);
                            }
                            cardCollectionBean.setNetCards(list);
                        }
                        message.arg1 = 0;
                        netcard5.setResultData(cardCollectionBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20512: {
                    I8HReplayRequsetBean networkSettings7 = (I8HReplayRequsetBean) message.obj;
                    // This reply buffer is 10 KiB, larger than the 1 KiB used by the IPC variant.
                    byte[] networkBytes7 = new byte[1024 * 10];
                    int[] nworkLength7 = new int[2];

                    int stat = I8HAPI.TranData(networkSettings7.getUserHandler(), "frmNetSetting_multi", networkSettings7.getContext().getBytes(), networkBytes7, nworkLength7);

                    String dwLogloginRe = "=I8H_DEVICE_SET_NETINFO_NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(networkBytes7);
                    if (stat == 1) {
                        NetCardInfoBean netCardInfoBean = null;
                        String nwResutString = new String(networkBytes7, "UTF-8");
                        nwResutString = "{" + nwResutString.substring(1, nwResutString.lastIndexOf("}")) + "}";
                        JSONObject result7 = new JSONObject(nwResutString);
                        if (result7.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();
                            JSONObject data = result7.getJSONObject("Data");
                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                            netCardInfoBean.setIP(data.getString("DVRIP"));
                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                            // The NVR reply spells this key "RtmpPort", while the IPC reply in
                            // case 20504 uses "RTMPPort".
                            netCardInfoBean.setRTMPPort(data.getInt("RtmpPort"));
                            netCardInfoBean.setAutoDNS(data.getInt("AutoGetDnsAddr"));
                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        message.arg1 = 0;
                        networkSettings7.setResultData(netCardInfoBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20513: {
                    I8HReplayRequsetBean chanlInfoNVR = (I8HReplayRequsetBean) message.obj;
                    byte[] bChanneInfoNVR = new byte[1024 * 1024 * 2];
                    int[] channelLengths = new int[2];
                    ChannelListInfoBean bean = new ChannelListInfoBean();
                    int channel = chanlInfoNVR.getChannel();
                    // Channel 1 takes the single-camera path. It makes three requests: main
                    // stream, sub stream, then the bitrate table. Any other channel takes the NVR
                    // path through frmBitRate.
                    if (channel == 1) {
                        List<ChannelListInfoBean.ChannelStatusBean> channelStatusBeanList = new ArrayList<>();
                        ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();

                        //主码流
                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject idata = new JSONObject();
                        idata.put("AbilityType", 0);
                        jsonObject1.put("Type", 0);
                        jsonObject1.put("Dev", 1);
                        jsonObject1.put("Ch", 1);
                        jsonObject1.put("Data", idata);
                        int result_channel_main = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoIPCSetPara", jsonObject1.toString().getBytes(), bChanneInfoNVR, channelLengths);
                        String text_main = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bChanneInfoNVR);
                        if (result_channel_main != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_main_B = new String(bChanneInfoNVR, "UTF-8");
                        text_main_B = "{" + text_main_B.substring(1, text_main_B.lastIndexOf("}")) + "}";
                        JSONObject mainObject = new JSONObject(text_main_B);
                        int mainRate;
                        String mainRateStr;
                        if (mainObject.getInt("Result") == 0) {
                            mainRate = mainObject.getJSONObject("Data").getInt("VideoBitrate");
                            // a set high bit marks a raw bitrate value, shown in Kbps
                            if ((0x80000000 & mainRate) < 0) {
                                // Worked example: 0x80000800 masks to 2048 and is shown as
                                // "2048Kbps".
                                mainRate &= 0x7fffffff;
                                mainRateStr = mainRate + "Kbps";
                            } else {
                                // Values without the high bit are indexes into the bitrate table
                                // fetched below. They start with no label until the table lookup
                                // fills one in.
                                mainRateStr = "";
                            }
                        } else {
                            mainRateStr = "";
                            mainRate = 0;
                        }

                        //子码流
                        byte[] subBytes = new byte[1024];
                        int[] subLengths = new int[2];
                        JSONObject jsonObject2 = new JSONObject();
                        JSONObject idata2 = new JSONObject();
                        idata2.put("AbilityType", 1);
                        jsonObject2.put("Type", 0);
                        jsonObject2.put("Dev", 1);
                        jsonObject2.put("Ch", 1);
                        jsonObject2.put("Data", idata2);
                        int result_channel_sub = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoIPCSetPara", jsonObject2.toString().getBytes(), subBytes, subLengths);
                        String text_sub = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(subBytes);
                        if (result_channel_sub != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_sub_B = new String(subBytes, "UTF-8");
                        text_sub_B = "{" + text_sub_B.substring(1, text_sub_B.lastIndexOf("}")) + "}";
                        JSONObject subObject = new JSONObject(text_sub_B);
                        int subRate;
                        String subRateStr;
                        if (subObject.getInt("Result") == 0) {
                            subRate = subObject.getJSONObject("Data").getInt("VideoBitrate");
                            if ((0x80000000 & subRate) < 0) {
                                subRate &= 0x7fffffff;
                                subRateStr = subRate + "Kbps";
                            } else {
                                subRateStr = "";
                            }
                        } else {
                            subRateStr = "";
                            subRate = 0;
                        }
                        String mmm = "=I8H_DEVICE_SET_CHANNEL_INFO=main==" + mainRate + "=======" + subRate;

                        //码流列表
                        byte[] listBytes = new byte[1024];
                        int[] listLengths = new int[2];
                        JSONObject main_list = new JSONObject();
                        JSONObject main_list_data = new JSONObject();
                        main_list_data.put("AbilityType", 0);
                        main_list.put("Type", 0);
                        main_list.put("Dev", 1);
                        main_list.put("Ch", 1);
                        main_list.put("Data", main_list_data);
                        int result_channel_list = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmVideoCompressAbility", main_list.toString().getBytes(), listBytes, listLengths);
                        String text_list = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(listBytes);
                        if (result_channel_list != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String text_list_B = new String(listBytes, "UTF-8");
                        text_list_B = "{" + text_list_B.substring(1, text_list_B.lastIndexOf("}")) + "}";
                        JSONObject listObject = new JSONObject(text_list_B);
                        if (listObject.getInt("Result") == 0) {
                            JSONArray bitarray = listObject.getJSONObject("Data").getJSONArray("Bitrate");
                            Map<Integer, String> bMap = new HashMap<>();
                            // Each table row is [label, value]. If a row's value equals the main
                            // or sub rate, that row's label replaces the text built above. The
                            // last matching row wins.
                            for (int i1 = 0; i1 < bitarray.length(); i1++) {
                                JSONArray array8 = bitarray.getJSONArray(i1);
                                if (mainRate == ((Integer) array8.get(1)).intValue()) {
                                    mainRateStr = (String) array8.get(0);
                                }
                                if (subRate == ((Integer) array8.get(1)).intValue()) {
                                    subRateStr = (String) array8.get(0);
                                }
                            }
                            // The channel entry is filled in only when the table request returns
                            // Result 0. Otherwise an empty entry is still added to the list.
                            channelStatusBean.setStatus(1);
                            channelStatusBean.setChannel(1);
                            channelStatusBean.setChannelName("CH01");
                            channelStatusBean.setMainRate(mainRateStr);
                            channelStatusBean.setSubRate(subRateStr);
                        }
                        channelStatusBeanList.add(channelStatusBean);

                        bean.setChannelStatus(channelStatusBeanList);
                        message.arg1 = 0;
                        chanlInfoNVR.setResultData(bean);
                        return message;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Type", 0);
                    jsonObject.put("Dev", 1);
                    jsonObject.put("Ch", 1);
                    jsonObject.put("Data", new JSONObject());
                    String stre = "I8H_DEVICE_SET_CHANNEL_INFO===jsonObject===" + jsonObject.toString();
                    int is_Channel = I8HAPI.TranData(chanlInfoNVR.getUserHandler(), "frmBitRate", jsonObject.toString().getBytes(), bChanneInfoNVR, channelLengths);
                    String result_channel = "=I8H_DEVICE_SET_CHANNEL_INFO=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bChanneInfoNVR);
                    if (is_Channel == 1) {
                        String btimeResult = new String(bChanneInfoNVR, "UTF-8");
                        btimeResult = "{" + btimeResult.substring(1, btimeResult.lastIndexOf("}")) + "}";

                        JSONObject time_result = new JSONObject(btimeResult);
                        if (time_result.getInt("Result") == 0) {
                            JSONArray bitrate = time_result.getJSONObject("Data").getJSONArray("BitrateInfo");
                            List<ChannelListInfoBean.ChannelStatusBean> channelStatusBeanList = new ArrayList<>();
                            for (int i = 0; i < bitrate.length(); i++) {
                                ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                                JSONObject bitrateOBJ = bitrate.getJSONObject(i);
                                String channelName;
                                // Names are zero-padded to two digits: index 0 becomes "CH01", and
                                // index 9 becomes "CH10".
                                if ((i + 1) < 10) {
                                    channelName = "CH0" + (i + 1);
                                } else {
                                    channelName = "CH" + (i + 1);
                                }
                                channelStatusBean.setStatus(1);
                                channelStatusBean.setChannel(i + 1);
                                channelStatusBean.setChannelName(channelName);
                                // Rates from this path are labelled "Kbs". The single-camera path
                                // uses "Kbps".
                                channelStatusBean.setMainRate(bitrateOBJ.getInt("MainRate_kb") + "Kbs");
                                channelStatusBean.setSubRate(bitrateOBJ.getInt("AuxRate_kb") + "Kbs");
                                channelStatusBeanList.add(channelStatusBean);
                            }
                            bean.setChannelStatus(channelStatusBeanList);
                        }
                        message.arg1 = 0;
                        chanlInfoNVR.setResultData(bean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20517: {
                    I8HReplayRequsetBean rebootRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] rebootBytes = new byte[1024];
                    int[] rebootLength = new int[2];
                    int rebootStatus = I8HAPI.TranData(rebootRequest.getUserHandler(), "frmDeviceReboot", rebootRequest.getContext().getBytes(), rebootBytes, rebootLength);
                    String rebootLog = "=I8H_DEVICE_SET_DEVICE_REBOOT=bytes==" + I8HAPI.GetLastError() + "=======" + new String(rebootBytes);
                    if (rebootStatus == 1) {
                        String rebootString = new String(rebootBytes, "UTF-8");
                        String rebootJson = "{" + rebootString.substring(1, rebootString.lastIndexOf("}")) + "}";
                        // The Result check goes into the result data as a boolean. arg1 only
                        // reflects the transfer.
                        boolean rebooted = new JSONObject(rebootJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        rebootRequest.setResultData(rebooted);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20518: {
                    I8HReplayRequsetBean i8HReplayRequsetBeanAa = (I8HReplayRequsetBean) message.obj;
                    byte[] ntpBytes = new byte[1024];
                    int[] ntpLength = new int[2];
                    TimeSetBean timeSetBean = new TimeSetBean();

                    int ntpstatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBeanAa.getContext().getBytes(), ntpBytes, ntpLength);

                    String ntpresult = new StringBuilder().append("=I8H_DEVICE_SET_DEVICE_TIME_IPC=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(ntpBytes)).toString();

                    if (ntpstatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings = new String(ntpBytes, "UTF-8");
                    String ntpStringResult = "{" + ntpStrings.substring(1, ntpStrings.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(ntpStringResult);
                    int resultCodes = jsonObject.getInt("Result");

                    int timeOffsetHour;
                    int timeOffsetMinute;
                    if (resultCodes == 0) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");

                        timeOffsetHour = jsonObject2.getInt("TimeOffsetHour");
                        timeOffsetMinute = jsonObject2.getInt("TimeOffsetMinute");

                        timeSetBean.setEnableNTP(jsonObject2.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(jsonObject2.getString("NTPServer"));
                        timeSetBean.setTimeInterval(jsonObject2.getInt("TimeInterval"));
                        // The time zone is stored in minutes: hours * 60 + minutes. For example,
                        // +8:30 gives 510. If Result is non-zero, the offsets fall back to 0 for
                        // the time string below.
                        timeSetBean.setTimeZone(timeOffsetHour * 60 + timeOffsetMinute);
                    } else {
                        timeOffsetHour = 0;
                        timeOffsetMinute = 0;
                    }

                    //获取时间
                    byte[] time_bytes = new byte[1024];
                    int[] time_lengths = new int[2];

                    JSONObject timeObject = new JSONObject();
                    timeObject.put("Type", 0);
                    timeObject.put("Dev", 1);
                    timeObject.put("Ch", 1);
                    timeObject.put("Data", new JSONObject());

                    int timeStatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmDeviceTimeCtrl", timeObject.toString().getBytes(), time_bytes, time_lengths);

                    String timeResultS = "=I8H_DEVICE_SET_DEVICE_TIME_IPC=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(time_bytes);

                    if (timeStatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String time_result = new String(time_bytes, "UTF-8");
                    time_result = "{" + time_result.substring(1, time_result.lastIndexOf("}")) + "}";

                    JSONObject time_jsonObject = new JSONObject(time_result);
                    if (time_jsonObject.getInt("Result") == 0) {
                        JSONArray time_jsonArray = time_jsonObject.getJSONObject("Data").getJSONArray("Time");
                        String timeStamp = getTimeString(timeOffsetHour, timeOffsetMinute, time_jsonArray);

                        timeSetBean.setTime(timeStamp);
                    }
                    message.arg1 = 0;
                    i8HReplayRequsetBeanAa.setResultData(timeSetBean);
                    return message;
                }
                case 20519: {
                    I8HReplayRequsetBean i8HReplayRequsetBeanAa = (I8HReplayRequsetBean) message.obj;
                    byte[] ntpNvrBytes = new byte[1024];
                    int[] ntpNvrLength = new int[2];

                    int ntpNvrstatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBeanAa.getContext().getBytes(), ntpNvrBytes, ntpNvrLength);

                    String ntpNvrresult = new StringBuilder().append("=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(ntpNvrBytes)).toString();

                    if (ntpNvrstatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings = new String(ntpNvrBytes, "UTF-8");
                    String ntpStringResult = "{" + ntpStrings.substring(1, ntpStrings.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(ntpStringResult);
                    TimeSetBean nvrTimeSetBean;
                    int timeZoneType;
                    if (jsonObject.getInt("Result") == 0) {
                        nvrTimeSetBean = new TimeSetBean();
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                        timeZoneType = jsonObject2.getInt("TimeZoneType");
                        // NVRs report a time zone type code instead of an hour/minute offset. The
                        // code is matched against the capability list below to find its label.
                        nvrTimeSetBean.setTimeZone(timeZoneType);
                        nvrTimeSetBean.setEnableNTP(jsonObject2.getInt("EnableNTP"));
                        nvrTimeSetBean.setNTPServer(jsonObject2.getString("NTPServer"));
                        nvrTimeSetBean.setTimeInterval(jsonObject2.getInt("TimeInterval"));
                    } else {
                        nvrTimeSetBean = null;
                        timeZoneType = 0;
                    }

                    // This is a 1 MiB buffer, because the time zone capability list can be long.
                    byte[] nvr_tz_bytes = new byte[1024 * 1024];
                    int[] nvr_tz_length = new int[2];

                    JSONObject nvr_tz_object = new JSONObject();
                    nvr_tz_object.put("Type", 0);
                    nvr_tz_object.put("Dev", 1);
                    nvr_tz_object.put("Ch", 1);
                    nvr_tz_object.put("Data", new JSONObject());

                    int nvr_tz_stauts = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmGetTimeZoneCap", nvr_tz_object.toString().getBytes(), nvr_tz_bytes, nvr_tz_length);

                    String nvr_tzresult = "=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(nvr_tz_bytes);

                    if (nvr_tz_stauts != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String ntpStrings_tz = new String(nvr_tz_bytes, "UTF-8");
                    String ntpStringResult_tz = "{" + ntpStrings_tz.substring(1, ntpStrings_tz.lastIndexOf("}")) + "}";

                    JSONObject jsonObject_tz = new JSONObject(ntpStringResult_tz);
                    // The label stays "" if Result is non-zero or no entry matches timeZoneType.
                    // The first matching entry wins.
                    String nvrLabel = "";
                    if (jsonObject_tz.getInt("Result") == 0) {
                        JSONArray jsonArray = jsonObject_tz.getJSONObject("Data").getJSONArray("TimeZone");
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject object = jsonArray.getJSONObject(i1);
                            if (object.getInt("TimeZoneType") == timeZoneType) {
                                nvrLabel = object.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }

                    //获取时间
                    byte[] time_bytes = new byte[1024];
                    int[] time_lengths = new int[2];

                    JSONObject timeObject = new JSONObject();
                    timeObject.put("Type", 0);
                    timeObject.put("Dev", 1);
                    timeObject.put("Ch", 1);
                    timeObject.put("Data", new JSONObject());

                    int timeStatus = I8HAPI.TranData(i8HReplayRequsetBeanAa.getUserHandler(), "frmDeviceTimeCtrl", timeObject.toString().getBytes(), time_bytes, time_lengths);

                    String timeResultS = "=I8H_DEVICE_SET_DEVICE_TIME_NVR=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(time_bytes);

                    if (timeStatus != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String time_result = new String(time_bytes, "UTF-8");
                    time_result = "{" + time_result.substring(1, time_result.lastIndexOf("}")) + "}";

                    JSONObject time_jsonObject = new JSONObject(time_result);
                    if (time_jsonObject.getInt("Result") == 0) {
                        JSONArray time_jsonArray = time_jsonObject.getJSONObject("Data").getJSONArray("Time");
                        String timeStamp = getTimeString(nvrLabel, time_jsonArray);

                        nvrTimeSetBean.setTime(timeStamp);
                    }
                    message.arg1 = 0;
                    i8HReplayRequsetBeanAa.setResultData(nvrTimeSetBean);
                    return message;
                }
                case 20532: {
                    StartVoiceCom startVoiceCom = (StartVoiceCom) message.obj;
                    long voiceHandle = I8HAPI.StartVoiceCom(startVoiceCom.getUserId(), startVoiceCom.getChannel(), startVoiceCom.getAudioType(), startVoiceCom.getCallBack());
                    String voiceLog = "I8H_START_VOICECOM result=" + voiceHandle + "=========" + I8HAPI.GetLastError();
                    // A voice-talk handle of 0 means failure. A non-zero handle is returned
                    // through setResult for the matching stop call.
                    if (voiceHandle != 0L) {
                        message.arg1 = 0;
                        startVoiceCom.setResult(voiceHandle);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20533:
                    // The handle is unboxed from a Long in obj. On success, the caller's original
                    // arg1 is moved into arg2 before arg1 is set to 0.
                    if (I8HAPI.StopVoiceCom(((Long) message.obj).longValue()) != 0L) {
                        message.arg2 = message.arg1;
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean i8HReplayRequsetBean3 = (I8HReplayRequsetBean) message.obj;
                    // Three request codes share this stop. The stop is keyed by getUserHandler(),
                    // which here holds the playback handle.
                    int replayStop = I8HAPI.StopPlayBack(i8HReplayRequsetBean3.getUserHandler());
                    String replayG = "=I8H_REPLAY_STOP===" + I8HAPI.GetLastError() + "====" + replayStop + "========" + i8HReplayRequsetBean3.getUserHandler();
                    if (replayStop != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        // On failure the handle is handed back, so the caller knows which playback
                        // was not stopped.
                        i8HReplayRequsetBean3.setResultData(i8HReplayRequsetBean3.getUserHandler());
                        return message;
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 20537: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) message.obj;
                    JSONObject jsonObject = new JSONObject();
                    // The speed value travels in the channel field. Command 5 passes it to
                    // PlayBackControl as {"Speed": n}.
                    jsonObject.put("Speed", i8HReplayRequsetBean2.getChannel());

                    // These playback-control cases never set arg1 or arg2, so the caller sees the
                    // values it sent.
                    int repR = I8HAPI.PlayBackControl(i8HReplayRequsetBean2.getUserHandler(), 5, jsonObject.toString());
                    String replayResult = "=I8H_REPLAY_SPEED===" + I8HAPI.GetLastError() + "====" + repR + "****" + jsonObject.toString();
                    return message;
                }
                case 20544: {
                    I8HReplayRequsetBean i8HReplayRequsetBean1 = (I8HReplayRequsetBean) message.obj;
                    int re1 = I8HAPI.PlayBackControl(i8HReplayRequsetBean1.getUserHandler(), i8HReplayRequsetBean1.getChannel(), i8HReplayRequsetBean1.getContext());
                    String replayResult2 = "=I8H_REPLAY_VOICE===" + I8HAPI.GetLastError() + "====" + re1;
                    return message;
                }
                case 20545: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    JSONObject p = new JSONObject();
                    // Here the control command is taken from the channel field, and an empty JSON
                    // object is sent as its parameter.
                    int re = I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), p.toString());
                    String replayResult1 = "=I8H_REPLAY_PAUSE===" + I8HAPI.GetLastError() + "====" + re;
                    return message;
                }
                case 20546: {
                    I8HReplayRequsetBean i8HReplayRequsetBean4 = (I8HReplayRequsetBean) message.obj;
                    // A 2 MiB buffer receives the JPEG. Only length[0] bytes are written to the
                    // file path given in getContext().
                    byte[] buffer = new byte[1024 * 1024 * 2];
                    int[] length = new int[2];
                    int ss = I8HAPI.CaptureJPEGPicture(i8HReplayRequsetBean4.getUserHandler(), i8HReplayRequsetBean4.getChannel(), buffer, length);
                    if (ss != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    } else {
                        byte[] newbuffer = Arrays.copyOfRange(buffer, 0, length[0]);
                        File file = new File(i8HReplayRequsetBean4.getContext());
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            outputStream.write(newbuffer, 0, newbuffer.length);
                            outputStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.arg1 = 0;
                        // On success arg2 is the capture status (1), not an error code.
                        message.arg2 = ss;
                    }

                    String replayResult3 = "=I8H_REPLAY_SCREE_SHOT===" + I8HAPI.GetLastError() + "====" + ss + "======" + i8HReplayRequsetBean4.getContext();
                    return message;
                }
                case 20547: {
                    I8HReplayRequsetBean startRequest = (I8HReplayRequsetBean) message.obj;
                    String start = "I8H_REPLAY_START_IPC stat:" + startRequest.getContext();
                    // The returned playback handle goes into the result data. arg1 is 0 whatever
                    // the handle is, so the caller must check the handle itself.
                    long i8handler = I8HAPI.PlayBackByTimev2(startRequest.getUserHandler(), startRequest.getContext(), startRequest.getRequstData());
                    String replay = "I8H_REPLAY_START_IPC===" + I8HAPI.GetLastError() + "======" + i8handler;
                    message.arg1 = 0;
                    startRequest.setResultData(i8handler);
                    return message;
                }
                case 20548: {
                    I8HReplayRequsetBean startNvrRequest = (I8HReplayRequsetBean) message.obj;
                    String start = "I8H_REPLAY_START_NVR stat:" + startNvrRequest.getContext();
                    long i8handler = I8HAPI.PlayBackByTimev2(startNvrRequest.getUserHandler(), startNvrRequest.getContext(), startNvrRequest.getRequstData());
                    String replay = "I8H_REPLAY_START_NVR===" + I8HAPI.GetLastError() + "======" + i8handler;
                    message.arg1 = 0;
                    startNvrRequest.setResultData(i8handler);
                    return message;
                }
                case 20550: {
                    byte[] nvrLogin3Result = new byte[1024];
                    I8HDeviceInfo nvrDeviceInfo3 = (I8HDeviceInfo) message.obj;
                    nvrDeviceInfo3.setIsLogin(2);
                    long nvrLogin3Handler = I8HAPI.Loginv2(nvrDeviceInfo3.getIp(), nvrDeviceInfo3.getPort(), nvrDeviceInfo3.getRtspPort(), nvrDeviceInfo3.getUserName(), nvrDeviceInfo3.getPassWord(), nvrLogin3Result);
                    if (nvrLogin3Handler == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // Unlike cases 20480 and 20483, this login has no serial checks.
                    I8HDeviceInfo deviceInfo1 = formatI8HDeviceInfo(nvrLogin3Handler, nvrLogin3Result, nvrDeviceInfo3.getDeviceName(), nvrDeviceInfo3.getIp(), "" + nvrDeviceInfo3.getPort(), "" + nvrDeviceInfo3.getRtspPort(), nvrDeviceInfo3.getUserName(), nvrDeviceInfo3.getPassWord());
                    deviceInfo1.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = deviceInfo1;
                    return message;
                }
                case 20552: {
                    I8HReplayRequsetBean realPlayRequest = (I8HReplayRequsetBean) message.obj;
                    // The result of ControlRealPlay is not copied into the message.
                    int realPlayResult = I8HAPI.ControlRealPlay(realPlayRequest.getUserHandler(), realPlayRequest.getChannel(), realPlayRequest.getContext());
                    String realPlayLog = "=I8H_REALPLAY_VOICE===" + I8HAPI.GetLastError() + "====" + realPlayResult;
                    return message;
                }
                case 20554: {
                    I8HReplayRequsetBean nvrRightsRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] nvrRightsBytes = new byte[1024];
                    int[] nvrRightsLength = new int[2];
                    if (I8HAPI.TranData(nvrRightsRequest.getUserHandler(), "frmUserRights_V2", nvrRightsRequest.getContext().getBytes(), nvrRightsBytes, nvrRightsLength) == 1) {
                        String nvrRightsString = new String(nvrRightsBytes, "UTF-8");
                        String nvrRightsJson = "{" + nvrRightsString.substring(1, nvrRightsString.lastIndexOf("}")) + "}";
                        JSONObject nvrRightsObject = new JSONObject(nvrRightsJson);
                        if (nvrRightsObject.getInt("Result") == 0) {
                            String data = nvrRightsObject.getString("Data");
                            // IPC and NVR rights come from the same endpoint and JSON shape but
                            // use different converters. A null conversion is reported as a
                            // failure.
                            Object permission = I8HDevicePermissionBean.nvrPermissionToDevicePermission(new Gson().fromJson(data, I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                nvrRightsRequest.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20555: {
                    I8HReplayRequsetBean ipcRightsRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] ipcRightsBytes = new byte[1024];
                    int[] ipcRightsLength = new int[2];
                    if (I8HAPI.TranData(ipcRightsRequest.getUserHandler(), "frmUserRights_V2", ipcRightsRequest.getContext().getBytes(), ipcRightsBytes, ipcRightsLength) == 1) {
                        String ipcRightsString = new String(ipcRightsBytes, "UTF-8");
                        String ipcRightsJson = "{" + ipcRightsString.substring(1, ipcRightsString.lastIndexOf("}")) + "}";
                        JSONObject ipcRightsObject = new JSONObject(ipcRightsJson);
                        if (ipcRightsObject.getInt("Result") == 0) {
                            String data = ipcRightsObject.getString("Data");
                            Object permission = I8HDevicePermissionBean.ipcPermissionToDevicePermission(new Gson().fromJson(data, I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                ipcRightsRequest.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20576: {
                    I8HReplayRequsetBean voiceConfigRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceConfigBytes = new byte[1024 * 1024];
                    int[] voiceConfigLength = new int[2];
                    int voiceConfigStatus = I8HAPI.TranData(voiceConfigRequest.getUserHandler(), "frmAudioAlarmCfg", voiceConfigRequest.getContext().getBytes(), voiceConfigBytes, voiceConfigLength);
                    String voiceConfigLog = "=I8H_DEVICE_SET_AI_VOICE_CONFIG=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceConfigBytes);
                    if (voiceConfigStatus == 1) {
                        VoiceConfigBean voiceConfigBean = new VoiceConfigBean();
                        String voiceConfigString = new String(voiceConfigBytes, "UTF-8");
                        String voiceConfigJson = "{" + voiceConfigString.substring(1, voiceConfigString.lastIndexOf("}")) + "}";
                        JSONObject voiceConfigObject = new JSONObject(voiceConfigJson);
                        int resultCode = voiceConfigObject.getInt("Result");
                        // When Result is non-zero, arg1 stays 0 and the bean is returned empty, so
                        // resultCode is left unset.
                        if (resultCode == 0) {
                            voiceConfigBean.setResultCode(resultCode);
                            voiceConfigBean.setResList(voiceConfigObject.getJSONObject("Data").getJSONArray("ResList").toString());
                        }
                        message.arg1 = 0;
                        voiceConfigRequest.setResultData(voiceConfigBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20577: {
                    I8HReplayRequsetBean voiceConfigSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceConfigSetBytes = new byte[1024 * 1024];
                    int[] voiceConfigSetLength = new int[2];
                    int voiceConfigSetStatus = I8HAPI.TranData(voiceConfigSetRequest.getUserHandler(), "frmAudioAlarmCfg", voiceConfigSetRequest.getContext().getBytes(), voiceConfigSetBytes, voiceConfigSetLength);
                    String voiceConfigSetLog = "=I8H_DEVICE_SET_AI_VOICE_CONFIG_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceConfigSetBytes);
                    if (voiceConfigSetStatus == 1) {
                        String voiceConfigSetString = new String(voiceConfigSetBytes, "UTF-8");
                        String voiceConfigSetJson = "{" + voiceConfigSetString.substring(1, voiceConfigSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(voiceConfigSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        voiceConfigSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20578: {
                    I8HReplayRequsetBean voiceTimeRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceTimeBytes = new byte[1024 * 1024];
                    int[] voiceTimeLength = new int[2];
                    int voiceTimeStatus = I8HAPI.TranData(voiceTimeRequest.getUserHandler(), "frmActionAlarmTimePara", voiceTimeRequest.getContext().getBytes(), voiceTimeBytes, voiceTimeLength);
                    String voiceTimeLog = "=I8H_DEVICE_SET_AI_VOICE_TIME=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceTimeBytes);
                    if (voiceTimeStatus == 1) {
                        String voiceTimeString = new String(voiceTimeBytes, "UTF-8");
                        String voiceTimeJson = "{" + voiceTimeString.substring(1, voiceTimeString.lastIndexOf("}")) + "}";
                        // The Result is read only so that a reply missing the key throws and
                        // reaches the outer catch. Its value is not used.
                        new JSONObject(voiceTimeJson).getInt("Result");
                        VoiceLinkTimeBean voiceLinkTimeBean = (VoiceLinkTimeBean) gson.fromJson(voiceTimeJson, VoiceLinkTimeBean.class);
                        message.arg1 = 0;
                        voiceTimeRequest.setResultData(voiceLinkTimeBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20579: {
                    I8HReplayRequsetBean voiceTimeSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] voiceTimeSetBytes = new byte[1024 * 1024];
                    int[] voiceTimeSetLength = new int[2];
                    int voiceTimeSetStatus = I8HAPI.TranData(voiceTimeSetRequest.getUserHandler(), "frmActionAlarmTimePara", voiceTimeSetRequest.getContext().getBytes(), voiceTimeSetBytes, voiceTimeSetLength);
                    String voiceTimeSetLog = "=I8H_DEVICE_SET_AI_VOICE_TIME_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(voiceTimeSetBytes);
                    if (voiceTimeSetStatus == 1) {
                        String voiceTimeSetString = new String(voiceTimeSetBytes, "UTF-8");
                        String voiceTimeSetJson = "{" + voiceTimeSetString.substring(1, voiceTimeSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(voiceTimeSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        voiceTimeSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20580: {
                    I8HReplayRequsetBean alarmAbilityRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmAbilityBytes = new byte[1024 * 1024];
                    int[] alarmAbilityLength = new int[2];
                    int alarmAbilityStatus = I8HAPI.TranData(alarmAbilityRequest.getUserHandler(), "frmGetSmartAbility", alarmAbilityRequest.getContext().getBytes(), alarmAbilityBytes, alarmAbilityLength);
                    String alarmAbilityLog = "=I8H_DEVICE_SET_SMART_ABILITY=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmAbilityBytes);
                    if (alarmAbilityStatus == 1) {
                        String alarmAbilityString = new String(alarmAbilityBytes, "UTF-8");
                        String alarmAbilityJson = "{" + alarmAbilityString.substring(1, alarmAbilityString.lastIndexOf("}")) + "}";
                        JSONObject alarmAbilityObject = new JSONObject(alarmAbilityJson);
                        int resultCode = alarmAbilityObject.getInt("Result");
                        VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                        if (resultCode == 0) {
                            JSONArray jsonArray = alarmAbilityObject.getJSONObject("Data").getJSONArray("List");
                            List<VoiceAlarmLinkBean.AlarmLinkBean> list = new ArrayList<>();
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject item = jsonArray.getJSONObject(i1);
                                // One bean is added per capability key in the item, with that
                                // key's label and link type.
                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                if (item.has("CounterWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(1);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(2);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectRegion") || item.has("ElectronFence")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(3);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("ObjectRegion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(4);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("SoundDetect")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(5);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("SmartMotion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(6);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("VideoDiagnose")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(7);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectFire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(8);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectPlate")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(9);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectFace")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(10);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("Retrograde")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(11);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("HighDensity")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(12);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("MaxHeight")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(13);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("ScenceChange")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(15);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectPerson")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(16);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("DetectAbsent")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(17);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                }
                                if (item.has("EBike")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    // Link type 14 and types 18 to 20 are not produced here.
                                    alarmLinkBean.setDetectLinkType(21);
                                    alarmLinkBean.setCheck(false);
                                    list.add(alarmLinkBean);
                                }
                            }
                            voiceAlarmLinkBean.setResultcode(0);
                            voiceAlarmLinkBean.setAlarmLinkList(list);
                        }
                        message.arg1 = 0;
                        alarmAbilityRequest.setResultData(voiceAlarmLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20581: {
                    I8HReplayRequsetBean alarmLinkRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmLinkBytes = new byte[1024 * 1024];
                    int[] alarmLinkLength = new int[2];
                    int alarmLinkStatus = I8HAPI.TranData(alarmLinkRequest.getUserHandler(), "frmDetectLinkPara", alarmLinkRequest.getContext().getBytes(), alarmLinkBytes, alarmLinkLength);
                    String alarmLinkLog = "=I8H_DEVICE_SET_ALARM_LINK=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmLinkBytes);
                    if (alarmLinkStatus == 1) {
                        String alarmLinkString = new String(alarmLinkBytes, "UTF-8");
                        String alarmLinkJson = "{" + alarmLinkString.substring(1, alarmLinkString.lastIndexOf("}")) + "}";
                        new JSONObject(alarmLinkJson).getInt("Result");
                        PersonLinkBean personLinkBean = (PersonLinkBean) gson.fromJson(alarmLinkJson, PersonLinkBean.class);
                        message.arg1 = 0;
                        // In the alarm-link cases, arg2 returns the requested channel on both
                        // success and failure, never an SDK error code.
                        message.arg2 = alarmLinkRequest.getChannel();
                        alarmLinkRequest.setResultData(personLinkBean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = alarmLinkRequest.getChannel();
                    return message;
                }
                case 20582: {
                    I8HReplayRequsetBean alarmLinkSetRequest = (I8HReplayRequsetBean) message.obj;
                    byte[] alarmLinkSetBytes = new byte[1024 * 1024];
                    int[] alarmLinkSetLength = new int[2];
                    int alarmLinkSetStatus = I8HAPI.TranData(alarmLinkSetRequest.getUserHandler(), "frmDetectLinkPara", alarmLinkSetRequest.getContext().getBytes(), alarmLinkSetBytes, alarmLinkSetLength);
                    String alarmLinkSetLog = "=I8H_DEVICE_SET_ALARM_LINK_SET=bytes==" + I8HAPI.GetLastError() + "=======" + new String(alarmLinkSetBytes);
                    if (alarmLinkSetStatus == 1) {
                        String alarmLinkSetString = new String(alarmLinkSetBytes, "UTF-8");
                        String alarmLinkSetJson = "{" + alarmLinkSetString.substring(1, alarmLinkSetString.lastIndexOf("}")) + "}";
                        boolean success = new JSONObject(alarmLinkSetJson).getInt("Result") == 0;
                        message.arg1 = 0;
                        message.arg2 = alarmLinkSetRequest.getChannel();
                        alarmLinkSetRequest.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = alarmLinkSetRequest.getChannel();
                    return message;
                }
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(message);
                    return message;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(message);
                    return message;
                case 20594:
                    setChannelEcondeConfigRes(message);
                    return message;
                case 20595:
                    getRecordPlanRes(message);
                    return message;
                case 20596:
                    setRecordPlanRes(message);
                    return message;
                case 20597:
                    getNVRChildDeviceInfoRes(message);
                    return message;
                case 20610:
                    getAlarmSupportRes(message);
                    return message;
                case 20611:
                    getAlarmTypeRes(message);
                    return message;
                case 20612:
                case 20613:
                    setAlarmTypeRes(message);
                    return message;
                case 20614:
                    deviceRestoreDefault(message);
                    return message;
                case 20762: {
                    I8HTransRequestBean i8HTransRequestBean11 = (I8HTransRequestBean) message.obj;
                    // This uses TranDatav3, and the result is not checked. The message goes back
                    // with the caller's arg1 and arg2.
                    int result11 = I8HAPI.TranDatav3(i8HTransRequestBean11.getUserHandler(), i8HTransRequestBean11.getUrl(), i8HTransRequestBean11.getContext().getBytes(), i8HTransRequestBean11.getResult(), i8HTransRequestBean11.getResultSize());
                    String tempF11 = "==I8H_TASK_FORCE_I_FRAME==" + result11 + "=======" + new String(i8HTransRequestBean11.getResult());
                    return message;
                }
                case 20774:
                    getDeviceType(message);
                    return message;
                case 20775:
                    getOSDInfo(message);
                    return message;
                case 20776:
                    getNvrOSDInfo(message);
                    return message;
                case 20777:
                    getWifiOSDInfo(message);
                    return message;
                case 20778:
                    setOSDInfo(message);
                    return message;
                case 20779:
                case 20780:
                case 332956:
                    getDiskInfo(message);
                    return message;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(message);
                    return message;
                case 20784:
                case 20785:
                    getDiskProgress(message);
                    return message;
                case 20787:
                    getTimeZoneTime(message);
                    return message;
                case 20788:
                    getNvrTimeZoneTime(message);
                    return message;
                case 20789:
                case 20790:
                    setTimeZoneTime(message);
                    return message;
                case 20791:
                    setSyncTime(message);
                    return message;
                case 20792:
                case 20793:
                    setRestoreDevice(message);
                    return message;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(message);
                    return message;
                case 20795:
                    getMicrophoneVolume(message);
                    return message;
                case 20797:
                    getVideoFlip(message);
                    return message;
                case 20799:
                    getLightInfo(message);
                    return message;
                case 20800:
                    getLightConfig(message);
                    return message;
                case 20801:
                    getWifiLightConfig(message);
                    return message;
                case 20802:
                case 20803:
                    setLightConfig(message);
                    return message;
                case 20804:
                    getVideoEffect(message);
                    return message;
                case 20806:
                    getDriveSet(message);
                    return message;
                case 20808:
                    getChildInfo(message);
                    return message;
                case 20809:
                    downloadVideoFile(message);
                    return message;
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    // plain JSON transfer; only 65689 parses the reply into a cruise list
                    I8HTransRequestBean transRequest = (I8HTransRequestBean) message.obj;
                    int transResult = I8HAPI.TranData(transRequest.getUserHandler(), transRequest.getUrl(), transRequest.getContext().getBytes(), transRequest.getResult(), transRequest.getResultSize());
                    String transLog = new Gson().toJson(transRequest) + "**" + transResult;
                    if (transResult != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    byte[] transBytes = Arrays.copyOfRange(transRequest.getResult(), 0, transRequest.getResultSize()[0]);
                    String transString = new String(transBytes);
                    JsonObject transObject = new JsonParser().parse(transString).getAsJsonObject();
                    // A reply counts as a success only if it has Result 0 and a Data member.
                    // Otherwise the result is -1 with the localized data_error message.
                    if (!transObject.has("Result") || transObject.get("Result").getAsInt() != 0 || !transObject.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -1;
                        transRequest.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    Gson cruiseGson = new Gson();
                    JsonObject transData = transObject.get("Data").getAsJsonObject();
                    // Only code 65689 fills result data. The other codes sharing this path report
                    // success without any parsed data.
                    if (message.what == 65689) {
                        transRequest.setResultData((CruiseListBean) cruiseGson.fromJson(transData, CruiseListBean.class));
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 332954:
                    stopDownloadVideoFile(message);
                    return message;
                case 332955:
                    getDownloadPro(message);
                    return message;
                case 1048706:
                    setVideoMangeGet(message);
                    return message;
                case 1048707:
                    setVideoMangeSet(message);
                    return message;
                case 1048708:
                    setVideoMangeSdFormat(message);
                    return message;
                case 1048849:
                    getVideohideRes(message);
                    return message;
                case 1048850:
                    setVideohideRes(message);
                    return message;
                case 1048851:
                    getVideoPersonRes(message);
                    return message;
                case 1048852:
                    setVideoPersonRes(message);
                    return message;
                // Unknown codes are returned unchanged.
                default:
                    return message;
            }
        } catch (Exception e) {
            message.arg1 = 1;
            // Exceptions from the native layer or from JSON parsing end here. The last SDK error
            // is reported even if the failure happened in Java parsing.
            message.arg2 = I8HAPI.GetLastError();
            String errorLog = "=========" + e.toString();
            return message;
        }
    }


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


    public void getAlarmSupportRes(Message msg) {

        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            int channelNumber = responseBean.getChannel();

            ResultBean resultBean = new ResultBean();
            resultBean.setCode(-1);
            // Reply buffer of 2048 * 1024 = 2,097,152 bytes, allocated fresh on every call; the
            // whole buffer is decoded, so its zero tail reaches the string before trimming.
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channelNumber);
            jsonObject.put("Data", new JSONObject());

            // The device signals success only with a return value of 1; any other value is treated
            // as failure and the SDK's last error code is passed back in arg2.
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmDevicePara", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAlarmSupportRes==1111=" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                // The reply is cut from just after its first character up to its last closing
                // brace and rewrapped in braces. That drops whatever fills the 2 MB buffer after
                // the JSON (trailing zero bytes), and also assumes the first character is the
                // opening brace. A reply with no "}" makes lastIndexOf return -1 and substring
                // throw, which the catch reports as a failure.
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultjson = new JSONObject(json_result);
                // A device-side Result other than 0 is reported as arg1 = 1 with the fixed code
                // -10, keeping protocol refusals apart from SDK error codes.
                if (resultjson.getInt("Result") != 0) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }

                if (!resultjson.has("Data")) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
                JSONObject dataJson =   resultjson.getJSONObject("Data");
                if ( !dataJson.has("DeviceTypeString")){
                    resultBean.setCode(-1);
                }else{

                    String pDeviceTypeString = dataJson.getString("DeviceTypeString");

                    if (TextUtils.isEmpty(pDeviceTypeString)){
                        resultBean.setCode(-1);
                    }else{
                        // Alarm support is assumed only when the device type string contains
                        // "ipc_guard"; a missing, empty or other type gives code -1, yet arg1 is
                        // still 0, so callers must read the code rather than arg1.
                        if (pDeviceTypeString.contains("ipc_guard")){
                            resultBean.setCode(1);
                        }else{
                            resultBean.setCode(-1);
                        }
                    }

                }

                // arg1 = 0 tells the caller the exchange worked; the result object rides on the
                // request bean taken from msg.obj.
                msg.arg1 = 0;
                responseBean.setResultData(resultBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }


    }


    public void getAlarmTypeRes(Message msg) {

        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            int channelNumber = responseBean.getChannel();

            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channelNumber);
            jsonObject.put("Data", new JSONObject());

            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmGetAlarmInfo", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAlarmTypeRes==1111=" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultjson = new JSONObject(json_result);
                if (resultjson.getInt("Result") != 0) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
                // The full reply, not only Data, is mapped onto AlarmGetBean, so the bean must
                // mirror the outer Result/Data layout.
                AlarmGetBean resultBean = gson.fromJson(json_result, AlarmGetBean.class);
                msg.arg1 = 0;
                responseBean.setResultData(resultBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }


    }


    public com.prirorio.smartcam.bean.AudioBean getAudioPara(long userHandler, int mChannel) {

        // A zero handle means no login session, so null is returned before any SDK call; callers
        // also get null when the call or parse fails.
        if (userHandler == 0) {
            return null;
        }
        AudioBean resultBean = null;
        // Only 1 KB is reserved here against 2 MB elsewhere; a longer reply can't fit, and the
        // trimming may then fail.
        byte[] bytes = new byte[1024];
        int[] byteAc = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", mChannel);
            jsonObject.put("Data", new JSONObject());
            String json = "getAudioPara===jsonObject===" + jsonObject.toString();

            int rev = I8HAPI.TranData(userHandler, "frmAudioPara", jsonObject.toString().getBytes(), bytes, byteAc);
            String a = "=getAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                resultBean = gson.fromJson(json_result, AudioBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBean;
    }


    public void getChannelEcondeAbilityRes(Message msg) {


        try {

            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;

            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), "frmVideoCompressAbility", responseBean.getContext().getBytes(), bytes, byteAc);
            String a = "=getChannelEcondeAbilityRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                JSONObject resultjson = new JSONObject(json_result);
                if (resultjson.getInt("Result") == 0) {
                    JSONObject dataJson;
                    ChannelEcondeAbilityBean data = new ChannelEcondeAbilityBean();
                    if (!resultjson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                    dataJson = resultjson.getJSONObject("Data");
                    // getTime() picks the reply layout: 1 means the fields sit directly under Data
                    // and must all be there, otherwise under Data.CompressAbility, where each
                    // missing field becomes an empty string.
                    if (responseBean.getTime() == 1) {
                        data.setResultCode(0);
                        data.setAVType(dataJson.getJSONArray("BaudRate").toString());
                        data.setResolution(dataJson.getJSONArray("Resolution").toString());
                        data.setFrameRate(dataJson.getJSONArray("FrameRate").toString());
                        data.setBitType(dataJson.getJSONArray("BitrateType").toString());
                        data.setBitRate(dataJson.getJSONArray("Bitrate").toString());
                        data.setVideoEncType(dataJson.getJSONArray("VideoEncType").toString());

                    } else {
                        dataJson = dataJson.getJSONObject("CompressAbility");
                        data.setResultCode(0);

                        if (dataJson.has("BaudRate")) {
                            data.setAVType(dataJson.getJSONArray("BaudRate").toString());
                        } else {
                            data.setAVType("");
                        }

                        if (dataJson.has("Resolution")) {
                            data.setResolution(dataJson.getJSONArray("Resolution").toString());
                        } else {
                            data.setResolution("");
                        }

                        if (dataJson.has("FrameRate")) {
                            data.setFrameRate(dataJson.getJSONArray("FrameRate").toString());
                        } else {
                            data.setFrameRate("");
                        }

                        if (dataJson.has("BitrateType")) {
                            data.setBitType(dataJson.getJSONArray("BitrateType").toString());
                        } else {
                            data.setBitType("");
                        }

                        if (dataJson.has("Bitrate")) {
                            data.setBitRate(dataJson.getJSONArray("Bitrate").toString());
                        } else {
                            data.setBitRate("");
                        }

                        if (!dataJson.has("VideoEncType")) {
                            data.setVideoEncType("");
                        }else{
                            data.setVideoEncType(dataJson.getJSONArray("VideoEncType").toString());
                        }

                    }
                    // initMap runs after every field is set, with empty strings standing in for
                    // absent arrays.
                    data.initMap();
                    msg.arg1 = 0;
                    responseBean.setResultData(data);
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }

    }


    public void getChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean responseBean = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            // getTime() chooses the command here: 1 selects frmVideoIPCSetPara with flat Data,
            // anything else frmVideoCompressPara with values nested in CompressPara.
            int ifFrmVideoIPCSetPara = responseBean.getTime();
            int channnel = responseBean.getChannel();
            String frm = "";
            if (ifFrmVideoIPCSetPara == 1) {
                frm = "frmVideoIPCSetPara";
            } else {
                frm = "frmVideoCompressPara";
            }
            int rev = I8HAPI.TranData(responseBean.getUserHandler(), frm, responseBean.getContext().getBytes(), bytes, byteAc);
            String a = "=getChannelEcondeConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);
            ChannelEncodeBean data = null;
            if (rev == 1) {
                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";
                JSONObject resultjson = new JSONObject(json_result);
                // When Result is not 0, data stays null, but arg1 is still set to 0 below, so
                // success with a null result means the device refused.
                if (resultjson.getInt("Result") == 0) {
                    data = new ChannelEncodeBean();
                    AliyunChannelEncodeBean encodeBeanSub = new AliyunChannelEncodeBean();
                    JSONObject dataJson;
                    if (!resultjson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }

                    dataJson = resultjson.getJSONObject("Data");

                    if (ifFrmVideoIPCSetPara == 1) {
                        encodeBeanSub.setStreamType(dataJson.getInt("AbilityType"));
                        encodeBeanSub.setAVType(dataJson.getInt("StreamType"));
                        encodeBeanSub.setResolution(dataJson.getInt("Resolution"));
                        encodeBeanSub.setBitType(dataJson.getInt("BitrateType"));
                        encodeBeanSub.setBitrate(dataJson.getInt("VideoBitrate"));
                        encodeBeanSub.setVideoEncType(dataJson.getInt("VideoEncType"));
                        encodeBeanSub.setFrameRate(dataJson.getInt("VideoFrameRate"));
                        encodeBeanSub.setPicQuality(dataJson.getInt("PicQuality"));
                        encodeBeanSub.setIFrameInterval(dataJson.getInt("IFrameInterval"));
                        encodeBeanSub.setH264Profile(dataJson.getInt("VideoH264Profile"));
                        data.setIotid(channnel + "");
                        // The IPC branch always names the channel CH01, whatever channel number
                        // the request carries.
                        data.setChannelName("CH01");
                    } else {
                        dataJson = dataJson.getJSONObject("CompressPara");

                        encodeBeanSub.setStreamType(dataJson.getInt("AbilityType"));
                        encodeBeanSub.setAVType(dataJson.getInt("StreamType"));
                        encodeBeanSub.setResolution(dataJson.getInt("Resolution"));
                        encodeBeanSub.setBitType(dataJson.getInt("BitrateType"));
                        encodeBeanSub.setBitrate(dataJson.getInt("VideoBitrate"));
                        encodeBeanSub.setVideoEncType(dataJson.getInt("VideoEncType"));
                        encodeBeanSub.setFrameRate(dataJson.getInt("VideoFrameRate"));
                        encodeBeanSub.setPicQuality(dataJson.getInt("PicQuality"));
                        encodeBeanSub.setIFrameInterval(dataJson.getInt("IFrameInterval"));
                        encodeBeanSub.setH264Profile(dataJson.getInt("VideoH264Profile"));
                        // InBit is optional; when absent the bean keeps its default.
                        if (dataJson.has("InBit")) {
                            encodeBeanSub.setInBit(dataJson.getInt("InBit"));
                        }
                        data.setIotid(channnel + "");

                        // Channel numbers below 10 are padded to two digits, e.g. 3 becomes "CH03"
                        // and 12 stays "CH12".
                        if (channnel < 10) {
                            data.setChannelName("CH0" + channnel);
                        } else {
                            data.setChannelName("CH" + channnel);
                        }
                    }
                    data.setmAliyunChannelEncodeBean(encodeBeanSub);
                }

                msg.arg1 = 0;
                responseBean.setResultData(data);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "==e=====" + e.toString();

        }

    }


    public ChannelListInfoBean getChannelInfo(long userHandler, int streamType) {
        if (userHandler == 0) {
            return null;
        }

        ChannelListInfoBean status = new ChannelListInfoBean();
        byte[] bytes = new byte[1024];
        int[] byteAc = new int[2];

        try {
            // streamType 1 takes the single-camera path with three calls: main stream bitrate
            // (AbilityType 0), sub stream (AbilityType 1), then the ability list to map those
            // numbers to labels. Any other value takes the recorder path.
            if (streamType == 1) {//ipc
                List<ChannelListInfoBean.ChannelStatusBean> statuses = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean bean1 = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("AbilityType", 0);
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", jsonObject1);

                int rev = I8HAPI.TranData(userHandler, "frmVideoIPCSetPara", jsonObject.toString().getBytes(), bytes, byteAc);
                String a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);
                // Both bitrates start at 0 so a failed query still takes part in the label match;
                // a list entry valued 0 would then set that label.
                int mainbit = 0, auxbit = 0;
                String mainString = "";
                String auxString = "";
                if (rev == 1) {
                    String rejson = new String(bytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        mainbit = dataJson.getInt("VideoBitrate");
                        // Masking with 0x80000000 leaves only the sign bit, so the result is
                        // negative exactly when bit 31 is set; without that bit mainString stays
                        // empty unless the Bitrate list below gives a label.
                        if ((mainbit & 0x80000000) < 0) {
                            // Bit 31 of VideoBitrate marks a value given in Kbps; masking with
                            // 0x7FFFFFFF clears that flag and keeps the number, e.g. 0x80000800
                            // becomes 2048 and "2048Kbps". The masked value is written back into
                            // mainbit, so the later match against the Bitrate list uses the plain
                            // number.
                            mainString += (mainbit &= 0x7FFFFFFF) + "Kbps";
                        }

                    }
                }

                byte[] auxbytes = new byte[1024];
                int[] auxbyteAc = new int[2];
                JSONObject jsonObject_aux = new JSONObject();
                JSONObject jsonObject1_aux = new JSONObject();
                jsonObject1_aux.put("AbilityType", 1);
                jsonObject_aux.put("Type", 0);
                jsonObject_aux.put("Dev", 1);
                jsonObject_aux.put("Ch", 1);
                jsonObject_aux.put("Data", jsonObject1_aux);

                rev = I8HAPI.TranData(userHandler, "frmVideoIPCSetPara", jsonObject_aux.toString().getBytes(), auxbytes, auxbyteAc);
                a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(auxbytes);
                if (rev == 1) {
                    String rejson = new String(auxbytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        auxbit = dataJson.getInt("VideoBitrate");
                        if ((auxbit & 0x80000000) < 0) {
                            // Same flag handling as the main stream: bit 31 set means a plain Kbps
                            // value, stored back into auxbit with the flag cleared before the
                            // label lookup.
                            auxString += (auxbit &= 0x7FFFFFFF) + "Kbps";
                        }

                    }
                }
                a = "=getChannelInfo=main==" + mainbit + "=======" + auxbit;
                byte[] AckbitratBytes = new byte[1024];
                int[] AckbitratByteAc = new int[2];
                JSONObject jsonObjectAck = new JSONObject();
                JSONObject jsonObject1Ack = new JSONObject();
                jsonObject1Ack.put("AbilityType", 0);
                jsonObjectAck.put("Type", 0);
                jsonObjectAck.put("Dev", 1);
                jsonObjectAck.put("Ch", 1);
                jsonObjectAck.put("Data", jsonObject1Ack);

                rev = I8HAPI.TranData(userHandler, "frmVideoCompressAbility", jsonObjectAck.toString().getBytes(), AckbitratBytes, AckbitratByteAc);
                a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(AckbitratBytes);
                if (rev == 1) {
                    String rejson = new String(AckbitratBytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        JSONArray array2 = dataJson.getJSONArray("Bitrate");
                        HashMap<String, String> bitrateMap = new HashMap<>();
                        // Each entry is [label, value]; pick the labels matching the configured bitrates
                        for (int j3 = 0; j3 < array2.length(); j3++) {
                            JSONArray array3 = array2.getJSONArray(j3);
                            // The cast needs the second element to be an Integer; any other JSON
                            // number type throws, the catch swallows it, and the channel is
                            // returned without a status entry. A later match overwrites an earlier
                            // one, so the last matching label wins.
                            if (((mainbit) == ((int) array3.get(1)))) {
                                mainString = (String) array3.get(0);
                            }
                            if ((auxbit) == ((int) array3.get(1))) {
                                auxString = (String) array3.get(0);
                            }
                        }

                        // Status and labels are set only when the ability query works; otherwise
                        // an empty ChannelStatusBean is still added.
                        bean1.setStatus(1);
                        bean1.setChannel(1);
                        bean1.setChannelName("CH01");
                        bean1.setMainRate(mainString);
                        bean1.setSubRate(auxString);
                    }
                }

                statuses.add(bean1);
                status.setChannelStatus(statuses);
            } else {//NVR

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                String json = "getChannelInfo===jsonObject===" + jsonObject.toString();

                int rev = I8HAPI.TranData(userHandler, "frmBitRate", jsonObject.toString().getBytes(), bytes, byteAc);
                String a = "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

                if (rev == 1) {
                    String rejson = new String(bytes, "UTF-8");
                    String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                    json_result = "{" + json_result + "}";
                    JSONObject resultjson = new JSONObject(json_result);
                    if (resultjson.getInt("Result") == 0) {
                        JSONObject dataJson = resultjson.getJSONObject("Data");
                        JSONArray array = dataJson.getJSONArray("BitrateInfo");
                        List<ChannelListInfoBean.ChannelStatusBean> statuses = new ArrayList<>();
                        int mCount = 0;
                        // mCount is incremented before the name is built, so channels are numbered
                        // from 1: the first entry becomes channel 1 "CH01", the tenth "CH10".
                        for (; mCount < array.length(); ) {
                            ChannelListInfoBean.ChannelStatusBean bean1 = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject jsonTemp = array.getJSONObject(mCount);
                            mCount++;
                            String channelName = "";
                            if (mCount < 10) {
                                channelName = "CH" + "0" + mCount;
                            } else {
                                channelName = "CH" + mCount;
                            }
                            bean1.setStatus(1);
                            bean1.setChannel(mCount);
                            bean1.setChannelName(channelName);
                            // Recorder rates get the suffix "Kbs", while the camera path uses
                            // "Kbps" or the device label.
                            bean1.setMainRate(jsonTemp.getInt("MainRate_kb") + "Kbs");
                            bean1.setSubRate(jsonTemp.getInt("AuxRate_kb") + "Kbs");

                            statuses.add(bean1);
                        }


                        status.setChannelStatus(statuses);


                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            String e1 = "=Exception===" + e.toString();

        }
        // On SDK failure, a non-zero Result or an exception, an object is still returned, possibly
        // with no channel status list set.
        return status;

    }


    public void getChildInfo(Message msg) {

        try {

            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] byteAc = new int[2];
            String a = "==context==" + requestBean.getContext() + "=======";
            // Both the command name and the request body come from the caller's bean, so this one
            // handler serves any command whose reply carries a child-device Data object.
            int rev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, byteAc);
            a = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes);

            if (rev == 1) {



                String rejson = new String(bytes, "UTF-8");
                String json_result = rejson.substring(1, rejson.lastIndexOf("}"));
                json_result = "{" + json_result + "}";

                JSONObject resultJson = new JSONObject(json_result);

                int result = resultJson.getInt("Result");
                // A non-zero Result and a missing Data are handled alike as failure code -10; only
                // Data, not the outer reply, is mapped to the bean.
                if (result != 0 || !resultJson.has("Data")) {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }else{

                    JSONObject dataJson =   resultJson.getJSONObject("Data");
                    NVRChildDeviceInfoBean resultBean = gson.fromJson(dataJson.toString(), NVRChildDeviceInfoBean.class);
                    msg.arg1 = 0;
                    requestBean.setResultData(resultBean);
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String e1 = "====e=====" + e.toString();

        }

    }


    /**
     * Reads the detection linkage settings for one channel and style. Returns null when the handle
     * is 0, when TranData does not return 1, or when parsing fails. Callers must handle null.
     */
    public PersonLinkBean getDetectLinkPara(long userHandle, int chn, int styleId) {
        PersonLinkBean personLinkBean = null;

        if (userHandle == 0) {
            return personLinkBean;
        }

        byte[] bytes = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("DetectLinkType", styleId);
            object.put("AlarmTimeType", 1);

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", chn);
            jsonObject.put("Data", object);

            // Only a return value of 1 counts as success. Any other value leaves personLinkBean
            // null.
            int ret = I8HAPI.TranData(userHandle, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, result);
            if (ret == 1) {
                // The response is wrapped; keep only the part between the first character and the last brace
                String dataStr = new String(bytes, "UTF-8");
                // Dropping the first character and everything from the last brace on also discards
                // the unused tail of the buffer. For example, a buffer holding {"Result":0}
                // followed by zero bytes yields "Result":0, which is wrapped back into
                // {"Result":0}. If the reply has no closing brace, lastIndexOf returns -1,
                // substring throws, and the catch returns null.
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                personLinkBean = gson.fromJson(jsonStr, PersonLinkBean.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return personLinkBean;
    }


    /**
     * Always returns a two-element array: index 0 holds the software version and index 1 the
     * device name. Both stay "" when the handle is 0 or a request fails. When the second request
     * fails, index 1 can be filled while index 0 stays "".
     */
    public String[] getDeviceBaseInfo(long userHandle, int type) {
        String[] baseInfoStr = new String[] {"", ""};

        if (userHandle == 0) {
            return baseInfoStr;
        }

        byte[] bytes = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmDevicePara", jsonObject.toString().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject deviceParam = new JSONObject(jsonStr);
                int resultNum = deviceParam.getInt("Result");
                if (resultNum == 0) {
                    JSONObject dataObj = deviceParam.getJSONObject("Data");
                    // Type 1 takes both values from frmDevicePara. Other types need a second
                    // GetFactoryInfo round trip for the version.
                    if (type == 1) {
                        String version = dataObj.getString("SoftwareVersion");
                        String dvrName = dataObj.getString("DVRName");

                        baseInfoStr[0] = version;
                        baseInfoStr[1] = dvrName;
                    } else {
                        baseInfoStr[1] = dataObj.getString("DVRName");

                        // Other device types report the software version through the factory info
                        byte[] bytes1 = new byte[1024];
                        int[] result1 = new int[2];
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("Type", 0);
                        jsonObject1.put("Dev", 1);
                        jsonObject1.put("Ch", 1);
                        jsonObject1.put("Data", new JSONObject());

                        int ret1 = I8HAPI.TranData(userHandle, "GetFactoryInfo", jsonObject1.toString().getBytes(), bytes1, result1);
                        if (ret1 == 1) {
                            String dataStr1 = new String(bytes1, "UTF-8");
                            String tempStr1 = dataStr1.substring(1, dataStr1.lastIndexOf("}"));
                            String jsonStr1 = "{" + tempStr1 + "}";

                            JSONObject deviceParam1 = new JSONObject(jsonStr1);
                            int resultNum1 = deviceParam1.getInt("Result");
                            if (resultNum1 == 0) {
                                JSONObject dataObj1 = deviceParam1.getJSONObject("Data");
                                String version = dataObj1.getString("SoftwareVersion");
                                // Only this path adds the "V" prefix, so version strings from the
                                // two paths are formatted differently.
                                baseInfoStr[0] = "V" + version;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseInfoStr;
    }


    public I8HDeviceInfo getDeviceInfo(String uid) {
        return deviceInfoMap.get(uid);
    }


    /**
     * Returns a new list, so callers may change it without touching deviceInfoMap.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList() {
        ArrayList<I8HDeviceInfo> deviceList = new ArrayList<>(deviceInfoMap.values());
        return deviceList;
    }


    /**
     * Compares device types by reference, which is correct for enum constants. Returns an empty
     * list when nothing matches.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList(I8HDeviceInfo.I8HDeviceType type) {
        ArrayList<I8HDeviceInfo> deviceList = new ArrayList<>();
        for (Map.Entry<String, I8HDeviceInfo> entry : deviceInfoMap.entrySet()) {

            if (entry.getValue().getDeviceType() == type)
                deviceList.add(entry.getValue());
        }
        return deviceList;
    }


    /**
     * Returns the live map itself. Changes made by the caller change the controller's state.
     */
    public Map<String, I8HDeviceInfo> getDeviceMap() {
        return deviceInfoMap;
    }


    /**
     * Message-based handlers share one contract. arg1 is 0 on success and the parsed bean is
     * stored on the request bean. arg1 is 1 on failure. arg2 is -10 when the device answered with
     * a non-zero Result or without Data; otherwise it holds the SDK's last error.
     */
    public void getDeviceType(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            // The 2 MB buffer leaves room for large replies. The whole buffer is turned into a
            // String, so the trailing zero bytes are trimmed only by the brace slicing below.
            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    I8HChildDeviceInfoBean infoBean = gson.fromJson(jsonObject.toString(), I8HChildDeviceInfoBean.class);
                    bean.setResultData(infoBean);
                    message.arg1 = 0;
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse and cast errors also land here. In that case arg2 holds whatever error the SDK
            // last recorded, not a parse-specific code.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.printStackTrace();
        }
    }


    public void getDiskInfo(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    // Data is taken as raw JSON text so the substring test below can pick the bean
                    // type before Gson parses it.
                    String dataStrr = object.getString("Data");
                    // NVR disk data carries a RAID flag
                    if (dataStrr.contains("IsRaidMode")) {
                        Disk4NVRParam.DataBean bean4NVR = gson.fromJson(dataStrr, Disk4NVRParam.DataBean.class);
                        bean.setResultData(bean4NVR);
                        message.arg1 = 0;
                    } else {
                        DiskParam.DataBean beann = gson.fromJson(dataStrr, DiskParam.DataBean.class);
                        bean.setResultData(beann);
                        message.arg1 = 0;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getDiskProgress(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    String dataStrr = object.getString("Data");
                    // Replies containing ProgressList are parsed from Data alone. The other shape
                    // is parsed from the full wrapped reply, including Result.
                    if (dataStrr.contains("ProgressList")) {
                        DiskFormatProgressBean.DataBean bean4NVR = gson.fromJson(dataStrr, DiskFormatProgressBean.DataBean.class);
                        bean.setResultData(bean4NVR);
                        message.arg1 = 0;
                    } else {
                        // This parses jsonStr, the whole reply, rather than dataStrr. The bean
                        // must therefore map the outer Result and Data fields.
                        DiskFormatProgress4NVRBean beann = gson.fromJson(jsonStr, DiskFormatProgress4NVRBean.class);
                        bean.setResultData(beann);
                        message.arg1 = 0;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * The position is read directly through the SDK rather than through TranData. A negative value
     * is treated as failure, and zero or more is passed on as the result.
     */
    public void getDownloadPro(Message message) {

        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            int bytes = I8HAPI.GetDownloadPos(bean.getUserHandler());
            if (bytes >= 0) {
                message.arg1 = 0;
                bean.setResultData(bytes);

            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getDriveSet(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    // The Data object is converted back to a string so Gson can bind it to
                    // DriveSetBean.
                    DriveSetBean driveSetBean = gson.fromJson(jsonObject.toString(), DriveSetBean.class);
                    message.arg1 = 0;
                    bean.setResultData(driveSetBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * The type argument is sent as the channel number. Returns null on a zero handle, a non-1
     * return value or a parse error.
     */
    public EbikeParam getEbikeCfg(long userHandle, int type) {
        EbikeParam ebikeParam = null;

        if (userHandle == 0) {
            return ebikeParam;
        }

        byte[] bytesData = new byte[1024];
        int[] result = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", type);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.toString().getBytes(), bytesData, result);
            if (ret == 1) {
                String dataStr = new String(bytesData, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                ebikeParam = gson.fromJson(jsonStr, EbikeParam.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ebikeParam;
    }


    public I8HAPI getI8HApi() {
        return i8hApi;
    }


    /**
     * Success requires both requests to succeed. If the second request fails, the message reports
     * failure even though the capability fields were already read. Missing fields default to 0, ""
     * or an empty list.
     */
    public void getLightConfig(Message message) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) message.obj;
            // A channel of -1 addresses the device itself. Any other value forwards the query to
            // the IPC on that channel.
            int channel = bean.getChannel();

            byte[] bytes = new byte[2*1024*1024];
            int[] result = new int[2];

            int ret = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, result);

            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            if (ret == 1) {
                String dataStr = new String(bytes, "UTF-8");
                String tempStr = dataStr.substring(1, dataStr.lastIndexOf("}"));
                String jsonStr = "{" + tempStr + "}";

                JSONObject object = new JSONObject(jsonStr);
                int result1 = object.getInt("Result");
                if (result1 == 0 && object.has("Data")) {
                    JSONObject jsonObject = object.getJSONObject("Data");
                    if (jsonObject.has("SupportTWDR")) {
                        lightConfigResultBean.setSupportTWDR(jsonObject.getInt("SupportTWDR"));
                    } else {
                        lightConfigResultBean.setSupportTWDR(0);
                    }
                    if (jsonObject.has("SupportLights")) {
                        JSONArray lightsArray = jsonObject.getJSONArray("SupportLights");
                        if (lightsArray.length() > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < lightsArray.length(); i++) {
                                Object tempObj = lightsArray.get(i);
                                // Each element is cast to String. A non-string entry throws
                                // ClassCastException, and the catch reports the whole call as
                                // failed.
                                list.add((String) tempObj);
                            }
                            lightConfigResultBean.setSupportLights(list);
                        } else {
                            lightConfigResultBean.setSupportLights(new ArrayList<>());
                        }
                    } else {
                        lightConfigResultBean.setSupportLights(new ArrayList<>());
                    }

                    // Second request reads the video parameters; a specific channel is forwarded to its IPC
                    byte[] bytes2 = new byte[2*1024*1024];
                    int[] result2 = new int[2];
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("Type", 0);
                    jsonObject2.put("Dev", 1);
                    jsonObject2.put("Data", "");
                    String url = "frmVideoParaEx";
                    if (channel != -1) {
                        url = "frmTranIPCCmd";
                        // This rewrites the URL stored on the caller's request bean, so the caller
                        // sees frmTranIPCCmd after a forwarded query.
                        bean.setUrl(url);
                        // When forwarding, the real command name travels inside the body and Ch
                        // selects the target IPC.
                        jsonObject2.put("Command", "frmVideoParaEx");
                        jsonObject2.put("Ch", channel);
                    } else {
                        // Direct queries always ask for channel 1.
                        jsonObject2.put("Ch", 1);
                    }

                    int ret2 = I8HAPI.TranData(bean.getUserHandler(), url, jsonObject2.toString().getBytes(), bytes2, result2);
                    if (ret2 == 1) {
                        String dataStr2 = new String(bytes2, "UTF-8");
                        String tempStr2 = dataStr2.substring(1, dataStr2.lastIndexOf("}"));
                        String jsonStr2 = "{" + tempStr2 + "}";

                        JSONObject object2 = new JSONObject(jsonStr2);
                        int result3 = object2.getInt("Result");
                        if (result3 == 0 && object2.has("Data")) {
                            JSONObject lightObject = object2.getJSONObject("Data");
                            if (lightObject.has("LightType")) {
                                lightConfigResultBean.setLightType(lightObject.getString("LightType"));
                            } else {
                                lightConfigResultBean.setLightType("");
                            }
                            if (lightObject.has("IcrLightMode")) {
                                lightConfigResultBean.setIcrLightMode(lightObject.getInt("IcrLightMode"));
                            } else {
                                lightConfigResultBean.setIcrLightMode(0);
                            }
                            if (lightObject.has("IcrLightAue")) {
                                lightConfigResultBean.setIcrLightAue(lightObject.getInt("IcrLightAue"));
                            } else {
                                lightConfigResultBean.setIcrLightAue(0);
                            }
                            lightConfigResultBean.setLightOnTime(lightObject.optInt("LightOnTime"));
                            lightConfigResultBean.setLightOffTime(lightObject.optInt("LightOffTime"));
                            if (lightObject.has("DayNightMode")) {
                                // The outer DayNightMode key holds an object whose own
                                // DayNightMode field is the mode value.
                                JSONObject dayNightObject = lightObject.getJSONObject("DayNightMode");

                                LightConfigResultBean.DayNightMode dayNightMode1 = new LightConfigResultBean.DayNightMode();
                                if (dayNightObject.has("DayNightMode")) {
                                    dayNightMode1.setDayNightMode(dayNightObject.getInt("DayNightMode"));
                                } else {
                                    dayNightMode1.setDayNightMode(0);
                                }
                                if (dayNightObject.has("Delay")) {
                                    dayNightMode1.setDelay(dayNightObject.getInt("Delay"));
                                } else {
                                    dayNightMode1.setDelay(0);
                                }
                                if (dayNightObject.has("DayStart")) {
                                    dayNightMode1.setDayStart(dayNightObject.getInt("DayStart"));
                                } else {
                                    dayNightMode1.setDayStart(0);
                                }
                                if (dayNightObject.has("DayEnd")) {
                                    dayNightMode1.setDayEnd(dayNightObject.getInt("DayEnd"));
                                } else {
                                    dayNightMode1.setDayEnd(0);
                                }
                                // The device itself and forwarded IPC replies spell the threshold keys differently
                                if (channel == -1) {
                                    if (dayNightObject.has("NightToDayThreshold")) {
                                        dayNightMode1.setNightToDayThreshold(dayNightObject.getInt("NightToDayThreshold"));
                                    } else {
                                        dayNightMode1.setNightToDayThreshold(0);
                                    }
                                    if (dayNightObject.has("DayToNightThreshold")) {
                                        dayNightMode1.setDayToNightThreshold(dayNightObject.getInt("DayToNightThreshold"));
                                    } else {
                                        dayNightMode1.setDayToNightThreshold(0);
                                    }
                                } else {
                                    if (dayNightObject.has("NighttoDayThreshold")) {
                                        dayNightMode1.setNightToDayThreshold(dayNightObject.getInt("NighttoDayThreshold"));
                                    } else {
                                        dayNightMode1.setNightToDayThreshold(0);
                                    }
                                    if (dayNightObject.has("DaytoNightThreshold")) {
                                        dayNightMode1.setDayToNightThreshold(dayNightObject.getInt("DaytoNightThreshold"));
                                    } else {
                                        dayNightMode1.setDayToNightThreshold(0);
                                    }
                                }
                                // When DayNightMode is absent, this is never set and the bean
                                // keeps whatever default it was constructed with.
                                lightConfigResultBean.setDayNightMode(dayNightMode1);
                            }
                            message.arg1 = 0;
                            bean.setResultData(lightConfigResultBean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = -10;
                        }
                    } else {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                } else {
                    // The first request answered without success, so the second request is never
                    // sent.
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getLightConfigRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            // Each reply buffer is 2 MiB, because 2048 * 1024 = 2,097,152 bytes. This method
            // allocates two of them per call.
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int Channel = requsetBean.getChannel();
            int tableSetting = requsetBean.getTime();
            LightConfigResultBean resultBean = new LightConfigResultBean();

            // Result convention used throughout this class: TranData returns 1 on success. On any
            // failure Msg.arg1 is set to 1. Msg.arg2 then holds either the SDK's last error, for
            // transport failures, or -10, when the device answered but the reply was unusable.
            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), "frmImageCapability", requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult_0 = new String(bytes, "UTF-8");
            // The reply is wrapped so that its first character is replaced by "{" and everything
            // after the last "}" is dropped. This trims trailing bytes from the fixed buffer,
            // which is never cut to the count in pBytesRead. If the reply holds no "}",
            // lastIndexOf gives -1 and substring throws, which lands in the catch block.
            strResult_0 = "{" + strResult_0.substring(1, strResult_0.lastIndexOf("}")) + "}";
            JSONObject jsonObject1 = new JSONObject(strResult_0);
            int Result1 = jsonObject1.getInt("Result");

            if (Result1 != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject1.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data1 = jsonObject1.getJSONObject("Data");

            // Optional capability fields default to 0 when the device omits them.
            if (data1.has("SupportTWDR")) {
                resultBean.setSupportTWDR(data1.getInt("SupportTWDR"));
            } else {
                resultBean.setSupportTWDR(0);
            }

            // A present but empty "SupportLights" array is treated as a failure with -10. An
            // absent key gives an empty list and the method carries on. Each entry is cast to
            // String, so a non-string element throws, and the method reports through the catch
            // block.
            if (data1.has("SupportLights")) {
                JSONArray jsonArray = data1.getJSONArray("SupportLights");
                if (jsonArray.length() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add((String) jsonArray.get(i));
                    }
                    resultBean.setSupportLights(strings);
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                    return ;
                }
            } else {
                List<String> strings = new ArrayList<>();
                resultBean.setSupportLights(strings);
            }
            // The second query, frmVideoParaEx, runs only after the capability query succeeds. Any
            // failure in the first query returns before the result bean is stored.
            byte[] _bytes = new byte[2048 * 1024];
            int[] _pBytesRead = new int[2];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", Channel);
            jsonObject.put("Data", new JSONObject());

            int res = I8HAPI.TranData(requsetBean.getUserHandler(), "frmVideoParaEx", jsonObject.toString().getBytes(), _bytes, _pBytesRead);

            if (res != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult = new String(_bytes, "UTF-8");
            strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
            JSONObject jsonObject2 = new JSONObject(strResult);
            int Result = jsonObject2.getInt("Result");

            if (Result != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject2.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data = jsonObject2.getJSONObject("Data");

            if (data.has("LightType")) {
                resultBean.setLightType(data.getString("LightType"));
            } else {
                resultBean.setLightType("");
            }

            if (data.has("IcrLightMode")) {
                resultBean.setIcrLightMode(data.getInt("IcrLightMode"));
            } else {
                resultBean.setIcrLightMode(0);
            }

            if (data.has("IcrLightAue")) {
                resultBean.setIcrLightAue(data.getInt("IcrLightAue"));
            } else {
                resultBean.setIcrLightAue(0);
            }

            // If "DayNightMode" is absent, no DayNightMode object is set on the result. Callers
            // must therefore allow it to be unset even when the call succeeds.
            if (data.has("DayNightMode")) {
                JSONObject dayNightMode = data.getJSONObject("DayNightMode");
                LightConfigResultBean.DayNightMode dayNightModeBean = new LightConfigResultBean.DayNightMode();

                if (dayNightMode.has("DayNightMode")) {
                    dayNightModeBean.setDayNightMode(dayNightMode.getInt("DayNightMode"));
                } else {
                    dayNightModeBean.setDayNightMode(0);
                }

                if (dayNightMode.has("Delay")) {
                    dayNightModeBean.setDelay(dayNightMode.getInt("Delay"));
                } else {
                    dayNightModeBean.setDelay(0);
                }

                // The threshold keys are spelled differently depending on the requested mode
                if (tableSetting == 1) {
                    if (dayNightMode.has("NightToDayThreshold")) {
                        dayNightModeBean.setNightToDayThreshold(dayNightMode.getInt("NightToDayThreshold"));
                    } else {
                        dayNightModeBean.setNightToDayThreshold(0);
                    }
                    if (dayNightMode.has("DayToNightThreshold")) {
                        dayNightModeBean.setDayToNightThreshold(dayNightMode.getInt("DayToNightThreshold"));
                    } else {
                        dayNightModeBean.setDayToNightThreshold(0);
                    }
                } else {

                    if (dayNightMode.has("NighttoDayThreshold")) {
                        dayNightModeBean.setNightToDayThreshold(dayNightMode.getInt("NighttoDayThreshold"));
                    } else {
                        dayNightModeBean.setNightToDayThreshold(0);
                    }
                    if (dayNightMode.has("DaytoNightThreshold")) {
                        dayNightModeBean.setDayToNightThreshold(dayNightMode.getInt("DaytoNightThreshold"));
                    } else {
                        dayNightModeBean.setDayToNightThreshold(0);
                    }
                }
                resultBean.setDayNightMode(dayNightModeBean);
            }


            // arg1 is set to 0 only after every check passes, and the result is attached to the
            // request bean instead of being returned.
            Msg.arg1 = 0;
            requsetBean.setResultData(resultBean);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from parsing or casting are also reported with GetLastError. That value
            // may describe an earlier SDK call rather than this exception.
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }



    /**
     * Reads "Service.AppSpecial.IotLightCfg" from the reply to the request's own URL and context.
     * The value stays 0 when any level of that path is missing, and that still counts as success.
     */
    public void getLightInfo(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];


            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult_0 = new String(bytes, "UTF-8");
            strResult_0 = "{" + strResult_0.substring(1, strResult_0.lastIndexOf("}")) + "}";
            JSONObject jsonObject1 = new JSONObject(strResult_0);
            int Result1 = jsonObject1.getInt("Result");

            if (Result1 != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject1.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }
            JSONObject jsonData = jsonObject1.getJSONObject("Data");
            int LightValue = 0;
            // Both "Service" and "AppSpecial" are checked before descending, so a partial tree
            // gives 0 rather than an exception.
            if (jsonData.has("Service") && jsonData.getJSONObject("Service").has("AppSpecial")) {
                JSONObject AppSpecial = jsonData.getJSONObject("Service").getJSONObject("AppSpecial");
                if (AppSpecial.has("IotLightCfg")) {
                    LightValue = AppSpecial.getInt("IotLightCfg");
                }
            }
            Msg.arg1 = 0;
            requsetBean.setResultData(LightValue);
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }



    /**
     * "Data" is taken as a string and then parsed by Gson into MicrophoneVolumeBean. The gson
     * field must be set before this is called, or the call falls into the catch block.
     */
    public void getMicrophoneVolume(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);


            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0 && jsonObject.has("Data")) {
                    String data = jsonObject.getString("Data");
                    MicrophoneVolumeBean microphoneVolumeBean = gson.fromJson(data, MicrophoneVolumeBean.class);
                    requsetBean.setResultData(microphoneVolumeBean);
                    Msg.arg1 = 0;
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }
            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getMirrorFlipRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            int Channel = requsetBean.getChannel();
            // The return value is discarded. Only the channel is used for this query.
            requsetBean.getTime();
            MirrorFlipbean flipbean = new MirrorFlipbean();

            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];
            JSONObject jsonObjectTemp = new JSONObject();
            jsonObjectTemp.put("Type", 0);
            jsonObjectTemp.put("Dev", 1);
            jsonObjectTemp.put("Ch", Channel);
            jsonObjectTemp.put("Data", new JSONObject());
            int res = I8HAPI.TranData(requsetBean.getUserHandler(), "frmVideoParaEx", jsonObjectTemp.toString().getBytes(), bytes, pBytesRead);

            if (res != 1) {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            String strResult = new String(bytes, "UTF-8");
            strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
            JSONObject jsonObject2 = new JSONObject(strResult);
            int Result = jsonObject2.getInt("Result");
            if (Result != 0) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            if (!jsonObject2.has("Data")) {
                Msg.arg1 = 1;
                Msg.arg2 = -10;
                return;
            }

            JSONObject data = jsonObject2.getJSONObject("Data");

            if (data.has("MinorMode")) {
                flipbean.setMinorMode(data.getInt("MinorMode"));
            } else {
                // -1 marks "MinorMode not reported", so it can be told apart from a reported 0.
                flipbean.setMinorMode(-1);
            }


            Msg.arg1 = 0;
            requsetBean.setResultData(flipbean);
        } catch (Exception e) {
            e.printStackTrace();
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }


    public void getNVRChildDeviceInfoRes(Message Msg) {
        try {
            I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            // The request's context is sent unchanged to "frmTranIPCCmd". The whole "Data" object
            // is mapped by Gson onto NVRChildDeviceInfoBean.
            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), "frmTranIPCCmd", requsetBean.getContext().getBytes(), bytes, pBytesRead);


            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(data.toString(), NVRChildDeviceInfoBean.class);
                        Msg.arg1 = 0;
                        requsetBean.setResultData(nvrChildDeviceInfoBean);
                    } else {
                        Msg.arg1 = 1;
                        Msg.arg2 = -10;
                    }
                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }
            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();
        }
    }



    /**
     * Returns null when the handle is 0, when TranData fails, when Result is non-zero, or when any
     * exception occurs. On success it returns a collection that may hold no cards. The reply
     * buffer here is only 1024 bytes, unlike the 2 MiB buffers used by the Message-based methods.
     */
    public NetCardCollectionBean getNetCard4NVR(long handlerLong) {
        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardCollectionBean nvrNetCardsBean = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int res1 = I8HAPI.TranData(handlerLong, "frmNetWorkCap", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";

                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    nvrNetCardsBean = new NetCardCollectionBean();
                    List<NetCardCollectionBean.NetCardsBean> tempNetCards = new ArrayList<>();
                    JSONArray NetInterface = jsonObjectResult.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                    // Each entry is an array of [description, interface name]
                    for (int i = 0; i < NetInterface.length(); i++) {
                        JSONArray temp = NetInterface.getJSONArray(i);
                        NetCardCollectionBean.NetCardsBean netCardsBean = new NetCardCollectionBean.NetCardsBean();
                        // Positions 0 and 1 of each inner array are cast to String. A shorter
                        // array or a non-string value aborts the whole list, and the method
                        // returns null.
                        netCardsBean.setDescribe((String) temp.get(0));
                        netCardsBean.setIfName((String) temp.get(1));
                        tempNetCards.add(netCardsBean);
                    }
                    nvrNetCardsBean.setNetCards(tempNetCards);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return nvrNetCardsBean;
    }


    /**
     * IPC设备获取网络配置
     */
    public NetCardInfoBean getNetInfo4IPC(long handlerLong) {

        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardInfoBean netCardInfoBean = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int res1 = I8HAPI.TranData(handlerLong, "frmNetworkSettings", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";

                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject data = jsonObjectResult.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));
                    netCardInfoBean.setIP(data.getString("DVRIP"));
                    netCardInfoBean.setDHCP(data.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(data.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(data.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));
                    // The IPC reply spells this key "RTMPPort", while the NVR reply uses
                    // "RtmpPort".
                    netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));
                    // Automatic DNS is always reported as 0 for IPC devices. The NVR variant reads
                    // "AutoGetDnsAddr" from the reply instead.
                    netCardInfoBean.setAutoDNS(0);
                    netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netCardInfoBean;
    }


    /**
     * NVR设备获取网络配置
     */
    public NetCardInfoBean getNetInfo4NVR(long handlerLong, String minor) {
        if (handlerLong == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] pBytesRead = new int[2];
        NetCardInfoBean netCardInfoBean = null;


        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("NetworkCardIdx", minor);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", data);
            int res1 = I8HAPI.TranData(handlerLong, "frmNetSetting_multi", jsonObject.toString().getBytes(), bytes, pBytesRead);
            if (res1 == 1) {
                String strResult = new String(bytes, "UTF-8");
                strResult = "{" + strResult.substring(1, strResult.lastIndexOf("}")) + "}";
                JSONObject jsonObjectResult = new JSONObject(strResult);
                int Result = jsonObjectResult.getInt("Result");

                if (Result == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObj = jsonObjectResult.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(dataObj.getString("DefaultRoute"));
                    netCardInfoBean.setIP(dataObj.getString("DVRIP"));
                    netCardInfoBean.setDHCP(dataObj.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(dataObj.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(dataObj.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(dataObj.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(dataObj.getInt("RtspPort"));
                    netCardInfoBean.setRTMPPort(dataObj.getInt("RtmpPort"));
                    netCardInfoBean.setAutoDNS(dataObj.getInt("AutoGetDnsAddr"));
                    netCardInfoBean.setMainDNS(dataObj.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(dataObj.getString("DnsServer2IpAddr"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netCardInfoBean;
    }


    /**
     * May return null, since nowI8HStatus is never assigned anywhere in this class.
     */
    public I8HStatus getNowI8HStatus() {
        return nowI8HStatus;
    }


    public void getNvrOSDInfo(Message Msg) {
        try {
            I8HSettingsRequestBean requsetBean = (I8HSettingsRequestBean) Msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] pBytesRead = new int[2];

            int res1 = I8HAPI.TranData(requsetBean.getUserHandler(), requsetBean.getUrl(), requsetBean.getContext().getBytes(), bytes, pBytesRead);

            if (res1 == 1) {
                String strResult_1 = new String(bytes, "UTF-8");
                strResult_1 = "{" + strResult_1.substring(1, strResult_1.lastIndexOf("}")) + "}";

                JSONObject jsonObject = new JSONObject(strResult_1);
                int Result = jsonObject.getInt("Result");

                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // When "OSD" is absent, arg1 still becomes 0, yet no result data is set.
                        // Callers must check for missing result data as well as arg1.
                        if (data.has("OSD")) {
                            JSONObject osd = data.getJSONObject("OSD");
                            I8HNvrOSDBean i8HNvrOSDBean = gson.fromJson(osd.toString(), I8HNvrOSDBean.class);
                            Msg.arg1 = 0;
                            requsetBean.setResultData(i8HNvrOSDBean);
                        }
                        Msg.arg1 = 0;
                    } else {
                        Msg.arg1 = 1;
                        Msg.arg2 = -10;
                    }

                } else {
                    Msg.arg1 = 1;
                    Msg.arg2 = -10;
                }

            } else {
                Msg.arg1 = 1;
                Msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            Msg.arg1 = 1;
            Msg.arg2 = I8HAPI.GetLastError();

            e.printStackTrace();
        }

    }


    /**
     * Reads NTP settings, the time zone description, the device clock and DST settings in four
     * TranData calls, in that order; any call that does not return 1 stops the sequence with arg1
     * = 1 and arg2 set from GetLastError, and the results are stored on the request bean only when
     * all four succeed.
     */
    public void getNvrTimeZoneTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmNetNtpPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            TimeSetBean timeSetBean = new TimeSetBean();
            // Carried from the NTP step to the time zone step; if NTP reports a non-zero Result
            // this stays 0 and the lookup below matches type 0 instead.
            int timeZoneType = 0;

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                // The device reply is rewrapped as "{" + text after the first char up to the last
                // "}" + "}", so whatever sits before the first byte or after the last brace,
                // including the zero padding of the buffer, is dropped; a reply with no "}" makes
                // lastIndexOf return -1 and substring throws, which lands in the catch below.
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject ntpParamsObj = new JSONObject(json);
                if (ntpParamsObj.getInt("Result") == 0) {
                    timeSetBean = new TimeSetBean();
                    JSONObject dataObj = ntpParamsObj.getJSONObject("Data");
                    timeZoneType = dataObj.getInt("TimeZoneType");
                    timeSetBean.setTimeZone(timeZoneType);
                    timeSetBean.setEnableNTP(dataObj.getInt("EnableNTP"));
                    timeSetBean.setNTPServer(dataObj.getString("NTPServer"));
                    timeSetBean.setTimeInterval(dataObj.getInt("TimeInterval"));
                }
            }

            // The time zone capability list can be long, so this call gets a 1 MiB buffer while
            // the others use 1 KiB.
            cbOutBuffer = new byte[1024 * 1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmGetTimeZoneCap",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            // Stays empty when no entry's TimeZoneType matches, and getTimeString then receives an
            // empty zone.
            String timeZone = "";
            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeZoneObj = new JSONObject(json);
                if (timeZoneObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeZoneObj.getJSONObject("Data");
                    JSONArray jsonArray = tempObj.getJSONArray("TimeZone");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject timeZoneJson = jsonArray.getJSONObject(i);
                        int type = timeZoneJson.getInt("TimeZoneType");
                        // The first match wins; duplicate types later in the array are ignored.
                        if (type == timeZoneType) {
                            timeZone = timeZoneJson.getString("TimeZoneDescribe");
                            break;
                        }
                    }
                }
            }


            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeObj = new JSONObject(json);
                if (timeObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeObj.getJSONObject("Data");
                    JSONArray timeArr = tempObj.getJSONArray("Time");
                    String timeStr = getTimeString(timeZone, timeArr);
                    timeSetBean.setTime(timeStr);
                }
            }

            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDDSTPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject dstObj = new JSONObject(json);
                if (dstObj.getInt("Result") == 0) {
                    JSONObject data = dstObj.getJSONObject("Data");
                    daylightSavingTimeBean.setEnable(data.getInt("EnableDST"));
                    daylightSavingTimeBean.setOffset(data.getInt("DSTBias"));
                    daylightSavingTimeBean.setType(data.getInt("DSTMode"));
                    // Start and stop days come from setSavingTimeBean here, so the parse calls
                    // below rely on it having set both day beans.
                    setSavingTimeBean(daylightSavingTimeBean, data);
                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                }
            }

            // Success is reported even if one of the Result fields was non-zero; in that case the
            // beans hold only their defaults for that part.
            msg.arg1 = 0;
            requestBean.setResultData(timeSetBean);
            requestBean.setRequestData(daylightSavingTimeBean);

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
        }
    }


    /**
     * The command name comes from the request bean's URL; OSDLattice is preferred over OSD when
     * both are present.
     */
    public void getOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        // -10 is the code used in this class for a reply that parsed but held no
                        // usable data.
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        if (dataObj.has("OSDLattice")) {
                            JSONObject statusJson = dataObj.getJSONObject("OSDLattice");
                            IpcOSDBean ipcOSDBean = gson.fromJson(statusJson.toString(), IpcOSDBean.class);
                            requestBean.setResultData(ipcOSDBean);
                        } else if (dataObj.has("OSD")) {
                            JSONObject statusJson = dataObj.getJSONObject("OSD");
                            IpcOSDBean ipcOSDBean = gson.fromJson(statusJson.toString(), IpcOSDBean.class);
                            requestBean.setResultData(ipcOSDBean);
                        }
                        // Marked as success even when neither OSDLattice nor OSD is present,
                        // leaving the result data unset.
                        msg.arg1 = 0;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
            e.printStackTrace();
        }
    }


    /**
     * Returns null for a zero handle, a failed call or any parse error, so callers must check for
     * null.
     */
    public PersonBean getPersonCfg(long userHandler, int channel) {
        PersonBean personBean = null;
        if (userHandler == 0) {
            return null;
        }
        byte cbOutBuffer[] = new byte[1024];
        int[] lOutDatalen = new int[2];
        String lpOutBuffer;

        JSONObject personJsonObj = new JSONObject();
        try {
            // Request body sent to the device: Type 0, Dev 1, the given channel and an empty Data
            // object.
            personJsonObj.put("Type", 0);
            personJsonObj.put("Dev", 1);
            personJsonObj.put("Ch", channel);
            personJsonObj.put("Data", new JSONObject());

            String a = "getPersonCfg===jsonObject===" + personJsonObj.toString();

            int ret = I8HAPI.TranData(userHandler, "frmVideoPersonPara", personJsonObj.toString().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                // The whole wrapped reply, including Result and Data, is mapped onto PersonBean by
                // Gson.
                personBean = gson.fromJson(json, PersonBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return personBean;

    }


    /**
     * Both branches of the time check build the same bean, so the time value currently does not
     * change the outcome.
     */
    public void getRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;
            int time = requestBean.getTime();
            int channel = requestBean.getChannel();
            String json;
            int ret = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoPlanPara", requestBean.getContext().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);
            if (ret == 1) {
                json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        if (time == 1) {
                            RecordPlanBean recordPlanBean = new RecordPlanBean();
                            if (dataObj.has("RecordTime")) {
                                recordPlanBean.setRecordTime(dataObj.getInt("RecordTime"));
                            }
                            if (dataObj.has("PreRecordTime")) {
                                recordPlanBean.setPreRecordTime(dataObj.getInt("PreRecordTime"));
                            }
                            if (dataObj.has("RecordMode")) {
                                recordPlanBean.setRecordMode(dataObj.getInt("RecordMode"));
                            }
                            if (dataObj.has("RecordSched")) {
                                JSONArray planArray = dataObj.getJSONArray("RecordSched");
                                String planStr = planArray.toString();
                                // The schedule is kept as the raw JSON array text rather than
                                // being parsed.
                                recordPlanBean.setRecordSched(planStr);
                            }
                            msg.arg1 = 0;
                            requestBean.setResultData(recordPlanBean);
                        } else {
                            RecordPlanBean recordPlanBean = new RecordPlanBean();
                            if (dataObj.has("RecordTime")) {
                                recordPlanBean.setRecordTime(dataObj.getInt("RecordTime"));
                            }
                            if (dataObj.has("PreRecordTime")) {
                                recordPlanBean.setPreRecordTime(dataObj.getInt("PreRecordTime"));
                            }
                            if (dataObj.has("RecordMode")) {
                                recordPlanBean.setRecordMode(dataObj.getInt("RecordMode"));
                            }
                            if (dataObj.has("RecordSched")) {
                                JSONArray planArray = dataObj.getJSONArray("RecordSched");
                                String planStr = planArray.toString();
                                recordPlanBean.setRecordSched(planStr);
                            }
                            msg.arg1 = 0;
                            requestBean.setResultData(recordPlanBean);
                        }
                    }
                } else {
                    msg.arg1 = 1;
                    // Unlike the other getters, a non-zero device Result is passed through in arg2
                    // instead of -10.
                    msg.arg2 = result;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String a = "==e=====" + e.toString();
        }
    }


    /**
     * Never returns null: a zero handle, failed call or parse error all give an empty list.
     */
    public List<String> getSmartAbility(long userHandler, int channel) {
        List<String> smartAbilityList = new ArrayList<>();
        if (userHandler == 0) {
            return smartAbilityList;
        }
        byte cbOutBuffer[] = new byte[1024];
        int[] lOutDatalen = new int[2];
        String lpOutBuffer;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());

            String a = "getSmartAbility===jsonObject===" + jsonObject.toString();

            int ret = I8HAPI.TranData(userHandler, "frmGetSmartAbility", jsonObject.toString().getBytes(), cbOutBuffer, lOutDatalen);
            lpOutBuffer = "=getSmartAbility=bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject resultObj = new JSONObject(json);
                // optInt yields 0 when Result is missing, so a reply without Result is treated as
                // success.
                if (resultObj.optInt("Result") == 0) {
                    JSONObject dataObj = resultObj.getJSONObject("Data");
                    JSONArray listArray = dataObj.getJSONArray("List");
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject listObj = listArray.getJSONObject(i);
                        // One entry may add both names, and repeated entries add duplicates.
                        if (listObj.has("EBike")) {
                            smartAbilityList.add("EBike");
                        }
                        if (listObj.has("DetectPerson")) {
                            smartAbilityList.add("DetectPerson");
                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartAbilityList;
    }


    /**
     * Variant of getNvrTimeZoneTime for devices that report the zone as an hour and minute offset
     * and DST through frmDstPara; the same stop-on-first-failure rule applies.
     */
    public void getTimeZoneTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024];
            int[] lOutDatalen = new int[2];

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmNetNtpPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            String lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            TimeSetBean timeSetBean = new TimeSetBean();
            int timeZoneInt = 0;
            int timeZoneHour = 0;
            int timeZoneMinute = 0;

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject ntpParamsObj = new JSONObject(json);
                if (ntpParamsObj.getInt("Result") == 0) {
                    JSONObject dataObj = ntpParamsObj.getJSONObject("Data");
                    timeZoneHour = dataObj.getInt("TimeOffsetHour");
                    timeZoneMinute = dataObj.getInt("TimeOffsetMinute");
                    timeSetBean.setEnableNTP(dataObj.getInt("EnableNTP"));
                    timeSetBean.setNTPServer(dataObj.getString("NTPServer"));
                    timeSetBean.setTimeInterval(dataObj.getInt("TimeInterval"));
                    // Offset in minutes, e.g. hour 8 and minute 30 give 510; a negative hour with
                    // a positive minute, such as -3 and 30, gives -150.
                    timeZoneInt = timeZoneHour * 60 + timeZoneMinute;
                    timeSetBean.setTimeZone(timeZoneInt);
                }
            }


            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject timeObj = new JSONObject(json);
                if (timeObj.getInt("Result") == 0) {
                    JSONObject tempObj = timeObj.getJSONObject("Data");
                    JSONArray timeArr = tempObj.getJSONArray("Time");
                    // Uses the raw hour and minute, so if NTP reported a non-zero Result the clock
                    // is formatted with a zero offset.
                    String timeStr = getTimeString(timeZoneHour, timeZoneMinute, timeArr);
                    timeSetBean.setTime(timeStr);
                }
            }

            cbOutBuffer = new byte[1024];
            lOutDatalen = new int[2];
            lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    "frmDstPara",
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();

            if (ret != 1) {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            } else {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject dstObj = new JSONObject(json);
                if (dstObj.getInt("Result") == 0) {
                    JSONObject data = dstObj.getJSONObject("Data");
                    daylightSavingTimeBean.setEnable(data.getInt("Enable"));
                    // The device sends the DST offset in seconds and it is stored in minutes; 3600
                    // becomes 60, and integer division drops any remainder.
                    daylightSavingTimeBean.setOffset(data.getInt("Offset") / 60);
                    daylightSavingTimeBean.setType(data.getInt("Type"));

                    DaylightSavingTimeBean.DayBean startDayBean = new DaylightSavingTimeBean.DayBean();
                    // StartDay, StopDay and their fields are read with get calls, so any missing
                    // key throws and the whole request fails.
                    startDayBean.setMonthWeekDay(data.getJSONObject("StartDay").getString("MonthWeekDay"));
                    startDayBean.setTime(data.getJSONObject("StartDay").getString("Time"));
                    DaylightSavingTimeBean.DayBean endDayBean = new DaylightSavingTimeBean.DayBean();
                    endDayBean.setMonthWeekDay(data.getJSONObject("StopDay").getString("MonthWeekDay"));
                    endDayBean.setTime(data.getJSONObject("StopDay").getString("Time"));

                    daylightSavingTimeBean.setStartDay(startDayBean);
                    daylightSavingTimeBean.setStopDay(endDayBean);

                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                }
            }

            msg.arg1 = 0;
            requestBean.setResultData(timeSetBean);
            requestBean.setRequestData(daylightSavingTimeBean);

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e====" + e.toString();
        }
    }


    /**
     * IPC devices are queried with sendUserNameQuery and all other types with sendUserNameRequest;
     * the device is marked GETING_PERMISSION only when the send returns true.
     */
    public void getUserPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        // A Boolean object is used here, so a null return from either send method would throw when
        // unboxed in the if below.
        Boolean ret = false;

        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            ret = sendUserNameQuery(deviceInfo);

        } else {
            ret = sendUserNameRequest(deviceInfo);
        }

        if (ret) {
            deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
        }
    }


    public void getVideoEffect(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);

            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // A reply without VideoEffect is treated as a failure, unlike getOSDInfo,
                        // which still reports success.
                        if (dataObj.has("VideoEffect")) {
                            JSONObject effectJson = dataObj.getJSONObject("VideoEffect");
                            I8HVideoeffectBean i8HVideoeffectBean = gson.fromJson(effectJson.toString(), I8HVideoeffectBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(i8HVideoeffectBean);
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = -10;
                        }
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String a = "====e=====" + e.toString();
        }
    }


    public void getVideoFlip(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte cbOutBuffer[] = new byte[1024 * 1024 * 2];
            int[] lOutDatalen = new int[2];
            String lpOutBuffer;

            String lpInBuffer = "==context==" + requestBean.getContext() + "=======";
            int ret = I8HAPI.TranData(requestBean.getUserHandler(),
                    requestBean.getUrl(),
                    requestBean.getContext().getBytes(),
                    cbOutBuffer,
                    lOutDatalen);
            lpOutBuffer = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(cbOutBuffer);


            MinorModeBean minorModeBean = new MinorModeBean();
            if (ret == 1) {
                String json = new String(cbOutBuffer, "UTF-8");
                json = "{" + json.substring(1, json.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("Result") == 0) {
                    if (!jsonObject.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    } else {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // -1 marks a reply with no MinorMode field.
                        Integer mode = -1;
                        if (dataObj.has("MinorMode")) {
                            mode = dataObj.getInt("MinorMode");
                        }
                        minorModeBean.setMinorMode(mode);

                        List<Integer> supportList = new ArrayList<>();
                        // The supported modes are always reported as 0 through 5, whatever the
                        // device replies.
                        for(int i = 0; i < 6; i++) {
                            supportList.add(i);
                        }
                        minorModeBean.setSupportMinors(supportList);
                        msg.arg1 = 0;
                        requestBean.setResultData(minorModeBean);
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String exception = "====e=====" + e.toString();
        }

    }


    public void getVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;
            byte[] servers = new byte[1024];
            int bytes[] = new int[2];
            // A time value of 1 selects the dedicated humanoid parameter command; any other value
            // sends the request through the generic pass-through command.
            String cmd = _config.getTime() == 1 ? "frmHumanoidPara" : "frmTranIPCCmd";
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=getVideoPersonRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                // The reply is cut to its first '{'-less body and wrapped in braces again: the
                // first char is dropped and everything after the last '}' (the zero-filled rest of
                // the 1024-byte buffer) is cut off. A reply with no '}' makes lastIndexOf return
                // -1 and substring throw, which lands in the catch as a failure.
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                VideoPersonBean bean = gson.fromJson(ff, VideoPersonBean.class);
                // arg1 is the result flag the receiver reads: 0 for success, 1 for failure with
                // the SDK error code in arg2.
                msg.arg1 = 0;
                _config.setResultData(bean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }


    public void getVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;
            byte[] servers = new byte[1024];
            int bytes[] = new int[2];
            // A time value of 1 selects the video-hide parameter command; any other value uses the
            // generic pass-through command.
            String cmd = _config.getTime() == 1 ? "frmVideoHidePara" : "frmTranIPCCmd";
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=getVideohideRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                // Same trimming as the other replies: drop the first char, cut at the last '}',
                // then re-wrap in braces so trailing zero bytes never reach the parser.
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                VideohideBean bean = gson.fromJson(ff, VideohideBean.class);
                msg.arg1 = 0;
                _config.setResultData(bean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        String tag = "";
        switch (msg.what) {
            // These preview codes, like the 20484 group and the disk-format group, are sent
            // straight to their receiver and return, skipping the shared send at the end.
            case 36:
            case 20549:
            case 20532:
            case 20533:
                tag = "I8hPreviewFragment";
                sendBusMessage2(tag, msg);
                return true;
            case 65689:
            case 65690:
            case 65692:
            case 65693:
                tag = "I8hPreviewFragment";
                break;
            case 20517:
            case 20614:
            case 20774:
            case 20792:
            case 20793:
            case 20794:
            case 332956:
                tag = "I8hDeviceSetFragment";
                break;
            case 20484:
            case 20485:
            case 20486:
                tag = "I8hPreviewFragment";
                sendBusMessage2(tag, msg);
                return true;
            case 20480:
                // On a successful add, the first login for a serial number wins: an entry already
                // in the map is kept and not replaced. Admin permission is still built for the
                // incoming info either way.
                if (msg.arg1 == 0 && msg.obj instanceof I8HDeviceInfo) {
                    I8HDeviceInfo loginInfo = (I8HDeviceInfo) msg.obj;
                    if (deviceInfoMap.get(loginInfo.getSerialNo()) == null) {
                        deviceInfoMap.put(loginInfo.getSerialNo(), loginInfo);
                    }
                    I8HPermissionUtils.creatAdminPermission(loginInfo);
                }
                tag = "AddWifiConnectionFragment";
                break;
            case 20481:
            case 20482:
                tag = "LanSearchAdddDeviceFragment";
                break;
            case 20483://登录结果
                if (msg.arg1 == 0) {
                    querySqlI8HDeviceInfo("0");
                    sendDeviceList(false);
                    // The result object is either the device info or just its serial number as a
                    // String, so both are accepted as the map key.
                    I8HDeviceInfo deviceInfo = deviceInfoMap.get(msg.obj instanceof I8HDeviceInfo ? ((I8HDeviceInfo) msg.obj).getSerialNo() : (String) msg.obj);
                    // arg2 of 1 skips the permission step; admin accounts get full permission
                    // locally, others ask the device for theirs.
                    if (deviceInfo != null && msg.arg2 != 1) {
                        if ("admin".equals(deviceInfo.getUserName())) {
                            I8HPermissionUtils.creatAdminPermission(deviceInfo);
                        } else {
                            getUserPermission(deviceInfo);
                        }
                    }
                }
                // The login result goes to both the add-device screen here and the LAN search
                // screen through the shared send below.
                sendBusMessage2("I8hAddDeviceFragment", msg);
                tag = "LanSearchAdddDeviceFragment";
                break;
            case 20550: //将添加成功设备加入本地数据库
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                // The row is keyed by the current userId and serial number; an existing row is
                // updated, otherwise a new one is written.
                Boolean ishave = DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo());
                //更新
                if (ishave) {
                    DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                } else {//插入
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                }
                return true;
            case 20554:
            case 20555:  //获取设备权限信息
                // On success the device is marked as holding its permission; on failure it goes
                // back to the fetching state, so the permission can be asked for again.
                int arg1 = msg.arg1;
                I8HSNReplayRequestBean sNReplayRequestBean = (I8HSNReplayRequestBean) msg.obj;
                if (arg1 == 0) {
                    String serialNo = sNReplayRequestBean.getSerialNo();
                    I8HDevicePermissionBean devicePermissionBean = (I8HDevicePermissionBean) sNReplayRequestBean.getResultData();
                    I8HDeviceInfo deviceInfo1 = deviceInfoMap.get(serialNo);
                    if (deviceInfo1 != null) {
                        deviceInfo1.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo1.setPermissionBean(devicePermissionBean);
                        // For NVR devices the channel list gets the 1-based number of every
                        // channel whose preview flag is set, e.g. flags [true,false,true] add
                        // channels 1 and 3. Entries are appended to any list already there.
                        if (deviceInfo1.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            for (int i = 0; i < devicePermissionBean.getPreviewPermission().size(); i++) {
                                if (deviceInfo1.getChannelList() == null) {
                                    deviceInfo1.setChannelList(new ArrayList<>());
                                }
                                if (devicePermissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo1.getChannelList().add(i + 1);
                                }
                            }
                        }
                    }
                } else {
                    String serialNo = sNReplayRequestBean.getSerialNo();
                    I8HDeviceInfo deviceInfo1 = deviceInfoMap.get(serialNo);
                    if (deviceInfo1 != null) {
                        deviceInfo1.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                    }
                }
                return true;
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594:
                tag = "I8HChannelEncodeConfigViewModel";
                break;
            case 20595:
            case 20596:
                tag = "I8HVideoSetViewModel";
                break;
            case 20785:
            case 20786:
            case 20784:
            case 332954:
            case 332955:
            case 20809:
                sendBusMessage2("I8HDiskFormatFragment", msg);
                return true;
            case 20787:
            case 20788:
            case 20789:
            case 20790:
            case 20791:
                tag = "I8HDeviceTimeSetFragment";
                break;
            case 20795:
            case 20796:
                tag = "I8HDeviceSoundConfigFragment";
                break;
            case 20797:
            case 20798:
                tag = "I8HDeviceVideoFlipFragment";
                break;
            case 20799:
            case 20800:
            case 20801:
            case 20802:
            case 20803:
                tag = "I8HDeviceLightingConfigFragment";
                break;
            case 20775:
            case 20776:
            case 20777:
            case 20778:
                tag = "I8HDeviceOsdConfigFragment";
                break;
            case 20779:
            case 20780:
            case 20781:
            case 20782:
                tag = "I8HDiskInfoManageFragment";
                break;
            case 20804:
            case 20805:
                tag = "I8HDeviceImageConfigFragment";
                break;
            case 20807:
            case 20806:
                tag = "I8HDriveSetFragment";
                break;
            case 20808:
                tag = "I8HDeviceChannelInfoFragment";
                break;
            case 20503:
                tag = "DevcieBaseInfoFragment";
                break;
            case 1048706:
            case 1048707:
            case 1048708:
                tag = "I8HWifiDeviceVideoManageViewModel";
                break;
            case 20491:
            case 20493:
            case 20492: //播放结果的回调
            case 20518:
            case 20519:
            case 20536:
            case 20547:
            case 20548:
            case 20763:
            case 20765:
                tag = "I8HPlayBackFragment";
                break;
            default:
                return true;
        }

        // Shared send for every case that set a tag and broke out of the switch.
        sendBusMessage2(tag, msg);

        return true;
    }


    /**
     * 初始化代码
     */
    public void initI8H() {
        // Makes sure the certificate file exists in the storage path before the SDK is started.
        // When the asset copy fails, the empty file is deleted again, so the next start tries the
        // copy once more.
        I8HInitBean initinfo = new I8HInitBean();
        String d = FileUtils.getFileStoragePath();
        String cerPath = d + "self.pem";
        File cerfile = new File(cerPath);
        if (!cerfile.exists()) {
            try {
                cerfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!Utils.copyAssets("self.pem", cerPath)) {
                cerfile.delete();
            }
        }
        initinfo.init(cerPath);
        String json = new Gson().toJson(initinfo);
        // The status reads INITIALIZING during the blocking Initv2 call and then INITIALIZED only
        // when the SDK returns 1.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        int res = I8HAPI.Initv2(json);
        setNowI8HStatus(res == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);
        getI8HApi();
        I8HAPI.SetExceptionCB(this);
    }


    /**
     * Login for a device added by address only: the serial number and name are blank until the
     * device answers. A non-numeric port throws NumberFormatException here, because this overload
     * has no catch.
     */
    public boolean loginDevice(String ip, String port, String rtspPort, String userName, String passWord) {
        if (checkI8HStatus()) {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(ip);
            deviceInfo.setSerialNo("");
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
            deviceInfo.setDeviceName("");
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(passWord);
            deviceInfo.setIsLogin(3);
            creatNewtaskRun(Message.obtain(null, 20480, deviceInfo));
            return true;
        }
        return false;
    }


    /**
     * Login for a known device; bad port text returns false instead of throwing. The result
     * arrives later as message 20483.
     */
    public boolean loginDevice(String serialNo, String ip, String port, String rtspPort, String deviceName, String userName, String passWord) {
        if (checkI8HStatus()) {
            try {
                I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
                deviceInfo.setIp(ip);
                deviceInfo.setSerialNo(serialNo);
                deviceInfo.setPort(Integer.parseInt(port));
                deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
                deviceInfo.setDeviceName(deviceName);
                deviceInfo.setUserName(userName);
                deviceInfo.setPassWord(passWord);
                deviceInfo.setIsLogin(3);
                creatNewtaskRun(Message.obtain(null, 20483, deviceInfo));
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }


    public boolean logout(long userHandler) {
        I8HAPI.Logout(userHandler);
        // Always returns false, whatever the Logout call did.
        return false;
    }


    /**
     * 从数据库查询，然后登录并更新内存中的
     */
    public void querySqlI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> deviceList = DB.getInstance().queryI8HDeviceInfo(userId);
        for (Map.Entry<String, I8HDeviceInfo> stringI8HDeviceInfoEntry : deviceList.entrySet()) {
            I8HDeviceInfo deviceInfo = deviceInfoMap.get(stringI8HDeviceInfoEntry.getKey());
            if (deviceInfo == null) {
                deviceInfoMap.put(stringI8HDeviceInfoEntry.getKey(), stringI8HDeviceInfoEntry.getValue());
            }
        }
        loginTaskRun();
        sendDeviceList(false);

    }


    public boolean screenShot(File file, long loginHan, int channel) {
        int ret = -1;
        int re_len[] = new int[2];
        // The JPEG must fit the 1 MB buffer; re_len[0] holds the real length, and the copy trims
        // the array to it before it is written.
        byte[] byteJpgData = new byte[1024 * 1024];

        ret = I8HAPI.CaptureJPEGPicture(loginHan, channel, byteJpgData, re_len);
        if (ret != 1) {
            String fejfj = "click JPEG failed==" + I8HAPI.GetLastError();
            return false;
        } else {
            byteJpgData = Arrays.copyOfRange(byteJpgData, 0, re_len[0]);
            String fejfj = "click JPEG ssssss==" + re_len[0];
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(byteJpgData, 0, byteJpgData.length);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true once the capture succeeds, even when writing the file fails.
            return true;
        }
    }


    public boolean searchDevice() {
        addTask(Message.obtain(null, 20481, this));
        return true;
    }


    public boolean searchDeviceStop() {
        addTask(Message.obtain(null, 20482, this));
        return true;
    }


    public void setAlarmTypeRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;

            // A 2 MB reply buffer here; Result 0 in the reply is stored as true, any other value
            // as false, while arg1 still reports the transfer itself as successful.
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            int res = I8HAPI.TranData(_config.getUserHandler(), "frmGetAlarmInfo", _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=setAlarmTypeRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(ff);
                boolean ok;
                if (jsonObject.getInt("Result")==0){
                    ok = true;
                }else {
                    ok = false;
                }
                msg.arg1 = 0;
                _config.setResultData(ok);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }



    /**
     * 通道编码设置
     */
    public void setChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean _config = (I8HReplayRequsetBean) msg.obj;

            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String cmd;
            // A time value of 1 picks the IPC encode command; otherwise the compression parameter
            // command is sent.
            if (_config.getTime() == 1) {
                cmd = "frmVideoIPCSetPara";
            } else {
                cmd = "frmVideoCompressPara";
            }
            int res = I8HAPI.TranData(_config.getUserHandler(), cmd, _config.getContext().getBytes(), servers, bytes);
            String fejfj = "=setChannelEcondeConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String ff = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(ff);
                boolean ok;
                if (jsonObject.getInt("Result")==0){
                    ok = true;
                }else {
                    ok = false;
                }
                msg.arg1 = 0;
                _config.setResultData(ok);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "==e=====" + e.toString();
        }
    }



    /**
     * 设置音频信息音频界面 发送数据使用
     */

    public int setAudioPara(long loggerHandle, int AudioType, AudioBean.DataBean data) {
        int result = -1;
        // A handle of 0 means not logged in; -1 is returned at once, and also when the call fails
        // or the reply cannot be parsed.
        if (loggerHandle == 0) {
            return -1;
        }
        byte[] data1 = new byte[1024];
        int datalen1[] = new int[2];
        try {
            Map<String, Object> recordTime = new HashMap<>();
            // The request body has the shape {"Type":1,"Dev":1,"Ch":AudioType,"Data":{...}}, with
            // the audio type carried in the Ch field.
            recordTime.put("Type", 1);
            recordTime.put("Dev", 1);
            recordTime.put("Ch", AudioType);
            recordTime.put("Data", data);
            String data11 = gson.toJson(recordTime);
            String fejfj = "setAudioPara===jsonObject===" + data11;

            int bytes2 = I8HAPI.TranData(loggerHandle, "frmAudioPara", data11.getBytes(), data1, datalen1);
            fejfj = "=setAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(data1);
            if (bytes2 == 1) {
                String value2 = new String(data1, "UTF-8");
                value2 = "{" + value2.substring(1, value2.lastIndexOf("}")) + "}";
                result = new JSONObject(value2).getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }


    public void getWifiOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean messageRequestBean  = (I8HSettingsRequestBean) msg.obj;
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String fejfj = "==context==" + messageRequestBean .getContext() + "=======";
            int res = I8HAPI.TranData(messageRequestBean .getUserHandler(), messageRequestBean.getUrl(), messageRequestBean .getContext().getBytes(), servers, bytes);
            fejfj = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");

                value = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject= new JSONObject(value);
                // A reply with a non-zero Result or no Data field is a device-side failure, marked
                // with the -10 code in arg2 rather than an SDK error.
                if(jsonObject.getInt("Result")==0 && jsonObject.has("Data")){
                    // The whole re-wrapped reply is parsed into the bean, not only its Data part,
                    // unlike the light config below.
                    OsdConfigBean wifIbean = gson.fromJson(value, OsdConfigBean.class);
                    messageRequestBean.setResultData(wifIbean);
                    msg.arg1 = 0;
                }else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "====e====" + e.toString();
        }
    }


    public void getWifiLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean messageRequestBean =(I8HSettingsRequestBean) msg.obj;
            byte[] servers = new byte[1024 * 2048];
            int bytes[] = new int[2];
            String fejfj = "==context==" + messageRequestBean .getContext() + "=======";
            int res = I8HAPI.TranData(messageRequestBean.getUserHandler(), messageRequestBean.getUrl(), messageRequestBean.getContext().getBytes(), servers, bytes);
            fejfj = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(servers);
            if (res == 1) {
                String value = new String(servers, "UTF-8");
                String cloud = "{" + value.substring(1, value.lastIndexOf("}")) + "}";
                JSONObject jsonObject=new JSONObject(cloud);
                if(jsonObject.getInt("Result")==0 && jsonObject.has("Data")){
                    // Only the Data object is handed to Gson here.
                    JSONObject jsonObject2=jsonObject.getJSONObject("Data");
                    WifiLightConfigResultBean wifilight = gson.fromJson(jsonObject2.toString(), WifiLightConfigResultBean.class);
                    msg.arg1 = 0;
                    messageRequestBean.setResultData(wifilight);
                }else{
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();

            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String fejfj = "====e=====" + e.toString();
        }
    }


    /**
     * 设置通用参数，没有返回值
     * @param msg
     */
    public void setCommonNoDada(Message msg) {
        try {
            // A fixed 2 MB reply buffer; the bytes written into it are decoded without using the
            // length in pBufLen, so the trimming below is what drops the unused zero bytes.
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;

            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            // A return of 1 means the transfer succeeded; any other value is read as failure and
            // the SDK's last error code goes into arg2.
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                // The reply is cut from index 1 to the last '}' and rewrapped in braces, which
                // drops the first character and the zero-filled tail of the fixed buffer; the
                // reply must hold at least one '}' after its first character, otherwise substring
                // throws and the catch block reports failure.
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    // -10 marks a device that answered but refused the setting, so callers can
                    // tell it apart from a transfer error, which carries the SDK's error code.
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }

    /**
     * 设置硬盘参数，没有返回值
     * @param msg
     */

    public void setDiskCommonNoDada(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;

            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();

            String str = "====e====" + e.toString();
        }
    }

    /**
     * 电动车配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        电动车参数
     */
    public int setEbikeCfg(long userHandler, int channel, EbikeParam.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        // This reply buffer is only 1 KB, unlike the 2 MB buffers used by the Message-based
        // setters.
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            // Gson turns the bean into the nested "Data" object, so the bean's field names must
            // match the keys the device expects.
            String paramsStr = gson.toJson(params);
            String str = "setEbikeCfg===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmEBikeCfg", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setEbikeCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 关联配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        联动参数
     */
    public int setEbikeLinkPara(long userHandler, int channel, PersonLinkBean.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            String paramsStr = gson.toJson(params);
            String str = "setEbikeLinkPara===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmDetectLinkPara", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setEbikeLinkPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }


    /**
     * 设置灯光配置
     *
     * @param msg
     */

    public void setLightConfig(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;

            String context4 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context5 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e=====" + e.toString();
        }

    }

    /**
     * 设置开关类灯光
     *
     * @param msg
     */

    public void setLightConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];

            int channel = i8HReplayRequsetBean.getChannel();
            int type = i8HReplayRequsetBean.getTime();
            JSONObject mjson = new JSONObject(i8HReplayRequsetBean.getContext());
            // With the time field at 1 or below, the caller's context is sent as-is and must
            // already be a complete Type 1 request.
            if (type > 1) {

                byte[] pszBuf3 = new byte[1024 * 2048];
                int[] pBufLen3 = new int[2];
                JSONObject requestJsonObject = new JSONObject();
                requestJsonObject.put("Type", 0);
                requestJsonObject.put("Dev", 1);
                requestJsonObject.put("Ch", i8HReplayRequsetBean.getChannel());
                requestJsonObject.put("Data", new JSONObject());
                // When the time field is above 1, the current video parameters are read first with
                // Type 0 so that only the light fields from the caller's context overwrite them;
                // every other field keeps the device's present value.
                int value3 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", requestJsonObject.toString().getBytes(), pszBuf3, pBufLen3);
                String str3 = "=getLightConfigRes==2222=" + I8HAPI.GetLastError() + "=======" + new String(pszBuf3);
                if (value3 == 1) {
                    String str4 = new String(pszBuf3, "UTF-8");
                    StringBuilder sb3 = new StringBuilder(str4);
                    str4 = sb3.substring(1, sb3.lastIndexOf("}"));
                    JSONObject response33 = new JSONObject("{" + str4 + "}");
                    int state = response33.getInt("Result");
                    if (state == 0) {
                        if(response33.has("Data")){
                            JSONObject data=response33.getJSONObject("Data");
                            // Each field is read from the caller's "Data" object with a getter
                            // that throws if the key is missing or of the wrong type, so a partial
                            // context lands in the catch block with arg1 = 1.
                            data.put("LightType",mjson.getJSONObject("Data").getString("LightType"));
                            data.put("IcrLightMode",mjson.getJSONObject("Data").getInt("IcrLightMode"));
                            data.put("IcrLightAue",mjson.getJSONObject("Data").getInt("IcrLightAue"));
                            data.put("DayNightMode",mjson.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject dataObjec2 = new JSONObject();
                            dataObjec2.put("Type", 1);
                            dataObjec2.put("Dev", 1);
                            dataObjec2.put("Ch", channel);
                            dataObjec2.put("Data", data);
                            String strvvv = "==setLightConfig=nvrrr=" + dataObjec2.toString();
                           // The merged Type 1 request replaces the context, so the write below
                           // sends the full parameter set rather than the caller's partial one.
                           i8HReplayRequsetBean.setContext(dataObjec2.toString());
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                    return;
                }
            }

            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setLightConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                // arg1 is 0 whenever the transfer itself succeeds; a non-zero device "Result" is
                // reported only through the result data set to false, not through arg1.
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }

    }

    /**
     * 设置翻转
     *
     * @param msg
     */

    public void setMirrorFlipRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];


            int channel = i8HReplayRequsetBean.getChannel();
            int type = i8HReplayRequsetBean.getTime();
            // The context is parsed before any device call, so a context that is not JSON fails
            // here without touching the device.
            JSONObject mjson = new JSONObject(i8HReplayRequsetBean.getContext());
            byte[] pszBuf3 = new byte[1024 * 2048];
            int[] pBufLen3 = new int[2];
            JSONObject requestJsonObject = new JSONObject();
            requestJsonObject.put("Type", 0);
            requestJsonObject.put("Dev", 1);
            requestJsonObject.put("Ch", i8HReplayRequsetBean.getChannel());
            requestJsonObject.put("Data", new JSONObject());


            // Unlike the light setter, this read-back always runs, whatever the time field holds,
            // because the mirror mode is merged into the device's current video parameters every
            // time.
            int value3 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", requestJsonObject.toString().getBytes(), pszBuf3, pBufLen3);
            String str3 = "=setMirrorFlipRes==111=" + I8HAPI.GetLastError() + "=======" + new String(pszBuf3);
            if (value3 == 1) {
                String str4 = new String(pszBuf3, "UTF-8");
                StringBuilder sb3 = new StringBuilder(str4);
                str4 = sb3.substring(1, sb3.lastIndexOf("}"));
                JSONObject response33 = new JSONObject("{" + str4 + "}");
                int state = response33.getInt("Result");
                if (state == 0) {
                    if(response33.has("Data")){
                        JSONObject data=response33.getJSONObject("Data");
                        // Only "MinorMode" is copied from the caller; all other video parameters
                        // come back from the device unchanged.
                        data.put("MinorMode",mjson.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject dataObjec2 = new JSONObject();
                        dataObjec2.put("Type", 1);
                        dataObjec2.put("Dev", 1);
                        dataObjec2.put("Ch", channel);
                        dataObjec2.put("Data", data);
                        String strvvv = "==setMirrorFlipRes=nvrrr=" + dataObjec2.toString();
                        i8HReplayRequsetBean.setContext(dataObjec2.toString());
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setMirrorFlipRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }
    }



    /**
     * 设置I8H的状态
     *
     * @param nowState 当前状态
     */
    public void setNowI8HStatus(I8HStatus nowState) {
        nowI8HStatus = nowState;
    }


    /**
     * 设置水印
     *
     * @param msg
     */
    public void setOSDInfo(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";

            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }



    /**
     * 回放暂停
     *
     * @param userHandler 用户句柄
     * @param bPause      回放控制命令
     */
    public boolean setPause(long userHandler, final int bPause) {
        JSONObject jsonObject = new JSONObject();
        int value = I8HAPI.PlayBackControl(userHandler, bPause, jsonObject.toString());
        String str = "setPause=========" + I8HAPI.GetLastError() + "=====" + value;
        return value == 1 ? true : false;
    }


    /**
     * 人型告警参数配置
     *
     * @param userHandler
     * @param channel     通道
     * @param bean        人型参数
     */
    public int setPersonCfg(long userHandler, int channel, PersonBean.DataBean bean) {
        if (userHandler == 0) {
            return -1;
        }
        int state = -1;
        byte[] pszBuf = new byte[1024];
        int[] pBufLen = new int[2];
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("Dev", 1);
            params.put("Ch", channel);
            params.put("Data", bean);
            String paramsStr = gson.toJson(params);
            String str = "setPersonCfg===jsonObject===" + paramsStr;
            int value = I8HAPI.TranData(userHandler, "frmVideoPersonPara", paramsStr.getBytes(), pszBuf, pBufLen);

            String context8 = "=setPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str1 = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str1);
                str1 = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject jsonObject = new JSONObject("{" + str1 + "}");
                state = jsonObject.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 设置录像计划
     *
     * @param msg
     */

    public void setRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];

            int type = i8HReplayRequsetBean.getTime();


            int value = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoPlanPara", i8HReplayRequsetBean.getContext().getBytes(), pszBuf, pBufLen);

            String str2 = "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                msg.arg1 = 0;
                i8HReplayRequsetBean.setResultData(state == 0 ? true : false);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "==e=====" + e.toString();
        }
    }

    /**
     * 恢复设备
     */
    public void setRestoreDevice(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);
            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            if (value == 1) {
                String str = new String(pszBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                int state = response5.getInt("Result");
                if (state == 0) {

                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }

    /**
     * 回放速度
     *
     * @param userHandler 用户句柄
     * @param speed       播放速度
     */
    public boolean setSpeed(long userHandler, final int speed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 5 is the control command under which the "Speed" value is sent.
        int value = I8HAPI.PlayBackControl(userHandler, 5, jsonObject.toString());
        return value == 1 ? true : false;
    }

    /**
     * 设备同步时间
     */
    public void setSyncTime(Message msg) {
        try {
            byte[] pszBuf = new byte[1024 * 2048];
            int[] pBufLen = new int[2];
            I8HSettingsRequestBean  i8HSettingsRequestBean= (I8HSettingsRequestBean) msg.obj;
            String context5 = "==context==" + i8HSettingsRequestBean.getContext() + "=======";
            int value = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), "frmNetNtpPara",
                    i8HSettingsRequestBean.getContext().getBytes(), pszBuf, pBufLen);

            String context6 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszBuf);
            // Waits 2 seconds after the NTP settings are sent before the time is set; the result
            // of the NTP call is not checked, so the time is set even if that call failed.
            Thread.sleep(2000);
            // getResultData must hold a TimeSetBean at this point, otherwise the cast throws and
            // the catch reports failure.
            TimeSetBean timeSetBean = (TimeSetBean) i8HSettingsRequestBean.getResultData();
            byte[] pszSyncBuf = new byte[1024 * 2048];
            int[] pSyncBufLen = new int[2];
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = getSetTimeJsonObject(timeSetBean);

            jsonObject1.put("Type", 1);
            jsonObject1.put("Dev", 1);
            // The time command always targets channel 1.
            jsonObject1.put("Ch", 1);
            jsonObject1.put("Data", jsonObject2);
            String context8 = "==context==" + jsonObject1.toString() + "=======";
            int state = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), "frmDeviceTimeCtrl",
                    jsonObject1.toString().getBytes(), pszSyncBuf, pSyncBufLen);

            String context9 = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(pszSyncBuf);
            if (state == 1) {
                String str = new String(pszSyncBuf, "UTF-8");
                StringBuilder sb = new StringBuilder(str);
                str = sb.substring(1, sb.lastIndexOf("}"));
                JSONObject response5 = new JSONObject("{" + str + "}");
                // Success is reported whenever the transfer returns 1, even if the device's
                // "Result" is not 0.
                int state1 = response5.getInt("Result");
                msg.arg1 = 0;
                i8HSettingsRequestBean.setResultData(true);

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String str = "====e====" + e.toString();
        }
    }

    public void setTimeZoneTime(Message msg) {
        try {
            // The same msg.arg1 is reused as the outcome flag: 0 means success and 1 means
            // failure, with arg2 then holding I8HAPI.GetLastError(). Callers must read the result
            // from arg1/arg2 and, on success, from requestBean.getResultData().
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            DaylightSavingTimeBean bean = (DaylightSavingTimeBean) requestBean.getRequestData();
            byte[] result = new byte[1024];
            int[] resultLen = new int[2];
            JSONObject json = new JSONObject();
            // The device time payload is built from the request URL and the daylight-saving bean,
            // then wrapped in a Type/Dev/Ch/Data envelope before it is sent.
            json = getTimeJson(requestBean.getUrl(), bean);
            JSONObject object = new JSONObject();
            object.put("Type",1);
            object.put("Dev", 1);
            object.put("Ch", 1);
            object.put("Data", json);
            String contest = "==context==" + object.toString() + "=======";
            // The reply is written into the fixed 1024-byte buffer. TranData returns 1 on success,
            // and any other value sends the method to the failure branch.
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), object.toString().getBytes(), result, resultLen);
            String s = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(result);
            if (rusult0 == 1) {
                String result0 = new String(result, "UTF-8");
                int index = result0.lastIndexOf("}");
                // This strips the buffer padding. It drops the first character and everything
                // after the last '}', then re-wraps the rest in braces. For example, a buffer
                // holding {"Result":0} followed by zero bytes becomes {"Result":0}. If the buffer
                // holds no '}', index is -1 and substring throws, which lands in the catch block.
                result0 = "{" + result0.substring(1, index) + "}";
                JSONObject back = new JSONObject(result0);
                int num = back.getInt("Result");
                //TODO: 这里还要判断设置是否成功啊！
                byte[] request = new byte[1024 * 1024 * 2];
                int[] recvLen = new int[2];
                String requests = "==context==" + requestBean.getContext() + "=======";
                // The NTP step runs only after the time step returned 1. It sends the raw context
                // string from the request bean and reads the reply into a 2 MB buffer.
                rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), "frmNetNtpPara", requestBean.getContext().getBytes(), request, recvLen);
                s = "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
                if (rusult0 == 1) {
                    String time2 = new String(request, "UTF-8");
                    index = time2.lastIndexOf("}");
                    String time3 = "{" + time2.substring(1, index) + "}";
                    JSONObject back2 = new JSONObject(time3);
                    int num2 = back2.getInt("Result");
                    //TODO: 这里还要判断设置是否成功啊！
                    msg.arg1 = 0;
                    // Success here depends only on both TranData calls returning 1. The parsed
                    // Result values are not checked.
                    requestBean.setResultData(true);
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String ss = "====e====" + e.toString();
        }
    }


    //视频录像计划
    public void setVideoMangeGet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            VideoManageBean videoManageBean = null;
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // On entry, msg.arg1 selects the command: 1 sends the context through frmTranIPCCmd,
            // and anything else uses frmIotRecordCfg. The field is then overwritten with the
            // outcome, so a Message cannot be resent without resetting arg1.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotRecordCfg";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                // The same trim-and-rewrap as above turns the zero-padded buffer into parseable
                // JSON. A missing '}' throws and is reported as failure.
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // Only a Result of 0 deserialises the full reply into VideoManageBean. A non-zero
                // Result is treated as failure, with arg2 taken from the SDK's last error.
                if (result == 0) {
                    Gson gson=new Gson();
                    videoManageBean = gson.fromJson(time3, VideoManageBean.class);
                    msg.arg1 = 0;
                    requestBean.setResultData(videoManageBean);
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }


    //视频sd格式化
    public void setVideoMangeSdFormat(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // As in setVideoMangeGet, arg1 on entry picks between frmTranIPCCmd (value 1) and
            // frmIotSDFormat, and is overwritten with the outcome afterwards.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotSDFormat";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // A call that succeeds at transport level always sets arg1 to 0. Whether the
                // device accepted the command is reported separately, as the boolean result data
                // (Result == 0).
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }


    //视频录像设置
    public void setVideoMangeSet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            String time3 = "";
            requestBean.getTime();

            String urlString = "";
            // Input arg1 of 1 routes through frmTranIPCCmd, and any other value routes to
            // frmIotRecordCfg. arg1 is then replaced by the outcome code.
            if (msg.arg1 == 1) {
                urlString = "frmTranIPCCmd";
            } else {
                urlString = "frmIotRecordCfg";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // arg1 = 0 means only that the exchange completed. The device's own acceptance is
                // the boolean stored as result data.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }


    /**
     * 人员设置
     */
    public void setVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            // Here the device kind comes from requestBean.getTime(), not from msg.arg1: 1 means
            // IOT (frmHumanoidPara), and anything else is sent as IPC through frmTranIPCCmd.
            int type = requestBean.getTime();

            String urlString = "";
            if (type == 1) { //IOT
                urlString = "frmHumanoidPara";
            } else {//IPC
                urlString = "frmTranIPCCmd";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setVideoPersonRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                String time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // Transport success and device acceptance are reported separately: arg1 = 0 for
                // transport, and the result data is true only when Result == 0.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }


    /**
     * 隐私区域设置
     */
    public void setVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] request = new byte[1024 * 1024 * 2];
            int[] recvLen = new int[2];
            // getTime() doubles as the device kind. A value of 1 means IOT and uses
            // frmVideoHidePara, and all other values go through frmTranIPCCmd.
            int type = requestBean.getTime();

            String urlString = "";
            if (type == 1) { //IOT
                urlString = "frmVideoHidePara";
            } else {//IPC
                urlString = "frmTranIPCCmd";
            }
            int rusult0 = I8HAPI.TranData(requestBean.getUserHandler(), urlString, requestBean.getContext().getBytes(), request, recvLen);
            String s = "=setVideohideRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(request);
            if (rusult0 == 1) {
                String back = new String(request, "UTF-8");
                int index = back.lastIndexOf("}");
                String time3 = back.substring(1, index);
                time3 = "{" + time3 + "}";
                JSONObject back2 = new JSONObject(time3);
                int result = back2.getInt("Result");
                // The boolean result data is true only when the device returned Result 0. arg1 = 0
                // only means the call and the parse succeeded.
                boolean result1 = result == 0;
                msg.arg1 = 0;
                requestBean.setResultData(result1);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "==e=====" + e.toString();
        }

    }


    /**
     * Sends a one-element array with channel, stream type and audio flag to the playback session.
     * Returns true only when PlayBackControl returns 1.
     */
    public boolean setVoice(long requestHandle, int type, int channel, int videotype, int isOpen) {
        JSONArray jsonArray = new JSONArray();
        try {
            ///声音
            JSONObject mArrayObj = new JSONObject();
            mArrayObj.put("Channel", channel);
            mArrayObj.put("StreamType", videotype);
            mArrayObj.put("AudioFlag", isOpen);
            jsonArray.put(mArrayObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        int i = I8HAPI.PlayBackControl(requestHandle, type, jsonArray.toString());

        String result = "setVoice" + I8HAPI.GetLastError() + "=======" + i + "======" + jsonArray.toString();
        return i == 1? true : false;
    }


    public long startRealPlay(long userHandler, String netIp, String port, int channel, Fragment fragment) {

        // The play request is a fixed JSON with the channel and LinkMode 0. The returned handle is
        // what stopRealPlay expects, and 0 is treated there as "nothing to stop".
        String json = "{" +
                "\"Channel\": " + channel + "," +
                "\"LinkMode\":0" +
                "}";
        String jjgg = "realplay begin(" + json + ")-------" + userHandler;
        long mRealPayHandle = I8HAPI.RealPlay(userHandler, netIp, port, json, fragment);
        String jjc = "realplay end(" + json + ")" + mRealPayHandle + ":" + I8HAPI.GetLastError();
        return mRealPayHandle;
    }


    /**
     * seletTime is in seconds. The request covers from that moment to 23:59:59 of the same
     * calendar day, with ZoneTime fixed at 8. A user handle of 0 returns 0 without calling the
     * SDK.
     */
    public long startReplay(long mUserHandle, long seletTime, int channle, int videotype, int isEvent, int isMainSub, String netIp, String port, Fragment fragment) {
        if (mUserHandle == 0) return 0;

        long mRequestHandle = 0;
        JSONObject json = new JSONObject();
        JSONObject stime = new JSONObject();
        JSONObject etime = new JSONObject();
        try {
            String stringTime = TimeUtils.millisecondToTimev2(seletTime * 1000);
            String[] splt = stringTime.split("-");
            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";
            // Each field is parsed only if present, and missing fields stay "0". A leading zero is
            // removed by deleting every '0' in the part. For example, "07" becomes "7", and "00"
            // becomes empty, which the isEmpty checks turn back into "0".
            if(splt.length > 0){
                year = splt[0];
            }
            if(splt.length > 1){
                month = splt[1].startsWith("0")?month = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                day = splt[2].startsWith("0")?day = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                hour = splt[3].startsWith("0")?hour = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(hour)){
                    hour = "0";
                }
            }
            if(splt.length > 4){
                minute = splt[4].startsWith("0")?minute = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minute)){
                    minute = "0";
                }
            }
            if(splt.length > 5){
                second = splt[5].startsWith("0")?second = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(second)){
                    second = "0";
                }
            }
            stime.put("Year", Integer.valueOf(year));
            stime.put("Month", Integer.valueOf(month));
            stime.put("Day", Integer.valueOf(day));
            stime.put("Hour", Integer.valueOf(hour));
            stime.put("Minute", Integer.valueOf(minute));
            stime.put("Second", Integer.valueOf(second));
            // The stop time reuses the start date, so a search never crosses midnight.
            stime.put("ZoneTime", 8);
            etime.put("Year", Integer.valueOf(year));
            etime.put("Month", Integer.valueOf(month));
            etime.put("Day", Integer.valueOf(day));
            etime.put("Hour", 23);
            etime.put("Minute", 59);
            etime.put("Second", 59);
            etime.put("ZoneTime", 8);
            json.put("Channel", channle);
            json.put("StreamType", videotype);
            json.put("LinkMode", 0);
            json.put("IsAnd", isMainSub);
            json.put("FileType", isEvent);
            json.put("Username", netIp);
            json.put("Password", port);
            json.put("SelfClean", 1);
            json.put("StartTime", stime);
            json.put("StopTime", etime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jjgg = "PlayBackByTime stat:" + json.toString();

        mRequestHandle = I8HAPI.PlayBackByTimev2(mUserHandle, json.toString(), fragment);

        String jjc = "PlayBackByTime" + I8HAPI.GetLastError() + "======" + mRequestHandle;
        return mRequestHandle;
    }


    /**
     * The IPC variant sends times in UTC with ZoneTime 0. The start time is shifted back by the
     * raw zone offset, and the stop time is the local end of day shifted the same way. For
     * example, in UTC+8 (offset 28,800,000 ms), local 2:00 PM becomes 06:00:00, and 23:59:59
     * becomes 15:59:59.
     */
    public long startReplay4IPC(long mUserHandle, long seletTime, int channle, int videotype, int isEvent, int isMainSub, String netIp, String port, Fragment fragment) {
        if (mUserHandle == 0) return 0;

        long mRequestHandle = 0;
        JSONObject json = new JSONObject();
        JSONObject stime = new JSONObject();
        JSONObject etime = new JSONObject();
        seletTime *= 1000;
        try {
            String stringTime = TimeUtils.millisecondToTimev2(seletTime );
            // local date of the selected time, used for the end of that day
            String[] daySplt = stringTime.split("-");
            // getRawOffset ignores daylight saving, so during DST the shift is one hour less than
            // the wall-clock offset.
            long timezone = TimeZone.getDefault().getRawOffset();
            seletTime = seletTime - timezone;
            String bbdd = "=====timezone===" + timezone + "=======" + seletTime;
            stringTime = TimeUtils.millisecondToTimev2(seletTime);
            String[] splt = stringTime.split("-");

            String chars = daySplt[0] + daySplt[1] + daySplt[2] + "235959";
            // The value is treated as seconds and multiplied by 1000 before the offset is
            // subtracted.
            long etimeStamp = TimeUtils.dateToMillisecondv2(chars);
            stringTime = TimeUtils.millisecondToTimev2(etimeStamp * 1000 - timezone);

            String uuu = "=====etime===" + stringTime;
            String year = "0";
            String month = "0";
            String day = "0";
            String hour = "0";
            String minute = "0";
            String second = "0";
            String yeare = "0";
            String monthe = "0";
            String daye = "0";
            String houre = "0";
            String minutee = "0";
            String seconde = "0";
            if(splt.length > 0){
                year = splt[0];
            }
            if(splt.length > 1){
                month = splt[1].startsWith("0")?month = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                day = splt[2].startsWith("0")?day = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                hour = splt[3].startsWith("0")?hour = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(hour)){
                    hour = "0";
                }
            }
            if(splt.length > 4){
                minute = splt[4].startsWith("0")?minute = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minute)){
                    minute = "0";
                }
            }
            if(splt.length > 5){
                second = splt[5].startsWith("0")?second = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(second)){
                    second = "0";
                }
            }


            // splt is reused here for the shifted end-of-day string, after the start fields have
            // already been read from it.
            splt = stringTime.split("-");
            if(splt.length > 0){
                yeare = splt[0];
            }
            if(splt.length > 1){
                monthe = splt[1].startsWith("0")?monthe = splt[1].replace("0",""):splt[1];
            }
            if(splt.length > 2){
                daye = splt[2].startsWith("0")?daye = splt[2].replace("0",""):splt[2];
            }
            if(splt.length > 3){
                houre = splt[3].startsWith("0")?houre = splt[3].replace("0",""):splt[3];
                if(TextUtils.isEmpty(houre)){
                    houre = "0";
                }
            }
            if(splt.length > 4){
                minutee = splt[4].startsWith("0")?minutee = splt[4].replace("0",""):splt[4];
                if(TextUtils.isEmpty(minutee)){
                    minutee = "0";
                }
            }
            if(splt.length > 5){
                seconde = splt[5].startsWith("0")?seconde = splt[5].replace("0",""):splt[5];
                if(TextUtils.isEmpty(seconde)){
                    seconde = "0";
                }
            }

            stime.put("Year", Integer.valueOf(year));
            stime.put("Month", Integer.valueOf(month));
            stime.put("Day", Integer.valueOf(day));
            stime.put("Hour", Integer.valueOf(hour));
            stime.put("Minute", Integer.valueOf(minute));
            stime.put("Second", Integer.valueOf(second));
            stime.put("ZoneTime", 0);
            etime.put("Year", Integer.valueOf(yeare));
            etime.put("Month", Integer.valueOf(monthe));
            etime.put("Day", Integer.valueOf(daye));
            etime.put("Hour", Integer.valueOf(houre));
            etime.put("Minute", Integer.valueOf(minutee));
            etime.put("Second", Integer.valueOf(seconde));
            etime.put("ZoneTime", 0);
            json.put("Channel", channle);
            json.put("StreamType", videotype);
            json.put("LinkMode", 0);
            json.put("IsAnd", isMainSub);
            json.put("FileType", isEvent);
            json.put("Username", netIp);
            json.put("Password", port);
            json.put("SelfClean", 1);
            json.put("StartTime", stime);
            json.put("StopTime", etime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jjgg = "startReplay4IPC stat:" + json.toString();

        mRequestHandle = I8HAPI.PlayBackByTimev2(mUserHandle, json.toString(), fragment);

        String jjc = "startReplay4IPC" + I8HAPI.GetLastError() + "======" + mRequestHandle;
        return mRequestHandle;
    }


    /**
     * 停止下载
     */
    public void stopDownloadVideoFile(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Stops the download tied to the user handle. arg1 is 0 only when the SDK returns 1.
            int setRushult = I8HAPI.StopDownloadFile(requestBean.getUserHandler());
            String setString = "stopDownloadVideoFile==bytes==" + I8HAPI.GetLastError() + "====result===" + setRushult;
            if (setRushult == 1) {
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            String setString = "====e=====" + e.toString();
        }
    }


    public void stopRealPlay(long mRequestHandle) {
        // A handle of 0 is the "no session" value returned by the start methods, so the SDK is not
        // called for it.
        if (mRequestHandle == 0) return;
        int ss = I8HAPI.StopRealPlay(mRequestHandle);
        String temp = "realplay end(" + ss + ")" + mRequestHandle + ":" + I8HAPI.GetLastError();
    }


    public boolean stopReplay(long mRequestHandle) {
        // Returns true only when StopPlayBack returns 1.
        int i = I8HAPI.StopPlayBack(mRequestHandle);
        return i == 1? true : false;
    }


    public void updataDevice(I8HDeviceInfo deviceInfo) {
        // Writes the device fields back under the current userId, with the serial number as the
        // key.
        DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
    }


    public void updataDeviceListForLocal() {
        // Precondition: every serial number returned here must already be in deviceInfoMap,
        // because a missing entry makes temp null and throws. Only the device name is copied
        // across, and the list is refreshed afterwards even if nothing changed.
        Map<String, I8HDeviceInfo> stringI8HDeviceInfoMap = DB.getInstance().queryI8HDeviceInfo("0");
        for (I8HDeviceInfo deviceInfo : stringI8HDeviceInfoMap.values()) {
            I8HDeviceInfo temp = deviceInfoMap.get(deviceInfo.getSerialNo());
            if (!temp.getDeviceName().equals(deviceInfo.getDeviceName())) {
                temp.setDeviceName(deviceInfo.getDeviceName());
            }
        }
        refreshDeviceList();
    }
}
