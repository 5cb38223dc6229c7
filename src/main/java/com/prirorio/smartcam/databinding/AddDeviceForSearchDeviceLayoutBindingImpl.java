/*
 * Keeps the search screen's ProgressBar, status text and sure view in step with three
 * ObservableField inputs. Each setter registers its field as a local observable (0 schedule, 1
 * sureshow, 2 status), sets its dirty bit and requests a rebind. A later set on that field reaches
 * onFieldChange, which sets the same bit. executeBindings then reads only the fields whose bit, or
 * the invalidate-all bit 0x8, is set, and writes just the views they drive. mDirtyFlags is read
 * and changed under the binding's lock.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.RadarView;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceForSearchDeviceLayoutBindingImpl extends AddDeviceForSearchDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id, at slots 4 to 6. Slots 1 to 3 (progress bar,
        // status text, sure) are filled from the layout's binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView2;

    public AddDeviceForSearchDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSearchDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one slot for each observable that the setters register.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[6]
            , (RadarView) bindings[5]
            , (TextView) bindings[3]
            , (TitleViewForStandard) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable behind it; every update mask in executeBindings includes it,
                // so setting it forces all three views to be written.
                mDirtyFlags = 0x8L;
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
        if (BR.schedule == variableId) {
            setSchedule((ObservableField<Integer>) variable);
        }
        else if (BR.sureshow == variableId) {
            setSureshow((ObservableField<Boolean>) variable);
        }
        else if (BR.status == variableId) {
            setStatus((ObservableField<String>) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable ObservableField<Integer> Schedule) {
        // Stops listening to whatever field was in slot 0 and listens to the new one, so only the
        // latest field's set calls reach onFieldChange case 0.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that schedule changed, then queues
        // executeBindings, which reads the new field's value.
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    @Override
    public void setSureshow(@Nullable ObservableField<Boolean> Sureshow) {
        updateRegistration(1, Sureshow);
        this.mSureshow = Sureshow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sureshow);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ObservableField<String> Status) {
        updateRegistration(2, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the slots that the setters pass to updateRegistration.
                return onChangeSchedule((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSureshow((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(ObservableField<Integer> Schedule, int fieldId) {
        // ObservableField.set reports its change as BR._all, so this path fires on each set; any
        // other id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSureshow(ObservableField<Boolean> Sureshow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> schedule = mSchedule;
        ObservableField<Boolean> sureshow = mSureshow;
        ObservableField<String> status = mStatus;
        int scheduleGet = 0;
        int sureVisibility = 0;
        String statusGet = null;

        // 0x9 is schedule's bit 0x1 plus 0x8. For example, after only setSureshow the flags are
        // 0x2. Then 0x2 & 0x9 and 0x2 & 0xc are 0, while 0x2 & 0xa is 2, so only sure's visibility
        // is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null field leaves scheduleGet at 0, so the progress bar resets to 0; a null
                // value inside the field is also unboxed to 0.
                if (schedule != null) {
                    // read schedule.get()
                    scheduleGet = ViewDataBinding.safeUnbox(schedule.get());
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                boolean sureshowGet = false;
                if (sureshow != null) {
                    // read sureshow.get()
                    sureshowGet = ViewDataBinding.safeUnbox(sureshow.get());
                }
                // A null field or value unboxes to false, which hides the view with GONE, so it
                // takes no layout space.
                sureVisibility = ((sureshowGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (status != null) {
                    // read status.get()
                    statusGet = status.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setProgress(scheduleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // statusGet stays null when status or its value is null, and null is then passed as
            // the text.
            TextViewBindingAdapter.setText(this.mboundView2, statusGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.sure.setVisibility(sureVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): sureshow
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
}
