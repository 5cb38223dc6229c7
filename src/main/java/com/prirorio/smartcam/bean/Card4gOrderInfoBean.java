package com.prirorio.smartcam.bean;

/**
 * One 4G data plan order of the order list reply. No caller reads any of its values, so it
 * declares no fields.
 */
public class Card4gOrderInfoBean {
}
