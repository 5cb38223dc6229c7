/*
 * A direction pad for pan-tilt control that turns touches on its cells into numeric commands for a
 * listener. Construction reads the type attribute, then inflates a nine-cell layout for TYPE_OTHER
 * or a four-arrow layout for any other type, and registers this view as touch listener on every
 * found cell. A press maps the cell id to a code through checkCmd, swaps the cell image through
 * changeBc and reports the code. A release restores the image and either posts a delayed stop code
 * 100 on the main-thread handler or reports a release with id -1. mCmd and mlastCmd carry press
 * state between events.
 */
package com.prirorio.smartcam.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.VibrateUtil;

public class PTZPositionView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Kept for inflation in init and for the vibration call on press.
     */
    private Context context = null;
    private View v;
    /**
     * Code of the cell currently pressed; 100 when nothing is pressed, when the middle cell is
     * pressed or when the id is unmapped.
     */
    public int mCmd = 100;  //当前命令
    /**
     * Set to the old mCmd only when a MOVE changes the command, and reset to 100 on each new
     * press.
     */
    public int mlastCmd = 100;  //最后一次命令
    private View ptzTop;
    private View ptzLeftTop;
    private View ptzRightTop;
    private View ptzLeft;
    private View ptzMiddle;
    private View ptzRight;
    private View ptzBottomLeft;
    private View ptzBottom;
    private View ptzRightBottom;

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_I8H = 1;
    /**
     * Read by init to pick the layout, and by changeBc and onTouch on every event.
     */
    int type = TYPE_OTHER;

    public PTZPositionView(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public PTZPositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attribute must be read before init, because init chooses the layout from type.
        obtainAttributes(context, attrs);
        init();
    }

    public PTZPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        obtainAttributes(context,attrs);
        init();
    }

    private void init(){

        // In the nine-cell layout every cell gets this listener, including the middle one, which
        // checkCmd maps to 100.
        if(type == TYPE_OTHER){
            v = LayoutInflater.from(context).inflate(R.layout.ptz_position_layout, this);
            ptzTop =(View) v.findViewById(R.id.ptz_top);
            ptzLeftTop = (View)v.findViewById(R.id.ptz_left_top);
            ptzRightTop = (View)v.findViewById(R.id.ptz_right_top);
            ptzLeft = (View)v.findViewById(R.id.ptz_left);
            ptzMiddle = (View)v.findViewById(R.id.ptz_middle);
            ptzRight = (View)v.findViewById(R.id.ptz_right);

            ptzBottomLeft = (View)v.findViewById(R.id.ptz_bottom_left);
            ptzBottom = (View)v.findViewById(R.id.ptz_bottom);
            ptzRightBottom = (View)v.findViewById(R.id.ptz_right_bottom);

            ptzTop.setOnTouchListener(this);
            ptzLeftTop.setOnTouchListener(this);
            ptzRightTop.setOnTouchListener(this);

            ptzLeft.setOnTouchListener(this);
            ptzMiddle.setOnTouchListener(this);
            ptzRight.setOnTouchListener(this);

            ptzBottomLeft.setOnTouchListener(this);
            ptzBottom.setOnTouchListener(this);
            ptzRightBottom.setOnTouchListener(this);
        }else{
            v = LayoutInflater.from(context).inflate(R.layout.ptz_position_4_directions_layout, this);
            ptzTop =(View) v.findViewById(R.id.ptz_top);
            ptzLeft = (View)v.findViewById(R.id.ptz_left);
            ptzRight = (View)v.findViewById(R.id.ptz_right);
            ptzBottom = (View)v.findViewById(R.id.ptz_bottom);
            ptzTop.setOnTouchListener(this);
            ptzLeft.setOnTouchListener(this);
            ptzRight.setOnTouchListener(this);
            ptzBottom.setOnTouchListener(this);
        }

    }

    /**
     * Bound to the main looper so the delayed stop runs on the UI thread, and so a new press can
     * cancel it.
     */
    Handler h = new Handler(Looper.getMainLooper()){
    };

    /**
     * 对背景色做处理
     */
    private void changeBc(View view, boolean touch){
        // The four-arrow type keeps its images unchanged while pressed.
        if (type == TYPE_I8H){
            return;
        }
        if(view == null) return;
        // The middle cell has no case, so pressing it changes no image.
        switch (view.getId()){
            case R.id.ptz_top:
                ptzTop.setBackgroundResource(touch ? R.mipmap.ptz_top_b : R.mipmap.ptz_top);
                ;break;
            case R.id.ptz_left_top:
                ptzLeftTop.setBackgroundResource(touch ? R.mipmap.ptz_left_top_b :  R.mipmap.ptz_left_top);
                ;break;
            case R.id.ptz_right_top:
                ptzRightTop.setBackgroundResource(touch ? R.mipmap.ptz_right_top_b :  R.mipmap.ptz_right_top);
                ;break;
            case R.id.ptz_left:
                ptzLeft.setBackgroundResource(touch ? R.mipmap.ptz_left_b : R.mipmap.ptz_left);
                ;break;
            case R.id.ptz_right:
                ptzRight.setBackgroundResource(touch ?  R.mipmap.ptz_right_b : R.mipmap.ptz_right);
                ;break;
            case R.id.ptz_bottom:
                ptzBottom.setBackgroundResource(touch ? R.mipmap.ptz_bottom_b : R.mipmap.ptz_bottom);
                ;break;
            case R.id.ptz_bottom_left:
                ptzBottomLeft.setBackgroundResource(touch ? R.mipmap.ptz_bottom_left_b : R.mipmap.ptz_bottom_left);
                ;break;
            case R.id.ptz_right_bottom:
                ptzRightBottom.setBackgroundResource(touch ? R.mipmap.ptz_right_bottom_b : R.mipmap.ptz_right_bottom);
                ;break;
        }
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if(h != null){
                    // Drops a stop still pending from a release less than 200 ms ago, so a quick
                    // re-press is not cut off by the old stop.
                    h.removeCallbacksAndMessages(null);
                }
                changeBc(v,true);
                mCmd = checkCmd(v.getId());
                // Reported to the listener as action 2 with id 0; vibration fires only when a
                // listener is set.
                mlastCmd = 100;
                if(remoteListener != null){
                    remoteListener.onRemoteListener(mCmd, 2, 0);
                    //触摸震动
                    VibrateUtil.vibrate(context,200);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int cmd = checkCmd(v.getId());
                // Sends only when the code changes to a real direction, so repeated MOVE events
                // over the same cell do not resend it.
                if (mCmd != cmd && cmd != 100) { //防止重复
                    mlastCmd = mCmd;
                    mCmd = cmd;
                    if(remoteListener != null){
                        remoteListener.onRemoteListener(cmd, 2, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                changeBc(v,false);
                if(remoteListener != null){
                    if(type == TYPE_OTHER){
                        // For TYPE_OTHER the stop (100, 0, 0) is sent 200 ms after release; a
                        // press in that window removes it.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                remoteListener.onRemoteListener(100, 0, 0);
                            }
                        },200);

                    }else{
                        // For the other type a release echoes the held command with id -1, skipped
                        // when nothing was pressed.
                        if(mCmd != 100){
                            remoteListener.onRemoteListener(mCmd, 2, -1);
                        }
                        //取消背景框
                        remoteListener.onCloseViewImage();
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps this view receiving the MOVE and UP events of the gesture.
        return true;
    }

    /**
     * Maps cell ids to codes: top 101, bottom 102, left 103, right 104, left-top 105, bottom-left
     * 106, right-top 107, right-bottom 108; any other id, such as the middle cell, gives 100.
     */
    private int checkCmd(int id){
        int cmd = 100;
        switch (id) {
            case R.id.ptz_top:
                cmd = 101;
                ;break;
            case R.id.ptz_left_top:
                cmd = 105;
                ;break;
            case R.id.ptz_right_top:
                cmd = 107;
                ;break;
            case R.id.ptz_left:
                cmd = 103;
                ;break;
            case R.id.ptz_right:
                cmd = 104;
                ;break;
            case R.id.ptz_bottom:
                cmd = 102;
                ;break;
            case R.id.ptz_bottom_left:
                cmd = 106;
                ;break;
            case R.id.ptz_right_bottom:
                cmd = 108;
                ;break;
        }
        return  cmd;
    }

    // 自定义远程监听的接口
    public interface RemoteListener {
        void onRemoteListener(int cmd, int action, int id);
        void onCloseViewImage();
    }

    /**
     * Typed as RemoteControlView.RemoteListener; when null, touches still change images and mCmd
     * but send and vibrate nothing.
     */
    private RemoteControlView.RemoteListener remoteListener;

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Does not re-inflate, so the layout picked at construction stays; only image handling and
     * release behaviour follow the new value.
     */
    public void setType(int type){
        this.type = type;
    }

    private void obtainAttributes(Context context,AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PTZPositionView);
        // Reads index 0 of the PTZPositionView styleable, defaulting to TYPE_OTHER when the
        // attribute is absent.
        type = a.getInt(0, TYPE_OTHER);
    }
}
