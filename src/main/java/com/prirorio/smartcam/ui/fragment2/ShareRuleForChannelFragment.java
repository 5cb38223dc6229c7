/*
 * Lists the child channels of the device given to setInit and shows them through
 * ShareDeviceForChannelAdapter. Each channel is checked when it appears in the share rule's
 * sharelist. When every channel is shared, the select-all flag bound to the layout is set. setInit
 * must be called before init, because init reads the device id from it.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ShareDeviceForChannelAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.ShareDeviceForChannelLayoutBinding;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareRuleForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements
        TitleViewForStandard.TitleClick {
  public final static String TAG = "ShareDeviceForChannelFragment";

  /**
   * Rule whose sharelist decides which channels show as shared.
   */
  ShareRuleHasPowerBean shareRule = null;
  DeviceInfoBean m;
  private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;
  private List<DeviceInfoBean> childDeviceInfoBean;
  /**
   * Bound to the layout in init; it starts false and is set true only when every channel is
   * shared.
   */
  ObservableField<Boolean> selectAll=null;

  public ShareRuleForChannelFragment() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.share_device_for_channel_layout;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onSingleClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        mActivity.onBackPressed();
        break;
      default:
        break;
    }
  }

  @Override
  public void onFastClick(View v) {
  }

  public void setInit(ShareRuleHasPowerBean shareRule,DeviceInfoBean m) {
    this.m=m;
    this.shareRule = shareRule;
  }

  @Override
  protected void init() {
    getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), this);
    // The select-all control is wired and bound, but hidden right after.
    getViewDataBinding().selectAllTime.setOnClickListener(this);

    selectAll=new ObservableField<>(false);
    getViewDataBinding().setSelect(selectAll);
    getViewDataBinding().selectAllTime.setVisibility(View.GONE);

    shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
    getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);

    // Children are looked up by the parent's device id; when none are found the method returns and
    // the adapter stays empty.
    childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(m.getDeviceId());

    if (childDeviceInfoBean == null || childDeviceInfoBean.size() == 0) {
      return;
    }
    parseChannel();
  }

  /**
   * 解析通道
   */
  private void parseChannel() {
    List<ShareAdapterItemBean> weekList = creatWeekItem();
    shareDeviceForChannelAdapter.setData(weekList);
  }
  /**
   * 创建周item
   *
   * @return List<ShareAdapterItemBean>
   */
  private List<ShareAdapterItemBean> creatWeekItem() {
    // A channel counts as shared when any sharelist entry's iotId equals its deviceId. A null
    // sharelist marks every channel unshared.
    List<ShareAdapterItemBean> weekList = new ArrayList<>();
    if(childDeviceInfoBean != null){
      boolean all = true;
      for (int i=0; i < childDeviceInfoBean.size(); i++) {
          DeviceInfoBean deviceInfoBean = childDeviceInfoBean.get(i);
          boolean has = false;
          if (shareRule.sharelist != null){
            for (ShareChBean shareChBean : shareRule.sharelist) {
              if (shareChBean.getIotId().equals(deviceInfoBean.deviceId)) {
                has = true;
                break;
              }
            }
          }
          // A single unshared channel clears all, so select-all is set only when every channel
          // matched.
          if(!has){
            all = false;
          }

          // Each row shows the formatted child name and carries the child's device id.
          ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(
                  Utils.childDeviceInfoBeanName(deviceInfoBean.getDeviceName()), has, 3);
          shareAdapterItemBean.setDeviceId(deviceInfoBean.deviceId);
          weekList.add(shareAdapterItemBean);
        }
      if(all){
        setSelectAll(true);
      }
    }

    return weekList;
  }

  /**
   * Null is ignored. notifyChange makes bound views refresh even when the value did not change.
   */
  public void setSelectAll(Boolean b) {
    if(b != null){
      this.selectAll.set(b);
      this.selectAll.notifyChange();
    }
  }
}
