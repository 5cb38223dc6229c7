/*
 * Turns the channel lists a device reports for each right into Boolean lists indexed by channel
 * minus one, plus two device-wide flags. For an NVR, the list length is the highest channel number
 * found in any of the three lists. For a camera it is fixed at one. Both entry points return null
 * for null input.
 */
package com.i8h.ipconnection.bean;

import java.util.ArrayList;
import java.util.List;

/** Rights of the logged-in user: per channel (index channel - 1) for preview, playback and PTZ, and whole-device rights. */
public class I8HDevicePermissionBean {
    private List<Boolean> previewPermission;
    private List<Boolean> playbackPermission;
    private List<Boolean> ptzPermission;
    private boolean intercomPermission;
    private boolean resetPermission;

    public static I8HDevicePermissionBean nvrPermissionToDevicePermission(I8HPermissionBean bean) {
        if (bean == null) {
            return null;
        }
        // Example: Preview [1,3], Playback [2] and PTZ null give 3 channels. Preview becomes
        // [true,false,true], playback [false,true,false] and PTZ [false,false,false]. Empty or
        // null lists everywhere give 0 channels and three empty lists.
        int channels = Math.max(max(bean.getPreview()), Math.max(max(bean.getPlayback()), max(bean.getPtz())));
        return convert(bean, channels);
    }

    public static I8HDevicePermissionBean ipcPermissionToDevicePermission(I8HPermissionBean bean) {
        if (bean == null) {
            return null;
        }
        // A camera gets one-entry lists, each true only if channel 1 is in the reported list.
        return convert(bean, 1);
    }

    private static I8HDevicePermissionBean convert(I8HPermissionBean bean, int channels) {
        I8HDevicePermissionBean permission = new I8HDevicePermissionBean();
        permission.previewPermission = channelRights(bean.getPreview(), channels);
        permission.playbackPermission = channelRights(bean.getPlayback(), channels);
        permission.ptzPermission = channelRights(bean.getPtz(), channels);
        // Only the value 1 grants these rights; 0 or any other value denies them.
        permission.intercomPermission = bean.getIntercom() == 1;
        permission.resetPermission = bean.getReset() == 1;
        return permission;
    }

    private static int max(List<Integer> list) {
        // Starting at 0 means an empty list, a null list or only negative numbers give a count of
        // 0.
        int max = 0;
        if (list != null) {
            for (Integer i : list) {
                max = Math.max(max, i);
            }
        }
        return max;
    }

    private static List<Boolean> channelRights(List<Integer> allowed, int channels) {
        List<Boolean> rights = new ArrayList<>();
        for (int ch = 1; ch <= channels; ch++) {
            // A null list denies the right on every channel.
            rights.add(allowed != null && allowed.contains(ch));
        }
        return rights;
    }

    public List<Boolean> getPreviewPermission() {
        return previewPermission;
    }

    public void setPreviewPermission(List<Boolean> previewPermission) {
        this.previewPermission = previewPermission;
    }

    public List<Boolean> getPlaybackPermission() {
        return playbackPermission;
    }

    public void setPlaybackPermission(List<Boolean> playbackPermission) {
        this.playbackPermission = playbackPermission;
    }

    public List<Boolean> getPtzPermission() {
        return ptzPermission;
    }

    public void setPtzPermission(List<Boolean> ptzPermission) {
        this.ptzPermission = ptzPermission;
    }

    public boolean getIntercomPermission() {
        return intercomPermission;
    }

    public void setIntercomPermission(boolean intercomPermission) {
        this.intercomPermission = intercomPermission;
    }

    public boolean getResetPermission() {
        return resetPermission;
    }

    public void setResetPermission(boolean resetPermission) {
        this.resetPermission = resetPermission;
    }
}
