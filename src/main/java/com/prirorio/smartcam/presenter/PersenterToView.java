package com.prirorio.smartcam.presenter;

import android.os.Message;

/**
 * The screen a presenter reports to.
 */
public interface PersenterToView {

    /**
     * Handles one report from the presenter; msg.what names the event.
     */
    boolean handleMessage(Message msg);
}
