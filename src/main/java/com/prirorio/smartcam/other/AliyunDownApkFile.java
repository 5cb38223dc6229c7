/*
 * Hands an app update download to DownLoadController through one lazily created, shared instance.
 */
package com.prirorio.smartcam.other;

import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.controller.DownLoadController;
import com.prirorio.smartcam.util.FileNameUtils;

/**
 * Downloads the update APK a VersionBean names, checks its MD5 and opens the installer.
 */
public class AliyunDownApkFile {

    private static AliyunDownApkFile mAliyunDownApkFile;

    public static AliyunDownApkFile getInstance() {
        if (mAliyunDownApkFile == null) {
            synchronized (AliyunDownApkFile.class) {
                // Checked again inside the lock so two threads that both saw null create only one
                // instance.
                if (mAliyunDownApkFile == null) {
                    mAliyunDownApkFile = new AliyunDownApkFile();
                }
            }
        }
        return mAliyunDownApkFile;
    }

    /**
     * The listener may be null.
     */
    public void DownApk(VersionBean bean, DownLoadController.DownLoadListener listener) {
        // bean must not be null; its URI is both the source and, through
        // FileNameUtils.creatApkWritePath, the basis of the local path, and its MD5 goes along for
        // the check.
        DownLoadController.getInstance().downFile(bean.getUri(), FileNameUtils.creatApkWritePath(bean.getUri()),
                true, true, true, bean.getMd5(), false, listener);
    }
}
