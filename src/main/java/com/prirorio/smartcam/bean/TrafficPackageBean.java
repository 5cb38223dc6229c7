package com.prirorio.smartcam.bean;

/**
 * A traffic package offered for a 4G card. No caller reads any value of it yet, so it declares no
 * fields.
 */
public class TrafficPackageBean {
}
