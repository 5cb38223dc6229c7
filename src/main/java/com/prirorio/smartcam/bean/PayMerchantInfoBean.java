package com.prirorio.smartcam.bean;

/**
 * Merchant information for paying a 4G card order. No caller reads any value of it yet, so it
 * declares no fields.
 */
public class PayMerchantInfoBean {
}
