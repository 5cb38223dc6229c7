/*
 * Every check is checkPermissionIsOk (type OK_PERMISSION and a non-null bean) combined with one
 * right taken from the bean. The checks that take tell forward it to answer, and the others pass
 * true. answer shows a toast only when the right is missing and tell is true. creatAdminPermission
 * fills the bean so that every later check passes.
 */
package com.i8h.ipconnection.util;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the rights of the logged-in user of a LAN device. The channel rights are indexed by
 * channel - 1; a whole device (channelNO -1) is checked as channel 1. The one-argument checks
 * tell the user when a right is missing.
 */
public class I8HPermissionUtils {

    /** The admin account holds every right on every channel. */
    public static void creatAdminPermission(I8HDeviceInfo info) {
        if (info == null) {
            return;
        }
        // A channel count of zero or below still produces one entry, so channel 1 passes. For
        // example, chanNum 4 gives four true entries covering channels 1 to 4.
        int channels = Math.max(1, info.getChanNum());
        I8HDevicePermissionBean bean = new I8HDevicePermissionBean();
        bean.setPreviewPermission(allowAll(channels));
        bean.setPlaybackPermission(allowAll(channels));
        bean.setPtzPermission(allowAll(channels));
        bean.setIntercomPermission(true);
        bean.setResetPermission(true);
        info.setPermissionBean(bean);
        info.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
    }

    private static List<Boolean> allowAll(int channels) {
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < channels; i++) {
            list.add(true);
        }
        return list;
    }

    public static boolean checkPermissionIsOk(I8HDeviceInfo info) {
        // False for a null info, any other permission type or a missing bean; the callers rely on
        // this to short-circuit before calling getPermissionBean.
        return info != null && info.getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION
                && info.getPermissionBean() != null;
    }

    public static boolean checkPermissionHasPreview(I8HDeviceInfo info) {
        return checkPermissionHasPreview(info, true);
    }

    public static boolean checkPermissionHasPreview(I8HDeviceInfo info, boolean tell) {
        boolean ok = checkPermissionIsOk(info)
                && channelRight(info.getPermissionBean().getPreviewPermission(), info.getChannelNO() == -1 ? 1 : info.getChannelNO());
        return answer(ok, tell, R.string.no_preview_permission);
    }

    public static boolean checkPermissionHasPlayback(I8HDeviceInfo info, int channel) {
        boolean ok = checkPermissionIsOk(info) && channelRight(info.getPermissionBean().getPlaybackPermission(), channel);
        // Playback failures always show the toast.
        return answer(ok, true, R.string.no_card_playback_permission);
    }

    public static boolean checkPermissionHasPTZ(I8HDeviceInfo info, int channel) {
        return checkPermissionHasPTZ(info, channel, true);
    }

    public static boolean checkPermissionHasPTZ(I8HDeviceInfo info, int channel, boolean tell) {
        boolean ok = checkPermissionIsOk(info) && channelRight(info.getPermissionBean().getPtzPermission(), channel);
        return answer(ok, tell, R.string.no_ptz_permission);
    }

    public static boolean checkPermissionHasIntercom(I8HDeviceInfo info) {
        boolean ok = checkPermissionIsOk(info) && info.getPermissionBean().getIntercomPermission();
        return answer(ok, true, R.string.no_permission);
    }

    public static boolean checkPermissionHasReset(I8HDeviceInfo info) {
        boolean ok = checkPermissionIsOk(info) && info.getPermissionBean().getResetPermission();
        return answer(ok, true, R.string.no_reset_permission);
    }

    private static boolean channelRight(List<Boolean> rights, int channel) {
        // With rights [true, false], channel 2 reads index 1 and gives false, and channel 3 is out
        // of range and gives false. Boolean.TRUE.equals turns a null entry into false.
        return rights != null && channel >= 1 && channel <= rights.size() && Boolean.TRUE.equals(rights.get(channel - 1));
    }

    private static boolean answer(boolean ok, boolean tell, int messageId) {
        if (!ok && tell) {
            // The toast is shown on the application, with its text taken from SeeApplication's
            // resource context.
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    SeeApplication.getResourcesContext().getResources().getString(messageId));
        }
        return ok;
    }
}
