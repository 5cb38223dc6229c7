/*
 * Decodes a fixed-size binary rule header from a ByteBuffer: a relative minimum area, then the
 * vertex count, offset and length.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class AbsentRuleStruct {


    /**
     * 最小目标面积
     */
    public ANTS_COM_RELATIVE_AREA min_area;
    /**
     * 顶点数量
     */
    public int vertex_cnt;
    /**
     * [in] 顶点开始偏移 [out] 预留
     */
    public int start_seek;
    /**
     * [in] 顶点数据长度 [out] 预留
     */
    public int data_len;

    /**
     * Consumes 20 bytes from the buffer's current position, in its byte order: two ints for the
     * area, then three ints.
     */
    public AbsentRuleStruct(ByteBuffer buffer) {
        min_area = new ANTS_COM_RELATIVE_AREA(buffer);
        this.vertex_cnt = buffer.getInt();
        this.start_seek = buffer.getInt();
        this.data_len = buffer.getInt();
    }

    public static class ANTS_COM_RELATIVE_AREA {
        public int area;
        public int total_area;

        public ANTS_COM_RELATIVE_AREA(ByteBuffer buffer) {
            this.area = buffer.getInt();
            this.total_area = buffer.getInt();
        }
    }

}
