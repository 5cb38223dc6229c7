/*
 * Gives each activity a presenter, which the subclass creates in creatPersenter, attaches to the
 * activity as its view, and drives with onCreat, onPause, onResume and onDestory from the matching
 * lifecycle callbacks.
 */
package com.prirorio.smartcam.ui.base;

import android.os.Bundle;

import com.prirorio.smartcam.presenter.BaseActivityPersenter;
import com.prirorio.smartcam.presenter.PersenterToView;

public abstract class BasePresenterActivity<T extends BaseActivityPersenter> extends BaseActivity implements PersenterToView {

    public T mPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set up before super.onCreate, and attchView is called on it directly,
        // so creatPersenter must not return null.
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
        mPersenter.onCreat();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared after detaching, so the activity keeps no presenter once it is
        // destroyed.
        if (mPersenter != null) {
            mPersenter.onDestory();
            mPersenter.deatchView();
            mPersenter = null;
        }
    }

    public abstract T creatPersenter();

    @Override
    protected void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.onResume();
        }
    }
}
