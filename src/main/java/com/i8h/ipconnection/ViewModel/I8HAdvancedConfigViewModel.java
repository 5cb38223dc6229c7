package com.i8h.ipconnection.ViewModel;

import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

/** View model of the LAN advanced settings screen; its actions go through the parent screen. */
public class I8HAdvancedConfigViewModel extends BaseFragmentViewModel {

    /**
     * Nothing to clear, because this view model holds no state of its own.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
