package com.prirorio.smartcam.bean.struct;

import java.nio.ByteBuffer;

public class Face200 {


    public int result_cnt;
    /**
     * [in] 结果数据起偏地址 [out] 预留
     */
    public int start_seek;
    /**
     * [in] 结果数据长度 [out] 预留
     */
    public int data_len;
    //抓拍人脸图片
    /**
     * [in] 人脸图片数据起始位置 [out] 预留。
     */
    public int pic_start_seek;
    /**
     * [in] 人脸图片数据长度 [out] 预留。
     */
    public int pic_data_len;
    //人脸扩展信息
    /**
     * [in] 人脸扩展信息起始位置 [out] 预留。
     */
    public int ext_start_seek;
    /**
     * [in] 人脸扩展信息数据长度 [out] 预留。
     */
    public int ext_data_len;
    //原始大图
    /**
     * [in] 大图信息起始位置 [out] 预留。
     */
    public int org_start_seek;
    /**
     * [in] 大图数据长度 [out] 预留。
     */
    public int org_data_len;
    //特征向量
    /**
     * [in] 当前特征信息起始位置 [out] 预留。
     */
    public int feature_start_seek;
    /**
     * 当前特征数据长度
     * [in] [out] 预留。
     */
    public int feature_data_len;
    //比对结果
    /**
     * 当前人脸比对结果起始偏移
     * [in] [out] 预留。
     */
    public int compera_result_start_seek;
    /**
     * 当前人脸比对结果长度
     * [in] [out] 预留。
     */
    public int compera_result_data_len;

    public int[] rev_start_seek;

    public int[] rev_data_len;

    /**
     * Reads 17 ints (68 bytes): 13 named fields, then two start offsets, then two lengths. The
     * offsets are values from the data; this constructor does not seek to them.
     */
    public Face200(ByteBuffer buffer) {
        result_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
        //抓拍人脸图片
        pic_start_seek = buffer.getInt();
        pic_data_len = buffer.getInt();
        //人脸扩展信息
        ext_start_seek = buffer.getInt();
        ext_data_len = buffer.getInt();
        //原始大图
        org_start_seek = buffer.getInt();
        org_data_len = buffer.getInt();
        //特征向量
        feature_start_seek = buffer.getInt();
        feature_data_len = buffer.getInt();
        //比对结果
        compera_result_start_seek = buffer.getInt();
        compera_result_data_len = buffer.getInt();
        // Both start offsets come before both lengths, matching the layout rather than alternating
        // pairs.
        rev_start_seek = new int[2];
        rev_start_seek[0] = buffer.getInt();
        rev_start_seek[1] = buffer.getInt();
        rev_data_len = new int[2];
        rev_data_len[0] = buffer.getInt();
        rev_data_len[1] = buffer.getInt();
    }
}
