/*
 * Drives the alarm list screen from four observable fields. edit picks which of the edit button
 * and the bottom bar (mboundView4) is visible, select picks the check drawable behind selectAll,
 * time becomes the date text and type the type text. Each setter registers its field in a slot
 * numbered like its dirty bit (edit 0 to 0x1, select 1 to 0x2, time 2 to 0x4, type 3 to 0x8), and
 * later set() calls mark the same bit through onFieldChange. executeBindings takes and clears the
 * bits under the lock, then computes and applies only the groups whose bits are set.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AlarmListLayoutBindingImpl extends AlarmListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views not bound to data are found by id in slots 6 to 12; slots 1 to 5 (type, time,
        // edit, bar, selectAll) are found by their binding tags.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.clear, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.read, 10);
        sViewsWithIds.put(R.id.delete, 11);
        sViewsWithIds.put(R.id.fl, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView4;

    public AlarmListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 5 found by tag, 6 to 12 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlarmListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, one per input field; the views follow the base constructor's
        // alphabetical parameter order, so their slot indices jump around.
        super(bindingComponent, root, 4
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[5]
            , (SwipeRefreshLayout) bindings[8]
            , (TextView) bindings[2]
            , (TitleViewForStandard) bindings[6]
            , (TextView) bindings[1]
            );
        // Each tagged view's tag is cleared once mapBindings has read it, and setRootTag then
        // stores this binding on the root.
        this.edit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.selectAll.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every group mask in executeBindings contains
                // it, so the next pass refreshes all four groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.edit == variableId) {
            setEdit((ObservableField<Boolean>) variable);
        }
        else if (BR.select == variableId) {
            setSelect((ObservableField<Boolean>) variable);
        }
        else if (BR.time == variableId) {
            setTime((ObservableField<Long>) variable);
        }
        else if (BR.type == variableId) {
            setType((ObservableField<String>) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEdit(@Nullable ObservableField<Boolean> Edit) {
        // Slot 0 matches case 0 in onFieldChange and bit 0x1; in each of the four setters the
        // slot, the bit and the BR id change together.
        updateRegistration(0, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.edit);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
        updateRegistration(1, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable ObservableField<Long> Time) {
        updateRegistration(2, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<String> Type) {
        updateRegistration(3, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEdit((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelect((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTime((ObservableField<Long>) object, fieldId);
            case 3 :
                return onChangeType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(ObservableField<Boolean> Edit, int fieldId) {
        // ObservableField.set notifies with BR._all, so this branch covers value changes;
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<Long> Time, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<String> Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> edit = mEdit;
        ObservableField<Boolean> select = mSelect;
        ObservableField<Long> time = mTime;
        ObservableField<String> type = mType;
        int editVisibility = 0;
        int mboundView4Visibility = 0;
        Drawable selectAllBackground = null;
        String timeText = null;
        String typeGet = null;

        // Example: setEdit alone leaves 0x1. 0x1 & 0x11 is non-zero, so the visibilities are
        // recomputed, while 0x1 & 0x12, 0x14 and 0x18 are all zero, so the other views keep their
        // values.
        if ((dirtyFlags & 0x11L) != 0) {
                boolean editGet = false;
                // safeUnbox turns a null Boolean into false, so a missing field or value shows the
                // edit button and hides the bar.
                if (edit != null) {
                    // read edit.get()
                    editGet = ViewDataBinding.safeUnbox(edit.get());
                }
                // the edit button and the edit bar are never shown together
                editVisibility = ((editGet) ? (View.GONE) : (View.VISIBLE));
                mboundView4Visibility = ((editGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                boolean selectGet = false;
                if (select != null) {
                    // read select.get()
                    selectGet = ViewDataBinding.safeUnbox(select.get());
                }
                // A null select or value gives check_select_false; the drawable is fetched from
                // the root's context each time select changes.
                selectAllBackground = getRoot().getContext().getDrawable((selectGet) ? (R.mipmap.check_select_true) : (R.mipmap.check_select_false));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Example: null or -1 yields R.string.any_date, and any other value, such as 0,
                // goes through TimeUtils.millisecondToDate. The null test comes first, so the Long
                // is unboxed only when it is present.
                Long timeGet = null;
                if (time != null) {
                    // read time.get()
                    timeGet = time.get();
                }
                // -1 stands for any date
                timeText = ((timeGet == null || timeGet == -1L) ? (getRoot().getContext().getString(R.string.any_date)) : (TimeUtils.millisecondToDate(timeGet)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null type field leaves typeGet null, and the type view then shows no text.
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Both visibilities are applied in the same pass, so the two views switch together.
            this.edit.setVisibility(editVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Applied only when bit 0x2 or 0x10 is set, so an unchanged select keeps the current
            // drawable.
            ViewBindingAdapter.setBackground(this.selectAll, selectAllBackground);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.time, timeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.type, typeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): edit
        flag 1 (0x2L): select
        flag 2 (0x4L): time
        flag 3 (0x8L): type
        flag 4 (0x10L): null
    flag mapping end*/
}
