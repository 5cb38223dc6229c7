/*
 * Lets the user view and edit one smart-detection alarm configuration of a device, picked by the
 * BaesType given in setData. init asks the view model for the configuration, and handleMessage
 * turns the reply into an AlarmGeneralConfigBean that the adapter renders as a list of items. Taps
 * on items either toggle fields of that bean directly or open a picker or edit dialog inside
 * R.id.fl, whose answer returns through typeSelectResult. The title's right button, or message
 * 20752, sends the edited bean back through setAlarmCfg. Error replies are shown as a dialog for
 * codes 33 to 38 and as a toast for any other code.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.SmartConfigDetailedAdapter;
import com.prirorio.smartcam.bean.AlarmGeneralConfigBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.SmartConfigItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartConfigDetailedLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp.BaesType;
import com.prirorio.smartcam.viewhelp.SmartConfigDetailedHelp;
import com.prirorio.smartcam.viewmodel.SmartConfigDetailedViewModel;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigDetailedFragment extends BaseViewModelFragment<SmartConfigDetailedViewModel,
        SmartConfigDetailedLayoutBinding> implements TitleViewForStandard.TitleClick,
        SmartConfigDetailedAdapter.ItemClick, StandardTypeSelectFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack
        , ContextScrollDlogFragment.Click {
    public static final String TAG = "SmartConfigDetailedFragment";
    private SmartConfigDetailedAdapter adapter;
    /**
     * Working copy of the device configuration that every UI callback edits and that save sends;
     * it stays null until the first 20739 message arrives.
     */
    private AlarmGeneralConfigBean alarmGeneralConfigBean;
    /**
     * Created on first use and then reused, so repeated error replies show through the same dialog
     * fragment.
     */
    private ContextScrollDlogFragment instance;
    String title = "";
    DeviceInfoBean info;
    /**
     * Selects which item rows are built and which linkage and region screens are opened; it is set
     * only through setData.
     */
    BaesType type;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    private EditHasTitleDlogFragment mEditHasTitleDlogFragment;


    @Override
    public int getLayoutId() {
        return R.layout.smart_config_detailed_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return SmartConfigDetailedFragment.this;
    }

    @Override
    public Class<SmartConfigDetailedViewModel> getModelClass() {
        return SmartConfigDetailedViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20739:
                // alarm configuration received
                Object obj = msg.obj;
                // Anything other than an AlarmGeneralConfigBean, including an error response,
                // leaves an empty bean, so the list can still be built and save still has
                // something to send.
                alarmGeneralConfigBean = obj != null && obj instanceof AlarmGeneralConfigBean ? (AlarmGeneralConfigBean) obj : new AlarmGeneralConfigBean();
                List<SmartConfigItemBean> list = creatSmartConfigItemBean();
                // Falls out of the switch, so an AliyunIoTResponse that arrives with 20739 is
                // still reported below.
                adapter.setData(list);
                break;
            case 20740:
                // only an error response is handled below
                break;
            case 20752:
                // save requested, same as tapping the title's right button
                onSingleClick(getViewDataBinding().title.getTvRight());
                return false;
            default:
                return false;
        }
        // Reached only for 20739 and 20740; codes 33 to 38 each get their own string in a dialog,
        // and any other code becomes a toast.
        if (msg.obj instanceof AliyunIoTResponse) {
            AliyunIoTResponse body = (AliyunIoTResponse) msg.obj;
            String msgInfo = "";
            if (body.getCode() == 33) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_33);
                creatRemid(msgInfo);
            } else if (body.getCode() == 34) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_34);
                creatRemid(msgInfo);
            } else if (body.getCode() == 35) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_35);
                creatRemid(msgInfo);
            } else if (body.getCode() == 36) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_36);
                creatRemid(msgInfo);
            } else if (body.getCode() == 37) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_37);
                creatRemid(msgInfo);
            } else if (body.getCode() == 38) {
                msgInfo = mActivity.getResources().getString(R.string.aliyun_model_38);
                creatRemid(msgInfo);
            } else {
                String uu = AliyunErrorInfoUtils.getAilyunErrorInfo(body.getCode());
                // A mapped error text is preferred, and the server's localized message is used
                // only when the mapping gives null or an empty string.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), uu != null && !TextUtils.isEmpty(uu) ? uu : body.getLocalizedMsg());
            }
        }
        return false;
    }

    @Override
    protected void init() {
        // Registers under TAG so the bus can deliver the messages that handleMessage reads.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // title, info and type must already be set by setData, otherwise the title is empty and
        // the request below gets null arguments.
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        adapter = new SmartConfigDetailedAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        baseViewModel.getAlarmCfg(info, type);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Save does nothing until a configuration has been received.
                if (alarmGeneralConfigBean != null) {
                    // Only these two types have assembleArray called on the bean before it is
                    // sent.
                    if (type == BaesType.smart_regionalinvasion || type == BaesType.smart_detectwire) {
                        alarmGeneralConfigBean.assembleArray();
                    }
                    baseViewModel.setAlarmCfg(info, type, alarmGeneralConfigBean);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onViewClick(int viewId, SmartConfigItemBean item) {
        switch (viewId) {
            case R.id.car:
                // The new value is the opposite of the row's current switch (0 gives 1, anything
                // else gives 0), and it is copied back to the row so the row and the bean agree.
                alarmGeneralConfigBean.setTargetTypeCar(item.getSwitchCar() == 0 ? 1 : 0);
                item.setSwitchCar(alarmGeneralConfigBean.getTargetTypeCar());
                break;
            case R.id.people:
                alarmGeneralConfigBean.setTargetTypePeople(item.getSwitchPeople() == 0 ? 1 : 0);
                item.setSwitchPeople(alarmGeneralConfigBean.getTargetTypePeople());
                break;
        }
        return true;
    }

    @Override
    public boolean onItmeClick(SmartConfigItemBean item) {
        SmartConfigItemBean.Type type = item.getType();
        if (type == SmartConfigItemBean.Type.type_enable) {
            // Only the enable switch rebuilds the whole list from the bean; the other switches
            // change just the bean and leave the rows as the adapter has them.
            alarmGeneralConfigBean.setEnable(item.getSwich() == 0 ? 1 : 0);
            adapter.setData(creatSmartConfigItemBean());
        } else if (item.getType() == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame) {
            alarmGeneralConfigBean.setRectOnVideo(item.getSwich() == 0 ? 1 : 0);
        } else if (item.getType() == SmartConfigItemBean.Type.type_sleep_detection) {
            alarmGeneralConfigBean.setSleepingDetect(item.getSwich() == 0 ? 1 : 0);
        } else if (item.getType() == SmartConfigItemBean.Type.type_sensitivity || item.getType() == SmartConfigItemBean.Type.type_min_number_people_duty
                || item.getType() == SmartConfigItemBean.Type.type_min_humanoid_pixels) {
            // These three rows open the list picker, which answers through typeSelectResult with
            // the request codes set in creatStandardTypeSelectFragment.
            creatStandardTypeSelectFragment(item);
        } else if (item.getType() == SmartConfigItemBean.Type.type_violation_ime || item.getType() == SmartConfigItemBean.Type.type_length_stay ||
                item.getType() == SmartConfigItemBean.Type.type_leave_time) {
            // These three rows open a text dialog, which answers through typeSelectResult with the
            // request codes set in creatEditHasTitleDlogFragment.
            creatEditHasTitleDlogFragment(item);
        } else if (item.getType() == SmartConfigItemBean.Type.type_set_area) {
            ((MainAcitivty) this.mActivity).creatSmartLinkRegionalSetFragment(this.type, info);
        } else if (item.getType() == SmartConfigItemBean.Type.type_lighting_linkage_set) {
            ((MainAcitivty) this.mActivity).creatSmartLinkConfigFragment(item.getLeftTitle(), this.type, 2, info);
        } else if (item.getType() == SmartConfigItemBean.Type.type_general_linkage_set) {
            ((MainAcitivty) this.mActivity).creatSmartLinkConfigFragment(item.getLeftTitle(), this.type, 0, info);
        } else if (item.getType() == SmartConfigItemBean.Type.type_sound_linkage_set) {
            ((MainAcitivty) this.mActivity).creatSmartLinkConfigFragment(item.getLeftTitle(), this.type, 1, info);
        }
        return true;
    }

    /**
     * Request codes come from the two dialog builders below; picker positions are zero-based and
     * stored plus one, for example "low" at position 0 becomes sensitivity 1.
     */
    @Override
    public void typeSelectResult(int type, int pos, String result) {
        switch (type) {
            case 20637:
                alarmGeneralConfigBean.setSensitivity(pos + 1);
                adapter.updateItem(SmartConfigItemBean.Type.type_sensitivity, alarmGeneralConfigBean.getSensitivity() + "");
                break;
            case 20638:
                alarmGeneralConfigBean.setMinPresentNumber(pos + 1);
                adapter.updateItem(SmartConfigItemBean.Type.type_min_number_people_duty, alarmGeneralConfigBean.getMinPresentNumber() + "");
                break;
            case 20743:
                // The pixel size comes from the picked text, not the position; picking "45" stores
                // 45. Integer.parseInt throws NumberFormatException when result is not a whole
                // number.
                alarmGeneralConfigBean.setMinSize(Integer.parseInt(result ));
                adapter.updateItem(SmartConfigItemBean.Type.type_min_humanoid_pixels, alarmGeneralConfigBean.getMinSize() + "");
                break;
            case 20639:
                // The three time values are parsed from the dialog text in the same way and are
                // then echoed back into their rows.
                alarmGeneralConfigBean.setParkingTime(Integer.parseInt(result));
                adapter.updateItem(SmartConfigItemBean.Type.type_violation_ime, alarmGeneralConfigBean.getParkingTime() + "");
                break;
            case 20736:
                alarmGeneralConfigBean.setStayTime(Integer.parseInt(result));
                adapter.updateItem(SmartConfigItemBean.Type.type_length_stay, alarmGeneralConfigBean.getStayTime() + "");
                break;
            case 20737:
                alarmGeneralConfigBean.setAbsentTime(Integer.parseInt(result));
                adapter.updateItem(SmartConfigItemBean.Type.type_leave_time, alarmGeneralConfigBean.getAbsentTime() + "");
                break;
        }
    }

    private List<SmartConfigItemBean> creatSmartConfigItemBean() {
        // The row types depend only on the detection type, and the row values are taken from the
        // current bean.
        List<SmartConfigItemBean.Type> list = SmartConfigDetailedHelp.creatTypeList(type);
        List<SmartConfigItemBean> re = SmartConfigDetailedHelp.creatSmartConfigItemBean(list, alarmGeneralConfigBean);
        return re;
    }

    private void creatStandardTypeSelectFragment(SmartConfigItemBean item) {
        List<String> list = new ArrayList<>();
        // Only the three row types routed here set these values; for any other type they stay at
        // -1 and the list stays empty.
        int requestCode = -1;
        int pos = -1;
        if (item.getType() == SmartConfigItemBean.Type.type_sensitivity) {
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.low));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.middle));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.high));
            requestCode = 20637;
            // Sensitivity 1 to 3 maps to positions 0 to 2 of low, middle and high.
            pos = alarmGeneralConfigBean.getSensitivity() - 1;
        } else if (item.getType() == SmartConfigItemBean.Type.type_min_number_people_duty) {
            list.add("1");
            list.add("2");
            list.add("3");
            requestCode = 20638;
            pos = alarmGeneralConfigBean.getMinPresentNumber() - 1;
        }else if (item.getType() == SmartConfigItemBean.Type.type_min_humanoid_pixels) {
            // This gives 271 options from "30" to "300"; a stored size of 45 selects position 15,
            // whose text is "45".
            for (int i = 30; i <= 300; i++) {
                list.add(i+"");
            }
            requestCode = 20743;
            pos = alarmGeneralConfigBean.getMinSize() - 30;
        }
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        // A fresh picker is created on each call and slides into R.id.fl, where onBackPressed can
        // find it.
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(requestCode, item.getLeftTitle(), "", list, pos, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Must be called before the fragment is shown, because init reads all three values.
     */
    public void setData(DeviceInfoBean deviceInfoBean, BaesType type, String title) {
        this.info = deviceInfoBean;
        this.type = type;
        this.title = title;
    }

    /**
     * Confirm callback of the dialog shown by creatRemid; the request code is not used, and it
     * asks the view model to close all alarms of this device.
     */
    @Override
    public void selectTrue(int request) {
        baseViewModel.closeAllAlarm(info);
    }

    @Override
    public boolean onBackPressed() {
        // A picker or dialog opened by this fragment lives in R.id.fl, so back first closes it
        // without animation and consumes the event; with nothing there, false lets the activity
        // handle back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }


    private void creatRemid(String msg) {
        if (instance == null) {
            instance = ContextScrollDlogFragment.getInstance();
        }
        // A dialog that is already added is left alone, so one that is still showing is not
        // initialised or added again.
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
            int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            // Passed as height then width.
            int[] size = new int[]{height, width};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(msg), size, true, true, false, SmartConfigDetailedFragment.this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDlogFragment2.TAG);
        }
    }


    private void creatEditHasTitleDlogFragment(SmartConfigItemBean item) {
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDlogFragment.getInstance();
        }
        // When the dialog is already showing, the tap is ignored.
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            int requestCode = -1;
            if (item.getType() == SmartConfigItemBean.Type.type_violation_ime) {
                requestCode = 20639;
            } else if (item.getType() == SmartConfigItemBean.Type.type_length_stay) {
                requestCode = 20736;
            } else if (item.getType() == SmartConfigItemBean.Type.type_leave_time) {
                requestCode = 20737;
            }
            int height = getResources().getDimensionPixelSize(R.dimen.dp_315);
            int width = getResources().getDimensionPixelSize(R.dimen.dp_176);
            int[] size = new int[]{height, width};
            // The dialog opens prefilled with the row's current right-hand text.
            mEditHasTitleDlogFragment.setInit(item.getLeftTitle(), item.getRightString(), size, requestCode, this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.fl, EditHasTitleDlogFragment.TAG);
        }
    }
}
