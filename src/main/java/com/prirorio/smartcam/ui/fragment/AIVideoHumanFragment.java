/*
 * Edits per-channel detection settings (enable flag, similarity, regions) and the alarm actions
 * linked to them. init builds the channel list and asks the parent fragment for detection data.
 * handleMessage then stores each reply in mMap, with a separate Gson copy in mMap4Default as the
 * baseline, and chains requests for link settings and, for single-channel devices, the voice list.
 * saveCHView copies widget values into the working copy, save sends it only when its JSON differs
 * from the baseline, and setLink writes the link widgets back into mLinkConfigParam and sends it.
 * The maps and mCurChannel are static so the static getPointMap and getScaleMap can read the
 * current channel without an instance.
 */
package com.prirorio.smartcam.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmVoiceBean;
import com.prirorio.smartcam.bean.ChannelCheck;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.PointParam;
import com.prirorio.smartcam.bean.VideoPersonBean;
import com.prirorio.smartcam.bean.VoiceConfigBean;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every device request goes through the DeviceConfigForAIFragment returned by getMyParentFragment.
 * Implementing SelectResult lets the voice chooser report the picked entry back through
 * typeSelectResult.
 */
public class AIVideoHumanFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult {

    public static final String TAG = "AIVideoHumanFragment";
    /**
     * Mirrors the link config's Rs485 value (checked means 1); setLink writes it back.
     */
    @BindView(R.id.videohide_nvr_alarm_cb1)
    CheckBox m485CheckBox;
    /**
     * One entry per alarm output, numbered from 1, with its checked flag. The grid adapter renders
     * it and setLink turns the flags into the alarmOut bitmask. init2 seeds four unchecked
     * entries, and the link-config reply replaces them when alarmOut is not negative.
     */
    List<ChannelCheck> mLists = new ArrayList<>();
    @BindView(R.id.videohide_nvr_back)
    ImageView mBackView;
    @BindView(R.id.videohide_nvr_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.videohide_nvr_ch)
    TextView mCHTextView;
    @BindView(R.id.videohide_nvr_ch_ly)
    LinearLayout mCHLayout;
    @BindView(R.id.videohide_nvr_ch_iv)
    ImageView mCHImageView;
    @BindView(R.id.videohide_nvr_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.videohide_nvr_enabletv1)
    TextView mIsenableTextView;
    /**
     * Overlay shown while the current channel has no detection data; initdata hides it once data
     * exists.
     */
    @BindView(R.id.videohide_nvr_cover)
    View mCoverLayout;
    /**
     * Overlay shown whenever detection is off or unavailable; only an enabled channel with data
     * hides it.
     */
    @BindView(R.id.videohide_nvr_cover1)
    View mCover1Layout;
    /**
     * Similarity slider. Its progress is echoed into mProgressText, and saveCHView reads that
     * text, not the bar.
     */
    @BindView(R.id.videohide_nvr_sb)
    SeekBar mSeekBar;
    @BindView(R.id.videohide_nvr_progress)
    TextView mProgressText;
    @BindView(R.id.videohide_nvr_save)
    TextView mSaveTextView;
    /**
     * Voice chooser, created anew by chooseVoiceFragment on every open.
     */
    private StandardTypeSelectionFragment mStandardTypeSelectionFragment;
    @BindView(R.id.videohide_nvr_alarm_ly)
    LinearLayout mAlarmLayout;
    @BindView(R.id.videohide_nvr_alarm_iv)
    ImageView mAlarmImageView;
    @BindView(R.id.videohide_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.videohide_nvr_alarm_ly1)
    LinearLayout mAlarmLayout1;
    @BindView(R.id.videohide_nvr_alarm_cb2)
    CheckBox mVideoCheckBox;
    @BindView(R.id.videohide_nvr_alarm_sw2)
    Switch mAlarmSwitch2;
    @BindView(R.id.videohide_nvr_alarm_ly3)
    LinearLayout mAlarmLayout3;
    @BindView(R.id.videohide_nvr_alarm_sw3)
    Switch mAlarmSwitch3;
    @BindView(R.id.videohide_nvr_alarm_ly4)
    LinearLayout mAlarmLayout4;
    @BindView(R.id.videohide_nvr_alarm_gv)
    GridView4NoScroll mAlarmGridView;
    @BindView(R.id.videohide_nvr_alarm_ly5)
    LinearLayout mAlarmLayout5;
    @BindView(R.id.videohide_nvr_alarm_sw4)
    Switch mAlarmSwitchLight4;
    @BindView(R.id.videohide_nvr_alarm_sound_ly)
    LinearLayout mAlarmSoundLayout;
    @BindView(R.id.videohide_nvr_alarm_sound_tv)
    TextView mAlarmSoundTextView;
    @BindView(R.id.videohide_nvr_simi_ly)
    LinearLayout mSimiLayout;
    @BindView(R.id.videohide_nvr_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.videohide_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;
    @BindView(R.id.videohide_nvr_zone_ly)
    LinearLayout mZoneTypeLayout;
    @BindView(R.id.videohide_nvr_zone_iv)
    ImageView mZoneTypeImageViewAll;
    MyAdapter mMyAdapter;
    /**
     * Labels such as CH01 or CH12 for the selector, after Utils.filterChList has pruned them.
     */
    List<String> mCHLists = new ArrayList<>();
    /**
     * Channel count from the device properties; stays 0 when they are missing. Exactly 1 hides the
     * channel selector and makes the link-config reply also fetch the voice list.
     */
    int mChanNum = 0;
    /**
     * Static channel number, counted from 1, that keys mMap and mMap4Default for everything the
     * screen reads or writes.
     */
    static int mCurChannel = 1;// 当前默认通道
    /**
     * Working copy of each channel's detection data, edited in place by saveCHView. Static and
     * cleared in init, so nothing from an earlier instance survives into a new one.
     */
    static ConcurrentHashMap<Integer, VideoPersonBean.DataDTO> mMap = new ConcurrentHashMap<>();
    /**
     * Baseline per channel: a separate Gson copy of what was last loaded or saved, compared
     * against mMap by isDataChange.
     */
    static ConcurrentHashMap<Integer, VideoPersonBean.DataDTO> mMap4Default = new ConcurrentHashMap<>();
    /**
     * Link settings from the last 65795 reply. While it is null, setLink and the time row refuse
     * to run.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    /**
     * Alarm sounds parsed from the voice list reply, in display order; typeSelectResult indexes it
     * with the chooser position.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number of the chosen alarm sound. It starts from the link config's AudioNo and is sent
     * back by setLink.
     */
    int mCurAudioNo = 1;


    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.ai_video_human_layout;
    }

    @Override
    public void initCreat() {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Resets the static state, wires listeners, builds the channel list, picks the first listed
     * channel and then requests detection data. mCurChannel is set to 1 first, so if filtering
     * leaves no labels the screen still targets channel 1.
     */
    public void init() {
        // The static maps outlive the fragment, so they are emptied before any reply for this
        // instance arrives.
        mMap.clear();
        mMap4Default.clear();
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        // Only toggles the text and the overlay; the switch state reaches the data when saveCHView
        // copies it into the working copy.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    // setOnClickListener makes the overlay clickable even with a null listener, so
                    // it swallows taps aimed at the controls beneath it.
                    mCover1Layout.setOnClickListener(null);//点击无作用
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the text in step with the bar. Because saveCHView parses this text, any
                // drag replaces a raw value that initdata put here.
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mCurChannel = 1;
        if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
            mChanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        }
        mCHLists.clear();
        // Labels are zero-padded below ten: i = 8 gives CH09 and i = 9 gives CH10.
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }
        mCHLists = Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());
        if (mCHLists.size() > 0) {
            String preCh = mCHLists.get(0);
            String curCh = "";
            // Strip the prefix to get the number. CH03 loses CH0 and leaves 3; CH12 does not start
            // with CH0, so it loses CH and leaves 12.
            if (preCh.startsWith("CH0")) {
                curCh = preCh.replace("CH0", "");
            } else if (preCh.startsWith("CH")) {
                curCh = preCh.replace("CH", "");
            }
            mCurChannel = Integer.parseInt(curCh);
            mCHTextView.setText(mCHLists.get(0));
        }
        // A single-channel device has nothing to pick, so the selector and its arrow are hidden. A
        // count of 0 leaves them visible.
        if (mChanNum == 1) {
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        } else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }
        init2();

        // Asks the parent for detection data. The 1048851 case of handleMessage handles a
        // VideoPersonBean result and stores it under mCurChannel.
        getMyParentFragment().getVideoPersonBean(1, 1);
    }

    /**
     * Registers click handlers for the panel and row views. Seeds mLists with four unchecked
     * outputs so the grid has entries before link settings arrive.
     */
    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);
        mZoneTypeLayout.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);
        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i + 1);
            channelCheck.setFlag(false);
            mLists.add(channelCheck);
        }
    }

    /**
     * Pushes the current channel's stored data into the widgets. With no entry the screen is
     * locked: both overlays shown, the switch disabled and unchecked, and a toast shown.
     */
    public void initdata() {
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);//点击无作用
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);//点击无作用
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }
        // Enable 1 turns the switch on and lifts the lower overlay; any other value turns it off
        // and keeps the overlay.
        if (mMap.get(mCurChannel) != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);
            VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
            if (dataDTO.getEnable() == 1) {
                mEnableSwitch.setChecked(true);
                mIsenableTextView.setText(getString(R.string.start_using));
                mCover1Layout.setVisibility(View.GONE);
            } else {
                mEnableSwitch.setChecked(false);
                mIsenableTextView.setText(getString(R.string.forbidden));
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);//点击无作用
            }
            mCoverLayout.setVisibility(View.GONE);
            // The text gets the raw similarity while the bar is capped at 100. A stored 150 shows
            // 150 beside a full bar, and saveCHView refuses that text until the bar is moved.
            if (dataDTO.getSimilarity() != null) {
                int sensility = dataDTO.getSimilarity();
                mProgressText.setText("" + sensility);
                if (sensility > 100) {
                    mSeekBar.setProgress(100);
                } else {
                    mSeekBar.setProgress(sensility);
                }
            }
        }
    }

    /*
    判断数据是否发生改变
    */
    public boolean isDataChange() {
        // Compares the working copy and baseline of the current channel through their Gson JSON
        // strings, so any differing field counts as a change. If either entry is missing it
        // reports no change, which makes save skip the send.
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        VideoPersonBean.DataDTO dataDTO4Default = mMap4Default.get(mCurChannel);
        String str1 = "11==" + new Gson().toJson(dataDTO) + "========" + new Gson().toJson(dataDTO4Default);

        if (dataDTO != null && dataDTO4Default != null) {
            if (!new Gson().toJson(dataDTO).equals(new Gson().toJson(dataDTO4Default))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the current channel's working copy only when it differs from the baseline. Before
     * sending, the baseline becomes a fresh Gson round-trip copy, so later edits to the working
     * object do not leak into it and the next isDataChange sees no change.
     */
    public void save() {
        if (mMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
            return;
        }
        if (!isDataChange()) {
            return;
        }
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        String str2 = new Gson().toJson(dataDTO);
        VideoPersonBean.DataDTO dataDTO2 = new Gson().fromJson(str2, VideoPersonBean.DataDTO.class);
        mMap4Default.replace(mCurChannel, dataDTO2);
        getMyParentFragment().setVideoPersonBean(dataDTO, 1, 1);

    }

    /**
     * Copies the switch and similarity text into the current channel's working copy, returning
     * false when nothing was written. showMsg also decides whether a missing channel toasts and
     * leaves the screen, as the save button asks.
     */
    public boolean saveCHView(boolean showMsg) {
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);//点击无作用
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);//点击无作用
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (showMsg) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
                mActivity.onBackPressed();
            }
            return false;
        }

        String mStringProgress = mProgressText.getText().toString().trim();
        int sensility = 0;
        // Empty or non-integer text falls back to 0 rather than failing; text 45 becomes
        // similarity 45.
        if (!TextUtils.isEmpty(mStringProgress) && Utils.isInteger(mStringProgress)) {
            sensility = Integer.valueOf(mStringProgress);
        }
        // Values above 100 are refused before anything is written, so the working copy stays as it
        // was.
        if (sensility > 100) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.videohide_string3));
            return false;
        }
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        // Writes into the object that mMap holds, so only the copy in mMap4Default keeps the old
        // values.
        dataDTO.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        dataDTO.setSimilarity(sensility);
        mMap.replace(mCurChannel, dataDTO);
        return true;
    }

    /**
     * Builds, for each region of the current channel, a list of points scaled to fractions of 704
     * by 576, keyed from 1. It returns an empty map when the channel or its region list is
     * missing, or when no region has more than one point.
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        Map<Integer, List<PointParam>> map = new HashMap<>();
        if (mMap.get(mCurChannel) == null) {
            return map;
        }
        if (mMap.get(mCurChannel).getHumanoidParam() == null) {
            return map;
        }
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> humanoidParam = mMap.get(mCurChannel).getHumanoidParam();
        if (humanoidParam == null || humanoidParam.size() == 0) {
            return map;
        }
        // Element 0 of each point list is skipped, and only lists with more than one element
        // count. Each x is divided by 704 and each y by 576, then point 1 is appended again.
        // Elements [p0, (0,0), (704,0), (352,576)] give (0,0), (1,0), (0.5,1), (0,0) under key i +
        // 1.
        for (int i = 0; i < humanoidParam.size(); i++) {
            List<List<Integer>> counterPoint = humanoidParam.get(i).getCounterPoint();
            if (counterPoint != null && counterPoint.size() > 1) {
                List<PointParam> pointParams = new ArrayList<>();
                for (int j = 1; j < counterPoint.size(); j++) {
                    pointParams.add(new PointParam((float) counterPoint.get(j).get(0) / 704, (float) counterPoint.get(j).get(1) / 576));
                }
                pointParams.add(new PointParam((float) counterPoint.get(1).get(0) / 704, (float) counterPoint.get(1).get(1) / 576));
                map.put(i + 1, pointParams);
            }
        }
        return map;
    }

    /**
     * Maps each region of the current channel, numbered from 1, to its scale. Regions with a null
     * scale are left out, so keys can skip: scales [3, null, 5] give {1=3, 3=5}.
     */
    public static Map<Integer, Integer> getScaleMap() {
        Map<Integer, Integer> map = new HashMap<>();
        if (mMap.get(mCurChannel) == null) {
            return map;
        }
        if (mMap.get(mCurChannel).getHumanoidParam() == null) {
            return map;
        }
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> humanoidParam = mMap.get(mCurChannel).getHumanoidParam();
        if (humanoidParam == null || humanoidParam.size() == 0) {
            return map;
        }
        for (int i = 0; i < humanoidParam.size(); i++) {
            if (humanoidParam.get(i).getScale() != null){
                map.put(i + 1, humanoidParam.get(i).getScale());
            }
        }
        return map;
    }

    /**
     * For id videohide_nvr_ch_ly, switches to the channel labelled by str, such as CH05. It locks
     * the UI and commits pending edits of the old channel first. If those edits differ from the
     * baseline, a dialog lets the user save or drop the send. Every branch then moves the label,
     * mCurChannel and the collapsed panels to the new channel and calls getNVRSmartEable for it.
     */
    public void editChange(String str, int id, int num) {
        switch (id) {
            case R.id.videohide_nvr_ch_ly: {
                String str1 = "";
                // A str that does not start with CH leaves str1 empty, and Integer.parseInt then
                // throws in whichever branch switches channel.
                if (str.startsWith("CH0")) {
                    str1 = str.replace("CH0", "");
                } else if (str.startsWith("CH")) {
                    str1 = str.replace("CH", "");
                }
                String str2 = "temp=====" + str1;

                // Lock the screen; only initdata, which runs when detection data is stored,
                // unlocks it.
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);//点击无作用
                mCoverLayout.setVisibility(View.VISIBLE);
                mCoverLayout.setOnClickListener(null);//点击无作用
                mEnableSwitch.setClickable(false);
                mEnableSwitch.setEnabled(false);
                // Must run before isDataChange so the comparison includes what is currently on the
                // widgets.
                saveCHView(false);//先保存当前通道修改
                // With no data for the old channel there is nothing to save, so the switch happens
                // at once.
                if (mMap.get(mCurChannel) != null) {
                    if (isDataChange()) {
                        final String finalStr = str;
                        final String finalStr1 = str1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setIcon(R.mipmap.attention);//设置图标
                        builder.setTitle(SeeApplication.getResourcesContext().getResources().getString(R.string.reminder));//设置标题
                        builder.setMessage(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));//设置内容
                        //添加"Yes"按钮
                        builder.setPositiveButton(SeeApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves under the old channel number, because mCurChannel changes
                                // only after save returns.
                                save();
                                mCHTextView.setText(finalStr);
                                // Clear the switch so the old channel's state is not shown for the
                                // new one.
                                mEnableSwitch.setChecked(false);
                                mCurChannel = Integer.parseInt(finalStr1);
                                mAlarmAllLayout.setVisibility(View.GONE);
                                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                                mSimiLayout1.setVisibility(View.GONE);
                                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                                getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                            }
                        });
                        //添加取消
                        builder.setNegativeButton(SeeApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends nothing; the edited values stay in mMap under the old
                                // channel number.
                                mCHTextView.setText(finalStr);
                                mEnableSwitch.setChecked(false);
                                mCurChannel = Integer.parseInt(finalStr1);
                                mAlarmAllLayout.setVisibility(View.GONE);
                                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                                mSimiLayout1.setVisibility(View.GONE);
                                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                                getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                                dialog.dismiss();
                            }
                        });
                        builder.show();//在按键响应事件中显示此对话框
                    } else {
                        mCHTextView.setText(str);
                        mEnableSwitch.setChecked(false);
                        mCurChannel = Integer.parseInt(str1);
                        mAlarmAllLayout.setVisibility(View.GONE);
                        mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        mSimiLayout1.setVisibility(View.GONE);
                        mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                    }
                } else {
                    mCHTextView.setText(str);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(str1);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRSmartEable(mCurChannel, 65810);
                }
                break;
            }
        }
    }


    /**
     * Grid adapter over mLists with one checkbox row per alarm output. Toggling a box writes the
     * flag straight into that ChannelCheck, which setLink later reads.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext = null;
        LayoutInflater mLayoutInflater = null;

        public MyAdapter(Context context) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext); //LayoutInflater.from指定写法
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChannelCheck channelCheck = mLists.get(position);
            // convertView is never reused. Each call inflates a fresh row, so the listener below
            // belongs only to this position's entry, and the setChecked call runs before any
            // listener is attached.
            convertView = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_push_set_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_push_set_cb);
            convertView.setTag(holder);
            holder.textView.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            holder.checkBox.setChecked(channelCheck.isFlag());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    channelCheck.setFlag(isChecked);
                    mLists.set(position, channelCheck);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
            CheckBox checkBox;
        }
    }

    /**
     * Dispatches replies by msg.what and returns false on every path. 65796, and 65922 with a
     * non-zero arg1, carry a String message that is shown as a toast.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65796:
                String responseMessage = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        SeeApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + responseMessage);
                break;
            case 65795: {
                String str1 = "GET_LINK_CONFIG==" + new Gson().toJson(msg.obj);
                // A null obj ends handling before the casts below; a PersonLinkBean without data
                // shows a data-error toast.
                if (msg.obj == null) {
                    return false;
                }
                if (((PersonLinkBean) msg.obj) == null
                        || ((PersonLinkBean) msg.obj).getData() == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    return false;
                }
                mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                mAlarmSwitch3.setChecked(mLinkConfigParam.getEnableAudio() == 1);

                // alarmOut is a bitmask of alarm outputs, and any set bit turns the output switch
                // on. A negative value keeps the switch off and leaves mLists untouched.
                int alarmOut = mLinkConfigParam.getAlarmOut();
                if (alarmOut > 0) {
                    mAlarmSwitch2.setChecked(true);
                } else {
                    mAlarmSwitch2.setChecked(false);
                }
                if (alarmOut >= 0) {
                    mLists.clear();
                    int mAONum = 2;
                    if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
                        mAONum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum();
                    }
                    // Bit i marks output i + 1: alarmOut 5 (binary 101) with three outputs checks
                    // outputs 1 and 3 and leaves 2 clear. Without device properties, two outputs
                    // are assumed.
                    for (int i = 0; i < mAONum; i++) {
                        ChannelCheck channelCheck = new ChannelCheck();
                        boolean b = ((alarmOut >> i) & 1) == 1;
                        channelCheck.setChannel(i + 1);
                        channelCheck.setFlag(b);
                        mLists.add(channelCheck);
                    }
                }
                if (mAlarmSwitch2.isChecked()) {
                    mAlarmLayout4.setVisibility(View.VISIBLE);
                } else {
                    mAlarmLayout4.setVisibility(View.GONE);
                }

                // The adapter is rebuilt so the grid shows the regenerated list.
                mMyAdapter = new MyAdapter(AApplication.getInstance());
                mAlarmGridView.setAdapter(mMyAdapter);
                mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    }
                });
                // Switching on flags every output and switching off clears every one, keeping
                // mLists in step with the master switch.
                mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mAlarmLayout4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mLists.size(); i++) {
                                mLists.get(i).setFlag(true);
                            }
                        } else {
                            mAlarmLayout4.setVisibility(View.GONE);
                            for (int i = 0; i < mLists.size(); i++) {
                                mLists.get(i).setFlag(false);
                            }
                        }
                    }
                });
                //状态处理数。拆分成针对的设置type
                mAlarmSwitchLight4.setOnCheckedChangeListener(null);
                // With this box's listener and mAlarmSwitchLight4's detached, the setChecked calls
                // below cannot fire the handlers that add or subtract HandleType bits, which would
                // move it away from the device value.
                mVideoCheckBox.setOnCheckedChangeListener(null);
                // Bit 9 (value 512) of HandleType drives mAlarmSwitchLight4 and bit 5 (value 32)
                // drives mVideoCheckBox; HandleType 544 = 512 + 32 turns both on.
                int ht = mLinkConfigParam.getHandleType();
                int pushBit = (ht >> 9) & 0x1;
                if (pushBit == 1) {
                    mAlarmSwitchLight4.setChecked(true);
                } else {
                    mAlarmSwitchLight4.setChecked(false);
                }
                // Kept for setLink and for labelling the sound once the voice list arrives.
                mCurAudioNo = mLinkConfigParam.getAudioNo();
                // Rs485 may be absent; the box then keeps its current state.
                if (mLinkConfigParam.getRs485() != null) {
                    m485CheckBox.setChecked(mLinkConfigParam.getRs485() == 1 ? true : false);
                }
                int linkBit = (ht >> 5) & 0x1;
                mVideoCheckBox.setChecked(linkBit == 1);

                // Toggles add or subtract the bit's value instead of setting it, relying on the
                // box starting in step with the bit. HandleType 32 becomes 544 when switched on,
                // and 32 again when switched off.
                mAlarmSwitchLight4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mLinkConfigParam.setHandleType(isChecked ?
                                mLinkConfigParam.getHandleType() + 512 : mLinkConfigParam.getHandleType() - 512);
                    }
                });
                mVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mLinkConfigParam.setHandleType(isChecked ?
                                mLinkConfigParam.getHandleType() + 32 : mLinkConfigParam.getHandleType() - 32);
                    }
                });
                // Only single-channel devices request the voice list here, passing 65922, the same
                // code the case below handles.
                if (mChanNum == 1) {
                    getMyParentFragment().getAIVoiceConfig(65922);
                }
            }
            break;
            // Detection data for the current channel. Missing data locks the screen as initdata
            // does and leaves the maps untouched. Otherwise the result is stored and link settings
            // are requested.
            case 1048851: {
                if (msg.obj == null) {
                    return false;
                }
                if (((VideoPersonBean) msg.obj) == null
                        || ((VideoPersonBean) msg.obj).getData() == null) {
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);//点击无作用
                    mCoverLayout.setVisibility(View.VISIBLE);
                    mCoverLayout.setOnClickListener(null);//点击无作用
                    mEnableSwitch.setClickable(false);
                    mEnableSwitch.setEnabled(false);
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                } else {
                    // The Gson round trip gives the baseline its own object graph, separate from
                    // the working object stored in mMap.
                    String str22 = new Gson().toJson(((VideoPersonBean) msg.obj).getData());
                    VideoPersonBean.DataDTO dataDTO222 = new Gson().fromJson(str22, VideoPersonBean.DataDTO.class);
                    // Either branch leaves these two objects stored under whatever channel is
                    // current when the reply is handled.
                    if (mMap.get(mCurChannel) != null) {
                        mMap.replace(mCurChannel, ((VideoPersonBean) msg.obj).getData());
                        mMap4Default.replace(mCurChannel, dataDTO222);
                    } else {
                        mMap.put(mCurChannel, ((VideoPersonBean) msg.obj).getData());
                        mMap4Default.put(mCurChannel, dataDTO222);
                    }
                    initdata();
                    getMyParentFragment().getVideoPersonLinkBean();
                }
                String str2 = "personBean==" + new Gson().toJson(msg.obj);
                break;
            }
            // arg1 0 carries a VoiceConfigBean; any other arg1 carries a String shown as a toast.
            // A ResultCode other than 0 ends handling without a message.
            case 65922: {
                if (msg.arg1 == 0) {
                    if (msg.obj == null) {
                        return false;
                    }
                    VoiceConfigBean voiceConfigBean = (VoiceConfigBean) msg.obj;
                    if (voiceConfigBean == null || voiceConfigBean.getResultCode() != 0) {
                        return false;
                    }


                    // ResList is a JSON array of objects with Id and Name. Parsing errors are
                    // caught and printed, and entries added before the error stay in mList.
                    String resList = voiceConfigBean.getResList();
                    if (!TextUtils.isEmpty(resList)) {
                        try {
                            JSONArray jsonArray = new JSONArray(resList);

                            mList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                int id = jsonObject.getInt("Id");
                                AlarmVoiceBean alarmVoiceBean = new AlarmVoiceBean();
                                // Id 8 always gets the localized voice_string23 title and is kept;
                                // other ids are kept only when their Name is not empty.
                                if (id != 8) {
                                    alarmVoiceBean.setTitle(jsonObject.getString("Name"));
                                    alarmVoiceBean.setAudioNo(id);
                                    if (!TextUtils.isEmpty(alarmVoiceBean.getTitle())) {
                                        mList.add(alarmVoiceBean);
                                    }
                                } else {
                                    alarmVoiceBean.setTitle(getString(R.string.voice_string23));
                                    alarmVoiceBean.setAudioNo(8);
                                    mList.add(alarmVoiceBean);
                                }
                            }
                            if (mList != null && mList.size() > 0) {
                                // The audio number is used as a 1-based position in mList, so
                                // AudioNo 3 labels the view with the third entry. A number above
                                // the list size leaves the label alone; 0 or less throws inside
                                // the try and is only printed.
                                if (mCurAudioNo <= mList.size()) {
                                    mAlarmSoundTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                String responseMessage222 = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), responseMessage222);
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Writes the link widgets into mLinkConfigParam and sends it. The save button runs this even
     * when save sent nothing.
     */
    public void setLink() {
        if (mLinkConfigParam == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // Each flagged output c adds 1 << (c - 1): outputs 1 and 3 give 1 + 4 = 5, the inverse of
        // the decoding in handleMessage.
        int alarm = 0;
        for (int i = 0; i < mLists.size(); i++) {
            int chan = mLists.get(i).getChannel();
            boolean flag = mLists.get(i).isFlag();
            if (flag) {
                alarm = alarm + (1 << (chan - 1));
            }
        }
        // A negative AlarmOut from the device is never overwritten, whatever the switch shows; for
        // other values, switch off sends 0.
        if (mAlarmSwitch2.isChecked()) {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(alarm);
            }
        } else {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(0);
            }
        }
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setRs485(m485CheckBox.isChecked() ? 1 : 0);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);
        // DetectLinkType and AlarmTimeType are always sent as 14 and 1, whatever the device
        // returned.
        mLinkConfigParam.setDetectLinkType(14);
        mLinkConfigParam.setAlarmTimeType(1);
        String str2 = "data=======" + new Gson().toJson(mLinkConfigParam);
        getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
    }

    /**
     * Opens the list chooser over R.id.fl with tvStr preselected. position is the first index
     * whose text equals tvStr, or -1 when nothing matches or the list is empty. The chooser
     * reports back through typeSelectResult because this fragment is passed as the callback.
     */
    private void chooseVoiceFragment(int id, String tvStr, String title, List<String> lists) {
        mStandardTypeSelectionFragment = new StandardTypeSelectionFragment();
        if (FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {//判断是否已经加载
            return;
        }
        int position = -1;
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).equals(tvStr)) {
                    position = i;
                    break;
                }
            }
        }
        mStandardTypeSelectionFragment.initData(id, title, "", lists, position, this);
        addFragment(mStandardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    @Override
    public void typeSelectResult(int id, int position, String str) {
        // position indexes mList directly, which lines up because the titles shown were built from
        // mList in order. Any failure, such as position -1, is swallowed and keeps the previous
        // sound. Picking audio number 8 also asks the parent for the voice recording screen after
        // 100 ms, through a Handler on the calling thread's looper.
        try {
            AlarmVoiceBean alarmVoiceBean = mList.get(position);
            mAlarmSoundTextView.setText(alarmVoiceBean.getTitle());
            mCurAudioNo = alarmVoiceBean.getAudioNo();
            if (alarmVoiceBean.getAudioNo() == 8) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyParentFragment().creatVoiceRecordFragment();
                    }
                }, 100);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id. The two expandable rows work as an accordion: opening one
        // collapses the other.
        switch (v.getId()) {
            case R.id.videohide_nvr_save: {//保存
                // A false result (no data, or similarity above 100) stops both sends. Otherwise
                // detection data goes out only if changed, and link settings always go out.
                boolean b = saveCHView(true);
                if (!b) {
                    return;
                }
                save();
                setLink();
            }
            break;
            case R.id.videohide_nvr_back: {
                // Back leaves the screen only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            }
            case R.id.videohide_nvr_alarm_ly: {//联动分析
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
            }
            break;
            case R.id.videohide_nvr_alarm_sound_ly: {//报警声音
                // Titles are taken from mList in order so the chooser position maps back to the
                // same AlarmVoiceBean.
                List<String> lists = new ArrayList<>();
                for (AlarmVoiceBean bean : mList) {
                    lists.add(bean.getTitle());
                }
                chooseVoiceFragment(v.getId(), mAlarmSoundTextView.getText().toString(),
                        getString(R.string.voice_string21), lists);
            }
            break;
            case R.id.videohide_nvr_simi_ly: {
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
            }
            break;
            case R.id.videohide_nvr_time: {
                // The time screen edits the loaded link settings, so they must exist first.
                if (mLinkConfigParam == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                getMyParentFragment().creatAIVideoPersonTimeFragment(mLinkConfigParam);
            }
            break;
            case R.id.videohide_nvr_zone_ly: {
                if (mMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                // Commits widget values into the working copy in mMap before the parent opens the
                // zone setting screen.
                saveCHView(false);//先保存当前通道修改
                getMyParentFragment().creatVideoPersonZonesettingFragment();
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Closes a fragment shown in R.id.fl, such as the voice chooser, and consumes the back
        // press; with nothing there it returns false.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }
}
