/*
 * Shows a title and, only for SHOW_TITLE_CONTENT, the content, and removes itself from its parent
 * fragment manager when its button is tapped. The factory stores the three values in fields that
 * init then applies.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ISeeLayoutBinding;

/**
 * Notice page over the add-device search: the title and, for SHOW_TITLE_CONTENT, the content; its
 * button removes the page.
 */
public class ISeeFragment extends BaseFragment<ISeeLayoutBinding> {

    public enum Show {
        SHOW_TITLE_HIDE_CONTENT,
        SHOW_TITLE_CONTENT
    }

    private String title;
    private String content;
    private Show show = Show.SHOW_TITLE_CONTENT;

    public static ISeeFragment getInstance(String title, String content, Show show) {
        ISeeFragment fragment = new ISeeFragment();
        fragment.title = title;
        fragment.content = content;
        fragment.show = show;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i_see_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setText(title);
        getViewDataBinding().content.setText(content);
        // GONE rather than INVISIBLE, so the hidden content takes no space.
        getViewDataBinding().content.setVisibility(show == Show.SHOW_TITLE_CONTENT ? View.VISIBLE : View.GONE);
        getViewDataBinding().iSee.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.i_see) {
            // The removal is committed at once and is allowed even after the state is saved, so a
            // tap still removes the page then.
            getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
