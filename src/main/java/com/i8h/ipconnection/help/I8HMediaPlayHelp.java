/*
 * Keeps a list of playable devices or channels and a sixteen-slot table that maps each
 * split-screen pane to a position in that list. It moves that mapping as the view switches between
 * one, four, nine and sixteen panes, or pages forward and back. setDeviceType and setData must be
 * called first, because getDeviceListAvailable reads deviceInfo and list on its first call and
 * from then on returns the cached avilableList. Selection methods write indexs, and
 * getIndexDeviceInfo reads it back through that cache. Layout helpers rewire the ConstraintLayout
 * constraints of the sixteen pane views into 1×1, 2×2, 3×3 or 4×4 grids and toggle direction
 * indicators on a play layout.
 */
package com.i8h.ipconnection.help;

import android.content.res.Configuration;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.ScreenUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class I8HMediaPlayHelp {
    /**
     * Raw device list supplied by setData. It is read only in the non-NVR branch of
     * getDeviceListAvailable, where entries are filtered by type and login flag.
     */
    private List<I8HDeviceInfo> list = null;
    /**
     * Pane-to-position table: slot k holds the index into avilableList of the device shown in pane
     * k, or -1 when the pane is empty. The sixteen slots match the sixteen views wired by
     * findViewById_setOnClickListener and the 0–15 numbers returned by getSelectIndex.
     */
    private int indexs[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,};
    /**
     * Lazily built cache of playable entries, null until getDeviceListAvailable first runs.
     * getDeviceInfo, getIndexDeviceInfo, getMediaPlayList and getFirstBean read this field
     * directly, so they see null before that call. Several methods declare a local with the same
     * name that shadows this field.
     */
    private List<I8HDeviceInfo> avilableList = null;
    /**
     * Parent device whose type decides every branch. NVR makes the available list a run of
     * synthesized channel entries; IPC makes lookups match by serial number; any other type
     * matches by channel number. Methods that read it throw NullPointerException while it is still
     * null.
     */
    I8HDeviceInfo deviceInfo;

    /**
     * Marks all sixteen panes empty. Callers read the slot they still need before calling this,
     * and then write fresh slots, so positions left over from a larger grid do not survive into a
     * smaller one.
     */
    private void indexsClear() {
        indexs[0] = -1;
        indexs[1] = -1;
        indexs[2] = -1;
        indexs[3] = -1;
        indexs[4] = -1;
        indexs[5] = -1;
        indexs[6] = -1;
        indexs[7] = -1;
        indexs[8] = -1;
        indexs[9] = -1;
        indexs[10] = -1;
        indexs[11] = -1;
        indexs[12] = -1;
        indexs[13] = -1;
        indexs[14] = -1;
        indexs[15] = -1;
    }

    public void setDeviceType(I8HDeviceInfo deviceInfo) {
        // Must be set before the first getDeviceListAvailable call, because the NVR test there
        // decides how the cache is built and the cache is not rebuilt afterwards.
        this.deviceInfo = deviceInfo;
    }

    //初始化的时候调用
    public void setInitOneIndex(I8HDeviceInfo oldInfo) {
        // A null oldInfo leaves slot 0 unchanged, and so does an oldInfo that matches no entry.
        if (oldInfo != null) {
            List<I8HDeviceInfo> avilableList = getDeviceListAvailable();

            for (int i = 0; i < avilableList.size(); i++) {
                // The match rule depends on the parent type, not on the entry. For IPC it compares
                // serial numbers; otherwise it compares channel numbers, which for an NVR selects
                // the synthesized channel carrying oldInfo's number. The first match wins and is
                // stored in slot 0.
                if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                    if (avilableList.get(i).getSerialNo().equals(oldInfo.getSerialNo())) {
                        indexs[0] = i;
                        break;
                    }

                } else {
                    if (avilableList.get(i).getChannelNO() == (oldInfo.getChannelNO()))
                    {
                        indexs[0] = i;
                        break;
                    }
                }

            }

        }

    }

    //一宫格切换
    public void changeOneIndex(I8HDeviceInfo info) {
        // Unlike setInitOneIndex, the rule here depends on the argument. Channel -1 compares
        // serial numbers only; any other channel compares the joined key serial + "_" + channel,
        // so NVR channels that share one serial are told apart. No match leaves slot 0 unchanged,
        // and a null info throws.
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        for (int i = 0; i < avilableList.size(); i++) {
            I8HDeviceInfo avilableInfo = avilableList.get(i);
            if (info.getChannelNO() == -1) {
                if (info.getSerialNo().equals(avilableInfo.getSerialNo())) {
                    indexs[0] = i;
                    break;
                }
            } else {
                // Example: serial "A" with channel 3 gives the key "A_3", which equals only an
                // entry with serial "A" and channel 3. Concatenation turns a null serial into the
                // text "null" instead of throwing.
                if ((info.getSerialNo() + "_" + info.getChannelNO()).equals(avilableInfo.getSerialNo() + "_" + avilableInfo.getChannelNO())) {
                    indexs[0] = i;
                    break;
                }
            }
        }
    }

    //一宫格切换
    public I8HDeviceInfo getDeviceInfo(String serialNoAndChannelNo) {
        // Parses nothing: it rebuilds each entry's key the same way as changeOneIndex (serial
        // alone for channel -1, otherwise "serial_channel") and compares it with the argument. It
        // searches the cached field directly, so it returns null before getDeviceListAvailable has
        // run or when nothing matches.
        if (avilableList != null) {
            for (I8HDeviceInfo avilableInfo : avilableList) {
                if (avilableInfo.getChannelNO() == -1) {
                    if (avilableInfo.getSerialNo().equals(serialNoAndChannelNo)) {
                        return avilableInfo;
                    }

                } else {
                    if ((avilableInfo.getSerialNo() + "_" + avilableInfo.getChannelNO()).equals(serialNoAndChannelNo)) {
                        return avilableInfo;
                    }
                }
            }
        }
        return null;
    }

    public int getDeviceIndex(I8HDeviceInfo oldInfo) {
        // Uses the same matching as setInitOneIndex, but returns the first matching position
        // instead of storing it, and -1 when nothing matches. With an empty list it returns -1
        // without touching oldInfo; otherwise a null oldInfo throws on the first comparison.
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        for (int i = 0; i < avilableList.size(); i++) {
            //接入ipc
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                if (avilableList.get(i).getSerialNo().equals(oldInfo.getSerialNo())) {
                    return i;
                }

            } else {

                if (avilableList.get(i).getChannelNO() == (oldInfo.getChannelNO())) {
                    return i;
                }

            }
        }
        return -1;
    }

    //只对所有设备占用的
    public boolean isChangesrc(I8HDeviceInfo oldInfo, int seleIndex) {
        // Example: oldInfo at position 2 with indexs[seleIndex] == 2 gives false. An unmatched
        // oldInfo (-1) against an empty pane (-1) also gives false. A seleIndex outside 0–15
        // throws ArrayIndexOutOfBoundsException.
        if (getDeviceIndex(oldInfo) != indexs[seleIndex]) {
            return true;
        }
        return false;
    }

    public boolean checkIsRepeat(I8HDeviceInfo oldInfo, List<I8HDeviceInfo> playLists) {
        // Resolves oldInfo once and then walks playLists. It returns true when an entry resolves
        // to the same position, or when the first entry that does not match finds that position
        // already held in any slot of indexs. An empty playLists gives false.
        int fourRep = getDeviceIndex(oldInfo);
        for (I8HDeviceInfo hDeviceInfo : playLists) {
            int nowIndex = getDeviceIndex(hDeviceInfo);
            if (fourRep == nowIndex) {
                return true;
            } else {
                // Empty panes hold -1, so an oldInfo with no match (-1) is reported as repeated
                // whenever any pane is empty and playLists is non-empty.
                for (int i = 0; i < indexs.length; i++) {
                    if (indexs[i] == fourRep) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //实时预览的知道数据的操作
    //获得所有在线设备
    public List<I8HDeviceInfo> getDeviceListAvailable() {
        // Built only once. Later calls return the same list object even if setData or
        // setDeviceType are called again, and any caller that mutates the returned list changes
        // the shared cache.
        if (avilableList == null) {
            List<I8HDeviceInfo> aviList = new ArrayList<>();
            List<I8HDeviceInfo> operationList = list;
            //nvr子节点
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                // Channel numbers are 1-based. Start 0 with count 4 makes channels 1, 2, 3 and 4;
                // start 2 with count 4 makes only channels 3 and 4.
                for (int i = deviceInfo.getStartChan(); i < deviceInfo.getChanNum(); i++) {
                    I8HDeviceInfo bean = new I8HDeviceInfo();
                    bean.setSerialNo(deviceInfo.getSerialNo());
                    bean.setOperator(deviceInfo.getOperator());
                    bean.setUserName(deviceInfo.getUserName());
                    bean.setPassWord(deviceInfo.getPassWord());
                    bean.setPermissionBean(deviceInfo.getPermissionBean());
                    bean.setPermissionType(deviceInfo.getPermissionType());
                    bean.setDeviceName(deviceInfo.getDeviceName());
                    bean.setChannelNO(i + 1);
                    // Synthesized channels are flagged as logged in (1), the same flag the non-NVR
                    // branch filters on.
                    bean.setIsLogin(1);
                    aviList.add(bean);
                }
            } else {
                // Otherwise keeps the entries of list that are not NVRs and whose login flag is 1,
                // in their original order. list must already have been set through setData, or
                // this loop throws NullPointerException.
                for (final I8HDeviceInfo iHDeviceInfo : operationList) {
                    if (iHDeviceInfo.getDeviceType() != I8HDeviceInfo.I8HDeviceType.NVR) {
                        if (iHDeviceInfo.getIsLogin() == 1) {
                            aviList.add(iHDeviceInfo);
                        }
                    }
                }
            }
            avilableList = aviList;
        }
        return avilableList;
    }

    //分割屏里面，PTZ隐藏和显示
    public Boolean calculatePtzShow(FragmentActivity activity) {
        int realHeight;
        // Picks screen width in landscape and screen height otherwise. A null activity falls
        // through to the height branch.
        if (activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            realHeight = ScreenUtil.getSrceenWidth(SeeApplication.getResourcesContext());//横屏
        } else {
            realHeight = ScreenUtil.getSrceenHeight(SeeApplication.getResourcesContext());
        }
        // Converts the pixel size to dp and subtracts 382 + 164 + 24 = 570 dp. The result is true
        // only when more than 150 dp remain: 800 dp gives 230 and true, while 700 dp gives 130 and
        // false, so the switch-over is above 720 dp.
        int layoutPlayHeight = ScreenUtil.px2dip(SeeApplication.getResourcesContext(), realHeight) - 382 - 164 - 24;
        return layoutPlayHeight > 150;
    }


    //获得开始位置以后的列表
    public List<I8HDeviceInfo> getOneToFourDeviceInfoList(int indexScrr, int count) {
        //1---转4
        List<I8HDeviceInfo> nowList = new ArrayList<>();
        // Fills slots 1 and up, following on from slot 0 and wrapping around the available list.
        // It returns the devices for those slots, without the slot-0 device. Any exception, such
        // as a -1 in slot indexScrr or an empty list, is swallowed and whatever was collected so
        // far is returned.
        try {
            List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
            // The anchor device is read from slot indexScrr, but both walks below start from the
            // position in slot 0. The two agree only when indexScrr is 0 or both slots hold the
            // same position.
            I8HDeviceInfo deviceInfo = avilableList.get(indexs[indexScrr]);

            if (deviceInfo != null) {
                //0为开始位置
                if (avilableList.size() < count) {
                    //拼接数量不足
                    int index = indexs[0];
                    // Offsets stay below 2×size here, so one subtraction wraps them. Example: size
                    // 3 with slot 0 = 2: i=1 gives 3, which wraps to 0; i=2 gives 4, which wraps
                    // to 1; so slots 1 and 2 become 0 and 1.
                    for (int i = 1; i < avilableList.size(); i++) {
                        if (index + i < avilableList.size()) {
                            if (avilableList.get(index + i).equals(deviceInfo)) {
                                continue;
                            }
                            indexs[i] = index + i;
                            nowList.add(avilableList.get(index + i));
                        } else {
                            if (avilableList.get(index + i - avilableList.size()).equals(deviceInfo)) {
                                continue;
                            }
                            indexs[i] = index + i - avilableList.size();
                            nowList.add(avilableList.get(index + i - avilableList.size()));
                        }
                    }

                } else {
                    //index是起始位置
                    int index = indexs[0];
                    // With at least count devices, slots 1 to count-1 get consecutive positions
                    // modulo size. Example: size 6, count 4, slot 0 = 4 gives slots 1–3 = 5, 0, 1.
                    for (int i = 1; i < count; i++) {
                        if (index + i < avilableList.size()) {
                            indexs[i] = index + i;
                            nowList.add(avilableList.get(index + i));
                        } else {
                            indexs[i] = index + i - avilableList.size();
                            nowList.add(avilableList.get(index + i - avilableList.size()));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return nowList;
    }

    //获得开始位置以后的列表
    public List<I8HDeviceInfo> getPlayList(I8HDeviceInfo oldInfo, int count) {
        // Locates oldInfo with the same rule as getDeviceIndex and fills slots from 0, starting at
        // that position and wrapping. It returns the devices in slot order, with oldInfo's device
        // first. A null oldInfo or no match returns an empty list and leaves indexs as it was.
        List<I8HDeviceInfo> nowList = new ArrayList<>();

        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();

        if (oldInfo != null) {
            // With fewer devices than count, every device is placed exactly once: slots 0 to
            // size-1 are written and higher slots keep their previous values. Example: size 3 with
            // oldInfo at 1 gives slots 0–2 = 1, 2, 0.
            if (avilableList.size() < count) {
                //大于实际分割的时候，每次都重新指定所有的
                int index = -1;
                for (int i = 0; i < avilableList.size(); i++) {
                    //接入ipc
                    if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                        if (avilableList.get(i).getSerialNo().equals(oldInfo.getSerialNo())) {
                            index = i;
                            break;
                        }
                    } else {
                        if (avilableList.get(i).getChannelNO() == (oldInfo.getChannelNO())) {
                            index = i;
                            break;
                        }
                    }

                }

                if (index != -1) {
                    for (int i = 0; i < avilableList.size(); i++) {
                        if (index + i < avilableList.size()) {
                            indexs[i] = index + i;
                        } else {
                            indexs[i] = index + i - avilableList.size();
                        }

                        // The device is read back through the slot just written, so the returned
                        // list and indexs stay in step.
                        nowList.add(avilableList.get(indexs[i]));
                    }
                }

            } else {
                // With at least count devices, exactly count slots are written. Example: size 5,
                // count 4, oldInfo at 3 gives slots 0–3 = 3, 4, 0, 1. count above 16 would overrun
                // indexs.
                int index = -1;
                for (int i = 0; i < avilableList.size(); i++) {
                    //接入ipc
                    if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                        if (avilableList.get(i).getSerialNo().equals(oldInfo.getSerialNo())) {
                            index = i;
                            break;
                        }
                    } else {
                        if (avilableList.get(i).getChannelNO() == (oldInfo.getChannelNO())) {
                            index = i;
                            break;
                        }
                    }
                }

                if (index != -1) {
                    for (int i = 0; i < count; i++) {
                        if (index + i < avilableList.size()) {
                            indexs[i] = index + i;
                        } else {
                            indexs[i] = index + i - avilableList.size();
                        }
                        nowList.add(avilableList.get(indexs[i]));
                    }
                }

            }

        }
        return nowList;
    }

    public void fourToOneSpliChangIndex(int seleIndex) {
        // The selected pane's position must be read before indexsClear overwrites it. Example:
        // slots {4, 5, 6, 7} with seleIndex 2 leaves slot 0 = 6 and every other slot -1, so the
        // single view shows the tapped pane.
        int srcIndex = this.indexs[seleIndex];
        //indexs重置
        indexsClear();
        indexs[0] = srcIndex;
    }

    public void fourToOneSpliChangIndexReset(int srcindex) {
        //indexs重置
        indexsClear();
        indexs[0] = srcindex;
    }

    public ArrayList<I8HDeviceInfo> getNext(int index, int nowSpilNum) {
        // Reads the anchor from slot index before the clear. If that slot held -1, paging starts
        // from -1 + nowSpilNum.
        int oldIndex = this.indexs[index];
        //indexs重置
        indexsClear();
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        int h = 0;
        int j = 0;
        // Produces positions oldIndex+nowSpilNum, +1, +2 and so on, wrapped, into slots 0 upward.
        // It stops at nowSpilNum entries or after size tries, whichever comes first, so a short
        // list never shows a device twice on one page. An empty list returns empty with all slots
        // at -1.
        while (list.size() < nowSpilNum && h < avilableList.size()) {
            // Example: size 10, oldIndex 8, nowSpilNum 4: 12, 13, 14, 15 wrap to 2, 3, 4, 5, which
            // go into slots 0–3.
            int nextIndex = oldIndex + h + nowSpilNum;
            h++;
            if (nextIndex < avilableList.size()) {
                list.add(avilableList.get(nextIndex));
                indexs[j] = nextIndex;
            } else {
                nextIndex = nextIndex - avilableList.size();
                // One subtraction is not enough when nowSpilNum exceeds the list. Example: size 3,
                // oldIndex 2, nowSpilNum 9: 11 becomes 8, then 5, then 2.
                while (nextIndex >= avilableList.size()) {
                    nextIndex = nextIndex - avilableList.size();
                }
                list.add(avilableList.get(nextIndex));
                indexs[j] = nextIndex;
            }
            j++;
        }
        return list;
    }

    public ArrayList<I8HDeviceInfo> getLast(int index, int nowSpilNum) {
        // Reads the anchor from slot index before the clear, then pages backward by nowSpilNum,
        // wrapping below zero.
        int oldIndex = this.indexs[index];
        //indexs重置
        indexsClear();
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        int h = 0;
        int j;
        // The slot cursor starts at the last pane of the grid (3, 8 or 15) and counts down, so
        // positions fill the grid from its end. Any other grid size starts at slot 0.
        if (nowSpilNum == 4) {
            j = 3;
        } else if (nowSpilNum == 9) {
            j = 8;
        } else if (nowSpilNum == 16) {
            j = 15;
        } else {
            j = 0;
        }
        while (list.size() < nowSpilNum && h < avilableList.size()) {
            // Example: size 10, oldIndex 2, nowSpilNum 4: -2, -3, -4, -5 wrap to 8, 7, 6, 5, which
            // go into slots 3, 2, 1, 0. Inserting at the front gives the list 5, 6, 7, 8, in slot
            // order. With only 3 devices and 4 panes, slot 0 stays -1.
            int nextIndex = oldIndex - h - nowSpilNum;
            h++;
            if (nextIndex >= 0) {
                list.add(0, avilableList.get(nextIndex));
                indexs[j] = nextIndex;
            } else {
                // Adding size repeatedly covers a step larger than the list. Example: size 3 with
                // -7 gives -4, then -1, then 2.
                while (nextIndex < 0) {
                    nextIndex = avilableList.size() + nextIndex;
                }
                list.add(0, avilableList.get(nextIndex));
                indexs[j] = nextIndex;
            }
            j--;
        }
        return list;
    }

    public ArrayList<I8HDeviceInfo> getLastOne(int index, I8HDeviceInfo deviceInfo) {
        // Resolves the starting position with getDeviceIndex's parent-type rule, clears every
        // slot, then searches backward one step at a time for a different device. The parameter
        // deviceInfo shadows the field.
        int oldIndex = getDeviceIndex(deviceInfo);
        //indexs重置
        indexsClear();
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        int h = 0;
        // At most size tries are made. If every entry counts as the same device, the result is
        // empty and all slots stay -1. Example: size 4 with the device at 0 tries position 3
        // first.
        while (list.size() < 1 && h < avilableList.size()) {
            int nextIndex = oldIndex - h - 1;
            h++;
            // Adds size until the position is non-negative, because oldIndex-h-1 can reach
            // -size-1 when oldIndex is -1.
            while(nextIndex<0){
                nextIndex=nextIndex + avilableList.size();
            }
            I8HDeviceInfo nowinfo = avilableList.get(nextIndex);
            // An entry with channel -1 counts as different when its serial differs. Any other
            // entry counts as different when its channel number differs, regardless of serial. The
            // hit goes only into slot index, and every other slot stays -1.
            if (nowinfo.getChannelNO() == -1) {
                if (!nowinfo.getSerialNo().equals(deviceInfo.getSerialNo())) {
                    list.add(nowinfo);
                    indexs[index] = nextIndex;
                    break;
                }
            } else if (nowinfo.getChannelNO() != deviceInfo.getChannelNO()) {
                list.add(nowinfo);
                indexs[index] = nextIndex;
                break;
            }
        }
        return list;
    }

    public ArrayList<I8HDeviceInfo> getNextOne(int index, I8HDeviceInfo deviceInfo) {
        // Mirror of getLastOne that steps forward. oldIndex + h + 1 is at most 2×size − 1, so one
        // subtraction wraps it. Example: size 4 with the device at 3 tries 4, which wraps to 0.
        int oldIndex = getDeviceIndex(deviceInfo);
        //indexs重置
        indexsClear();
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        List<I8HDeviceInfo> avilableList = getDeviceListAvailable();
        int h = 0;
        while (list.size() < 1 && h < avilableList.size()) {
            int nextIndex = oldIndex + h + 1;
            h++;
            if(nextIndex>=avilableList.size()){
                nextIndex=nextIndex-avilableList.size();
            }
            I8HDeviceInfo nowinfo = avilableList.get(nextIndex);
            // Same difference test as getLastOne: serial for channel -1 entries, channel number
            // otherwise. Only slot index is written.
            if (nowinfo.getChannelNO() == -1) {
                if (!nowinfo.getSerialNo().equals(deviceInfo.getSerialNo())) {
                    list.add(nowinfo);
                    indexs[index] = nextIndex;
                    break;
                }
            } else if (nowinfo.getChannelNO() != deviceInfo.getChannelNO()) {
                list.add(nowinfo);
                indexs[index] = nextIndex;
                break;
            }
        }
        return list;
    }

          public LinkedList<I8hPlayLayout> findViewById_setOnClickListener(View mediaplayview, View.OnClickListener onClickListener) {
        // Returns the sixteen pane views in order 1–16, so list position k lines up with slot k of
        // indexs and with getSelectIndex's result. All of them share one click listener. A missing
        // id yields null, and the following setOnClickListener call throws.
        LinkedList<I8hPlayLayout> list = new LinkedList<>();
        I8hPlayLayout item1 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo1);
        I8hPlayLayout item2 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo2);
        I8hPlayLayout item3 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo3);
        I8hPlayLayout item4 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo4);
        I8hPlayLayout item5 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo5);
        I8hPlayLayout item6 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo6);
        I8hPlayLayout item7 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo7);
        I8hPlayLayout item8 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo8);
        I8hPlayLayout item9 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo9);
        I8hPlayLayout item10 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo10);
        I8hPlayLayout item11 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo11);
        I8hPlayLayout item12 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo12);
        I8hPlayLayout item13 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo13);
        I8hPlayLayout item14 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo14);
        I8hPlayLayout item15 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo15);
        I8hPlayLayout item16 = (I8hPlayLayout) mediaplayview.findViewById(R.id.mediaplaylayoutvideo16);
        item1.setOnClickListener(onClickListener);
        item2.setOnClickListener(onClickListener);
        item3.setOnClickListener(onClickListener);
        item4.setOnClickListener(onClickListener);
        item5.setOnClickListener(onClickListener);
        item6.setOnClickListener(onClickListener);
        item7.setOnClickListener(onClickListener);
        item8.setOnClickListener(onClickListener);
        item9.setOnClickListener(onClickListener);
        item10.setOnClickListener(onClickListener);
        item11.setOnClickListener(onClickListener);
        item12.setOnClickListener(onClickListener);
        item13.setOnClickListener(onClickListener);
        item14.setOnClickListener(onClickListener);
        item15.setOnClickListener(onClickListener);
        item16.setOnClickListener(onClickListener);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        list.add(item9);
        list.add(item10);
        list.add(item11);
        list.add(item12);
        list.add(item13);
        list.add(item14);
        list.add(item15);
        list.add(item16);
        return list;
    }

    public int getSelectIndex(int viewId) {
        // Maps each pane id to its 0-based slot. An id that is not a pane id also returns 0, the
        // same as the first pane.
        int selectIndex = 0;

        switch (viewId) {
            case R.id.mediaplaylayoutvideo1:
                selectIndex = 0;
                break;
            case R.id.mediaplaylayoutvideo2:
                selectIndex = 1;
                break;
            case R.id.mediaplaylayoutvideo3:
                selectIndex = 2;
                break;
            case R.id.mediaplaylayoutvideo4:
                selectIndex = 3;
                break;
            case R.id.mediaplaylayoutvideo5:
                selectIndex = 4;
                break;
            case R.id.mediaplaylayoutvideo6:
                selectIndex = 5;
                break;
            case R.id.mediaplaylayoutvideo7:
                selectIndex = 6;
                break;
            case R.id.mediaplaylayoutvideo8:
                selectIndex = 7;
                break;
            case R.id.mediaplaylayoutvideo9:
                selectIndex = 8;
                break;
            case R.id.mediaplaylayoutvideo10:
                selectIndex = 9;
                break;
            case R.id.mediaplaylayoutvideo11:
                selectIndex = 10;
                break;
            case R.id.mediaplaylayoutvideo12:
                selectIndex = 11;
                break;
            case R.id.mediaplaylayoutvideo13:
                selectIndex = 12;
                break;
            case R.id.mediaplaylayoutvideo14:
                selectIndex = 13;
                break;
            case R.id.mediaplaylayoutvideo15:
                selectIndex = 14;
                break;
            case R.id.mediaplaylayoutvideo16:
                selectIndex = 15;
                break;
        }
        return selectIndex;
    }

    public int setNowLastScreenSpil(int screenNum) {
        // Passes 1, 4, 9 and 16 through unchanged. Every other value, including 0 and negative
        // numbers, becomes 1.
        switch (screenNum) {
            case 1:
                return 1;
            case 4:
                return 4;
            case 9:
                return 9;
            case 16:
                return 16;
            default:
                return 1;
        }
    }

    public I8HDeviceInfo getIndexDeviceInfo(int index) {
        // An index outside 0–15, an empty pane (-1) or a stale position past the end of the list
        // each raise an exception, which is caught and turned into null. A null cache before
        // getDeviceListAvailable also gives null.
        try {
            int poi = indexs[index];
            I8HDeviceInfo deviceInfo = null;
            if (avilableList != null) {
                deviceInfo = avilableList.get(poi);
            }
            return deviceInfo;
        } catch (Exception ignored) {
        }
        return null;
    }

    public List<I8HDeviceInfo> getMediaPlayList() {
        // Returns the cached field itself, so it is null before getDeviceListAvailable has run.
        return avilableList;
    }

    //所有在线设备获得第一个
    public I8HDeviceInfo getFirstBean() {
        I8HDeviceInfo bean = null;
        // Returns null when the cache is not built yet or is empty.
        if (avilableList != null && !avilableList.isEmpty()) {
            bean = avilableList.get(0);
        }
        return bean;
    }

    //设置列表数据
    public void setData(List<I8HDeviceInfo> aheadOfList) {
        // Because the available list is cached, a new list has effect only if this is called
        // before the first getDeviceListAvailable.
        list = aheadOfList;
    }

    public void resetLayout(int nowSpilNum, ConstraintLayout layout, int specialViewId) {
        // Rewrites the constraints of the first nowSpilNum children by child index, so the child
        // order must match panes 1–16. Each of the eight relations is set to a target or to -1,
        // which clears constraints left by a previous grid. Values other than 1, 4, 9 and 16
        // change nothing.
        switch (nowSpilNum) {
            // 2×2 grid. Pane 1 pins to the parent's left and top and chains right to pane 2 and
            // down to pane 3. Panes 2 and 4 align top and bottom with the left pane of their row
            // and pin right to the parent. Pane 3 pins to the parent's bottom.
            case 4:
                for (int i = 0; i < nowSpilNum; i++) {
                    // getChildAt returns null past the child count, so the layout must hold at
                    // least nowSpilNum children or the next line throws.
                    View childView = layout.getChildAt(i);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                    if (i == 0) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo2;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToRight = -1;
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.bottomToTop=R.id.mediaplaylayoutvideo3;
                        params.topToBottom = -1;
                        params.bottomToBottom = -1;
                    } else if (i == 1) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo1;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 2) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo4;
                        params.leftToRight = -1;
                        params.leftToLeft = R.id.mediaplaylayoutvideo1;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    } else if (i == 3) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo3;
                        params.topToTop = R.id.mediaplaylayoutvideo3;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo3;
                    }
                    childView.setLayoutParams(params);
                }
                break;
            // 3×3 grid. The left column forms a vertical chain: parent, 1, 4, 7, parent. Each row
            // forms a horizontal chain: parent, left, middle, right, parent. The middle and right
            // panes copy top and bottom from the row's first pane.
            case 9:
                for (int i = 0; i < nowSpilNum; i++) {
                    View childView = layout.getChildAt(i);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                    if (i == 0) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo2;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToRight = -1;
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.bottomToTop=R.id.mediaplaylayoutvideo4;
                        params.topToBottom = -1;
                        params.bottomToBottom = -1;
                    } else if (i == 1) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo3;
                        params.leftToRight = R.id.mediaplaylayoutvideo1;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 2) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo2;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 3) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo5;
                        params.leftToRight = -1;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=R.id.mediaplaylayoutvideo7;
                        params.bottomToBottom = -1;
                    } else if (i == 4) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo6;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo4;
                        params.topToTop = R.id.mediaplaylayoutvideo4;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo4;
                    } else if (i == 5) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo5;
                        params.topToTop = R.id.mediaplaylayoutvideo4;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo4;
                    } else if (i == 6) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo8;
                        params.leftToRight = -1;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo4;
                        params.bottomToTop=-1;
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    } else if (i == 7) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo9;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo7;
                        params.topToTop = R.id.mediaplaylayoutvideo7;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo7;
                    } else if (i == 8) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo8;
                        params.topToTop = R.id.mediaplaylayoutvideo7;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo7;
                    }
                    childView.setLayoutParams(params);
                }
                break;
            // 4×4 grid using the same scheme as the 3×3 grid. The left column chains 1, 5, 9, 13
            // from the parent's top to its bottom, and each row's other three panes align with
            // that row's first pane.
            case 16:
                for (int i = 0; i < nowSpilNum; i++) {
                    View childView = layout.getChildAt(i);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                    if (i == 0) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo2;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToRight = -1;
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.bottomToTop=R.id.mediaplaylayoutvideo5;
                        params.topToBottom = -1;
                        params.bottomToBottom = -1;
                    } else if (i == 1) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo3;
                        params.leftToRight = R.id.mediaplaylayoutvideo1;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 2) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo4;
                        params.leftToRight = R.id.mediaplaylayoutvideo2;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 3) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo3;
                        params.topToTop = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    } else if (i == 4) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo6;
                        params.leftToRight = -1;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo1;
                        params.bottomToTop=R.id.mediaplaylayoutvideo9;
                        params.bottomToBottom = -1;
                    } else if (i == 5) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo7;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo5;
                        params.topToTop = R.id.mediaplaylayoutvideo5;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    } else if (i == 6) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo8;
                        params.leftToRight = R.id.mediaplaylayoutvideo6;
                        params.leftToLeft = -1;
                        params.topToTop = R.id.mediaplaylayoutvideo5;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    } else if (i == 7) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo7;
                        params.topToTop = R.id.mediaplaylayoutvideo5;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    } else if (i == 8) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo10;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToRight = -1;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo5;
                        params.bottomToTop=R.id.mediaplaylayoutvideo13;
                        params.bottomToBottom = -1;
                    } else if (i == 9) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo11;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo9;
                        params.topToTop = R.id.mediaplaylayoutvideo9;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    } else if (i == 10) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo12;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo10;
                        params.topToTop = R.id.mediaplaylayoutvideo9;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    } else if (i == 11) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo11;
                        params.topToTop = R.id.mediaplaylayoutvideo9;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    } else if (i == 12) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo14;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToRight = -1;
                        params.topToTop = -1;
                        params.topToBottom = R.id.mediaplaylayoutvideo9;
                        params.bottomToTop=-1;
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    } else if (i == 13) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo15;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo13;
                        params.topToTop = R.id.mediaplaylayoutvideo13;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    } else if (i == 14) {
                        params.rightToRight = -1;
                        params.rightToLeft = R.id.mediaplaylayoutvideo16;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo14;
                        params.topToTop = R.id.mediaplaylayoutvideo13;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    } else if (i == 15) {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToLeft = -1;
                        params.leftToLeft = -1;
                        params.leftToRight = R.id.mediaplaylayoutvideo15;
                        params.topToTop = R.id.mediaplaylayoutvideo13;
                        params.bottomToTop=-1;
                        params.topToBottom = -1;
                        params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    }
                    childView.setLayoutParams(params);
                }
                break;
            // Single view: only the first child is pinned to all four parent edges, with relative
            // links cleared. The other children keep whatever constraints they had.
            case 1:
                for (int i = 0; i < nowSpilNum; i++) {
                    View childView = layout.getChildAt(i);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.rightToLeft = -1;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = -1;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToTop=-1;
                    params.topToBottom = -1;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    childView.setLayoutParams(params);
                }
                break;
        }
    }

    public void setSingleScreenResetLayout(int screenViewId, ConstraintLayout mediaplaylayout) {
        // Unlike resetLayout, it finds the pane by view id rather than by child order. Every child
        // with that id is pinned to all four parent edges, and no match changes nothing.
        for (int i = 0; i <mediaplaylayout.getChildCount(); i++) {
            int viewId=mediaplaylayout.getChildAt(i).getId();
            if(screenViewId==viewId){
                View childView = mediaplaylayout.getChildAt(i);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.leftToRight = -1;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToTop=-1;
                params.topToBottom = -1;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                childView.setLayoutParams(params);
            }
        }
    }
    //ptz隐藏调用
    public void showImgTag(int vMin, I8HVideoPlayHelper nowVideoHelp) {
        // Code 100 hides all eight indicators. Codes 101–108 show exactly one and hide the rest:
        // 101 up, 102 down, 103 left, 104 right, 105 left-up, 106 left-down, 107 right-up, 108
        // right-down. Any other value leaves the indicators untouched.
        switch (vMin) {
            case 100:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 101:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(true);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 102:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(true);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 103:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(true);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 104:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(true);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 105:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(true);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 106:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(true);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 107:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(true);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 108:
                nowVideoHelp.getPlayLayout().showHideDirectionUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeft(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRight(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightUp(false);
                nowVideoHelp.getPlayLayout().showHideDirectionLeftDown(false);
                nowVideoHelp.getPlayLayout().showHideDirectionRightDown(true);
                break;
        }
    }
}
