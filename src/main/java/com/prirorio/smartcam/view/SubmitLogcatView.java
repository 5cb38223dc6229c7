package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating "submit log" button. It keeps the upload state and, after a failed upload, the URL to
 * retry with.
 */
public class SubmitLogcatView extends AppCompatTextView {

    public enum SubStatus {
        NONE,
        SUBMITING,
        RESETSUB
    }

    private SubStatus status = SubStatus.NONE;
    private String resetSubmitLogUrl = "";

    public SubmitLogcatView(Context context) {
        super(context);
    }

    public SubmitLogcatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitLogcatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SubStatus getStatus() {
        return status;
    }

    public void setStatus(SubStatus status) {
        this.status = status;
    }

    public String getResetSubmitLogUrl() {
        return resetSubmitLogUrl;
    }

    public void setResetSubmitLogUrl(String resetSubmitLogUrl) {
        this.resetSubmitLogUrl = resetSubmitLogUrl;
    }
}
