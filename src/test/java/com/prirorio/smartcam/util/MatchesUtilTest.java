/*
 * Checks the input rules of MatchesUtil: digits-only accounts, device names of one to ten letters,
 * digits or Han characters, and emoji anywhere in a text.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchesUtilTest {

    @Test
    public void phoneAccountMustBeDigitsOnly() {
        assertTrue(MatchesUtil.isDigit("13800138000"));
        assertFalse(MatchesUtil.isDigit("1380013800a"));
        // The empty string fails, so at least one digit is required.
        assertFalse(MatchesUtil.isDigit(""));
    }

    @Test
    public void deviceNameTakesOneToTenLettersDigitsOrHanzi() {
        assertTrue(MatchesUtil.deviceName("Garage1"));
        assertTrue(MatchesUtil.deviceName("客厅摄像头"));
        // Ten letters pass and eleven fail. A space, the empty string and null all fail without
        // throwing.
        assertTrue(MatchesUtil.deviceName("abcdefghij"));
        assertFalse(MatchesUtil.deviceName("abcdefghijk"));
        assertFalse(MatchesUtil.deviceName("front door"));
        assertFalse(MatchesUtil.deviceName(""));
        assertFalse(MatchesUtil.deviceName(null));
    }

    @Test
    public void emojiIsFoundAnywhereInTheText() {
        // One surrogate pair at the end is enough. Han text, spaces and digits alone do not count.
        assertTrue(MatchesUtil.isEmoji("cam\uD83D\uDE00"));
        assertFalse(MatchesUtil.isEmoji("摄像头 cam 1"));
    }
}
