package com.prirorio.smartcam.bean;

/**
 * A rectangle drawn on a rect view: x, y, w and h are fractions of the view size, and viewW and
 * viewH the view's size in pixels when it was set.
 */
public class MinionsRegionBean {

    /**
     * Pixels are fraction times view size: with viewW 800, x 0.25 and w 0.5 cover pixels 200 to
     * 600. A view of zero size makes every position 0.
     */
    private float x;
    private float y;
    private float w;
    private float h;
    private int viewW;
    private int viewH;

    public float getH() {
        return h;
    }

    public int getViewH() {
        return viewH;
    }

    public int getViewW() {
        return viewW;
    }

    public float getW() {
        return w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setViewH(int viewH) {
        this.viewH = viewH;
    }

    public void setViewW(int viewW) {
        this.viewW = viewW;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
