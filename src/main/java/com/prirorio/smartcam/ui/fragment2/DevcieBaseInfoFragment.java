/*
 * Lists "about device" items in a RecyclerView under a standard title bar, and copies selected
 * identifiers to the clipboard. The item list must be given through setData before init, because
 * init hands it to the adapter once and shows a data-error toast if it is null. The adapter
 * reports clicks back through DevcieBaseInfoAdapter.Click. Only the image tap acts: for ICCID,
 * serial number and device ID rows it copies the row text and shows a matching toast.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DevcieBaseInfoAdapter;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.databinding.DevcieBaseInfoLayoutBinding;
import com.prirorio.smartcam.util.ClipboardManagerUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import java.util.List;

public class DevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding>  implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click {


    public static  final String TAG = "DevcieBaseInfoFragment";
    DeviceInfoBean deviceInfoBean = null;
    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    protected void init() {
        // This fragment is passed as the title bar's click handler, so back presses in the title
        // arrive in onSingleClick.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device),this);
        DevcieBaseInfoAdapter adapter =  new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        // A null list leaves the adapter empty and only shows a toast, so setData must come before
        // init.
        if (creatAboutDeviceItemBean!=null){
            adapter.setData(creatAboutDeviceItemBean);
        }else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }


        // The listener is attached after the data, whether or not data was present.
        adapter.setListener(this);
    }
    List<AboutDeviceItemBean> creatAboutDeviceItemBean ;
    /**
     * The list is stored as given and read only in init, so calling this after init has no visible
     * effect.
     */
    public void setData(List<AboutDeviceItemBean> aboutDevcieTitles){
        this.creatAboutDeviceItemBean=aboutDevcieTitles;
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        // Only the view with id back is handled, and it triggers the activity's back action.
        if (view.getId() == R.id.back){
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int position) {
        // Only these three row types are copyable; taps on any other row's image do nothing.
        if (bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.ccid||bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.device_sn||bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.deviceid){
            ClipboardManagerUtil.copy(bean.getContext());
            // The toast text follows the copied row's type, naming ICCID, serial number or cloud
            // ID.
            ToastUtils.getToastUtils().showToast(mActivity,bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.ccid?mActivity.getResources().getString(R.string.iccid_copied):(bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.device_sn?mActivity.getResources().getString(R.string.device_serial_number_copied):(bean.getType()==DevcieBaseInfoFragmentHelp.AboutDeviceType.deviceid?mActivity.getResources().getString(R.string.device_cloud_id_copied):mActivity.getResources().getString(R.string.copy_success))));
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int position) {

    }

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean=deviceInfoBean;
    }
}
