/*
 * Reads one 12-byte entry from a ByteBuffer: a type int, then the offset and the length of the
 * data that entry refers to.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class Face200V2 {


    /**
     * 数据类型
     */
    public int dwType;
    /**
     * 该数据结构体相对文件头的编移
     */
    public int start_seek;
    /**
     * dwType指向的object数据结构所占长度
     */
    public int data_len;

    public Face200V2(ByteBuffer buffer) {
        this.dwType = buffer.getInt();
        this.start_seek = buffer.getInt();
        this.data_len = buffer.getInt();
    }
}
