package com.prirorio.smartcam.bean;

/**
 * Filter chosen for the local media file lists. No caller reads any value of it yet, so it
 * declares no fields.
 */
public class MediaFileFilterBean {
}
