package com.prirorio.smartcam.ui.fragment;

/**
 * Arming period of person detection on an NVR channel; edited like the camera one.
 */
public class AIHumanArmTimeNVRFragment extends AIHumanArmTimeFragment {
}
