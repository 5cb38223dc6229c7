/*
 * Turns Base64-encoded Opus packets into 16-bit PCM sample arrays through the Opus codec object
 * held in mOpusCodec. config creates a decoder for 16000 Hz mono and stores its reference.
 * decodeTTSData rejects null input and hands the payload to decodeOneByOne, which Base64-decodes
 * it, decodes it into a 2880-sample scratch buffer and copies out only the samples actually
 * produced.
 */
package com.tencent.qcloudtts.RealtimeTTS.opus;

import android.util.Base64;
import android.util.Pair;

import com.gauss.opus.encode.Opus;
import com.tencent.utils.TLog;

/**
 * OPUS解码器
 */
public class QCloudOpusDecoder {

    private static final String TAG = QCloudOpusDecoder.class.getSimpleName();
    /**
     * Holds the value returned by createDecoder in config; it stays 0 until config runs.
     */
    private long mCodecReference = 0;
    private Opus mOpusCodec;

    public QCloudOpusDecoder() {
        mOpusCodec = new Opus();
    }

    /**
     * 合并数组
     * @param array1 前一个数组
     * @param array2 后一个数组
     * @return 合并后的新数组，两者都为null时返回null
     */
    private short[] appendShorts(short[] array1, short[] array2) {

        // Every branch returns a new array rather than one of the inputs; for example, lengths 3
        // and 2 give a 5-element array with array1's samples first.
        short[] newArray = null;
        if (array2 == null) {
            newArray = array1 != null ? array1.clone() : null;
        } else if (array1 == null) {
            newArray = array2.clone();
        } else {
            newArray = new short[array1.length + array2.length];
            System.arraycopy(array1, 0, newArray, 0, array1.length);
            System.arraycopy(array2, 0, newArray, array1.length, array2.length);
            newArray = newArray.clone();
        }
        return newArray;
    }

    /**
     * 将base64编码的opus数据解码成PCM
     * @param opusReference 解码器引用
     * @param payload base64编码的opus数据
     * @return 解码得到的PCM数据，失败时返回null
     */
    private short[] decodeOneByOne(long opusReference, byte[] payload) {

        short[] newData = null;
        if (payload != null && payload.length != 0 ) {

            //将data(此处传入的是base64)--> byte
            byte[] bytes = Base64.decode(payload,android.util.Base64.DEFAULT);
            int byteSize = bytes.length;
            // Fresh scratch buffer per packet, sized to pcmSize; at 16000 Hz its 2880 samples are
            // 180 ms of mono audio.
            short[] pcmCache = new short[ pcmSize];

            int pcmLen = mOpusCodec.decode(bytes,byteSize,pcmCache,pcmSize);
            // A result of zero or below leaves newData null, so the caller sees null for a failed
            // or empty decode.
            if(pcmLen>0){
                short[] pcmData = new short[pcmLen];
                System.arraycopy(pcmCache,0,pcmData,0,pcmLen);
                newData = appendShorts(null,pcmData);
            }
        }
        return newData;
    }

    //PCM音频的采样率 The sampling rate of PCM audio
    private static final int pcmSampleRate = 16000;
    //opus音频的声道数 The number of audio channels
    private static final int opusChannels = 1;
    //opus音频的码率 The bit rate of opus audio
    private static final int opusBitRate = 16000;
    //解码缓冲区的样本数
    private static final int pcmSize = 2880;

    public void config(){
        mCodecReference = mOpusCodec.createDecoder(pcmSampleRate,opusChannels);
        TLog.d(TAG, "pcmSampleRate: " + pcmSampleRate + ",opusChannels: " + opusChannels + ", opusBitRate" + opusBitRate);
    }

    /**
     * 解码
     * @param index
     * @param data base64
     * @return
     */
    public Pair<Integer, short[]> decodeTTSData(int index, byte[] data) {
        if (data == null) {
            return null;
        }
        // The first element of the Pair is always 1; the second is null when the payload is empty
        // or nothing was decoded.
        short[] pcmArray = decodeOneByOne(mCodecReference, data);
        return new Pair<>(1, pcmArray);
    }
}
