/*
 * Binds eight observable fields to a link-configuration screen: two switch icons, five text values
 * and which rows are shown. Each setter registers its field under a local id from 0 to 7 and sets
 * one dirty bit. Later value changes reach onFieldChange, which sets the same bit. executeBindings
 * takes and clears the bits under the lock, then recomputes only the outputs whose inputs changed.
 * The type value and the two switch values together decide which rows are visible.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.viewhelp.SmartConfigDetailedHelp;

public class SmartLinkConfigLayoutBindingImpl extends SmartLinkConfigLayoutBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go into slots 16 to 27 of the 28-slot
        // array that mapBindings fills. Slots 0 to 15 hold the views whose text, background or
        // visibility this class writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.gl1, 17);
        sViewsWithIds.put(R.id.gl2, 18);
        sViewsWithIds.put(R.id.gl3, 19);
        sViewsWithIds.put(R.id.gl4, 20);
        sViewsWithIds.put(R.id.gl5, 21);
        sViewsWithIds.put(R.id.alarm_output, 22);
        sViewsWithIds.put(R.id.str, 23);
        sViewsWithIds.put(R.id.rv, 24);
        sViewsWithIds.put(R.id.gl6, 25);
        sViewsWithIds.put(R.id.gl7, 26);
        sViewsWithIds.put(R.id.fl, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views without ids: 2 and 13 show the enable and PTZ switch icons. 4, 6, 8, 10 and 15
     * show the arming time, light duration, broadcast count, prompt voice and PTZ number texts.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public SmartLinkConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the views by slot. The private
        // constructor then hands them to the base class and to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SmartLinkConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local field ids, matching registration slots 0 to 7 in the
        // setters.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[16]
            );
        // The bound views carry the placeholder tags that mapBindings used to find them. The tags
        // are cleared once each view is held in a field.
        this.armTime.setTag(null);
        this.audition.setTag(null);
        this.lightDuration.setTag(null);
        this.linkEnble.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.numberBroadcasts.setTag(null);
        this.promptVoice.setTag(null);
        this.ptzEnble.setTag(null);
        this.ptzNumber.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Starts with only the full-refresh bit 0x100. Every view mask in executeBindings includes
        // it, so the first pass writes every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x100 on its own already selects every output.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one its setter also passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (47 == variableId) {
            setEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (18 == variableId) {
            setArmingTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (101 == variableId) {
            setPromptVoice((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (77 == variableId) {
            setLightDuration((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (90 == variableId) {
            setNumberNroadcasts((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (102 == variableId) {
            setPtzEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (103 == variableId) {
            setPtzNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter runs in the same order. updateRegistration moves the change listener from the
     * old field to the new one under the local id. Then the field is stored, its dirty bit is set
     * under the lock, observers are notified and a rebind is scheduled. Passing null just drops
     * the listener, and executeBindings then treats the value as 0.
     */
    public void setEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EnableSwitch) {
        updateRegistration(0, EnableSwitch);
        this.mEnableSwitch = EnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Local id 1, bit 0x2; it only affects the arming time text.
     */
    public void setArmingTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ArmingTime) {
        updateRegistration(1, ArmingTime);
        this.mArmingTime = ArmingTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * The type feeds most visibility rules and the light duration text, so bit 0x4 appears in
     * masks 0x155, 0x105, 0x104, 0x144 and 0x114.
     */
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the prompt voice text.
     */
    public void setPromptVoice(@Nullable androidx.databinding.ObservableField<java.lang.Integer> PromptVoice) {
        updateRegistration(3, PromptVoice);
        this.mPromptVoice = PromptVoice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x10 rebuilds the light duration text, which also reads the current type.
     */
    public void setLightDuration(@Nullable androidx.databinding.ObservableField<java.lang.String> lightDuration) {
        updateRegistration(4, lightDuration);
        this.mLightDuration = lightDuration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x20 copies the string straight into the broadcast count text.
     */
    public void setNumberNroadcasts(@Nullable androidx.databinding.ObservableField<java.lang.String> numberNroadcasts) {
        updateRegistration(5, numberNroadcasts);
        this.mNumberNroadcasts = numberNroadcasts;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the PTZ switch icon and the PTZ number row. Together with the type, it also
     * drives the PTZ enable row.
     */
    public void setPtzEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ptzEnableSwitch) {
        updateRegistration(6, ptzEnableSwitch);
        this.mPtzEnableSwitch = ptzEnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Bit 0x80 rebuilds the PTZ number text only.
     */
    public void setPtzNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> ptzNumber) {
        updateRegistration(7, ptzNumber);
        this.mPtzNumber = ptzNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when a registered field reports a change, passing the local id it
        // was registered under. Returning true makes the library schedule a rebind. Ids outside 0
        // to 7 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeArmingTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePromptVoice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLightDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNumberNroadcasts((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePtzEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePtzNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnableSwitch(androidx.databinding.ObservableField<java.lang.Integer> EnableSwitch, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableField.set reports. Any
        // other id leaves the bits alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArmingTime(androidx.databinding.ObservableField<java.lang.Integer> ArmingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromptVoice(androidx.databinding.ObservableField<java.lang.Integer> PromptVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightDuration(androidx.databinding.ObservableField<java.lang.String> lightDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberNroadcasts(androidx.databinding.ObservableField<java.lang.String> numberNroadcasts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzEnableSwitch(androidx.databinding.ObservableField<java.lang.Integer> ptzEnableSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzNumber(androidx.databinding.ObservableField<java.lang.String> ptzNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while views are being written
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one consistent set of fields.
        ObservableField<Integer> enableSwitch = this.mEnableSwitch;
        ObservableField<Integer> armingTime = this.mArmingTime;
        ObservableField<Integer> type = this.mType;
        ObservableField<Integer> promptVoice = this.mPromptVoice;
        ObservableField<String> lightDuration = this.mLightDuration;
        ObservableField<String> numberNroadcasts = this.mNumberNroadcasts;
        ObservableField<Integer> ptzEnableSwitch = this.mPtzEnableSwitch;
        ObservableField<String> ptzNumber = this.mPtzNumber;

        // switch icon of the link enable row
        Integer enableSwitchGet = null;
        Drawable enableSwitchDrawable = null;
        // Mask 0x101 means the enable field changed or a full refresh. safeUnbox turns a null
        // field or null value into 0, so a missing switch shows switch_close. Any non-zero value,
        // not only 1, shows switch_open.
        if ((dirtyFlags & 0x101L) != 0) {
            if (enableSwitch != null) {
                enableSwitchGet = enableSwitch.get();
            }
            boolean enableSwitchOff = ViewDataBinding.safeUnbox(enableSwitchGet) == 0;
            if ((dirtyFlags & 0x101L) != 0) {
                if (enableSwitchOff) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            enableSwitchDrawable = getRoot().getContext().getDrawable(enableSwitchOff ? R.mipmap.switch_close : R.mipmap.switch_open);
        }

        String armingTimeText = null;
        if ((dirtyFlags & 0x102L) != 0) {
            // The helper receives the field itself, which may be null, rather than its value.
            armingTimeText = SmartConfigDetailedHelp.getArmTime(armingTime);
        }

        int typeValue = 0;
        boolean typeNotTwo = false;
        boolean typeZero = false;
        boolean typeNotOne = false;
        boolean typeNonZero = false;
        int linkEnbleVisibility = 0;
        // Mask 0x155 covers every input whose outputs depend on the type: enable switch, type,
        // light duration, PTZ switch and full refresh. A null type counts as 0.
        if ((dirtyFlags & 0x155L) != 0) {
            typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            // Mask 0x105 is where the type tests feed the enable-dependent visibility rules. The
            // high bits set here exist only in this local copy. They steer which later branches
            // read the enable switch.
            if ((dirtyFlags & 0x105L) != 0) {
                typeNotTwo = typeValue != 2;
                typeZero = typeValue == 0;
                typeNotOne = typeValue != 1;
                if (typeNotTwo) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    // 0x80000000 marks type 2 for the 0x80820000 check below.
                    dirtyFlags |= 0x80000000L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (typeZero) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        // 0x20000 marks a non-zero type, for enableOnForType.
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    if (typeZero) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (typeNotOne) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        // 0x800000 marks type 1, for enableNotOne.
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The 0x104 test keeps a pass started only by the enable switch from computing
                // GONE; the value is written only under 0x104 anyway. Type 0 hides the link enable
                // row, and any other type shows it.
                linkEnbleVisibility = (dirtyFlags & 0x104L) != 0 && typeZero ? View.GONE : View.VISIBLE;
            }
            // Mask 0x144 means the type or the PTZ switch changed. 0x8000 is set for type 0 so
            // that the PTZ -1 check below applies only then.
            if ((dirtyFlags & 0x144L) != 0) {
                typeNonZero = typeValue != 0;
                if (typeNonZero) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        String promptVoiceText = null;
        if ((dirtyFlags & 0x108L) != 0) {
            // A null field or value counts as 0 and selects the default string. Any other number
            // selects the custom string.
            boolean promptVoiceDefault = ViewDataBinding.safeUnbox(promptVoice != null ? promptVoice.get() : null) == 0;
            if (promptVoiceDefault) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
            if (promptVoiceDefault) {
                promptVoiceText = getRoot().getContext().getString(R.string.default_str);
            }
            else {
                promptVoiceText = getRoot().getContext().getString(R.string.user_custom);
            }
        }

        String lightDurationText = null;
        // Mask 0x114 lies inside 0x155, so typeValue has already been read from the field before
        // it is passed here. A null field passes a null string.
        if ((dirtyFlags & 0x114L) != 0) {
            lightDurationText = SmartConfigDetailedHelp.stringFormatToLink(typeValue, lightDuration != null ? lightDuration.get() : null);
        }

        String numberNroadcastsGet = null;
        // A null field leaves the text null, which clears the view.
        if ((dirtyFlags & 0x120L) != 0 && numberNroadcasts != null) {
            numberNroadcastsGet = numberNroadcasts.get();
        }

        Integer ptzEnableSwitchGet = null;
        int ptzNumberVisibility = 0;
        Drawable ptzEnableSwitchDrawable = null;
        // Worked values: 1 shows the PTZ number row with switch_open. 0, or null, hides the row
        // and shows switch_close. -1 or any other value hides the row but still shows switch_open.
        if ((dirtyFlags & 0x140L) != 0) {
            if (ptzEnableSwitch != null) {
                ptzEnableSwitchGet = ptzEnableSwitch.get();
            }
            int ptzEnableSwitchValue = ViewDataBinding.safeUnbox(ptzEnableSwitchGet);
            boolean ptzNotOne = ptzEnableSwitchValue != 1;
            boolean ptzOff = ptzEnableSwitchValue == 0;
            if (ptzNotOne) {
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x20000000L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (ptzOff) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            ptzNumberVisibility = ptzNotOne ? View.GONE : View.VISIBLE;
            ptzEnableSwitchDrawable = getRoot().getContext().getDrawable(ptzOff ? R.mipmap.switch_close : R.mipmap.switch_open);
        }

        String ptzNumberText = null;
        if ((dirtyFlags & 0x180L) != 0) {
            // Like getArmTime, addPtzName is handed the field itself, not its value.
            ptzNumberText = SmartConfigDetailedHelp.addPtzName(ptzNumber);
        }

        boolean enableOnForType = false;
        boolean enableNotOne = false;
        // Bits 0x20000, 0x800000 and 0x80000000 are set above only for a non-zero type, type 1 and
        // type 2. So the enable value is read only when a rule needs it, and otherwise both flags
        // stay false. Example: type 1 with enable 0 gives enableOnForType false and enableNotOne
        // true.
        if ((dirtyFlags & 0x80820000L) != 0) {
            int enableSwitchValue = ViewDataBinding.safeUnbox(enableSwitch != null ? enableSwitch.get() : enableSwitchGet);
            enableOnForType = (dirtyFlags & 0x20000L) != 0 && enableSwitchValue == 1;
            enableNotOne = (dirtyFlags & 0x80800000L) != 0 && enableSwitchValue != 1;
        }

        // 0x8000 is set only for type 0, so a PTZ value of -1 hides the PTZ enable row only then.
        // A null field or value counts as 0 and does not hide the row.
        boolean ptzEnbleHidden = (dirtyFlags & 0x8000L) != 0
                && ViewDataBinding.safeUnbox(ptzEnableSwitch != null ? ptzEnableSwitch.get() : ptzEnableSwitchGet) == -1;

        int ptzEnbleVisibility = 0;
        if ((dirtyFlags & 0x144L) != 0) {
            // Any non-zero type hides the row whatever the PTZ value. The row is visible only for
            // type 0 with a PTZ value other than -1. For example, type 0 with PTZ 1 is VISIBLE,
            // while type 2 with PTZ 1 is GONE.
            if (typeNonZero) {
                ptzEnbleHidden = true;
            }
            if (ptzEnbleHidden) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            ptzEnbleVisibility = ptzEnbleHidden ? View.GONE : View.VISIBLE;
        }

        int armTimeVisibility = 0;
        int auditionVisibility = 0;
        int lightDurationVisibility = 0;
        if ((dirtyFlags & 0x105L) != 0) {
            // Arm time shows for type 0 or when enable is 1. The audition group shows only for
            // type 1 with enable 1, and light duration only for type 2 with enable 1. Example:
            // type 2 with enable 1 makes arm time and light duration VISIBLE and the audition
            // group GONE.
            boolean armTimeShown = typeZero || enableOnForType;
            boolean auditionHidden = typeNotOne || enableNotOne;
            boolean lightDurationHidden = typeNotTwo || enableNotOne;
            if (armTimeShown) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if (auditionHidden) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            if (lightDurationHidden) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
            armTimeVisibility = armTimeShown ? View.VISIBLE : View.GONE;
            auditionVisibility = auditionHidden ? View.GONE : View.VISIBLE;
            lightDurationVisibility = lightDurationHidden ? View.GONE : View.VISIBLE;
        }

        // Views are written last, each under the same mask as its inputs, so views whose inputs
        // did not change are not rewritten.
        if ((dirtyFlags & 0x105L) != 0) {
            this.armTime.setVisibility(armTimeVisibility);
            this.audition.setVisibility(auditionVisibility);
            this.lightDuration.setVisibility(lightDurationVisibility);
            // The broadcast count and prompt voice rows share the audition visibility.
            this.numberBroadcasts.setVisibility(auditionVisibility);
            this.promptVoice.setVisibility(auditionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.linkEnble.setVisibility(linkEnbleVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, promptVoiceText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The PTZ switch icon is set as the view's background, not its image source, and so is
            // the enable icon below.
            ViewBindingAdapter.setBackground(this.mboundView13, ptzEnableSwitchDrawable);
            this.ptzNumber.setVisibility(ptzNumberVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, ptzNumberText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, enableSwitchDrawable);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, armingTimeText);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, lightDurationText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, numberNroadcastsGet);
        }
        // The PTZ enable row depends on both the type and the PTZ switch, so it is written under
        // their shared mask 0x144.
        if ((dirtyFlags & 0x144L) != 0) {
            this.ptzEnble.setVisibility(ptzEnbleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
