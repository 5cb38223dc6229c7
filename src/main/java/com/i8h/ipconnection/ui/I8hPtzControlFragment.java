/*
 * Turns touches on the keys and the panel into direction commands sent through onRemoteListener of
 * the parent I8hPreviewFragment: (key, speed, 0) starts a move and (key, 0, -1) stops it. A held
 * key starts on touch-down and stops on up or cancel. A swipe starts a move and posts the stop 500
 * ms later on stopHandler, which onDestroyView clears. The slider keeps speed equal to progress +
 * 1. The preset buttons read a number from 1 to 255 from the text field and call the parent's
 * preset methods. When the fragment is not hosted in an I8hPreviewFragment, every command is
 * dropped.
 */
package com.i8h.ipconnection.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.I8hPtzControlLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * PTZ panel over the LAN live view: eight direction keys (held to move), a speed slider and the
 * preset set / call / delete. Commands go through the parent I8hPreviewFragment. Unless the panel
 * sits below a split view (setLayout(true)), a swipe on it also turns the camera for a moment.
 */
public class I8hPtzControlFragment extends BaseFragment<I8hPtzControlLayoutBinding> implements TitleViewForStandard.TitleClick {

    /**
     * Direction codes passed unchanged as the first argument of onRemoteListener; the same code
     * both starts and stops a move.
     */
    private static final int KEY_UP = 101;
    private static final int KEY_DOWN = 102;
    private static final int KEY_LEFT = 103;
    private static final int KEY_RIGHT = 104;
    private static final int KEY_LEFT_UP = 105;
    private static final int KEY_LEFT_DOWN = 106;
    private static final int KEY_RIGHT_UP = 107;
    private static final int KEY_RIGHT_DOWN = 108;
    /**
     * Highest preset number that presetNumber accepts.
     */
    private static final int MAX_PRESET = 255;

    /**
     * Runs the delayed swipe stops on the main thread.
     */
    private final Handler stopHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only in init, so setLayout must be called before the view is created to have any
     * effect.
     */
    private boolean resetLayout;
    /**
     * Initial speed 4 is shown on the slider as progress 3.
     */
    private int speed = 4;
    /**
     * Touch-down position on the panel, kept until the matching up event to measure the swipe.
     */
    private float downX;
    private float downY;

    public void setLayout(boolean resetLayout) {
        this.resetLayout = resetLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_ptz_control_layout;
    }

    /**
     * Returns null when the parent is missing or of another type, so each caller checks before
     * sending.
     */
    private I8hPreviewFragment preview() {
        Fragment parent = getParentFragment();
        return parent instanceof I8hPreviewFragment ? (I8hPreviewFragment) parent : null;
    }

    private void move(int key) {
        // The speed is read at the moment of the press, so a slider change during a hold applies
        // from the next press.
        if (preview() != null) {
            preview().onRemoteListener(key, speed, 0);
        }
    }

    private void stop(int key) {
        if (preview() != null) {
            preview().onRemoteListener(key, 0, -1);
        }
    }

    /** Moves the camera while the key is held and stops it when let go. */
    @SuppressLint("ClickableViewAccessibility")
    private void holdKey(View view, final int key) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // CANCEL stops the move as well, so a gesture taken over by a parent view does not
                // leave the camera turning.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    move(key);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    stop(key);
                }
                // Consuming every event, including DOWN, keeps the later UP or CANCEL coming to
                // this view.
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        final I8hPtzControlLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(getString(R.string.ptz), this);
        holdKey(binding.ptzLeftUp, KEY_LEFT_UP);
        holdKey(binding.ptzUp, KEY_UP);
        holdKey(binding.ptzRightUp, KEY_RIGHT_UP);
        holdKey(binding.ptzLeft, KEY_LEFT);
        holdKey(binding.ptzRight, KEY_RIGHT);
        holdKey(binding.ptzLeftDown, KEY_LEFT_DOWN);
        holdKey(binding.ptzDown, KEY_DOWN);
        holdKey(binding.ptzRightDown, KEY_RIGHT_DOWN);
        binding.speedTv.setText(String.valueOf(speed));
        // Speed and progress are one apart, so progress 0 means speed 1; the top value depends on
        // the slider's max in the layout.
        binding.speedSeekbar.setProgress(speed - 1);
        binding.speedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress + 1;
                binding.speedTv.setText(String.valueOf(speed));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.presetSet.setOnClickListener(this);
        binding.presetCall.setOnClickListener(this);
        binding.presetDelete.setOnClickListener(this);
        // With a split view above the panel (setLayout(true)), no swipe listener is attached.
        if (!resetLayout) {
            binding.panel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                        downY = event.getY();
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // MOVE events are ignored; only the start and end points decide the swipe.
                        swipe(event.getX() - downX, event.getY() - downY);
                    }
                    return true;
                }
            });
        }
    }

    /** A swipe of more than 50 px turns the camera that way for half a second. */
    private void swipe(float dx, float dy) {
        // For example, dx 30 and dy 40 give a distance of exactly 50, so the swipe is ignored.
        if (Math.hypot(dx, dy) <= 50) {
            return;
        }
        // For example, dx -80 and dy 30 give KEY_LEFT. Ties go to the vertical axis, and screen y
        // grows downward, so a positive dy gives KEY_DOWN. A swipe never picks a diagonal.
        final int key = Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? KEY_RIGHT : KEY_LEFT) : (dy > 0 ? KEY_DOWN : KEY_UP);
        move(key);
        // Each swipe posts its own stop, so overlapping swipes each stop 500 ms after they
        // started.
        stopHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stop(key);
            }
        }, 500);
    }

    /**
     * Returns 1 to 255, or 0 after a toast. Empty text, non-numeric text and out-of-range values
     * such as 300 all end as 0.
     */
    private int presetNumber() {
        String text = getViewDataBinding().presetEt.getText().toString().trim();
        int number;
        try {
            number = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number < 1 || number > MAX_PRESET) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_correct_preset_point_number));
            return 0;
        }
        return number;
    }

    @Override
    public void onSingleClick(View v) {
        I8hPreviewFragment preview = preview();
        switch (v.getId()) {
            case R.id.back:
                if (preview != null) {
                    // The title bar's back button closes the panel through the parent.
                    preview.removePtzFragment();
                }
                break;
            case R.id.preset_set:
                if (preview != null && presetNumber() > 0) {
                    preview.addPreset(presetNumber());
                }
                break;
            case R.id.preset_call:
                if (preview != null && presetNumber() > 0) {
                    preview.callPresetPoint(0, 0, presetNumber());
                }
                break;
            case R.id.preset_delete:
                if (preview != null && presetNumber() > 0) {
                    preview.deletePresetPoint(0, 0, presetNumber());
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Drops pending swipe stops so none runs after the view is destroyed.
        stopHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
