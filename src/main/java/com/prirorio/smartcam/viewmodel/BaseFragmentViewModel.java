package com.prirorio.smartcam.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of a BaseViewModelFragment. Replies of its requests arrive through the callbacks of
 * the subclasses, which forward them to the fragment over the LiveDataBus.
 */
public abstract class BaseFragmentViewModel extends ViewModel {

    /**
     * Drops the data kept for the fragment's view; called when that view goes.
     */
    public abstract void clearDataFor0nDestroyView();

    /**
     * Requests already sent cannot be withdrawn, so cancelling forgets the view data they were
     * for: replies arriving afterwards find nothing to add to.
     */
    public void cancleHttp() {
        // The view model stays the request callback, so later replies still reach CallBack and are
        // posted to the bus.
        clearDataFor0nDestroyView();
    }
}
