package com.prirorio.smartcam.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.presenter.BaseFragmentPersenter;

public abstract class BasePresenterFragment<T extends BaseFragmentPersenter> extends BaseFragment {

    public T mPersenter;





    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is created on attach so it already exists when the view is built; onCreat
        // is deferred to onCreateView.
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
    }

    public abstract T creatPersenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPersenter is null if the view is rebuilt after onDestroyView without a new attach, so
        // a new presenter is created before the view is built.
        if (mPersenter == null) {
            mPersenter = creatPersenter();
            mPersenter.attchView(this);
        }
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        if (mPersenter!=null){
            mPersenter.onCreat();
        }
        return mView;

    }

    @Override
    public void onDestroyView() {
        // The presenter is tied to the view: it is destroyed here, not in onDestroy, and the
        // fragment then carries no presenter until its view is built again.
        super.onDestroyView();
        if (mPersenter != null) {
            mPersenter.onDestory();
            mPersenter.deatchView();
            mPersenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.onResume();
        }
    }
}
