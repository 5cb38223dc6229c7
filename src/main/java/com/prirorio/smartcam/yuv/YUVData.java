package com.prirorio.smartcam.yuv;

import java.nio.ByteBuffer;

/**
 * One decoded I420 frame: its size and the Y, U and V planes.
 */
public class YUVData {
    public int yuvW;
    public int yuvH;
    public ByteBuffer y;
    public ByteBuffer u;
    public ByteBuffer v;

    /**
     * The arrays are wrapped, not copied, so later writes to them show through the buffers. yuvW
     * and yuvH are not set here.
     */
    public void creatBuffer(byte[] yData, byte[] uData, byte[] vData) {
        y = ByteBuffer.wrap(yData);
        u = ByteBuffer.wrap(uData);
        v = ByteBuffer.wrap(vData);
    }
}
