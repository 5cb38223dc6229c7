package com.prirorio.smartcam.yuv;

/**
 * One line segment to draw over the video, with its ends as fractions (0..1) of the picture's
 * width and height.
 */
public class LineBean {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    /**
     * A color int handed unchanged to Paint.setColor. All fields are final, so a line cannot
     * change once it has been added to a list.
     */
    public final int color;

    public LineBean(float startX, float startY, float endX, float endY, int color) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.color = color;
    }
}
