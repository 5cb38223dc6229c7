package com.prirorio.smartcam.presenter;

/**
 * Presenter of DiskInfomationFragment: the disk info, format, progress and reboot requests and
 * their replies are those of DeviceConfigForAIPersenter.
 */
public class DiskInfomationPersenter extends DeviceConfigForAIPersenter {
}
