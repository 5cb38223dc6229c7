package com.prirorio.smartcam.yuv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Surface for the LAN video. Video is never decoded or rendered here: the renderer keeps the
 * latest YUV frame it is given (screenshots read it back) and the view shows no picture.
 */
public class GLTextureView extends TextureView {

    public static class YUVRenderer {
        /**
         * volatile so a frame set on one thread is seen by a reader on another without locking.
         * The setter stores the reference without copying the buffers.
         */
        private volatile YUVData yuvdata;

        public void setYuvdata(YUVData yuvdata) {
            this.yuvdata = yuvdata;
        }

        public YUVData getYuvdata() {
            return yuvdata;
        }
    }

    private final YUVRenderer renderer = new YUVRenderer();

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUVRenderer getRenderer() {
        return renderer;
    }

    /**
     * Asks for a redraw after the frame changed.
     */
    public void requestRender() {
        // postInvalidate may be called from a non-UI thread, unlike invalidate.
        postInvalidate();
    }
}
