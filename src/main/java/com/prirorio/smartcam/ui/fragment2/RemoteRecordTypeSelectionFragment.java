/*
 * Shows a picker of recorded-video types. `init` fills a `StandardTypeSelectAdapter` with one of
 * two string arrays, sets the panel height and highlights the index held in `type`; the array and
 * the height both depend on `fromType`. A tapped row comes back to `OnClick` as its label.
 * `OnClick` maps the label to an index: 0–4 for `CARD`, only 0 or 1 for `YUN`. The index is stored
 * through `setType`, passed to the parent fragment's `changeVideoType`, and then the picker closes
 * by a back press. `setFromType` must be called before `init`, which reads `fromType` only once.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StandardTypeSelectAdapter;
import com.prirorio.smartcam.databinding.RemoteRecordTypeSelectionLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.Arrays;
import java.util.List;

public class RemoteRecordTypeSelectionFragment extends BaseFragment<RemoteRecordTypeSelectionLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {
    public static final String TAG = "RemoteRecordTypeSelectionFragment";
    /**
     * Holds the selected index and is bound to the layout. It starts at 0, which is also the index
     * given to any label that matches no other entry.
     */
    ObservableField<Integer> type = new ObservableField<>(0);
    private StandardTypeSelectAdapter mStandardTypeSelectAdapter;
    /**
     * `CARD` reads `video_type` and uses the 220dp panel height. `YUN` reads `video_type2` and
     * uses 160dp.
     */
    private FromType fromType = FromType.CARD;

    /**
     * The index is stored and forwarded only when the parent is one of the two known fragment
     * types. With any other parent the selection stays as it was, but the picker still closes.
     */
    private void changeType(int type) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            setType(type);
            ((RemoteRecordBaseFragment) parentFragment).changeVideoType(type);
        } else if (parentFragment instanceof MediaPlayVideo4DirectFragment) {
            setType(type);
            ((MediaPlayVideo4DirectFragment) parentFragment).changeVideoType(type);
        }
        mActivity.onBackPressed();
    }

    @Override
    public void OnClick(String text) {
        // The array is read again on each click, so the labels are compared against the same
        // resource that `init` showed.
        String[] types;
        if (fromType == FromType.YUN) {
            types = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        } else {
            types = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }
        // For `YUN`, the `fromType != YUN` test short-circuits before `types[2]`, `types[3]` or
        // `types[4]` is read, so `video_type2` needs only two entries. For example, tapping
        // `types[3]` under `CARD` gives `changeType(3)`, while under `YUN` any label other than
        // `types[1]` gives 0.
        if (text.equals(types[1])) {
            changeType(1);
        } else if (fromType != FromType.YUN && text.equals(types[2])) {
            changeType(2);
        } else if (fromType != FromType.YUN && text.equals(types[3])) {
            changeType(3);
        } else if (fromType != FromType.YUN && text.equals(types[4])) {
            changeType(4);
        } else {
            changeType(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_type_selection_layout;
    }

    @Override
    protected void init() {
        // The binding shares this `ObservableField`, so later `setType` calls update the view
        // without rebinding.
        getViewDataBinding().setType(type);
        getViewDataBinding().cancle.setOnClickListener(this);
        mStandardTypeSelectAdapter = new StandardTypeSelectAdapter();
        // Seeds the highlight from `type`, so a `setType` call made before `init` still shows up
        // in the list.
        mStandardTypeSelectAdapter.setSelect(type.get());
        mStandardTypeSelectAdapter.setListener(this);
        List<String> types;
        if (fromType == FromType.YUN) {
            types = Arrays.asList(SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2));
        } else {
            types = Arrays.asList(SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type));
        }

        mStandardTypeSelectAdapter.setData(types);
        getViewDataBinding().rv.setAdapter(mStandardTypeSelectAdapter);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().cl.getLayoutParams();
        if (fromType == FromType.CARD) {
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
        } else {
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        }

        getViewDataBinding().cl.setLayoutParams(layoutParams);
        // `cl` gets its own listener, so a tap inside the panel reaches `onSingleClick` with an id
        // that neither branch handles and does nothing. A tap on `root` closes the picker.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host, which is also how `changeType` and
        // `onSingleClick` close this picker.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.cancle || id == R.id.root) {
            mActivity.onBackPressed();
        }
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    /**
     * `notifyChange` forces observers to refresh even when the index equals the old one. The
     * adapter is null before `init`; in that case `init` picks up the value from `type`.
     */
    public void setType(Integer integer) {
        type.set(integer);
        type.notifyChange();
        if (mStandardTypeSelectAdapter != null) {
            mStandardTypeSelectAdapter.setSelect(integer);
        }
    }

    /**
     * Reverses a label to its index with the same rules as `OnClick`. The guard order keeps `YUN`
     * from indexing past `types[1]`, and an unknown string selects 0.
     */
    public void setType(String s) {
        String[] types;
        if (fromType == FromType.YUN) {
            types = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        } else {
            types = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }

        int index;
        if (fromType != FromType.YUN && s.equals(types[1])) {
            index = 1;
        } else if (fromType != FromType.YUN && s.equals(types[2])) {
            index = 2;
        } else if (fromType != FromType.YUN && s.equals(types[3])) {
            index = 3;
        } else if (fromType != FromType.YUN && s.equals(types[4])) {
            index = 4;
        } else if (fromType == FromType.YUN && s.equals(types[1])) {
            index = 1;
        } else {
            index = 0;
        }
        setType(index);
    }


    public enum FromType {CARD, YUN}
}
