/*
 * Decodes one counting result record from a ByteBuffer by reading the fields in declaration order,
 * so the buffer advances as it goes. The display position uses the point reader from
 * CountRuleStruct. The nested ratio and point classes here read the same layout: two ints per
 * ratio and two ratios per point.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class CountResultStruct {


    /**
     * 线序号,从0 开始
     */
    public int wire_id;
    /**
     * 计数
     */
    public int count;
    /**
     * 总数统计开关(0:关闭，1:开启)
     */
    public int total_enable;
    /**
     * 速率统计开关(0:关闭，1:开启)
     */
    public int real_rate_enable;
    /**
     * 总数统计
     */
    public int total_count;
    /**
     * 实时速率统计
     */
    public int real_count;
    /**
     * 总数告警次数
     */
    public int total_alarm_num;
    /**
     * 速率告警次数
     */
    public int rate_alarm_num;
    /**
     * 告警需求[0:不需要， 1:需要]
     */
    public int is_need_alarm;
    /**
     * 结果显示位置
     */
    public CountRuleStruct.ANTS_COM_ABS_POINT pos;
    /**
     * [in]起始偏移 [out]预留
     */
    public int start_seek;
    /**
     * 结构体长度
     */
    public int data_len;

    /**
     * Reads 60 bytes in all: nine ints (36 bytes), a 16-byte point made of four ints, then
     * start_seek and data_len (8 bytes). If fewer bytes remain after the position, getInt throws
     * BufferUnderflowException.
     */
    public CountResultStruct(ByteBuffer buffer) {
        this.wire_id = buffer.getInt();
        this.count = buffer.getInt();
        this.total_enable = buffer.getInt();
        this.real_rate_enable = buffer.getInt();
        this.total_count = buffer.getInt();
        this.real_count = buffer.getInt();
        this.total_alarm_num = buffer.getInt();
        this.rate_alarm_num = buffer.getInt();
        this.is_need_alarm = buffer.getInt();
        this.pos = new CountRuleStruct.ANTS_COM_ABS_POINT(buffer);
        this.start_seek = buffer.getInt();
        this.data_len = buffer.getInt();
    }

    /**
     * A ratio read as two consecutive ints, numerator first.
     */
    public static class ANTS_COM_PERCENT {
        public int numerator;
        public int denominator;

        public ANTS_COM_PERCENT(ByteBuffer buffer) {
            numerator = buffer.getInt();
            denominator = buffer.getInt();
        }
    }

    public static class ANTS_COM_ABS_POINT {
        public CountResultStruct.ANTS_COM_PERCENT x;
        public CountResultStruct.ANTS_COM_PERCENT y;

        public ANTS_COM_ABS_POINT(ByteBuffer buffer) {
            this.x = new CountResultStruct.ANTS_COM_PERCENT(buffer);
            this.y = new CountResultStruct.ANTS_COM_PERCENT(buffer);
        }
    }
}
