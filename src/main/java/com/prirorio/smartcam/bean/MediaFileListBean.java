package com.prirorio.smartcam.bean;

/**
 * The local media files of one day. No caller reads any value of it yet, so it declares no
 * fields.
 */
public class MediaFileListBean {
}
