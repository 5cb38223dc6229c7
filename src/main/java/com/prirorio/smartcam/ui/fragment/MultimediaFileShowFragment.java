/*
 * Shows a pager over local pictures and videos. setDataPathList stores a copy of the list and the
 * start index before the view exists. initCreat then builds the pager over that copy and jumps to
 * the start page without animation. Each page change rewrites the title through showTitle, and an
 * inner adapter builds each page from the same list. Playing a video is handed to the host
 * activity.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through local pictures and videos, starting at the chosen file; the title shows the date
 * and the position. A video page shows its first frame and opens the player when tapped.
 */
public class MultimediaFileShowFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * The fragment's own copy, so later changes to the caller's list don't reach the pager.
     */
    private final List<MediaFileNewBean> files = new ArrayList<>();
    private int startIndex;
    private String dateTime = "";
    private TitleView titleView;
    private ViewPager viewPager;

    /**
     * popStartTime is accepted for the callers' signature; this screen has no use for it.
     */
    public void setDataPathList(List<MediaFileNewBean> netList, int selsetFileName, String dateTime, int popStartTime) {
        files.clear();
        if (netList != null) {
            files.addAll(netList);
        }
        this.startIndex = selsetFileName;
        // A null date becomes an empty string, so the title formatting never receives null.
        this.dateTime = dateTime == null ? "" : dateTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_show_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.multimedia_file_show_title);
        viewPager = view.findViewById(R.id.multimedia_file_show_vp);
        return view;
    }

    @Override
    public void initCreat() {
        titleView.initTitleView(R.mipmap.arrow_left, dateTime, this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        viewPager.setAdapter(new FilePagerAdapter());
        viewPager.addOnPageChangeListener(this);
        // An out-of-range index leaves the pager on its first page. For example, index 5 with 3
        // files shows 1 of 3.
        if (startIndex >= 0 && startIndex < files.size()) {
            viewPager.setCurrentItem(startIndex, false);
        }
        // Called directly because a start on page 0 never triggers onPageSelected, and the title
        // would otherwise lack the position.
        showTitle(viewPager.getCurrentItem());
    }

    private void showTitle(int position) {
        // With no files the title is just the date, with no position.
        if (files.isEmpty()) {
            titleView.initTitleView(R.mipmap.arrow_left, dateTime, this);
        } else {
            // The pager counts from 0, so the third of five files is formatted with the date, 3
            // and 5.
            titleView.initTitleView(R.mipmap.arrow_left, mActivity.getString(R.string.multimedia_file_show_title, dateTime, position + 1, files.size()), this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        titleView = null;
        viewPager = null;
        super.onDestroyView();
    }

    private class FilePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view that instantiateItem added and returned.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final MediaFileNewBean bean = files.get(position);
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.multimedia_file_show_item_layout, container, false);
            ImageView imageView = page.findViewById(R.id.multimedia_file_show_item_image);
            // Pictures and videos use the same load call; only MP4 pages get the play marker and
            // the tap handler below.
            GlideUtils.loadImage(container, bean.getFilePath(), new RequestOptions(), imageView);
            if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
                page.findViewById(R.id.multimedia_file_show_item_play).setVisibility(View.VISIBLE);
                // The tap casts the host to MainAcitivty, so this page expects to be shown from
                // that activity.
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainAcitivty) mActivity).createMediaFilePlayFragment(bean.getFilePath());
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
