package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.MainPageAdapter;
import com.prirorio.smartcam.databinding.MainPageLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.PersonalCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page after sign-in: a pager with the device list, the local album and the personal centre,
 * switched by the bottom tabs. Tabs without a page (discover, position) are hidden.
 */
public class MainPageFragment extends BaseFragment<MainPageLayoutBinding> implements ViewPager.OnPageChangeListener {

    // Tab indexes of the layout's type variable.
    private static final int TYPE_DEVICE = 0;
    private static final int TYPE_FILE = 1;
    /**
     * TYPE_MY is 4 while PAGE_MY is 2, so a tab index and a pager position must never stand in for
     * each other; onPageSelected maps one to the other.
     */
    private static final int TYPE_MY = 4;

    // Pager positions.
    private static final int PAGE_DEVICE = 0;
    private static final int PAGE_FILE = 1;
    private static final int PAGE_MY = 2;

    private ObservableField<Integer> type;
    private DeviceListNewFragment deviceListNewFragment;
    private MultimediaFragment multimediaFragment;
    private PersonalCenterFragment personalCenterFragment;

    @Override
    public int getLayoutId() {
        return R.layout.main_page_layout;
    }

    @Override
    protected void init() {
        MainPageLayoutBinding binding = getViewDataBinding();
        // The starting tab matches PAGE_DEVICE, the page selected at the end of init.
        type = new ObservableField<>(TYPE_DEVICE);
        binding.setType(type);

        // The group would force its own visibility on every tab, so it keeps only the shown ones.
        binding.bottomBar.setReferencedIds(new int[]{R.id.homepage_layout_device, R.id.homepage_layout_file, R.id.homepage_layout_my});
        binding.homepageLayoutDiscover.setVisibility(View.GONE);
        binding.homepageLayoutPosition.setVisibility(View.GONE);
        binding.homepageLayoutDevice.setOnClickListener(this);
        binding.homepageLayoutFile.setOnClickListener(this);
        binding.homepageLayoutMy.setOnClickListener(this);

        // Pages the child manager kept from an earlier view are taken over, so the fields always
        // name the pages the pager shows.
        Fragment devicePage = getChildFragmentManager().findFragmentByTag(pageTag(PAGE_DEVICE));
        Fragment filePage = getChildFragmentManager().findFragmentByTag(pageTag(PAGE_FILE));
        Fragment myPage = getChildFragmentManager().findFragmentByTag(pageTag(PAGE_MY));
        // A missing tag or a page of another class both give a new instance.
        deviceListNewFragment = devicePage instanceof DeviceListNewFragment ? (DeviceListNewFragment) devicePage : new DeviceListNewFragment();
        multimediaFragment = filePage instanceof MultimediaFragment ? (MultimediaFragment) filePage : new MultimediaFragment();
        personalCenterFragment = myPage instanceof PersonalCenterFragment ? (PersonalCenterFragment) myPage : new PersonalCenterFragment();
        // The list order must follow PAGE_DEVICE, PAGE_FILE and PAGE_MY, because the pager
        // position is the list index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(deviceListNewFragment);
        fragments.add(multimediaFragment);
        fragments.add(personalCenterFragment);
        MainPageAdapter adapter = new MainPageAdapter(getChildFragmentManager());
        adapter.setData(fragments);
        binding.homepageLayoutVp.setAdapter(adapter);
        // The listener is added after the adapter, so the tab and status colour follow every later
        // page change.
        binding.homepageLayoutVp.addOnPageChangeListener(this);
        binding.homepageLayoutVp.setCurrentItem(PAGE_DEVICE, false);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
    }

    // Tag FragmentPagerAdapter gives the page at position.
    private static String pageTag(int position) {
        // This must match the adapter's tag format exactly; otherwise the lookups in init find
        // nothing and new pages are made beside the ones the manager kept.
        return "android:switcher:" + R.id.homepage_layout_vp + ":" + position;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.homepage_layout_device) {
            // Without the smooth scroll, a jump between the outer tabs does not pass through the
            // middle page.
            getViewDataBinding().homepageLayoutVp.setCurrentItem(PAGE_DEVICE, false);
        } else if (id == R.id.homepage_layout_file) {
            getViewDataBinding().homepageLayoutVp.setCurrentItem(PAGE_FILE, false);
        } else if (id == R.id.homepage_layout_my) {
            getViewDataBinding().homepageLayoutVp.setCurrentItem(PAGE_MY, false);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The device page sets its own status colour. Every position other than the first two is
     * treated as the personal centre.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == PAGE_DEVICE) {
            type.set(TYPE_DEVICE);
            deviceListNewFragment.changeStatusColor();
        } else if (position == PAGE_FILE) {
            type.set(TYPE_FILE);
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        } else {
            type.set(TYPE_MY);
            ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Back is offered to the shown page; MainAcitivty handles the exit when it does not take it.
     */
    @Override
    public boolean onBackPressed() {
        // With no view, back is not taken, so the activity handles it.
        if (getViewDataBinding() == null) {
            return false;
        }
        if (getViewDataBinding().homepageLayoutVp.getCurrentItem() == PAGE_DEVICE) {
            return deviceListNewFragment.onBackPressed();
        }
        if (getViewDataBinding().homepageLayoutVp.getCurrentItem() == PAGE_FILE) {
            return multimediaFragment.onBackPressed();
        }
        return personalCenterFragment.onBackPressed();
    }
}
