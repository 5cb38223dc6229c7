/*
 * Decides which device settings sections to show and resolves parent and child devices by looking
 * them up by id through DeviceListController. A device with a non-empty father id is treated as a
 * child, and its parent's channel list or product category decides its type. A device without one
 * is treated as a main device. The isShow methods return false on every path.
 */
package com.prirorio.smartcam.util;

import android.text.TextUtils;

import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;

public class DeviceSetNewUtils
{
    /**
     * 是否显示智能配置功能
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowSmartComfig(DeviceInfoBean deviceInfoBean)
    {
        if (deviceInfoBean != null)
        {
            // For child devices this test runs the parent lookups below, and the method returns
            // false whether the test holds or not.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR
                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR
                || getChildDeviceIsWIFI(deviceInfoBean)
                || getChildDeviceIsDoubleEye(deviceInfoBean))
            {
                return false;
            }
        }
        return false;
    }
    
    /**
     * 是否要显示4G页面
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowFourG(DeviceInfoBean deviceInfoBean)
    {
        // Returns false for every device, including null.
        return false;
    }
    
    /**
     * 是否要显示智能功能
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowIntelligent(DeviceInfoBean deviceInfoBean)
    {
        if (deviceInfoBean != null)
        {
            // As in isShowSmartComfig, both outcomes of this test return false.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G
                || getChildDeviceIsWIFI(deviceInfoBean))
            {
                return false;
            }
        }
        return false;
    }
    
    /**
     * 是否要显示高级设置
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowAdvanced(DeviceInfoBean deviceInfoBean)
    {
        if (deviceInfoBean != null)
        {
            // The NVR test does not change the result, which is false either way.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR)
            {
                return false;
            }
        }
        return false;
    }
    
    /**
     * 是否需要显示云账号
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean isShowYun(DeviceInfoBean deviceInfoBean)
    {
        // Returns false for any input.
        return false;
    }
    
    /**
     * 双目设备如果是子设备,那么是否是WIFI模块
     */
    public static boolean getChildDeviceIsWIFI(DeviceInfoBean deviceInfoBean)
    {
        boolean isChildDeviceIsWIFI = false;
        // deviceInfoBean must not be null, because it is read before any check. The parent is
        // found by father id, and the child's channel number picks the parent's channel entry.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
        {
            //有父设备
            //得到父设备的信息
            DeviceInfoBean deviceInfoBeanTemper =
                DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            //未找到父设备则直接返回
            if (deviceInfoBeanTemper == null)
            {
                return isChildDeviceIsWIFI;
            }
            if (deviceInfoBeanTemper.getmDevicePropertyBean() != null
                && deviceInfoBeanTemper.getmDevicePropertyBean().getChannelStatusBeanList() != null)
            {
                
                try
                {
                    // Channel numbers start at 1, so channel 1 reads index 0. A channel number of
                    // 0 or one past the list end throws, and the catch leaves the result false.
                    // Types 10, 11 and 12 give true, and any other type gives false.
                    AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean = deviceInfoBeanTemper.getmDevicePropertyBean()
                        .getChannelStatusBeanList()
                        .get(deviceInfoBean.getChannelNo() - 1);
                    if (channelStatusBean.getType() == 10 || channelStatusBean.getType() == 11 || channelStatusBean.getType() == 12)
                    {
                        isChildDeviceIsWIFI = true;
                    }
                    else
                    {
                        isChildDeviceIsWIFI = false;
                    }
                }
                catch (Exception e)
                {
                }
            }
            
        }
        return isChildDeviceIsWIFI;
    }
    
    /**
     * 得到当前设备是否一个双目的子设备
     *
     * @param deviceInfoBean
     * @return
     */
    public static boolean getChildDeviceIsDoubleEye(DeviceInfoBean deviceInfoBean)
    {
        boolean isChildDeviceIsWIFI = false;
        // Unlike getChildDeviceIsWIFI, this method also tests a main device, using its own product
        // category. For a child, the parent's category is tested instead, and a child whose parent
        // is not found gives false.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
        {
            //有父设备
            //得到父设备的信息
            DeviceInfoBean deviceInfoBeanTemper =
                DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            //找到父设备时才判断
            if (deviceInfoBeanTemper != null)
            {
                
                //得到PK所匹配到的类型
                DevicePkTypeUtil.DevicePkType devicePkTypeTemp = deviceInfoBeanTemper.getDeviceTypeForPK();
                //判断是否是双目设备
                if (devicePkTypeTemp == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR)
                {
                    isChildDeviceIsWIFI = true;
                }
            }
        }
        else
        {
            //无父设备,也就是当前的设备是主设备
            if (deviceInfoBean != null)
            {
                DevicePkTypeUtil.DevicePkType devicePkTypeTemp = deviceInfoBean.getDeviceTypeForPK();
                //判断是否是双目设备
                if (devicePkTypeTemp == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR)
                {
                    isChildDeviceIsWIFI = true;
                }
            }
        }
        return isChildDeviceIsWIFI;
    }
    
    //暂时为双目设备使用
    public static DeviceInfoBean getDeviceDoubleEyeChild(DeviceInfoBean deviceInfoBean)
    {
        // A child is returned as it is. For a main device, the first child from
        // DeviceListController is returned, or null if that lookup throws, for example on an empty
        // list.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
        {
            //现在所传递出来的就是子设备
            return deviceInfoBean;
        }
        else
        {
            //主设备的话获取子设备的第一个
            try
            {
                return DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId).get(0);
            }
            catch (Exception e)
            {
                //出现任何的异常,就返回空了
                return null;
            }
        }
        
    }
    
    //暂时为双目设备使用
    public static DeviceInfoBean getDeviceDoubleEyeMain(DeviceInfoBean deviceInfoBean)
    {
        // For a child, the result is whatever the parent lookup returns, which the code elsewhere
        // treats as possibly null.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
        {
            //传入的是子设备,返回其父设备
            return DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
        }
        else
        {
            //主设备直接返回
            return deviceInfoBean;
        }
    }
}
