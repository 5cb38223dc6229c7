/*
 * Binds device rows in one of two layouts, chosen by type, showing an online icon, an optional
 * channel name and a marker for devices that are already open. The selectedDevices map is supplied
 * through setSelect and holds device id to row position. Binding records each open device's
 * current position in it, and a click swaps the replaced device's entry for the new one after the
 * listener names which device was replaced. bindItem casts the binding by the current type, so
 * type must match the layout that getLayoutId used for the row. setSelect clears onlineChannels,
 * so setOnline has to follow it before the second layout can show any device as online.
 */
package com.prirorio.smartcam.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.databinding.MediaPlayNewListItemLayout2Binding;
import com.prirorio.smartcam.databinding.MediaPlayNewListItemLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, PreviewChannelListAdapter.ItemClick> {

    /**
     * 0 selects the first layout, where the icon comes from the bean's status; any other value
     * selects the second layout, where the icon comes from onlineChannels and a channel name is
     * shown.
     */
    int type=0;//显示类型
    /**
     * Keyed by device name. While it is null, every row in the second layout shows the offline
     * icon.
     */
    Map<String,AliyunDevicePropertyBean.ChannelStatusBean>onlineChannels=null;//在线子设备
    private ChannelListInfoBean mChannelListInfoBean;//通道名称信息
    /**
     * A non-null entry marks that device as open and stores its last bound position. When the map
     * itself is null, no row gets a marker binding and a click goes straight to the listener.
     */
    Map<String, Integer> selectedDevices;//是否显示打开*号

    /**
     * 根据条目 holder，绑定数据
     */
    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {

        DeviceInfoBean bean = list.get(position);

        if (bean != null){

            int type = this.type;

             if (type==0) {

                 MediaPlayNewListItemLayoutBinding binding = (MediaPlayNewListItemLayoutBinding) viewHolder.getViewDataBingding();
                 binding.setBean(bean);

                 // Only status 3 gets the offline icon; every other value shows online.
                 if (bean.getStatus()==3){
                     binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
                 }else{
                     binding.im.setBackgroundResource(R.mipmap.sub_device_online);
                 }

                 if (selectedDevices != null) {
                     ObservableField<Boolean> show = new ObservableField<>();

                     if (selectedDevices.get(bean.getDeviceId()) != null) {
                         show.set(true);
                         // Re-recording the position as rows bind lets a later click refresh the
                         // correct row when that device is replaced.
                         selectedDevices.put(bean.getDeviceId(), position);
                     } else
                        show.set(false);

                     binding.setShow(show);
                 }

                 binding.getRoot().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (listener != null) {
                             // Tapping a device that is already open only shows a toast; the
                             // listener is not called.
                             if (selectedDevices != null && selectedDevices.get(bean.getDeviceId()) != null) {
                                 ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                 return;
                             }

                             // The listener returns the id of the device being replaced. A null or
                             // empty result leaves the selection and the markers unchanged.
                             String oldDevice = listener.itemClick(bean, position);

                             if (!TextUtils.isEmpty(oldDevice)) {
                                 // Dropping the old entry and refreshing its row clears that row's
                                 // marker; the tapped row is then recorded and redrawn with its
                                 // marker.
                                 Integer oldPosition = selectedDevices.remove(oldDevice);
                                 if (oldPosition != null)
                                     notifyItemChanged(oldPosition);
                                 selectedDevices.put(bean.getDeviceId(), position);
                                 notifyItemChanged(position);
                             }
                         }
                     }
                 });
             }else{

                 MediaPlayNewListItemLayout2Binding binding = (MediaPlayNewListItemLayout2Binding) viewHolder.getViewDataBingding();
                 binding.setBean(bean);

                 //子设备通道名称
                 ObservableField<String> channelName = new ObservableField<>("");
                 binding.setChannelName(channelName);

                 //子设备连接状态
                 if (onlineChannels!=null){
                     AliyunDevicePropertyBean.ChannelStatusBean statusBean = onlineChannels.get(bean.deviceName);

                     //通道名称
                     if (mChannelListInfoBean!=null){
                         // Any exception from the lookup, for example a non-numeric suffix, is
                         // swallowed and the name stays empty.
                         try{
                             channelName.set(getChannelName(mChannelListInfoBean.getChannelStatus(),bean));
                             channelName.notifyChange();
                         }catch (Exception e){
                         }
                     }

                     // Only status 1 counts as online. A device missing from the map, or with any
                     // other status, shows offline.
                     if (statusBean!=null&&statusBean.getStatus()==1){
                         binding.im.setBackgroundResource(R.mipmap.sub_device_online);
                     }else{
                         binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
                     }
                 }else {
                     binding.im.setBackgroundResource(R.mipmap.sub_device_offline);
                 }

                 if (selectedDevices != null) {
                     ObservableField<Boolean> show = new ObservableField<>();

                     if (selectedDevices.get(bean.getDeviceId()) != null) {
                         show.set(true);
                         selectedDevices.put(bean.getDeviceId(), position);
                     } else
                         show.set(false);

                     binding.setShow(show);
                 }

                 binding.getRoot().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (listener != null) {
                             if (selectedDevices != null && selectedDevices.get(bean.getDeviceId()) != null) {
                                 ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                                 return;
                             }

                             String oldDevice = listener.itemClick(bean, position);

                             if (!TextUtils.isEmpty(oldDevice)) {
                                 Integer oldPosition = selectedDevices.remove(oldDevice);
                                 if (oldPosition != null)
                                     notifyItemChanged(oldPosition);
                                 selectedDevices.put(bean.getDeviceId(), position);
                                 notifyItemChanged(position);
                             }
                         }
                     }
                 });
             }
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // A non-zero id from the base class takes precedence; otherwise the layout follows type.
        int layoutId = super.getLayoutId(itemType);
        if (layoutId != 0) {
            return layoutId;
        }

        if (type==0){
            return R.layout.media_play_new_list_item_layout;
        }

        return R.layout.media_play_new_list_item_layout2;
    }

    public interface ItemClick {

         String itemClick(DeviceInfoBean deviceId, int position);
    }

    /**
     * 获取通道名称
     */
    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean>list,DeviceInfoBean bean){
        // The number after "-CH" in the device name is matched against each entry's channel:
        // "cam-CH3" gives 3 and returns the name of the entry whose channel is 3. Returns "" for a
        // null list, a name without "-CH", or no match.
        if (list!=null){
            for (ChannelListInfoBean.ChannelStatusBean bean1 : list) {
                if (bean!=null){
                    String[] name = bean.getDeviceName().split("-CH");
                    if (name!=null&&name.length>=2){
                        if (Integer.parseInt(name[1])==bean1.getChannel()){
                            return bean1.getChannelName();
                        }
                    }
                }
            }
        }
        return "";
    }
    /**
     * 设置通道名称
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean){
        // Rebinds every row so the new names show at once.
        this.mChannelListInfoBean=channelListInfoBean;
        notifyDataSetChanged();
    }

    /**
     * 设置在线的子设备
     */
    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean>onlineIds){
        // The map is replaced, not merged, so devices missing from onlineIds turn offline.
        // onlineIds must not be null because the loop iterates it directly.
        if (onlineChannels!=null){
            onlineChannels.clear();
        }else{
            onlineChannels=new HashMap<>();
        }

        for (AliyunDevicePropertyBean.ChannelStatusBean channel : onlineIds) {
            onlineChannels.put(channel.getDeviceName(),channel);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the caller's map, so bindItem and the click handlers update it in
     * place. It also drops the online data and does not refresh the list.
     */
    public void setSelect(Map<String, Integer> selectedDevices) {
        this.selectedDevices=selectedDevices;
        this.onlineChannels=null;
    }

    /**
     * Only stores the value; getLayoutId and bindItem read it when rows are next created and
     * bound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
