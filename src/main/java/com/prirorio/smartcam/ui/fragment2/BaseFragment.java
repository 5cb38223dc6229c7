/*
 * Base class of the app's fragments. onCreateView inflates getLayoutId into a binding tied to the
 * view lifecycle, onViewCreated then calls init, and onDestroyView unbinds the binding. onClick
 * sorts clicks on any view into single and fast ones using one shared 500 ms window. The add,
 * replace and remove helpers work on the child fragment manager and commit synchronously, so
 * getFragment sees a change as soon as the helper returns.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prirorio.smartcam.R;

/**
 * Data-binding fragment: the layout of getLayoutId is inflated into a binding of type B, and init
 * runs once the view exists. Child fragments go into containers of this fragment's own layout and
 * commit immediately.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    // Clicks closer together than this count as fast clicks.
    private static final long CLICK_INTERVAL = 500L;

    /**
     * Set in onAttach and kept afterwards; subclasses use it for resources, dialogs and back
     * presses.
     */
    public FragmentActivity mActivity;
    private B viewDataBinding;
    /**
     * Time of the last click taken as single, shared by every view of the fragment. It starts at
     * zero, so the first click is always single.
     */
    private long mLastClickTime;
    /**
     * Only stored and returned here.
     */
    private boolean clickRepson;

    public abstract int getLayoutId();

    protected abstract void init();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * Null until onCreateView runs; onDestroyView unbinds it but keeps the reference.
     */
    public B getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set first, so that anything the attach runs can already use it.
        mActivity = requireActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view's lifecycle, not the fragment's, so LiveData observed by the layout stops
        // with the view.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created for this fragment, so init must be able to run more
        // than once on one instance.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Fast clicks don't move mLastClickTime, so the window counts from the last single click.
        // Taps at 1000, 1300 and 1600 ms give single, fast, single.
        if (now - mLastClickTime > CLICK_INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    /**
     * By default nothing happens on back and false is returned; subclasses override this.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    public void hideSoftInput() {
        View view = getView();
        // Does nothing before attach or when there is no view.
        if (mActivity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public Fragment getFragment(int id) {
        // With several children in one container, this returns the one added last.
        return getChildFragmentManager().findFragmentById(id);
    }

    // Both animations -1 means no animation.
    private FragmentTransaction transaction(int inAnimal, int outAnimal) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (inAnimal == -1 && outAnimal == -1) {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        } else {
            transaction.setCustomAnimations(inAnimal, outAnimal);
        }
        return transaction;
    }

    public boolean addFragment(Fragment fragment, int canvasId, String tag) {
        // The default animations slide in from the right and out to the right.
        return addFragment(fragment, canvasId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean addFragment(Fragment fragment, int canvasId, String tag, int inAnimal, int outAnimal) {
        if (fragment == null) {
            // A null fragment is refused with false, and no transaction is started.
            return false;
        }
        // commitNow runs the add before returning. AllowingStateLoss lets it run even after the
        // activity has saved its state, in which case the change can be lost on restore. Nothing
        // is put on the back stack.
        transaction(inAnimal, outAnimal).add(canvasId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    public boolean addNoAnimFragment(Fragment fragment, int canvasId, String tag) {
        return addFragment(fragment, canvasId, tag, -1, -1);
    }

    public boolean replaceFragment(Fragment fragment, int canvasId, String tag) {
        return replaceFragment(fragment, canvasId, tag, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean replaceFragment(Fragment fragment, int canvasId, String tag, int inAnimal, int outAnimal) {
        if (fragment == null) {
            return false;
        }
        transaction(inAnimal, outAnimal).replace(canvasId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(Fragment fragment, int inAnimal, int outAnimal) {
        if (fragment == null) {
            return false;
        }
        transaction(inAnimal, outAnimal).remove(fragment).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(Fragment fragment) {
        return removeFragment(fragment, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean removeFragment(int id) {
        // Returns false when the container is empty, because getFragment then gives null.
        return removeFragment(getFragment(id));
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return removeFragment(fragment, -1, -1);
    }

    public boolean removeNoAnimFragment(int id) {
        return removeNoAnimFragment(getFragment(id));
    }

    public boolean removeNoAnimFragment(String tag) {
        // An unknown tag gives null, which returns false.
        return removeNoAnimFragment(getChildFragmentManager().findFragmentByTag(tag));
    }

    /**
     * Removes the child fragments of container id from the top down, stopping at the one tagged
     * tag, which is kept.
     */
    public void removeListFragment(String tag, int id) {
        Fragment fragment = getFragment(id);
        // Each removal is committed before the next lookup, so the loop works down the container.
        // With A, B and C added in that order and tag "A", C and then B are removed. A null tag,
        // or a tag not in the container, empties it.
        while (fragment != null && (tag == null || !tag.equals(fragment.getTag()))) {
            removeNoAnimFragment(fragment);
            fragment = getFragment(id);
        }
    }
}
