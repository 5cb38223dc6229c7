/*
 * Shows a list of strings as a selectable dialog with a title and an optional description, and
 * reports the tapped entry through SelectResult. initData must run before init, because init reads
 * the list, preselected index, title, description and callback that initData stores. init builds
 * the adapter, centers the title when the description is empty and sizes the panel by list length.
 * A tapped entry is mapped back to its index and passed to the callback with the caller's view id,
 * and the dialog then closes via back.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StandardTypeSelectAdapter;
import com.prirorio.smartcam.databinding.StandardTypeSelectionLayoutBinding;

import java.util.List;

public class StandardTypeSelectFragment extends BaseFragment<StandardTypeSelectionLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {

    public static final String TAG = "StandardTypeSelectFragment";

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_selection_layout;
    }

    private StandardTypeSelectAdapter mStandardTypeSelectAdapter;

    private List<String> strings = null;
    private int selectIndex = -1;
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> context = new ObservableField<>("");

    @Override
    protected void init() {
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().setTitle(title);
        getViewDataBinding().setContext(context);
        mStandardTypeSelectAdapter = new StandardTypeSelectAdapter();
        mStandardTypeSelectAdapter.setListener(this);
        mStandardTypeSelectAdapter.setData(strings);
        getViewDataBinding().rv.setAdapter(mStandardTypeSelectAdapter);
        mStandardTypeSelectAdapter.setSelect(selectIndex);

        // With no description, the title drops its bottomToTop anchor and is pinned to the
        // parent's top and bottom, which centers it vertically.
        if (TextUtils.isEmpty(context.get())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().title.setLayoutParams(layoutParams);
        }

        // Panel height steps by entry count: more than 3 entries use dp_220, exactly 3 use dp_208,
        // and 1 or 2 use dp_160. A null or empty list keeps the layout's own height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().cl.getLayoutParams();
        if (strings != null && strings.size() > 0) {
            if (strings.size() > 3) {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
            } else  if (strings.size() == 3){
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_208);
            } else {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
            }

        }

        getViewDataBinding().cl.setLayoutParams(layoutParams);
        // cl matches no case in onSingleClick, so a tap on it does not reach the back call, unlike
        // a tap on root.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    public void setTitle(String title1) {
        title.set(title1);
        title.notifyChange();
    }


    public void setContext(String cons) {
        context.set(cons);
        context.notifyChange();
    }

    private int typeFrom = -1;

    /**
     * viewid is handed back unchanged in typeSelectResult, so one callback can tell which caller
     * opened the dialog. select is the index given to the adapter's setSelect.
     */
    public void initData(int viewid,String titl, String cont, List<String> strings, int select, SelectResult result) {

        typeFrom = viewid;
        this.strings = strings;
        this.selectIndex = select;
        setTitle(titl);
        setContext(cont);
        back = result;
    }

    SelectResult back = null;

    /**
     * The dialog closes after every tap, whether or not a callback was set.
     */
    @Override
    public void OnClick(String textc) {
        if (back != null) {
            int index = getStrIndex(textc);
            back.typeSelectResult(typeFrom,index, textc);
        }
        mActivity.onBackPressed();
    }

    /**
     * Returns the first position whose text equals textc. With no match the result is 0, the same
     * as for the first entry. strings must be non-null here.
     */
    private int getStrIndex(String textc) {
        int index = 0;
        for (int i = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            if (str.equals(textc)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public interface SelectResult {

        public void typeSelectResult(int viewid,int index, String text);
    }
}
