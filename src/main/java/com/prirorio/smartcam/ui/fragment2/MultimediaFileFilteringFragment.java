/*
 * Shows the names given to setData as a single-choice list, with the entry at index type checked
 * on opening. A tap writes that index into the caller's MediaFileFilterBean, sends 65567 to
 * MultimediaFragment so it reloads with the choice, and pops the page. A tap on the root outside
 * the list pops it without a choice. All setters must run before the view is created, since init
 * reads them.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileFilterBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MultimediaFileFilteringLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the local media lists: one of the names given to setData is picked, type being the
 * one picked so far. The pick goes into the filter bean and the album (MultimediaFragment) shows
 * the files again. Tapping outside the list closes the page.
 */
public class MultimediaFileFilteringFragment extends BaseFragment<MultimediaFileFilteringLayoutBinding> implements AdapterView.OnItemClickListener {

    private List<String> listName = new ArrayList<>();
    private MediaFileFilterBean mediaFileFilterBean;
    private int type;

    public static MultimediaFileFilteringFragment getInstance() {
        return new MultimediaFileFilteringFragment();
    }

    public void setData(List<String> listName) {
        // A null list becomes empty, so the adapter always has a list.
        this.listName = listName == null ? new ArrayList<>() : listName;
    }

    public void setMediaFileFilterBean(MediaFileFilterBean mediaFileFilterBean) {
        this.mediaFileFilterBean = mediaFileFilterBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_filtering_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().getRoot().setOnClickListener(this);
        getViewDataBinding().listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, listName));
        // The caller's index is checked only when in range; for example 3 on a list of three names
        // leaves nothing checked.
        if (type >= 0 && type < listName.size()) {
            getViewDataBinding().listView.setItemChecked(type, true);
        }
        getViewDataBinding().listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        type = position;
        // Without a bean the pick is neither stored nor sent; the page still closes.
        if (mediaFileFilterBean != null) {
            mediaFileFilterBean.setSelect(position);
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
        }
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        // Only the root itself closes the page; taps on list rows arrive through onItemClick
        // instead.
        if (v == getViewDataBinding().getRoot()) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
