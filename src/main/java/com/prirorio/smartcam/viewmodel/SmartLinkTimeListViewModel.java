/*
 * Adds no behavior to BaseFragmentViewModel, and its cleanup does nothing.
 */
package com.prirorio.smartcam.viewmodel;

public class SmartLinkTimeListViewModel extends BaseFragmentViewModel{

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
