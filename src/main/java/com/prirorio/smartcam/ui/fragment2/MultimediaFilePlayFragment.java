/*
 * Plays a video file from a path inside a TextureView, with a percentage seek bar, play/pause
 * buttons and controls that hide themselves. When the texture surface becomes available, a
 * MediaPlayer is built for videoPath and prepared asynchronously. onPrepared starts it and begins
 * a main-thread handler loop that refreshes the time labels and seek bar about once a second.
 * Clicks, seek bar listeners and player callbacks all share nowPlayState, isPause and
 * isPauseByUser. Control visibility and labels live in ObservableFields bound to the layout, and
 * handlerShow hides the controls after 5 seconds.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.MultimediaFilePlayLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;

import java.io.IOException;

//多媒体档案播放

public class MultimediaFilePlayFragment extends BaseFragment<MultimediaFilePlayLayoutBinding>
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnCompletionListener {

    public static final String TAG = "MultimediaFilePlayFragment";


    /**
     * True while the controls are visible; root taps toggle it and handlerShow timers reset it to
     * false.
     */
    private ObservableField<Boolean> show; //显示 进度条
    private ObservableField<Boolean> isPlay; //显示播放

    private ObservableField<String> nowTime; //当前时间
    private ObservableField<String> totalTime; //总时间


    /**
     * Kept from onSurfaceTextureAvailable so initMediaPlayer can wrap it in a Surface.
     */
    private SurfaceTexture surfaceTexture;

    /**
     * Null until the surface is ready, and null again after onDestroyView releases it.
     */
    private MediaPlayer mediaPlayer;

    private String videoPath=""; //视频路径


    /**
     * 要播放视频的路径
     */
    public void setDataPath(String path){
        // Must be called before the texture surface becomes available, because initMediaPlayer
        // reads videoPath at that point.
        this.videoPath = path;
    }







    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_play_layout;
    }

    @Override
    protected void init() {



        // Playback setup waits on this listener, since the player needs the surface.
        getViewDataBinding().textureview.setSurfaceTextureListener(this);
        ((MainAcitivty)mActivity).changeStatusColor(R.color.black);


        show = new ObservableField<>(true);
        isPlay = new ObservableField<>(false);

        nowTime = new ObservableField<>("00:00");
        totalTime = new ObservableField<>("00:00");




        getViewDataBinding().setNowTime(nowTime);
        getViewDataBinding().setTotalTime(totalTime);
        getViewDataBinding().setShow(show);
        getViewDataBinding().setIsPlay(isPlay);



        // These ids are the ones onSingleClick switches on.
        getViewDataBinding().play.setOnClickListener(this);
        getViewDataBinding().bigPlay.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);

        // ACTION_DOWN cancels any pending hide and sets the flag to 0 so onProgressChanged treats
        // changes as user seeks. ACTION_UP restores 1 and re-arms the 5 second hide. Returning
        // false lets the SeekBar still handle the touch itself.
        getViewDataBinding().seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        handlerShow.removeCallbacksAndMessages(null);
                        mediaFileShowLayoutSeekbarMotionEvent=0;


                        break;
                    case MotionEvent.ACTION_MOVE:



                        break;
                    case MotionEvent.ACTION_UP:
                        mediaFileShowLayoutSeekbarMotionEvent=1;


                        handlerShow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setShow(false);
                            }
                        },5000);

                        break;
                }

                return false;
            }
        });

        //seekBar监听
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            //拖动时调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (nowPlayState == PlayState.PLAYING) {

                    // Only seeks while a finger is down (flag 0). setProgress calls from
                    // updataSeekBar arrive with flag 1 and are ignored, so the refresh loop never
                    // seeks. For example, a 60000 ms duration at progress 25 gives cc = 15000, so
                    // seekTo(15000).
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) return;

                    float cc = (float) mediaPlayer.getDuration() * progress / 100f;

                    mediaPlayer.seekTo((int) cc);
                    String s = "seekTo=" + cc;

                } else {

                    // Same percentage seek when paused, but the state becomes PLAYING because
                    // onStopTrackingTouch will resume playback.
                    if (mediaFileShowLayoutSeekbarMotionEvent != 0) return;

                    float cc = (float) mediaPlayer.getDuration() * progress / 100f;

                    mediaPlayer.seekTo((int) cc);
                    String s = "seekTo=" + cc;

                    nowPlayState = PlayState.PLAYING;
                }

                // The label is taken from the player's position after the seek, formatted with
                // millisecondsToTime rather than the loop's millisecondsToTime2.
                setNowTime(TimeZoneUtil.millisecondsToTime(mediaPlayer.getCurrentPosition()));


            }


            //按住视频拖动条的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing and stopping the refresh loop keeps updataSeekBar from moving the thumb
                // under the finger.
                if (mediaPlayer != null) {
                    handler.removeCallbacksAndMessages(null);
                    isPause = true;
                    mediaPlayer.pause();
                }
            }

            //放开视频拖动条的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaFileShowLayoutSeekbarMotionEvent = 1;

                // onStartTrackingTouch always set isPause when a player exists, so every drag ends
                // with playback resumed and the loop restarted after 100 ms.
                if (isPause) {

                    setIsPlay(true);
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100);

                    isPause = false;

                }

            }
        });

        // Initial auto-hide of the controls 5 seconds after the fragment opens.
        handlerShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShow(false);
            }
        },5000);

    }

    /**
     * Every message, whatever its what, runs updataSeekBar, which posts the next one.
     * removeCallbacksAndMessages(null) is the only way the loop stops.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            updataSeekBar();

        }
    };


    /**
     * Carries only the runnables that hide the controls.
     */
    Handler handlerShow = new Handler(Looper.getMainLooper());

    /**
     * 0 while a finger is on the seek bar, 1 otherwise.
     */
    int mediaFileShowLayoutSeekbarMotionEvent = 1;

    /**
     * Shows the position one second ahead and reschedules at the next whole second. At position
     * 2300 of 60000: allProgress = 3300, delayTo = 1000 - 2300 % 1000 = 700, and progress =
     * (int)(3300 / 60000 * 100) = 5.
     */
    private void updataSeekBar() {

        int delayTo = 1000;

        if (mediaPlayer != null) {

            int total = mediaPlayer.getDuration();

            int allProgress = mediaPlayer.getCurrentPosition() + 1000;

            String totalStr = TimeZoneUtil.millisecondsToTime2(total);
            delayTo = (1000 - (allProgress - 1000) % 1000);
            String time = TimeZoneUtil.millisecondsToTime2(allProgress);


            // Near the end the advanced time would pass the duration, so the label is clamped to
            // the total.
            if (allProgress > total) {
                time = totalStr;
            }

            setTotalTime(totalStr);
            setNowTime(time);

            int otherProgress;

            // When the formatted strings match, the bar is pinned to 100 instead of a truncated
            // percentage.
            if (totalStr.equals(time)) {
                otherProgress = 100;
            } else {
                otherProgress = (int) (allProgress * 1.0f / total * 100);
            }

            getViewDataBinding().seekbar.setProgress(otherProgress);

        }

        // Reposts even when no player exists, with the default 1000 ms delay.
        handler.sendEmptyMessageDelayed(0, delayTo);
    }

    private void initMediaPlayer() {



        // A new player is made each time the surface becomes available.
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            // Returns at once; playback starts in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);

            // The "record_play" preference turns on looping; a looping MediaPlayer does not report
            // completion.
            if (startRecordPlay()) mediaPlayer.setLooping(true);

            // Set before preparation finishes so the button already shows the playing state.
            nowPlayState = PlayState.PLAYING;
            setIsPlay(true);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {


            nowPlayState = PlayState.PLAYING;



            // Clears pending ticks so only one refresh loop runs after the start.
            handler.removeCallbacksAndMessages(null);

            mp.start();
            // First tick runs immediately, not after a delay.
            handler.sendEmptyMessage(0);

            mp.start();
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Puts the controls into the stopped state, like onCompletion. Returning false makes
        // MediaPlayer also call onCompletion.
        setIsPlay(false);
        isPauseByUser = true;

        handler.removeCallbacksAndMessages(null);
        isPause = true;

        nowPlayState = PlayState.NO_PLAY;


        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        if (getViewDataBinding().textureview != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().textureview.getLayoutParams();
            // For a 1920x1080 video the ratio is 1080 / 1920 = 0.5625, set as "1:0.5625" in
            // ConstraintLayout's dimensionRatio format.
            float dimensionRatio = height * 1.0f / width;
            params.dimensionRatio = "1:" + dimensionRatio;
            getViewDataBinding().textureview.setLayoutParams(params);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // After completion, pressing play calls start, which restarts a MediaPlayer from the
        // beginning.
        setIsPlay(false);
        isPauseByUser = true;

        handler.removeCallbacksAndMessages(null);
        isPause = true;

        nowPlayState = PlayState.NO_PLAY;

    }

    /**
     * Set true on user pause, error and completion, and false on user resume.
     */
    private boolean isPauseByUser = false;

    /**
     * 是否开启循环播放
     */
    private boolean startRecordPlay() {
        // Reads a boolean from shared preferences under the "record_play" key.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");

    }

    /**
     * Only two states exist, so paused, completed and failed playback all map to NO_PLAY.
     */
    enum PlayState {
        NO_PLAY, PLAYING
    }

    private PlayState nowPlayState = PlayState.NO_PLAY;

    /**
     * True after any pause; onStopTrackingTouch checks it to decide whether to resume.
     */
    private boolean isPause = false;

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {

        this.surfaceTexture = surface;
        initMediaPlayer();

    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {

        // Returning false leaves releasing the SurfaceTexture to the app instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            case R.id.big_play:
            case R.id.play:

                // Toggles play and pause. Pausing stops the refresh loop, and resuming restarts it
                // after 100 ms.
                if (nowPlayState == PlayState.PLAYING) {

                    setIsPlay(false);
                    isPause = true;
                    isPauseByUser = true;
                    mediaPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    nowPlayState = PlayState.NO_PLAY;
                } else {

                    setIsPlay(true);
                    isPause = false;
                    isPauseByUser = false;
                    mediaPlayer.start();
                    handler.sendEmptyMessageDelayed(0, 100);
                    nowPlayState = PlayState.PLAYING;
                }


                break;


            case R.id.root:

                // Hiding cancels the pending hide timer. Showing arms a new 5 second hide.
                if (show.get()) {
                    handlerShow.removeCallbacksAndMessages(null);

                    setShow(false);
                } else {
                    setShow(true);
                    handlerShow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setShow(false);
                        }
                    }, 5000);
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        // Pauses the player and the refresh loop when the fragment leaves the foreground; the
        // bound play state is not changed.
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            isPause = true;
            mediaPlayer.pause();
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mediaPlayer != null) {

            // The player is stopped and released, then nulled so the null checks elsewhere skip
            // it.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Clears both handlers so no queued tick or hide runnable touches the binding after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        handlerShow.removeCallbacksAndMessages(null);

        ((MainAcitivty)mActivity).changeStatusColor(R.color.white);
    }

    public void setShow(Boolean show) {
        this.show.set(show);
        // notifyChange forces a binding refresh even when set received the value already held.
        this.show.notifyChange();
    }

    public void setIsPlay(Boolean isPlay) {
        this.isPlay.set(isPlay);
        this.isPlay.notifyChange();
    }



    public void setNowTime(String time) {
        nowTime.set(time);
        nowTime.notifyChange();
    }

    public void setTotalTime(String time) {
        totalTime.set(time);
        totalTime.notifyChange();
    }

}
