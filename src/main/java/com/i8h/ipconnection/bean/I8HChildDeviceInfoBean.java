package com.i8h.ipconnection.bean;

import java.util.HashMap;

/** A settings object as the device sends it, key by key. */
public class I8HChildDeviceInfoBean extends HashMap<String, Object> {
}
