package com.prirorio.smartcam.util;

import android.graphics.PointF;
import android.graphics.RectF;

import com.prirorio.smartcam.view.VmjDrawView;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the smart (AI) frames of the video stream into the overlay maps of a VmjDrawView.
 * Every frame starts with a 36-byte header; the buffer must be little-endian and positioned at
 * the header. Header: int at 0 reserved, int at 4 the frame type (see EventType), int at 8 the
 * length of the data after the header. Data, coordinates being video pixels as unsigned shorts:
 * <ul>
 * <li>rule frame: int rule count, then per rule int id, int point count, point count times
 * (x, y);</li>
 * <li>result frame: int target count, then per target int id, int flags (bit 0: the target breaks
 * a rule), left, top, right, bottom; after the targets int face count, then per face int id,
 * left, top, right, bottom.</li>
 * </ul>
 */
public class SmartUtils {

    private static final int HEADER_LENGTH = 36;
    private static final int DATA_LENGTH_OFFSET = 8;
    private static final int FLAG_BREAKS_RULE = 1;
    // face keys sit above the target keys in resultRectsDic
    private static final int FACE_KEY_BASE = 0x10000;

    /**
     * Reads a rule frame: the rules replace the drawn rules. Returns the number of rules read.
     */
    public static int decodeIFrame(ByteBuffer buffer, int length, VmjDrawView view) {
        // A frame needs at least the header and the count int. A shorter frame is ignored and the
        // drawn rules stay.
        if (view == null || length < HEADER_LENGTH + 4) {
            return 0;
        }
        // Offsets count from the frame start, so the frame can sit anywhere in a larger buffer.
        // The position ends after the last value read.
        int start = buffer.position();
        try {
            buffer.position(start + HEADER_LENGTH);
            int count = buffer.getInt();
            // Cleared only after the count is read. A frame cut short later leaves the rules read
            // so far and returns 0.
            view.rulePointsDic.clear();
            // Stops once the read position is length bytes past the start, so a count larger than
            // the frame can't run into the next one. The bound is checked only between rules.
            for (int i = 0; i < count && buffer.position() - start < length; i++) {
                int id = buffer.getInt();
                int pointCount = buffer.getInt();
                // A negative point count gives an empty list, and the inner loop doesn't run.
                List<PointF> points = new ArrayList<>(Math.max(0, pointCount));
                for (int p = 0; p < pointCount; p++) {
                    // Masking reads the shorts as unsigned: 0xFFFF is 65535, not -1.
                    points.add(new PointF(buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF));
                }
                view.rulePointsDic.put(id, points);
            }
            view.postInvalidate();
            return view.rulePointsDic.size();
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Reads the targets of a result frame into the drawn rectangles. The high 16 bits of the
     * result hold the target count; the low 16 bits are 0 when a target breaks a rule, else 1
     * (0xFFFF for a frame that can't be read).
     */
    public static int decodePFrame(ByteBuffer buffer, int length, VmjDrawView view) {
        if (view == null || length < HEADER_LENGTH + 4) {
            return 0xFFFF;
        }
        int start = buffer.position();
        try {
            buffer.position(start + HEADER_LENGTH);
            int count = buffer.getInt();
            boolean breaksRule = false;
            // resultRectsDic is not cleared, so ids missing from this frame keep their previous
            // rectangle.
            for (int i = 0; i < count; i++) {
                int id = buffer.getInt();
                int flags = buffer.getInt();
                view.resultRectsDic.put(id, readRect(buffer));
                breaksRule |= (flags & FLAG_BREAKS_RULE) != 0;
            }
            view.postInvalidate();
            // E.g. 3 targets with one breaking a rule give 0x00030000, and 3 with none breaking
            // give 0x00030001. Counts above 0xFFFF are cut to 16 bits.
            return ((count & 0xFFFF) << 16) | (breaksRule ? 0 : 1);
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return 0xFFFF;
        }
    }

    /**
     * Reads the faces after the targets of a result frame into the drawn rectangles. Returns the
     * number of faces read.
     */
    public static int decodeFacePFrame(ByteBuffer buffer, int length, VmjDrawView view) {
        if (view == null || length < HEADER_LENGTH + 4) {
            return 0;
        }
        int start = buffer.position();
        try {
            buffer.position(start + HEADER_LENGTH);
            int targets = buffer.getInt();
            // each target is id, flags and four shorts
            buffer.position(buffer.position() + targets * 16);
            int faces = buffer.getInt();
            for (int i = 0; i < faces; i++) {
                int id = buffer.getInt();
                // The offset keeps face 5 at key 0x10005, apart from target 5.
                view.resultRectsDic.put(FACE_KEY_BASE + id, readRect(buffer));
            }
            view.postInvalidate();
            return faces;
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * True for a video frame without data after its header, which the device sends while its
     * camera gives no picture.
     */
    public static boolean showNoVideo(ByteBuffer buffer) {
        int start = buffer.position();
        // The whole header must be in the buffer before its length field can be read.
        if (buffer.limit() - start < HEADER_LENGTH) {
            return false;
        }
        // The absolute getInt leaves the buffer position unchanged.
        return buffer.getInt(start + DATA_LENGTH_OFFSET) == 0;
    }

    private static RectF readRect(ByteBuffer buffer) {
        float left = buffer.getShort() & 0xFFFF;
        float top = buffer.getShort() & 0xFFFF;
        float right = buffer.getShort() & 0xFFFF;
        float bottom = buffer.getShort() & 0xFFFF;
        return new RectF(left, top, right, bottom);
    }
}
