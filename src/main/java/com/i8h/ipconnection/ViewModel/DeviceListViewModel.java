package com.i8h.ipconnection.ViewModel;

import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

/** View model of the LAN device list; the list itself is kept by IPDirectConnectionController. */
public class DeviceListViewModel extends BaseFragmentViewModel {

    /**
     * Nothing to clear, because this view model holds no state of its own.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
