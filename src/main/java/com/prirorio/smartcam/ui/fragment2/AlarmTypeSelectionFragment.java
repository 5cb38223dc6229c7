package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StandardTypeSelectAdapter;
import com.prirorio.smartcam.databinding.AlarmTypeSelectionLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of the alarm event type that filters the alarm list; the chosen name goes to the parent
 * AlarmListFragment, which closes this page.
 */
public class AlarmTypeSelectionFragment extends BaseFragment<AlarmTypeSelectionLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {
    private List<String> list = new ArrayList<>();
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_type_selection_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().getRoot().setOnClickListener(this);
        StandardTypeSelectAdapter adapter = new StandardTypeSelectAdapter();
        // A type that isn't in the list gives -1.
        adapter.setSelect(list.indexOf(type));
        adapter.setListener(this);
        adapter.setData(list);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * list holds the type names, type the one shown now.
     */
    public void setData(ArrayList<String> list, String type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public void OnClick(String text) {
        Fragment fragment = getParentFragment();
        // Under any other parent the choice goes nowhere.
        if (fragment instanceof AlarmListFragment) {
            ((AlarmListFragment) fragment).setTypeFormChoose(text);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // A tap outside the list closes the picker.
        if (v == getViewDataBinding().getRoot()) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
