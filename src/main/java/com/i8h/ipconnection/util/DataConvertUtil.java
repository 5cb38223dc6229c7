package com.i8h.ipconnection.util;

/** Reads little-endian numbers out of SDK frame headers; the app's DataConvertUtil does the work. */
public class DataConvertUtil extends com.prirorio.smartcam.util.DataConvertUtil {
}
