/*
 * Decodes a counting rule from a ByteBuffer into a tree of nested structs. Each constructor reads
 * its own fields in sequence and passes the same buffer on to the nested constructors. Because
 * every read is relative, the order of the constructor calls defines the binary layout, and each
 * nested type has a fixed size. A point is two ratios and each ratio is a numerator int and a
 * denominator int, so a point is 16 bytes. The whole rule takes 264 bytes, not counting any vertex
 * data.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CountRuleStruct {


    /**
     * 检测类型
     */
    public int type;
    /**
     * 方向
     */
    public ANTS_COM_WIRE_DIRECTION direction;
    /**
     * 最小目标面积
     */
    public ANTS_COM_RELATIVE_AREA min_area;
    /**
     * 计数统计
     */
    public ANTS_COM_COUNTER_ALARM counter_alarm;
    /**
     * 箭头信息
     */
    public ANTS_COM_ARROW_STRUCT arrow;
    /**
     * 顶点数量
     */
    public int vertex_cnt;
    /**
     * [in]起始偏移 [out] 预留
     */
    public int start_seek;
    /**
     * [in]计数顶点数据长度 [out]预留
     */
    public int data_len;

    /**
     * Bytes used by this constructor: type 4, direction 32, min_area 8, counter_alarm 44, arrow
     * 164, then three ints for 12, giving 264 in total. Reordering these lines would shift every
     * field read after the change.
     */
    public CountRuleStruct(ByteBuffer byteBuffer) {
        this.type = byteBuffer.getInt();
        this.direction = new ANTS_COM_WIRE_DIRECTION(byteBuffer);
        this.min_area = new ANTS_COM_RELATIVE_AREA(byteBuffer);
        this.counter_alarm = new ANTS_COM_COUNTER_ALARM(byteBuffer);
        this.arrow = new ANTS_COM_ARROW_STRUCT(byteBuffer);
        this.vertex_cnt = byteBuffer.getInt();
        this.start_seek = byteBuffer.getInt();
        this.data_len = byteBuffer.getInt();
    }

    /**
     * A ratio of two ints stored as given; for example, one half is numerator 1 and denominator 2,
     * and no reduction is applied.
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
        public ANTS_COM_PERCENT x;
        public ANTS_COM_PERCENT y;

        public ANTS_COM_ABS_POINT(ByteBuffer buffer) {
            this.x = new ANTS_COM_PERCENT(buffer);
            this.y = new ANTS_COM_PERCENT(buffer);
        }
    }

    public static class ANTS_COM_RELATIVE_AREA {
        public int area;
        public int total_area;

        public ANTS_COM_RELATIVE_AREA(ByteBuffer buffer) {
            this.area = buffer.getInt();
            this.total_area = buffer.getInt();
        }
    }

    /**
     * A directed line made of a start point and then an end point, 32 bytes in all.
     */
    public static class ANTS_COM_WIRE_DIRECTION {
        public ANTS_COM_ABS_POINT start_pt;
        public ANTS_COM_ABS_POINT end_pt;

        public ANTS_COM_WIRE_DIRECTION(ByteBuffer buffer) {
            this.start_pt = new ANTS_COM_ABS_POINT(buffer);
            this.end_pt = new ANTS_COM_ABS_POINT(buffer);
        }
    }

    public static class ANTS_COM_COUNTER_ALARM {
        /**
         * 速率告警使能
         */
        public int rate_enable;
        /**
         * 告警间隔(s)
         */
        public int rate_alarm_interval;
        /**
         * 每个间隔内的告警次数
         */
        public int alarm_num;
        /**
         * 总数人数告警使能
         */
        public int total_enable;
        /**
         * 告警有效期起始时间
         */
        public int start_time;
        /**
         * 告警有效期终止时间
         */
        public int stop_time;
        /**
         * 总数人数告警阈值
         */
        public int total_alarm_num;
        /**
         * 人数显示位置
         */
        public ANTS_COM_ABS_POINT result_pos;

        /**
         * Reads seven ints (28 bytes) and then a 16-byte point, 44 bytes in all.
         */
        public ANTS_COM_COUNTER_ALARM(ByteBuffer buffer) {
            this.rate_enable = buffer.getInt();
            this.rate_alarm_interval = buffer.getInt();
            this.alarm_num = buffer.getInt();
            this.total_enable = buffer.getInt();
            this.start_time = buffer.getInt();
            this.stop_time = buffer.getInt();
            this.total_alarm_num = buffer.getInt();
            this.result_pos = new ANTS_COM_ABS_POINT(buffer);
        }
    }

    public static class ANTS_COM_ARROW_STRUCT {
        /**
         * 掩码位
         */
        public int mask;
        /**
         * 排列后的顶点
         */
        public List<ANTS_COM_ABS_POINT> points;

        /**
         * The mask is only stored and does not limit how many points are read, so this struct
         * always takes 4 + 10 × 16 = 164 bytes.
         */
        public ANTS_COM_ARROW_STRUCT(ByteBuffer buffer) {
            this.mask = buffer.getInt();
            this.points = new ArrayList<>();
            // fixed-size array of 10 points in the binary layout
            for (int i = 0; i < 10; i++) {
                this.points.add(new ANTS_COM_ABS_POINT(buffer));
            }
        }
    }

    public static class ANTS_COM_COUNTER_DETECT_TYPE {
        /**
         * 检测类型
         */
        public int detectType;

        /**
         * Consumes a single 4-byte int from the buffer.
         */
        public ANTS_COM_COUNTER_DETECT_TYPE(ByteBuffer buffer) {
            this.detectType = buffer.getInt();
        }
    }

}
