/*
 * Keeps the card-playback views in step with nine observed variables. Each setter moves the
 * listener of its slot, 0 to 8, to the new field, raises the matching bit from 0x1 to 0x100 and
 * asks for a rebind. A set on an observed field arrives through onFieldChange and raises the same
 * bit. executeBindings takes and clears the bits under the lock, recomputes each value whose mask
 * is hit, then writes only those views. Bit 0x200 stands for a full rebind and is part of every
 * mask.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.NewMediaPlayLayout2;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.util.Locale;

/**
 * Writes the date, type, time and speed texts and the visibility of the screenshot and of the
 * landscape controls. pause is only stored; the fragment passes it to the player itself.
 */
public class RemoteRecordLayoutBindingImpl extends RemoteRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These 22 views have ids but no bindings, so mapBindings stores them at slots 8 to 29,
        // after the tagged views at 0 to 7.
        sViewsWithIds.put(R.id.video_cl, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.landscape_back, 10);
        sViewsWithIds.put(R.id.shot_land, 11);
        sViewsWithIds.put(R.id.video_land, 12);
        sViewsWithIds.put(R.id.monitor_land, 13);
        sViewsWithIds.put(R.id.speed_remove2, 14);
        sViewsWithIds.put(R.id.speed_add2, 15);
        sViewsWithIds.put(R.id.pause2, 16);
        sViewsWithIds.put(R.id.function_cl, 17);
        sViewsWithIds.put(R.id.shot_l, 18);
        sViewsWithIds.put(R.id.video_l, 19);
        sViewsWithIds.put(R.id.monitor_l, 20);
        sViewsWithIds.put(R.id.speed_remove, 21);
        sViewsWithIds.put(R.id.speed_add, 22);
        sViewsWithIds.put(R.id.pause, 23);
        sViewsWithIds.put(R.id.full_screen, 24);
        sViewsWithIds.put(R.id.day_cl, 25);
        sViewsWithIds.put(R.id.last_month, 26);
        sViewsWithIds.put(R.id.next_month, 27);
        sViewsWithIds.put(R.id.time_rule, 28);
        sViewsWithIds.put(R.id.rv, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public RemoteRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: 0 is the root, 1 showshot, 2 the container whose visibility follows
        // fullscreen and landfunction, 3 and 4 the two speed labels, 5 monthDay, 6 videoType, 7
        // videoTime, then the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RemoteRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed slots, year through landfunction; pause has none. The casts
        // are positional, so each index must match the slot table, for example videoTime at 7 and
        // videoType at 6.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[10]
            , (ImageView) bindings[26]
            , (ImageView) bindings[20]
            , (ImageView) bindings[13]
            , (TextView) bindings[5]
            , (ImageView) bindings[27]
            , (ImageView) bindings[23]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[29]
            , (ImageView) bindings[18]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[22]
            , (ImageView) bindings[15]
            , (ImageView) bindings[21]
            , (ImageView) bindings[14]
            , (TimeRuleView2) bindings[28]
            , (NewMediaPlayLayout2) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[19]
            , (ImageView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The four unnamed bound views stay private, and only executeBindings writes them.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clearing the tag removes the marker the layout used so mapBindings could find each bound
        // view.
        this.monthDay.setTag(null);
        this.showshot.setTag(null);
        this.videoTime.setTag(null);
        this.videoType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, which loses nothing because 0x200 alone
                // selects every branch of executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set counts as pending, including one raised while bindings were running.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong class fails at the cast.
        boolean variableSet = true;
        if (BR.year == variableId) {
            setYear((ObservableField<Integer>) variable);
        }
        else if (BR.month == variableId) {
            setMonth((ObservableField<Integer>) variable);
        }
        else if (BR.day == variableId) {
            setDay((ObservableField<Integer>) variable);
        }
        else if (BR.videotype == variableId) {
            setVideotype((ObservableField<String>) variable);
        }
        else if (BR.videotime == variableId) {
            setVideotime((ObservableField<Integer>) variable);
        }
        else if (BR.speed == variableId) {
            setSpeed((ObservableField<Float>) variable);
        }
        else if (BR.showshot == variableId) {
            setShowshot((ObservableField<Boolean>) variable);
        }
        else if (BR.fullscreen == variableId) {
            setFullscreen((ObservableField<Boolean>) variable);
        }
        else if (BR.landfunction == variableId) {
            setLandfunction((ObservableField<Boolean>) variable);
        }
        else if (BR.pause == variableId) {
            setPause((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYear(@Nullable ObservableField<Integer> Year) {
        // Passing null clears slot 0, and the date then shows 0 for the year.
        updateRegistration(0, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.year);
        super.requestRebind();
    }

    @Override
    public void setMonth(@Nullable ObservableField<Integer> Month) {
        updateRegistration(1, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }

    @Override
    public void setDay(@Nullable ObservableField<Integer> Day) {
        updateRegistration(2, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    @Override
    public void setVideotype(@Nullable ObservableField<String> Videotype) {
        updateRegistration(3, Videotype);
        this.mVideotype = Videotype;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videotype);
        super.requestRebind();
    }

    @Override
    public void setVideotime(@Nullable ObservableField<Integer> Videotime) {
        updateRegistration(4, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.videotime);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Float> Speed) {
        updateRegistration(5, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }

    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> Showshot) {
        updateRegistration(6, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showshot);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> Fullscreen) {
        updateRegistration(7, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> Landfunction) {
        updateRegistration(8, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.landfunction);
        super.requestRebind();
    }

    @Override
    public void setPause(@Nullable ObservableField<Boolean> Pause) {
        // No listener, no bit and no rebind, so setting pause changes no view and leaves
        // hasPendingBindings as it was.
        this.mPause = Pause;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so these cases must stay
        // aligned with the setters' slots.
        switch (localFieldId) {
            case 0 :
                return onChangeYear((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeMonth((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeDay((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeVideotype((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVideotime((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeSpeed((ObservableField<Float>) object, fieldId);
            case 6 :
                return onChangeShowshot((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeFullscreen((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeLandfunction((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYear(ObservableField<Integer> Year, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, raises the bit, and returning true
        // asks the base class for a rebind; every handler below follows the same rule with its own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(ObservableField<Integer> Month, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(ObservableField<Integer> Day, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotype(ObservableField<String> Videotype, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(ObservableField<Integer> Videotime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Float> Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(ObservableField<Boolean> Showshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(ObservableField<Boolean> Fullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(ObservableField<Boolean> Landfunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change made during binding,
            // which is then bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> year = mYear;
        ObservableField<Integer> month = mMonth;
        ObservableField<Integer> day = mDay;
        ObservableField<String> videotype = mVideotype;
        ObservableField<Integer> videotime = mVideotime;
        ObservableField<Float> speed = mSpeed;
        ObservableField<Boolean> showshot = mShowshot;
        ObservableField<Boolean> fullscreen = mFullscreen;
        ObservableField<Boolean> landfunction = mLandfunction;
        String dateText = null;
        String videotypeGet = null;
        String videotimeText = null;
        String speedText = null;
        int showshotVisibility = 0;
        int landscapeVisibility = 0;

        // 0x207 is year, month, day or the full-rebind bit 0x200.
        if ((dirtyFlags & 0x207L) != 0) {
            int yearGet = safeUnbox(year != null ? year.get() : null);
            int monthGet = safeUnbox(month != null ? month.get() : null);
            int dayGet = safeUnbox(day != null ? day.get() : null);
            // Nothing is padded, so a month of 3 shows as 3, and three unset fields give 0-0-0.
            dateText = yearGet + "-" + monthGet + "-" + dayGet;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The type string is passed on as it is, null included.
            videotypeGet = videotype != null ? videotype.get() : null;
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The ruler position, in seconds from the start of the day.
            int videotimeGet = safeUnbox(videotime != null ? videotime.get() : null);
            // Example: 45296 gives 45296/3600 = 12, 45296%3600/60 = 34 and 45296%60 = 56, so
            // 12:34:56. Hours are not wrapped, so 90000 shows as 25:00:00.
            videotimeText = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                    videotimeGet / 3600, videotimeGet % 3600 / 60, videotimeGet % 60);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Concatenation uses Float.toString, so 1.0 shows as 1.0X and 0.5 as 0.5X; a null
            // speed shows 0.0X.
            float speedGet = safeUnbox(speed != null ? speed.get() : null);
            speedText = speedGet + "X";
        }
        if ((dirtyFlags & 0x240L) != 0) {
            boolean showshotGet = safeUnbox(showshot != null ? showshot.get() : null);
            // A null field or value counts as false, and GONE also frees the view's space in the
            // layout.
            showshotVisibility = showshotGet ? View.VISIBLE : View.GONE;
        }
        // The landscape controls show only in full screen, and only while landfunction holds true.
        if ((dirtyFlags & 0x380L) != 0) {
            boolean fullscreenGet = safeUnbox(fullscreen != null ? fullscreen.get() : null);
            boolean landfunctionGet = safeUnbox(landfunction != null ? landfunction.get() : null);
            // Mask 0x380 covers fullscreen 0x80, landfunction 0x100 and the full-rebind bit; for
            // example, fullscreen true with landfunction null gives GONE.
            landscapeVisibility = fullscreenGet && landfunctionGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Each write repeats the mask of its computation, so a view is touched only when its
            // own inputs changed or a full rebind is pending.
            this.mboundView2.setVisibility(landscapeVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Both speed labels always receive the same text.
            TextViewBindingAdapter.setText(this.mboundView3, speedText);
            TextViewBindingAdapter.setText(this.mboundView4, speedText);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            TextViewBindingAdapter.setText(this.monthDay, dateText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.videoTime, videotimeText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.videoType, videotypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): year
        flag 1 (0x2L): month
        flag 2 (0x4L): day
        flag 3 (0x8L): videotype
        flag 4 (0x10L): videotime
        flag 5 (0x20L): speed
        flag 6 (0x40L): showshot
        flag 7 (0x80L): fullscreen
        flag 8 (0x100L): landfunction
        flag 9 (0x200L): null
    flag mapping end*/
}
