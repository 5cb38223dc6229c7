/*
 * Adds, shows, hides, removes and replaces fragments in container views of the activity through
 * mFragmentManager, and accepts both the ui.base BaseFragment and the fragment2 BaseFragment
 * types. Each change is one transaction committed with commitNowAllowingStateLoss, so it takes
 * effect before the method returns and is allowed after the activity's state has been saved.
 * Because the commit is immediate, the list-removal loops can query the same container again and
 * already see the previous removal. Most operations use the slide_right_in and slide_right_out
 * pair, while the NoAnim variants and passing -1 for both animations skip it. Methods given a
 * fragment return false only for null, and lookups by id or tag return false when nothing, or a
 * fragment of a rejected type, is found.
 */
package com.prirorio.smartcam.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.presenter.BaseActivityPersenter;

/**
 * T is the presenter type, and subclasses supply the layout id and initCreat, which onCreate uses
 * in that order.
 */
public abstract class BaseFragmentActivity<T extends BaseActivityPersenter> extends BasePresenterActivity<T> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs BasePresenterActivity's setup first, so the presenter is created,
        // attached and has had onCreat called before the layout is set and before initCreat runs,
        // and initCreat can already use mPersenter.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initCreat();
        // The colour is applied after initCreat, so any colour a subclass sets there through
        // setStatusBarColor is replaced by status_bar_bule.
        setStatusBarColor(R.color.status_bar_bule);
    }

    // ----------------------添加fragment----------------------
    /**
     * 添加fragment,不管activity的生命周期
     */
    public boolean addFragment(BaseFragment fragment, int canvasId, String tag){
        if (fragment != null){
            FragmentTransaction fragmentTransaction;
            // A null or empty tag adds the fragment untagged, so it can then be found only by
            // container id, because getFragment(String) returns null for an empty tag.
            if (TextUtils.isEmpty(tag)){
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        .add(canvasId,fragment);
            }else {
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        .add(canvasId,fragment,tag);
            }
            // The transaction is committed synchronously, so the fragment is already in the
            // manager when true is returned.
            fragmentTransaction.commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    /**
     * Behaves like the overload above, but for the fragment2 BaseFragment type.
     */
    public boolean addFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag){
        if (fragment != null){
            FragmentTransaction fragmentTransaction;
            if (TextUtils.isEmpty(tag)){
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        .add(canvasId,fragment);
            }else {
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        .add(canvasId,fragment,tag);
            }
            fragmentTransaction.commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    /**
     * The caller passes the enter and exit animation resources instead of the slide_right pair.
     */
    public boolean addFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag, int inAnimal,int outAnimal){
        if (fragment != null){
            FragmentTransaction fragmentTransaction;
            if (TextUtils.isEmpty(tag)){
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(inAnimal,outAnimal)
                        .add(canvasId,fragment);
            }else {
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .setCustomAnimations(inAnimal,outAnimal)
                        .add(canvasId,fragment,tag);
            }
            fragmentTransaction.commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    /**
     * No setCustomAnimations call is made, so the fragment appears without an enter animation.
     */
    public boolean addNoAnimFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag){
        if (fragment != null){
            FragmentTransaction fragmentTransaction;
            if (TextUtils.isEmpty(tag)){
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .add(canvasId,fragment);
            }else {
                fragmentTransaction = mFragmentManager.beginTransaction()
                        .add(canvasId,fragment,tag);
            }
            fragmentTransaction.commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    public Fragment getFragment(int id){
        return mFragmentManager.findFragmentById(id);
    }
    /**
     * An empty tag returns null without asking the manager, so untagged fragments are never
     * matched here.
     */
    public Fragment getFragment(String tag){
        if (TextUtils.isEmpty(tag)){
            return null;
        }else {
            return mFragmentManager.findFragmentByTag(tag);
        }
    }

    /**
     * 隐藏fragment
     */
    public boolean hideFragment(int id){
        Fragment fragment = mFragmentManager.findFragmentById(id);//根据id获取fragment
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 隐藏fragment
     */
    public boolean hideFragment(BaseFragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    public boolean hideFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .hide(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 显示fragment
     */
    public boolean showFragment(BaseFragment fragment){
        // Only this overload animates, because showFragment(int) and every hideFragment overload
        // change visibility without custom animations.
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }


    /**
     * 显示fragment
     */
    public boolean showFragment(int id){
        Fragment fragment = mFragmentManager.findFragmentById(id);//根据id获取fragment
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .show(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 移除fragment
     */
    public boolean removeFragment(BaseFragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    public boolean removeFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Any Fragment is accepted here, including fragments that the type-checked removers reject.
     */
    public boolean removeNoBaseFragment(Fragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean removeNoAnimFragment(int id){
        Fragment fragment = mFragmentManager.findFragmentById(id);//根据id获取fragment
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean removeNoAnimFragment(String tag){
        // Passing -1 for both animations makes the three-argument removeFragment use TRANSIT_NONE.
        // Unlike removeFragmentNoAnim(String), this path also removes fragment2 fragments.
        return removeFragment(tag, -1, -1);
    }
//移除mvvm的fragment
    public boolean removeMvvmFragment(String tag){
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // instanceof is false for null as well, so both a missing tag and a ui.base fragment
        // return false.
        if (!(fragment instanceof com.prirorio.smartcam.ui.fragment2.BaseFragment)){
            return false;
        }
        mFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                .remove(fragment).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(int id) {
        Fragment fragment = mFragmentManager.findFragmentById(id);
        // Either base type is removed, and no fragment or a fragment of any other type returns
        // false.
        if (!(fragment instanceof BaseFragment) && !(fragment instanceof com.prirorio.smartcam.ui.fragment2.BaseFragment)) {
            return false;
        }
        mFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                .remove(fragment).commitNowAllowingStateLoss();
        return true;
    }
    public boolean removeFragment(String tag){
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Only the ui.base BaseFragment matches here, so a fragment2 fragment under this tag stays
        // in place and false is returned, which is the case removeMvvmFragment handles.
        if (!(fragment instanceof BaseFragment)){
            return false;
        }
        mFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                .remove(fragment).commitNowAllowingStateLoss();
        return true;
    }
    // 两个动画都为-1时不使用动画
    public boolean removeFragment(String tag,int inAnimal,int outAnimal){
        // Only the exact pair -1 and -1 selects TRANSIT_NONE. A pair such as -1 with a real
        // resource still goes to setCustomAnimations as given.
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (!(fragment instanceof BaseFragment) && !(fragment instanceof com.prirorio.smartcam.ui.fragment2.BaseFragment)){
            return false;
        }
        (inAnimal == -1 && outAnimal == -1 ? mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE) : mFragmentManager.beginTransaction().setCustomAnimations(inAnimal, outAnimal))
                .remove(fragment).commitNowAllowingStateLoss();
        return true;
    }
    //没有动画移动fragment
    public boolean removeFragmentNoAnim(BaseFragment fragment){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    //没有动画移动fragment
    public boolean removeFragmentNoAnim(String tag){
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Like removeFragment(String), this accepts only the ui.base type.
        if (!(fragment instanceof BaseFragment)){
            return false;
        }
        mFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .remove(fragment).commitNowAllowingStateLoss();
        return true;
    }
    /**
     * 移除id下所有的fragment
     */
    public void removeListFragment(int id) {
        // Id 0 is treated as no container, and nothing is removed.
        if (id == 0){
            return;
        }
        int flag = 0;
        // The loop runs at most ten passes, and each pass removes the fragment currently returned
        // for the id. Because the commit is synchronous, the next getFragment(id) already sees the
        // removal. For example, three fragments in one container are removed in three passes, and
        // the fourth pass finds null and returns, but any fragments left after ten passes stay.
        while (flag < 10) {
            flag++;
            Fragment fragment = getFragment(id);
            if (fragment == null) {
                return;
            }
            if (fragment instanceof BaseFragment) {
                removeFragment((BaseFragment) fragment);
                continue;
            }
            // A fragment of neither base type is not removed, so later passes find it again until
            // the ten passes are used up.
            if (fragment instanceof com.prirorio.smartcam.ui.fragment2.BaseFragment) {
                removeFragment((com.prirorio.smartcam.ui.fragment2.BaseFragment) fragment);
                continue;
            }
        }
    }
    /**
     * 关闭id下的fragment,直到遇到Tag的fragment
     */
    public void removeListToTagFragment(int id, String tag) {
        if (id == 0){
            return;
        }
        int flag = 0;
        while (flag < 10) {
            flag++;
            Fragment fragment = getFragment(id);
            if (fragment == null) {
                return;
            }
            // The tag check runs before any removal, so the fragment with the matching tag is kept
            // and the loop stops. Untagged fragments have a null getTag and never match.
            if (tag.equals(fragment.getTag())) {//找到标识中断
                return;
            }
            if (fragment instanceof BaseFragment) {
                removeFragment((BaseFragment) fragment);
                continue;
            }
            if (fragment instanceof com.prirorio.smartcam.ui.fragment2.BaseFragment) {
                removeFragment((com.prirorio.smartcam.ui.fragment2.BaseFragment) fragment);
                continue;
            }
        }
    }
    /**
     * 替换fragment
     */
    public boolean replaceFragment(BaseFragment fragment, int canvasId, String tag){
        // replace removes the fragments already in canvasId before adding this one, using the
        // slide_right pair.
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .replace(canvasId,fragment,tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    public boolean replaceFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag){
        if (fragment != null){
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .replace(canvasId,fragment,tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
    // 两个动画都为-1时不使用动画
    public boolean replaceFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag, int inAnimal,int outAnimal){
        if (fragment != null){

            (inAnimal == -1 && outAnimal == -1 ? mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE) : mFragmentManager.beginTransaction().setCustomAnimations(inAnimal, outAnimal))
                    .replace(canvasId,fragment,tag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * This delegates with -1 and -1, so the replace uses TRANSIT_NONE instead of custom
     * animations.
     */
    public boolean replaceNoAnimFragment(com.prirorio.smartcam.ui.fragment2.BaseFragment fragment, int canvasId, String tag){
        return replaceFragment(fragment, canvasId, tag,-1,-1);
    }
    /**
     * Declared abstract again, so each concrete activity must supply the layout id that onCreate
     * passes to setContentView.
     */
    @Override
    public abstract int getLayoutId();
    @Override
    public abstract void initCreat();

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color) {
        // The system-bar-background flag must be set and translucent status cleared for the
        // window's status bar colour to show. color is a colour resource id, which
        // getResources().getColor resolves.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(color));
    }



}
