/*
 * A second direction pad that behaves like PTZPositionView but inflates its own nine-cell layout
 * and uses a different image set for pressed and idle cells. Construction reads the type from the
 * PTZPositionView styleable before inflating, so type decides between the nine-cell and the
 * four-arrow layout. Each touch on a cell goes through onTouch, which maps the cell id to a
 * command code through checkCmd, swaps images through changeBc and notifies the listener. Releases
 * either post a delayed stop code on a main-looper handler or send a release with id -1 followed
 * by a close request.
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

public class PTZPositionView2 extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Used to inflate the layout and to trigger vibration on press.
     */
    private Context context = null;
    private View v;
    /**
     * Command of the press in progress; 100 means no direction, including the middle cell.
     */
    public int mCmd = 100;  //当前命令
    /**
     * Holds the previous command only after a MOVE switched commands; each DOWN resets it to 100.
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
     * Decides the layout in init and the image and release handling in changeBc and onTouch.
     */
    int type = TYPE_OTHER;

    public PTZPositionView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PTZPositionView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Uses the constructor argument rather than the field, so running it before this.context
        // is set still works; it must precede init.
        obtainAttributes(context,attrs);
        this.context = context;
        init();
    }

    public PTZPositionView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        obtainAttributes(context,attrs);
        init();
    }

    private void init() {

        // Nine cells, each with this view as touch listener; the middle cell yields command 100.
        if(type == TYPE_OTHER){
            v = LayoutInflater.from(context).inflate(R.layout.ptz_position_layout2, this);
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
     * Runs the delayed stop on the main thread and lets a new press remove it.
     */
    Handler h = new Handler(Looper.getMainLooper()){
    };

    /**
     * 对背景色做处理
     */
    private void changeBc(View view, boolean touch){
        // TYPE_I8H skips image swaps, which also keeps the null diagonal fields of the four-arrow
        // layout untouched.
        if (type == TYPE_I8H){
            return;
        }
        if(view == null) return;
        // Pressed images use the _l_w resources and idle ones the _l resources; the middle cell
        // has no case.
        switch (view.getId()){
            case R.id.ptz_top:
                ptzTop.setBackgroundResource(touch ? R.mipmap.ptz_top_l_w : R.mipmap.ptz_top_l);
                ;break;
            case R.id.ptz_left_top:
                ptzLeftTop.setBackgroundResource(touch ? R.mipmap.ptz_left_top_l_w :  R.mipmap.ptz_left_top_l);
                ;break;
            case R.id.ptz_right_top:
                ptzRightTop.setBackgroundResource(touch ? R.mipmap.ptz_right_top_l_w :  R.mipmap.ptz_right_top_l);
                ;break;
            case R.id.ptz_left:
                ptzLeft.setBackgroundResource(touch ? R.mipmap.ptz_left_l_w : R.mipmap.ptz_left_l);
                ;break;
            case R.id.ptz_right:
                ptzRight.setBackgroundResource(touch ?  R.mipmap.ptz_right_l_w : R.mipmap.ptz_right_l);
                ;break;
            case R.id.ptz_bottom:
                ptzBottom.setBackgroundResource(touch ? R.mipmap.ptz_bottom_l_w : R.mipmap.ptz_bottom_l);
                ;break;
            case R.id.ptz_bottom_left:
                ptzBottomLeft.setBackgroundResource(touch ? R.mipmap.ptz_left_bottom_l_w : R.mipmap.ptz_left_bottom_l);
                ;break;
            case R.id.ptz_right_bottom:
                ptzRightBottom.setBackgroundResource(touch ? R.mipmap.ptz_right_bottom_l_w : R.mipmap.ptz_right_bottom_l);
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
                    // Cancels a stop still waiting from a release within the last 200 ms, so it
                    // cannot halt this new press.
                    h.removeCallbacksAndMessages(null);
                }
                changeBc(v,true);
                // The new command goes out as action 2 with id 0, and the 200 ms vibration happens
                // only when a listener exists.
                mCmd = checkCmd(v.getId());
                mlastCmd = 100;
                if(remoteListener != null){
                    remoteListener.onRemoteListener(mCmd, 2, 0);
                    //触摸震动
                    VibrateUtil.vibrate(context,200);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int cmd = checkCmd(v.getId());
                // Skips codes equal to the current one and the no-direction code 100.
                if (mCmd != cmd && cmd != 100) { //防止重复
                    mlastCmd = mCmd;
                    mCmd = cmd;
                    if(remoteListener != null){
                        remoteListener.onRemoteListener(cmd, 2, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeBc(v,false);
                if(remoteListener != null){
                    // Stop message (100, 0, 0) is delayed 200 ms; a DOWN in that window removes it
                    // through the handler.
                    if(type == TYPE_OTHER){
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                remoteListener.onRemoteListener(100, 0, 0);
                            }
                        },200);

                    }else{
                        // Non-TYPE_OTHER release: report the held command with id -1 unless it is
                        // 100, then always ask the listener to close its image.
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
        // Returning true keeps the gesture's later events coming to this listener.
        return true;
    }

    /**
     * Same mapping as PTZPositionView: top 101, bottom 102, left 103, right 104, left-top 105,
     * bottom-left 106, right-top 107, right-bottom 108, anything else 100.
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
     * Declared with RemoteControlView.RemoteListener; while null, presses update state and images
     * only.
     */
    private RemoteControlView.RemoteListener remoteListener;

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Changing type after construction keeps the inflated layout and affects only changeBc and
     * release handling.
     */
    public void setType(int type){
        this.type = type;
    }

    private void obtainAttributes(Context context,AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PTZPositionView);
        // Takes the attribute at index 0, with TYPE_OTHER when it is not set.
        type = a.getInt(0, TYPE_OTHER);
    }
}
