/*
 * init registers on the bus and at once reads the plan; handleMessage stores the reply in plan and
 * takes the four period numbers from the first day of RecordSched, then showPlan draws both. The
 * mode and time pickers only change plan and period in memory. save sends one period repeated for
 * all seven days, along with the plan's other values. Until a read succeeds, plan stays null, so
 * the pickers do nothing and save only shows a toast. The bus registration made in init is dropped
 * in onDestroyView.
 */
package com.i8h.ipconnection.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.RecordPlanBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hVideoSetLayoutBinding;
import com.prirorio.smartcam.ui.fragment.TimeSelectionDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Recording plan of a LAN camera or NVR channel (frmVideoPlanPara): the record mode and one daily
 * period used for every day of the week. Read with 20595, saved with 20596; IPDirectConnectionController
 * sends both replies to the bus tag "I8HVideoSetViewModel", which this screen listens on.
 */
public class I8HVideoSetFragment extends BaseFragment<I8hVideoSetLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    /**
     * The bus tag that init registers under; it must match the tag the replies are posted to, or
     * handleMessage never runs.
     */
    public static final String TAG = "I8HVideoSetViewModel";
    /** setChioseTime field codes. */
    public static final int TIME_START = 1;
    public static final int TIME_END = 2;

    /**
     * Must be set before init, since channel() and query dereference it.
     */
    private I8HDeviceInfo deviceInfo;
    /**
     * Stays null until a 20595 reply succeeds, and every editing path checks it before acting.
     */
    private RecordPlanBean plan;
    /** Start hour, start minute, end hour, end minute. */
    private final int[] period = new int[4];

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_video_set_layout;
    }

    private int channel() {
        // A channel number of -1 stands for the device itself and is sent as channel 1; for
        // example -1 gives "Ch":1, while 3 gives 3.
        return deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        I8hVideoSetLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(getString(R.string.video_set), this);
        binding.modeCl.setOnClickListener(this);
        binding.startCl.setOnClickListener(this);
        binding.endCl.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        // The first read uses Type 0 and an empty Data object.
        query(20595, 0, new JSONObject());
    }

    /**
     * Wraps data in the envelope {Type, Dev 1, Ch, Data}; if building it throws, nothing is sent
     * and no 65592 is posted.
     */
    private void query(int what, int type, JSONObject data) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            request.put("Ch", channel());
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(channel());
        bean.setTime(1);
        bean.setContext(request.toString());
        // 65592 with the request code goes to IpConnectionActivity before the task is queued, and
        // handleMessage answers it with 65593 and the same code.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private void showPlan() {
        String[] modes = getResources().getStringArray(R.array.record_mode);
        // Record modes are 1-based, while the string array is 0-based. For example RecordMode 2
        // shows modes[1], and 0 or a value past the array shows empty text.
        int mode = plan.getRecordMode() - 1;
        I8hVideoSetLayoutBinding binding = getViewDataBinding();
        binding.modeTv.setText(mode >= 0 && mode < modes.length ? modes[mode] : "");
        // Locale.US keeps the digits ASCII; hour 8 and minute 5 show as "08:05".
        binding.startTv.setText(String.format(Locale.US, "%02d:%02d", period[0], period[1]));
        binding.endTv.setText(String.format(Locale.US, "%02d:%02d", period[2], period[3]));
    }

    private void chooseMode() {
        if (plan == null) {
            return;
        }
        // The checked item is the current mode minus one, so mode 0 opens with nothing checked.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.video_model)
                .setSingleChoiceItems(getResources().getStringArray(R.array.record_mode), plan.getRecordMode() - 1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the 0-based row, so it is stored back as a 1-based
                                // mode.
                                plan.setRecordMode(which + 1);
                                showPlan();
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void chooseTime(int fromType, int hour, int minute) {
        if (plan == null) {
            return;
        }
        // The fromType passed here is one of the same codes that setChioseTime accepts.
        TimeSelectionDlogFragment dialog = new TimeSelectionDlogFragment();
        dialog.setHourMinute(hour, minute);
        dialog.setFromType(fromType);
        dialog.show(getChildFragmentManager(), TimeSelectionDlogFragment.TAG);
    }

    /** A chosen time for TIME_START or TIME_END. */
    public void setChioseTime(int fromType, int hour, int minute) {
        // TIME_START writes period[0..1] and TIME_END writes period[2..3]; any other code is
        // ignored. Start is not checked against end.
        int offset = fromType == TIME_START ? 0 : fromType == TIME_END ? 2 : -1;
        if (offset < 0 || plan == null) {
            return;
        }
        period[offset] = hour;
        period[offset + 1] = minute;
        showPlan();
    }

    private void save() {
        if (plan == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_information_try_again));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            JSONArray week = new JSONArray();
            // Every day gets the same period; with period {8,0,18,30}, RecordSched becomes seven
            // copies of [8,0,18,30].
            for (int day = 0; day < 7; day++) {
                week.put(new JSONArray().put(period[0]).put(period[1]).put(period[2]).put(period[3]));
            }
            data.put("RecordMode", plan.getRecordMode());
            // RecordTime and PreRecordTime are sent back as they were read, since this screen
            // cannot edit them.
            data.put("RecordTime", plan.getRecordTime());
            data.put("PreRecordTime", plan.getPreRecordTime());
            data.put("RecordSched", week);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Type 1 marks a write, while the read in init uses Type 0.
        query(20596, 1, data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Posted for every reply, before it is examined, so the 65592 from query is always paired.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        // The cast assumes every message on this tag carries an I8HReplayRequsetBean.
        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
        if (msg.what == 20595) {
            if (msg.arg1 == 0 && bean.getResultData() instanceof RecordPlanBean) {
                plan = (RecordPlanBean) bean.getResultData();
                try {
                    // Only day 0 is used. If it has fewer than four numbers, or parsing throws,
                    // period keeps its earlier values (zeros on first load), and the plan is still
                    // shown.
                    List<List<Integer>> days = new Gson().fromJson(plan.getRecordSched(), new TypeToken<List<List<Integer>>>() {
                    }.getType());
                    if (days != null && !days.isEmpty() && days.get(0).size() >= 4) {
                        for (int i = 0; i < 4; i++) {
                            period[i] = days.get(0).get(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPlan();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_information_try_again));
            }
        } else if (msg.what == 20596) {
            // Success needs both arg1 0 and a result of Boolean.TRUE; a null or non-Boolean result
            // counts as failure.
            boolean done = msg.arg1 == 0 && Boolean.TRUE.equals(bean.getResultData());
            ToastUtils.getToastUtils().showToast(mActivity, getString(done ? R.string.success : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.mode_cl:
                chooseMode();
                break;
            case R.id.start_cl:
                chooseTime(TIME_START, period[0], period[1]);
                break;
            case R.id.end_cl:
                chooseTime(TIME_END, period[2], period[3]);
                break;
            case R.id.sure:
                save();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Unregisters so that replies arriving after the view is gone no longer reach this
        // fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
