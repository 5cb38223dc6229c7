/*
 * Plays one live video stream from the I8H SDK into an I8hPlayLayout and handles recording,
 * screenshots and live audio for it. UI calls such as startVideo, stopVideo, bindStreamView and
 * release only put Message commands on messageQueue. A background worker runs each command against
 * the SDK in takeRunMessage, and the result comes back on the main thread, where it updates
 * playStatus, registers this helper with StreamData and starts or stops PlayVideoThread.
 * StreamDataCB puts video packets into a bounded cache. PlayVideoThread takes packets from that
 * cache, strips the 36-byte header, feeds recording and the MediaCodec decoder, and shared()
 * uploads each decoded frame. setTextureView and setDeviceInfoBean must run before playback
 * starts.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8hClientParam;
import com.i8h.ipconnection.bean.PlaybackAudioBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.AudioPlayUtil2;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8h.ipconnection.util.SaveUtils;
import com.i8h.ipconnection.util.SpsPpsUtil;
import com.i8h.ipconnection.util.StreamData;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.p2p.cloudclientsdk.VideoRecordAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.TransControlV2DataBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.SmartUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.VideoPlayHelper;
import com.prirorio.smartcam.yuv.YUVData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the layout's listener so the layout can ask for a refresh and report horizontal
 * swipes; setTextureView registers this instance as the layout's click target.
 */
public class I8HVideoPlayHelper implements I8hPlayLayout.PlayLayoutListener {
    public static final int MSG_REFRASH = 1;
    public static final int TYPE_CLOSE_IPC = 0;
    public static final int TYPE_CLOSE_NVR_REAL_CHANNEL = 1;
    public static final int TYPE_MANDATORY_CLOSE_NVR_REAL_CHANNEL = 2;
    /**
     * Set by startDecoder from an encoder's capabilities and overwritten when the decoder reports
     * its output format; shared() treats values above 20 as needing nv21ToI420 and copies values
     * of 20 or below as three separate planes.
     */
    private int colorFormat;
    MediaCodec.BufferInfo bufferInfo;
    int decodeWidth;
    int decodeHeight;
    int decodeCodecType;
    boolean decodeInProgress;
    I8HDeviceInfo deviceInfo;
    MediaFormat mediaFormat;
    /**
     * Counts input-buffer timeouts in a row. Decode flushes the decoder once the count reaches 10
     * and resets it whenever an input buffer is obtained.
     */
    private int failedInsertDataConsecutively;
    MediaCodec decoder;
    boolean needNalParsing;
    public static final String TAG = "I8HVideoPlayHelper";
    private I8hPlayLayout mTextureView;
    /**
     * Run flag of PlayVideoThread. stopThread clears it, and the thread's loop tests it before
     * each packet.
     */
    private boolean mVideoThreadFlag;
    PlayVideoThread playVideoThread;
    /**
     * Set by PlayVideoThread as its last step. stopThread polls it to know that the thread has
     * left its loop.
     */
    boolean threadStopped;
    private File shotCoverFile;
    private String shotFile;
    ChannelVideoChang channelVideoChang;
    private boolean isPause = false;
    /**
     * Lock object for mRealPlayId, so the id is read and written consistently by the SDK callback
     * thread, the worker thread, the play thread and the main thread.
     */
    Integer realPlayLock = 0;
    /**
     * Handle of the current RealPlay session, or 0 when there is none. StreamDataCB drops packets
     * whose handle differs from it.
     */
    private long mRealPlayId = 0L;
    private boolean audioOpenFlag = false;
    VideoPlayHelper.PlayStatusListener playStatusListener = null;
    /**
     * Selected channel, or -1 when none is selected. stopVideo(true) sets -1, so onResume will not
     * restart playback.
     */
    private int channel = -1;
    private I8HVideoPlayHelper.StreamType streamType;
    private VideoPlayHelper.playStatus playStatus;
    /**
     * Timeout for the MediaCodec dequeue calls, in microseconds, so each wait lasts at most 10 ms.
     */
    private long BUFFER_TIMEOUT;
    /**
     * Number of packets in mVideoDataCache. It is changed only while mLock4VideoDataCache is held
     * and is read by inputPacket for the cap and by the play thread for pacing.
     */
    private int mVideoDataCacheSize;
    /**
     * Cap on queued video packets. inputPacket refuses new packets once mVideoDataCacheSize
     * reaches it.
     */
    private int mVideoDataCacheMaxNum;
    private ConcurrentLinkedQueue<RealPlayPacket> mVideoDataCache;
    private ReentrantLock mLock4VideoDataCache;
    /**
     * Handle of the VideoRecordAPI file that onRecord writes, or 0 when no file is open. It is
     * guarded by mLock4WriteFile together with the other recording fields.
     */
    private long mFileHandle;
    /**
     * Switched on and off only by setRecord. onRecord does nothing while it is false.
     */
    private boolean mRecordFlag;
    private ReentrantLock mLock4WriteFile;
    private int mVideoCodecId4WriteFile;
    private int mVideoWidth4WriteFile;
    private int mVideoHeight4WriteFile;
    private long mMaxRecordTime;
    private long mCurRecordTime;
    private String mp4FilePath;
    private String mString4Record;
    /**
     * Start time of the current recording. recordTime and stopMP4 compare it with a stop time
     * against a 10-second minimum.
     */
    private long curClickTime;
    private long stopClickTime;
    public static final int UPDATE_RECORD_TIME = 0;
    /**
     * Drives the recording clock on the main thread. Each message of kind 0 shows arg1 as the
     * elapsed seconds and posts itself again one second later with arg1 + 1, until
     * removeCallbacksAndMessages breaks the chain.
     */
    Handler recordTimeHandler;
    /**
     * Pending SDK commands. They are added from the UI thread and taken one by one by the worker
     * started in taskRun.
     */
    LinkedBlockingDeque<Message> messageQueue;
    /**
     * Keeps the taskRun worker looping. Once it is false, the worker stops as soon as the queue is
     * empty.
     */
    boolean taskRunning;
    boolean smartRuleEnabled;
    private int[] videoResolution;
    /**
     * Clears the smart overlay on the main thread. The play thread posts to it 500 ms after each
     * smart frame it draws.
     */
    Handler smartHandler;
    Context context;

    /**
     * Handle returned by CreateMP4File, or 0 when no MP4 is open.
     */
    long mp4Handle;
    boolean mp4Recording;
    /**
     * Stays false until addMP4 has written a starting frame. Before that, packets are skipped so
     * the file begins with a frame that passes addMP4's start check.
     */
    boolean mp4HeaderWritten = false;

    /**
     * Plays the packets given to VoiceDataCB. Its thread runs only between startVoicecom and
     * stopVoicecom.
     */
    private AudioPlayUtil2 audioPlayUtil2;
    /**
     * Plays live audio packets from StreamDataCB. Its thread starts in the constructor and stops
     * in release and releaseForchannel.
     */
    private AudioPlayUtil audioPlayUtil;

    /**
     * Starts the command worker and the live-audio thread right away, so every instance keeps a
     * running worker until release or releaseForchannel clears taskRunning.
     */
    public I8HVideoPlayHelper(Context context) {
        this.streamType = I8HVideoPlayHelper.StreamType.SUB_STREAM;
        this.playStatus = VideoPlayHelper.playStatus.NO_PALY;
        this.decodeInProgress = false;
        this.BUFFER_TIMEOUT = 10000L;
        this.mVideoDataCacheSize = 0;
        this.mVideoDataCacheMaxNum = 25;
        this.mVideoDataCache = new ConcurrentLinkedQueue();
        this.mLock4VideoDataCache = new ReentrantLock(true);
        this.mFileHandle = 0L;
        this.mRecordFlag = false;
        this.mLock4WriteFile = new ReentrantLock(true);
        this.mVideoCodecId4WriteFile = 0;
        this.mVideoWidth4WriteFile = 0;
        this.mVideoHeight4WriteFile = 0;
        this.mMaxRecordTime = 0L;
        this.mCurRecordTime = 0L;
        this.mString4Record = "";
        this.recordTimeHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                int time;
                if (msg.what == 0) {
                    time = msg.arg1;
                    I8HVideoPlayHelper.this.getPlayLayout().showHideRecord(TimeUtils.intTo_ms(time));
                    // The next tick carries the incremented second count. setRecord and creatMP4
                    // start the chain at 0, so the display reads 0, 1, 2 … seconds.
                    I8HVideoPlayHelper.this.recordTimeHandler.sendMessageDelayed(Message.obtain(null, 0, time + 1, 0), 1000L);
                }

            }
        };
        this.messageQueue = new LinkedBlockingDeque();
        this.taskRunning = false;
        this.smartRuleEnabled = true;
        this.videoResolution = new int[]{0, 0};
        this.smartHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                I8HVideoPlayHelper.this.clearSmartView();
            }
        };
        this.audioOpenFlag = false;
        this.mp4Handle = 0L;
        this.mp4Recording = false;
        this.mp4HeaderWritten = false;
        this.context = context;
        this.audioPlayUtil = new AudioPlayUtil(context);
        this.audioPlayUtil2 = new AudioPlayUtil2(context);
        this.channel = -1;
        // The flag must be true before taskRun subscribes. Otherwise the worker, finding the flag
        // false and the queue empty, would return at once.
        this.setTaskRunFlag(true);
        this.taskRun();
        if (this.audioPlayUtil != null) {
            this.audioPlayUtil.startThread();
        }

    }

    /**
     * Feeds one compressed frame to the decoder and takes out at most one decoded frame, which
     * goes to shared(). It returns false only for codec type 0 or when no decoder can be started.
     * Every other path, including exceptions, returns true, and PlayVideoThread uses that result
     * to decide whether to pace.
     */
    private boolean Decode(int codecType, int width, int height, byte[] data, int length, int sequence, int frameType, long timeStamp) {
        if (codecType == 0) {
            return false;
        }
        try {
            // a change of codec or resolution needs a new decoder
            if (this.decodeCodecType != codecType || this.decodeWidth != width || this.decodeHeight != height) {
                this.stopDecoder();
            }
            // After stopDecoder, or on the first frame, the decoder is null. startDecoder then
            // parses the parameter sets out of this same frame, so decoding starts only once a
            // frame containing them arrives.
            if (this.decoder == null && !this.startDecoder(codecType, width, height, data, length)) {
                return false;
            }
            if (!this.decodeInProgress) {
                this.decodeInProgress = true;
            }
            this.setFrameTime(timeStamp / 1000L);
            if (this.decodeInProgress) {
                int inputIndex;
                if (this.decoder != null) {
                    // When this wait times out, the frame is dropped, and the consecutive-failure
                    // counter below decides when to flush.
                    inputIndex = this.decoder.dequeueInputBuffer(this.BUFFER_TIMEOUT);
                    if (inputIndex >= 0) {
                        this.failedInsertDataConsecutively = 0;
                        ByteBuffer inputBuffer;
                        // Before Lollipop the input buffers are only reachable through the array
                        // API.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            inputBuffer = this.decoder.getInputBuffer(inputIndex);
                        } else {
                            inputBuffer = this.decoder.getInputBuffers()[inputIndex];
                        }
                        if (inputBuffer != null) {
                            ((Buffer) inputBuffer).clear();
                            inputBuffer.put(data, 0, length);
                            if (this.needNalParsing) {
                                int nalType = data[4] & 0xf;
                                if (nalType == 7 || nalType == 8) {
                                    // SPS / PPS are queued as codec config
                                    this.decoder.queueInputBuffer(inputIndex, 0, length, timeStamp, 2);
                                } else if (nalType == 5) {
                                    // IDR slice is queued as key frame
                                    this.decoder.queueInputBuffer(inputIndex, 0, length, timeStamp, 1);
                                } else {
                                    this.decoder.queueInputBuffer(inputIndex, 0, length, timeStamp, 0);
                                }
                            } else {
                                this.decoder.queueInputBuffer(inputIndex, 0, length, timeStamp, 0);
                            }
                        }
                    } else if (++this.failedInsertDataConsecutively >= 10) {
                        this.decoder.flush();
                        this.failedInsertDataConsecutively = 0;
                    }
                    // At most one output buffer is taken per input frame. Any further decoded
                    // frames wait for later calls to Decode.
                    ByteBuffer[] outputBuffers = this.decoder.getOutputBuffers();
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    int outputIndex = this.decoder.dequeueOutputBuffer(info, this.BUFFER_TIMEOUT);
                    if (outputIndex >= 0) {
                        ByteBuffer outputBuffer = outputBuffers[outputIndex];
                        // The copy covers info.size bytes, which is the whole decoded picture that
                        // shared() splits into planes.
                        byte[] yuv = new byte[info.size];
                        outputBuffer.get(yuv);
                        this.shared(yuv, this.decodeWidth, this.decodeHeight);
                        this.decoder.releaseOutputBuffer(outputIndex, true);
                    } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        this.colorFormat = this.decoder.getOutputFormat().getInteger("color-format");
                    }
                } else {
                    inputIndex = 0;
                }
                // This only matters within the current call, because the next call sets
                // decodeInProgress back to true before decoding.
                if (inputIndex < 0) {
                    this.decodeInProgress = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Appends the raw SDK packet to the MP4 opened by creatMP4. Once the first frame has been
     * written, every packet is appended, of any type. An SDK failure is reported to the preview
     * screen as a bus message and ends nothing.
     */
    private void addMP4(int frame_type, byte[] buffer) {
        if (this.mp4Recording) {
            try {
                if (this.mp4HeaderWritten) {
                    String t = "addMP4=" + IPDirectConnectionController.getInstance().getI8HApi().WriteMP4File(this.mp4Handle, buffer, buffer.length);
                } else if (frame_type == 2) {
                    // The short at byte offset 4 is the same header field that the play thread
                    // passes to onRecord as the frame type. Values 1 and 18 are also the only ones
                    // with which onRecord opens its file.
                    short mediaSeq = DataConvertUtil.byteArray2Short(buffer, 4);
                    if (mediaSeq == 1 || mediaSeq == 18) {
                        String t = "写入I帧=" + IPDirectConnectionController.getInstance().getI8HApi().WriteMP4File(this.mp4Handle, buffer, buffer.length);
                        this.mp4HeaderWritten = true;
                    }
                }
            } catch (Exception e) {
                LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 332957));
            }

        }
    }

    /**
     * Turns one decoded frame into Y, U and V planes, uploads it to the layout and serves any
     * pending screenshot. It does nothing unless the status is PREPARE_PLAY, so frames decoded
     * after a stop are not painted.
     */
    private void shared(byte[] yuv, int yuvW, int yuvHeight) {
        if (this.playStatus != VideoPlayHelper.playStatus.PREPARE_PLAY) {
            return;
        }
        // the frame height is taken from the decoded buffer size (YUV 4:2:0)
        int yuvH = (yuv.length << 1) / 3 / yuvW;
        // Example: width 1280 with a 1,382,400-byte buffer gives (2,764,800 / 3) / 1280 = 720
        // rows, a Y plane of 921,600 bytes and U and V planes of 230,400 bytes each.
        int ySize = yuvH * yuvW;
        byte[] y = new byte[ySize];
        int uvSize = ySize / 4;
        byte[] u = new byte[uvSize];
        byte[] v = new byte[uvSize];
        byte[] i420 = new byte[yuv.length];
        // For planar output, the U plane follows Y directly and V follows U. Formats above 20 are
        // interleaved, so the SDK converts them to I420 and fills y, u and v.
        if (this.colorFormat > 20) {
            IPDirectConnectionController.getInstance().getI8HApi().nv21ToI420(yuv, i420, yuvW, yuvH, y, u, v);
        } else {
            y = Arrays.copyOfRange(yuv, 0, ySize);
            int uEnd = uvSize + ySize;
            u = Arrays.copyOfRange(yuv, ySize, uEnd);
            v = Arrays.copyOfRange(yuv, uEnd, ySize + ySize / 2);
        }
        YUVData data = new YUVData();
        data.yuvW = yuvW;
        data.yuvH = yuvH;
        data.creatBuffer(y, u, v);
        this.mTextureView.uplaodTexture(data);
        // The channel is shifted left by 16 here and right by 16 inside checkIsHideProgressbar, so
        // for a multi-channel device the test compares the device's channel number with
        // getChannel(). For a single device it compares the play id with itself and always passes.
        if (this.playStatus == VideoPlayHelper.playStatus.PREPARE_PLAY
                && this.checkIsHideProgressbar(this.getRealPlayId(), this.getChannel() << 16)) {
            if (this.mTextureView != null && this.mTextureView.getShowProgressbar()) {
                this.mTextureView.hideProgressbar();
            }
        }
        // A screenshot request left pending by screenShot or screenShotCover is served from this
        // frame, and each request is cleared after one save.
        if (this.shotFile != null || this.shotCoverFile != null) {
            Bitmap bitmap = this.pToBitmap(y, u, v, yuvW, yuvH);
            String shotPath = this.shotFile;
            if (shotPath != null) {
                // From Android Q on, the image goes through a MediaStore URI. Older versions write
                // a file under the app's storage path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.bitToFile(bitmap, shotPath);
                } else {
                    String targetFilePath = FileUtils.getFileStoragePathUid("0") + this.shotFile;
                    this.bitToFile(bitmap, new File(targetFilePath), 0);
                }
                this.shotFile = null;
            }
            File coverFile = this.shotCoverFile;
            if (coverFile != null) {
                this.bitToFile(bitmap, coverFile, 1);
                this.shotCoverFile = null;
            }
        }
    }

    /**
     * Creates, configures and starts a decoder for the stream's MIME type. It returns false,
     * leaving decoder null, when the data is null, when no texture view is set, when a parsed
     * parameter-set length is 0, or when MediaCodec throws. In the throwing case stopDecoder
     * releases the partly built codec.
     */
    private boolean startDecoder(int codecType, int width, int height, byte[] data, int length) {
        int[] spsLength = new int[1];
        int[] ppsLength = new int[1];
        // Element 0 of each length array holds the buffer capacity going into the parse calls, and
        // the parsers write the found length back into it.
        spsLength[0] = 512;
        ppsLength[0] = 512;
        byte[] sps = new byte[512];
        byte[] pps = new byte[512];
        if (data == null) {
            return false;
        }
        String mimeType;
        switch (codecType) {
            case 1:
            case 3:
            case 4:
            case 8:
            case 9:
                I8HAPI.ParseSPS(data, length, sps, spsLength);
                I8HAPI.ParsePPS(data, length, pps, ppsLength);
                mimeType = "video/avc";
                break;
            case 2:
                mimeType = "video/mjpeg";
                break;
            case 16:
                I8HAPI.ParseSPS4HEVC(data, length, sps, spsLength);
                I8HAPI.ParsePPS4HEVC(data, length, pps, ppsLength);
                mimeType = "video/hevc";
                break;
            default:
                mimeType = "video/mp4v-es";
                break;
        }
        if (spsLength[0] > 0 && ppsLength[0] > 0) {
            byte[] spsData = Arrays.copyOfRange(sps, 0, spsLength[0]);
            byte[] ppsData = Arrays.copyOfRange(pps, 0, ppsLength[0]);
            if (this.mTextureView == null) {
                return false;
            }
            try {
                this.bufferInfo = new MediaCodec.BufferInfo();
                this.decoder = MediaCodec.createDecoderByType(mimeType);
                this.mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);
                // The parameter sets go in as csd-0 and csd-1 for every device except Samsung
                // devices decoding a non-AVC stream.
                if (!Utils.isSamsung() || mimeType.equalsIgnoreCase("video/avc")) {
                    this.needNalParsing = false;
                    this.mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(spsData));
                    this.mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(ppsData));
                }
                // The color format is asked for from an AVC encoder's capabilities whatever the
                // stream's codec is (none without an encoder); shared() picks its conversion path
                // from the format the decoder reports once its output format is known.
                this.colorFormat = selectColorFormat(selectCodec("video/avc"), "video/avc");
                if (this.colorFormat != 0) {
                    this.mediaFormat.setInteger("color-format", this.colorFormat);
                }
                this.mediaFormat.setInteger("max-height", height);
                this.mediaFormat.setInteger("max-width", width);
                this.mediaFormat.setInteger("frame-rate", 25);
                this.mediaFormat.setInteger("i-frame-interval", 1);
                this.mediaFormat.setInteger("bitrate-mode", 2);
                // A null surface makes the decoder return frames in ByteBuffers. Decode copies
                // them out, and shared() uploads them as YUV textures.
                this.decoder.configure(this.mediaFormat, null, null, 0);
                this.decoder.start();
                // The configured size and codec are stored so that Decode can detect a change on
                // the next frame and rebuild the decoder.
                this.decodeWidth = width;
                this.decodeHeight = height;
                SpsPpsUtil.getSizeFromSps(spsData);
                this.decodeCodecType = codecType;
                this.decodeInProgress = false;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                this.stopDecoder();
                return false;
            }
        }
        return false;
    }

    /**
     * Releases the codec in finally, so it is freed even if flush or stop throws. It then zeroes
     * the stored size and codec type, so the next Decode call builds a new decoder from the next
     * frame.
     */
    private boolean stopDecoder() {
        if (this.decoder != null) {
            try {
                this.decoder.flush();
                this.decoder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.decoder.release();
                this.decoder = null;
            }
        }
        this.decodeWidth = 0;
        this.decodeHeight = 0;
        this.decodeCodecType = 0;
        this.decodeInProgress = false;
        return true;
    }

    /**
     * Runs on the worker thread and turns one queued command into SDK calls. On return, arg1 is 0
     * for success or 1 for failure, arg2 holds the SDK error code on failure, and obj may carry
     * the play id or control result. A null return drops the command without notifying the main
     * thread.
     */
    private Message takeRunMessage(Message message) {
        try {
            long realPlayId;
            int errorId;
            switch (message.what) {
                case 20534:
                    if (this.getPlayStatus() != VideoPlayHelper.playStatus.PREPARE_PLAY) {
                        // The context string comes from startVideo, and the StreamData singleton
                        // is the sink the SDK calls with packets for this session.
                        realPlayId = IPDirectConnectionController.getInstance().getI8HApi().RealPlay(this.deviceInfo.getOperator(), this.deviceInfo.getUserName(), this.deviceInfo.getPassWord(), (String) message.obj, StreamData.getInstance());
                        // A key frame is requested even when RealPlay fails, using the channel
                        // that the caller put in arg2, so that a new session starts with a picture
                        // it can decode.
                        this.makeKeyFrame(deviceInfo.getOperator(), message.arg2, this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
                        if (realPlayId == 0L) {
                            message.arg1 = 1;
                            errorId = IPDirectConnectionController.getInstance().getI8HApi().GetLastError();
                            message.arg2 = errorId;
                        } else {
                            message.arg1 = 0;
                            message.obj = realPlayId;
                        }
                        return message;
                    }
                    return null;
                case 20535:
                    // A play id of 0 means no session is open, so stopping is counted as success
                    // without calling the SDK.
                    long playId = (Long) message.obj;
                    if (playId == 0L) {
                        message.arg1 = 0;
                    } else if (IPDirectConnectionController.getInstance().getI8HApi().StopRealPlay((Long) message.obj) != 0) {
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        errorId = IPDirectConnectionController.getInstance().getI8HApi().GetLastError();
                        message.arg2 = errorId;
                    }
                    return message;
                // Reuses the play id already held by this helper instead of opening a new session,
                // and only asks for a key frame.
                case 20761:
                    if (this.getPlayStatus() != VideoPlayHelper.playStatus.PREPARE_PLAY) {
                        this.makeKeyFrame(deviceInfo.getOperator(), message.arg2, this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
                        message.arg1 = 0;
                        realPlayId = this.getRealPlayId();
                        message.obj = realPlayId;
                        return message;
                    }
                    return null;
                // Unlike 20761, this runs whatever the current status is, and it always reports
                // success.
                case 20766:
                    this.makeKeyFrame(deviceInfo.getOperator(), message.arg2, this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
                    message.arg1 = 0;
                    realPlayId = this.getRealPlayId();
                    message.obj = realPlayId;
                    return message;
                case 20758:
                    if (this.getPlayStatus() != VideoPlayHelper.playStatus.PREPARE_PLAY) {
                        I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                        int controlResult = IPDirectConnectionController.getInstance().getI8HApi().ControlRealPlay(requsetBean.getUserHandler(), requsetBean.getChannel(), requsetBean.getContext());
                        this.makeKeyFrame(deviceInfo.getOperator(), message.arg2, this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
                        // A control result of 0 is a failure, and the SDK error overwrites arg2.
                        // On success, arg2 still holds the channel that startForRealPlay put
                        // there.
                        if (controlResult == 0) {
                            message.arg1 = 1;
                            message.arg2 = IPDirectConnectionController.getInstance().getI8HApi().GetLastError();
                        } else {
                            message.arg1 = 0;
                            message.obj = controlResult;
                        }

                        String t = "I8H_START_VIDEO_CHANNEL===" + controlResult + "****" + message.arg2 + "****" + new Gson().toJson(requsetBean);
                        return message;
                    }
                    return null;
                // Makes no SDK call. The main thread only tears down local state for the channel
                // in arg2.
                case 20767:
                    message.arg1 = 0;
                    String t = "I8H_STOP_VIDEO_CAMOUFLAGE_CHANNEL===***" + this.channel + "****";
                    return message;
                // The result is not stored in obj, so onNext reads only arg1 and arg2, where arg2
                // is still the channel on success.
                case 20759:
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int controlResult = IPDirectConnectionController.getInstance().getI8HApi().ControlRealPlay(requsetBean.getUserHandler(), requsetBean.getChannel(), requsetBean.getContext());
                    if (controlResult == 0) {
                        message.arg1 = 1;
                        message.arg2 = IPDirectConnectionController.getInstance().getI8HApi().GetLastError();
                    } else {
                        message.arg1 = 0;
                    }

                    String t2 = "I8H_STOP_VIDEO_CHANNEL===***" + requsetBean.getContext() + "****";
                    return message;
                // Unknown kinds, such as the kind-0 wake message that releaseForchannel queues,
                // pass through unchanged, and onNext ignores them.
                default:
                    return message;
            }
        } catch (Exception e) {
            String t = "Exception=" + e.getMessage();
            message.arg1 = 1;
        }

        return message;
    }

    /**
     * Starts the single command worker: commands are taken from messageQueue on an io thread, and
     * their results are handled on the main thread. Commands therefore run strictly in queue
     * order, and one blocking SDK call delays every command behind it.
     */
    private void taskRun() {
        final CompositeDisposable disposables = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<Message>() {
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                // The outer loop returns as soon as the inner loop ends, so once taskRunning is
                // false and the queue is empty the worker stops for good. A take() that is already
                // blocked only wakes up when a message arrives, which is why release queues a stop
                // message before clearing the flag.
                while (true) {
                    while (I8HVideoPlayHelper.this.taskRunning || !I8HVideoPlayHelper.this.messageQueue.isEmpty()) {
                        Message message = (Message) I8HVideoPlayHelper.this.messageQueue.take();
                        Message result = I8HVideoPlayHelper.this.takeRunMessage(message);
                        if (result != null) {
                            emitter.onNext(result);
                        }
                    }

                    return;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Message>() {
            Disposable disposable;

            public void onSubscribe(Disposable d) {
                disposables.add(d);
                this.disposable = d;
            }

            // Applies each command result on the main thread. On success it registers or
            // unregisters this helper with StreamData and starts or stops PlayVideoThread. On
            // failure it shows the reset state, and it shows a toast only when the user has
            // preview permission.
            public void onNext(Message message) {
                switch (message.what) {
                    case 20534:
                        String t = "I8H_START_VIDEO=" + message.arg1 + "*" + I8HVideoPlayHelper.this.channel + "*";
                        if (message.arg1 == 0) {
                            if (I8HVideoPlayHelper.this.deviceInfo != null && I8HVideoPlayHelper.this.deviceInfo.getChannelNO() != -1) {
                                LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20760, message.arg1, message.arg2, (long) message.obj));
                            }

                            // The id must be stored before addMap and before the thread starts,
                            // because StreamDataCB compares every packet's handle with it.
                            I8HVideoPlayHelper.this.setRealPlayId((long) message.obj);
                            StreamData.getInstance().addMap(I8HVideoPlayHelper.this.getRealPlayId(), I8HVideoPlayHelper.this);
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
                            I8HVideoPlayHelper.this.startThread();
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                        } else {
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.playStatusListener.changePlayStatus(I8HVideoPlayHelper.this.deviceInfo.getSerialNo(), VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.mTextureView.hideProgressbar();
                            if (!I8HVideoPlayHelper.this.mTextureView.isShowResetFlag()) {
                                I8HVideoPlayHelper.this.mTextureView.showReset();
                            }

                            if (I8HVideoPlayHelper.this.deviceInfo != null && I8HVideoPlayHelper.this.deviceInfo.getChannelNO() != -1) {
                                LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20760, message.arg1, message.arg2));
                            }

                            if (I8HPermissionUtils.checkPermissionHasPreview(I8HVideoPlayHelper.this.deviceInfo)) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed) + message.arg2, 0);
                            }
                        }
                        break;
                    case 20758:
                        // Example: arg1 = 1 with SDK error 7 is still treated as an open channel,
                        // as is arg1 = 1 with error 0. Any other error code goes to the reset
                        // branch.
                        if (message.arg1 == 0 || message.arg1 == 1 && message.arg2 == 0 || message.arg1 == 1 && message.arg2 == 7) {
                            // On success, arg2 is still the channel from startForRealPlay. On a
                            // tolerated failure it holds the error code, so the key falls back to
                            // getChannel().
                            StreamData.getInstance().addMap((long) (message.arg1 == 1 ? I8HVideoPlayHelper.this.getChannel() : message.arg2), I8HVideoPlayHelper.this);
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
                            I8HVideoPlayHelper.this.startThread();
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                        } else {
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.playStatusListener.changePlayStatus(I8HVideoPlayHelper.this.deviceInfo.getSerialNo(), VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.mTextureView.hideProgressbar();
                            if (!I8HVideoPlayHelper.this.mTextureView.isShowResetFlag()) {
                                I8HVideoPlayHelper.this.mTextureView.showReset();
                            }

                            if (I8HPermissionUtils.checkPermissionHasPreview(I8HVideoPlayHelper.this.deviceInfo)) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed) + message.arg2, 0);
                            }
                        }
                        break;
                    case 20761:
                        StreamData.getInstance().addMap(I8HVideoPlayHelper.this.getRealPlayId(), I8HVideoPlayHelper.this);
                        I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
                        I8HVideoPlayHelper.this.startThread();
                        LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                        break;
                    case 20766:
                        if (message.arg1 == 0) {
                            StreamData.getInstance().addMap((long) message.arg2, I8HVideoPlayHelper.this);
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE_PLAY);
                            I8HVideoPlayHelper.this.startThread();
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                        }
                        break;
                    case 20535:
                        String t2 = "I8H_STOP_VIDEO=" + message.arg1 + "*" + I8HVideoPlayHelper.this.channel + "*";
                        // Only a successful stop clears the play id. After a failed stop the id is
                        // kept, and StreamDataCB keeps accepting that session's packets.
                        if (message.arg1 == 0) {
                            StreamData.getInstance().removeMap((Long) message.obj, I8HVideoPlayHelper.this);
                            I8HVideoPlayHelper.this.setRealPlayId(0L);
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                            // stopThread polls on the calling thread, here the main thread, until
                            // PlayVideoThread has left its loop.
                            I8HVideoPlayHelper.this.stopThread();
                            if (I8HVideoPlayHelper.this.mTextureView == null) {
                                return;
                            }

                            I8HVideoPlayHelper.this.mTextureView.uplaodTextureClean();
                        } else if (I8HPermissionUtils.checkPermissionHasPreview(I8HVideoPlayHelper.this.deviceInfo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed) + message.arg2, 0);
                        }
                        break;
                    case 20767:
                        if (message.arg1 == 0) {
                            StreamData.getInstance().removeMap((long) message.arg2, I8HVideoPlayHelper.this);
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.stopThread();
                            if (I8HVideoPlayHelper.this.mTextureView == null) {
                                return;
                            }

                            I8HVideoPlayHelper.this.mTextureView.uplaodTextureClean();
                        } else if (I8HPermissionUtils.checkPermissionHasPreview(I8HVideoPlayHelper.this.deviceInfo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed) + message.arg2, 0);
                        }
                        break;
                    case 20759:
                        if (message.arg1 == 0) {
                            // The callback is skipped while paused. arg2 is passed as both the
                            // channel and the play id.
                            if (I8HVideoPlayHelper.this.channelVideoChang != null && !I8HVideoPlayHelper.this.isPause()) {
                                I8HVideoPlayHelper.this.channelVideoChang.changeChannelVideo(message.arg2, message.arg2, false);
                            }

                            StreamData.getInstance().removeMap((long) message.arg2, I8HVideoPlayHelper.this);
                            LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                            I8HVideoPlayHelper.this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                            I8HVideoPlayHelper.this.stopThread();
                            if (I8HVideoPlayHelper.this.mTextureView == null) {
                                return;
                            }

                            I8HVideoPlayHelper.this.mTextureView.uplaodTextureClean();
                        } else {
                            // Error 7 gets no toast here, matching the way 20758 treats 7 as an
                            // open channel.
                            if (I8HPermissionUtils.checkPermissionHasPreview(I8HVideoPlayHelper.this.deviceInfo) && message.arg2 != 7) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed) + message.arg2, 0);
                            }
                        }
                }

            }

            // Errors and completion both dispose the subscription. After that the worker's results
            // go nowhere, even if new commands are queued.
            public void onError(Throwable e) {
                this.disposable.dispose();
                disposables.remove(this.disposable);
            }

            public void onComplete() {
                this.disposable.dispose();
                disposables.remove(this.disposable);
            }
        });
    }

    private void wrtieFile(byte[] data) {
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        this.refreshVideo();
    }

    /**
     * SDK callback for live stream packets. A packet is used only when preview permission holds
     * and its handle matches the current play id. Type 2 goes to the video cache and type 3 goes
     * to audio only while audio is on. Each accepted packet is also offered to the MP4 writer,
     * even when the video cache refuses it.
     */
    public void StreamDataCB(long handle, int msgType, int type, byte[] data, int len, Object object, String user) {
        if (this.deviceInfo != null && I8HPermissionUtils.checkPermissionHasPreview(this.deviceInfo, false) && handle == this.getRealPlayId()) {
            RealPlayPacket packet = new RealPlayPacket();
            packet.setBody(data, len);
            // inputPacket's return value is ignored, so a packet that arrives while the cache
            // holds 25 is dropped.
            if (type == 2) {
                this.inputPacket(packet);
            } else if (type == 3 && this.audioOpenFlag) {
                this.audioPlayUtil.inputPacket(packet);
            }

            if (this.getIsVideo()) {
                this.addMP4(type, data);
            }

        }
    }

    /**
     * Wraps each talk-back or playback audio packet with its mask and passes it to audioPlayUtil2.
     * No handle check is made here.
     */
    public void VoiceDataCB(long realPlayHandle, byte[] vedio, int len, int mask, Object object, String username) {
        PlaybackAudioBean bean = new PlaybackAudioBean(mask, vedio, len);
        audioPlayUtil2.inputPacket(bean);
    }

    /**
     * Queues a channel-control request to the shared controller with the current play id. The
     * return value is 1 once the request is queued and 0 only if building or queueing throws, so
     * it says nothing about whether the device accepted the request.
     */
    int sendChannelControl(int channel, String context) {
        try {
            I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
            requsetBean.setUserHandler(this.getRealPlayId());
            requsetBean.setContext(context);
            requsetBean.setChannel(channel);
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20552, requsetBean));
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows the preview or the no-permission error. If nothing is playing, it queues a command
     * that reuses the open session: 20761 for channel 1 on the sub-stream, otherwise 20766.
     */
    public void bindStreamView() {
        if (this.deviceInfo != null && !I8HPermissionUtils.checkPermissionHasPreview(this.deviceInfo, false)) {
            this.mTextureView.hideProgressbar();
            this.mTextureView.showError(SeeApplication.getMyApplication().getApplicationContext().getString(R.string.no_preview_permission));
            this.mTextureView.hidePreview();
        } else {
            this.mTextureView.showPreview();
            this.mTextureView.hideError();
            this.mTextureView.showProgressbar();
        }

        if (this.playStatus == VideoPlayHelper.playStatus.NO_PALY) {
            this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE);
            if (this.channel == 1 && this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                this.messageQueue.add(Message.obtain(null, 20761, 0, this.channel));
            } else {
                this.messageQueue.add(Message.obtain(null, 20766, 0, this.channel));
            }
        }

    }

    /**
     * Saves the bitmap as PNG at quality 100. Type 0 is a user screenshot: success sends 20764
     * with the path and updates the media store. Type 1 is a device cover image: older cover files
     * for the serial are deleted and the device list is notified. Only type 0 reports a failure.
     */
    public void bitToFile(Bitmap bitmap, File targetFile, int type) {
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            if (type == 0) {
                LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20764, 0, 0, targetFile.getAbsolutePath()));
                CacheUtil.updateMediaStore(SeeApplication.getMyApplication(), targetFile.getAbsolutePath());
            } else if (type == 1) {
                FileNameUtils.deleteContainScreenShotCoverFileName(this.deviceInfo.getSerialNo(), targetFile.getAbsolutePath());
                LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65666));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (type == 0) {
                LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20764, 1, 0));
            }
        }

    }

    /**
     * Android Q and later: the PNG is written through the content resolver to the URI made for the
     * given name, and the URI itself is sent with the success message.
     */
    public void bitToFile(Bitmap bitmap, String targetFile) {
        try {
            Uri uri = SaveSystemMediaFileUtil.getI8hShotImageUri(targetFile);
            OutputStream out = AApplication.getInstance().getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20764, 0, 0, uri));
            CacheUtil.updateMediaStore(SeeApplication.getMyApplication(), "");
        } catch (Exception e) {
            e.printStackTrace();
            LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 20764, 1, 0));
        }

    }

    @Override
    public void calculateDistanceTraveled(float x1, float y1, float x2, float y2) {
        if (x1 != -1.0F || y1 != -1.0F) {
            float xDirection = x2 - x1;
            if (this.playStatusListener != null) {
                if (xDirection >= 100.0F) {
                    this.playStatusListener.moveVideo(false);
                } else if (xDirection <= -100.0F) {
                    this.playStatusListener.moveVideo(true);
                }

            }
        }
    }

    /**
     * Empties the queue and zeroes its counter under the same lock, so inputPacket and the play
     * thread never see the two out of step.
     */
    public void cleanBuf() {
        this.mLock4VideoDataCache.lock();
        this.mVideoDataCache.clear();
        this.mVideoDataCacheSize = 0;
        this.mLock4VideoDataCache.unlock();
    }

    public void clearSmartView() {
        this.mTextureView.clearSmartView();
    }

    /**
     * Opens a new MP4 named from the device's serial and name and starts the on-screen clock. The
     * clock and start time are set before the handle is checked, so a failed open still shows the
     * timer while returning false.
     */
    public boolean creatMP4() {
        this.mp4FilePath = FileNameUtils.creatI8HRecordFileName(this.deviceInfo.getSerialNo(), this.deviceInfo.getDeviceName());
        this.mp4Handle = IPDirectConnectionController.getInstance().getI8HApi().CreateMP4File(this.mp4FilePath);
        this.recordTimeHandler.sendMessage(Message.obtain(null, 0, 0, 0));
        this.curClickTime = System.currentTimeMillis();
        if (this.mp4Handle == 0L) {
            return false;
        } else {
            this.mp4Recording = true;
            this.mp4HeaderWritten = false;
            return true;
        }
    }

    /**
     * Removes emulation-prevention bytes from the first size bytes of the buffer, advancing its
     * position by size. A byte 3 is dropped when the two bytes before it in the input are both 0.
     */
    public ByteBuffer deletSpecialByte(ByteBuffer bytecache, int size) {
        byte[] cache = new byte[size];
        ArrayList<Byte> byteArrayBuf = new ArrayList();
        bytecache.get(cache, 0, size);
        byteArrayBuf.add(cache[0]);
        byteArrayBuf.add(cache[1]);

        for (int i = 2; i < size; ++i) {
            // Example: 00 00 03 01 becomes 00 00 01. The test reads the input array, so in 00 00
            // 03 00 00 03 both 03 bytes are removed.
            if (cache[i - 2] != 0 || cache[i - 1] != 0 || cache[i] != 3) {
                byteArrayBuf.add(cache[i]);
            }
        }

        byte[] buffer = new byte[byteArrayBuf.size()];

        for (int i = 0; i < byteArrayBuf.size(); ++i) {
            buffer[i] = (Byte) byteArrayBuf.get(i);
        }

        return ByteBuffer.wrap(buffer);
    }

    /**
     * Converts separate Y, U and V planes into an RGB bitmap one pixel at a time. It returns null
     * if anything throws, such as an index past a plane's end. Callers then pass that null to
     * bitToFile, whose catch reports a failed save.
     */
    private Bitmap pToBitmap(byte[] nv21, byte[] u, byte[] v, int yuvW, int yuvH) {
        Bitmap bitmap = null;

        try {
            int nv21DataLength = yuvW * yuvH;
            int[] RGB = new int[nv21DataLength];
            int yp = 0;
            int uIndex = 0;
            int vIndex = 0;

            for (int row = 0; row < yuvH; ++row) {
                for (int col = 0; col < yuvW; ++col) {
                    int yValue = nv21[yp] & 255;
                    int uValue = (u[uIndex] & 255) - 128;
                    int vValue = (v[vIndex] & 255) - 128;
                    // These are fixed-point YUV-to-RGB coefficients scaled by 1024, so each
                    // channel sum is about 1024 times its 8-bit value.
                    int y1192 = 1192 * yValue;
                    int y1163R = 1634 * vValue;
                    int y1163G = 833 * vValue + 400 * uValue;
                    int y1163B = 2066 * uValue;
                    int r = y1192 + y1163R;
                    int g = y1192 - y1163G;
                    int bx = y1192 + y1163B;
                    // 262143 is 2^18 − 1, which keeps each scaled channel within 0–255 after the
                    // shifts below. For example, 262143 >> 10 = 255.
                    r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                    g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                    bx = bx < 0 ? 0 : (bx > 262143 ? 262143 : bx);
                    // The shifts move the top 8 bits of each 18-bit value into place: red into
                    // bits 16–23, green into bits 8–15 and blue into bits 0–7.
                    RGB[yp] = r << 6 & 16711680 | g >> 2 & '\uff00' | bx >> 10 & 255;
                    // every two pixels share one chroma sample
                    if ((yp & 1) == 1) {
                        ++uIndex;
                        ++vIndex;
                    }
                    ++yp;
                }

                // every two rows share one chroma row
                if ((row & 1) == 0) {
                    // Example for width 4: row 0 moves the chroma index from 0 to 2, this step
                    // rewinds it to 0, row 1 advances it to 2 again, and row 2 starts at 2. So
                    // each chroma row serves two pixel rows. The pairing follows the parity of yp,
                    // which lines up with columns when the width is even.
                    uIndex -= yuvW >> 1;
                    vIndex -= yuvW >> 1;
                }
            }

            return Bitmap.createBitmap(RGB, yuvW, yuvH, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void releaseOutputBuffer() {
        try {
            if (this.decoder != null && this.bufferInfo != null) {
                MediaCodec codec = this.decoder;
                MediaCodec.BufferInfo info = this.bufferInfo;
                long timeout = this.BUFFER_TIMEOUT;

                while (codec.dequeueOutputBuffer(info, timeout) >= 0) {
                    codec = this.decoder;
                    info = this.bufferInfo;
                    timeout = this.BUFFER_TIMEOUT;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetDecoder() {
        try {
            if (this.decoder != null) {
                this.decoder.reset();
                this.decoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first encoder on the device that lists the given MIME type, or null.
     * startDecoder uses it only to pick a color format.
     */
    private static MediaCodecInfo selectCodec(String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();

        for (int i = 0; i < numCodecs; ++i) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();

                for (int j = 0; j < types.length; ++j) {
                    if (types[j].equalsIgnoreCase(mimeType)) {
                        return codecInfo;
                    }
                }
            }
        }

        return null;
    }

    private static boolean isRecognizedFormat(int colorFormat) {
        switch (colorFormat) {
            case 19:
            case 20:
            case 21:
            case 39:
            case 2130706688:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the first color format that isRecognizedFormat accepts, or 0 when none matches or
     * there is no codec.
     */
    private static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        if (codecInfo == null) {
            return 0;
        }
        android.media.MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);

        for (int i = 0; i < capabilities.colorFormats.length; ++i) {
            int colorFormat = capabilities.colorFormats[i];
            if (isRecognizedFormat(colorFormat)) {
                return colorFormat;
            }
        }

        return 0;
    }

    /**
     * Number of commands still waiting for the worker.
     */
    public int taskPerformSize() {
        return this.messageQueue.size();
    }

    private void setTaskRunFlag(boolean flag) {
        this.taskRunning = flag;
    }

    public int getChannel() {
        return this.channel;
    }

    public I8HDeviceInfo getDeviceInfoBean() {
        return this.deviceInfo;
    }

    /**
     * Reports true while paused as well as while playing, so a paused helper still counts as
     * active.
     */
    public boolean getIsPaly() {
        return this.isPause ? true : this.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY;
    }

    public boolean getIsVideo() {
        return this.mp4Recording;
    }

    public I8hPlayLayout getPlayLayout() {
        return this.mTextureView;
    }

    public VideoPlayHelper.playStatus getPlayStatus() {
        return this.playStatus;
    }

    public long getRealPlayId() {
        synchronized (this.realPlayLock) {
            return this.mRealPlayId;
        }
    }

    public I8HVideoPlayHelper.StreamType getStreamType() {
        return this.streamType;
    }

    public int[] getVideoResolution() {
        return this.videoResolution;
    }

    public boolean getVolume() {
        return this.audioOpenFlag;
    }

    public void hideNoPermission() {
        if (this.mTextureView != null) {
            this.mTextureView.hideError();
        }

    }

    public void hideProgressbar() {
        if (this.mTextureView != null) {
            this.mTextureView.hideProgressbar();
        }

    }

    public void hideSmartView() {
        this.mTextureView.hideSmartView();
    }

    public void hideTextureView() {
        this.mTextureView.setVisibility(View.GONE);
    }

    /**
     * Adds a video packet unless 25 are already queued. Returns false when the packet is refused,
     * so under backlog the newest packets are dropped and the queued ones are kept.
     */
    public boolean inputPacket(RealPlayPacket packet) {
        this.mLock4VideoDataCache.lock();
        if (this.mVideoDataCacheSize >= this.mVideoDataCacheMaxNum) {
            this.mLock4VideoDataCache.unlock();
            return false;
        } else {
            this.mVideoDataCache.add(packet);
            ++this.mVideoDataCacheSize;
            this.mLock4VideoDataCache.unlock();
            return true;
        }
    }

    public boolean isControlRealOpenChannel() {
        // True for a multi-channel device, meaning channel number other than -1, unless it is
        // channel 1 on the sub-stream. Example: channel 3 on main gives true, channel 1 on sub
        // gives false and -1 gives false. A true result means start and stop go through channel
        // control instead of RealPlay.
        return this.deviceInfo != null && this.deviceInfo.getChannelNO() != -1 && (this.deviceInfo.getChannelNO() != 1 || this.getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM);
    }

    public boolean isPause() {
        return this.isPause;
    }

    public boolean isRecord() {
        return this.mRecordFlag;
    }

    public boolean isShowProgress() {
        return this.mTextureView.getShowProgressbar();
    }

    public boolean isSmartReSultFlag() {
        return this.smartRuleEnabled;
    }

    public boolean isSmartRuleFlag() {
        return this.smartRuleEnabled;
    }

    /**
     * Writes frames to the VideoRecordAPI file while recording is on. The file opens lazily on the
     * first frame of type 1 or 18, so it always starts on such a frame. Every exit path releases
     * mLock4WriteFile.
     */
    public void onRecord(int nCodecId, int nWidth, int nHeigh, int nFrameType, byte[] pVideoBuf, int nVideoSize, int nStamp) {
        this.mLock4WriteFile.lock();
        if (this.mRecordFlag) {
            String t;
            if (this.mFileHandle == 0L) {
                if (nFrameType != 1 && nFrameType != 18) {
                    this.mLock4WriteFile.unlock();
                    return;
                }

                // OR with 0 leaves the channel unchanged, so the file type passed to CreateFile is
                // the channel number.
                int dwType = this.channel | 0;
                long[] fileHandle = new long[1];
                long curCal = System.currentTimeMillis();
                int ret = VideoRecordAPI.CreateFile(fileHandle, this.mString4Record, 3, dwType, null, 0);
                // A nonzero result means the file was not created. mFileHandle stays 0, and the
                // next frame of type 1 or 18 tries again.
                if (ret != 0) {
                    this.mLock4WriteFile.unlock();
                    return;
                }

                this.mFileHandle = fileHandle[0];
                this.mVideoCodecId4WriteFile = nCodecId;
                this.mVideoWidth4WriteFile = nWidth;
                this.mVideoHeight4WriteFile = nHeigh;
                this.mCurRecordTime = curCal;
                t = "Create File " + this.mString4Record + "succ" + this.mMaxRecordTime;
            }

            if (this.mFileHandle != 0L) {
                System.currentTimeMillis();
            }

            if (this.mFileHandle != 0L) {
                // The play thread always passes 0, so the rate given to InputDataFile is 25.
                int frameRate = nStamp == 0 ? 25 : nStamp;
                // Frames of other types are skipped, so only types 1, 9, 18 and 19 reach the file.
                if (nFrameType != 1 && nFrameType != 9 && nFrameType != 18 && nFrameType != 19) {
                    this.mLock4WriteFile.unlock();
                    return;
                }

                int ret = VideoRecordAPI.InputDataFile(this.mFileHandle, pVideoBuf, nVideoSize, frameRate);
                // After a write error, the file is destroyed and the state reset while mRecordFlag
                // stays on, so recording resumes in a new file at the next frame of type 1 or 18.
                if (ret != 0) {
                    VideoRecordAPI.DestroyFile(this.mFileHandle);
                    this.mFileHandle = 0L;
                    this.mVideoCodecId4WriteFile = 0;
                    this.mVideoWidth4WriteFile = 0;
                    this.mVideoHeight4WriteFile = 0;
                    this.mCurRecordTime = 0L;
                    t = "=InputDataFile failed=" + ret;
                }
            }
        }

        this.mLock4WriteFile.unlock();
    }

    /**
     * Restarts playback only if a channel is selected, device info is set and nothing is playing.
     * Helpers whose channel was cleared by stopVideo(true) stay stopped.
     */
    public void onResume() {
        if (this.channel != -1 && this.deviceInfo != null && this.playStatus == VideoPlayHelper.playStatus.NO_PALY) {
            this.startVideo();
        }

    }

    /**
     * Sends an audio on/off control for the current channel and stream. The local flag takes the
     * requested value once the request is queued, and the opposite value if queueing or building
     * the JSON fails.
     */
    public void opentCloseAudio(boolean open) {
        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Channel", this.getChannel());
            jsonObject.put("StreamType", this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
            jsonObject.put("AudioFlag", open ? 1 : 0);
            jsonArray.put(jsonObject);
            if (this.sendChannelControl(3, jsonArray.toString()) == 0) {
                this.audioOpenFlag = !open;
            } else {
                this.audioOpenFlag = open;
            }

            this.audioPlayUtil.setAudioPlay(this.audioOpenFlag);
        } catch (JSONException e) {
            this.audioOpenFlag = !open;
            this.audioPlayUtil.setAudioPlay(this.audioOpenFlag);
            e.printStackTrace();
        }

    }

    /**
     * Marks the helper paused before stopping, which keeps the channel (stopVideo(false)).
     * getIsPaly then still reports true, and 20759 results skip the channel-change callback.
     */
    public void pause() {
        this.setPause(true);
        this.stopVideo(false);
    }

    /**
     * Stores the stop time. It returns true when at least 10,000 ms have passed since recording
     * started; for example, 12 s gives true and 8 s gives false.
     */
    public boolean recordTime() {
        this.stopClickTime = System.currentTimeMillis();
        return this.stopClickTime - this.curClickTime >= 10000L;
    }

    /**
     * Stops first only when the thread flag is still set but the thread has already ended.
     * startVideo then acts only if the status is NO_PALY.
     */
    public void refreshVideo() {
        if (this.mVideoThreadFlag && this.threadStopped) {
            this.stopVideo(false);
        }

        if (this.deviceInfo != null) {
            this.startVideo();
        }

    }

    /**
     * Queues the final stop commands before clearing taskRunning, so the worker runs them and then
     * exits. The queue is cleared first so the stop is not stuck behind older commands. It also
     * tears down the layout and the live-audio thread.
     */
    public void release() {
        this.context = null;
        this.messageQueue.clear();
        this.messageQueue.add(Message.obtain(null, 20535, 0, this.getChannel(), this.getRealPlayId()));
        if (this.isControlRealOpenChannel()) {
            this.startForRealPlay(false);
        }
        this.setTaskRunFlag(false);

        if (this.mTextureView != null) {
            this.mTextureView.clearSmartView();
            this.mTextureView.release();
        }

        if (this.audioPlayUtil != null) {
            this.audioPlayUtil.stopThread();
        }

    }

    /**
     * Tears down a channel-controlled stream locally, without any SDK stop call, and then shuts
     * down the worker.
     */
    public void releaseForchannel() {
        StreamData.getInstance().removeMap((long) this.getChannel(), this);
        LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
        this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
        this.stopThread();
        this.context = null;
        this.messageQueue.clear();
        this.setTaskRunFlag(false);
        // A command of kind 0 wakes a worker blocked in take(), so it sees taskRunning false and
        // returns. takeRunMessage and onNext pass it through without any effect.
        this.messageQueue.add(Message.obtain(null, 0));
        if (this.mTextureView != null) {
            this.mTextureView.clearSmartView();
        }

        if (this.audioPlayUtil != null) {
            this.audioPlayUtil.stopThread();
        }

    }

    /**
     * Saves the frame currently held by the renderer. shotFile is set before the checks, so if the
     * renderer has no frame yet the request stays pending and shared() serves it from the next
     * decoded frame.
     */
    public void screenShot(String fileName) {
        this.shotFile = fileName;
        byte[] nv21Byte;
        byte[] u;
        byte[] v;
        YUVData data;
        if (this.mTextureView != null && this.mTextureView.getTextureView() != null && this.mTextureView.getTextureView().getRenderer() != null) {
            data = this.mTextureView.getTextureView().getRenderer().getYuvdata();
            if (data == null || data.u == null || data.v == null || data.y == null) {
                return;
            }

            nv21Byte = data.y.array();
            u = data.u.array();
            v = data.v.array();
        } else {
            return;
        }

        if (this.shotFile != null) {
            Bitmap bitmap = this.pToBitmap(nv21Byte, u, v, data.yuvW, data.yuvH);
            if (this.shotFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.bitToFile(bitmap, this.shotFile);
                } else {
                    String targetFilePath = FileUtils.getFileStoragePathUid("0") + this.shotFile;
                    File targetFile = new File(targetFilePath);
                    this.bitToFile(bitmap, targetFile, 0);
                }

                this.shotFile = null;
            }
        }

    }

    /**
     * Same as screenShot but for the device cover image. It returns 0 whether the cover was
     * written now or deferred to shared(), and -1 only when an exception escapes.
     */
    public int screenShotCover(File targetFile) {
        try {
            this.shotCoverFile = targetFile;
            byte[] nv21Byte;
            byte[] u;
            byte[] v;
            if (this.mTextureView == null || this.mTextureView.getTextureView() == null || this.mTextureView.getTextureView().getRenderer() == null) {
                return 0;
            }

            YUVData data = this.mTextureView.getTextureView().getRenderer().getYuvdata();
            if (data == null || data.u == null || data.v == null || data.y == null) {
                return 0;
            }

            nv21Byte = data.y.array();
            u = data.u.array();
            v = data.v.array();
            if (this.shotCoverFile != null) {
                Bitmap bitmap = this.pToBitmap(nv21Byte, u, v, data.yuvW, data.yuvH);
                if (this.shotCoverFile != null) {
                    this.bitToFile(bitmap, this.shotCoverFile, 1);
                    this.shotCoverFile = null;
                }
            }

            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelVideoChang(ChannelVideoChang channelVideoChang) {
        this.channelVideoChang = channelVideoChang;
    }

    /**
     * Also loads the smart-rule switch for the device's serial. A device channel number of -1 is
     * stored as channel 1, so single devices play channel 1.
     */
    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfo = deviceInfoBean;
        this.setSmartRuleFlag(this.getSmartRlue());
        if (deviceInfoBean != null) {
            this.setChannel(deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO());
        }

    }

    public void setFrameTime(long frameTime) {
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

    public void setPlayStatus(VideoPlayHelper.playStatus playStatus) {
        this.playStatus = playStatus;
    }

    public void setPlayStatusListener(VideoPlayHelper.PlayStatusListener playStatusListener) {
        this.playStatusListener = playStatusListener;
    }

    public void setRealPlayId(long realPlayId) {
        synchronized (this.realPlayLock) {
            this.mRealPlayId = realPlayId;
        }

    }

    /**
     * Closes any open record file and sets the new recording state under the write lock. The file
     * itself is opened later by onRecord on a suitable frame. The limit is minutes × 60,000 ms;
     * for example, 5 gives 300,000.
     */
    public void setRecord(boolean record, String fileName, int minutes) {
        this.mLock4WriteFile.lock();
        if (this.mFileHandle != 0L) {
            VideoRecordAPI.DestroyFile(this.mFileHandle);
            this.mFileHandle = 0L;
        }

        this.mVideoCodecId4WriteFile = 0;
        this.mVideoWidth4WriteFile = 0;
        this.mVideoHeight4WriteFile = 0;
        this.mRecordFlag = record;
        if (this.mRecordFlag) {
            this.mTextureView.showHideRecord("");
            this.recordTimeHandler.sendMessage(Message.obtain(null, 0));
            this.curClickTime = System.currentTimeMillis();
        } else {
            this.mTextureView.showHideRecord("");
            this.recordTimeHandler.removeCallbacksAndMessages(null);
        }

        this.mString4Record = fileName;
        this.mMaxRecordTime = (long) (minutes * 60 * 1000);
        this.mCurRecordTime = 0L;
        this.mLock4WriteFile.unlock();
    }

    /**
     * Reads the preference "smartrule_0_" plus the serial. Any exception, such as a null device
     * info when called from setDeviceInfoBean(null), yields false.
     */
    private boolean getSmartRlue() {
        try {
            String serialNo = this.getDeviceInfoBean().getSerialNo();
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + serialNo);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Queues a request on the shared controller asking the device for a key frame on the given
     * channel and stream. Single devices (channel number -1) use one URL and set dev to 1, and
     * multi-channel devices use another. The handle is the device's operator.
     */
    private void makeKeyFrame(long handle, int channel, int streamType) {
        TransControlV2DataBean controlDataBean = new TransControlV2DataBean();
        controlDataBean.setType(1);
        controlDataBean.setCh(channel);
        JsonObject body = new JsonObject();
        body.addProperty("StreamType", streamType);
        controlDataBean.setData(body);
        I8HTransRequestBean requsetBean = new I8HTransRequestBean<>();
        requsetBean.setUserHandler(handle);
        if (this.deviceInfo.getChannelNO() == -1) {
            requsetBean.setUrl("frmReqIFrame");
            controlDataBean.setDev(1);
        } else {
            requsetBean.setUrl("frmSetForceIFrame");
        }

        requsetBean.setContext((new Gson()).toJson(controlDataBean));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20762, requsetBean));
    }

    public void setSmartRuleFlag(boolean flag) {
        this.smartRuleEnabled = flag;
    }

    public void setStreamType(I8HVideoPlayHelper.StreamType streamType) {
        this.streamType = streamType;
    }

    public void setTextureView(I8hPlayLayout textureView) {
        this.mTextureView = textureView;
        this.mTextureView.setClick(this);
    }

    public void showHide(boolean isShow) {
        this.showHide(isShow, false);
    }

    /**
     * Hiding with isPrograss true also stops playback and clears the channel. Hiding with
     * isPrograss false only hides the views and keeps the stream running.
     */
    public void showHide(boolean isShow, boolean isPrograss) {
        if (isShow) {
            this.mTextureView.setVisibility(View.VISIBLE);
            this.mTextureView.showSmartView();
            if (isPrograss) {
                this.mTextureView.showProgressbar();
            }
        } else {
            if (isPrograss) {
                this.stopVideo(true);
            }

            this.mTextureView.setVisibility(View.GONE);
            this.mTextureView.hideSmartView();
        }

    }

    public void showHidePlayVideoRootPadding(boolean isShow) {
        if (this.mTextureView != null) {
            this.mTextureView.showHidePlayVideoRootPadding(isShow);
        }

    }

    public void showNoPermission() {
        if (this.mTextureView != null) {
            this.mTextureView.showError(SeeApplication.getMyApplication().getApplicationContext().getString(R.string.no_preview_permission));
        }

    }

    public void showProgressbar() {
        if (this.mTextureView != null) {
            this.mTextureView.showProgressbar();
        }

    }

    /**
     * Decides whether a decoded frame belongs to this helper's stream. For single devices the play
     * id decides, and for multi-channel devices the channel carried in the upper 16 bits decides.
     */
    private boolean checkIsHideProgressbar(long playId, int channel) {
        if (this.deviceInfo != null) {
            if (this.deviceInfo.getChannelNO() == -1) {
                if (playId == this.getRealPlayId()) {
                    return true;
                }
            } else if (this.deviceInfo.getChannelNO() == channel >> 16) {
                return true;
            }
        }

        return false;
    }


    /**
     * Moves the view to the failed state: the status becomes NO_PALY, the listener is told, the
     * spinner is hidden, the reset control is shown and a generic failure toast appears.
     */
    public void showRest() {
        this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
        this.playStatusListener.changePlayStatus(this.deviceInfo.getSerialNo(), VideoPlayHelper.playStatus.NO_PALY);
        this.mTextureView.hideProgressbar();
        if (!this.mTextureView.isShowResetFlag()) {
            this.mTextureView.showReset();
        }

        ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getMyApplication().getResources().getString(R.string.operation_failed), 0);
    }

    public void showSmartView() {
        this.mTextureView.showSmartView();
    }

    public void showTextureView() {
        this.mTextureView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the channel-control payload, e.g. [{"Channel":3,"StreamType":1}]. With true it queues
     * an open (bean channel 1) only when nothing is playing. With false it queues a close (bean
     * channel 2) only when something is playing, skipping channel 1 on the sub-stream.
     */
    public void startForRealPlay(boolean realPlay) {
        JSONArray jsonArray = new JSONArray();

        try {
            if (this.getChannel() == 1) {
                String t = "startForRealPlay=" + this.getChannel();
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Channel", this.getChannel());
            jsonObject.put("StreamType", this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 1 : 0);
            if (realPlay) {
                jsonArray.put(jsonObject);
                if (this.playStatus != VideoPlayHelper.playStatus.NO_PALY) {
                    return;
                }

                I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
                requsetBean.setUserHandler(this.getRealPlayId());
                requsetBean.setContext(jsonArray.toString());
                requsetBean.setChannel(1);
                this.messageQueue.add(Message.obtain(null, 20758, 0, this.channel, requsetBean));
                this.setPause(false);
                // The status becomes PREPARE at once, so a second call before the result arrives
                // does not queue another open.
                this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE);
            } else {
                // Channel 1 on the sub-stream of a multi-channel device runs over the RealPlay
                // session, so closing it through channel control is skipped.
                if (this.deviceInfo.getChannelNO() != -1 && this.deviceInfo.getChannelNO() == 1 && this.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                    return;
                }

                jsonArray.put(jsonObject);
                if (this.playStatus == VideoPlayHelper.playStatus.NO_PALY) {
                    return;
                }

                I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
                requsetBean.setUserHandler(this.getRealPlayId());
                requsetBean.setContext(jsonArray.toString());
                requsetBean.setChannel(2);
                this.messageQueue.add(Message.obtain(null, 20759, 0, this.channel, requsetBean));
                this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the packet cache first so that packets from an earlier session are not decoded, and
     * starts a play thread only if none exists.
     */
    public void startThread() {
        this.cleanBuf();
        if (this.playVideoThread == null) {
            this.mVideoThreadFlag = true;
            this.threadStopped = false;
            this.playVideoThread = new PlayVideoThread();
            this.playVideoThread.start();
        }

    }

    /**
     * Chooses how to open the stream. A single device uses RealPlay. Channel 1 on the sub-stream
     * reuses the current session if there is one and otherwise opens RealPlay. Every other channel
     * goes through channel control. It acts only when the status is NO_PALY and sets PREPARE so
     * repeated calls do not queue again.
     */
    public void startVideo() {
        if (this.playStatus == VideoPlayHelper.playStatus.NO_PALY) {
            this.setPause(false);
            if (this.deviceInfo != null && !I8HPermissionUtils.checkPermissionHasPreview(this.deviceInfo, false)) {
                this.mTextureView.hideProgressbar();
                this.mTextureView.showError(SeeApplication.getMyApplication().getApplicationContext().getString(R.string.no_preview_permission));
                this.mTextureView.hidePreview();
            } else {
                this.mTextureView.showPreview();
                this.mTextureView.hideError();
                this.mTextureView.showProgressbar();
            }

            I8hClientParam i8hClientParam = new I8hClientParam(this.channel, this.streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? 256 : 0);
            String context = i8hClientParam.toJson();
            if (this.deviceInfo != null && this.deviceInfo.getChannelNO() == -1) {
                this.messageQueue.add(Message.obtain(null, 20534, 0, this.channel, context));
            } else if (this.deviceInfo != null && this.deviceInfo.getChannelNO() == 1 && this.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                if (this.getRealPlayId() != 0L) {
                    this.messageQueue.add(Message.obtain(null, 20761, 0, this.channel, context));
                } else {
                    this.messageQueue.add(Message.obtain(null, 20534, 0, this.channel, context));
                }
            } else {
                String t = "startForRealPlay======" + this.deviceInfo.getChannelNO() + "****  " + this.channel;
                this.startForRealPlay(true);
            }

            this.setPlayStatus(VideoPlayHelper.playStatus.PREPARE);
        }

    }

    public void startVideo2() {
        if (this.deviceInfo != null) {
            this.startVideo();
        }

    }

    public void startVoicecom() {
        if (this.audioPlayUtil2 != null) {
            this.audioPlayUtil2.startThread();
        }

    }

    public void stopClean() {
        this.stopVideo(true);
        this.setDeviceInfoBean(null);
    }

    /**
     * Closes the MP4 and stops the clock. A clip shorter than 10 s is deleted, and a longer one is
     * saved to the album; for example, a 9.5 s clip is deleted.
     */
    public void stopMP4() {
        this.getPlayLayout().showHideRecord("");
        this.recordTimeHandler.removeCallbacksAndMessages(null);
        this.mp4Recording = false;
        IPDirectConnectionController.getInstance().getI8HApi().DestroyMP4File(this.mp4Handle);
        this.stopClickTime = System.currentTimeMillis();
        this.mp4HeaderWritten = false;
        this.mp4Handle = 0L;
        if (!TextUtils.isEmpty(this.mp4FilePath)) {
            if (this.stopClickTime - this.curClickTime < 10000L) {
                CacheUtil.deleteFile(this.mp4FilePath);
            } else {
                SaveUtils.saveVideoToAlbum(this.context, this.mp4FilePath);
            }
        }

    }

    /**
     * Blocks the caller, polling every 40 ms, until the play thread leaves its loop. The decoder
     * is stopped and the cache cleared only after that, so the thread is never inside Decode while
     * the codec is released.
     */
    public void stopThread() {
        if (this.playVideoThread != null) {
            this.mVideoThreadFlag = false;

            while (!this.threadStopped) {
                try {
                    Thread.sleep(40L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            this.mVideoThreadFlag = false;
            this.threadStopped = true;
            this.playVideoThread = null;
        }

        this.stopDecoder();
        this.cleanBuf();
    }

    /**
     * Does something only while playing. Channel-controlled streams queue a close, channel 1 on
     * the sub-stream tears down locally, and a single device queues StopRealPlay after dropping
     * pending commands. The status becomes NO_PALY at once, so a second call is a no-op.
     */
    public void stopVideo(boolean isHide) {
        if (this.playStatus == VideoPlayHelper.playStatus.PREPARE_PLAY) {
            if (this.isControlRealOpenChannel()) {
                this.startForRealPlay(false);
            } else if (this.deviceInfo.getChannelNO() == 1 && this.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) {
                StreamData.getInstance().removeMap(this.getRealPlayId(), this);
                LiveDataBusController.getInstance().sendBusMessage("I8hMediaPlayChannelFragment", Message.obtain(null, 20551));
                this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
                this.stopThread();
            } else if (this.getChannel() != -1) {
                this.messageQueue.clear();
                this.messageQueue.add(Message.obtain(null, 20535, 0, this.getChannel(), this.getRealPlayId()));
            }

            // Clearing the channel to -1 keeps onResume from restarting this helper.
            if (isHide) {
                this.setChannel(-1);
            }

            this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
            this.mTextureView.uplaodTextureClean();
            if (this.shotFile != null) {
                this.shotFile = null;
            }
        }

    }

    public void stopVideo2(boolean isHide) {
        this.stopVideo(isHide);
    }

    public void stopVoicecom() {
        if (this.audioPlayUtil2 != null) {
            this.audioPlayUtil2.stopThread();
        }

    }

    /**
     * Detaches the view while playing. For channel-controlled streams it queues 20767, whose
     * result only unregisters locally and stops the play thread without telling the device.
     */
    public void unbindStreamView() {
        if (this.playStatus == VideoPlayHelper.playStatus.PREPARE_PLAY) {
            if (this.isControlRealOpenChannel()) {
                this.messageQueue.add(Message.obtain(null, 20767, 0, this.channel));
            }

            this.setPlayStatus(VideoPlayHelper.playStatus.NO_PALY);
            this.mTextureView.uplaodTextureClean();
        }

    }

    public static enum StreamType {
        SUB_STREAM,
        MAIN_STREAM;

        private StreamType() {
        }
    }

    public interface ChannelVideoChang {
        void changeChannelVideo(int channel, long mRealPlayId, boolean isNvrReal);
    }

    /**
     * Takes packets from the cache, reads the 36-byte header, hands the frame to recording and
     * decoding, and sleeps to pace output. It sets threadStopped when its run flag is cleared.
     */
    public class PlayVideoThread extends Thread {
        public void run() {
            super.run();
            long curCal = System.currentTimeMillis();
            long preTimeStamp = 0L;
            int preSequeue = 0;

            while (I8HVideoPlayHelper.this.mVideoThreadFlag) {
                curCal = System.currentTimeMillis();
                RealPlayPacket packet = null;
                // Removing a packet and decrementing the counter happen under the cache lock,
                // matching inputPacket.
                I8HVideoPlayHelper.this.mLock4VideoDataCache.lock();
                packet = (RealPlayPacket) I8HVideoPlayHelper.this.mVideoDataCache.poll();
                if (packet != null) {
                    --I8HVideoPlayHelper.this.mVideoDataCacheSize;
                    I8HVideoPlayHelper helper = I8HVideoPlayHelper.this;
                    helper.mVideoDataCacheSize = helper.mVideoDataCacheSize < 0 ? 0 : I8HVideoPlayHelper.this.mVideoDataCacheSize;
                }

                I8HVideoPlayHelper.this.mLock4VideoDataCache.unlock();
                if (packet == null) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    int bodySize = packet.getBodySize();
                    byte[] body = packet.getBody();
                    // the frame header takes 36 bytes; anything shorter cannot be parsed
                    if (body == null || bodySize < 36 || bodySize > body.length) {
                        continue;
                    }
                    // The short at offset 4 marks the packet kind. Kinds 27 and 28 carry
                    // smart-analysis data that is drawn on the overlay before the packet continues
                    // to the decoder like any other.
                    short mediaSeq = DataConvertUtil.byteArray2Short(body, 4);

                    if (mediaSeq == 27) {
                        if (I8HVideoPlayHelper.this.isSmartRuleFlag()) {
                            ByteBuffer byteBuffer = ByteBuffer.wrap(body);
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            byteBuffer.position(0);
                            SmartUtils.decodeIFrame(byteBuffer, byteBuffer.capacity(), I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT());
                            I8HVideoPlayHelper.this.mTextureView.setSmartframe();
                            // The overlay is cleared 500 ms after each smart frame, so it fades
                            // unless new smart data keeps arriving.
                            I8HVideoPlayHelper.this.smartHandler.sendEmptyMessageDelayed(1, 500L);
                        }
                    } else if (mediaSeq == 28) {
                        if (I8HVideoPlayHelper.this.isSmartReSultFlag()) {

                            if (I8HVideoPlayHelper.this.mTextureView != null && I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT() != null) {
                                // Result packets replace the previous rules and rectangles instead
                                // of adding to them.
                                I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT().rulePointsDic.clear();
                                I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                            }

                            ByteBuffer byteBuffer = ByteBuffer.wrap(body);
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            byteBuffer.position(0);
                            SmartUtils.decodePFrame(byteBuffer, byteBuffer.capacity(), I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT());
                            byteBuffer.position(0);
                            SmartUtils.decodeFacePFrame(byteBuffer, byteBuffer.capacity(), I8HVideoPlayHelper.this.mTextureView.getVmjDrawViewT());
                            I8HVideoPlayHelper.this.mTextureView.setSmartframe();
                            I8HVideoPlayHelper.this.smartHandler.sendEmptyMessageDelayed(1, 500L);
                        }
                    }
                    long totalTimeStamp;
                    int mediaCodecId = DataConvertUtil.byteArray2Short(body, 4);
                    totalTimeStamp = DataConvertUtil.byteArray2Int(body, 12);
                    // The time stamp combines the int at offset 12 times 1,000,000 with the int at
                    // offset 16. For example, 5 and 40,000 give 5,040,000.
                    totalTimeStamp *= 1000000L;
                    totalTimeStamp += (long) DataConvertUtil.byteArray2Int(body, 16);

                    int sequeue = DataConvertUtil.byteArray2Int(body, 8);
                    int mediaSubCodecId = DataConvertUtil.byteArray2Byte(body, 28);
                    byte[] dataAry = Arrays.copyOfRange(body, 36, bodySize);

                    int yuvW = DataConvertUtil.byteArray2Short(body, 24);
                    int yuvH = DataConvertUtil.byteArray2Short(body, 26);
                    // Recording receives the whole packet, header included, with the header kind
                    // as the frame type and the sub-codec id from offset 28 as the codec.
                    I8HVideoPlayHelper.this.onRecord(mediaSubCodecId, (int) yuvW, yuvH, mediaCodecId, body, bodySize, 0);
                    if (I8HVideoPlayHelper.this.Decode(mediaSubCodecId, yuvW, yuvH, dataAry, bodySize - 36, sequeue, mediaSeq, totalTimeStamp)) {
                        long v_sleeptime;
                        // Frame-to-frame pacing: for example, two stamps 40,000 apart give 40,000,
                        // which falls outside the (0, 40] window below, so the wait becomes 40 ms.
                        if (mediaSubCodecId != 8 && mediaSubCodecId != 9 && mediaSubCodecId != 16) {
                            v_sleeptime = totalTimeStamp - preTimeStamp;
                        } else {
                            // For sub-codecs 8, 9 and 16, the value stored as the previous stamp
                            // is 0. On the next frame ptsTicks is therefore 0, and the window
                            // below picks 40 ms.
                            long ptsTicks = 0L - preTimeStamp;
                            ptsTicks = ptsTicks > 0L ? ptsTicks : preTimeStamp - 0L;
                            v_sleeptime = ptsTicks / 90L;
                            totalTimeStamp = 0L;
                        }

                        // Waits outside (0, 40] ms, or a sequence number that went backwards, fall
                        // back to 40 ms, about 25 frames per second.
                        if (v_sleeptime <= 40L && v_sleeptime > 0L && sequeue >= preSequeue) {
                        } else {
                            v_sleeptime = 40L;
                        }

                        I8HVideoPlayHelper.this.mLock4VideoDataCache.lock();
                        int size = I8HVideoPlayHelper.this.mVideoDataCacheSize;
                        I8HVideoPlayHelper.this.mLock4VideoDataCache.unlock();
                        // With 20 or more of the 25 slots full, the wait drops to a third, for
                        // example 40 to 13 ms, so the backlog drains.
                        if (size >= 20) {
                            v_sleeptime /= 3L;
                        }

                        // The time already spent parsing and decoding this packet is subtracted,
                        // so slow decoding shortens the sleep instead of adding to it.
                        long cost_time = System.currentTimeMillis() - curCal;
                        long sleeptime = v_sleeptime - cost_time;
                        if (sleeptime < 0L) {
                            sleeptime = 0L;
                        }

                        if (sleeptime > 0L) {
                            try {
                                Thread.sleep(sleeptime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        preSequeue = sequeue;
                        preTimeStamp = totalTimeStamp;
                    }
                }
            }

            // Signals stopThread that the loop has ended, so it can release the decoder.
            I8HVideoPlayHelper.this.threadStopped = true;
        }

        public PlayVideoThread() {
        }
    }
}
