/*
 * A producer calls inputPacket, and the thread from startThread takes the packets, decodes each
 * under this view's lock, records frameTime, posts the spinner hide and any pending shot to the
 * main thread, then sleeps for the paced gap. The surface is created and destroyed by the
 * TextureView callbacks under the same lock. The decoder is built lazily and rebuilt after any
 * release or codec change. stopProcessingData, cleanYUV, stopThread and surface destruction all
 * release it.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8hsdk.I8H.RealPlayPacket;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Player of the LAN playback screen. Stream packets (36-byte frame header, then the frame) are
 * queued by inputPacket and decoded on a thread with MediaCodec onto the view's TextureView, paced
 * by the frame timestamps and the speed step (0 normal, n > 0 is 2^n times, n < 0 is 1/2^-n).
 * getFrameTime is the time (ms) of the last frame shown. A screenshot is taken from the next frame
 * and reported to the playback screen as 20764 (arg1 0 and the image uri, or arg1 1).
 */
public class I8HPlayBackView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * When the queue is full, inputPacket returns false instead of blocking.
     */
    private static final int CACHE_SIZE = 25;
    /**
     * Bus tag that receives the screenshot result.
     */
    private static final String SCREEN_TAG = "I8HPlayBackFragment";

    private final TextureView textureView;
    private final ProgressBar progressBar;
    private final TextView recordTime;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinkedBlockingQueue<RealPlayPacket> cache = new LinkedBlockingQueue<>(CACHE_SIZE);

    private Surface surface;
    private MediaCodec decoder;
    private String decoderMime;
    private Thread decodeThread;
    /**
     * These volatile fields are written from the UI side and read on the decode thread.
     */
    private volatile boolean running;
    private volatile boolean pause;
    /**
     * With a 40 ms gap, speed 1 sleeps 20 ms and speed -2 sleeps 160 ms.
     */
    private volatile int speed;
    private volatile long frameTime;
    private volatile String shotPath;
    private int playNo;
    private int channel;

    public I8HPlayBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LayoutInflater.from(context).inflate(R.layout.i8h_play_back_view_layout, this, true);
        textureView = findViewById(R.id.play_back_texture);
        textureView.setSurfaceTextureListener(this);
        progressBar = findViewById(R.id.play_back_progress);
        recordTime = findViewById(R.id.play_back_record_time);
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPlayNo(int playNo) {
        this.playNo = playNo;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    public void setRecordTime(String text) {
        recordTime.setText(text);
        // Null or empty text hides the label.
        recordTime.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void showLoadAnimation() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideLoadAnimation() {
        progressBar.setVisibility(GONE);
    }

    public boolean isShowProgress() {
        return progressBar.getVisibility() == VISIBLE;
    }

    /** Queues a packet; false while the queue is full. */
    public boolean inputPacket(RealPlayPacket packet) {
        return cache.offer(packet);
    }

    public void cleanBuf() {
        cache.clear();
    }

    /** Drops the queued packets and the decoder state, so decoding restarts at the next key frame. */
    public synchronized void stopProcessingData() {
        // Synchronized on the same lock as decode, so the decoder is never released in the middle
        // of a frame.
        cache.clear();
        releaseDecoder();
    }

    /** Clears the picture. */
    public synchronized void cleanYUV() {
        // The visibility change is posted because views may only be touched on the main thread,
        // while this may run elsewhere.
        releaseDecoder();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                textureView.setVisibility(INVISIBLE);
                textureView.setVisibility(VISIBLE);
            }
        });
    }

    public void screenShot(String path) {
        // The path is taken by the next frame shown, on the main thread; a second call before that
        // replaces it.
        shotPath = path;
    }

    public void cleanShot() {
        shotPath = null;
    }

    public void startThread() {
        // A second start is ignored while a thread exists.
        if (decodeThread != null) {
            return;
        }
        running = true;
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                decodeLoop();
            }
        });
        decodeThread.start();
    }

    public void stopThread() {
        running = false;
        if (decodeThread != null) {
            // The interrupt wakes a thread blocked in cache.take so it breaks out; joining first
            // ensures no decode runs while the decoder is released.
            decodeThread.interrupt();
            try {
                decodeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            decodeThread = null;
        }
        synchronized (this) {
            releaseDecoder();
        }
        cache.clear();
    }

    private void decodeLoop() {
        long previousStamp = -1;
        while (running) {
            // While paused, packets stay queued, so the producer's offers fail once 25 are
            // waiting.
            if (pause) {
                sleep(20);
                continue;
            }
            RealPlayPacket packet;
            try {
                packet = cache.take();
            } catch (InterruptedException e) {
                break;
            }
            byte[] body = packet.getBody();
            int size = packet.getBodySize();
            // Packets shorter than the 36-byte header are skipped.
            if (body == null || size < 36) {
                continue;
            }
            int codec = DataConvertUtil.byteArray2Byte(body, 28);
            int width = DataConvertUtil.byteArray2Short(body, 24);
            int height = DataConvertUtil.byteArray2Short(body, 26);
            // Seconds at offset 12 and microseconds at 16; for example, 5 s and 250000 µs give
            // 5250 ms.
            long stampMs = DataConvertUtil.byteArray2Int(body, 12) * 1000L + DataConvertUtil.byteArray2Int(body, 16) / 1000;
            // Codec byte 16 selects HEVC and any other value AVC; codec 2 and frames without a
            // positive size are skipped.
            String mime = codec == 16 ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
            if (codec == 2 || width <= 0 || height <= 0) {
                continue;
            }
            boolean shown;
            synchronized (this) {
                shown = decode(mime, width, height, Arrays.copyOfRange(body, 36, size), stampMs);
            }
            if (!shown) {
                continue;
            }
            frameTime = stampMs;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoadAnimation();
                    takePendingShot();
                }
            });
            // The first frame and any gap outside 1 to 1000 ms use 40 ms; stamps 1000 and 1040
            // give 40 ms.
            long gap = previousStamp < 0 ? 40 : stampMs - previousStamp;
            previousStamp = stampMs;
            if (gap <= 0 || gap > 1000) {
                gap = 40;
            }
            sleep(speed >= 0 ? gap >> speed : gap << -speed);
        }
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the next cache.take throws and the loop ends.
            Thread.currentThread().interrupt();
        }
    }

    /** Decodes one frame onto the surface; true when a picture was shown. */
    private boolean decode(String mime, int width, int height, byte[] frame, long stampMs) {
        // Until the texture is available, frames are consumed without being shown.
        if (surface == null) {
            return false;
        }
        try {
            // The header's size is used only when the decoder is created; a codec switch or an
            // earlier failure rebuilds it.
            if (decoder == null || !mime.equals(decoderMime)) {
                releaseDecoder();
                decoder = MediaCodec.createDecoderByType(mime);
                decoder.configure(MediaFormat.createVideoFormat(mime, width, height), surface, null, 0);
                decoder.start();
                decoderMime = mime;
            }
            // Waits up to 10 ms for an input buffer; if none is free, the frame is dropped but
            // output is still polled.
            int in = decoder.dequeueInputBuffer(10000);
            if (in >= 0) {
                ByteBuffer buffer = decoder.getInputBuffer(in);
                buffer.clear();
                buffer.put(frame);
                // The millisecond stamp becomes the presentation time in microseconds.
                decoder.queueInputBuffer(in, 0, frame.length, stampMs * 1000, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int out = decoder.dequeueOutputBuffer(info, 10000);
            if (out >= 0) {
                // Renders at most one output per call, so a true result means some frame reached
                // the surface within 10 ms, not necessarily this one.
                decoder.releaseOutputBuffer(out, true);
                return true;
            }
        } catch (Exception e) {
            // Any codec error discards the decoder and counts the frame as not shown.
            releaseDecoder();
        }
        return false;
    }

    private void releaseDecoder() {
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (Exception ignored) {
            }
            decoder.release();
            decoder = null;
            decoderMime = null;
        }
    }

    private void takePendingShot() {
        String path = shotPath;
        if (path == null) {
            return;
        }
        shotPath = null;
        // getBitmap runs here on the main thread, where this method is posted.
        Bitmap bitmap = textureView.getBitmap();
        // Defaults to the failure result (arg1 1); it is replaced by arg1 0 with the uri only
        // after the PNG has been written and closed.
        Message result = Message.obtain(null, 20764, 1, 0);
        if (bitmap != null) {
            try {
                Uri uri = SaveSystemMediaFileUtil.getI8hShotImageUri(path);
                OutputStream out = getContext().getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                result = Message.obtain(null, 20764, 0, 0, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LiveDataBusController.getInstance().sendBusMessage(SCREEN_TAG, result);
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Synchronized so a frame never sees the surface change mid-decode.
        surface = new Surface(texture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The decoder renders into the surface, so it is released first; returning true lets the
        // TextureView release the SurfaceTexture itself.
        releaseDecoder();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
