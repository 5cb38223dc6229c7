package com.i8h.ipconnection.persenter;

import com.prirorio.smartcam.presenter.BaseActivityPersenter;

/** Presenter of the LAN connection activity; the screens talk to IPDirectConnectionController themselves. */
public class IpConnectionActivityPersenter extends BaseActivityPersenter {
}
