/*
 * Turns a bitmap into a one-bit-per-pixel lattice. The constructor copies the bitmap's pixels into
 * an int array and packs them eight to a byte, so the packed bytes are ready as soon as
 * construction ends. Getters and setters then expose the bitmap, the width, the height and the
 * packed bytes. Changing any of these later does not recompute the others.
 */
package com.prirorio.smartcam.bean;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public class LatticeBean
{
    Bitmap bmp;
    int w;
    int h;
    /**
     * Null when the constructor was given a null bitmap, until setB is called.
     */
    byte[] p_latticeBits;

    public LatticeBean(Bitmap bmp, int w, int h)
    {
        this.bmp = bmp;
        this.w = w;
        this.h = h;

        if (bmp != null)
        {
            // w and h must match the bitmap, because copyPixelsToBuffer throws if the buffer is
            // smaller than the bitmap's pixel data, and the packing assumes one int per pixel.
            int[] pix = new int[w * h];
            // Integer division drops any tail. For w = 10 and h = 3 there are 30 pixels and 3
            // bytes; the loop runs for i = 0, 8 and 16 and stops because 24 > 30 - 8, so the last
            // 6 pixels are never packed.
            p_latticeBits = new byte[w * h / 8];
            bmp.copyPixelsToBuffer(IntBuffer.wrap(pix));

            // Packs each run of 8 pixels into one byte: opaque black is 1, anything else 0, first pixel in the high bit
            for (int i = 0; i <= w * h - 8; i = i + 8)
            {
                int bit7;
                int bit6;
                int bit5;
                int bit4;
                int bit3;
                int bit2;
                int bit1;
                int bit0;
                // Only an int exactly equal to 0xff000000 gives 1; any other value, including a
                // partly transparent black, gives 0.
                if (pix[i] == 0xff000000)
                    bit7 = 1;
                else
                    bit7 = 0;

                if (pix[i + 1] == 0xff000000)
                    bit6 = 1;
                else
                    bit6 = 0;

                if (pix[i + 2] == 0xff000000)
                    bit5 = 1;
                else
                    bit5 = 0;

                if (pix[i + 3] == 0xff000000)
                    bit4 = 1;
                else
                    bit4 = 0;

                if (pix[i + 4] == 0xff000000)
                    bit3 = 1;
                else
                    bit3 = 0;

                if (pix[i + 5] == 0xff000000)
                    bit2 = 1;
                else
                    bit2 = 0;

                if (pix[i + 6] == 0xff000000)
                    bit1 = 1;
                else
                    bit1 = 0;

                if (pix[i + 7] == 0xff000000)
                    bit0 = 1;
                else
                    bit0 = 0;

                // Example: black, white, black, then five white pixels give 128 + 32 = 160, which
                // is stored as the signed byte -96.
                p_latticeBits[i / 8] = (byte) (bit7 * 128 + bit6 * 64 + bit5 * 32 + bit4 * 16 + bit3 * 8 + bit2 *
                        4 + bit1 * 2 + bit0);
            }

        }

    }

    /**
     * Returns the packed array itself rather than a copy, so a caller's changes to it show up
     * here.
     */
    public byte[] getB()
    {
        return p_latticeBits;
    }

    /**
     * Replaces the packed bits without checking them against bmp, w or h.
     */
    public void setB(byte[] pixelBits)
    {
        p_latticeBits = pixelBits;
    }

    public Bitmap getBmp()
    {
        return bmp;
    }

    public void setBmp(Bitmap bmp)
    {
        this.bmp = bmp;
    }

    public int getW()
    {
        return w;
    }

    public void setW(int w)
    {
        this.w = w;
    }

    public int getH()
    {
        return h;
    }

    public void setH(int h)
    {
        this.h = h;
    }
}
