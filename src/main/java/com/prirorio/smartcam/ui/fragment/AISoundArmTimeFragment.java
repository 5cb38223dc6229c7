package com.prirorio.smartcam.ui.fragment;

/**
 * Arming period of sound detection; edited like the person detection one.
 */
public class AISoundArmTimeFragment extends AIHumanArmTimeFragment {
}
