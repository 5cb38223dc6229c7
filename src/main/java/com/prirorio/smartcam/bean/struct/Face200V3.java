/*
 * Decodes a 44-byte block of face attributes from a ByteBuffer, reading fields of mixed widths one
 * after another.
 */
package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class Face200V3 {


    /**
     * 置信度
     */
    public int confidence;
    //清晰度
    public int clarity;
    //亮度
    public int brightness;
    //年龄
    public int age;
    //性别
    public int sex;
    //种族
    public int cres;
    //体温
    public int temperature;
    //口罩佩戴状态
    public short facemask;
    public short rev;
    public int[] res;

    public Face200V3(ByteBuffer buffer) {
        confidence = buffer.getInt();
        clarity = buffer.getInt();
        brightness = buffer.getInt();
        // age and sex are each one signed byte widened to int, so a raw byte above 127 reads as
        // negative, and cres is a two-byte short. These read widths set the layout, not the
        // declared int field types.
        age = buffer.get();
        sex = buffer.get();
        cres = buffer.getShort();
        temperature = buffer.getInt();
        facemask = buffer.getShort();
        rev = buffer.getShort();
        res = new int[5];
        for (int i = 0; i < res.length; i++) {
            res[i] = buffer.getInt();
        }
    }
}
