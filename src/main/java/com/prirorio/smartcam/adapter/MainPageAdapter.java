/*
 * Supplies a ViewPager with fragments from a list handed in through setData, one page per entry,
 * with the page count following the list's size.
 */
package com.prirorio.smartcam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment 页面的FragmentPagerAdapter适配器
 */

public class MainPageAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until setData is called. A null list passed to
     * setData also gives zero pages.
     */
    List<Fragment> fragments = new ArrayList<>();

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 返回view的数目
     */
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 返回第几个view
     *
     * @param position 第几个view
     */
    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    /**
     * 设置view
     *
     * @param fragments view 集合
     */
    public void setData(List<Fragment> fragments) {
        // The list is kept by reference, not copied.
        this.fragments = fragments;
    }
}
