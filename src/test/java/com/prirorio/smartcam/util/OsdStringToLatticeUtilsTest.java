/*
 * Checks OsdStringToLatticeUtils.StringToLattice, which draws a text at a given size and packs the
 * pixels into one bit each. Native graphics mode makes Robolectric actually render the text, so
 * drawn pixels can be counted.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirorio.smartcam.bean.LatticeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OsdStringToLatticeUtilsTest {

    @Test
    public void timestampBecomesLatticeOfBlackPixels() {
        LatticeBean lattice = OsdStringToLatticeUtils.StringToLattice("2026-12-12 08:30:00", 24);

        // The width is a multiple of 8 so each row fills whole bytes, and the array holds w*h/8
        // bytes. For example, 16 by 24 gives 48 bytes.
        assertEquals(0, lattice.getW() % 8);
        assertEquals(lattice.getW(), lattice.getBmp().getWidth());
        assertEquals(lattice.getW() * lattice.getH() / 8, lattice.getB().length);
        int setBits = 0;
        for (byte b : lattice.getB()) {
            // The mask maps the signed byte to 0..255, so bitCount counts only its eight bits.
            setBits += Integer.bitCount(b & 0xff);
        }
        assertTrue("drawn text sets bits", setBits > 0);
    }

    @Test
    public void nullTimestampGivesEmptyEightPixelWideLattice() {
        // Null text gives an 8-pixel-wide lattice with every byte zero.
        LatticeBean lattice = OsdStringToLatticeUtils.StringToLattice(null, 24);

        assertEquals(8, lattice.getW());
        for (byte b : lattice.getB()) {
            assertEquals(0, b);
        }
    }
}
