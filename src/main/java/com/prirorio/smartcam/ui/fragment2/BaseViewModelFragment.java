package com.prirorio.smartcam.ui.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

/**
 * Binding fragment with a view model of class getModelClass, taken from the store of
 * getViewModelStoreOwner so a parent can share it. The view model drops its view data when the
 * view goes.
 */
public abstract class BaseViewModelFragment<VM extends BaseFragmentViewModel, B extends ViewDataBinding> extends BaseFragment<B> {

    public VM baseViewModel;

    public abstract Class<VM> getModelClass();

    public abstract ViewModelStoreOwner getViewModelStoreOwner();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is fetched before super inflates, so init, which runs after the view
        // exists, can use it. The same owner gives back the same instance when the view is
        // recreated.
        baseViewModel = new ViewModelProvider(getViewModelStoreOwner()).get(getModelClass());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The clearing runs after super has unbound the binding.
        super.onDestroyView();
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
    }
}
