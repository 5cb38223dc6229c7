/*
 * initData stores the caller's view id, texts, options, preselected index and listener, and
 * initCreat hands the options to StandardTypeSelectAdapter and sizes the panel by the number of
 * options. A row tap arrives in OnClick, which reports the index and text and then removes this
 * fragment through the parent fragment manager with a slide-down animation. Cancel and the
 * background remove it the same way without reporting anything.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StandardTypeSelectAdapter;
import com.prirorio.smartcam.ui.base.BaseFragment;

import java.util.List;

/**
 * Single-choice list shown at the bottom of the parent's container. initData must be called
 * before the view is created; a pick goes to the SelectResult with the caller's view id.
 */
public class StandardTypeSelectionFragment extends BaseFragment implements StandardTypeSelectAdapter.OnItemClick {

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stays -1 until initData runs, and is passed back unchanged as viewid.
     */
    private int typeFrom = -1;
    private String titleStr = "";
    private String contextStr = "";
    private List<String> strings = null;
    /**
     * Handed to the adapter's setSelect, and stays -1 if initData never ran.
     */
    private int selectIndex = -1;
    private SelectResult back = null;

    public interface SelectResult {
        void typeSelectResult(int viewid, int index, String text);
    }

    public void initData(int viewid, String titl, String cont, List<String> strings, int select, SelectResult result) {
        this.typeFrom = viewid;
        this.titleStr = titl;
        this.contextStr = cont;
        this.strings = strings;
        this.selectIndex = select;
        this.back = result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_selection_layout;
    }

    @Override
    public void initCreat() {
        title.setText(titleStr);
        context.setText(contextStr);
        StandardTypeSelectAdapter adapter = new StandardTypeSelectAdapter();
        adapter.setListener(this);
        adapter.setData(strings);
        adapter.setSelect(selectIndex);
        rv.setAdapter(adapter);

        // Without body text the title is centred in the title bar.
        if (TextUtils.isEmpty(contextStr)) {
            context.setVisibility(View.GONE);
            // Pins the title to both the top and the bottom of the parent and drops its link above
            // the body text, which centres it vertically.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            title.setLayoutParams(layoutParams);
        }
        if (strings != null && strings.size() > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl.getLayoutParams();
            // Height by number of options: more than 3 gives dp_220, exactly 3 gives dp_208, and 1
            // or 2 give dp_160; for example, 5 options give dp_220. An empty or null list leaves
            // the layout's own height.
            if (strings.size() > 3) {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
            } else if (strings.size() == 3) {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_208);
            } else {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
            }
            cl.setLayoutParams(layoutParams);
        }
        // The panel takes its own taps so only taps on the dimmed area close the list.
        cl.setOnClickListener(this);
        // root covers the dimmed area; onSingleClick closes the list on the root and cancel ids,
        // while cl's clicks match no case.
        root.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void OnClick(String textc) {
        if (back != null) {
            // The index comes from indexOf on the text, so with duplicate texts the first match is
            // reported; for example, with ["A","B","A"], tapping the third row reports 0.
            back.typeSelectResult(typeFrom, strings.indexOf(textc), textc);
        }
        close();
    }

    private void close() {
        // Skipped once the fragment is no longer attached; commitAllowingStateLoss lets the
        // removal run even after state has been saved.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_down_in, R.anim.slide_down_out)
                    .remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSingleClick(View v) {
        // R.id.cl has no case, so taps on the panel do nothing.
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                close();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
