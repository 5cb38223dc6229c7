/*
 * Shows one device's alarm message history as a paged, filterable list, with an edit mode for bulk
 * delete, clear and mark-read, and jumps to event details and recorded playback. Requests go out
 * through AlarmListViewModel, and results come back as bus messages to handleMessage, which is
 * registered in init and unregistered in onDestroyView. The date filter (time, -1 for any date)
 * and the event type filter (type) are shared state that every refresh, page load and re-filter
 * reads. Dialogs, the calendar and the type chooser are overlays added to the R.id.fl container,
 * and onBackPressed closes these first. A confirmed dialog returns through selectTrue with the
 * action code it was created with.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.app.Activity;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.AlarmListMsgAdapter;
import com.prirorio.smartcam.bean.AlarmEventIdPicBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.bean.PushSetBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AlarmListLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.EndlessRecyclerOnScrollListener;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;
import com.prirorio.smartcam.viewmodel.AlarmListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
public class AlarmListFragment extends BaseViewModelFragment<AlarmListViewModel, AlarmListLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, SwipeRefreshLayout.OnRefreshListener, TitleViewForStandard.TitleClick, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick, ContextDlogFragment2.Click, CalendarFragment.Click {
    /**
     * Used as the bus registration key here and in onDestroyView.
     */
    public static final String TAG = "AlarmListFragment";

    private ObservableField<Boolean> edit;//编辑按钮状态
    /**
     * Current event type filter, passed to the adapter and view model so that selection and list
     * data cover only this type.
     */
    private ObservableField<String> type;//事件类型
    /**
     * Mirrors the select-all box and is kept in step with the adapter by selsectChange and the
     * list result handlers.
     */
    private ObservableField<Boolean> select;//全选
    /**
     * Day value passed from the calendar; -1 means no date filter, so refresh and load-more use
     * the device-only requests.
     */
    private ObservableField<Long> time;//时间

    private CalendarFragment calendarFragment;//日历
    /**
     * Created once and reused each time the type chooser opens.
     */
    private AlarmTypeSelectionFragment alarmTypeSelectionFragment;
    private DeviceInfoBean infoBean;
    private AlarmListMsgAdapter alarmListMsgAdapter;
    /**
     * Event type names from resources, loaded on the first type-button click; removeType indexes
     * into this array.
     */
    private String[] mAllTypes;
    /**
     * Type chooser entries built by initList from the push settings. Null until those arrive, and
     * reset to null in onDestroyView so the next type click fetches them again.
     */
    private ArrayList<String> listType;
    /**
     * Set when a type click had to fetch push settings first, so that the 65611 result reopens the
     * chooser once.
     */
    private boolean typeFlag;

    @Override
    protected void init() {
        // Registers before any request is made, so results sent to this tag reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, AlarmListFragment.this, null);
        String title = "";
        // The title falls back to the device name when no nickname is set. setInfoBean must have
        // been called before init, because onRefresh below reads the device id.
        if (this.infoBean == null) {
            title = "";
        } else {
            if (TextUtils.isEmpty(this.infoBean.getDeviceNickName())) {
                title = this.infoBean.deviceName;
            } else {
                title = this.infoBean.deviceNickName;
            }
        }
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.complete), this);
        // The right-hand complete button shows only in edit mode, and setEdit toggles it.
        getViewDataBinding().title.setTvRightShow(false);

        // time must exist before onRefresh at the end of init reads it.
        time = new ObservableField<>(-1L);
        getViewDataBinding().setTime(time);
        getViewDataBinding().time.setText(mActivity.getResources().getString(R.string.any_date));

        type = new ObservableField<>(mActivity.getResources().getString(R.string.all_type));

        edit = new ObservableField<>(false);
        select = new ObservableField<>(false);
        getViewDataBinding().setEdit(edit);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSelect(select);

        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(
                R.color.base_blue,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().edit.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().read.setOnClickListener(this);
        getViewDataBinding().type.setOnClickListener(this);
        getViewDataBinding().time.setOnClickListener(this);

        alarmListMsgAdapter = new AlarmListMsgAdapter();
        alarmListMsgAdapter.setListener(this);
        // Assumes the list uses a DefaultItemAnimator. Turning off change animations makes rows
        // redraw in place after read or select updates instead of cross-fading.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) getViewDataBinding().rv.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        getViewDataBinding().rv.setAdapter(alarmListMsgAdapter);
        // First load with no date filter; the result arrives as message 65609 or 65594.
        onRefresh();
        typeFlag = false;

        getViewDataBinding().rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // The 65609 result sets load state 2, so a new page is requested only after the
                // previous page has arrived. State 1 marks a request in flight, and 3 means no
                // more pages.
                if (alarmListMsgAdapter.getLoadState() == 2) {
                    boolean ischeck = false;
                    if (time.get().longValue() == -1) {
                        // A false return from the view model ends paging with state 3 and a toast.
                        ischeck = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId);
                    } else {
                        ischeck = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId, time.get().longValue());
                    }
                    if (ischeck) {
                        alarmListMsgAdapter.setLoadState(1);
                        // Keeps the view at the bottom of the list while the next page loads.
                        getViewDataBinding().rv.scrollToPosition(alarmListMsgAdapter.getItemCount() - 1);

                    } else {
                        alarmListMsgAdapter.setLoadState(3);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_more_message));
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_list_layout;
    }

    @Override
    public Class<AlarmListViewModel> getModelClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // Closes the topmost overlay in the fl container first. Returns false only when nothing is
        // shown there, so the activity handles back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            String name;
            if (fragment instanceof ContextDlogFragment2) {
                name = ContextDlogFragment2.TAG;
            } else if (fragment instanceof AlarmTypeSelectionFragment) {
                name = "AlarmTypeSelectionFragment";
            } else if (fragment instanceof CalendarFragment) {
                name = "CalendarFragment";
            } else {
                // Unknown overlay types are removed by container rather than by tag.
                removeFragment(R.id.fl);
                return true;
            }
            removeNoAnimFragment(name);

            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {

        // Cleared so the type chooser reloads push settings the next time the view is created.
        listType = null;
        LiveDataBusController.getInstance().removeRegister(TAG, AlarmListFragment.this, null);
        // Sends message code 20564 with this device id to the device list registration before the
        // view goes away.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                Message.obtain(null, 20564, infoBean.getDeviceId()));
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Clears the view model's cached messages and the adapter's selection first, so the fresh
        // first page is not merged with stale rows or selected keys.
        baseViewModel.clearDataFor0nDestroyView();

        alarmListMsgAdapter.setSelectAllNo();
        setSelect(false);
        alarmListMsgAdapter.notifyDataSetChanged();


        // -1 means no date; otherwise the request is limited to the chosen time value.
        if (time.get().longValue() == -1) {
            baseViewModel.getHistoryMessage(infoBean.deviceId);
        } else {
            baseViewModel.getHistoryMessage(infoBean.deviceId, time.get().longValue());
        }
    }

    @Override
    public void onclick(View view, PushMessageBean data) {
        switch (view.getId()) {
            case R.id.root://事件详情
                // Unread messages are marked read with a one-key list before the details screen
                // opens.
                if (data.getIsRead() == 0) {
                    ArrayList<String> keyIds = new ArrayList<>();
                    keyIds.add(data.getKeyId());
                    ((AlarmListViewModel) baseViewModel).changeReadMessage(keyIds);
                }
                ((MainAcitivty) mActivity).creatAlarmParticularsFragment(data);
                break;
            case R.id.play:
                //检查是否有查看权限
                if (checkHasShare(data)) {
                    queryHasRecord(data);
                }

                break;
        }
    }

    /**
     * Decides whether the current user may play back the recording for this message. Every refusal
     * shows a toast except a missing share rule, which returns false silently.
     */
    private boolean checkHasShare(PushMessageBean data) {
        // Status 3 is treated as offline and blocks playback for owners and sharers alike.
        if (infoBean.getStatus() == 3) {
            //离线不能播放
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return false;
        } else if (infoBean.getOwned() == 1) {//自己的
            return true;
        } else {//别人的

            ShareRuleHasPowerBean shareBean = DeviceListController.getInstance().getShareRule(infoBean);
            if (shareBean != null) {


                // Without a gateway id only the share rule is checked. With one, the message's iot
                // id must also appear in the share list.
                if (TextUtils.isEmpty(data.getGatewayId())) {
                    // Playback is allowed only when checkRuleTime accepts the rule and hasRecord
                    // on the power value is negative. A positive hasRecord picks the
                    // no-card-playback toast, and anything else picks the general no-permission
                    // toast.
                    if (TimeZoneUtil.checkRuleTime(shareBean.rule) && ShareWeekAndContentUtils.hasRecord(shareBean.power) < 0) {
                        return true;
                    }
                    if (ShareWeekAndContentUtils.hasRecord(shareBean.power) > 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                    } else {
                        //无权限查看
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                    }
                    return false;
                } else {
                    List<ShareChBean> list = shareBean.sharelist;
                    if (list != null && hasThisChannel(list, data)) {
                        if (TimeZoneUtil.checkRuleTime(shareBean.rule) && ShareWeekAndContentUtils.hasRecord(shareBean.power) < 0) {
                            return true;
                        }
                        if (ShareWeekAndContentUtils.hasRecord(shareBean.power) > 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                        } else {
                            //无权限查看
                            ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                        }
                        return false;
                    } else {
                        //无权限查看
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

    }

    private boolean hasThisChannel(List<ShareChBean> sharelist, PushMessageBean data) {
        // Linear scan comparing each share entry's iot id with the message's; an empty list gives
        // false.
        for (ShareChBean item : sharelist) {
            if (item.getIotId().equals(data.getIotId())) {
                return true;
            }
        }

        return false;
    }

    private void queryHasRecord(PushMessageBean data) {

        // Builds a search window of plus or minus advance seconds around the alarm time. The
        // advance comes from shared preferences, defaults to the first entry of
        // message_advance_second, and must parse as an int. Example: gmtCreate 1700000000500 ms
        // becomes 1700000000 s, and advance 10 gives 1699999990 to 1700000010.
        String time = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
        int advance = Integer.parseInt(time);
        // Converts milliseconds to seconds; integer division drops the remainder.
        int gmtCreate = (int) (data.getGmtCreate() / 1000);

        boolean result = baseViewModel.queryHasRecord(data, gmtCreate - advance, gmtCreate + advance);
        if (result) {
            // Opens the loading dialog tagged 65565, the same code the recording result is handled
            // under.
            handleMessage(Message.obtain(null, 65592, 65565, 0));
        }
    }

    @Override
    public void selectTrue(int action) {
        // Runs the confirmed dialog action. The codes come from onSingleClick: 0 clears, 1 deletes
        // the selection and 2 marks the selection read.
        switch (action) {
            case 1:
                if (alarmListMsgAdapter == null) {
                    return;
                }
                // Only keys selected under the current type filter are deleted.
                List<String> mlist = alarmListMsgAdapter.getSelectList(type.get());
                if (mlist.size() > 0 && baseViewModel != null) {
                    // A false return from the view model opens the loading dialog tagged 65610,
                    // and the 65610 result closes it.
                    if (!((AlarmListViewModel) baseViewModel).deletMessage(mlist)) {
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                }
                break;
            case 0:

                // Clear works on the view model's full key list rather than on the adapter
                // selection.
                List<String> kidsList = ((AlarmListViewModel) baseViewModel).getKidsList();
                if (kidsList.size() > 0) {
                    if (!((AlarmListViewModel) baseViewModel).deletMessage(kidsList)) {
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case 2:
                List<String> mList = alarmListMsgAdapter.getSelectList(type.get());
                // At most 10 keys are sent per mark-read request. Above 10, the selected messages
                // are sorted by their natural order and the first 10 unread keys are taken. For
                // example, 15 selected with 4 already read gives the first 10 of the 11 unread.
                // With 10 or fewer, every selected key is sent, read or not.
                if (mList.size() > 10) {
                    List<PushMessageBean> data = alarmListMsgAdapter.getSelectList2(type.get());
                    Collections.sort(data);
                    mList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        PushMessageBean bean = data.get(i);
                        if (bean.getIsRead() != 1) {
                            mList.add(bean.getKeyId());
                        }
                        if (mList.size() == 10) {
                            break;
                        }
                    }
                }

                // A false return opens the loading dialog tagged 65616, which the 65616 result
                // message closes.
                if (!((AlarmListViewModel) baseViewModel).changeReadMessage(mList)) {
                    handleMessage(Message.obtain(null, 65592, 65616, 0));
                }
                break;
        }
    }


    private void creatAlarmTypeChooseFragment(ArrayList<String> list2, String type) {
        if (alarmTypeSelectionFragment == null) {
            alarmTypeSelectionFragment = new AlarmTypeSelectionFragment();
        }
        // Passes the current type so the chooser can mark it, and is skipped while the chooser is
        // already added.
        if (!FragmentCheckUtil.fragmentIsAdd(alarmTypeSelectionFragment)) {
            alarmTypeSelectionFragment.setData(list2, type);
            addNoAnimFragment(alarmTypeSelectionFragment, R.id.fl, "AlarmTypeSelectionFragment");
        }
    }

    private void getAlarmType() {
        // Fetches push settings without reopening the chooser afterwards.
        baseViewModel.getPushSet(infoBean.deviceId);
    }

    //点击事件类型
    private void getAlarmTypeUpdata() {
        baseViewModel.getPushSet(infoBean.deviceId);
        // The settings arrive as message 65611, and this flag makes that handler reopen the type
        // chooser.
        typeFlag = true;
    }

    @Override
    public void selsectChange() {
        // Called by the adapter after a row's selection changes, to keep the select-all box in
        // step.
        boolean flag = alarmListMsgAdapter.checkIsSelectAll();
        setSelect(flag);
    }

    private void creatCalendarFragment() {
        // A new calendar is made on each click and seeded with the current time filter; the day it
        // picks returns through setDate.
        calendarFragment = new CalendarFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(this);
            calendarFragment.setNowDate(time.get());
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    //创建确认取消弹窗
    public void creatSureCancleDialog(String tips, int action) {
        ContextDlogFragment2 fragment = ContextDlogFragment2.getInstance();
        // Fixed dialog size of 260 by 120 dp from dimension resources. The action is stored in the
        // dialog, and the confirm callback selectTrue receives it back.
        int[] a = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        SpannableString s1 = new SpannableString(tips);
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), s1, a, true, true, false, AlarmListFragment.this, action);
        addNoAnimFragment(fragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // hasDispose is never set, so this handler always returns false.
        boolean hasDispose = false;
        switch (msg.what) {
            case 69643:
                // Redraws all rows without changing the data.
                alarmListMsgAdapter.notifyDataSetChanged();
                break;
            default:
                break;
            case 65609:
                // Page result. Paging is re-enabled with state 2, and the rows for the current
                // type replace the adapter data while selected keys are kept. Select-all turns on
                // when every row is selected, including 0 of 0. It turns off when rows outnumber
                // selected keys and is left as is otherwise.
                getViewDataBinding().sl.setRefreshing(false);
                alarmListMsgAdapter.setLoadState(2);
                List<PushMessageBean> list = ((AlarmListViewModel) baseViewModel).getPushMessageList(type.get());
                List<String> selectedKeys = alarmListMsgAdapter.getSelectList(type.get());
                if (list.size() == selectedKeys.size()) {
                    setSelect(true);
                } else if (list.size() > selectedKeys.size()) {
                    setSelect(false);
                }
                alarmListMsgAdapter.setDataKeepSelect(list);

                break;
            case 65594:
                // Replaces the rows without keeping the selection and leaves the load state
                // unchanged.
                getViewDataBinding().sl.setRefreshing(false);
                List<PushMessageBean> list2 = ((AlarmListViewModel) baseViewModel).getPushMessageList(type.get());
                alarmListMsgAdapter.setData(list2);
                break;
            case 65616:
                //关闭加载框
                handleMessage(Message.obtain(null, 65593, 65616, 0));
                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.alarm_message_read_fail));
                }
                break;
            case 65610:
                //关闭加载框
                handleMessage(Message.obtain(null, 65593, 65610, 0));

                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.setData(((AlarmListViewModel) baseViewModel).getPushMessageList(type.get()));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_success));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_fail));
                }
                break;
            case 65565:
                // Recording query result. obj holds time parts, and only the first is used. Its
                // iotid picks the device to play, either this device or one of its child devices,
                // and no match means nothing opens. arg1 is a time in seconds, turned into
                // milliseconds for the date conversion.
                List<?> parts = (List<?>) msg.obj;
                if (parts != null && parts.size() > 0) {
                    TimeRuleView2.TimePart part = (TimeRuleView2.TimePart) parts.get(0);
                    DeviceInfoBean playBean = null;
                    if (infoBean.getDeviceId().equals(part.iotid)) {
                        playBean = infoBean;
                    } else {
                        //录像属于子设备时在子设备中查找
                        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(infoBean.getDeviceId());
                        if (deviceChild != null) {
                            for (DeviceInfoBean child : deviceChild) {
                                if (child.getDeviceId().equals(part.iotid)) {
                                    playBean = child;
                                    break;
                                }
                            }
                        }
                    }
                    if (playBean != null) {
                        ((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFormAlarm(playBean, part.startTime,
                                TimeUtils.millisecondToDate(msg.arg1 * 1000L));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_alarm_no_associated_with_alarm_recording));
                }
                break;
            case 65592:
                Activity loading = mActivity;
                ((MainAcitivty) loading).creatLoadDialog(loading.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65611:
                // Push settings result that builds the type list. If a type click was waiting, the
                // click is replayed, and the chooser opens because the list now holds at least the
                // all-types entry.
                initList((DevicePushSetBean) msg.obj);
                if (typeFlag) {
                    typeFlag = false;
                    onSingleClick(getViewDataBinding().type);
                }

                break;
        }
        return hasDispose;
    }

    @Override
    public void setDate(Long time) {
        // Calendar callback: stores the day, empties the rows at once, then reloads from the first
        // page with the new filter.
        setTime(time);
        alarmListMsgAdapter.setData(new ArrayList<>());
        onRefresh();
    }

    private void initList(DevicePushSetBean data) {
        listType = new ArrayList<>();
        // The first entry is always the first name in alarm_event_array2, so the list is never
        // empty even when the settings are null.
        listType.add(mActivity.getResources().getStringArray(R.array.alarm_event_array2)[0]);

        if (data != null) {
            if (data.getPownBean() != null) {

                List<PushSetBean> list2 = data.getPownBean();
                for (PushSetBean item : list2) {
                    listType.add(item.getEventName());
                }
            }
        }
    }

    //过滤掉设备能力不支持的事件类型
    private List<String> removeType(List<PushSetBean> list) {
        DeviceInfoBean deviceBean;
        DevicePropertyBean propertyBean;
        // Returns the event names the device supports, in first-seen order, with duplicate names
        // collapsed to one entry. Properties come from the parent device when this is a child, and
        // mAllTypes must already have been loaded by a type click.
        if (TextUtils.isEmpty(this.infoBean.getFatherDeviceId())) {
            deviceBean = this.infoBean;
            propertyBean = deviceBean.getmDevicePropertyBean();
        } else {
            deviceBean = DeviceListController.getInstance().getDeviceInfoBean(this.infoBean.getFatherDeviceId());
            if (deviceBean == null) {
                propertyBean = null;
            } else {
                propertyBean = deviceBean.getmDevicePropertyBean();
            }
        }
        ArrayList<String> result = new ArrayList<>();
        if (list != null) {
            // Entries 1 and 4 of mAllTypes are always kept, entry 6 only on an NVR, and the others
            // only when the listed ability code appears in getSmartAbilityV2. Example: abilities
            // [5, 17] on a non-NVR device keep entries 1, 2, 4 and 8.
            if (propertyBean != null && propertyBean.getSmartAbilityV2() != null) {
                // Used as a set; only key presence is tested.
                Map<Integer, Integer> abilityMap = new LinkedHashMap<>();
                for (Integer ability : propertyBean.getSmartAbilityV2()) {
                    abilityMap.put(ability, ability);
                }
                Map<String, PushSetBean> typeMap = new LinkedHashMap<>();
                for (PushSetBean item : list) {
                    typeMap.put(item.getEventName(), item);
                }
                for (Map.Entry<String, PushSetBean> entry : typeMap.entrySet()) {
                    String eventName = entry.getValue().getEventName();
                    String key = entry.getKey();
                    if (key.equals(mAllTypes[1])
                            || key.equals(mAllTypes[2]) && abilityMap.get(5) != null
                            || key.equals(mAllTypes[3]) && abilityMap.get(16) != null
                            || key.equals(mAllTypes[4])
                            || key.equals(mAllTypes[5]) && abilityMap.get(18) != null
                            || key.equals(mAllTypes[6])
                            && this.infoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR
                            || key.equals(mAllTypes[7]) && abilityMap.get(19) != null
                            || key.equals(mAllTypes[8]) && abilityMap.get(17) != null
                            || key.equals(mAllTypes[9]) && abilityMap.get(3) != null
                            || key.equals(mAllTypes[10]) && abilityMap.get(6) != null
                            || key.equals(mAllTypes[11]) && abilityMap.get(1) != null
                            || key.equals(mAllTypes[12]) && abilityMap.get(2) != null
                            || key.equals(mAllTypes[13]) && abilityMap.get(21) != null
                            || key.equals(mAllTypes[14]) && abilityMap.get(22) != null
                            || key.equals(mAllTypes[15]) && abilityMap.get(23) != null) {
                        result.add(eventName);
                    }
                }
            } else {
                // Without ability data only entries 1 and 4 are kept.
                Map<String, PushSetBean> typeMap = new LinkedHashMap<>();
                for (PushSetBean item : list) {
                    typeMap.put(item.getEventName(), item);
                }
                for (Map.Entry<String, PushSetBean> entry : typeMap.entrySet()) {
                    if (entry.getKey().equals(mAllTypes[1]) || entry.getKey().equals(mAllTypes[4])) {
                        result.add(entry.getValue().getEventName());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public AlarmEventIdPicBean hasPic(PushMessageBean data) {
        // Looks up the stored picture bean by the message's event id; getExtData must not be null.
        return baseViewModel.getAlarmEventIdPicBean(data.getExtData().getEventId());
    }

    @Override
    public void onSingleClick(View v) {
        // Click dispatch for the title bar and list toolbar. Delete, read and clear only open a
        // confirm dialog, and the work runs in selectTrue.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                setEdit(false);
                break;
            case R.id.time:
                creatCalendarFragment();
                break;
            case R.id.clear:
                // Clear needs both cached messages and a non-empty key list; failing the second
                // check shows a data error toast.
                if (((AlarmListViewModel) baseViewModel).getPushMessageList().size() != 0) {
                    List<String> list = ((AlarmListViewModel) baseViewModel).getKidsList();

                    if (list.size() > 0) {
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_clear_all_current_alarm_data), 0);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_alert_messages_clear));
                }
                break;
            case R.id.read:
                if (alarmListMsgAdapter != null) {
                    List<String> mlist = alarmListMsgAdapter.getSelectList(type.get());
                    if (mlist.size() > 0 && baseViewModel != null) {
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_selected_alarm_data_read), 2);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                    }
                }
                break;
            case R.id.delete:
                if (alarmListMsgAdapter != null) {
                    List<String> mlist = alarmListMsgAdapter.getSelectList(type.get());
                    if (mlist.size() > 0 && baseViewModel != null) {
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_delete_selected_alarm_data), 1);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete));
                    }
                }
                break;
            case R.id.edit:
                // Edit mode needs at least one row and starts with nothing selected.
                if (alarmListMsgAdapter.getList() != null && alarmListMsgAdapter.getList().size() > 0) {
                    setEdit(true);
                    setSelect(false);
                    alarmListMsgAdapter.setSelectAllNo();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_are_currently_no_alarm_messages));
                }
                break;
            case R.id.select_all:
                // Toggles the box, then selects or clears every row to match.
                select.set(!select.get());
                if (select.get()) {
                    alarmListMsgAdapter.selectAll();
                } else {
                    alarmListMsgAdapter.setSelectAllNo();
                }
                break;
            case R.id.type:
                // Loads type names on first use. Without a cached type list, the push settings are
                // fetched and the chooser opens when they arrive.
                if (mAllTypes == null) {
                    mAllTypes = mActivity.getResources().getStringArray(R.array.alarm_event_array2);
                }
                if (listType == null || listType.size() <= 0) {
                    getAlarmTypeUpdata();
                } else {
                    creatAlarmTypeChooseFragment(listType, type.get());
                }
                break;
        }
    }

    public void setEdit(Boolean is) {
        edit.set(is);
        // An explicit notifyChange makes the binding refresh even when set received an equal
        // value, because ObservableField.set notifies only on change.
        edit.notifyChange();
        getViewDataBinding().title.setTvRightShow(is);
        if (alarmListMsgAdapter != null) {
            alarmListMsgAdapter.setEdit(is);
        }
    }

    public void setInfoBean(DeviceInfoBean infoBean) {
        // Must be called before init runs, because init and onRefresh read this device.
        this.infoBean = infoBean;
    }

    public void setSelect(Boolean is) {
        select.set(is);
        select.notifyChange();
    }

    public void setTime(Long time) {
        this.time.set(time);
        this.time.notifyChange();
    }

    public void setType(String type) {
        this.type.set(type);
        this.type.notifyChange();

    }

    public void setTypeFormChoose(String type) {

        // Chooser callback: applies the type and closes the chooser through back handling. It then
        // shows that type's rows while keeping selections, using the same select-all rule as the
        // 65609 result.
        setType(type);
        mActivity.onBackPressed();
        List<PushMessageBean> list = ((AlarmListViewModel) baseViewModel).getPushMessageList(type);
        List<String> selectedKeys = alarmListMsgAdapter.getSelectList(type);
        if (list.size() == selectedKeys.size()) {
            setSelect(true);
        } else if (list.size() > selectedKeys.size()) {
            setSelect(false);
        }
        alarmListMsgAdapter.setDataKeepSelect(list);
    }

}
