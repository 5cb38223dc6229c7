/*
 * Binds the light-board configuration screen. Eleven nullable variables, ten ObservableFields plus
 * a DeviceInfoBean, drive the text, seek-bar progress and visibility of views held in a 31-slot
 * array. Each setter and each observed change ORs one bit into mDirtyFlags and requests a rebind,
 * while invalidateAll replaces the flags with the full-rebind bit. executeBindings later takes and
 * clears the flags under the object lock, recomputes only the values whose masks include a set
 * bit, and then writes them to the views. Several outputs read more than one variable, so their
 * masks combine bits; for example, the open-light text uses lightswitch, type and bean.
 */
package com.prirorio.smartcam.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.util.LightingConfigFragmentUtil;
import com.prirorio.smartcam.util.PlayLayoutUtils;

public class DeviceLightBoardConfigLayoutBindingImpl extends DeviceLightBoardConfigLayoutBinding {

    /**
     * No included-layout table is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views found by id their fixed slots 15 to 30 in the 31-entry array from
     * mapBindings. The constructor casts each slot to its view type, so the slot numbers here and
     * there must match.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // one bit per variable (0x1..0x400); 0x800 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into a 31-entry array (indices 0 to 30), which the private
     * constructor unpacks.
     */
    public DeviceLightBoardConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the count of observed local fields, one per variable, matching the registration
     * indices 0 to 10 used by the setters and onFieldChange. Views are handed to the base in the
     * order its constructor declares, so reordering the slots swaps the views.
     */
    private DeviceLightBoardConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[16]
            );
        // Clears the tags of the views that executeBindings writes to, plus the root layout, after
        // mapBindings has already read them into slots.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        // The root layout is kept only in this class's own field, not passed to the base
        // constructor.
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
        // setRootTag associates this binding with the root view. invalidateAll then marks a full
        // rebind, so the first executeBindings writes every view even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending variable bits are replaced by 0x800. Every mask in
     * executeBindings includes 0x800, so all outputs are recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, whether a variable bit or the full-rebind bit, is still
     * waiting for executeBindings. The read uses the same lock the setters take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated variable id to the typed setter and returns false for an unknown id,
     * leaving state untouched. The casts assume the caller passes the matching type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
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
        else if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order. updateRegistration moves the change listener from the
     * old observable to the new one under local index 0 to 10, the field is stored, the variable's
     * bit is set under the lock, listeners hear the variable id, and a rebind is requested.
     * Passing null makes the int values unbox to 0 in executeBindings.
     */
    @Override
    public void setLightswitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Lightswitch) {
        updateRegistration(0, Lightswitch);
        this.mLightswitch = Lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Startdaytime) {
        updateRegistration(1, Startdaytime);
        this.mStartdaytime = Startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setModle(@Nullable androidx.databinding.ObservableField<java.lang.String> Modle) {
        updateRegistration(2, Modle);
        this.mModle = Modle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Luminance drives both the contrast text and the seek-bar progress through bit 0x8.
     */
    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        updateRegistration(3, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setStarttime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Starttime) {
        updateRegistration(4, Starttime);
        this.mStarttime = Starttime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * Type, bit 0x20, feeds both the day-row visibility and the open-light text.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(5, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EnddayTime) {
        updateRegistration(6, EnddayTime);
        this.mEnddayTime = EnddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EndTime) {
        updateRegistration(7, EndTime);
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Daylight, bit 0x100, feeds both the tv text and the time2 visibility.
     */
    @Override
    public void setDaylight(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Daylight) {
        updateRegistration(8, Daylight);
        this.mDaylight = Daylight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(9, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * The bean is observed like the fields. Its bit, 0x400, feeds the time2 visibility, the
     * day-row visibility and the open-light text.
     */
    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Bean) {
        updateRegistration(10, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * index given to updateRegistration, so the case numbers must stay in step with the setters. A
     * true result marks the binding for a rebind, and unknown indices return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStarttime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDaylight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBean((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableField.set sends, sets the bit. Any
     * other property id is ignored and returns false. The handlers below behave the same way with
     * their own bits.
     */
    private boolean onChangeLightswitch(androidx.databinding.ObservableField<java.lang.Integer> Lightswitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(androidx.databinding.ObservableField<java.lang.Integer> Startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(androidx.databinding.ObservableField<java.lang.String> Modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(androidx.databinding.ObservableField<java.lang.Integer> Starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(androidx.databinding.ObservableField<java.lang.Integer> EnddayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Integer> EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(androidx.databinding.ObservableField<java.lang.Integer> Daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the bean, a change to one specific bindable property arrives with a nonzero fieldId and
     * is ignored here, so only whole-object notifications trigger a rebind.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. Values are computed under masks that pair each variable's bit with
     * 0x800, then each view is written under the same mask, so a view whose inputs are all clean
     * keeps its current state.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed while holding the lock. A setter that runs during the
        // rest of this method therefore sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every output in this pass sees the same objects.
        ObservableField<Integer> lightswitch = this.mLightswitch;
        ObservableField<Integer> startdaytime = this.mStartdaytime;
        ObservableField<String> modle = this.mModle;
        ObservableField<Integer> luminance = this.mLuminance;
        ObservableField<Integer> starttime = this.mStarttime;
        ObservableField<Integer> type = this.mType;
        ObservableField<Integer> enddayTime = this.mEnddayTime;
        ObservableField<Integer> endTime = this.mEndTime;
        ObservableField<Integer> daylight = this.mDaylight;
        ObservableField<Integer> speed = this.mSpeed;
        DeviceInfoBean bean = this.mBean;
        // Starts at 0, which equals View.VISIBLE, because the branch that computes it has no else.
        // It is only written to the view under the same 0xc20 mask that computes it.
        int lightDayVisibility = 0;
        int lightLuminanceVisibility;
        int time1Visibility;
        int typeValue;

        // 0xc21 covers lightswitch (0x1), type (0x20), bean (0x400) and full rebind. It gates the
        // lightswitch-derived visibilities and the int type value that showDayLight needs later.
        if ((dirtyFlags & 0xc21L) != 0) {
            if ((dirtyFlags & 0x801L) != 0) {
                // A null field or null content unboxes to 0. For example, value 3 shows time1 and
                // the luminance row, 0 hides both, and 1 or 2 hides time1 but shows the luminance
                // row.
                int lightswitchValue = safeUnbox(lightswitch != null ? lightswitch.get() : null);
                boolean showTime1 = lightswitchValue == 3;
                boolean hideLuminance = lightswitchValue == 0;
                if ((dirtyFlags & 0x801L) != 0) {
                    // These higher bits record in the local copy which branch was chosen. They sit
                    // above 0x800 and overlap no variable bit.
                    dirtyFlags |= showTime1 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= hideLuminance ? 0x80000L : 0x40000L;
                }
                time1Visibility = showTime1 ? View.VISIBLE : View.GONE;
                lightLuminanceVisibility = hideLuminance ? View.GONE : View.VISIBLE;
            } else {
                time1Visibility = 0;
                lightLuminanceVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // Computed under 0xc20 (type, bean, full) because its only user, showDayLight,
                // runs under that mask even when type itself did not change.
                typeValue = safeUnbox(type != null ? type.get() : null);
            } else {
                typeValue = 0;
            }
        } else {
            typeValue = 0;
            lightLuminanceVisibility = 0;
            time1Visibility = 0;
        }
        // Each single-variable text is computed only when its bit or 0x800 is set, and is null
        // otherwise. The null is never written, because the view update uses the same mask. For
        // example, after setStarttime alone, 0x10 passes 0x810, so start1 is refreshed while
        // start2 keeps its text.
        String startdaytimeText = (dirtyFlags & 0x802L) != 0 ? LightingConfigFragmentUtil.time(startdaytime) : null;
        String modleText = (dirtyFlags & 0x804L) != 0 ? LightingConfigFragmentUtil.dayLightMode(modle) : null;
        SpannableString luminanceText;
        int luminanceValue;
        // Luminance gives both the styled text for contrastTv2 and the int progress for the seek
        // bar; a null field gives progress 0.
        if ((dirtyFlags & 0x808L) != 0) {
            luminanceText = LightingConfigFragmentUtil.videoColor(luminance);
            luminanceValue = safeUnbox(luminance != null ? luminance.get() : null);
        } else {
            luminanceText = null;
            luminanceValue = 0;
        }
        String starttimeText = (dirtyFlags & 0x810L) != 0 ? LightingConfigFragmentUtil.time(starttime) : null;
        String enddayTimeText = (dirtyFlags & 0x840L) != 0 ? LightingConfigFragmentUtil.time(enddayTime) : null;
        String endTimeText = (dirtyFlags & 0x880L) != 0 ? LightingConfigFragmentUtil.time(endTime) : null;
        // The first test is implied by the second, so this text is recomputed when daylight
        // (0x100) or the full-rebind bit is set. A bean change alone does not refresh it.
        String daylightText = (dirtyFlags & 0xd00L) != 0 && (dirtyFlags & 0x900L) != 0
                ? LightingConfigFragmentUtil.dayLight(daylight) : null;
        // A null field passes null content to calculateInternetSpeed.
        String speedText = (dirtyFlags & 0xa00L) != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null) : null;
        int time2Visibility;
        String lightswitchText;
        // 0xd21 joins the bits of every output computed below: daylight and bean for time2, type
        // and bean for the day row, and lightswitch, type and bean for the open-light text.
        if ((dirtyFlags & 0xd21L) != 0) {
            if ((dirtyFlags & 0xd00L) != 0) {
                // time2 visibility depends on both the bean and the daylight field, so a change to
                // either (0xd00) recomputes it.
                boolean showTime2 = LightingConfigFragmentUtil.dayLightTimeShow(bean, daylight);
                if ((dirtyFlags & 0xd00L) != 0) {
                    dirtyFlags |= showTime2 ? 0x20000L : 0x10000L;
                }
                time2Visibility = showTime2 ? View.VISIBLE : View.GONE;
            } else {
                time2Visibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // Uses typeValue from the earlier block, which is computed under the same 0xc20
                // mask, so the value is current whenever this runs.
                boolean showDayLight = LightingConfigFragmentUtil.showDayLight(bean, typeValue);
                if ((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= showDayLight ? 0x2000L : 0x1000L;
                }
                lightDayVisibility = showDayLight ? View.VISIBLE : View.GONE;
            }
            // Receives the observable fields themselves, not unboxed values, and is recomputed
            // when lightswitch, type, bean or the full-rebind bit is set.
            lightswitchText = (dirtyFlags & 0xc21L) != 0
                    ? LightingConfigFragmentUtil.dayLightSwitch(lightswitch, type, bean) : null;
        } else {
            lightswitchText = null;
            lightDayVisibility = 0;
            time2Visibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x808L) != 0) {
            // Each view write below is independent and guarded by the mask of its own inputs.
            TextViewBindingAdapter.setText(this.contrastTv2, luminanceText);
            SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.lightDayCl.setVisibility(lightDayVisibility);
        }
        // Both visibilities come from the lightswitch value, so they are written together.
        if ((dirtyFlags & 0x801L) != 0) {
            this.lightLuminance.setVisibility(lightLuminanceVisibility);
            this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.lightModelTv, modleText);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            TextViewBindingAdapter.setText(this.lightOpenTv, lightswitchText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.speed, speedText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.start1, starttimeText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.start2, startdaytimeText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.stop1, endTimeText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.stop2, enddayTimeText);
        }
        // Uses the wider 0xd00 mask rather than the 0x900 mask of the tv text below, because the
        // bean also affects time2.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.tv, daylightText);
        }
    }
}
