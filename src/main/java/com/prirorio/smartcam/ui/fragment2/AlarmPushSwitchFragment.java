/*
 * Shows one alarm on/off switch for a device. setInfo has to be called before init, because init
 * asks the view model for the current value only when a device is set. The reply comes back
 * through the LiveDataBusController registration as message 1048661 and goes into bean, which the
 * layout binds to. Tapping the row flips the value and sends it at once, and the title's right
 * button sends the current value again. onDestroyView removes the registration.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.AlarmPushSwitchLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AlarmPushSwitchViewModel;

/**
 * 报警推送开关
 */
public class AlarmPushSwitchFragment extends BaseViewModelFragment<AlarmPushSwitchViewModel, AlarmPushSwitchLayoutBinding> implements
        TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "AlarmPushSwitchFragment";
    private DeviceInfoBean info;

    /**
     * Holds the switch value shown by the layout. It starts at 0 and stays there until the
     * device's value arrives.
     */
    ObservableField<Integer> bean = new ObservableField<>(0);


    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_switch_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AlarmPushSwitchViewModel> getModelClass() {
        return AlarmPushSwitchViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 1048661:
                // The payload is cast straight to Integer and shown exactly as received.
                setBean((Integer) msg.obj);
                break;


        }
        return false;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_switch), this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().setBean(bean);
        if (info != null) {
            baseViewModel.getAlarmSwitchValue(info.getDeviceId());
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }


    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sound_alarm_cl:
                // The flip gives 1 only from 0; any other value, 2 for example, becomes 0. The
                // shown value changes even when info is null and nothing is sent.
                setBean(bean.get() == 0 ? 1 : 0);
                if (info != null) {
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(), bean.get());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.tv_right:
                if (info != null) {
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(), bean.get());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;

        }
    }

    public void setBean(Integer b) {
        bean.set(b);
        // ObservableField.set notifies only when the value changes, so notifyChange makes the
        // binding refresh even when the same value is set again.
        bean.notifyChange();
    }

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }


    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so bus messages no longer reach a fragment
        // without a view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
