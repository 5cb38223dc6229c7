// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the view a player draws
// into. It is a plain TextureView; the stand-in players draw nothing into it.
package com.aliyun.iotx.linkvisual.media.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class ZoomableTextureView extends TextureView {
    public ZoomableTextureView(Context context) {
        super(context);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
