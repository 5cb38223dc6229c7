/*
 * Decodes a face box, ten feature points, a score and an id from a ByteBuffer, with each box edge
 * and each point stored as a pair of shorts.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class Face200V4 {


    //人脸框位置X的百分比
    public ANTS_COM_PERCENT_U16 x;
    //人脸框位置Y的百分比
    public ANTS_COM_PERCENT_U16 y;
    //人脸框宽度百分比
    public ANTS_COM_PERCENT_U16 w;
    //人脸框高度百分比
    public ANTS_COM_PERCENT_U16 h;
    //人脸特征点坐标
    public ANTS_COM_PERCENT_U16[] shape;
    //人脸检测结果分数
    public int score;
    //人脸的ID号
    public int id;

    /**
     * Consumes 64 bytes in sequence: four 4-byte ratios for the box, ten more for shape, then
     * score and id. The offsets passed along follow the same layout, with shape point i at
     * position + 16 + 4 × i; for example, point 3 is at position + 28.
     */
    public Face200V4(ByteBuffer buffer, int position) {
        this.x = new ANTS_COM_PERCENT_U16(buffer, position);
        this.y = new ANTS_COM_PERCENT_U16(buffer, position + 4);
        this.w = new ANTS_COM_PERCENT_U16(buffer, position + 8);
        this.h = new ANTS_COM_PERCENT_U16(buffer, position + 12);
        this.shape = new ANTS_COM_PERCENT_U16[10];
        int index = position + 16;
        for (int i = 0; i < shape.length; i++) {
            this.shape[i] = new ANTS_COM_PERCENT_U16(buffer, index);
            index += 4;
        }
        this.score = buffer.getInt();
        this.id = buffer.getInt();
    }

    public static class ANTS_COM_PERCENT_U16 {
        /**
         * These are signed Java shorts, so a raw 16-bit value above 32767 reads as negative.
         */
        public short numerator;
        public short denominator;

        // reads sequentially from the buffer's current position; position is not used
        public ANTS_COM_PERCENT_U16(ByteBuffer buffer, int position) {
            this.numerator = buffer.getShort();
            this.denominator = buffer.getShort();
        }
    }
}
