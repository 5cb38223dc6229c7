package com.prirorio.smartcam.ui.fragment;

/**
 * Arming period of video person detection, opened from the person detection page; edited like
 * the camera one.
 */
public class AIVideoHumanArmTimeFragment extends AIHumanArmTimeFragment {
}
