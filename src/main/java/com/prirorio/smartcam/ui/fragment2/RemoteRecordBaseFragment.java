/*
 * Hosts remote playback for one camera or NVR channel: the video_cl container holds either a
 * card-playback child or a cloud-playback child, and the fl container shows overlay panels
 * (channel list, record-type selection, calendar) above it. setDeviceInfoBean and optionally
 * setFormType must be called before init, which picks the first child from ownership and share
 * rules. Clicks on the mode bar swap the child and carry the selected day across. Most public
 * methods look up whatever fragment is currently in video_cl and forward to it, doing nothing when
 * it is the other kind. The bound type field and the hand handler are the shared state that ties
 * mode switches and panel layout together.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.CloudFileBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.RemoteRecordBaseLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;
import com.prirorio.smartcam.viewmodel.RemoteRecordBaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also a LiveDataBusController callback, registered under TAG in init and removed in
 * onDestroyView; bus messages reach handleMessage.
 */
public class RemoteRecordBaseFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel
        , RemoteRecordBaseLayoutBinding> implements TitleViewForMediaPlay.TitleClick
        , LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "RemoteRecordBaseFragment";
    /**
     * Device whose recordings are played; for a multi-channel device this is the channel, and
     * changePlaySrc can replace it.
     */
    private DeviceInfoBean mDeviceInfoBean = null;
    /**
     * Parent of mDeviceInfoBean found by father id, or mDeviceInfoBean itself when that id is
     * empty; ownership, share rule, device type and cloud status checks all read this one.
     */
    private DeviceInfoBean fatherDeviceInfoBean = null;
    private PreviewChannelListFragment previewChannelListFragment;
    private RemoteRecordFragment remoteRecordFragment;
    private RemoteRecordYunFragment remoteRecordYunFragment;
    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;
    private ShareRuleHasPowerBean shareRule;
    private CalendarFragment calendarFragment;
    /**
     * False means card playback and true means cloud playback; bound to the layout, and changed
     * only through setType.
     */
    private ObservableField<Boolean> type;
    public static final int FORM_TYPE_OTHER = 0;
    public static final int FORM_TYPE_ALARM = 1;
    private int formType = FORM_TYPE_OTHER;
    /**
     * Seconds offset handed in by setFormType, -1 when none was given; only exposed through
     * getSeekTo.
     */
    int seekTo = -1;
    /**
     * Day passed to the card child by init; empty means init uses today.
     */
    private String seekDate = "";

    /**
     * 重新设置fl的位置
     *
     * @param isOpen
     */
    private void resetFl(boolean isOpen) {
        ConstraintLayout.MarginLayoutParams params;
        if (isOpen) {
            params = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            params.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_398);
        } else {
            params = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            params.topMargin = 0;
        }
        getViewDataBinding().fl.setLayoutParams(params);
    }

    /**
     * This overload clears seekDate, so init falls back to today's date for the card child.
     */
    public void setFormType(int value, int second) {
        formType = value;
        seekTo = second;
        seekDate = "";
    }

    public void setFormType(int value, int second, String date) {
        formType = value;
        seekTo = second;
        seekDate = date;
    }

    /**
     * Wires the bound type field and the mode-bar click listeners, then shows the first child. It
     * reads fatherDeviceInfoBean straight away, so setDeviceInfoBean must already have set it.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        type = new ObservableField<>(false);
        getViewDataBinding().setType(type);
        getViewDataBinding().yunModel.setOnClickListener(this);
        getViewDataBinding().cardModel.setOnClickListener(this);
        getViewDataBinding().setYun.setOnClickListener(this);
        ((MainAcitivty) mActivity).keepScreenLight();
        initTitle();
        initShowType();
        // Owners always start in card mode, on seekDate if set, else today.
        if (fatherDeviceInfoBean.getOwned() == 1) {
            // 自己所有者 卡录
            if (TextUtils.isEmpty(seekDate)) {
                creatMediaPlayVideoNewFragment(TimeUtils.getNowTimeDay());
            } else {
                creatMediaPlayVideoNewFragment(seekDate);
            }
        } else {
            // The share rule is kept in the field because later mode-bar clicks check it again
            // without reloading it.
            shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
            if (shareRule != null) {
                // Shared devices try card playback first. If that is not allowed they fall back to
                // cloud on today's date (seekDate is ignored here) and flip type to true;
                // otherwise a toast is shown and no child is added.
                if (hasRecord(shareRule) == 0) {
                    if (TextUtils.isEmpty(seekDate)) {
                        creatMediaPlayVideoNewFragment(TimeUtils.getNowTimeDay());
                    } else {
                        creatMediaPlayVideoNewFragment(seekDate);
                    }
                } else {
                    if (hasYun(shareRule) == 0) {
                        creatMediaPlayVideoYunFragment(TimeUtils.getNowTimeDay());
                        setType(true);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                                getString(R.string.data_error) + " " + mActivity.getResources().
                                getString(R.string.no_have_this_right));
                    }
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                        getString(R.string.data_error));
            }
        }
        // Created ahead of time with type 2; creatCalendarFragment reuses this instance.
        calendarFragment = new CalendarFragment();
        calendarFragment.setType(2);
        if (fatherDeviceInfoBean != null) {
            // Channel info is requested only when the parent is an NVR;
            // creatMediaPlayNewListFragment later reads it from the view model.
            if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                getChannleInfo(fatherDeviceInfoBean.getDeviceId());
            }
        }
    }

    // 0有卡录权限  1 没有卡录权限 -1 错误
    int hasRecord(ShareRuleHasPowerBean value) {
        if (value == null) {
            return -1;
        }
        if (ShareWeekAndContentUtils.hasRecord(value.power) < 0 && TimeZoneUtil.checkRuleTime(value.rule)) {
            return 0;
        } else if (ShareWeekAndContentUtils.hasRecord(value.power) < 0 && !TimeZoneUtil.checkRuleTime(value.rule)) {
            return 1;
        }
        return -1;
    }

    // 0有云录权限  1 没有云录权限 -1 错误
    int hasYun(ShareRuleHasPowerBean value) {
        if (value == null) {
            return -1;
        }
        if (ShareWeekAndContentUtils.hasCloudReplay(value.power) < 0 && TimeZoneUtil.checkRuleTime(value.rule)) {
            return 0;
        } else if (ShareWeekAndContentUtils.hasCloudReplay(value.power) < 0 && !TimeZoneUtil.checkRuleTime(value.rule)) {
            return 1;
        }
        return -1;
    }

    /**
     * The right-hand jump icon shows only for a channel, meaning a non-empty father id, that is
     * not a double-eye child. A null device gives an empty title and no icon.
     */
    private void initTitle() {
        boolean isJump = false;
        String title = "";
        if (mDeviceInfoBean != null) {
            // 单通道设备不能跳转
            if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                if (!DeviceSetNewUtils.getChildDeviceIsDoubleEye(mDeviceInfoBean)) {
                    isJump = true;
                }
            }
            title = getTitleName(mDeviceInfoBean);
        }
        getViewDataBinding().title.setInit(title, this);
        getViewDataBinding().title.setImRightShow(isJump);
    }

    /**
     * The card/cloud switch bar is visible only when the build has the cloud feature, the parent
     * is not an NVR, and its devicecloud value is not -1, 0 or 3. For example, devicecloud 1 on a
     * camera shows the bar, while 3 hides it.
     */
    private void initShowType() {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()) {
            if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                getViewDataBinding().typeCl.setVisibility(View.GONE);
            } else {
                if (fatherDeviceInfoBean.getDevicecloud() != -1
                        && fatherDeviceInfoBean.getDevicecloud() != 0
                        && fatherDeviceInfoBean.getDevicecloud() != 3) {
                    getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().typeCl.setVisibility(View.GONE);
                }
            }
        } else {
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Each branch checks the current mode first, so clicking the mode that is already active
        // does nothing.
        switch (v.getId()) {
            // Tapping the title or the right icon opens the channel picker in fl.
            case R.id.title:
            case R.id.im_right:
                creatMediaPlayNewListFragment();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Owners may switch to cloud only for 4G, WiFi or WiFi-4G parents. Any open calendar
            // is closed first, and the card child's date is reused so the same day stays selected.
            case R.id.yun_model:
                if (type.get()) {
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                        closeCalendar();
                        creatMediaPlayVideoYunFragment(remoteRecordFragment == null ?
                                TimeUtils.getNowTimeDay() : remoteRecordFragment.getDate());
                        setType(true);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity
                                , mActivity.getResources().
                                        getString(R.string.
                                                device_not_support_cloud_storage_services));
                    }
                } else {
                    // Shared users also need hasYun == 0 from the cached rule. A result of 1 means
                    // the time window failed; -1 (including a null rule) means no cloud permission
                    // at all. Each gives its own toast.
                    int hasYun = hasYun(shareRule);
                    if (hasYun == 0) {
                        if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                                || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                            closeCalendar();
                            creatMediaPlayVideoYunFragment(remoteRecordFragment == null ?
                                    TimeUtils.getNowTimeDay() : remoteRecordFragment.getDate());
                            setType(true);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity
                                    , mActivity.getResources().
                                            getString(R.string.
                                                    device_not_support_cloud_storage_services));
                        }
                    } else if (hasYun == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                                getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                                getString(R.string.no_cloud_playback_permission));
                    }
                }
                break;
            // This mirrors yun_model, except that owners may always go back to card mode whatever
            // the device type. The cloud child's date is carried over.
            case R.id.card_model:
                if (!type.get()) {
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    closeCalendar();
                    creatMediaPlayVideoNewFragment(remoteRecordYunFragment == null ?
                            TimeUtils.getNowTimeDay() : remoteRecordYunFragment.getDate());
                    setType(false);
                } else {
                    int hasRecord = hasRecord(shareRule);
                    if (hasRecord == 0) {
                        closeCalendar();
                        creatMediaPlayVideoNewFragment(remoteRecordYunFragment == null ?
                                TimeUtils.getNowTimeDay() : remoteRecordYunFragment.getDate());
                        setType(false);
                    } else if (hasRecord == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                                getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().
                                getString(R.string.no_card_playback_permission));
                    }
                }
                break;
            // Acts only while the cloud child is attached: it closes its monitor, passes it
            // message code 65725, and removes its background listener.
            case R.id.set_yun:
                if (remoteRecordYunFragment != null
                        && remoteRecordYunFragment.isAdded()) {
                    remoteRecordYunFragment.closeMonitor();
                    remoteRecordYunFragment.handleMessage(Message.obtain(null, 65725));
                    remoteRecordYunFragment.removeAppEnterBackground();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Clears the calendar margin first, since the list uses the full fl area. The list gets the
     * parent's visible channels, a selection map holding the current channel id with value 0, and
     * the channel info held by the view model. This needs a non-null mDeviceInfoBean, because both
     * getChildList and the map use it.
     */
    private void creatMediaPlayNewListFragment() {
        resetFl(false);
        if (previewChannelListFragment == null) {
            previewChannelListFragment = new PreviewChannelListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(getChildList(mDeviceInfoBean)
                    , fatherDeviceInfoBean, 1);
            Map<String, Integer> data = new HashMap<>();
            data.put(mDeviceInfoBean.getDeviceId(), 0);
            previewChannelListFragment.setSelectData(data);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            replaceFragment(previewChannelListFragment, R.id.fl,
                    "PreviewChannelListFragment", R.anim
                            .slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The device is set even when the child is already attached, but the date is set only when it
     * is not. Replacing in video_cl swaps out a cloud child if one is showing.
     */
    private void creatMediaPlayVideoNewFragment(String date) {
        if (remoteRecordFragment == null) {
            remoteRecordFragment = new RemoteRecordFragment();
        }
        remoteRecordFragment.setDevice(mDeviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordFragment)) {
            remoteRecordFragment.setDate(date);
            replaceFragment(remoteRecordFragment, R.id.video_cl,
                    "RemoteRecordFragment",
                    R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * Uses add rather than replace, so anything already in fl stays underneath. The parameter
     * named type hides the type field inside this method.
     */
    public void creatMediaPlayVideoTypeChooseFragment(String type
            , RemoteRecordTypeSelectionFragment.FromType fromType) {
        if (remoteRecordTypeSelectionFragment == null) {
            remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(fromType);
            remoteRecordTypeSelectionFragment.setType(type);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl,
                    "RemoteRecordTypeSelectionFragment",
                    R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Unlike the card child, no device is set here. The date is applied only if the child is not
     * yet attached.
     */
    private void creatMediaPlayVideoYunFragment(String date) {
        if (remoteRecordYunFragment == null) {
            remoteRecordYunFragment = new RemoteRecordYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordYunFragment)) {
            remoteRecordYunFragment.setDate(date);
            replaceFragment(remoteRecordYunFragment, R.id.video_cl,
                    "RemoteRecordYunFragment",
                    R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * Removes pending handler callbacks first, so a delayed resetFl(false) from an earlier close
     * cannot collapse the margin after the calendar reopens. Nothing happens if the calendar is
     * already added.
     */
    public void creatCalendarFragment(long date, CalendarFragment.Click click) {
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setNowDate(date);
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    /**
     * Acts only when fl's current fragment is the calendar. The margin is reset 500 ms after the
     * removal with its slide-out animation is started, not at once.
     */
    public void closeCalendar() {
        Fragment mediaPlayCalendarFragment = getFragment(R.id.fl);
        if (mediaPlayCalendarFragment instanceof CalendarFragment) {
            removeFragment(mediaPlayCalendarFragment, R.anim.slide_down_in, R.anim.slide_down_out);
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);

                }
            }, 500);
        }
    }

    /**
     * 获取设备的多通道
     *
     * @param deviceInfoBean
     * @return
     */
    public List<DeviceInfoBean> getChildList(DeviceInfoBean deviceInfoBean) {
        ArrayList<DeviceInfoBean> playList = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean tempDeviceInfoBean = DeviceListController
                    .getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (tempDeviceInfoBean != null) {
                return getMediaPlayList(tempDeviceInfoBean, playList);
            }
        }
        return playList;
    }

    /**
     * Adds entries only for NVRs, so any other type gives back the list unchanged. Owners get
     * every child. Shared users get only children whose id equals some ShareChBean iotId, in child
     * order, each at most once because of the break. For example, children A, B, C with sharelist
     * C, B give [B, C].
     */
    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> playList) {
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            if (deviceInfoBean.getOwned() == 1) {
                // 拥有者
                playList.addAll(DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()));
            } else {
                // 分享
                ShareRuleHasPowerBean shareRuleHasPowerBean =
                        DeviceListController.getInstance().
                                getShareRule(deviceInfoBean);
                List<DeviceInfoBean> deviceAllChild =
                        DeviceListController.getInstance().
                                getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceAllChild != null && deviceAllChild.size() > 0 && shareRuleHasPowerBean != null &&
                        shareRuleHasPowerBean.sharelist != null) {
                    for (DeviceInfoBean deviceInfoBean1 : deviceAllChild) {
                        for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                            if (shareChBean.getIotId().equals(deviceInfoBean1.getDeviceId())) {
                                playList.add(deviceInfoBean1);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return playList;
    }

    /**
     * A device with no father id shows its nickname, or its name when the nickname is empty. A
     * channel shows the part of its name after the first dash, so "Cam-2" becomes "2". A name with
     * no dash throws on index 1; the exception is swallowed and the generic device_name string is
     * returned.
     */
    private String getTitleName(DeviceInfoBean bean) {
        if (bean == null) {
            return mActivity.getResources().getString(R.string.device_name);
        }
        // 如果父节点是自己说明不是多通道设备
        if (TextUtils.isEmpty(bean.getFatherDeviceId())) {
            return TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName()
                    : bean.getDeviceNickName();
        } else {
            try {
                DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
                return bean.getDeviceName().split("-")[1];
            } catch (Exception e) {
            }
            return mActivity.getResources().getString(R.string.device_name);
        }
    }

    /**
     * Forwards the month query to whichever playback child is in video_cl; with neither attached,
     * nothing is queried.
     */
    public void getHasFileDay(int year, int month) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).queryRecordFileDay(year, month);
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).queryRecordFileDay(year, month);
        }
    }

    public void getChannleInfo(String deviceId) {
        baseViewModel.getChannelInfo(deviceId);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_base_layout;
    }

    /**
     * Overlays in fl are popped first, and any fragment found there makes this return true.
     * Closing the calendar also schedules the same delayed margin reset as closeCalendar. Only
     * when fl is empty does the video child decide; false lets the caller handle back itself.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof PreviewChannelListFragment) {
                removeFragment(fragment,
                        R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof RemoteRecordTypeSelectionFragment) {
                removeFragment(fragment,
                        R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof CalendarFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);
                    }
                }, 500);
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        fragment = getFragment(R.id.video_cl);
        if (fragment != null) {
            if (fragment instanceof RemoteRecordFragment) {
                return ((RemoteRecordFragment) fragment).onBackPressed();
            } else if (fragment instanceof RemoteRecordYunFragment) {
                return ((RemoteRecordYunFragment) fragment).onBackPressed();
            }
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For code 65586, msg.obj must be a ChannelListInfoBean. It is stored on the channel list
        // even while hidden, so the next open shows it, and the adapter is refreshed only when the
        // list is attached. The method always returns false.
        if (msg.what == 65586) {
            if (previewChannelListFragment != null) {
                previewChannelListFragment
                        .setChannelListInfoBean((ChannelListInfoBean) msg.obj);
            }
            if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                previewChannelListFragment.updataAdapter();
            }
        }
        return false;
    }

    /**
     * 切换播放的设备，返回之前设备的id
     */
    public String changePlaySrc(DeviceInfoBean deviceInfoBean) {
        String lastName = mDeviceInfoBean.getDeviceId();
        mDeviceInfoBean = deviceInfoBean;
        initTitle();
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).changePlaySrc();
            return lastName;
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).changePlaySrc();
            return lastName;
        }
        return "";
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    /**
     * Resolves the parent by father id, which can give null if the id is unknown. A null argument
     * clears mDeviceInfoBean but leaves fatherDeviceInfoBean unchanged.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        if (mDeviceInfoBean != null) {
            if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                fatherDeviceInfoBean = DeviceListController
                        .getInstance().getDeviceInfoBean
                                (mDeviceInfoBean.getFatherDeviceId());
            } else {
                fatherDeviceInfoBean = mDeviceInfoBean;
            }
        }
    }

    public int getSeekTo() {
        return seekTo;
    }

    public String getSeekDate() {
        return seekDate;
    }

    public void showProgressBar(int iRet) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).dissProgressBar(iRet);
        }
    }

    public void dissProgressBar(int iRet) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).dissProgressBar(iRet);
        }
    }

    public int getFormType() {
        return formType;
    }

    /**
     * The cloud-list calls here and below do nothing while the card child is in video_cl.
     */
    public void getCloudRecordList(String date, String dailName, int pageSize) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).getCloudRecordList(date, dailName, pageSize);
        }
    }

    public void getMoreCloudRecordList(String date, String dailName, int pageSize) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).getMoreCloudRecordList(date, dailName, pageSize);
        }
    }

    /**
     * Leaving full screen shows both bars and then runs initShowType, which hides the mode bar
     * again where card/cloud switching does not apply.
     */
    public void fullScreenChange(boolean isFullScreen) {
        if (isFullScreen) {
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
            initShowType();
        }
    }

    /**
     * Forwards the screen type to whichever child is in video_cl; with neither attached, nothing
     * happens.
     */
    public void changeVideoType(int screenType) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).changeVideoType(screenType);
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).changeVideoType(screenType);
        }
    }

    /**
     * Returns null unless the cloud child is the current video fragment.
     */
    public List<CloudFileBean> getList() {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            return ((RemoteRecordYunFragment) fragment).getList();
        }
        return null;
    }

    public void downCloudRecord(String ulResult) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).downCloudRecord(ulResult);
        }
    }

    public void cleanData() {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).cleanData();
        }
    }

    public void deleteCloudRecordList(List<String> stringList, long iIndex) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).deleteCloudRecordList(stringList, iIndex);
        }
    }

    /**
     * The screen is kept lit only while no PreviewFragment remains in the activity. Handler
     * callbacks are cleared so a delayed resetFl cannot touch the destroyed view, and code 65727
     * is posted to PreviewFragment on the bus before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (((MainAcitivty) mActivity).getFragment("PreviewFragment") == null) {
            ((MainAcitivty) mActivity).stopScreenLight();
        }
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().
                sendBusMessage("PreviewFragment",
                        Message.obtain(null, 65727));
        super.onDestroyView();
    }

    /**
     * Ignored before init creates the field. notifyChange forces the binding to refresh even when
     * the value has not changed.
     */
    public void setType(Boolean isYun) {
        if (type != null) {
            type.set(isYun);
            type.notifyChange();
        }
    }

    /**
     * Uses the looper of the thread that builds the fragment. It runs only the delayed resetFl
     * calls and is cleared in creatCalendarFragment and onDestroyView.
     */
    Handler hand = new Handler();
}
