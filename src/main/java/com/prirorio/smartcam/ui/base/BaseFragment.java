package com.prirorio.smartcam.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a ButterKnife-bound layout. T is the type of the parent fragment it lives in.
 * Child fragments go into containers of this fragment's own layout.
 */
public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener, LiveDataBusController.LiveDataBusCallBack, TitleView.titleClick {

    // Clicks (and back taps on the title) closer together than this count as fast ones.
    private static final long CLICK_INTERVAL = 500L;

    public FragmentActivity mActivity;
    /**
     * Set in onCreateView and released in onDestroyView; null outside that span.
     */
    private Unbinder unbinder;
    private long mLastClickTime;
    /**
     * Starts at 0, so the first back tap is never taken for a repeat.
     */
    private long mLastLeftClickTime;
    private boolean clickRepson;
    private boolean noClickEvent;

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    @Override
    public void onAttach(@NonNull Context context) {
        // Set first, so that anything the attach runs can already use it.
        mActivity = requireActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Single clicks go to onSingleClick, repeats within the interval to onFastClick. While clicks
     * are blocked through setNoClickEvent only the noClickInfo text is shown.
     */
    @Override
    public void onClick(View v) {
        // While blocked, neither click callback runs and mLastClickTime stays as it was.
        if (noClickEvent) {
            String info = noClickInfo();
            // A subclass that returns empty text from noClickInfo blocks clicks without any toast.
            if (!TextUtils.isEmpty(info)) {
                ToastUtils.getToastUtils().showToast(mActivity, info);
            }
            return;
        }
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > CLICK_INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    public String noClickInfo() {
        // Reads mActivity, so it only works once the fragment is attached.
        return mActivity.getResources().getString(R.string.current_parameter_cannot_set);
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    @Override
    public void leftClick() {
        // Subclasses call flagLeftClick before super.leftClick, so the check compares against the
        // previous tap and only then records this one.
        mLastLeftClickTime = System.currentTimeMillis();
    }

    // Title taps on the text or the right-hand view do nothing unless a screen overrides them.
    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    /**
     * True while the previous title back tap is still within the click interval, so a double tap
     * does not go back twice.
     */
    public boolean flagLeftClick() {
        // Every tap moves the mark, unlike onClick. With taps at T, T+300 and T+600 ms, only the
        // first goes back, because each tap is within 500 ms of the one before.
        return System.currentTimeMillis() - mLastLeftClickTime <= CLICK_INTERVAL;
    }

    public boolean onBackPressed() {
        // False means this fragment leaves the back press to its host.
        return false;
    }

    @SuppressWarnings("unchecked")
    public T getMyParentFragment() {
        // The cast is unchecked. It is null without a parent fragment, and a parent of another
        // type fails only where the result is used as T.
        return (T) getParentFragment();
    }

    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    public Fragment getFragment(int id) {
        return getChildFragmentManager().findFragmentById(id);
    }

    public boolean addFragment(Fragment fragment, int canvasId, String tag) {
        return addFragment(fragment, canvasId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean addFragment(Fragment fragment, int canvasId, String tag, int inAnimal, int outAnimal) {
        // A null fragment starts no transaction.
        if (fragment == null) {
            return false;
        }
        // The commit runs at once, so the fragment is in place when this returns. It also goes
        // ahead after the state has been saved, and such a change can be lost on restore.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(inAnimal, outAnimal)
                .add(canvasId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    public boolean addNoAnimFragment(Fragment fragment, int canvasId, String tag) {
        if (fragment == null) {
            return false;
        }
        getChildFragmentManager().beginTransaction()
                .add(canvasId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(int id) {
        // Returns false when no child fragment sits in that container.
        return removeFragment(getFragment(id), R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Both animations -1 removes without animation.
    public boolean removeFragment(Fragment fragment, int inAnimal, int outAnimal) {
        if (fragment == null) {
            return false;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (inAnimal == -1 && outAnimal == -1) {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        } else {
            transaction.setCustomAnimations(inAnimal, outAnimal);
        }
        transaction.remove(fragment).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(String tag) {
        return removeFragment(getChildFragmentManager().findFragmentByTag(tag), R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeNoAnimFragment(int id) {
        return removeFragment(getFragment(id), -1, -1);
    }
}
