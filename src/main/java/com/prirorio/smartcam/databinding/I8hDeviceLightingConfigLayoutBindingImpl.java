/*
 * Keeps the views of the lighting configuration layout in step with eleven observable fields. Each
 * setter registers its field under a local id from 0 to 10 and sets one dirty bit, from 0x1 up to
 * 0x400, and later changes inside a registered field reach onFieldChange and set that same bit.
 * executeBindings takes and clears the bits under the lock, computes only the texts, visibilities
 * and seekbar progress whose inputs are marked (mostly through LightingConfigFragmentUtil), and
 * writes them to the views. Bit 0x800 means a full rebind: invalidateAll sets it, and every update
 * mask includes it. All access to mDirtyFlags is synchronized on the binding.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;

/**
 * The view fields are filled by the superclass constructor from the casts in the private
 * constructor, while this class adds the observable registration, dirty tracking and view updates.
 */
public class I8hDeviceLightingConfigLayoutBindingImpl extends I8hDeviceLightingConfigLayoutBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no bound expression to a fixed slot from 15 to 30 in the
        // bindings array. Slots 0 to 14 hold the root and the fourteen views whose properties
        // executeBindings sets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.video, 16);
        sViewsWithIds.put(R.id.im, 17);
        sViewsWithIds.put(R.id.v2, 18);
        sViewsWithIds.put(R.id.start_tv2, 19);
        sViewsWithIds.put(R.id.stop_tv2, 20);
        sViewsWithIds.put(R.id.light_model_cl, 21);
        sViewsWithIds.put(R.id.light_model_im, 22);
        sViewsWithIds.put(R.id.light_open_cl, 23);
        sViewsWithIds.put(R.id.light_open_im, 24);
        sViewsWithIds.put(R.id.v1, 25);
        sViewsWithIds.put(R.id.start_tv1, 26);
        sViewsWithIds.put(R.id.stop_tv1, 27);
        sViewsWithIds.put(R.id.contrast_tv, 28);
        sViewsWithIds.put(R.id.sure, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because it is not among the views handed to the
     * superclass constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceLightingConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 31-slot array, indices 0 to 30, from the id map and
        // the view tags; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private I8hDeviceLightingConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of local observable ids, 0 to 10, used with updateRegistration. The
        // casts must follow the superclass constructor's parameter order, and each index must be
        // the slot mapBindings gave that view, or a ClassCastException or a wrong view assignment
        // follows.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[16]
            );
        // The tags on the fifteen bound views were needed only to find them during mapping, so
        // each is cleared here once the view is stored.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbarLightLuminance.setTag(null);
        this.speed.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.tv.setTag(null);
        // Ties root to this binding; invalidateAll then schedules the first full pass so every
        // view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, which also drops the all-ones starting value
        // of mDirtyFlags. Only the full-rebind bit 0x800 is left, and because it is in every
        // update mask, the next pass recomputes and writes every view.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Called outside the lock, after the bit is in place, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; it turns false only once executeBindings copies and
            // clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id to the typed setter. An id this layout does not
        // declare returns false, so the caller can tell the value was ignored. An object that is
        // not an ObservableField throws ClassCastException at the cast.
        boolean variableSet = true;
        if (76 == variableId) {
            setLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (78 == variableId) {
            setLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (146 == variableId) {
            setStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (84 == variableId) {
            setModle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (79 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (147 == variableId) {
            setStarttime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (51 == variableId) {
            setEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (50 == variableId) {
            setEndTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (34 == variableId) {
            setDaylight((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (138 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightConfigType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> LightConfigType) {
        // Every setter follows the same pattern. updateRegistration moves this binding's listener
        // from the old observable to the new one under a fixed local id. The field is then stored
        // and its dirty bit ORed in, notifyPropertyChanged informs the binding's own listeners,
        // and requestRebind schedules executeBindings. Here local id 0 must match case 0 in
        // onFieldChange and bit 0x1.
        updateRegistration(0, LightConfigType);
        this.mLightConfigType = LightConfigType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLightswitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Lightswitch) {
        // lightswitch uses id 1 and bit 0x2. It drives the lightOpenTv text and the visibility of
        // both time1 and lightLuminance.
        updateRegistration(1, Lightswitch);
        this.mLightswitch = Lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> startdaytime) {
        // startdaytime uses id 2 and bit 0x4, which only reaches the start2 text.
        updateRegistration(2, startdaytime);
        this.mStartdaytime = startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setModle(@Nullable androidx.databinding.ObservableField<java.lang.String> Modle) {
        // Modle carries a String, unlike the Integer fields. Its bit 0x8 updates only
        // lightModelTv, through dayLightMode.
        updateRegistration(3, Modle);
        this.mModle = Modle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        // luminance uses id 4 and bit 0x10. It feeds both the contrastTv2 text and the seekbar
        // progress.
        updateRegistration(4, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setStarttime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Starttime) {
        // starttime uses id 5 and bit 0x20, which only reaches the start1 text.
        updateRegistration(5, Starttime);
        this.mStarttime = Starttime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> type) {
        // type uses id 6 and bit 0x40. It is an input to three computed values, so a change here
        // can update lightDayCl, lightOpenTv and time2.
        updateRegistration(6, type);
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Enddaytime) {
        // Enddaytime uses id 7 and bit 0x80, which only reaches the stop2 text.
        updateRegistration(7, Enddaytime);
        this.mEnddayTime = Enddaytime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EndTime) {
        // EndTime uses id 8 and bit 0x100, which only reaches the stop1 text.
        updateRegistration(8, EndTime);
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setDaylight(@Nullable androidx.databinding.ObservableField<java.lang.Integer> daylight) {
        // daylight uses id 9 and bit 0x200. It drives the tv text and the visibility of time2.
        updateRegistration(9, daylight);
        this.mDaylight = daylight;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // This is the speed observable, not the speed TextView of the same name. Its id is 10 and
        // its bit 0x400 reaches only that TextView's text.
        updateRegistration(10, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the id given to
        // updateRegistration, so the cases must stay aligned with the setters. Returning true asks
        // for a rebind, and any id outside 0 to 10 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStarttime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDaylight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightConfigType(androidx.databinding.ObservableField<java.lang.Integer> LightConfigType, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Only that id
        // sets bit 0x1 and returns true; any other property id is ignored. Each onChange method
        // below applies the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightswitch(androidx.databinding.ObservableField<java.lang.Integer> Lightswitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(androidx.databinding.ObservableField<java.lang.Integer> startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(androidx.databinding.ObservableField<java.lang.String> Modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(androidx.databinding.ObservableField<java.lang.Integer> Starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(androidx.databinding.ObservableField<java.lang.Integer> Enddaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Integer> EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(androidx.databinding.ObservableField<java.lang.Integer> daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases: first compute each value whose input bits are set, then write only
        // the views whose masks match. A pass started by one field therefore leaves the views of
        // the other fields untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock. A change that arrives during this pass sets a
            // fresh bit and triggers another pass, instead of being erased by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works on one set of observables
        // even if a setter swaps one of them in the meantime.
        androidx.databinding.ObservableField<java.lang.Integer> lightConfigType = mLightConfigType;
        androidx.databinding.ObservableField<java.lang.Integer> lightswitch = mLightswitch;
        androidx.databinding.ObservableField<java.lang.Integer> startdaytime = mStartdaytime;
        androidx.databinding.ObservableField<java.lang.String> modle = mModle;
        androidx.databinding.ObservableField<java.lang.Integer> luminance = mLuminance;
        androidx.databinding.ObservableField<java.lang.Integer> starttime = mStarttime;
        androidx.databinding.ObservableField<java.lang.Integer> type = mType;
        androidx.databinding.ObservableField<java.lang.Integer> enddayTime = mEnddayTime;
        androidx.databinding.ObservableField<java.lang.Integer> endTime = mEndTime;
        androidx.databinding.ObservableField<java.lang.Integer> daylight = mDaylight;
        androidx.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        // These defaults never reach a view unchanged: each apply mask equals the mask under which
        // its value is computed, so the value is always reassigned first. A visibility of 0 equals
        // View.VISIBLE.
        int lightDayClVisibility = 0;
        int time1Visibility = 0;
        int lightLuminanceVisibility = 0;
        int time2Visibility = 0;
        java.lang.String lightOpenTvText = null;
        java.lang.String start2Text = null;
        java.lang.String lightModelTvText = null;
        android.text.SpannableString contrastTv2Text = null;
        int seekbarLightLuminanceProgress = 0;
        java.lang.String start1Text = null;
        java.lang.String stop2Text = null;
        java.lang.String stop1Text = null;
        java.lang.String tvText = null;
        java.lang.String speedText = null;

        // 0xa43 covers lightConfigType, lightswitch, type, daylight and the full bit. The inner
        // 0x841 narrows this to lightConfigType, type and full, the inputs of showDayLight2; for
        // example, a change to type alone (0x40) passes both checks.
        if ((dirtyFlags & 0xa43L) != 0) {
                if ((dirtyFlags & 0x841L) != 0) {

                        // read LightingConfigFragmentUtil.showDayLight2(lightConfigType, type.get)
                        boolean showDayLight = com.prirorio.smartcam.util.LightingConfigFragmentUtil.showDayLight2(lightConfigType,
                                androidx.databinding.ViewDataBinding.safeUnbox((type != null) ? type.get() : null));
                    if((dirtyFlags & 0x841L) != 0) {
                        if(showDayLight) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // When showDayLight2 returns false, lightDayCl is set to GONE, removed
                        // from layout rather than just hidden.
                        lightDayClVisibility = ((showDayLight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x843 means lightConfigType, lightswitch, type or full. The lightOpenTv text depends on
        // all three fields, while the inner 0x802 block needs only lightswitch.
        if ((dirtyFlags & 0x843L) != 0) {
            if ((dirtyFlags & 0x802L) != 0) {

                        // read lightswitch.get
                        int lightswitchValue = androidx.databinding.ViewDataBinding.safeUnbox((lightswitch != null) ? lightswitch.get() : null);
                        // safeUnbox turns a null observable or a null value into 0, so an unset
                        // switch reads as 0 and hides both time1 and lightLuminance. A value of 3
                        // shows both, and any other nonzero value, such as 1, shows lightLuminance
                        // and hides time1.
                        boolean lightswitchIsThree = lightswitchValue == 3;
                        boolean lightswitchIsZero = lightswitchValue == 0;
                    if((dirtyFlags & 0x802L) != 0) {
                        if(lightswitchIsThree) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x802L) != 0) {
                        if(lightswitchIsZero) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read (lightswitch.get == 3) ? View.VISIBLE : View.GONE
                        time1Visibility = ((lightswitchIsThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (lightswitch.get == 0) ? View.GONE : View.VISIBLE
                        lightLuminanceVisibility = ((lightswitchIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // read LightingConfigFragmentUtil.dayLightSwitch2(lightswitch,type,lightConfigType)
                lightOpenTvText = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLightSwitch2(lightswitch, type, lightConfigType);
        }
        // Each time() call is tied to one field's bit plus the full bit: start2 from startdaytime
        // (0x4), start1 from starttime (0x20), stop2 from enddayTime (0x80) and stop1 from endTime
        // (0x100). The observable itself, which may be null, is passed.
        if ((dirtyFlags & 0x804L) != 0) {
                // read LightingConfigFragmentUtil.time(startdaytime)
                start2Text = com.prirorio.smartcam.util.LightingConfigFragmentUtil.time(startdaytime);
        }
        if ((dirtyFlags & 0x808L) != 0) {
                // read LightingConfigFragmentUtil.dayLightMode(modle)
                lightModelTvText = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLightMode(modle);
        }
        // Luminance feeds two views: contrastTv2 gets the formatted text, and the seekbar gets the
        // raw value, with a null value becoming progress 0.
        if ((dirtyFlags & 0x810L) != 0) {
                // read LightingConfigFragmentUtil.videoColor(luminance)
                contrastTv2Text = com.prirorio.smartcam.util.LightingConfigFragmentUtil.videoColor(luminance);
                // read luminance.get
                seekbarLightLuminanceProgress = androidx.databinding.ViewDataBinding.safeUnbox((luminance != null) ? luminance.get() : null);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                // read LightingConfigFragmentUtil.time(starttime)
                start1Text = com.prirorio.smartcam.util.LightingConfigFragmentUtil.time(starttime);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                // read LightingConfigFragmentUtil.time(enddayTime)
                stop2Text = com.prirorio.smartcam.util.LightingConfigFragmentUtil.time(enddayTime);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                // read LightingConfigFragmentUtil.time(endTime)
                stop1Text = com.prirorio.smartcam.util.LightingConfigFragmentUtil.time(endTime);
        }
        // 0xa41 means lightConfigType, type, daylight or full, the three inputs of
        // dayLightTimeShow2.
        if ((dirtyFlags & 0xa41L) != 0) {

                // read LightingConfigFragmentUtil.dayLightTimeShow2(type,lightConfigType,daylight)
                boolean dayLightTimeShow = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLightTimeShow2(type, lightConfigType, daylight);
            if((dirtyFlags & 0xa41L) != 0) {
                if(dayLightTimeShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                time2Visibility = ((dayLightTimeShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Nested inside the 0xa41 block, but 0xa00 is a subset of it. The tv text is therefore
            // recomputed whenever daylight changes or on a full rebind, and a change to type or
            // lightConfigType alone skips it.
            if ((dirtyFlags & 0xa00L) != 0) {
                    // read LightingConfigFragmentUtil.dayLight(daylight)
                    tvText = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLight(daylight);
            }
        }
        // Unlike the other reads, speed.get() is passed boxed without safeUnbox, so
        // calculateInternetSpeed can receive null.
        if ((dirtyFlags & 0xc00L) != 0) {
                // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                speedText = com.prirorio.smartcam.util.PlayLayoutUtils.calculateInternetSpeed((speed != null) ? speed.get() : null);
        }
        // Apply phase: each mask repeats the compute mask of its value, so a view is written only
        // in a pass that has just computed that value.
        if ((dirtyFlags & 0x841L) != 0) {
                this.lightDayCl.setVisibility(lightDayClVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightModelTv, lightModelTvText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, contrastTv2Text);
                // SeekBarBindingAdapter.setProgress sets the progress only when it differs from
                // the seekbar's current progress.
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, seekbarLightLuminanceProgress);
        }
        if ((dirtyFlags & 0x802L) != 0) {
                this.lightLuminance.setVisibility(lightLuminanceVisibility);
                this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x843L) != 0) {
                // Rewritten on a change to lightswitch, type or lightConfigType, not only on a
                // change to lightswitch.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, lightOpenTvText);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                // this.speed is the TextView here, while the local speed is the observable read
                // above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedText);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start1, start1Text);
        }
        if ((dirtyFlags & 0x804L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start2, start2Text);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, stop1Text);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, stop2Text);
        }
        if ((dirtyFlags & 0xa41L) != 0) {
                this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, tvText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
