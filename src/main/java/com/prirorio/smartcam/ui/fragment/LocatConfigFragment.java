package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceSetAdapter3;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.TitleItemBean2;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:   本地设置
 */
public class LocatConfigFragment extends BaseFragment implements DeviceSetAdapter3.OnItemClick, StandardTypeSelectionFragment.SelectResult {
    /**
     * Tag string for this fragment; it is public and not final, so any code can reassign it.
     */
    public static String TAG = "LocatConfigFragment";
    @BindView(R.id.locat_set_layout_title)
    TitleView locatSetLayoutTitle;
    @BindView(R.id.locat_set_layout_rl)
    RecyclerView locatSetLayoutRl;

    private DeviceSetAdapter3 deviceSetAdapter;

    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.locat_config_layout;
    }

    @Override
    public void initCreat() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        locatSetLayoutTitle.setTitleColor(R.color.font_base_color);
        locatSetLayoutTitle.setLayoutBg(R.color.white);
        locatSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.locat_setting), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter3();
        locatSetLayoutRl.setLayoutManager(linearLayoutManager);
        locatSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        initItemData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Toggle items flip their stored boolean and then rebuild the list so the switch icon follows
     * the new value. The two picker items (570, 571) return early because the list is only rebuilt
     * once a choice comes back through typeSelectResult. Unknown types do nothing.
     */
    @Override
    public void OnItemViewClick(TitleItemBean2 bean, int currentPosition) {
        switch (bean.getItemType()) {
            case 576:
                // Writes the negation of the current value. Because alertNotifications defaults to
                // true, the first tap on a fresh install stores false.
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "alert_notifications", !alertNotifications());
                break;
            case 570:
                chooseChannelFragment(bean.getItemType(), bean.getItemRightInfo(), mActivity.getResources().getStringArray(R.array.locat_set_array)[0], Arrays.asList(mActivity.getResources().getStringArray(R.array.message_advance_second)));
                return;
            case 571:
                chooseChannelFragment(bean.getItemType(), bean.getItemRightInfo(), mActivity.getResources().getStringArray(R.array.locat_set_array)[1], Arrays.asList(mActivity.getResources().getStringArray(R.array.disk_space)));
                return;
            case 572:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play", !startRecordPlay());
                break;
            case 573://软件解码
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod", !softDecode());
                break;
            case 588://规则监测
                // The key is scoped per user by appending the user id, so each account keeps its
                // own flag. This needs a logged-in user bean at tap time, and unlike getSmartRule
                // it is not wrapped in try/catch.
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !getSmartRule());
                break;
            case 589://结果监测
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !getSmartReSult());
                break;
            default:
                return;
        }
        initItemData();
    }

    /**
     * Maps a label from locat_set_array to its row. The array order decides which row gets which
     * item type: 0 maps to 570, 1 to 571, 2 to 572 and 3 to 573. Labels 4 to 6 return null so they
     * are hidden, and a label matching none of these returns an empty bean.
     */
    private TitleItemBean2 creatTitleBean(String content) {
        TitleItemBean2 titleBean = new TitleItemBean2();
        if (mActivity.getResources().getStringArray(R.array.locat_set_array)[0].equals(content)) {
            // The right-hand text is the stored choice, falling back to the first entry of
            // message_advance_second when nothing has been saved yet.
            titleBean.init(content, R.mipmap.arrow_down_gray, SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME
                            , "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0])
                    , 570);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[1].equals(content)) {
            titleBean.init(content, R.mipmap.arrow_down_gray, SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME
                            , "disk_space", mActivity.getResources().getStringArray(R.array.disk_space)[0])
                    , 571);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[2].equals(content)) {
            titleBean.init(content, startRecordPlay() ? R.mipmap.switch_open : R.mipmap.switch_close,
                    572);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[3].equals(content)) {
            titleBean.init(content, softDecode() ? R.mipmap.switch_open : R.mipmap.switch_close,
                    573);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[4].equals(content)) {
            titleBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[5].equals(content)) {
            titleBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[6].equals(content)) {
            titleBean = null;
        }
        return titleBean;
    }

    /**
     * Unlike record_play, this flag reads as true when it has never been written.
     */
    private boolean alertNotifications() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "alert_notifications");
    }

    private boolean startRecordPlay() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                "record_play");
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }

    /**
     * A failure while building the per-user key, such as a missing user bean, is caught here and
     * the flag reads as false.
     */
    public boolean getSmartRule() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean getSmartReSult() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds the whole list from preferences on every change rather than patching a single row.
     * Null beans from creatTitleBean are skipped.
     */
    private void initItemData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.locat_set_array);
        List<TitleItemBean2> titleItemBeanList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            TitleItemBean2 titleBean = creatTitleBean(stringArray[i]);
            if (titleBean != null)
                titleItemBeanList.add(titleBean);
        }
        deviceSetAdapter.setData(titleItemBeanList);
    }

    /**
     * Opens the value picker with the stored text preselected. If the text is not in values, or
     * values is empty, the index stays at -1 and nothing is preselected. A new fragment is created
     * on every call, so the added-check always runs against that fresh instance.
     */
    private void chooseChannelFragment(int type, String data, String title, List<String> values) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int gearsSelectID = -1;
            if (values != null && values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i).equals(data)) {
                        gearsSelectID = i;
                        break;
                    }
                }
            }
            // Passing the item type as the request id lets typeSelectResult tell which setting the
            // choice belongs to.
            mChannelEncodeSetDialogFragment.initData(type, title, "", values, gearsSelectID, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment");
        }
    }


    /**
     * Sends a notice-config request with noticeMode MESSAGE. The callback ignores the result.
     */
    private void getPushModel() {
        ParcelablePoolObject popj = Model.peekInstance().getPoolObject();
        Bundle data = popj.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/living/message/device/notice/user/config/set");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");

        aliyunIoTRequest.getParams().put("noticeMode", "MESSAGE"); //noticeMode 消息通知方式

        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // The pool object carries the request bundle in its data, and the request is passed as the
        // message obj.
        Message msg = Message.obtain(null, 65659, 1, 0, popj);
        Model.peekInstance().requestAliyun(msg, new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
            }
        });
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick returns false, and the base handler runs in either
        // case.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Back first closes a picker shown in R.id.fl and consumes the event; otherwise it lets the
     * host handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the chosen display text itself, not the index, so the picker can match it again when
     * it reopens.
     */
    @Override
    public void typeSelectResult(int requestID, int which, String showContent) {
        switch (requestID) {
            case 570:
                SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", showContent);
                break;
            case 571:
                SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", showContent);
                break;
            default:
                return;
        }
        initItemData();
    }
}
