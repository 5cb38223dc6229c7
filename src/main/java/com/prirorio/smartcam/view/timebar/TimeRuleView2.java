package com.prirorio.smartcam.view.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prirorio.smartcam.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Time ruler of one day (0 to 86399 s). The current time sits under the centre line; dragging
 * scrolls the day, and the recorded parts are drawn as bars. Time and position map linearly with
 * HOUR_WIDTH_DP per hour.
 */
public class TimeRuleView2 extends View {

    /**
     * Last second of the day; every time the ruler holds is clamped to 0..86399.
     */
    private static final int MAX_TIME = 24 * 3600 - 1;
    /**
     * 80 dp per hour, so one dp is 45 seconds.
     */
    private static final int HOUR_WIDTH_DP = 80;
    /** Record type of timed recordings; the other types (1 alarm, 3 motion, 4 human) use the alarm colour. */
    private static final int TYPE_TIMING = 0;

    /**
     * One recorded span; times are seconds from the start of the day.
     */
    public static class TimePart implements Comparable<TimePart> {
        public int startTime;
        public int endTime;
        public int type;
        public String iotid;
        public String path;

        /**
         * Each hasX returns the type code on a match and -1 otherwise, so hasTiming gives 0, not a
         * positive value, for a timed part.
         */
        public int hasTiming() {
            return type == 0 ? type : -1;
        }

        public int hasAlarm() {
            return type == 1 ? type : -1;
        }

        public int hasMd() {
            return type == 3 ? type : -1;
        }

        public int hasAi() {
            return type == 4 ? type : -1;
        }

        /**
         * Orders by start time only; parts with equal starts compare as equal.
         */
        @Override
        public int compareTo(@NonNull TimePart o) {
            return Integer.compare(startTime, o.startTime);
        }
    }

    public interface OnTimeChangedListener {
        /** The ruler came to rest on a time inside a part. */
        void onTimeChanged(int time);

        /** The ruler came to rest on a time outside every part. */
        void onTimeNotTimePart();

        /** The part that holds the time the ruler came to rest on. */
        void onReflashVideoPath(TimePart part);

        /** Every touch event, with the time under the centre line. */
        void ruleOnTouch(MotionEvent event, int time);
    }

    private final Paint gradationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float hourWidth;
    private final float density;
    private List<TimePart> mTimePartList = new ArrayList<>();
    private int currentTime = 0;
    private int nowRecordType = TYPE_TIMING;
    private OnTimeChangedListener listener;
    private float lastX;
    private boolean touching = false;

    public TimeRuleView2(Context context) {
        this(context, null);
    }

    public TimeRuleView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        hourWidth = HOUR_WIDTH_DP * density;
        gradationPaint.setColor(ContextCompat.getColor(context, R.color.font_base_color_gray_new));
        gradationPaint.setStrokeWidth(density);
        gradationPaint.setTextSize(10 * density);
        gradationPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.base_blue));
        indicatorPaint.setStrokeWidth(2 * density);
        updatePartColor();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setTimePartList(List<TimePart> timePartList) {
        // null becomes an empty list; the given list is kept, not copied, so later changes to it
        // show at the next redraw.
        mTimePartList = timePartList == null ? new ArrayList<TimePart>() : timePartList;
        invalidate();
    }

    public List<TimePart> getmTimePartList() {
        return mTimePartList;
    }

    /**
     * Ignored while the user drags the ruler.
     */
    public void setCurrentTime(int time) {
        // Drops outside updates during a drag so the position under the finger is not overwritten.
        if (touching) {
            return;
        }
        currentTime = clamp(time);
        invalidate();
    }

    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * Timed recordings are drawn in blue, the event types in the alarm colour.
     */
    public void setNowRecordType(int type) {
        nowRecordType = type;
        updatePartColor();
        invalidate();
    }

    public void setGradationColor(int colorRes) {
        gradationPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    private void updatePartColor() {
        int color = nowRecordType == TYPE_TIMING ? R.color.base_blue : R.color.flow_orange;
        partPaint.setColor(ContextCompat.getColor(getContext(), color));
        // setColor also sets alpha, so the 0x99 (about 60%) alpha must come after it.
        partPaint.setAlpha(0x99);
    }

    private static int clamp(int time) {
        return Math.max(0, Math.min(MAX_TIME, time));
    }

    /** x position of a time, with the current time at the centre. */
    private float timeToX(int time) {
        // E.g. with density 2 (160 px per hour), a time one hour after currentTime lies 160 px
        // right of centre.
        return getWidth() / 2f + (time - currentTime) * hourWidth / 3600f;
    }

    private TimePart findPart(int time) {
        for (TimePart part : mTimePartList) {
            // End is exclusive; with overlapping parts the first in list order wins.
            if (time >= part.startTime && time < part.endTime) {
                return part;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float partTop = height * 0.45f;
        for (TimePart part : mTimePartList) {
            // Parts are clipped to the view; those wholly off screen give right <= left and are
            // skipped.
            float left = Math.max(0, timeToX(part.startTime));
            float right = Math.min(getWidth(), timeToX(part.endTime));
            if (right > left) {
                canvas.drawRect(left, partTop, right, height, partPaint);
            }
        }
        // a mark every 10 minutes, a long one with its label every hour
        int firstMark = Math.max(0, (currentTime - (int) (getWidth() / 2f * 3600 / hourWidth)) / 600 * 600);
        // Starts at the 10-minute mark at or before the left edge; e.g. width 1080 and 160 px per
        // hour give a half width of 12150 s, so at currentTime 36000 the first mark is 23850 / 600
        // * 600 = 23400. The loop runs to 86400 so the closing 24:00 mark is drawn.
        for (int time = firstMark; time <= MAX_TIME + 1; time += 600) {
            float x = timeToX(time);
            // Marks past the right edge are not needed; stopping here keeps the loop to the
            // visible range.
            if (x > getWidth()) {
                break;
            }
            boolean hour = time % 3600 == 0;
            float length = (hour ? 12 : 6) * density;
            canvas.drawLine(x, partTop, x, partTop + length, gradationPaint);
            if (hour) {
                canvas.drawText(String.format(Locale.ENGLISH, "%02d:00", time / 3600), x, partTop - 4 * density, gradationPaint);
            }
        }
        float center = getWidth() / 2f;
        canvas.drawLine(center, 0, center, height, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = event.getX();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Dragging right moves back in time; dx px is dx * 3600 / hourWidth s, rounded to
                // whole seconds each move, e.g. 16 px at 160 px per hour is 360 s.
                currentTime = clamp(currentTime - Math.round(dx * 3600 / hourWidth));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // ruleOnTouch gets every event, down and move included; the part lookup runs only on
        // ACTION_UP, not on cancel.
        if (listener != null) {
            listener.ruleOnTouch(event, currentTime);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TimePart part = findPart(currentTime);
                if (part == null) {
                    listener.onTimeNotTimePart();
                } else {
                    // onReflashVideoPath is called before onTimeChanged.
                    listener.onReflashVideoPath(part);
                    listener.onTimeChanged(currentTime);
                }
            }
        }
        // Consumes every event so move and up keep arriving after down.
        return true;
    }
}
