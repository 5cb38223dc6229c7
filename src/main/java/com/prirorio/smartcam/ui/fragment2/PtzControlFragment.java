/*
 * Hosts the camera pan-tilt-zoom control panel inside a parent PreviewFragment, turning drags,
 * button presses, seekbar moves and preset-number input into command codes that are passed up to
 * the parent. The fragment sends no commands itself: each action goes through a helper that
 * forwards to PreviewFragment, and the parent's replies come back through handleMessage, keyed by
 * message code. Shared state ties the parts together: mList holds the preset list plus an appended
 * sentinel entry numbered 266, mCurPresetBean holds the preset picked for a pending rename, delete
 * or guard action, and the speed field supplies the speed for every direction or lens command.
 * Press-and-release controls send their action on touch down and the stop code 100 on release or
 * after a 300 ms timer.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.PtzControlAdapter;
import com.prirorio.smartcam.adapter.TextAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.GuardBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.PTZ2Bean;
import com.prirorio.smartcam.bean.ResultBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PtzControlLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardEditDlogFragment;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera PTZ控制界面
 */
public class PtzControlFragment extends BaseFragment<PtzControlLayoutBinding> implements RemoteControlView.RemoteListener, View.OnTouchListener, TextAdapter.onClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "PtzControlFragment";
    /**
     * Dropdown of preset numbers, built once in creatPopup and toggled by the dropdown button;
     * onItemClick dismisses it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created on the first preset-list reply and reused after that through refresh, so null until
     * that reply arrives.
     */
    PtzControlAdapter mPtzControlAdapter;
    /**
     * Preset list from the last list reply, with the sentinel entry numbered 266 always appended
     * last; the loops that pick a checked preset and getPoint skip that entry.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();
    /**
     * Preset chosen by rename, delete2 or set_guard; later dialog callbacks and result handlers
     * read it without choosing again.
     */
    PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean = null;
    private RecyclerView rl;
    private TextAdapter textAdapter;
    /**
     * Set through setLayout before init runs; when true, init leaves the video touch view without
     * its drag listener.
     */
    private boolean resetLayout;
    /**
     * Preset number as a string bound to the input field; the text watcher keeps it within 0 to
     * 255.
     */
    private ObservableField<String> preset;
    /**
     * Speed as a string, starting at "2"; parsed with Integer.parseInt on every command send, so
     * it must stay a plain integer.
     */
    private ObservableField<String> speed;
    /**
     * True shows PTZ control, false shows preset control, switched by the ptz_model and
     * preset_model buttons.
     */
    private ObservableField<Boolean> type;
    /**
     * True only for devices of the WiFi or WiFi-4G type; decides in init whether the preset list
     * and guard position are fetched.
     */
    private ObservableField<Boolean> wifi;
    /**
     * View id captured on ACTION_DOWN so the matching ACTION_UP or ACTION_CANCEL knows which
     * button to stop and restore.
     */
    private int nowTouch;
    /**
     * Main-thread handler shared by the delayed stop and the delayed cursor move in setPreset;
     * removeCallbacksAndMessages(null) in sendStopCmd or onDestroyView clears both kinds of
     * pending work.
     */
    private Handler stopHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 100 is the same stop code the touch handlers send on release; the speed is
            // replaced with the current value inside onRemoteListener.
            onRemoteListener(100, 0, 0);
        }
    };

    /**
     * NONE means no direction command is active; a drag sends a new command only when the computed
     * direction differs from this value.
     */
    Orientation nowOrientation = Orientation.NONE;//直接缓存当前方向

    /**
     * Euclidean distance; for example (0,0) to (30,40) gives 50, which is still not above the
     * 50-pixel drag threshold.
     */
    public static float getDistanceBetween2Points(float x, float y, float x2, float y2) {//计算两点间距离
        return (float) Math.sqrt(Math.pow((y2 - y), 2) + Math.pow((x2 - x), 2));
    }

    /**
     * Each parent helper below forwards only when the parent is a PreviewFragment and otherwise
     * does nothing; callPreset is reached from a preset item's call button.
     */
    private void callPreset(Integer no) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.callPreset(no);
        }
    }

    /**
     * The dialog receives type as its request code; the delete flow passes R.id.delete2, which
     * selectSure then matches to confirm the deletion.
     */
    private void creatDialog(int type, String content) {
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        standardDlogFragment.initContent(content, type);
        standardDlogFragment.show(getChildFragmentManager(), "StandardDlogFragment");
    }

    /**
     * Request type 0 is passed for the rename dialog; the entered text comes back through
     * editChange2.
     */
    private void creatEditDialog(String title, String content, int requestType) {
        StandardEditDlogFragment standardEditDlogFragment = new StandardEditDlogFragment();
        standardEditDlogFragment.initData(title, content, requestType, "", "", 0);
        standardEditDlogFragment.show(getChildFragmentManager(), "StandardEditDlogFragment");
    }

    private void deletePreset(Integer presetNo) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.deletePreset(presetNo);
        }
    }

    /**
     * Returns null when the parent is not a PreviewFragment; the result is handed to the preset
     * adapter when it is first built.
     */
    private DeviceInfoBean getDeviceInfoBean() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            return previewFragment.getSelectDeviceInfoBean();
        }
        return null;
    }

    private void getGuard() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.getGuard();
        }
    }

    private void getPreset() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.getPreset();
        }
    }

    /**
     * Turns drags on the video surface into direction commands; a tap still goes to the click
     * listener because the touch listener returns false.
     */
    private void initTouchView() {
        getViewDataBinding().touchView.setOnClickListener(this);
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {
            // The start point is fixed at ACTION_DOWN, so every later move is measured from the
            // original press and not from the previous move.
            private float startX = 0, startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // For example a press at (100,200) moved to (110,100) gives a distance of
                        // about 100.5, above 50, so the direction is worked out.
                        final float distance = getDistanceBetween2Points(startX, startY, moveX, moveY);
                        // Short moves of 50 pixels or less are ignored, so small jitter on a tap
                        // sends no command.
                        if (distance > 50) {
                            orientationHandling(startX, startY, moveX, moveY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting or cancelling stops motion and resets the cached direction, so
                        // the next drag always sends its command even in the same direction.
                        onRemoteListener(100, 0, 0);
                        setNowOrientation(Orientation.NONE);
                        break;
                }
                // Returning false lets the view's own touch handling and its click listener run as
                // well.
                return false;
            }
        });
    }

    /**
     * Maps the drag angle to one of four sectors and sends that direction's command once; repeated
     * moves inside the same sector return early without sending again.
     */
    private void orientationHandling(float startX, float startY, float endX, float endY) {
        // Continuing the example from (100,200) to (110,100): the angle is about 84 degrees, which
        // falls in the 45 to 135 sector and sends 101 at the current speed.
        final int rotation = getRotationBetweenLines(startX, startY, endX, endY);
        if (rotation > 45 && rotation <= 135) {
            if (getNowOrientation() == Orientation.TOP) {
                return;
            }
            setNowOrientation(Orientation.TOP);//缓存抬头状态
            setCmd(101, Integer.parseInt(speed.get()), 0);//上
        } else if ((rotation > 135 && rotation <= 180) || (rotation <= -135 && rotation >= -180)) {
            if (getNowOrientation() == Orientation.LEFT) {
                return;
            }
            setNowOrientation(Orientation.LEFT);//缓存左边
            setCmd(103, Integer.parseInt(speed.get()), 0);//左
        } else if (rotation > -135 && rotation <= -45) {
            if (getNowOrientation() == Orientation.BOTTOM) {
                return;
            }
            setNowOrientation(Orientation.BOTTOM);//缓存下面
            setCmd(102, Integer.parseInt(speed.get()), 0);//下
        } else if ((rotation >= 0 && rotation <= 45) || (rotation <= 0 && rotation > -45)) {
            if (getNowOrientation() == Orientation.RIGHT) {
                return;
            }
            setNowOrientation(Orientation.RIGHT);//缓存右边
            setCmd(104, Integer.parseInt(speed.get()), 0);//右
        } else {
            return;
        }
    }

    /**
     * 延迟300毫秒发送停止指令，重复调用时重新计时
     */
    private void sendStopCmd() {
        // Clearing first restarts the 300 ms timer, so quick repeated taps send one stop 300 ms
        // after the last tap.
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Used by the set, delete and transfer buttons with commands 115, 117 and 116 plus the typed
     * preset number.
     */
    private void setCmdPresetPoint(int cmd, int move, Integer preset) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.onRemoteListenerPresetPoint(cmd, move, preset);
        }
    }

    /**
     * Receives the number from getPoint when the add item of the preset grid is tapped.
     */
    private void setPreset2(Integer value) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.setPreset2(value);
        }
    }

    /**
     * Unchecks every entry, including the sentinel, when leaving the multi-select mode; callers
     * refresh the adapter themselves.
     */
    public void clearFlag() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        }
    }

    /**
     * Builds the popup only on the first call; later calls keep the existing window and its list.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setElevation(100);
            rl = view.findViewById(R.id.calendar_popup_layout_rl);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            rl.setAdapter(textAdapter);
            List<String> list = new ArrayList<>();
            // Items "0" to "255" in order, so an item's position equals its number; the dropdown
            // relies on this to scroll to the current preset.
            for (int i = 0; i < 256; i++) {
                list.add("" + i);
            }
            textAdapter.setData(list);
        }
    }

    /**
     * Rename result: names longer than 10 characters are rejected with a toast, otherwise the new
     * title is sent for mCurPresetBean, which rename set before opening the dialog.
     */
    public void editChange2(String text, int requestType) {
        if (text.length() > 10) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_string3));
        } else {
            Fragment fragment = getParentFragment();
            if (fragment instanceof PreviewFragment) {
                PreviewFragment previewFragment = (PreviewFragment) fragment;
                previewFragment.setPreset(mCurPresetBean.getNo(), text, 1);
            }
        }
    }

    /**
     * Returns the first entry whose homePosition is 1, or null when none is marked or the list is
     * null.
     */
    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        PTZ2Bean.DataDTO.PresetListDTO guardBean = null;
        if (mList != null) {
            for (PTZ2Bean.DataDTO.PresetListDTO presetBean : mList) {
                Integer homePosition = presetBean.getHomePosition();
                if (homePosition != null && homePosition == 1) {
                    guardBean = presetBean;
                    break;
                }
            }
        }
        return guardBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ptz_control_layout;
    }

    public Orientation getNowOrientation() {
        return nowOrientation;
    }

    /**
     * For example presets 1, 2 and 4 plus the sentinel give 3; when all 16 numbers are taken, 1 is
     * returned.
     */
    public int getPoint() {//获取1-16中第一个未使用的预置点编号，都已使用时返回1
        List<Integer> list = new ArrayList<>();
        list.clear();
        for (int i = 1; i < 17; i++) {
            list.add(i);
        }
        List<Integer> nowList = new ArrayList<>();
        nowList.clear();
        // The sentinel 266 is excluded so it never counts as a used number.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getNo() == 266) {
                continue;
            }
            nowList.add(mList.get(i).getNo());
        }
        List<Integer> saveList = new ArrayList<>();
        saveList.clear();
        for (Integer value : list) {
            if (nowList.contains(value)) {
                continue;
            }
            saveList.add(value);
        }
        if (saveList.size() > 0) {
            return saveList.get(0);
        } else {
            return 1;
        }
    }

    /**
     * Returns an angle in degrees where screen-up is positive: since screen Y grows downward, a
     * move with a smaller Y gets a positive result and a larger Y a negative one.
     */
    public int getRotationBetweenLines(float stX, float stY, float movX, float movZ) {
        // The absolute slope gives an angle from 0 to 90; the branches below place it in the
        // correct quadrant.
        final double radian = Math.atan(Math.abs((movZ - stY) / (movX - stX)));
        final float angle = (float) (radian * 180 / Math.PI);
        // Right and down: negative angle, for example -16 for a move of 100 right and 30 down.
        if (movX > stX && movZ > stY) {
            return (int) -angle;
        } else if (movX > stX && movZ < stY) {
            return (int) angle;
        } else if (movX < stX && movZ > stY) {
            return (int) (angle - 180);
        } else {
            return (int) (180 - angle);
        }
    }

    /**
     * Routes result messages by code; each case casts msg.obj to the bean type its code carries,
     * and every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Set-guard success moves the home marker: the old guard entry loses homePosition and
            // reset time, then mCurPresetBean becomes the guard.
            case 20591: {//设置守卫位结果
                OSDPayloadBean payloadBean = (OSDPayloadBean) msg.obj;
                if (payloadBean != null && payloadBean.getHeader().getCode() == 0) {
                    // Looked up before mCurPresetBean is marked, so the previous guard is found
                    // and cleared first.
                    PTZ2Bean.DataDTO.PresetListDTO guardBean = getGuardBean();
                    if (guardBean != null) {
                        guardBean.setHomePosition(0);
                        guardBean.setResetTime(0);
                    }
                    if (mCurPresetBean != null) {
                        mCurPresetBean.setHomePosition(1);
                    }
                    mCurPresetBean.setCheck(false);
                    mPtzControlAdapter.notifyDataSetChanged();
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_guard_position_successfully));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_set_guard));
                }
            }
            break;
            // Delete-guard success clears the marked entry; the toast still shows when no entry
            // was marked.
            case 20592: {//删除守卫位结果
                OSDPayloadBean payloadBean = (OSDPayloadBean) msg.obj;
                if (payloadBean != null && payloadBean.getHeader().getCode() == 0) {
                    PTZ2Bean.DataDTO.PresetListDTO guardBean = getGuardBean();
                    if (guardBean != null) {
                        guardBean.setHomePosition(0);
                        guardBean.setResetTime(0);
                        mPtzControlAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.deletion_guard_position_succeeded));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_delete_guard));
                }
            }
            break;
            // A preset-list reply replaces mList and appends the sentinel, then builds or
            // refreshes the adapter.
            case 1048722: {//预置点列表
                PTZ2Bean bean = (PTZ2Bean) msg.obj;
                // A non-zero header code shows an error and the break leaves the whole switch; a
                // reply with no header still goes on to the list update.
                if (bean != null && bean.getHeader() != null) {
                    if (bean.getHeader().getCode() != 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                        break;
                    }
                }
                if (bean != null && bean.getData() != null && bean.getData().getPresetList() != null) {
                    // mList now refers to the list inside the reply, so the sentinel is added to
                    // that same list object.
                    mList = bean.getData().getPresetList();
                    PTZ2Bean.DataDTO.PresetListDTO presetListDTO = new PTZ2Bean.DataDTO.PresetListDTO();
                    presetListDTO.setCheck(false);
                    presetListDTO.setNo(266);//设置一个不合成的值，让添加按钮正常显示
                    presetListDTO.setTitle("266");
                    mList.add(presetListDTO);
                    // The first reply builds the adapter with setFlag false; later replies refresh
                    // it and attach it to the grid again.
                    if (mPtzControlAdapter == null) {
                        mPtzControlAdapter = new PtzControlAdapter(mActivity, mList, getDeviceInfoBean());
                        getViewDataBinding().gv.setAdapter(mPtzControlAdapter);
                        mPtzControlAdapter.setSetFlag(false);
                    } else {
                        mPtzControlAdapter.refresh(mList);
                        getViewDataBinding().gv.setAdapter(mPtzControlAdapter);
                    }
                    // The listener is set again on each reply, so the adapter always holds one
                    // that uses the current fragment fields.
                    mPtzControlAdapter.setClickListener(new PtzControlAdapter.Ptz2AdapterOnclick() {
                        @Override
                        public void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
                            callPreset(bean.getNo());
                        }

                        @Override
                        public void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
                            // The add item asks the parent to save a preset at the first free
                            // number from getPoint.
                            setPreset2(getPoint());
                        }

                        @Override
                        public void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
                            // A long press shows the edit group holding rename, delete and guard
                            // actions.
                            getViewDataBinding().gp.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
            break;
            // Set-preset success reloads the list so the grid shows the new entry.
            case 1048724: {//设置预置点结果
                ResultBean bean = (ResultBean) msg.obj;
                if (bean != null && bean.getCode() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.SET_SUCCESS));
                    getPreset();
                }
            }
            break;
            case 1048726: {//删除预置点结果
                ResultBean bean = (ResultBean) msg.obj;
                if (bean != null && bean.getCode() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                    // Deletes the cached capture image for the removed preset; it relies on
                    // mCurPresetBean and the adapter, both set before a deletion can be confirmed.
                    CacheUtil.deleteFolderFile(mPtzControlAdapter.getLocalCaptureURL(mCurPresetBean.getNo()), ".jpg");
                    getPreset();
                }
            }
            break;
        }
        return false;
    }

    /**
     * The parent must be a PreviewFragment here, since the cast below is not guarded.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Starts at "2", the same value the seekbar is set to below.
        speed = new ObservableField<>(2 + "");
        type = new ObservableField<>(true);//true搞成云台控制;false搞定预置点控制
        DeviceInfoBean bean = ((PreviewFragment) getParentFragment()).getSelectDeviceInfoBean();
        boolean bln = false;
        // Only the WiFi and WiFi-4G device types set the wifi flag; a null device info leaves it
        // false.
        if (bean != null && (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {
            bln = true;
        }
        // Resets the drag direction so the first drag after a rebuild always sends its command.
        setNowOrientation(Orientation.NONE);
        preset = new ObservableField<>(0 + "");
        wifi = new ObservableField<>(bln);//是wifi设备
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);//绑定预置点控制和云台控制的切换
        getViewDataBinding().setWifi(wifi);//wifi的控制与私有协议控制
        getViewDataBinding().setPreset(preset);//设置预置点值
        getViewDataBinding().ptzModel.setOnClickListener(this);//云台控制
        getViewDataBinding().presetModel.setOnClickListener(this);//预置点控制
        getViewDataBinding().close.setOnClickListener(this);//关闭
        getViewDataBinding().ptz.setRemoteListener(this);//这个由自己的方法实现
        getViewDataBinding().diaphragmAdd.setOnClickListener(this);//光圈控制
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);//光圈控制
        getViewDataBinding().zoomAdd.setOnClickListener(this);//变倍相机控制
        getViewDataBinding().zoomReduce.setOnClickListener(this);//变倍相机控制
        getViewDataBinding().focusAdd.setOnClickListener(this);//聚焦调节控制
        getViewDataBinding().focusReduce.setOnClickListener(this);//聚焦调节控制
        getViewDataBinding().electronicZoomAdd.setOnClickListener(this);//数字变倍调节控制
        getViewDataBinding().electronicZoomReduce.setOnClickListener(this);//数字变倍调节控制
        getViewDataBinding().seekbar.setOnClickListener(this);
        getViewDataBinding().diaphragmAdd.setOnTouchListener(this);//点动控制，要加stop操作
        getViewDataBinding().diaphragmReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().electronicZoomAdd.setOnTouchListener(this);
        getViewDataBinding().electronicZoomReduce.setOnTouchListener(this);
        getViewDataBinding().set.setOnClickListener(this);//设置预置点
        getViewDataBinding().delete.setOnClickListener(this);//删除预置点
        getViewDataBinding().transfer.setOnClickListener(this);//调用预置点
        getViewDataBinding().dropdown.setOnClickListener(this);//下拉
        getViewDataBinding().wifiSet.setOnClickListener(this);//设置
        getViewDataBinding().rename.setOnClickListener(this);//重命名预置点
        getViewDataBinding().complete.setOnClickListener(this);//完成
        getViewDataBinding().delete2.setOnClickListener(this);//删除预置点
        getViewDataBinding().back.setOnClickListener(this);//返回
        getViewDataBinding().imRight.setOnClickListener(this);
        getViewDataBinding().yunService.setOnClickListener(this);//云存储
        getViewDataBinding().fullScreen.setOnClickListener(this);//横竖屏
        getViewDataBinding().setGuard.setOnClickListener(this);
        getViewDataBinding().deleteGuard.setOnClickListener(this);
        // resetLayout must be set through setLayout before init for this skip to take effect.
        if (!resetLayout) {
            initTouchView();
        }
        getViewDataBinding().gp.setVisibility(View.GONE);
        if (mPtzControlAdapter != null) {
            mPtzControlAdapter.setSetFlag(false);
        }
        // Building the popup here means the dropdown button always finds a window after init.
        creatPopup();
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates each edit and writes a corrected value back; for example "300" is out
                // of range and is cut back to "30".
                String mystr = s.toString();
                String benfore = "";
                if (mystr.length() > 0) {
                    benfore = mystr.substring(0, mystr.length() - 1);
                }
                if (!mystr.equals("")) {
                    // Any decimal point rejects the input and drops the last character, for
                    // example "1.5" becomes "1.".
                    if (mystr.contains(".")) {//是否包含小数点
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                                getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(benfore);
                    } else {
                        try {
                            // Non-numbers such as "-" throw and fall to the catch, which also
                            // drops the last character; "-5" parses but is below 0.
                            int ss = Integer.parseInt(mystr);
                            if (ss > 255 || ss < 0) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                                        getString(R.string.please_enter_correct_preset_point_number));
                                setPreset(benfore);
                            } else {
                                // Strips one leading zero from a positive value, for example "07"
                                // becomes "7"; a lone "0" is kept.
                                if (ss > 0 && mystr.substring(0, 1).equals("0")) {
                                    setPreset(mystr.substring(1));
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                                    getString(R.string.please_enter_correct_preset_point_number));
                            setPreset(benfore);
                        }
                    }
                }
            }
        });
        // Set before the listener is attached, so this call does not reach setSpeed.
        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A seekbar value of 0 maps to speed 1; any other value is used as it is.
                setSpeed(progress == 0 ? "1" : progress + "");//速度最小为1
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Non-WiFi devices skip both requests, so the preset grid stays empty for them.
        if (wifi.get()) {
            getPreset();//wifi设备才需要获取预置点
            getGuard();//获取守卫位
        }
    }

    /**
     * Shows a duplicate-name toast and returns true at the first matching title; the sentinel's
     * title "266" is compared too.
     */
    public boolean isSameName(String s) {
        if (mList != null) {
            for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
                if (bean.getTitle().equals(s)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.duplication_names));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCloseViewImage() {

    }

    /**
     * Unregisters from the message bus and clears pending handler work so no delayed stop or
     * cursor move runs after the view is gone.
     */
    @Override
    public void onDestroyView() {
        ((PreviewFragment) getParentFragment()).resetFlLayout(false, 350);//调整flLayout的占比
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        stopHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * A tap on the video surface is passed to the parent as a new View carrying the video layout
     * id, so the parent handles it as a tap on its own video.
     */
    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            case R.id.touch_view: {
                View view = new View(mActivity);
                view.setId(R.id.mediaplaylayoutvideo4);
                Fragment fragment = getParentFragment();
                if (fragment instanceof PreviewFragment) {
                    PreviewFragment previewFragment = (PreviewFragment) fragment;
                    previewFragment.onFastClick(view);//以视频画面的点击交给预览页处理
                }
            }
            break;
        }
    }

    /**
     * Called by the popup list with the chosen number string; a dismiss failure is swallowed.
     */
    @Override
    public void onItemClick(String bean, int type, int position) {
        setPreset(bean);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Every command from this fragment ends here, including the stop code 100 and the zoom
     * commands, so all are sent with the current seekbar speed.
     */
    @Override
    public void onRemoteListener(int code, int variable, int operatingMode) {
        //速度始终取当前设置值，不用传入的variable
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) fragment;
            previewFragment.onRemoteListener(code, Integer.parseInt(speed.get()), operatingMode);
        }
    }

    /**
     * Handles single clicks, mostly by picking a checked preset and opening a dialog, forwarding
     * to the parent or sending a lens command.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.complete: {//完成--消失
                if (mPtzControlAdapter != null) {
                    mPtzControlAdapter.setSetFlag(false);//预置点快捷设置
                    mPtzControlAdapter.notifyDataSetChanged();
                    getViewDataBinding().gp.setVisibility(View.GONE);
                    clearFlag();
                }
            }
            break;
            case R.id.delete2: {//删除预置点
                PTZ2Bean.DataDTO.PresetListDTO listDTO = null;
                // Size above 1 means at least one real preset besides the sentinel; when several
                // are checked, the last one wins.
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {//跳过添加按钮
                            listDTO = mList.get(i);
                        }
                    }
                }
                if (listDTO == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = listDTO;
                // The button id doubles as the dialog request type, so confirming reaches
                // selectSure with R.id.delete2.
                creatDialog(v.getId(), getString(R.string.ptz_is_delete));//显示删除
            }
            break;
            case R.id.rename: {//修改预置点
                PTZ2Bean.DataDTO.PresetListDTO listDTO = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {//跳过添加按钮
                            listDTO = mList.get(i);
                        }
                    }
                }
                if (listDTO == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = listDTO;
                // Opens the rename dialog prefilled with the current title; the result arrives in
                // editChange2.
                creatEditDialog(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0);
            }
            break;
            case R.id.wifi_set:
                if (mPtzControlAdapter != null) {
                    // Toggles multi-select mode: entering shows the edit group, leaving unchecks
                    // all entries and hides it.
                    boolean setFlag = mPtzControlAdapter.isSetFlag();
                    if (!setFlag) {//进入批量删除状态
                        getViewDataBinding().gp.setVisibility(View.VISIBLE);
                    } else {
                        clearFlag();
                        getViewDataBinding().gp.setVisibility(View.GONE);
                    }
                    mPtzControlAdapter.setSetFlag(!setFlag);
                    mPtzControlAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.dropdown://下拉，显示
                try {
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        // Scrolls to the current preset number, since each list position equals
                        // its number; a parse failure is caught and printed.
                        rl.scrollToPosition(Integer.parseInt(preset.get()));//显示滚到传过来的位置
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back:
            case R.id.im_right:
            case R.id.yun_service:
            case R.id.full_screen:
                ((PreviewFragment) getParentFragment()).onSingleClick(v);//交给预览页处理
                break;
            case R.id.close: {
                ((PreviewFragment) getParentFragment()).removePtzFragment();
            }
            break;
            case R.id.diaphragm_add://光圈加
                // Tap path for the lens buttons: send the action, then let the delayed timer send
                // stop 300 ms later.
                setCmd(109, Integer.parseInt(speed.get()), 1);//点动，要发送stop，发停止用一个延迟定时器解决
                sendStopCmd();
                break;
            case R.id.diaphragm_reduce://光圈减
                setCmd(110, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                sendStopCmd();
                break;
            case R.id.zoom_add://变倍相机控制加
                setCmd(113, 2, 1);//点动，要发送stop
                sendStopCmd();
                break;
            case R.id.zoom_reduce://变倍相机控制减
                setCmd(114, 2, 1);//点动，要发送stop
                sendStopCmd();
                break;
            case R.id.focus_add://聚焦调节控制加
                setCmd(111, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                sendStopCmd();
                break;
            case R.id.focus_reduce://聚焦调节控制减
                setCmd(112, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                sendStopCmd();
                break;
            case R.id.electronic_zoom_add://电子变倍调节控制加
                // Electronic zoom taps send no stop, and the release path below sends no stop for
                // these buttons either.
                setCmd(200, 2, 1);
                break;
            case R.id.electronic_zoom_reduce://电子变倍调节控制减
                setCmd(201, 2, 1);
                break;
            case R.id.set://设置预置点
                try {
                    // An empty or non-numeric preset field fails to parse and shows the
                    // invalid-number toast instead of sending.
                    Integer no = Integer.parseInt(preset.get());
                    setCmdPresetPoint(115, 1, no);
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                            getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.delete:
                try {
                    Integer no = Integer.parseInt(preset.get());
                    setCmdPresetPoint(117, 1, no);
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                            getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.transfer:
                try {
                    Integer no = Integer.parseInt(preset.get());
                    setCmdPresetPoint(116, 1, no);
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                            getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            // Switches the bound type flag, which chooses between the PTZ and preset control
            // views.
            case R.id.ptz_model: {
                setType(true);
            }
            break;
            case R.id.preset_model: {
                setType(false);
            }
            break;
            case R.id.set_guard: {//设置守卫位
                PTZ2Bean.DataDTO.PresetListDTO listDTO = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {//跳过添加按钮
                            listDTO = mList.get(i);
                        }
                    }
                }
                if (listDTO == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // Stores the chosen preset, then the parent shows a reset-time chooser whose
                // answer comes back in typeSelectResult.
                mCurPresetBean = listDTO;
                ((PreviewFragment) getParentFragment()).creatGuardTime(this);
            }
            break;
            case R.id.delete_guard: {//删除守卫位
                ((PreviewFragment) getParentFragment()).deleteGuard();
            }
            break;
        }
    }

    /**
     * Press-and-hold for the lens buttons: the command goes on ACTION_DOWN and stop 100 on
     * ACTION_UP or ACTION_CANCEL, with the icon switched to blue while held.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored so the release branch restores the same button even if the finger has
                // moved off it.
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.diaphragm_add://光圈加
                        setCmd(109, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.diaphragm_reduce://光圈减
                        setCmd(110, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.zoom_add://变倍相机控制加
                        setCmd(113, 2, 1);//点动，要发送stop
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.zoom_reduce://变倍相机控制减
                        setCmd(114, 2, 1);//点动，要发送stop
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.focus_add://聚焦调节控制加
                        setCmd(111, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.focus_reduce://聚焦调节控制减
                        setCmd(112, Integer.parseInt(speed.get()), 1);//点动，要发送stop
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.electronic_zoom_add://数字变倍调节控制加
                        setCmd(200, 2, 1);
                        getViewDataBinding().electronicZoomAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.electronic_zoom_reduce://数字变倍调节控制减
                        setCmd(201, 2, 1);
                        getViewDataBinding().electronicZoomReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                }
                break;
            // Moves are ignored, so holding still or sliding keeps the current command running.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the id saved on ACTION_DOWN, since the release event alone does not say
                // which action was started.
                switch (nowTouch) {
                    case R.id.diaphragm_add://光圈加
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.diaphragm_reduce://光圈减
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.zoom_add://变倍相机控制加
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.zoom_reduce://变倍相机控制减
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.focus_add://聚焦调节控制加
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.focus_reduce://聚焦调节控制减
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        break;
                    // Electronic zoom buttons only restore their icon on release; no stop code is
                    // sent for them.
                    case R.id.electronic_zoom_add://数字变倍调节控制加
                        getViewDataBinding().electronicZoomAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.electronic_zoom_reduce://数字变倍调节控制减
                        getViewDataBinding().electronicZoomReduce.setImageResource(R.mipmap.reduce);
                        break;
                }
                break;
        }
        // Returning true consumes each touch on these buttons, so their own click handling does
        // not run from touches.
        return true;
    }

    /**
     * Dialog confirmation: only the delete2 request type acts, deleting mCurPresetBean's number.
     */
    public void selectSure(int requestType) {
        if (requestType == R.id.delete2) {
            deletePreset(mCurPresetBean.getNo());
        }
    }

    /**
     * Skips sending when the parent is not a PreviewFragment; the variable passed in is replaced
     * with the current speed in onRemoteListener.
     */
    public void setCmd(int command, int variable, int operatingMode) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            onRemoteListener(command, variable, operatingMode);
        }
    }

    public void setLayout(boolean resetLayout) {
        this.resetLayout = resetLayout;
    }

    public void setNowOrientation(Orientation nowOrientation) {
        this.nowOrientation = nowOrientation;
    }

    /**
     * Null is ignored; otherwise the field is updated and the cursor is moved to the end 200 ms
     * later through the shared handler.
     */
    public void setPreset(String s) {
        if (s != null) {
            preset.set(s);
            preset.notifyChange();
            // The delay is on stopHandler, so a sendStopCmd or onDestroyView within 200 ms cancels
            // this cursor move.
            stopHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());//让默认光标永远在最后一位
                }
            }, 200);
        }
    }

    /**
     * Ignored before init creates the field; called from the seekbar with values from "1" upward.
     */
    public void setSpeed(String s) {
        if (speed != null) {
            speed.set(s);
            speed.notifyChange();
        }
    }

    /**
     * Ignored before init creates the field.
     */
    public void setType(Boolean type) {
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
        }
    }

    /**
     * Guard reset-time choice: does nothing unless set_guard stored a preset first.
     */
    @Override
    public void typeSelectResult(int code, int position, String value) {
        if (mCurPresetBean != null) {
            GuardBean bean = new GuardBean();
            // For example position 0 gives 10 and position 2 gives 30.
            bean.setResetTime((position + 1) * 10);//选项序号对应10的倍数
            bean.setPresetNo(mCurPresetBean.getNo());
            ((PreviewFragment) getParentFragment()).setGuard(bean);
        }

    }

    /**
     * Direction cache for drags on the video surface; NONE after release and after init.
     */
    enum Orientation {
        LEFT, RIGHT, BOTTOM, TOP, NONE
    }
}
