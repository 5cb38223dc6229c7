package com.i8h.ipconnection.ui;

import com.prirorio.smartcam.ui.fragment2.PreviewSplitScreenFragment;

/** Picks the pane count of the LAN live view (1, 4, 9 or 16); the live view gets it as 20750. */
public class I8HPreviewSplitScreenFragment extends PreviewSplitScreenFragment {

    @Override
    protected String liveViewTag() {
        // Must match the tag of the LAN live view that receives the chosen pane count.
        return "I8hPreviewFragment";
    }
}
