/*
 * Keeps the link between up to 16 on-screen video slots and positions in a filtered list of
 * playable devices, and works out which devices to show when the split layout changes or the user
 * pages through devices. setData and setDeviceType must be called first. getDeviceListAvailable
 * then builds the filtered list once from them and caches it, and every slot value is a position
 * in that cached list. The int array holds one list position per slot, with -1 for an empty slot;
 * the paging and split methods clear it and refill it as they pick devices. Separate helpers
 * report pan-tilt permission, toggle direction indicators on a player layout and decide from
 * screen size whether the pan-tilt controls fit.
 */
package com.prirorio.smartcam.viewhelp;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

public class PreviewFragmentHelp {
    /**
     * Raw device list passed in through setData; it is read only when the available list is first
     * built and the reference device is not an NVR.
     */
    private List<DeviceInfoBean> list = null;
    /**
     * Slot table: entry k is the position, in the available list, of the device shown in screen
     * slot k (0 to 15), or -1 when the slot is empty. A position stays meaningful only while the
     * cached available list is unchanged.
     */
    private int[] indexs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Lazily built cache of playable devices; nothing in this class resets it once set, so later
     * setData or setDeviceType calls do not change it. Several lookups read it directly and return
     * null or nothing until getDeviceListAvailable has run.
     */
    private List<DeviceInfoBean> avilableList = null;

    /**
     * 设置最后一页分屏
     */
    public int setNowLastScreenSpil(int n) {
        // Only 1, 4, 9 and 16 are accepted split sizes; any other count, such as 6 or 0, falls
        // back to 1, so the caller always gets a supported layout.
        if (n == 1) {
            return 1;
        } else if (n == 4) {
            return 4;
        } else if (n == 9) {
            return 9;
        } else if (n == 16) {
            return 16;
        }
        return 1;
    }

    /**
     * Records the available-list position of the given device in slot index, matching by device
     * id; if the device is not in the list the slot keeps its old value. index must be 0 to 15.
     */
    public void changeSelcetIndex(int index, DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> deviceInfoBeans = getDeviceListAvailable();
        for (int i = 0; i < deviceInfoBeans.size(); i++) {
            if (deviceInfoBeans.get(i).getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                indexs[index] = i;
                break;
            }
        }
    }

    /**
     * Same lookup as changeSelcetIndex but it always writes slot 0; a device missing from the
     * available list leaves slot 0 unchanged.
     */
    public void changeOneIndex(DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> deviceInfoBeans = getDeviceListAvailable();
        for (int i = 0; i < deviceInfoBeans.size(); i++) {
            if (deviceInfoBeans.get(i).getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                indexs[0] = i;
                break;
            }
        }
    }


    /**
     * Null-tolerant form of changeOneIndex for setting the first single-screen device; a null
     * device or one missing from the available list leaves slot 0 untouched.
     */
    public void setInitOneIndex(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            List<DeviceInfoBean> deviceInfoBeans = getDeviceListAvailable();
            for (int i = 0; i < deviceInfoBeans.size(); i++) {
                if (deviceInfoBeans.get(i).getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                    indexs[0] = i;
                    break;
                }
            }
        }

    }

    /**
     * Fills slots 1 and up with the devices that follow slot 0's device in the available list,
     * wrapping past the end, and returns them without slot 0's own device. With fewer devices than
     * size, only count - 1 followers are taken, so no device appears twice. Example: 6 devices,
     * size 4 and slot 0 holding 4 give positions 5, 0, 1 in slots 1 to 3, returned in that order.
     */
    public List<DeviceInfoBean> getOneToFourDeviceInfoList(int index, int size) {
        List<DeviceInfoBean> list = new ArrayList<>();
        try {
            List<DeviceInfoBean> deviceInfoBeanList = getDeviceListAvailable();
            // An empty slot index makes this get(-1) throw, and the catch below then returns an
            // empty list; a failure later in the loop returns whatever was gathered so far.
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(indexs[index]);
            if (deviceInfoBean != null) {
                if (deviceInfoBeanList.size() < size) {
                    int a = indexs[0];
                    for (int i = 1; i < deviceInfoBeanList.size(); i++) {
                        // a + i stays below twice the count, so subtracting the count once in the
                        // else branch is enough to wrap.
                        int b = a + i;
                        if (b < deviceInfoBeanList.size()) {
                            if (deviceInfoBeanList.get(b).equals(deviceInfoBean.getDeviceId())) {
                                continue;
                            }
                            // Slot i gets the position and the device is appended, so list entry i
                            // - 1 belongs to slot i.
                            indexs[i] = b;
                            list.add(deviceInfoBeanList.get(b));
                        } else {
                            int c = b - deviceInfoBeanList.size();
                            if (deviceInfoBeanList.get(c).equals(deviceInfoBean.getDeviceId())) {
                                continue;
                            }
                            indexs[i] = c;
                            list.add(deviceInfoBeanList.get(c));
                        }
                    }
                } else {
                    // Enough devices for a full page: size - 1 followers are taken; with 10
                    // devices, size 4 and slot 0 holding 8, slots 1 to 3 get 9, 0 and 1.
                    int a = indexs[0];
                    for (int i = 1; i < size; i++) {
                        int b = a + i;
                        if (b < deviceInfoBeanList.size()) {
                            indexs[i] = b;
                            list.add(deviceInfoBeanList.get(b));
                        } else {
                            int c = b - deviceInfoBeanList.size();
                            indexs[i] = c;
                            list.add(deviceInfoBeanList.get(c));
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return list;
    }

    /**
     * 1 4 9 16切换清空所有值
     */
    private void indexsClear() {
        // A fresh array is assigned rather than refilling the old one, so every slot reads -1
        // until a caller sets it again.
        int[] nullIndex = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        indexs = nullIndex;
    }

    /**
     * 16 9切4 选中的分屏变成List
     */
    public List<DeviceInfoBean> getPlayList(DeviceInfoBean deviceInfoBean, int size) {
        // Rebuilds slots from 0 upward around the chosen device: slot i gets the position i steps
        // after it, wrapping to the start of the available list. At most min(size, count) slots
        // are written and higher slots keep their old values. Example: 10 devices, size 4 and the
        // device at 8 give slots 0 to 3 the values 8, 9, 0, 1, and the returned list holds those
        // devices in that order.
        List<DeviceInfoBean> playlist = new ArrayList<>();
        List<DeviceInfoBean> deviceInfoBeans = getDeviceListAvailable();
        if (deviceInfoBean != null) {
            // With fewer devices than size the loop stops at the device count, so each device
            // appears once.
            if (deviceInfoBeans.size() < size) {
                int startIndex = -1;
                for (int j = 0; j < deviceInfoBeans.size(); j++) {
                    if (deviceInfoBeans.get(j).getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        startIndex = j;
                        break;
                    }
                }
                // A null device, or one not in the available list, writes no slot and returns an
                // empty list.
                if (startIndex != -1) {
                    for (int i = 0; i < deviceInfoBeans.size(); i++) {
                        int index = startIndex + i;
                        if (index < deviceInfoBeans.size()) {
                            indexs[i] = index;
                        } else {
                            // startIndex + i stays below twice the count, so one subtraction wraps
                            // it.
                            index -= deviceInfoBeans.size();
                            indexs[i] = index;
                        }
                        playlist.add(deviceInfoBeans.get(index));
                    }
                }
            } else {
                int startIndex = -1;
                for (int j = 0; j < deviceInfoBeans.size(); j++) {
                    if (deviceInfoBeans.get(j).getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        startIndex = j;
                        break;
                    }
                }
                if (startIndex != -1) {
                    // Exactly size slots are written here, slot i taking the device i places after
                    // the chosen one.
                    for (int i = 0; i < size; i++) {
                        int index = startIndex + i;
                        if (index < deviceInfoBeans.size()) {
                            indexs[i] = index;
                        } else {
                            index -= deviceInfoBeans.size();
                            indexs[i] = index;
                        }
                        playlist.add(deviceInfoBeans.get(index));
                    }
                }
            }
        }
        return playlist;
    }

    /**
     * Appends to playlist every camera-type top-level entry of the cached available list and, for
     * each entry whose father is a binocular device, that father's first child. It reads
     * avilableList directly, so getDeviceListAvailable must have built it first.
     */
    private void getAllIpc(List<DeviceInfoBean> playlist) {
        for (DeviceInfoBean deviceInfoBean : avilableList) {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_IPC ||
                        deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                        || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI ||
                        deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G ||
                        deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_LADDER_CONTROL) {
                    playlist.add(deviceInfoBean);
                }
            } else {
                // Child entries are resolved through their father; only a binocular father adds
                // anything, and then through its first child. Children of other fathers add
                // nothing here.
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> binocularChildDevices = DeviceListController.getInstance().getDeviceChild(fatherDeviceInfoBean.getDeviceId());
                    if (binocularChildDevices != null && binocularChildDevices.size() > 0) {
                        playlist.add(binocularChildDevices.get(0));
                    }
                }
            }
        }
    }

    /**
     * 获取全连播列表
     */
    public List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean) {
        // Builds the full rotation list for the given device: for camera, binocular or
        // ladder-control types it is every camera collected by getAllIpc, for an NVR it is the
        // NVR's channels, and for any other type it is empty. The device must not be null.
        List<DeviceInfoBean> playlist = new ArrayList<>();
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_IPC ||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI ||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G ||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR ||
                deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_LADDER_CONTROL) {
            getAllIpc(playlist);
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            // An owned NVR contributes all its channels; a shared one only the channels whose id
            // appears as an iotId in its share rule. The rule's time window is not checked here,
            // unlike in getDeviceListAvailable.
            if (deviceInfoBean.getOwned() == 1) {
                List<DeviceInfoBean> childDevices = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                playlist.addAll(childDevices);
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                List<DeviceInfoBean> childDevices = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                // A shared NVR with no channels, no rule or no share list yields an empty list.
                if (childDevices != null && childDevices.size() > 0 && shareRuleHasPowerBean != null && shareRuleHasPowerBean.sharelist != null) {
                    for (DeviceInfoBean deviceInfoBeanChile : childDevices) {
                        for (ShareChBean chBean : shareRuleHasPowerBean.sharelist) {
                            if (chBean.getIotId().equals(deviceInfoBeanChile.getDeviceId())) {
                                playlist.add(deviceInfoBeanChile);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return playlist;
    }

    /**
     * 16 9切1
     */
    public void fourToOneSpliChangIndex(int screen) {
        // Keeps the device shown in slot screen and moves it to slot 0, emptying the rest; slots
        // [3, 4, 5, 6] with screen 2 become [5, -1, -1, ...]. The value is read before indexsClear
        // runs, as clearing would lose it.
        int a = indexs[screen];
        indexsClear();
        indexs[0] = a;
    }

    /**
     * 4切1 单屏播放
     */
    public void fourToOneSpliChangIndexReset(int screen) {
        // Unlike fourToOneSpliChangIndex, screen is stored as given into slot 0, so the caller
        // passes an available-list position, not a slot number.
        indexsClear();
        indexs[0] = screen;
    }

    /**
     * 查询设备在可用列表中的位置，找不到返回-1
     */
    public int getDeviceIndex(String name) {
        // May build the available list on its first use; matching is by exact device id.
        List<DeviceInfoBean> deviceInfoBeans = getDeviceListAvailable();
        for (int i = 0; i < deviceInfoBeans.size(); i++) {
            if (deviceInfoBeans.get(i).getDeviceId().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reports whether slot index would need a new source: true when the device's position differs
     * from the slot's stored position. A device missing from the list (-1) against an empty slot
     * (-1) counts as unchanged.
     */
    public boolean isChangesrc(String newName, int index) {
        int a = getDeviceIndex(newName);
        if (a != indexs[index]) {
            return true;
        }
        return false;
    }

    /**
     * Maps a player view id to its slot number: the views numbered 2 to 16 give 1 to 15, and any
     * other id gives 0.
     */
    public int getSelectIndex(int id) {
        int index = 0;
        switch (id) {
            case R.id.mediaplaylayoutvideo2:
                index = 1;
                break;
            case R.id.mediaplaylayoutvideo3:
                index = 2;
                break;
            case R.id.mediaplaylayoutvideo4:
                index = 3;
                break;
            case R.id.mediaplaylayoutvideo5:
                index = 4;
                break;
            case R.id.mediaplaylayoutvideo6:
                index = 5;
                break;
            case R.id.mediaplaylayoutvideo7:
                index = 6;
                break;
            case R.id.mediaplaylayoutvideo8:
                index = 7;
                break;
            case R.id.mediaplaylayoutvideo9:
                index = 8;
                break;
            case R.id.mediaplaylayoutvideo10:
                index = 9;
                break;
            case R.id.mediaplaylayoutvideo11:
                index = 10;
                break;
            case R.id.mediaplaylayoutvideo12:
                index = 11;
                break;
            case R.id.mediaplaylayoutvideo13:
                index = 12;
                break;
            case R.id.mediaplaylayoutvideo14:
                index = 13;
                break;
            case R.id.mediaplaylayoutvideo15:
                index = 14;
                break;
            case R.id.mediaplaylayoutvideo16:
                index = 15;
                break;
        }
        return index;
    }

    /**
     * Pages backward: the n devices ending n places before the anchor fill slots n - 1 down to 0.
     * Example: 10 devices, n = 4 and an anchor of 5 give candidates 1, 0, 9, 8, so slots 0 to 3
     * get 8, 9, 0, 1 and the list is [8, 9, 0, 1].
     */
    public ArrayList<DeviceInfoBean> getLast(int nowSelectIndex, int n) {
        // The anchor is the position stored in slot nowSelectIndex, read before the clear below
        // wipes it.
        nowSelectIndex = indexs[nowSelectIndex];

        // Slots that the loop does not fill stay -1.
        indexsClear();
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        int newIndex = 0;
        // Only n of 4, 9 or 16 start the fill at the last slot; any other n starts it at slot 0.
        if (n == 4) {
            newIndex = 3;
        } else if (n == 9) {
            newIndex = 8;
        } else if (n == 16) {
            newIndex = 15;
        }
        List<DeviceInfoBean> deviceInfoBeanList = getDeviceListAvailable();
        // The loop ends after n picks or after one pass over the list, so with fewer devices than
        // n some low slots stay -1: 3 devices and n = 4 fill only slots 3, 2 and 1.
        for (int i = 0; list.size() < n && i < deviceInfoBeanList.size(); i++) {
            int newNowSelectIndex = nowSelectIndex - i - n;
            //是否超过
            while (newNowSelectIndex < 0) {
                newNowSelectIndex = newNowSelectIndex + deviceInfoBeanList.size();
            }
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(newNowSelectIndex);
            // A channel whose father cannot be found is skipped without using up a slot, because
            // the continue jumps past newIndex--.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//是数字通道
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean == null) {
                    continue;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    // Inserting at the front keeps the returned list in slot order while slots are
                    // filled from the last one down.
                    list.add(0, deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                } else {
                    list.add(0, deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                }
            } else {
                if (deviceInfoBean.getOwned() == 1) {
                    list.add(0, deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                } else {
                    list.add(0, deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                }
            }
            // The slot moves down only after a device was placed, so filled slots stay packed
            // toward the end.
            newIndex--;
        }
        return list;
    }

    /**
     * Steps back from the device with the given id to the nearest other device and stores its
     * position in slot nowSelectIndex; all other slots are cleared first, so afterwards only that
     * slot holds a value. Example: 5 devices with the id at 0 give candidate -1, which wraps to 4.
     * With a single device the only candidate is the device itself, which is skipped, so the list
     * stays empty.
     */
    public ArrayList<DeviceInfoBean> getLastOne(int nowSelectIndex, String deviceId) {
        int index = nowSelectIndex;
        nowSelectIndex = getDeviceIndex(deviceId);
        indexsClear();
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        int offset = 1;
        List<DeviceInfoBean> deviceInfoBeanList = getDeviceListAvailable();
        // At most one device is returned, and the loop also stops after one pass over the list.
        for (int i = 0; list.size() < 1 && i < deviceInfoBeanList.size(); i++) {
            int newNowSelectIndex = nowSelectIndex - offset - i;
            //是否超过
            if (newNowSelectIndex < 0) {
                newNowSelectIndex = newNowSelectIndex + deviceInfoBeanList.size();
            }
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(newNowSelectIndex);
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//是数字通道
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean == null) {
                    continue;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    // The starting device itself is never chosen, which matters when the walk
                    // wraps all the way round.
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(0, deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                } else {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(0, deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                }
            } else {
                if (deviceInfoBean.getOwned() == 1) {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(0, deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                } else {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(0, deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 切换下一个屏播放
     */
    public ArrayList<DeviceInfoBean> getNext(int nowSelectIndex, int n) {
        // Pages forward from the position held by slot nowSelectIndex: the devices n to 2n - 1
        // places later, wrapping, fill slots from 0 upward. Example: 10 devices, n = 4 and an
        // anchor of 8 give candidates 12 to 15, which wrap to 2, 3, 4, 5 in slots 0 to 3.
        nowSelectIndex = indexs[nowSelectIndex];

        indexsClear();
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        int newIndex = 0;
        List<DeviceInfoBean> deviceInfoBeanList = getDeviceListAvailable();
        // Picks stop at n or after one pass over the list, so with fewer devices than n the higher
        // slots stay -1; a channel with no known father is skipped without advancing newIndex.
        for (int i = 0; list.size() < n && i < deviceInfoBeanList.size(); i++) {
            int newNowSelectIndex = nowSelectIndex + i + n;
            //是否超过
            while (newNowSelectIndex >= deviceInfoBeanList.size()) {
                newNowSelectIndex = newNowSelectIndex - deviceInfoBeanList.size();
            }
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(newNowSelectIndex);
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//是数字通道
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean == null) {
                    continue;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    list.add(deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                } else {
                    list.add(deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                }
            } else {
                if (deviceInfoBean.getOwned() == 1) {
                    list.add(deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                } else {
                    list.add(deviceInfoBean);
                    indexs[newIndex] = newNowSelectIndex;
                }
            }
            // Each placed device advances to the next slot, so slots fill contiguously from 0.
            newIndex++;
        }
        return list;
    }

    /**
     * 切换下一个屏播放
     */
    public ArrayList<DeviceInfoBean> getNextOne(int nowSelectIndex, String deviceId) {
        // Forward counterpart of getLastOne: finds the first other device after the given id,
        // wrapping, stores it in slot nowSelectIndex and leaves every other slot at -1. Example: 5
        // devices with the id at 4 give candidate 5, which wraps to 0.
        int index = nowSelectIndex;
        nowSelectIndex = getDeviceIndex(deviceId);
        indexsClear();
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        int offset = 1;
        List<DeviceInfoBean> deviceInfoBeanList = getDeviceListAvailable();
        for (int i = 0; list.size() < 1 && i < deviceInfoBeanList.size(); i++) {
            int newNowSelectIndex = nowSelectIndex + offset + i;
            //是否超过
            if (newNowSelectIndex >= deviceInfoBeanList.size()) {
                newNowSelectIndex = newNowSelectIndex - deviceInfoBeanList.size();
            }
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(newNowSelectIndex);
            //是属于1个父设备多个通道
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//是数字通道
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDeviceInfoBean == null) {
                    continue;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                } else {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                }
            } else {
                if (deviceInfoBean.getOwned() == 1) {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                } else {
                    if (!deviceInfoBean.getDeviceId().equals(deviceId)) {
                        list.add(deviceInfoBean);
                        indexs[index] = newNowSelectIndex;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Reference device the preview was opened for; its type and ownership decide how
     * getDeviceListAvailable filters, so it must be set before that method first runs.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Stores the list by reference; it is read only when the available list is built for a non-NVR
     * reference device.
     */
    public void setData(List<DeviceInfoBean> list){
        this.list=list;
    }
    /**
     * An NVR stored here makes the available list that NVR's channels instead of entries from the
     * data list.
     */
    public void setDeviceType(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }
    /**
     * Returns true when the device's position matches any device in screenlist or any slot. The
     * slot scan sits inside the loop, so an empty screenlist returns false even if a slot holds
     * the device. A device missing from the available list gives -1, which matches any empty slot.
     */
    public boolean checkIsRepeat(String deviceId, List<DeviceInfoBean> screenlist) {
        int newDeviceIndex = getDeviceIndex(deviceId);
        for (DeviceInfoBean deviceInfoBean : screenlist) {
            // Each screen entry is resolved to a position again on every pass, so an entry that is
            // not available also gives -1.
            if (newDeviceIndex == getDeviceIndex(deviceInfoBean.deviceId)) {
                return true;
            } else {
                for (int j = 0; j < indexs.length; j++) {
                    //都不是正在播放
                    if (indexs[j] == newDeviceIndex) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the list only once; every later call returns the same cached list object.
     */
    public List<DeviceInfoBean> getDeviceListAvailable() {
        if (avilableList == null) {
            List<DeviceInfoBean> listTemp = new ArrayList<>();
            List<DeviceInfoBean> deviceList = this.list;
            // For an NVR reference device the list is that NVR's channels: all of them when owned,
            // or, for a shared NVR, only channels named in the share rule and only while
            // TimeZoneUtil.checkRuleTime accepts the rule; otherwise the list is empty.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                if (deviceInfoBean.getOwned() == 1) {
                    List<DeviceInfoBean> nvrChildList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    if (nvrChildList != null && nvrChildList.size() > 0) {
                        listTemp.addAll(nvrChildList);
                    }
                } else {
                    ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    List<DeviceInfoBean> nvrChildList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    // The time check on the share rule decides whether a shared NVR contributes
                    // any channels at all.
                    if (nvrChildList != null && nvrChildList.size() > 0 && rule != null && TimeZoneUtil.checkRuleTime(rule.rule)) {
                        if (rule.sharelist != null) {
                            for (DeviceInfoBean channel : nvrChildList) {
                                for (ShareChBean shareDevice : rule.sharelist) {
                                    if (shareDevice.getIotId().equals(channel.getDeviceId())) {
                                        listTemp.add(channel);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For other reference devices each data-list entry is filtered: NVRs and entries
                // with status 3 are dropped, a binocular device is replaced by its first child,
                // and a shared device stays only with a share rule that passes the time check.
                for (DeviceInfoBean device : deviceList) {
                    if (device.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR || device.getStatus() == 3) {
                        continue;
                    } else if (device.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                        // An owned binocular device with no children is dropped.
                        if (device.getOwned() == 1) {
                            List<DeviceInfoBean> binocularChildDevices = DeviceListController.getInstance().getDeviceChild(device.getDeviceId());

                            if (binocularChildDevices != null && binocularChildDevices.size() > 0) {
                                if (device.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                                    // The device is swapped for its first child, which the add at
                                    // the end of the loop then stores.
                                    device = binocularChildDevices.get(0);
                                } else {
                                    listTemp.addAll(binocularChildDevices);
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(device);
                            List<DeviceInfoBean> binocularChildDevices = DeviceListController.getInstance().getDeviceChild(device.getDeviceId());

                            // A shared binocular device needs children, a rule and a passing time
                            // check; failing any of these drops it.
                            if (binocularChildDevices != null && binocularChildDevices.size() > 0 && rule != null && TimeZoneUtil.checkRuleTime(rule.rule)) {
                                if (device.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                                    device = binocularChildDevices.get(0);
                                } else {
                                    if (rule.sharelist != null) {
                                        for (DeviceInfoBean channel : binocularChildDevices) {
                                            for (ShareChBean shareDevice : rule.sharelist) {
                                                if (shareDevice.getIotId().equals(channel.getDeviceId())) {
                                                    listTemp.add(channel);
                                                }
                                            }
                                        }
                                    }
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }
                    } else {
                        // Owned devices pass straight through to the add below.
                        if (device.getOwned() != 1) {
                            ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(device);
                            // A shared device with no rule, or whose rule is outside its time
                            // window, is left out.
                            if (rule == null || !TimeZoneUtil.checkRuleTime(rule.rule)) {
                                continue;
                            }
                        }
                    }
                    listTemp.add(device);
                }
            }
            // Stored even when empty, so an empty result is not rebuilt later.
            this.avilableList = listTemp;
        }
        return avilableList;
    }

    /**
     * Returns the device shown in slot screemIndex, or null when the available list is not built
     * yet, the slot is empty (get(-1) throws and is caught), or the index is out of range or null.
     */
    public DeviceInfoBean getIndexDeviceInfo(Integer screemIndex) {
        try {
            int deviceIndex = indexs[screemIndex];
            if (avilableList != null) {
                return avilableList.get(deviceIndex);
            }
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Returns the first available device whose channel number equals channel, or null; the list is
     * not built here, so before getDeviceListAvailable runs this returns null.
     */
    public DeviceInfoBean getDeviceFormChannel(int channel){
        try {
            if (avilableList != null) {
                for (DeviceInfoBean deviceInfoBean:avilableList){
                    // The first match in list order wins when two devices share a channel number.
                    if (deviceInfoBean.getChannelNo()==channel){
                        return deviceInfoBean;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Looks a device up by id in the cached list without building it, returning null before the
     * list exists or when no id matches.
     */
    public DeviceInfoBean getDeviceInfo(String deviceId) {
        if (avilableList != null) {
            for (DeviceInfoBean deviceInfoBean : avilableList) {
                if (deviceInfoBean.getDeviceId().equals(deviceId)) {
                    return deviceInfoBean;
                }
            }
        }
        return null;
    }

    /**
     * 查询可控制云台权限
     *
     * @return 可控制云台:0
     *
     *         分享规则不在有效时间内:1
     *
     *         其他:2
     */
    public int hasPTZpermission(DeviceInfoBean deviceInfoBean) {
        // A top-level device is judged by its own ownership and share rule, a channel by its
        // father's. Owned gives 0; a shared device whose rule gives a negative hasVideoControl
        // result gives 0 while TimeZoneUtil.checkRuleTime accepts the rule and 1 otherwise; a
        // missing rule, any other power value, a null device or an unknown father gives 2.
        if (deviceInfoBean != null) {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (deviceInfoBean.getOwned() == 1) {
                    return 0;
                } else {
                    ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (rule != null && ShareWeekAndContentUtils.hasVideoControl(rule.power) < 0 && TimeZoneUtil.checkRuleTime(rule.rule)) {
                        return 0;
                    } else if (rule != null && ShareWeekAndContentUtils.hasVideoControl(rule.power) < 0 && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }else{
                // The channel's own ownership and rule are not consulted; only the father's count.
                DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherDevice != null) {
                    if (fatherDevice.getOwned() == 1){
                        return 0;
                    }else{
                        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(fatherDevice);
                        if (rule != null && ShareWeekAndContentUtils.hasVideoControl(rule.power) < 0 && TimeZoneUtil.checkRuleTime(rule.rule)) {
                            return 0;
                        } else if (rule != null && ShareWeekAndContentUtils.hasVideoControl(rule.power) < 0 && !TimeZoneUtil.checkRuleTime(rule.rule)) {
                            return 1;
                        }
                    }
                }
            }
        }
        return 2;
    }

    /**
     * Tag 100 hides all eight direction indicators; 101 to 108 each show exactly one and hide the
     * other seven: 101 up, 102 down, 103 left, 104 right, 105 left-up, 106 left-down, 107
     * right-up, 108 right-down. Any other tag changes nothing.
     */
    public void showImgTag(int tag, VideoPlayHelper videoPlayHelper) {
        switch (tag) {
            case 100:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 101:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 102:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 103:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 104:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 105:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 106:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 107:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 108:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(true);
                break;
        }
    }

    /**
     * Decides whether the pan-tilt controls fit, from one screen dimension taken as the width in
     * landscape and the height otherwise.
     */
    public Boolean calculatePtzShow(FragmentActivity activity) {
        /*求出所有要要显示的布局的高度*/
        int deviceHeight = 0;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceHeight = ScreenUtil.getSrceenWidth(activity);
        } else {
            deviceHeight = ScreenUtil.getSrceenHeight(activity);
        }
        // The dimension is converted to dp and 570 dp (382 + 164 + 24) is subtracted; the result
        // is true when more than 150 dp remain, that is when the side exceeds 720 dp: 800 dp
        // leaves 230 and returns true, 700 dp leaves 130 and returns false.
        int layoutHeight =
                (ScreenUtil.px2dip(activity, deviceHeight)) - 382 - 164 - 24;

        if (layoutHeight > 150) {
            return true;
        } else {
            return false;
        }
    }
}
