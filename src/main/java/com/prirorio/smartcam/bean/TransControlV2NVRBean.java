package com.prirorio.smartcam.bean;

/**
 * Transparent-channel request to one NVR channel; OSDUtil builds it and callers send its Gson
 * form. No caller here sets or reads any value of it, so it declares no fields.
 */
public class TransControlV2NVRBean {
}
