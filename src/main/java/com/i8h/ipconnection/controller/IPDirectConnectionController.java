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
}
