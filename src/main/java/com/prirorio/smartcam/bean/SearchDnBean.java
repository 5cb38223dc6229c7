package com.prirorio.smartcam.bean;

/**
 * Result of binding one device found by the LAN search. No caller reads any value of it yet, so it
 * declares no fields.
 */
public class SearchDnBean {
}
