/*
 * Checks that DataConvertUtil.byteArray2Byte reads the byte at index 1, 0xFF, as 255 and not as
 * the signed value -1.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataConvertUtilTest {

    @Test
    public void aFrameHeaderByteAbove0x7FReadsUnsigned() {
        assertEquals(255, DataConvertUtil.byteArray2Byte(new byte[]{0, (byte) 0xFF}, 1));
    }
}
