/*
 * Plays a stream of PCM chunks on one background thread. Callers hand chunks to enqueue, which
 * adds them to a shared queue and starts a play thread when none is alive. That thread prepares a
 * PcmPlayer at mPcmSampleRate, mono and 16-bit, then takes chunks in order and writes them until a
 * chunk flagged as last arrives or it is interrupted. Start, stop and end events reach the
 * callback on the main looper. forceStop interrupts the thread and empties the queue. The sample
 * rate is read when the thread prepares its player, so set it before calling enqueue.
 */
package com.tencent.qcloudtts.RealtimeTTS.opus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloudtts.RealtimeTTS.pcm.PcmPlayer;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.utils.TLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class QCloudTTSPlayer {
    private static final String TAG = "QCloudTTSPlayer";

    /**
     * Read only by the play thread in preparePlayer; it is 0 until setPcmSampleRate runs.
     */
    private int mPcmSampleRate;
    /**
     * pcm数据
     */
    public static class PcmData {
        private final short[] mPcm;
        /**
         * When true, the play thread plays this chunk and then ends the session.
         */
        private final boolean mIsLastOne;
        public PcmData(short[] pcm, boolean isLastOne) {
            mPcm = pcm;
            mIsLastOne = isLastOne;
        }
        short[] getPcm() {
            return mPcm;
        }
        boolean isLastOne() {
            return mIsLastOne;
        }
    }
    /**
     * Unbounded queue shared by enqueue callers and the play thread; take blocks while it is
     * empty.
     */
    private BlockingQueue<PcmData> mPcmQueue = new LinkedBlockingQueue<>();
    /**
     * Null or no longer alive means no play thread. enqueue creates one and forceStop clears it.
     */
    private volatile Thread mPlayThread;
    /**
     * Attached to each new play thread when it is created, so it must be set before the enqueue
     * that starts the thread.
     */
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    static String logPrefix() {
        return getThreadLogPrefix();
    }

    // 获取当前的thread名字
    private static String getThreadLogPrefix() {
        final Thread thread = Thread.currentThread();
        return thread.getName() + "#" + thread.getId() + ": ";
    }

    /**
     * Each callback post builds a Handler on the main looper, so the listener runs on the main
     * thread whichever thread fires the event.
     */
    private void onPlayEnd() {
        if (qCloudTTSPlayerCallback != null) {
            // 回调post到主线程执行
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayEnd();
                }
            });

        }
    }
    private void onPlayStart() {
        if (qCloudTTSPlayerCallback != null) {
            // 回调post到主线程执行
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayStart();
                }
            });

        }
    }
    private void onPlayStop() {
        if (qCloudTTSPlayerCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    qCloudTTSPlayerCallback.onTTSPlayStop();
                }
            });
        }
    }
    private QCloudPlayerCallback qCloudTTSPlayerCallback;

    public void setqCloudTTSPlayerCallback(QCloudPlayerCallback qCloudTTSPlayerCallback) {
        this.qCloudTTSPlayerCallback = qCloudTTSPlayerCallback;
    }

    public void enqueue(PcmData pcmData) {
        mPcmQueue.add(pcmData);
        // A running thread just picks the new chunk up from the queue; a thread is only created
        // when none exists or the previous one has finished.
        if (mPlayThread == null || !mPlayThread.isAlive()) {
            mPlayThread = new Thread(new Runnable() {
                PcmPlayer player;

                // Creates the player once, lazily. If prepare throws, the player is released and
                // set back to null, so the method returns false and run counts a retry.
                boolean preparePlayer() {
                    if (player == null) {
                        player = new PcmPlayer();
                        try {
                            //采样率 mPcmSampleRate
                            player.prepare(AudioManager.STREAM_MUSIC, mPcmSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                        } catch (PcmPlayer.AudioTrackException e) {
                            e.printStackTrace();
                            releasePlayer();
                        }
                    }
                    return player != null;
                }
                void releasePlayer() {
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                }
                @Override
                public void run() {
                    TLog.d(TAG, logPrefix() + "start");
                    // retryPrepareCount is never reset inside this thread, so the limit covers its
                    // whole life. Failures 1 to 5 log a retry, and the sixth aborts.
                    final long retryPrepareThreshold = 5;
                    final long start = System.currentTimeMillis();
                    // Posted before the first prepare, so listeners get a start event even when
                    // preparing later fails.
                    onPlayStart();

                    int retryPrepareCount = 0;
                    int playIndex = 0;
                    while (!Thread.currentThread().isInterrupted()) {
                        if (!preparePlayer()) {
                            releasePlayer();
                            retryPrepareCount++;
                            if (retryPrepareCount > retryPrepareThreshold) {
                                // throw
                                onPlayStop();
                                releasePlayer();
                                // This escapes run() only to a handler given through
                                // setUncaughtExceptionHandler; without one the thread just ends.
                                // Either way onPlayEnd is not posted.
                                if (mUncaughtExceptionHandler == null) {
                                    TLog.w(TAG, logPrefix() + "prepare player fail too many times, abort.");
                                    return;
                                }
                                throw new RuntimeException("prepare player fail too many times, abort.");
                            } else {
                                TLog.w(TAG, logPrefix() + "prepare player fail, retry.");
                            }
                            continue;
                        }

                        // 正常执行
                        PcmData pcmData = null;
                        try {
                            // Blocks until a chunk arrives; an interrupt from forceStop wakes it
                            // with InterruptedException and leaves the loop.
                            pcmData = mPcmQueue.take();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            TLog.d(TAG, logPrefix() + "force stop");
                            break;
                        }
                        if (pcmData == null) {
                            TLog.w(TAG, logPrefix() + "mPcmQueue.take() == null, nothing to play");
                            continue;
                        }
                        try {
                            // A chunk with null samples is logged and skipped, but its last flag
                            // is still honoured below.
                            if (pcmData.getPcm() != null) {
                                player.play(pcmData.getPcm());
                                TLog.d(TAG, logPrefix() + "play #" + playIndex);
                            } else {
                                TLog.d(TAG, logPrefix() + "play #" + playIndex + " fail, pcm == null !!");
                            }
                            if (pcmData.isLastOne()) {
                                TLog.d(TAG, logPrefix() + "finish all task, will stop");
                                break;
                            }
                            playIndex++;
                        } catch (PcmPlayer.AudioTrackException e) {
                            onPlayStop();
                            e.printStackTrace();
                            releasePlayer();

                        }
                    }
                    // onPlayEnd is posted only if the thread's interrupt flag is clear at this
                    // point, as after a last chunk.
                    if (qCloudTTSPlayerCallback != null && !Thread.currentThread().isInterrupted()) {
                        // success
                        onPlayEnd();
                    }
                    // Cleans up on the normal exit paths; the abort branch above releases the
                    // player itself before leaving.
                    releasePlayer();
                    final long end = System.currentTimeMillis();
                    TLog.d(TAG, logPrefix() + "stop, ran " + (end - start) + " ms");
                }
            });
            // One step below normal priority.
            mPlayThread.setPriority(Thread.NORM_PRIORITY - 1);
            mPlayThread.setName(TAG + ".mPlayThread");
            if (mUncaughtExceptionHandler != null) {
                mPlayThread.setUncaughtExceptionHandler(mUncaughtExceptionHandler);
            }
            mPlayThread.start();
        }
    }

    public void forceStop(boolean isInturrupt) {
        // Dropping the reference lets the next enqueue start a fresh thread at once, even while
        // the interrupted one is still winding down. A stop event is posted only when isInturrupt
        // is true and a thread was present.
        if (mPlayThread != null && !mPlayThread.isInterrupted()) {
            mPlayThread.interrupt();
            mPlayThread = null;
            if (isInturrupt){
                onPlayStop();
            }
        }

        // Runs even when no thread exists, so chunks left over from an earlier session are
        // discarded.
        mPcmQueue.clear();
    }

    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        mUncaughtExceptionHandler = handler;
    }
    public void setPcmSampleRate(int pcmSampleRate) {
        mPcmSampleRate = pcmSampleRate;
    }
}
