/*
 * Binds the four observable variables of the PTZ control layout to their views. Wifi and type
 * decide which sections are shown, type also swaps two text colours, speed fills a text view, and
 * preset is kept in step with an EditText in both directions. Each setter or observed field change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears
 * those bits, then touches only the views whose inputs changed. View lookup happens once in the
 * constructor, which collects every view from the inflated tree into the bindings array and hands
 * them to the parent in parameter order. mDirtyFlags is guarded by synchronized(this) because
 * setters and change callbacks write it while executeBindings reads and clears it.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class PtzControlLayoutBindingImpl extends PtzControlLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 11 to 62 are found by id. Slots 0
     * to 10 are views with binding expressions, located through their tags, and so are absent
     * here. A new view in the layout needs a slot here and a matching cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.yun_service, 12);
        sViewsWithIds.put(R.id.im_right, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
        sViewsWithIds.put(R.id.touch_view, 15);
        sViewsWithIds.put(R.id.gl1, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.close, 18);
        sViewsWithIds.put(R.id.ptz, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.seekbar, 21);
        sViewsWithIds.put(R.id.diaphragm_tv, 22);
        sViewsWithIds.put(R.id.diaphragm_cl, 23);
        sViewsWithIds.put(R.id.diaphragm, 24);
        sViewsWithIds.put(R.id.v1, 25);
        sViewsWithIds.put(R.id.v2, 26);
        sViewsWithIds.put(R.id.diaphragm_reduce, 27);
        sViewsWithIds.put(R.id.diaphragm_add, 28);
        sViewsWithIds.put(R.id.focus_tv, 29);
        sViewsWithIds.put(R.id.focus_cl, 30);
        sViewsWithIds.put(R.id.focus, 31);
        sViewsWithIds.put(R.id.v5, 32);
        sViewsWithIds.put(R.id.v6, 33);
        sViewsWithIds.put(R.id.focus_reduce, 34);
        sViewsWithIds.put(R.id.focus_add, 35);
        sViewsWithIds.put(R.id.zoom_tv, 36);
        sViewsWithIds.put(R.id.zoom_cl, 37);
        sViewsWithIds.put(R.id.zoom, 38);
        sViewsWithIds.put(R.id.v3, 39);
        sViewsWithIds.put(R.id.v4, 40);
        sViewsWithIds.put(R.id.zoom_reduce, 41);
        sViewsWithIds.put(R.id.zoom_add, 42);
        sViewsWithIds.put(R.id.electronic_zoom_tv, 43);
        sViewsWithIds.put(R.id.electronic_zoom_cl, 44);
        sViewsWithIds.put(R.id.electronic_zoom, 45);
        sViewsWithIds.put(R.id.v10, 46);
        sViewsWithIds.put(R.id.v11, 47);
        sViewsWithIds.put(R.id.electronic_zoom_reduce, 48);
        sViewsWithIds.put(R.id.electronic_zoom_add, 49);
        sViewsWithIds.put(R.id.preset_et_cl, 50);
        sViewsWithIds.put(R.id.dropdown, 51);
        sViewsWithIds.put(R.id.delete, 52);
        sViewsWithIds.put(R.id.set, 53);
        sViewsWithIds.put(R.id.transfer, 54);
        sViewsWithIds.put(R.id.wifi_set, 55);
        sViewsWithIds.put(R.id.gv, 56);
        sViewsWithIds.put(R.id.rename, 57);
        sViewsWithIds.put(R.id.delete2, 58);
        sViewsWithIds.put(R.id.set_guard, 59);
        sViewsWithIds.put(R.id.delete_guard, 60);
        sViewsWithIds.put(R.id.complete, 61);
        sViewsWithIds.put(R.id.gp, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields are views with binding expressions but no id, reachable only through
     * these private references; each number is the view's slot in the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener presetEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of presetEt once executeBindings installs it. It pushes the
        // current text into mPreset, which sets the preset bit and schedules a rebind that writes
        // the same text back. TextViewBindingAdapter.setText skips text equal to what is already
        // shown, which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Writes the edited text back into preset
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(presetEt);
            androidx.databinding.ObservableField<java.lang.String> preset = mPreset;
            // If no preset field has been set, the edit stays only in the view and never reaches a
            // variable.
            boolean hasPreset = (preset != null);
            if (hasPreset) {
                preset.set((String) text);
            }
        }
    };
    // bits: 0x1 wifi, 0x2 preset, 0x4 type, 0x8 speed, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * 63 is the size of the bindings array: one slot per view index, 0 to 62, used below.
     */
    public PtzControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private PtzControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, matching registration indices 0 to 3 in the setters.
        // The casts must follow the parent constructor's parameter order exactly: for example,
        // bindings[11] is the first argument and lands in back, agreeing with the sViewsWithIds
        // entry for R.id.back.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[62]
            , (android.widget.GridView) bindings[56]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[3]
            , (com.prirorio.smartcam.view.PTZPositionView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[57]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views during mapping; setRootTag then
        // stores the binding itself on the root, so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.presetEt.setTag(null);
        this.presetModel.setTag(null);
        this.ptzModel.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first executeBindings assigns every
        // bound property and installs the preset text watcher.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x10 is part of every mask executeBindings tests,
     * so this one bit forces every branch and makes any pending per-variable bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter call or
     * observed field change, until the next pass clears the flags.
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
     * Routes a variable to the matching setter by the same id that setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing; a value that is not
     * an ObservableField fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            setWifi((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (99 == variableId) {
            setPreset((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (138 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration moves observer slot 0 from the old field to the new one
     * before it is stored, then the wifi bit is set and a rebind scheduled; null just unregisters.
     * Since 0x1 & 0x15 is nonzero but 0x1 & 0x14 is zero, only the section visibilities are
     * recomputed, not the colours.
     */
    @Override
    public void setWifi(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Wifi) {
        updateRegistration(0, Wifi);
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2 are tested only by the preset text step (mask 0x12), so a new preset
     * field rewrites presetEt's text and nothing else.
     */
    @Override
    public void setPreset(@Nullable androidx.databinding.ObservableField<java.lang.String> Preset) {
        updateRegistration(1, Preset);
        this.mPreset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4 fall inside both the 0x15 and 0x14 masks, so changing type recomputes
     * section visibilities as well as the image visibilities and text colours.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8 reach only the speed text step, through mask 0x18.
     */
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.String> Speed) {
        updateRegistration(3, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Called when a registered field notifies. localFieldId is the slot passed to
     * updateRegistration, so these cases must stay in step with the setters. Returning true makes
     * the parent request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePreset((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification that ObservableField.set sends, marks wifi
     * dirty; any other property id is ignored and no rebind follows.
     */
    private boolean onChangeWifi(androidx.databinding.ObservableField<java.lang.Boolean> Wifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeWifi with bit 0x2; this is how a user edit passed through
     * the inverse listener comes back as a rebind.
     */
    private boolean onChangePreset(androidx.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.String> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and writes views afterwards. Each group is gated by a mask made
     * of its own variable bit plus 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int presetModelTextColor = 0;
        int mboundView7Visibility = 0;
        int ptzModelTextColor = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so a setter running mid-pass cannot swap a field
        // between the compute and write steps.
        androidx.databinding.ObservableField<java.lang.Boolean> wifi = mWifi;
        androidx.databinding.ObservableField<java.lang.String> preset = mPreset;
        androidx.databinding.ObservableField<java.lang.Boolean> type = mType;
        androidx.databinding.ObservableField<java.lang.String> speed = mSpeed;
        java.lang.String presetText = null;
        java.lang.Boolean typeValue = null;
        int mboundView8Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView10Visibility = 0;
        boolean showWifiPreset = false;
        int mboundView4Visibility = 0;
        boolean typeEnabled = false;
        boolean showPreset = false;
        java.lang.String speedText = null;

        // Mask 0x15 means wifi, type or a full rebind. Both section flags come from
        // PtzFragmentUtil, which is given the two ObservableField objects themselves, not their
        // values.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                showPreset = com.prirorio.smartcam.util.PtzFragmentUtil.showPreset(type, wifi);
                showWifiPreset = com.prirorio.smartcam.util.PtzFragmentUtil.showWifiPreset(type, wifi);
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(showPreset) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(showWifiPreset) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // mboundView8 follows showPreset. mboundView10 and mboundView6 follow
                // showWifiPreset in opposite senses, so exactly one of those two is VISIBLE and
                // the other GONE.
                mboundView8Visibility = ((showPreset) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView10Visibility = ((showWifiPreset) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView6Visibility = ((showWifiPreset) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // A null type field and a null value both become false after safeUnbox, so the
                // not-enabled state is the default.
                typeValue = type != null ? type.get() : null;
                typeEnabled = ViewDataBinding.safeUnbox(typeValue);
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(typeEnabled) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(typeEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // With type true, mboundView2 and mboundView7 are VISIBLE, mboundView4 is GONE,
                // ptzModel is base_blue and presetModel is font_base_color_gray_new. With false or
                // null, each of these flips.
                mboundView2Visibility = ((typeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView4Visibility = ((typeEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView7Visibility = ((typeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                presetModelTextColor = ((typeEnabled) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getResources().getColor(R.color.base_blue)));
                ptzModelTextColor = ((typeEnabled) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
        }
        // preset and speed are read only when their own bit or 0x10 is set. Otherwise the locals
        // stay null, but they are also never written, because the view updates below use the same
        // masks.
        if ((dirtyFlags & 0x12L) != 0) {

                presetText = preset != null ? preset.get() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                speedText = speed != null ? speed.get() : null;
        }
        // View writes reuse the masks of the computations above, which is what makes the zero
        // defaults in unused locals harmless.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.presetModel.setTextColor(presetModelTextColor);
            this.ptzModel.setTextColor(ptzModelTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetText);
        }
        // The inverse listener is attached only on a full rebind, so it is installed once per
        // invalidateAll rather than on every preset change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.presetEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presetEtandroidTextAttrChanged);
        }
        // A null speed field or a null value passes null text, which clears the speed view.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedText);
        }
    }
}
