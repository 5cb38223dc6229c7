package com.prirorio.smartcam.bean;

/**
 * A point as fractions of the picture's width and height.
 */
public class PointParam {

    private float x;
    private float y;

    /**
     * For example, 0.5f, 0.5f marks the centre of the picture.
     */
    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
