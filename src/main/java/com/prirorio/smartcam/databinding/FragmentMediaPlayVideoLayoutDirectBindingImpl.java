/*
 * Implements the binding by mapping the layout's views into a 33-slot array, keeping one long of
 * dirty bits, and writing variable values into views in executeBindings. A setter, or a set() on a
 * registered ObservableField, only ORs in that variable's bit and asks for a rebind.
 * executeBindings then snapshots and clears the bits, derives text, visibility and selected state
 * for each dirty group, and writes only those views. The constructor ends with invalidateAll, so
 * the first pass writes every bound view from whatever the variables hold, nulls included.
 * mDirtyFlags is read and written under the instance lock.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Dirty bits 0x1 to 0x200 follow the variables in the order day, fullscreen, landfunction, month,
 * pause, showshot, speed, videotime, videotype and year; 0x400 marks a full rebind.
 */
public class FragmentMediaPlayVideoLayoutDirectBindingImpl extends FragmentMediaPlayVideoLayoutDirectBinding {

    /**
     * Null because the layout pulls in no included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; the highest slot, 32, is why mapBindings
        // is asked for 33 slots.
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.video_cl, 11);
        sViewsWithIds.put(R.id.video, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.speed_remove, 14);
        sViewsWithIds.put(R.id.speed_add, 15);
        sViewsWithIds.put(R.id.video_l, 16);
        sViewsWithIds.put(R.id.shot_l, 17);
        sViewsWithIds.put(R.id.monitor_l, 18);
        sViewsWithIds.put(R.id.full_screen, 19);
        sViewsWithIds.put(R.id.landscape_back, 20);
        sViewsWithIds.put(R.id.speed_remove2, 21);
        sViewsWithIds.put(R.id.speed_add2, 22);
        sViewsWithIds.put(R.id.video_land, 23);
        sViewsWithIds.put(R.id.shot_land, 24);
        sViewsWithIds.put(R.id.monitor_land, 25);
        sViewsWithIds.put(R.id.day_cl, 26);
        sViewsWithIds.put(R.id.last_month, 27);
        sViewsWithIds.put(R.id.next_month, 28);
        sViewsWithIds.put(R.id.download, 29);
        sViewsWithIds.put(R.id.time_rule, 30);
        sViewsWithIds.put(R.id.rv, 31);
        sViewsWithIds.put(R.id.fl, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One of the two speed labels; both get the same speed text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Container whose visibility follows fullscreen and landfunction together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * The second speed label, written with the same text as mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentMediaPlayVideoLayoutDirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills each slot from either a
        // binding_N tag or the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMediaPlayVideoLayoutDirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, ids 0 to 9, used by the setters'
        // updateRegistration calls. Slot numbers follow the id table for id-only views and the
        // binding_N tags for the rest; for example monthDay is slot 7, videoType slot 8 and
        // videoTime slot 9.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.prirorio.smartcam.view.timebar.TimeRuleView2) bindings[30]
            , (com.prirorio.smartcam.view.TitleViewForMediaPlay) bindings[10]
            , (com.i8h.ipconnection.view.I8HPlayBackView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding_N tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.pause.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pause2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.showshot.setTag(null);
        this.monthDay.setTag(null);
        this.videoType.setTag(null);
        this.videoTime.setTag(null);
        // Stores this binding on root so it can be found from the view later.
        setRootTag(root);
        // Must come last: it sets the full-rebind bit so the first executeBindings runs every
        // block, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x400,
                // so this bit alone makes every block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means an executeBindings pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value that is not an
        // ObservableField fails the cast in the matching setter.
        boolean variableSet = true;
        if (BR.day == variableId) {
            setDay((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.fullscreen == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.landfunction == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.month == variableId) {
            setMonth((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.pause == variableId) {
            setPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showshot == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.speed == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.videotime == variableId) {
            setVideotime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.videotype == variableId) {
            setVideotype((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.year == variableId) {
            setYear((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Day) {
        // Moves the listener for slot 0 from the previous field to this one, so later set() calls
        // on it reach onFieldChange with id 0. The other setters follow the same pattern with
        // their own slot and bit: register, store, mark dirty, notify observers of the binding,
        // then request a rebind.
        updateRegistration(0, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(1, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(2, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.landfunction);
        super.requestRebind();
    }

    @Override
    public void setMonth(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Month) {
        updateRegistration(3, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }

    @Override
    public void setPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Pause) {
        updateRegistration(4, Pause);
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pause);
        super.requestRebind();
    }

    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(5, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showshot);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(6, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }

    @Override
    public void setVideotime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Videotime) {
        updateRegistration(7, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.videotime);
        super.requestRebind();
    }

    @Override
    public void setVideotype(@Nullable androidx.databinding.ObservableField<java.lang.String> Videotype) {
        updateRegistration(8, Videotype);
        this.mVideotype = Videotype;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.videotype);
        super.requestRebind();
    }

    @Override
    public void setYear(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Year) {
        updateRegistration(9, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.year);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registered slot N to its handler; returning true makes the base
        // class request a rebind, and false for an unknown slot ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVideotime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideotype((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDay(androidx.databinding.ObservableField<java.lang.Integer> Day, int fieldId) {
        // ObservableField.set reports its change as BR._all, so that is the only id that marks the
        // bit; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.databinding.ObservableField<java.lang.Integer> Month, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePause(androidx.databinding.ObservableField<java.lang.Boolean> Pause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(androidx.databinding.ObservableField<java.lang.Integer> Videotime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotype(androidx.databinding.ObservableField<java.lang.String> Videotype, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(androidx.databinding.ObservableField<java.lang.Integer> Year, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> day = mDay;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.Integer> month = mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> pause = mPause;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = mShowshot;
        androidx.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> videotime = mVideotime;
        androidx.databinding.ObservableField<java.lang.String> videotype = mVideotype;
        androidx.databinding.ObservableField<java.lang.Integer> year = mYear;
        java.lang.String monthDayText = null;
        int landVisibility = 0;
        boolean pauseSelected = false;
        int showshotVisibility = 0;
        java.lang.String speedText = null;
        java.lang.String videoTimeText = null;
        java.lang.String videotypeGet = null;

        // Mask 0x609 covers year, month, day and the full-rebind bit, so a change to any one of
        // the three rebuilds the whole text; month 3 and day 7 are padded to 03 and 07.
        if ((dirtyFlags & 0x609L) != 0) {
                java.lang.Integer yearGet = (year != null) ? year.get() : null;
                java.lang.Integer monthGet = (month != null) ? month.get() : null;
                java.lang.Integer dayGet = (day != null) ? day.get() : null;
                // the text is read back as the yyyy-MM-dd day of the download screen
                if (yearGet != null && monthGet != null && dayGet != null) {
                    monthDayText = java.lang.String.format(java.util.Locale.US, "%d-%02d-%02d", yearGet, monthGet, dayGet);
                }
        }

        // Mask 0x406 covers fullscreen and landfunction. safeUnbox turns a null field or null
        // value into false, which keeps the row GONE.
        if ((dirtyFlags & 0x406L) != 0) {
                // the landscape controls show only in full screen while landfunction is set
                landVisibility = (androidx.databinding.ViewDataBinding.safeUnbox((fullscreen != null) ? fullscreen.get() : null) && androidx.databinding.ViewDataBinding.safeUnbox((landfunction != null) ? landfunction.get() : null)) ? View.VISIBLE : View.GONE;
        }

        // A null pause field or value gives false, so both pause buttons end up unselected.
        if ((dirtyFlags & 0x410L) != 0) {
                // read pause.get()
                pauseSelected = androidx.databinding.ViewDataBinding.safeUnbox((pause != null) ? pause.get() : null);
        }

        if ((dirtyFlags & 0x420L) != 0) {
                // read showshot.get() ? View.VISIBLE : View.GONE
                showshotVisibility = androidx.databinding.ViewDataBinding.safeUnbox((showshot != null) ? showshot.get() : null) ? View.VISIBLE : View.GONE;
        }

        // Step 2 gives 1 << 2, so "4X"; step -3 gives "1/" plus 1 << 3, so "1/8X"; a null speed
        // unboxes to 0 and shows "1X".
        if ((dirtyFlags & 0x440L) != 0) {
                // speed steps -3 to 4 stand for 1/8X to 16X, 0 is normal speed
                int speedStep = androidx.databinding.ViewDataBinding.safeUnbox((speed != null) ? speed.get() : null);
                // Negative steps flip the sign so the shift count stays non-negative, and the
                // result is written as a fraction.
                speedText = (speedStep >= 0) ? ((1 << speedStep) + "X") : ("1/" + (1 << -speedStep) + "X");
        }

        if ((dirtyFlags & 0x480L) != 0) {
                // videotime counts seconds of the day
                int videotimeSeconds = androidx.databinding.ViewDataBinding.safeUnbox((videotime != null) ? videotime.get() : null);
                // Hours are not wrapped: 3725 gives 1, 125 / 60 = 2 and 5, so "01:02:05", while
                // 90000 gives "25:00:00"; a null value shows "00:00:00".
                videoTimeText = java.lang.String.format(java.util.Locale.US, "%02d:%02d:%02d", videotimeSeconds / 3600, videotimeSeconds % 3600 / 60, videotimeSeconds % 60);
        }

        if ((dirtyFlags & 0x500L) != 0) {
                // A null field leaves videotypeGet null, which clears the text below.
                if (videotype != null) {
                    // read videotype.get()
                    videotypeGet = videotype.get();
                }
        }
        // Second phase: each view is written only when one of its inputs is dirty, using the
        // values computed above.
        if ((dirtyFlags & 0x609L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayText);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            // Only the container's visibility is driven; the landscape buttons inside follow it.
            this.mboundView3.setVisibility(landVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.pause.setSelected(pauseSelected);
            this.pause2.setSelected(pauseSelected);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, speedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, videoTimeText);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoType, videotypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): fullscreen
        flag 2 (0x4L): landfunction
        flag 3 (0x8L): month
        flag 4 (0x10L): pause
        flag 5 (0x20L): showshot
        flag 6 (0x40L): speed
        flag 7 (0x80L): videotime
        flag 8 (0x100L): videotype
        flag 9 (0x200L): year
        flag 10 (0x400L): null
    flag mapping end*/
}
