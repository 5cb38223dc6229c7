/*
 * Edits a device's alarm settings: audio and light alarm switches plus a duration taken from a
 * seek bar, all held in a DriveSetBean bound to the layout. The host must call setInfoBean before
 * init, because init uses that device to ask the view model for the current settings and otherwise
 * only shows a data-error toast. Results come back through handleMessage via the LiveDataBus
 * registration made in init. One message code opens the host activity's load dialog, another
 * closes it, and another installs the loaded or default bean. A fourth code forwards the duration
 * to the "PreviewFragment" receiver. Clicks toggle the switches directly on the bean, and save
 * hands the bean to the view model.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.DriveSetLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.DriveSetViewModel;

public class DriveSetFragment extends BaseViewModelFragment<DriveSetViewModel, DriveSetLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DriveSetFragment";
    /**
     * Device whose settings are loaded and saved. It is null until setInfoBean is called, and in
     * that case neither loading nor saving happens.
     */
    private DeviceInfoBean infoBean;
    /**
     * Settings being edited. The field is null until a load message arrives and again after
     * onDestroyView, which is why every edit path checks it first.
     */
    private DriveSetBean  bean;

    @Override
    public int getLayoutId() {
        return R.layout.drive_set_layout;
    }

    @Override
    public Class<DriveSetViewModel> getModelClass() {
        return DriveSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Both dialog cases cast mActivity to MainAcitivty, so this fragment must be hosted by
            // that activity; arg1 is passed through to the dialog calls unchanged.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65713:
                // When arg1 is 0, obj is taken as the loaded bean. Any other arg1 falls back to a
                // default-constructed bean, so the layout still has something to bind.
                if (msg.arg1==0){
                    bean = (DriveSetBean) msg.obj;
                }else {
                    bean=new DriveSetBean();
                }
                // Rebinding is what makes the switches and seek bar show the new bean's values.
                getViewDataBinding().setBean(bean);
                break;
            case 65714:
                // Only when arg1 is 0 and a bean is present is the current duration forwarded, as
                // arg1 of message 20621, to the bus receiver named "PreviewFragment".
                if (msg.arg1==0&&bean!=null){
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 20621,
                                    bean.getDuration(),0));
                }
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        // The registration under TAG is what routes results to handleMessage; onDestroyView
        // removes it again.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save),this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek-bar moves made before the bean loads are dropped rather than stored.
                if (bean!=null){
                    bean.setDuration(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (infoBean!=null){
            baseViewModel.getDriveSetBean(infoBean);
        }else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Nulling the bean makes any later seek-bar callback or bus message skip its update.
        bean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.sound_alarm_cl:
                if (bean!=null){
                    // The flags are treated as 0/1 ints: 0 becomes 1, and any nonzero value
                    // becomes 0.
                    bean.setEnableAudio(bean.getEnableAudio()==0?1:0);
                }
                break;
            case R.id.light_alarm_cl:
                if (bean!=null){
                    bean.setEnableLight(bean.getEnableLight()==0?1:0);
                }
                break;
            case R.id.tv_right://保存
                if (bean!=null&&infoBean!=null){
                    // At least one alarm type must stay on. With audio 0 and light 0 the save is
                    // refused with a toast, and nothing is sent.
                    if (bean.getEnableAudio()!=0||bean.getEnableLight()!=0){
                        baseViewModel.setDriveSetBean(bean,infoBean);
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Must be called before the fragment's init runs.
     */
    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
