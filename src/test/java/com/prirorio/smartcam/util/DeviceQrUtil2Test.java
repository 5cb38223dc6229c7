/*
 * Checks how DeviceQrUtil2 classifies scanned QR text by the keys it holds, and how it reads those
 * keys into a map under the long key names. The type from parseQRtype is what selects how
 * parseQRContent reads the same text. Bare serial numbers are recognised only against batch
 * prefixes that SystemController has received. For that reason the serial test first feeds a batch
 * reply through SystemController.CallBack.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.os.Parcelable;

import com.google.gson.JsonParser;
import com.prirorio.smartcam.controller.SystemController;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.DeviceQrUtil2.QRType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceQrUtil2Test {

    @Test
    public void typeIsChosenByTheKeysPresent() {
        // A URL with an empty query gives DO_NOT_KNOW_QR. A JSON object with model gives
        // QUERY_DEVICE_PASSWORD, and qrKey with expireTime gives SHARE_QR.
        assertEquals(QRType.DO_NOT_KNOW_QR, DeviceQrUtil2.parseQRtype("https://x.example/add?"));
        assertEquals(QRType.USER_INFO_QR, DeviceQrUtil2.parseQRtype("v=1&u=42&i=7"));
        assertEquals(QRType.QUERY_DEVICE_PASSWORD, DeviceQrUtil2.parseQRtype("{\"model\":\"C1\"}"));
        assertEquals(QRType.SHARE_QR, DeviceQrUtil2.parseQRtype("https://x.example/s?qrKey=K1&expireTime=T"));
        // The long names serialNo, active, productKey and deviceName, plus ioT, give the IOT
        // variant. The short sn, act, pk and dn give DEVICE_ACTIVATED_QR.
        assertEquals(QRType.DEVICE_ACTIVATED_QR_IOT,
                DeviceQrUtil2.parseQRtype("serialNo=S1&active=1&productKey=P1&deviceName=D1&ioT=X"));
        assertEquals(QRType.DEVICE_ACTIVATED_QR, DeviceQrUtil2.parseQRtype("sn=S1&act=1&pk=P1&dn=D1"));
        // Without act the type is SERIAL_NUMBER_HAS_PK_DN, and active=0 gives not activated. sn
        // alone gives the tagged serial type, and text matching no rule gives SERIAL_NUMBER_ERROR.
        assertEquals(QRType.SERIAL_NUMBER_HAS_PK_DN, DeviceQrUtil2.parseQRtype("sn=S1&pk=P1&dn=D1"));
        assertEquals(QRType.DEVICE_NO_ACTIVATED_QR, DeviceQrUtil2.parseQRtype("serialNo=S1&active=0"));
        assertEquals(QRType.DEVICE_SERIAL_NUMBER_QR_HAS_TAG, DeviceQrUtil2.parseQRtype("sn=S1"));
        assertEquals(QRType.SERIAL_NUMBER_ERROR, DeviceQrUtil2.parseQRtype("HELLO"));
    }

    @Test
    public void serialNumberIsKnownByTheBatchListFromTheServer() {
        ParcelablePoolObject pool = new ParcelablePoolObject();
        // Builds the batch reply as the app would receive it. The body is modelled by
        // JSONModelingUtil for 65634, stored in the pool under success_msg, and delivered with
        // what 65634 and arg1 0.
        pool.getData().putParcelable("success_msg", (Parcelable) JSONModelingUtil.jsonToMpdel(65634,
                JsonParser.parseString("{\"body\":[\"QW7Z\"]}").getAsJsonObject()));
        SystemController.getInstance().CallBack(Message.obtain(null, 65634, 0, 0, pool));

        // QW7Z matches the batch prefix and QW8Z does not. The three-character text is rejected as
        // well.
        assertTrue(DeviceQrUtil2.checkIsSerialNo("QW7Z00112233"));
        assertFalse(DeviceQrUtil2.checkIsSerialNo("QW8Z00112233"));
        assertFalse(DeviceQrUtil2.checkIsSerialNo("QW7"));
        // Once its prefix is known, a bare serial is typed DEVICE_SERIAL_NUMBER_QR and parsed back
        // to itself under SERIALNO.
        assertEquals(QRType.DEVICE_SERIAL_NUMBER_QR, DeviceQrUtil2.parseQRtype("QW7Z00112233"));
        assertEquals("QW7Z00112233",
                DeviceQrUtil2.parseQRContent("QW7Z00112233", QRType.DEVICE_SERIAL_NUMBER_QR).get(DeviceQrUtil2.SERIALNO));
    }

    @Test
    public void shortKeysAreReadUnderTheLongNames() {
        // The keys are read from the query after the question mark and stored under the long
        // constants SERIALNO, ACTIVE, PRODUCTKEY and DEVICENAME.
        Map<String, String> content = DeviceQrUtil2.parseQRContent("https://x.example/a?sn=S1&act=1&pk=P1&dn=D1",
                QRType.DEVICE_ACTIVATED_QR);
        assertEquals("S1", content.get(DeviceQrUtil2.SERIALNO));
        assertEquals("1", content.get(DeviceQrUtil2.ACTIVE));
        assertEquals("P1", content.get(DeviceQrUtil2.PRODUCTKEY));
        assertEquals("D1", content.get(DeviceQrUtil2.DEVICENAME));
        // For USER_INFO_QR no map is built; the result is null.
        assertNull(DeviceQrUtil2.parseQRContent("v=1&u=42&i=7", QRType.USER_INFO_QR));
    }

    @Test
    public void shareQrCarriesVendorAndKey() {
        Map<String, String> content = DeviceQrUtil2.parseQRContent("https://x.example/s?app-vendor=V1&qrKey=K1",
                QRType.SHARE_QR);
        assertEquals("V1", content.get(DeviceQrUtil2.VENDOR));
        assertEquals("K1", content.get(DeviceQrUtil2.QRKEY));
    }

    @Test
    public void shareQrWithExpiryCarriesJustTheKey() {
        // With expireTime present, only the key is checked, with or without appVendor.
        assertEquals("K1", DeviceQrUtil2.parseQRContent("https://x.example/share?qrKey=K1&expireTime=20170221T094817Z&appVendor=V1",
                QRType.SHARE_QR).get(DeviceQrUtil2.QRKEY));
        assertEquals("K1", DeviceQrUtil2.parseQRContent("https://x.example/s?qrKey=K1&expireTime=T",
                QRType.SHARE_QR).get(DeviceQrUtil2.QRKEY));
    }

    @Test
    public void shareUrlNeedsKeyExpiryAndVendor() {
        String url = "https://x.example/share?qrKey=K1&expireTime=20170221T094817Z&appVendor=V1";
        // checkIsShareUrl needs qrKey, expireTime and appVendor together; dropping appVendor makes
        // it fail. seviceShareUrl reads the same URL into a map.
        assertTrue(DeviceQrUtil2.checkIsShareUrl(url));
        assertEquals("K1", DeviceQrUtil2.seviceShareUrl(url).get(DeviceQrUtil2.QRKEY));
        assertFalse(DeviceQrUtil2.checkIsShareUrl("https://x.example/share?qrKey=K1&expireTime=20170221T094817Z"));
    }
}
