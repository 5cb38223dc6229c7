/*
 * Plays back video from a device for a chosen time range and shows it on the play layout's texture
 * surface, using MediaCodec to decode it. Replay start and stop requests go into taskQueue. A
 * background loop runs each one through takeRunMessage on an io thread, and the result comes back
 * on the main thread, where the replay handle mReplayId is stored. Packets that reach StreamDataCB
 * go to AudioPlayUtil if they are audio, or to a bounded video cache guarded by
 * mLock4VideoDataCache. PlayVideoThread drains that cache into Decode and sleeps between frames to
 * pace playback, while playStatus and VideoCallBack report the state to the screen.
 */
package com.i8h.ipconnection.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回放播放帮助类
 */
public class I8HPlayBackHelper {

    private static final String TAG = "VideoPlayHelper2";
    private I8hPlayLayout2 mTextureView;
    private boolean softDecode() {
        boolean soft_decod = SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(
                StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
        return soft_decod;
    }
    /**
     * Record type codes accepted by videoTypeToFileType, which maps each one to a file-type
     * number; RECORD_TYPE_ALL and any other unknown value map to 99.
     */
    public static final int RECORD_TYPE_TIMING = 0;
    public static final int RECORD_TYPE_ALARM = 1;
    public static final int RECORD_TYPE_MD = 3;
    public static final int RECORD_TYPE_AI = 4;
    public static final int RECORD_TYPE_ALL = 99;
    /**
     * Passed as streamType by startVideo; both request builders write it under the "FileType" key
     * of the replay JSON.
     */
    int streamType = 0xff;
    /**
     * Replay start time in seconds, set by setPath; both request builders multiply it by 1000
     * before formatting it as a date.
     */
    private int startTime;
    private I8HDeviceInfo mI8HDeviceInfo;
    /**
     * Replay handle stored on the main thread by taskRun's onNext. Zero means no active replay,
     * and that gates StreamDataCB's video path, stop, stopVideo and the resume branch of
     * playVideo.
     */
    private long mReplayId;
    /**
     * Wall-clock time in milliseconds of the latest startVideo call, written by getStartTime.
     */
    private long openTime = 1;


    public void setIotid(I8HDeviceInfo iotid) {
        mI8HDeviceInfo = iotid;
    }

    public I8HDeviceInfo getIotid() {
        return mI8HDeviceInfo;
    }

    /**
     * Call this before startVideo. Without device info startVideo only shows an error toast, and
     * startReplay reads the channel number from it.
     */
    public void setPath(I8HDeviceInfo iotid, int s) {
        setIotid(iotid);
        startTime = s;
    }

    public void setTextureView(I8hPlayLayout2 textureView) {
        mTextureView = textureView;
    }

    public I8hPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    private void onCaptureJpeg() {
    }

    public String getRecordPath() {
        return recordPath;
    }

    private void onRecord(final int type, int playNo, int width, int height, final byte[] data, int dataLen, final int systime) {
    }

    private void setRecordPath(String path) {
        recordPath = path;
    }

    private void playerListener() {
    }

    /**
     * Forwards the listener only if a layout is already attached, so setTextureView has to come
     * first.
     */
    public void setTextureViewClick(final I8hPlayLayout2.PlayLayoutListener playLayoutListener) {
        if (mTextureView != null) {
            mTextureView.setClick(playLayoutListener);
        }
    }

    private long curClickTime = 0l;
    private long stopClickTime = 0l;

    /**
     * Interval in milliseconds between the current-time reports that getVideoCurrent schedules;
     * the default is 1000.
     */
    public void setVideoCurrentDelayed(int videoCurrentDelayed) {
        this.videoCurrentDelayed = videoCurrentDelayed;
    }

    /**
     * 录像界面
     */
    public interface  VideoCallBack{
        /**界面播放状态**/
        void videoStausCallBack(PlayStatus playStatus);

        /**当前播放时间**/
        void videoCurrent(long times);

        /**播放下一个时间 partAll=共几段 part=播放第几段**/
        void playNextTimePart(int part,int partAll);
    }
    /**设置时间监听**/
    public void setVideoCurrentListen(VideoCallBack videoCallBack){
        this.videoCallBack = videoCallBack;
    }
    public void showReset() {
        if (mTextureView != null)
            mTextureView.showReset();
    }

    private int videoCurrentDelayed = 1000;
    /**
     * Playback rates from 1/16x to 16x. Index 4 is normal speed, and the value that setSpeed sends
     * is the index minus 4.
     */
    float[] speeds = new float[]{1f / 16f, 1f / 8f, 1f / 4f, 1f / 2, 1f, 2f, 4f, 8f, 16f};
    int speedIndex = 4;

    public Float getSpeed() {
        return speeds[speedIndex];
    }

    /**
     * Starts playback first when nothing is playing, and returns 0 if that fails. Going faster
     * stops at index speeds.length - 2 = 7 (8x) and resends the speed even when already there.
     * Going slower stops at index 0 and sends only when the index actually changed. Example: from
     * index 4, faster gives index 5 (2x) and sends 1. The return value is the new index, not the
     * rate.
     */
    public int setPlaybackSpeed(boolean faster) {
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return 0;
            }
        }
        if (faster) {
            if (speedIndex < (speeds.length - 2)) {
                speedIndex++;
            }
            setSpeed(mReplayId, speedIndex - 4);
        } else {
            if (speedIndex > 0) {
                speedIndex--;
                setSpeed(mReplayId, speedIndex - 4);
            }
        }
        return speedIndex;
    }

    /**
     * Queues the change on the controller's own task queue rather than this class's taskQueue; the
     * speed value travels in the bean's channel field and the handle in its user-handler field.
     */
    public void setSpeed(long replayHandle, int Speed) {
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean<>();
        requsetBean.setUserHandler(replayHandle);
        requsetBean.setChannel(Speed);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20537, requsetBean));
    }

    /**
     * Resets only the local index to normal speed; nothing is sent to the device.
     */
    public void resetSpeed() {
        speedIndex = 4;
    }

    public void seekTo(int i) {

    }

    public boolean getVolume() {
        return false;
    }

    public void setVolume(boolean flag) {

    }


    /**
     * Starts the replay task loop, the video decode thread and the audio helper at once, so every
     * instance owns running background work until release. videoCurrentHandler is built with
     * Handler(), which binds to the constructing thread's Looper, so construct this on a thread
     * that has one, such as the main thread.
     */
    public I8HPlayBackHelper(Context context) {
        setTaskRunFlag(true);
        taskRun();
        startDecoderThread();
    }

    /**
     * Copied into AudioPlayUtil when it is created and checked by StreamDataCB; audio packets are
     * dropped while it is false.
     */
    boolean audioPlayFlag = false;

    private AudioPlayUtil mAudioPlayUtil;

    /**
     * The audio helper is created once and reused. startThread runs on every call but creates the
     * video thread only when none exists.
     */
    public void startDecoderThread() {
        startThread();
        if (mAudioPlayUtil == null) {
            mAudioPlayUtil = new AudioPlayUtil(SeeApplication.getMyApplication());
            mAudioPlayUtil.setPlayNo(0);
            mAudioPlayUtil.startThread();
            mAudioPlayUtil.setAudioPlay(audioPlayFlag);

        }
    }

    /**
     * Blocks until the video thread has exited (see stopThread), then stops and drops the audio
     * helper so that the next startDecoderThread builds a new one.
     */
    public void stopDecoderThread() {
        stopThread();
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.stopThread();
            mAudioPlayUtil = null;
        }
    }

    /**
     * Pending requests are dropped first. taskRunning is then cleared and an empty Message is
     * added, so the task loop blocked in taskQueue.take() wakes up, sees the flag and leaves.
     * Without that message it would wait for the next task. The empty message has what 0, which
     * takeRunMessage passes through and onNext ignores.
     */
    public void release() {
        taskQueue.clear();
        setTaskRunFlag(false);
        taskQueue.add(Message.obtain());
        stopDecoderThread();
    }

    //视频接口回调数据
    public void StreamDataCB(long handle, int type, int mediaType, byte[] bodyData, int bodySize, Object data, String param) {
        // Receives each media packet. Audio (mediaType 3) is retried every 10 ms until
        // AudioPlayUtil accepts it; it is dropped when audio is off or the helper is gone. Video
        // is retried until the 25-slot cache has room, so this thread stalls while the decoder
        // lags. At skipLevel 3 or more the video retry spins without sleeping.
        int width = DataConvertUtil.byteArray2Int(bodyData, 4);
        int height = DataConvertUtil.byteArray2Int(bodyData, 8);
        RealPlayPacket buffer = new RealPlayPacket();
        buffer.setBody(bodyData, bodySize);
        if (mediaType == 3) { // 音频数据
            if (audioPlayFlag) {
                boolean flag;
                do {
                    if (mAudioPlayUtil != null) {
                        flag = mAudioPlayUtil.inputPacket(buffer);
                    }else {
                        break;
                    }
                    if (!flag)
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                }
                while (!flag);
            }
        } else {
            // Video that arrives before the replay handle is known is discarded, so frames from a
            // start whose result is still pending never reach the decoder.
            if (mReplayId != 0) {
                boolean flag;
                do {
                    flag = inputPacket(buffer);
                    if (!flag && skipLevel < 3) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } while (!flag);
            }

        }
    }

    private String recordPath = "";

    /**
     * Empties the queue and resets its counter together under the lock, keeping inputPacket's size
     * check in step with the queue.
     */
    public void cleanBuf() {
        mLock4VideoDataCache.lock();
        mVideoDataCache.clear();
        mVideoDataCacheSize = 0;
        mLock4VideoDataCache.unlock();
    }

    /**
     * Decode loop: takes packets from the cache in order, reads the frame header, decodes, then
     * sleeps so that frames come out about one frame interval apart. It runs until
     * mVideoThreadFlag is cleared, then sets videoThreadExited, which stopThread waits for.
     */
    public class PlayVideoThread extends Thread {
        @Override
        public void run() {
            super.run();

            long currentTimeMillis = System.currentTimeMillis();
            // State carried between frames. The previous sequence and timestamp feed the
            // frame-rate estimate, the last rendered frame's time and sequence feed the pacing,
            // and lastFrameRate holds the latest estimate.
            int lastSequence = 0;
            long lastTimeStamp_90k = 0;
            long lastFrameTime = 0;
            int lastFrameRate = 0;
            int lastFrameSequence = 0;

            while (mVideoThreadFlag) {

                // While pauseDecode is set, packets stay queued and the loop polls every 10 ms.
                if (pauseDecode) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                long beginDecodeTime = System.currentTimeMillis();
                //获取数据
                mLock4VideoDataCache.lock();
                // The poll and the counter decrement share the lock with inputPacket and cleanBuf;
                // the clamp keeps the counter from going below zero.
                RealPlayPacket packet = mVideoDataCache.poll();
                if (packet != null) {
                    mVideoDataCacheSize--;
                    mVideoDataCacheSize = mVideoDataCacheSize < 0 ? 0 : mVideoDataCacheSize;
                }
                mLock4VideoDataCache.unlock();
                if (packet == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // Header layout as read here: frame type short at offset 4, sequence int at 8, two
                // time words at 12 and 16, width and height shorts at 24 and 26, codec byte at 28,
                // timestamp int at 32, and the coded frame from offset 36 to the body size.
                int packetSize = packet.getBodySize();
                byte[] body = packet.getBody();
                // 视频帧数据
                int frameType = DataConvertUtil.byteArray2Short(body, 4);
                long timeBigEndian = DataConvertUtil.byteArray2Int(body, 12);
                int timeLittleEndian = DataConvertUtil.byteArray2Int(body, 16);
                int sequence = DataConvertUtil.byteArray2Int(body, 8);
                int videocodec = DataConvertUtil.byteArray2Byte(body, 28);
                byte[] videoData = Arrays.copyOfRange(body, 36, packetSize);
                // Joins the two time words as first * 1,000,000 + second. Decode passes the result
                // as the presentation time and stores it divided by 1000 as frameTime.
                long absoluteTime = timeBigEndian * 1000 * 1000 + timeLittleEndian;
                String log = "videocodec=" + videocodec + "***absolutetime=" + absoluteTime;
                int width = DataConvertUtil.byteArray2Short(body, 24);
                int height = DataConvertUtil.byteArray2Short(body, 26);

                // Distance in either direction between this timestamp and lastFrameTime, turned
                // into milliseconds by dividing by 90. It is used as the frame gap only for codecs
                // 8, 9 and 16, where lastFrameTime holds this kind of timestamp.
                long timeStamp_90k = DataConvertUtil.byteArray2Int(body, 32);
                long endianTimeBis = lastFrameTime;
                long endianTimeGap = timeStamp_90k > endianTimeBis ? timeStamp_90k - endianTimeBis : endianTimeBis - timeStamp_90k;
                long endianTimeGap_ms = endianTimeGap / 90;

                // Only consecutive sequences update the rate. The timestamp difference divided by
                // 90 is the frame interval in milliseconds, and 1000 divided by that interval is
                // frames per second. Example: a difference of 3600 gives 40 ms, so 25 fps. A
                // difference below 90 gives an interval of 0 and falls back to 25 fps.
                if (lastSequence + 1 == sequence) {//符合正序则计算帧率
                    int frameRate = (int) (timeStamp_90k - lastTimeStamp_90k) / 90;
                    if (frameRate != 0) {
                        lastFrameRate = (1000 / (frameRate));
                    } else {
                        lastFrameRate = 25;
                    }
                }
                // At skipLevel 2 or higher only frame types 1 and 18 are decoded; these are the
                // 0x01 and 0x12 types that Decode accepts as key frames. Skipped frames still
                // update the rate-tracking state.
                if (skipLevel >= 2 && frameType != 1 && frameType != 18) { // skipLevel>=2 时只解码关键帧
                    lastTimeStamp_90k = timeStamp_90k;
                    lastSequence = sequence;
                    continue;
                }
                // 硬解码
                boolean decodeSuccess = Decode(videocodec, width, height, videoData, packetSize - 36, sequence, frameType, absoluteTime);
                // Pacing runs only when Decode returns true; refused frames are followed by no
                // sleep. The wait starts as the gap since the last decoded frame. For codecs 8, 9
                // and 16 it comes from the 90-based timestamps, and for all others from the
                // difference of absoluteTime values.
                if (decodeSuccess) {
                    long relativeGap = 0;
                    if (videocodec == 8 || videocodec == 9 || videocodec == 16) {
                        relativeGap = endianTimeGap_ms;
                        lastFrameTime = timeStamp_90k;
                    } else {
                        relativeGap = absoluteTime - lastFrameTime;
                        lastFrameTime = absoluteTime;
                    }
                    // One frame interval in milliseconds, or 40 when no rate is known. The gap is
                    // replaced by this value when it exceeds it, is zero or negative, or when the
                    // sequence went backwards.
                    long decodeExitTime = lastFrameRate == 0 ? 40 : 1000 / lastFrameRate;
                    //帧时差
                    if (relativeGap > decodeExitTime || relativeGap <= 0 || sequence < lastFrameSequence) {
                        relativeGap = decodeExitTime;
                    }
                    long decodeTime = System.currentTimeMillis() - beginDecodeTime;
                    // skipLevel 1 halves the wait; level 2 and up use a fixed 1000 / 2^level, so
                    // 250 ms at 2 and 125 ms at 3. Time already spent decoding is then subtracted
                    // and the result floored at 0. Example: 25 fps, 40 ms gap and 12 ms decode
                    // give a 28 ms sleep.
                    if (skipLevel != 0) {
                        if (skipLevel < 2) {
                            relativeGap = (long) (relativeGap * Math.pow(2, -skipLevel));
                        } else {
                            relativeGap = 1000 / (1 << skipLevel);
                        }
                    }
                    relativeGap = relativeGap - decodeTime;
                    if (relativeGap < 0) {
                        relativeGap = 0;
                    }

                    try {
                        if (relativeGap > 0)
                            Thread.sleep(relativeGap);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    lastFrameSequence = sequence;
                }
                lastTimeStamp_90k = timeStamp_90k;
                lastSequence = sequence;
            }
            // Set last, so that stopThread's wait loop can finish; stopThread tears the decoder
            // down after this.
            videoThreadExited = true;
        }
    }

    /**
     * Drains every output buffer that becomes ready within BUFFER_TIMEOUT and renders each to the
     * surface. Decode calls it while it waits for a key frame, so output from earlier frames is
     * still released.
     */
    private void releaseOutputBuffer() {
        try {
            if (decoder != null && bufferInfo != null) {
                while (true) {
                    int outBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, BUFFER_TIMEOUT);
                    if (outBufferIndex >= 0) {
                        String releaseLog = "releaseOutputBuffer==" + outBufferIndex;
                        decoder.releaseOutputBuffer(outBufferIndex, true);
                    } else
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the codec and clears the reference; any failure is printed and ignored.
     */
    private void resetDecoder() {
        try {
            if (decoder != null)
                decoder.reset();
            if (decoder != null)
                decoder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds one frame to MediaCodec and renders at most one output buffer. Returns false for codec
     * 0, when no decoder can be created, or while waiting for a key frame. Otherwise it returns
     * true, including when no input buffer was free or an exception was caught.
     */
    private boolean Decode(int codecType, int width, int height,
                             byte[] framedata, int dataSize, int sequence, int frameType, long absoluteTime) {

        if (codecType == 0) return false;

        try {
            // Any change of codec or size tears the decoder down and rebuilds it from this frame,
            // so that frame must carry the parameter sets startDecoder parses. After stopDecoder
            // mCodecType is 0, so the next frame always rebuilds.
            if (mCodecType != codecType || mWidth != width || mHeight != height) {
                stopDecoder();
            }
            if (decoder == null) {
                if (startDecoder(codecType, width, height, framedata, dataSize) == false)
                    return false;
            }
            // After every decoder start, frames are refused until one of type 0x01 or 0x12
            // arrives; pending output is drained in the meantime.
            if (!keyframe) {
                if (frameType != 0x01 && frameType != 0x12) {
                    keyframe = false;
                    releaseOutputBuffer();
                    return false;
                }
                keyframe = true;
            }
            // Stored before queueing, in absoluteTime / 1000 units; getVideoCurrent reports this
            // value.
            setFrameTime(absoluteTime / 1000);
            if (keyframe) {

                // Stays 0 when there is no decoder, so the idle-input check below is skipped.
                int inputBufferIndex = 0;
                if (decoder != null) {
                    inputBufferIndex = decoder.dequeueInputBuffer(BUFFER_TIMEOUT);
                    String InputBufferIndex = "intPutBufferIndex=" + inputBufferIndex;
                    if (inputBufferIndex >= 0) {
                        idleInputCount = 0;
                        ByteBuffer data = null;
                        // getInputBuffer exists only from API 21; older releases index the array
                        // returned by getInputBuffers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            data = decoder.getInputBuffer(inputBufferIndex);
                        else {
                            data = decoder.getInputBuffers()[inputBufferIndex];
                        }

                        if (data != null) {
                            data.clear();
                            data.put(framedata, 0, dataSize);
                            // When nalParseEnabled is set, the low four bits of byte 4 choose the
                            // flag: types 7 and 8 are queued as codec config, type 5 as a key
                            // frame, and others with no flag.
                            if (nalParseEnabled) {
                                byte nalType = (byte) (framedata[4] & 0x0f);
                                if (nalType == 0x7 || nalType == 0x8) {
                                    decoder.queueInputBuffer(inputBufferIndex, 0, dataSize, absoluteTime, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                                } else if (nalType == 0x5) {
                                    decoder.queueInputBuffer(inputBufferIndex, 0, dataSize, absoluteTime, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                                } else {
                                    decoder.queueInputBuffer(inputBufferIndex, 0, dataSize, absoluteTime, 0);
                                }
                            } else {
                                decoder.queueInputBuffer(inputBufferIndex, 0, dataSize, absoluteTime, 0);
                            }
                        }

                    }

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    // Waits up to 1000 µs for output. The loop body runs once, because the index
                    // is forced to -1 at its end, so each call renders at most one buffer. Any
                    // further output waits for the next Decode or releaseOutputBuffer.
                    int outputBufferIndex = decoder.dequeueOutputBuffer(info, 1000);
                    String OutputBufferIndex = "outputBufferIndex=" + outputBufferIndex;
                    do {
                        if (outputBufferIndex >= 0) {
                            ByteBuffer buffer = decoder.getOutputBuffer(outputBufferIndex);
                            // With an output surface there is no buffer to read. Rendering happens
                            // through releaseOutputBuffer with render set to true.
                            if (buffer != null) {
                                buffer.get(new byte[info.size]);
                            }
                            decoder.releaseOutputBuffer(outputBufferIndex, true);
                        }
                        outputBufferIndex = -1;
                    } while (outputBufferIndex >= 0);
                }

                // With no free input buffer the frame is lost, so keyframe is cleared and decoding
                // waits for the next key frame. This happens only for the first 124 consecutive
                // misses (limit 5 * 25 = 125). After that, frames are tried without waiting for a
                // key frame until a successful dequeue resets the count.
                if (inputBufferIndex < 0) {
                    ++idleInputCount;
                    if (idleInputCount < 5 * 25) {
                        keyframe = false;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            // Counts caught exceptions and wraps back to 0 after passing 50.
            mCount++;
            if (mCount > 50) {
                mCount = 0;
            }
        }
        return true;
    }

    /**
     * Acts only when a handle exists and something is playing. It queues the stop request, resets
     * the speed index and reports NO_PALY, while mReplayId keeps its value. mTextureView must be
     * set.
     */
    public void stop() {
        if (mReplayId != 0 && playStatus != PlayStatus.NO_PALY) {
            speedIndex = 4;
            stopReplay(mReplayId);
            playStatus = PlayStatus.NO_PALY;
            mTextureView.hideProgressbar();
            if (videoCallBack != null) {
                videoCallBack.videoStausCallBack(playStatus);
            }
        }
    }

    /**
     * Both progress-bar methods require setTextureView to have been called.
     */
    private void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    //开启解析
    private boolean startDecoder(int codecType, int width, int height, byte[] framedata, int dataSize) {
        // Creates and starts a decoder for the codec type. Types 1, 3, 4, 8 and 9 are treated as
        // AVC and 16 as HEVC, with SPS and PPS taken from this frame by I8HAPI. Type 2 becomes
        // "video/mjpeg", and any other type MPEG-4. sps[0] and pps[0] go in as the 512-byte
        // capacity and are read back as lengths. A zero length returns false and no decoder is
        // made.
        final int MAX_SIZE = 512;
        byte[] psname = null;
        byte[] ppsname = null;
        int[] pps = new int[1];
        int[] sps = new int[1];
        pps[0] = MAX_SIZE;
        sps[0] = MAX_SIZE;
        psname = new byte[MAX_SIZE];
        ppsname = new byte[MAX_SIZE];
        String MINE_TYPE = MediaFormat.MIMETYPE_VIDEO_MPEG4;
        if (framedata == null)
            return false;
        if (codecType == 1) {
            MINE_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
            I8HAPI.ParseSPS(framedata, dataSize, psname, sps);
            I8HAPI.ParsePPS(framedata, dataSize, ppsname, pps);
        } else if (codecType == 2) {
            MINE_TYPE = "video/mjpeg";
        } else if (codecType == 3 || codecType == 4 || codecType == 8 || codecType == 9) {
            MINE_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
            I8HAPI.ParseSPS(framedata, dataSize, psname, sps);
            I8HAPI.ParsePPS(framedata, dataSize, ppsname, pps);
        } else if (codecType == 16) {
            MINE_TYPE = MediaFormat.MIMETYPE_VIDEO_HEVC;
            I8HAPI.ParseSPS4HEVC(framedata, dataSize, psname, sps);
            I8HAPI.ParsePPS4HEVC(framedata, dataSize, ppsname, pps);
        }

        if (sps[0] > 0 && pps[0] > 0) {
            psname = Arrays.copyOfRange(psname, 0, sps[0]);
            ppsname = Arrays.copyOfRange(ppsname, 0, pps[0]);
            // A texture view is required because output renders to its surface. Without one no
            // decoder is created, and Decode returns false for every frame until one exists.
            if (mTextureView == null || mTextureView.getTextureView() == null) {
                return false;
            }
            try {
                bufferInfo = new MediaCodec.BufferInfo();
                decoder = MediaCodec.createDecoderByType(MINE_TYPE);
                videoFormat = MediaFormat.createVideoFormat(MINE_TYPE, width, height);
                // Where Utils' device check is false, the parameter sets are added as csd-0 and
                // csd-1 for every codec. Where it is true, only AVC gets them.
                if (!Utils.isSamsung()) {
                    nalParseEnabled = false;
                    videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(psname));
                    videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(ppsname));
                } else {
                    if (MINE_TYPE.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        nalParseEnabled = false;
                        //sps : pps
                        videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(psname));
                        videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(ppsname));
                    }
                }

                // Fixed hints: 25 fps, a one-second key-frame interval and bitrate mode value 2,
                // with the frame size as the maximum size.
                videoFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, height);
                videoFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, width);
                videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
                videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, 2);

                // Frames are rendered onto the texture view's surface.
                decoder.configure(videoFormat, new Surface(mTextureView.getTextureView().getSurfaceTexture()), null, 0);
                decoder.start();

                // Stored only after start succeeds, so Decode compares later frames against the
                // running decoder's settings.
                mWidth = width;
                mHeight = height;
                mCodecType = codecType;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // A fresh decoder waits for a key frame before taking input.
            keyframe = false;
            return true;
        }
        return false;
    }

    /**
     * Stops and releases the codec, then resets the skip level, size, codec type, pause flag and
     * key-frame state, which forces the next Decode to rebuild. Always returns true.
     */
    private boolean stopDecoder() {
        if (this.decoder != null) {
            try {
                decoder.stop();
                decoder.release();
                decoder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        skipLevel = 0;
        mWidth = 0;
        mHeight = 0;
        mCodecType = 0;
        pauseDecode = false;
        keyframe = false;
        return true;
    }

    /**
     * Play states reported through VideoCallBack. startVideo sets PREPARE and resuming in
     * playVideo sets PREPARE_PLAY. pauseVideo and stopVideo set PAUSE_PLAY, while stop and failed
     * starts set NO_PALY.
     */
    public enum PlayStatus {
        NO_PALY, //未播放
        PREPARE, //准备
        PREPARE_PLAY, //准备播放
        BUFFING_PLAY, //缓冲中
        PAUSE_PLAY //暂停
    }

    private PlayStatus  playStatus = PlayStatus.NO_PALY;

    public PlayStatus getPlayStatus(){
        return playStatus;
    }
    public int taskPerformSize() {
        return taskQueue.size();
    }

    /**
     * Replay requests waiting for the task loop. Because the deque blocks, take() parks the io
     * thread while it is empty.
     */
    LinkedBlockingDeque<Message> taskQueue = new LinkedBlockingDeque<Message>();
    private int mCount;
    boolean taskRunning = false;

    public final int UPDATE_RECORD_TIME = 0;
    /**
     * Main-thread ticker. Each UPDATE_RECORD_TIME message shows arg1 as elapsed time and posts the
     * next one with arg1 + 1 a second later, so once started it repeats until its messages are
     * removed.
     */
    Handler recordTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordTimeHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0),  1000);
            }
        }
    };
    VideoCallBack videoCallBack = null;

    private void setTaskRunFlag(boolean taskRunFlag) {
        this.taskRunning = taskRunFlag;
    }


    /**
     * Runs a loop on an io thread that takes each queued Message, runs its blocking SDK call in
     * takeRunMessage and emits it to the main thread. SDK calls therefore run one at a time in
     * queue order, and UI work stays on the main thread. taskRunning is checked only between
     * tasks.
     */
    private void taskRun() {
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable
                .create(new ObservableOnSubscribe<Message>() {
                    @Override
                    public void subscribe(ObservableEmitter<Message> e) throws Exception {
                        while (taskRunning) {
                            Message task = taskQueue.take();
                            Message message = takeRunMessage(task);
                            if (message != null)
                                e.onNext(message);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mTmpDisposable = d;
                    }

                    private Disposable mTmpDisposable;

                    @Override
                    public void onNext(Message message) {
                        // Both start codes carry the handle returned by PlayBackByTimev2; storing
                        // it lets StreamDataCB begin queuing video. A zero handle means the
                        // request failed, so the reset control is shown and the state returns to
                        // NO_PALY.
                        switch (message.what) {
                            case 20547:
                            case 20548:
                                I8HReplayRequsetBean replay = (I8HReplayRequsetBean) message.obj;
                                mReplayId = (long) replay.getResultData();
                                if (mReplayId == 0) {// 回放句柄为0表示请求失败
                                    mTextureView.showReset();
                                    hideProgressBar();
                                    playStatus = PlayStatus.NO_PALY;
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception in the loop, such as one from take(), ends the
                        // subscription; tasks queued after that are not run.
                        mTmpDisposable.dispose();
                        compositeDisposable.remove(mTmpDisposable);
                    }

                    @Override
                    public void onComplete() {
                        mTmpDisposable.dispose();
                        compositeDisposable.remove(mTmpDisposable);
                    }
                });
    }

    /**
     * Runs the blocking SDK call for replay start and stop tasks. Other tasks are passed through
     * unchanged. If the call throws, the result is not set.
     */
    private Message takeRunMessage(Message message) {
        long requestId = -1;
        try {
            I8HReplayRequsetBean replay;
            switch (message.what) {
                // Both start codes make the same SDK call; they differ only in how the request
                // JSON was built. arg1 is set to 0 for both.
                case 20548:
                    replay = (I8HReplayRequsetBean) message.obj;
                    requestId = IPDirectConnectionController.getInstance().getI8HApi().PlayBackByTimev2(replay.getUserHandler(), replay.getContext(), replay.getRequstData());
                    message.arg1 = 0;
                    break;
                case 20547:
                    replay = (I8HReplayRequsetBean) message.obj;
                    requestId = IPDirectConnectionController.getInstance().getI8HApi().PlayBackByTimev2(replay.getUserHandler(), replay.getContext(), replay.getRequstData());
                    message.arg1 = 0;
                    break;
                case 20536:
                    replay = (I8HReplayRequsetBean) message.obj;
                    // The stop call's result is stored like a start handle, but onNext does
                    // nothing for this code.
                    requestId = IPDirectConnectionController.getInstance().getI8HApi().StopPlayBack(replay.getUserHandler());
                    break;
                default:
                    return message;
            }
            replay.setResultData(requestId);
        } catch (Exception e) {
            String s = "Exception=" + e.getMessage();
        }

        return message;
    }

    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * The default of 4 covers RECORD_TYPE_AI. Example: RECORD_TYPE_MD (3) gives 2.
     */
    private int videoTypeToFileType(int videoType) {
        int fileType = 4;
        if (videoType == RECORD_TYPE_TIMING) {
            fileType = 1;
        } else if (videoType == RECORD_TYPE_ALARM) {
            fileType = 8;
        } else if (videoType == RECORD_TYPE_MD) {
            fileType = 2;
        } else if (videoType != RECORD_TYPE_AI) {
            fileType = 99;
        }
        return fileType;
    }

    /**
     * Builds the IPC request for one day, from the given second to 23:59:59 of that date, and
     * queues it under replayMessageFlag. Both ends are shifted back by the default zone's raw
     * offset and sent with ZoneTime 0. A JSONException leaves the request partly filled, and it is
     * queued anyway.
     */
    public void startReplay4IPC(long userHandler, long startTime, int channelNo, int liveType, int streamType, int fileType, String userName, String password, Object obj, int replayMessageFlag) {
        JSONObject request = new JSONObject();
        JSONObject startTimeObject = new JSONObject();
        JSONObject endTimeObject = new JSONObject();

        try {
            // Seconds to milliseconds; the parameter itself is overwritten, so every later use
            // sees milliseconds.
            startTime *= 1000;
            String[] start = TimeUtils.millisecondToTimev2(startTime).split("-");
            // The raw offset excludes daylight saving. At UTC+8 it is 28,800,000 ms, so
            // subtracting it moves a time 8 hours earlier before formatting.
            int time_zone = (int) TimeZone.getDefault().getRawOffset();
            // The first three fields of the formatted start are joined with "235959" to name the
            // day's last second. dateToMillisecondv2's result is then scaled by 1000 and shifted
            // by the same offset as the start.
            long stopTime = TimeUtils.dateToMillisecondv2(start[0] + start[1] + start[2] + "235959") * 1000 - time_zone;
            String[] startTimes  = TimeUtils.millisecondToTimev2(startTime-time_zone).split("-");
            String[] stopTimes = TimeUtils.millisecondToTimev2(stopTime).split("-");

            String startYear = "0";
            String startMonth = "0";
            String startDay = "0";
            String startHour = "0";
            String startMinute = "0";
            String startSecond = "0";
            String stopYear = "0";
            String stopMonth = "0";
            String stopDay = "0";
            String stopHour = "0";
            String stopMinute = "0";
            String stopSecond = "0";
            // Each field defaults to "0" when missing. Fields beginning with 0 have their zeros
            // removed, so "07" becomes "7" and "00" becomes empty. The isEmpty checks turn an
            // empty hour, minute or second back into "0".
            if (startTimes.length > 0){
                startYear = startTimes[0];
            }
            if (startTimes.length > 1){
                if (startTimes[1].startsWith("0")){
                    startMonth = startTimes[1].replace("0","");
                }else {
                    startMonth = startTimes[1];
                }
            }
            if (startTimes.length > 2){
                if (startTimes[2].startsWith("0")){
                    startDay = startTimes[2].replace("0","");
                }else {
                    startDay = startTimes[2];
                }
            }
            if (startTimes.length > 3){
                if (startTimes[3].startsWith("0")){
                    startHour = startTimes[3].replace("0","");
                }else {
                    startHour = startTimes[3];
                }
                if (TextUtils.isEmpty(startHour)){
                    startHour = "0";
                }
            }
            if (startTimes.length > 4){
                if (startTimes[4].startsWith("0")){
                    startMinute = startTimes[4].replace("0","");
                }else {
                    startMinute = startTimes[4];
                }
                if (TextUtils.isEmpty(startMinute)) {
                    startMinute = "0";
                }
            }
            if (startTimes.length > 5){
                if (startTimes[5].startsWith("0")){
                    startSecond = startTimes[5].replace("0","");
                }else {
                    startSecond = startTimes[5];
                }
                if (TextUtils.isEmpty(startSecond)){
                    startSecond = "0";
                }
            }

            if (stopTimes.length > 0){
                stopYear = stopTimes[0];
            }
            if (stopTimes.length > 1){
                if (stopTimes[1].startsWith("0")){
                    stopMonth = stopTimes[1].replace("0","");
                }else {
                    stopMonth = stopTimes[1];
                }
            }
            if (stopTimes.length > 2){
                if (stopTimes[2].startsWith("0")){
                    stopDay = stopTimes[2].replace("0","");
                }else {
                    stopDay = stopTimes[2];
                }
            }
            if (stopTimes.length > 3){
                if (stopTimes[3].startsWith("0")){
                    stopHour = stopTimes[3].replace("0","");
                }else {
                    stopHour = stopTimes[3];
                }
                if (TextUtils.isEmpty(stopHour)) {
                    stopHour = "0";
                }
            }


            if (stopTimes.length > 4) {
                if (stopTimes[4].startsWith("0")) {
                    stopMinute = stopTimes[4].replace("0", "");
                } else {
                    stopMinute = stopTimes[4];
                }
                if (TextUtils.isEmpty(stopMinute)) {
                    stopMinute = "0";
                }
            }
            if (stopTimes.length > 5) {
                if (stopTimes[5].startsWith("0")) {
                    stopSecond = stopTimes[5].replace("0", "");
                } else {
                    stopSecond = stopTimes[5];
                }
                if (TextUtils.isEmpty(stopSecond)) {
                    stopSecond = "0";
                }
            }
            // Integer.valueOf throws NumberFormatException on a non-numeric field. That is not a
            // JSONException, so it leaves this method without queuing anything.
            startTimeObject.put("Year", Integer.valueOf(startYear));
            startTimeObject.put("Month", Integer.valueOf(startMonth));
            startTimeObject.put("Day", Integer.valueOf(startDay));
            startTimeObject.put("Hour", Integer.valueOf(startHour));
            startTimeObject.put("Minute", Integer.valueOf(startMinute));
            startTimeObject.put("Second", Integer.valueOf(startSecond));
            startTimeObject.put("ZoneTime", 0);

            endTimeObject.put("Year", Integer.valueOf(stopYear));
            endTimeObject.put("Month", Integer.valueOf(stopMonth));
            endTimeObject.put("Day", Integer.valueOf(stopDay));
            endTimeObject.put("Hour", Integer.valueOf(stopHour));
            endTimeObject.put("Minute", Integer.valueOf(stopMinute));
            endTimeObject.put("Second", Integer.valueOf(stopSecond));
            endTimeObject.put("ZoneTime", 0);

            // Argument-to-key mapping: liveType goes to StreamType, fileType to IsAnd and
            // streamType to FileType. startReplay passes liveType 0, and startVideo passes
            // fileType 0 and the 0xff streamType.
            request.put("Channel", channelNo);
            request.put("StreamType", liveType);
            request.put("LinkMode", 0);
            request.put("IsAnd", fileType);
            request.put("FileType", streamType);
            request.put("Username", userName);
            request.put("Password", password);
            request.put("SelfClean", 1);

            request.put("StartTime", startTimeObject);
            request.put("StopTime", endTimeObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean carries the handle, channel, JSON text and caller object. takeRunMessage passes
        // the last two with the handle to PlayBackByTimev2 and stores the replay handle it
        // returns.
        final I8HReplayRequsetBean replayRequsetBean = new I8HReplayRequsetBean<>();
        replayRequsetBean.setUserHandler(userHandler);
        replayRequsetBean.setChannel(channelNo);
        replayRequsetBean.setContext(request.toString());
        replayRequsetBean.setRequstData(obj);
        taskQueue.add(Message.obtain(null, replayMessageFlag, replayRequsetBean));
    }

    /**
     * Same request shape as the IPC form, except that the start time is formatted with no offset,
     * both ends carry ZoneTime 8, and the stop time is written directly as 23:59:59 of the start
     * date.
     */
    public void startReplayNvr(long userHandler, long startTime, int channelNo, int liveType, int streamType, int fileType, String userName, String password, Object obj, int replayMessageFlag) {
        JSONObject request = new JSONObject();
        JSONObject startTimeObject = new JSONObject();
        JSONObject endTimeObject = new JSONObject();

        try {
            String[] time = TimeUtils.millisecondToTimev2(startTime * 1000).split("-");
            String startYear = "0";
            String startMonth = "0";
            String startDay = "0";
            String startHour = "0";
            String startMinute = "0";
            String startSecond = "0";
            if (time.length > 0){
                startYear = time[0];
            }
            if (time.length > 1){
                if (time[1].startsWith("0")){
                    startMonth = time[1].replace("0","");
                }else {
                    startMonth = time[1];
                }
            }
            if (time.length > 2){
                if (time[2].startsWith("0")){
                    startDay = time[2].replace("0","");
                }else {
                    startDay = time[2];
                }
            }
            if (time.length > 3){
                if (time[3].startsWith("0")){
                    startHour = time[3].replace("0","");
                }else {
                    startHour = time[3];
                }
                if (TextUtils.isEmpty(startHour)){
                    startHour = "0";
                }
            }
            if (time.length > 4){
                if (time[4].startsWith("0")){
                    startMinute = time[4].replace("0","");
                }else {
                    startMinute = time[4];
                }
                if (TextUtils.isEmpty(startMinute)){
                    startMinute = "0";
                }
            }
            if (time.length > 5){
                if (time[5].startsWith("0")){
                    startSecond = time[5].replace("0","");
                }else {
                    startSecond = time[5];
                }
                if (TextUtils.isEmpty(startSecond)){
                    startSecond = "0";
                }
            }
            startTimeObject.put("Year", Integer.valueOf(startYear));
            startTimeObject.put("Month", Integer.valueOf(startMonth));
            startTimeObject.put("Day", Integer.valueOf(startDay));
            startTimeObject.put("Hour", Integer.valueOf(startHour));
            startTimeObject.put("Minute", Integer.valueOf(startMinute));
            startTimeObject.put("Second", Integer.valueOf(startSecond));
            startTimeObject.put("ZoneTime", 8);

            endTimeObject.put("Year", Integer.valueOf(startYear));
            endTimeObject.put("Month", Integer.valueOf(startMonth));
            endTimeObject.put("Day", Integer.valueOf(startDay));
            endTimeObject.put("Hour", 23);
            endTimeObject.put("Minute", 59);
            endTimeObject.put("Second", 59);
            endTimeObject.put("ZoneTime", 8);

            request.put("Channel", channelNo);
            request.put("StreamType", liveType);
            request.put("LinkMode", 0);
            request.put("IsAnd", fileType);
            request.put("FileType", streamType);
            request.put("Username", userName);
            request.put("Password", password);
            request.put("SelfClean", 1);

            request.put("StartTime", startTimeObject);
            request.put("StopTime", endTimeObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean replayRequsetBean;
        replayRequsetBean = new I8HReplayRequsetBean<>();
        replayRequsetBean.setUserHandler(userHandler);
        replayRequsetBean.setChannel(channelNo);
        replayRequsetBean.setContext(request.toString());
        replayRequsetBean.setRequstData(obj);
        taskQueue.add(Message.obtain(null, replayMessageFlag, replayRequsetBean));
    }

    public long startReplay(long handle, long time, int channel, int streamType, int fileType, String userName, String password, Object obj) {
        // Picks the request form by channel number: -1 marks an IPC and uses code 20547, anything
        // else the NVR form with 20548. It only queues the request and always returns 0; the real
        // handle reaches mReplayId later in onNext. mI8HDeviceInfo must not be null.
        if (mI8HDeviceInfo.getChannelNO() == -1) {//ipc
            startReplay4IPC(handle, time, channel, 0, streamType, fileType, userName, password, obj, 20547);
        } else {//nvr
            startReplayNvr(handle, time, channel, 0, streamType, fileType, userName, password, obj, 20548);
        }
        return 0;
    }


    /**
     * Queues a stop for the given handle with channel 1; the SDK call itself runs on the task
     * loop.
     */
    public void stopReplay(long replayHandle) {


        I8HReplayRequsetBean replayRequsetBean;
        replayRequsetBean = new I8HReplayRequsetBean<>();
        replayRequsetBean.setUserHandler(replayHandle);
        replayRequsetBean.setChannel(1);
        taskQueue.add(Message.obtain(null, 20536, replayRequsetBean));
    }

    /**
     * Clears stale packets first. The thread is created only when none exists, so repeated calls
     * keep the running one.
     */
    public void startThread() {
        cleanBuf();
        if (videoThread == null) {
            mVideoThreadFlag = true;
            videoThreadExited = false;
            videoThread = new PlayVideoThread();
            videoThread.start();
        }
    }

    /**
     * Changes only the state and stops the current-time reports; the decode thread keeps running
     * and nothing is sent to the device.
     */
    public void pauseVideo() {
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();

        if (videoCurrentHandler != null) {
            videoCurrentHandler.removeCallbacksAndMessages(null);
        }
        if (videoCallBack != null) {
            videoCallBack.videoStausCallBack(playStatus);
        }
    }

    /**
     * Queues a replay start from startTime with the device's credentials, using channel 1 for an
     * IPC (channel -1) and passing this helper as the request object. Returns true as soon as the
     * request is queued; a failure shows up later when onNext resets the state.
     */
    public boolean startVideo(int position) {
        if (mI8HDeviceInfo != null) {
            startReplay(mI8HDeviceInfo.getOperator(), startTime, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord()
                    , this);
            getStartTime();
            playStatus = PlayStatus.PREPARE;
            mTextureView.showProgressbar();
            mTextureView.hideReset();
            return true;
        }
        else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.play_info_error));
            return false;
        }
    }

    /**
     * Play-button state machine. With no device it shows the reset control. From NO_PALY it
     * reports that state and starts. From PAUSE_PLAY with a handle it resumes as PREPARE_PLAY and
     * restarts time reports; without a handle it only reports. From any other state it pauses.
     * With a device, the progress bar is shown first in every case, and pauseVideo hides it again.
     */
    public boolean playVideo(int position) {
        if (mI8HDeviceInfo == null) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        showProgressBar();
        String statusLog = "==showProgressBar===" + playStatus;
        if (playStatus == PlayStatus.NO_PALY) {
            if (videoCallBack != null) {
                videoCallBack.videoStausCallBack(playStatus);
            }
            return startVideo(position);
        } else {
            if (playStatus == PlayStatus.PAUSE_PLAY) {
                if (mReplayId != 0) {
                    playStatus = PlayStatus.PREPARE_PLAY;
                    getVideoCurrent();
                    if (videoCallBack != null) {
                        videoCallBack.videoStausCallBack(playStatus);
                    }
                    mTextureView.setVideoPauseRefush(true);
                    return true;
                }else {
                    if (videoCallBack != null) {
                        videoCallBack.videoStausCallBack(playStatus);
                    }
                    return false;
                }
            } else {
                pauseVideo();
                if (videoCallBack != null) {
                    videoCallBack.videoStausCallBack(playStatus);
                }
                return false;
            }
        }
    }

    public boolean playVideo() {
        return playVideo(0);
    }
    /**帧数时间**/
    long frameTime = 0;

    /**帧数时间**/
    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    /**
     * 回调当前播放时间并定时刷新
     */
    private void getVideoCurrent() {
        // Reports the last decoded frame time only when it is below 24 * 60 * 60 = 86,400, but
        // reschedules either way. Each call clears pending messages and posts what 1 after
        // videoCurrentDelayed. The handler calls back here, so reports repeat until pauseVideo or
        // stopVideo removes them.
        if (videoCallBack != null) {
            long toTime = getFrameTime();
            //小于24小时
            if (toTime < 24 * 60 * 60) {
                videoCallBack.videoCurrent(toTime);
            }
        }
        if (videoCurrentHandler != null) {
            videoCurrentHandler.removeCallbacksAndMessages(null);
            videoCurrentHandler.sendEmptyMessageDelayed(1, videoCurrentDelayed);
        }
    }

    /**
     * Handler() binds to the Looper of the thread that creates the helper; its what 1 messages
     * drive the getVideoCurrent loop.
     */
    @SuppressLint("HandlerLeak")
    Handler videoCurrentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getVideoCurrent();
            }
        }
    };

    /**
     * Chooses per-NAL input flags in Decode; startDecoder clears it on every path that adds csd
     * buffers.
     */
    boolean nalParseEnabled;
    MediaCodec decoder;
    MediaCodec.BufferInfo bufferInfo;
    MediaFormat videoFormat;
    private boolean recordFlag = false;

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * Set by Decode once a key frame arrives after a decoder start. It is cleared on start, on
     * stop and when no input buffer is free, within the 125 limit.
     */
    boolean keyframe = false;
    boolean pauseDecode;
    int mCodecType;
    int mWidth;
    int mHeight;
    /**
     * Frame-dropping level read by the decode loop and StreamDataCB. Level 1 halves waits. Level 2
     * and up decode only key frames with a fixed 1000 / 2^level ms gap. Level 3 and up retry cache
     * input without sleeping. stopDecoder resets it to 0.
     */
    int skipLevel;
    /**
     * MediaCodec dequeue timeouts are in microseconds, so this is 10 ms.
     */
    private long BUFFER_TIMEOUT = 10000;
    private int mVideoDataCacheSize = 0;
    /**
     * Cap on queued video packets. inputPacket refuses more, and StreamDataCB then keeps retrying
     * until there is room.
     */
    private int mVideoDataCacheMaxNum = 25;
    private ConcurrentLinkedQueue<RealPlayPacket> mVideoDataCache = new ConcurrentLinkedQueue<RealPlayPacket>();
    /**
     * Fair lock shared by inputPacket, the decode loop and cleanBuf, so the queue and
     * mVideoDataCacheSize always change together.
     */
    private ReentrantLock mLock4VideoDataCache = new ReentrantLock(true);

    /**
     * Returns false without queueing when 25 packets are waiting, leaving the caller to retry or
     * drop the packet. firstPacket is cleared on the first call only.
     */
    public boolean inputPacket(RealPlayPacket buffer) {
        if (firstPacket) {
            firstPacket = false;
        }
        mLock4VideoDataCache.lock();
        if (mVideoDataCacheSize >= mVideoDataCacheMaxNum) {
            mLock4VideoDataCache.unlock();
            return false;
        }
        mVideoDataCache.add(buffer);
        mVideoDataCacheSize++;
        mLock4VideoDataCache.unlock();
        return true;
    }

    PlayVideoThread videoThread = null;
    private boolean mVideoThreadFlag = false;
    boolean videoThreadExited = false;

    /**
     * Polls in 40 ms steps until the decode thread sets videoThreadExited, so the caller blocks
     * for up to one frame's sleep. Calling it from the decode thread itself would never return.
     * The decoder is stopped and the cache emptied even when no thread existed.
     */
    public void stopThread() {
        if (videoThread != null) {
            mVideoThreadFlag = false;
            while (!videoThreadExited) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mVideoThreadFlag = false;
            videoThreadExited = true;
            videoThread = null;
        }
        stopDecoder();
        cleanBuf();
    }

    boolean firstPacket = true;

    /**
     * Unlike stop, this leaves PAUSE_PLAY rather than NO_PALY and keeps mReplayId, so a later
     * playVideo takes the resume branch instead of requesting a new replay.
     */
    public void stopVideo() {
        if (mReplayId != 0) {
            stopReplay(mReplayId);
        }
        speedIndex = 4;
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        if (videoCurrentHandler != null) {
            videoCurrentHandler.removeCallbacksAndMessages(null);
        }
        if (videoCallBack != null) {
            videoCallBack.videoStausCallBack(playStatus);
        }
    }

    private void getStartTime() {
        openTime = System.currentTimeMillis();
    }

    /**
     * Consecutive failed input-buffer dequeues, reset to 0 on success; Decode compares it with 5 *
     * 25.
     */
    int idleInputCount;
}
