/*
 * Reads an 8-byte header from a ByteBuffer: a check value followed by a count of valid entries,
 * both ints.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class Face200V1 {


    /**
     * 用来判断该结构是否有效的
     */
    public int dwMagic;
    /**
     * 该结构体数组中有效的数据结构个数目
     */
    public int dwNodeNum;

    public Face200V1(ByteBuffer buffer) {
        this.dwMagic = buffer.getInt();
        this.dwNodeNum = buffer.getInt();
    }
}
