/*
 * Keeps the views of one settings layout in step with fourteen ObservableField values: text labels
 * come from OsdConfigFragmentUtil helpers, `type` decides which sections are visible, two integer
 * flags pick an open or closed switch image, and two position values (1 to 4) turn one of four
 * corner labels blue. A setter or setVariable stores the field, registers a change listener on it,
 * sets that field's dirty bit and requests a rebind. Later value changes come back through
 * onFieldChange, which sets the same bit. executeBindings takes and clears all bits under the
 * lock, recomputes only the outputs whose inputs are dirty and writes them to the views. The
 * constructor must finish assigning every view before its closing invalidateAll call schedules the
 * first full pass.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;

/**
 * Fills the base binding's view fields from the slot array built by mapBindings and supplies the
 * change tracking and view updates for the fourteen observable inputs.
 */
public class I8hDeviceOsdConfigLayoutBindingImpl extends I8hDeviceOsdConfigLayoutBinding {

    /**
     * Null because this layout embeds no included bindings, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices for views located by id rather than by binding tag. These
     * views use slots 28 to 52, after slots 0 to 27, which hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared read-only by every instance's mapBindings call.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must be unique and below the slot count of 53 passed to
        // mapBindings, or that view would overwrite another slot or fall outside the array.
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.osd_font_title, 29);
        sViewsWithIds.put(R.id.osd_font_body, 30);
        sViewsWithIds.put(R.id.osd_font_cl, 31);
        sViewsWithIds.put(R.id.osd_main_im, 32);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 33);
        sViewsWithIds.put(R.id.osd_font_sub_im, 34);
        sViewsWithIds.put(R.id.osd_time_title, 35);
        sViewsWithIds.put(R.id.osd_time_body, 36);
        sViewsWithIds.put(R.id.im, 37);
        sViewsWithIds.put(R.id.time_format_cl, 38);
        sViewsWithIds.put(R.id.time_format_im, 39);
        sViewsWithIds.put(R.id.time_where_cl, 40);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 41);
        sViewsWithIds.put(R.id.osd_context_title, 42);
        sViewsWithIds.put(R.id.osd_context_body, 43);
        sViewsWithIds.put(R.id.context_show_im, 44);
        sViewsWithIds.put(R.id.ctv, 45);
        sViewsWithIds.put(R.id.context_context_im, 46);
        sViewsWithIds.put(R.id.ctv1, 47);
        sViewsWithIds.put(R.id.context_context_im1, 48);
        sViewsWithIds.put(R.id.ctv2, 49);
        sViewsWithIds.put(R.id.context_context_im2, 50);
        sViewsWithIds.put(R.id.context_where_cl, 51);
        sViewsWithIds.put(R.id.fl, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 19. It has no field in the base class, so it is held here; its background
     * follows titleenble.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;

    /**
     * Public entry point. mapBindings walks the view tree under root once and returns a 53-slot
     * array (indices 0 to 52) that the private constructor then casts into view fields.
     */
    public I8hDeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chained so that the slot array exists before the base constructor runs, since the base
        // constructor receives the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base constructor is the number of observable local field ids. It must
     * cover ids 0 to 13, used by the setters' updateRegistration calls and by the cases of
     * onFieldChange. The casts must match the view types in the layout slot by slot, or a
     * ClassCastException is thrown here.
     */
    private I8hDeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameter list, not slot order. For
        // example, slot 16 comes first and slot 52 is cast to FrameLayout in the middle, so
        // reordering arguments silently swaps views.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on these views were needed only so mapBindings could find them. Clearing them
        // leaves each view's tag free for other code.
        this.contextContextCl.setTag(null);
        this.contextContextCl1.setTag(null);
        this.contextContextCl2.setTag(null);
        this.contextContextEnableCl.setTag(null);
        this.contextContextTv.setTag(null);
        this.contextContextTv1.setTag(null);
        this.contextContextTv2.setTag(null);
        this.contextLeftDown.setTag(null);
        this.contextLeftUp.setTag(null);
        this.contextRightDown.setTag(null);
        this.contextRightUp.setTag(null);
        this.contextShowCl.setTag(null);
        this.contextShowTv.setTag(null);
        this.i.setTag(null);
        // The root layout always lands in slot 0. It is kept only to clear its tag, since no
        // output in executeBindings writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 19 receives the titleenble switch drawable as its background in executeBindings.
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.osdFontSubTv.setTag(null);
        this.osdMainTv.setTag(null);
        this.timeEnableCl.setTag(null);
        this.timeFormatTv.setTag(null);
        this.timeLeftDown.setTag(null);
        this.timeLeftUp.setTag(null);
        this.timeRightDown.setTag(null);
        this.timeRightUp.setTag(null);
        this.timeShowCl.setTag(null);
        this.timeShowFormatCl.setTag(null);
        this.timeShowFormatClTv.setTag(null);
        this.tv.setTag(null);
        // Links this binding to the root view so that the binding can be looked up again from that
        // root.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules executeBindings,
        // which writes to those views.
        invalidateAll();
    }

    /**
     * Replaces the field's initial all-ones value with bit 14 only. Bit 14 (0x4000) appears in
     * every mask tested in executeBindings, so the next pass recomputes and rewrites every output,
     * even for fields that were never set.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onFieldChange may update from a notifying thread
        // while executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules a pass of executeBindings instead of running it inline, so several setters
        // called together are applied in one pass.
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set, including bit 14 after invalidateAll. No
     * child bindings exist, so only this instance's flags are checked.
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
     * Routes a numeric variable id to its typed setter and returns false for any id that this
     * layout does not declare. The cast is unchecked. A non-ObservableField argument throws
     * ClassCastException here, while an ObservableField holding the wrong value type passes the
     * cast and fails only when executeBindings reads its value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (167 == variableId) {
            setTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (164 == variableId) {
            setTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (80 == variableId) {
            setMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (168 == variableId) {
            setTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (27 == variableId) {
            setContextcontext1((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (166 == variableId) {
            setTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (28 == variableId) {
            setContextcontext2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (150 == variableId) {
            setSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (165 == variableId) {
            setTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (30 == variableId) {
            setContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (29 == variableId) {
            setContextshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (26 == variableId) {
            setContextcontext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (171 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // An unknown id changes nothing, and returning false lets the caller know the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All setters follow the same pattern: local field id n in updateRegistration, dirty bit 1 <<
     * n, and case n in onFieldChange. Here n is 0 and the bit is 0x1. updateRegistration moves the
     * change listener from the previously stored field to this one, so only the current field can
     * mark this binding dirty.
     */
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        // Stored before the dirty bit is set, so a rebind triggered by the bit always reads the
        // new field.
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on the binding itself, using the same id that setVariable
        // accepts for this variable.
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    /**
     * Local id 1 and bit 0x2. Type is read by three outputs: section visibility, the
     * timeShowFormat2 text and the OsdTimeFormat text. So changing it alone re-runs all three
     * blocks.
     */
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.mTimeenble = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mMainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * The bit follows the local field id, not the setter's position in the class. Contextcontext
     * uses id 12 and bit 0x1000, while setTimeshow below uses id 6 and bit 0x40.
     */
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    /**
     * Id 5 and bit 0x20 drive only the text of contextContextTv1.
     */
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont) {
        updateRegistration(8, SubStreamFont);
        this.mSubStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Id 13 and bit 0x2000. Together with the invalidate-all bit, this forms mask 0x6000, which
     * gates the title switch image.
     */
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.mTitleenble = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id passed to
     * updateRegistration, so case n must set the same bit as the setter that used id n. Returning
     * true makes the base class request a rebind; an id outside 0 to 13 returns false and triggers
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContextcontext1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeContextcontext2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeContextshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeContextcontext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change to its whole value with field id 0. Any other field id
     * is ignored and returns false, so it schedules no rebind.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only bit 0x2 is set here. The three dependent outputs are recomputed because each of their
     * masks contains 0x2.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> Timeenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> Timewhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> Contextcontext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> Timeshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> Contextcontext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> Contextcontext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> Timeformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> Contextwhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> Contextshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> Titleenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the update pass. It works on a snapshot of the dirty bits, so each output is recomputed
     * only when one of its inputs, or the invalidate-all bit, is in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field references are copied once, so every block of this pass reads the same objects
        // even if a setter swaps one in the meantime.
        androidx.databinding.ObservableField<java.lang.Integer> timeshowformat = mTimeshowformat;
        androidx.databinding.ObservableField<java.lang.Integer> type = mType;
        androidx.databinding.ObservableField<java.lang.Integer> timeenble = mTimeenble;
        androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont = mMainStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> timewhere = mTimewhere;
        androidx.databinding.ObservableField<java.lang.String> contextcontext1 = mContextcontext1;
        androidx.databinding.ObservableField<java.lang.Integer> timeshow = mTimeshow;
        androidx.databinding.ObservableField<java.lang.String> contextcontext2 = mContextcontext2;
        androidx.databinding.ObservableField<java.lang.Integer> subStreamFont = mSubStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> timeformat = mTimeformat;
        androidx.databinding.ObservableField<java.lang.Integer> contextwhere = mContextwhere;
        androidx.databinding.ObservableField<java.lang.Integer> contextshow = mContextshow;
        androidx.databinding.ObservableField<java.lang.String> contextcontext = mContextcontext;
        androidx.databinding.ObservableField<java.lang.Integer> titleenble = mTitleenble;

        // These defaults are what the views receive when an input is null. For example, a null
        // contextcontext field leaves its text null, which clears the label, and a zero visibility
        // value means visible.
        java.lang.String timeshowformat2Result = null;
        int typeShowContextView0View8 = 0;
        int typeIsWifiView0View8 = 0;
        android.graphics.drawable.Drawable timeenbleSwitchDrawable = null;
        java.lang.String osdStreamFontMainStreamFont = null;
        android.graphics.drawable.Drawable timeLeftDownDrawable = null;
        int timeLeftDownColor = 0;
        android.graphics.drawable.Drawable timeLeftUpDrawable = null;
        int timeLeftUpColor = 0;
        android.graphics.drawable.Drawable timeRightDownDrawable = null;
        int timeRightDownColor = 0;
        android.graphics.drawable.Drawable timeRightUpDrawable = null;
        int timeRightUpColor = 0;
        java.lang.String contextcontext1AndroidArchLifecycleObservableFieldGet = null;
        java.lang.String osdShowTimeTimeshow = null;
        java.lang.String contextcontext2AndroidArchLifecycleObservableFieldGet = null;
        java.lang.String osdStreamFontSubStreamFont = null;
        java.lang.String osdTimeFormatTimeformat = null;
        android.graphics.drawable.Drawable contextLeftDownDrawable = null;
        int contextLeftDownColor = 0;
        android.graphics.drawable.Drawable contextLeftUpDrawable = null;
        int contextLeftUpColor = 0;
        android.graphics.drawable.Drawable contextRightDownDrawable = null;
        int contextRightDownColor = 0;
        android.graphics.drawable.Drawable contextRightUpDrawable = null;
        int contextRightUpColor = 0;
        java.lang.String osdContextFormatContextshow = null;
        java.lang.String contextcontextAndroidArchLifecycleObservableFieldGet = null;
        android.graphics.drawable.Drawable titleenbleSwitchDrawable = null;

        // Groups the three outputs that depend on timeshowformat (0x1), type (0x2) or timeformat
        // (0x200). The inner tests narrow the group down. For example, a change to timeshowformat
        // alone gives bits 0x1: 0x4003 matches, but 0x4002 does not, so visibility is left
        // untouched.
        if ((dirtyFlags & 0x4203L) != 0) {
            // timeShowFormat2 reads both timeshowformat and type, so a change to either one, or a
            // full invalidation, recomputes it.
            if ((dirtyFlags & 0x4003L) != 0) {
                // read OsdConfigFragmentUtil.timeShowFormat2(timeshowformat, type)
                timeshowformat2Result = com.prirorio.smartcam.util.OsdConfigFragmentUtil.timeShowFormat2(timeshowformat, type);
            }
            // Only type and the invalidate-all bit decide section visibility. For example, a
            // change to timeformat alone (0x200) passes the outer test but skips this block.
            if ((dirtyFlags & 0x4002L) != 0) {
                // read OsdConfigFragmentUtil.isWifi(type) and OsdConfigFragmentUtil.showContext(type)
                boolean typeIsWifi = com.prirorio.smartcam.util.OsdConfigFragmentUtil.isWifi(type);
                boolean typeShowContext = com.prirorio.smartcam.util.OsdConfigFragmentUtil.showContext(type);
                if((dirtyFlags & 0x4002L) != 0) {
                    if(typeIsWifi) {
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x4002L) != 0) {
                    if(typeShowContext) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. GONE also removes the section from the
                // layout, so the views below it move up.
                typeIsWifiView0View8 = typeIsWifi ? 0 : 8;
                typeShowContextView0View8 = typeShowContext ? 0 : 8;
            }
        }
        // safeUnbox turns a null field or a null value into 0, so the switch shows closed until a
        // value arrives. Only exactly 1 counts as on; for example, 2 also shows the closed image.
        if ((dirtyFlags & 0x4004L) != 0) {
                // read (ViewDataBinding.safeUnbox(timeenble.get())) == (1)
                boolean timeenbleIsOn = androidx.databinding.ViewDataBinding.safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if((dirtyFlags & 0x4004L) != 0) {
                if(timeenbleIsOn) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                // The drawable comes from the root view's context, so it follows that context's
                // resources and theme.
                timeenbleSwitchDrawable = timeenbleIsOn ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close));
        }
        // The helper receives the field itself, not its value, so any null handling for the main
        // stream font happens inside OsdConfigFragmentUtil.
        if ((dirtyFlags & 0x4008L) != 0) {
                // read OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont)
                osdStreamFontMainStreamFont = com.prirorio.smartcam.util.OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        // The position value is compared with 1 to 4 one comparison at a time. A value from 1 to 4
        // makes exactly one corner blue; 0, null or any other number leaves all four gray. For
        // example, timewhere 3 gives timeLeftDown the blue ellipse and the base_blue text color,
        // and the other three the gray ones.
        if ((dirtyFlags & 0x4010L) != 0) {
                // read ViewDataBinding.safeUnbox(timewhere.get())
                int timewhereValue = androidx.databinding.ViewDataBinding.safeUnbox(timewhere != null ? timewhere.get() : null);
                boolean timewhereIs3 = timewhereValue == 3;
                boolean timewhereIs2 = timewhereValue == 2;
                boolean timewhereIs1 = timewhereValue == 1;
                boolean timewhereIs4 = timewhereValue == 4;
            if((dirtyFlags & 0x4010L) != 0) {
                if(timewhereIs3) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timewhereIs2) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timewhereIs1) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x10000000000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timewhereIs4) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }

                // Value-to-view mapping for the time corners: 1 is timeLeftUp, 2 is timeRightUp, 3
                // is timeLeftDown and 4 is timeRightDown. Each corner needs both a drawable and a
                // text color, so two lookups are made per corner.
                timeLeftDownDrawable = timewhereIs3 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                timeLeftDownColor = getRoot().getContext().getResources().getColor(timewhereIs3 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                timeRightUpDrawable = getRoot().getContext().getDrawable(timewhereIs2 ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
                timeRightUpColor = getRoot().getContext().getResources().getColor(timewhereIs2 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                timeLeftUpDrawable = timewhereIs1 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                timeLeftUpColor = getRoot().getContext().getResources().getColor(timewhereIs1 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                timeRightDownDrawable = timewhereIs4 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                timeRightDownColor = getRoot().getContext().getResources().getColor(timewhereIs4 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }
        // If the field itself is null, the text stays null and contextContextTv1 is cleared.
        if ((dirtyFlags & 0x4020L) != 0) {
                if (contextcontext1 != null) {
                    // read contextcontext1.get()
                    contextcontext1AndroidArchLifecycleObservableFieldGet = contextcontext1.get();
                }
        }
        // The time-show text depends only on timeshow, bit 0x40.
        if ((dirtyFlags & 0x4040L) != 0) {
                // read OsdConfigFragmentUtil.OsdShowTime(timeshow)
                osdShowTimeTimeshow = com.prirorio.smartcam.util.OsdConfigFragmentUtil.OsdShowTime(timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                if (contextcontext2 != null) {
                    // read contextcontext2.get()
                    contextcontext2AndroidArchLifecycleObservableFieldGet = contextcontext2.get();
                }
        }
        // The same helper formats both streams, so the main and sub font labels follow one
        // formatting rule and differ only in their input field.
        if ((dirtyFlags & 0x4100L) != 0) {
                // read OsdConfigFragmentUtil.OsdStreamFont(subStreamFont)
                osdStreamFontSubStreamFont = com.prirorio.smartcam.util.OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        // OsdTimeFormat reads timeformat and type, hence mask 0x4202. A change to type alone
        // therefore refreshes this label as well as visibility.
        if ((dirtyFlags & 0x4202L) != 0) {
                // read OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type)
                osdTimeFormatTimeformat = com.prirorio.smartcam.util.OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }
        // Uses the same corner scheme as timewhere: 1 is contextLeftUp, 2 is contextRightUp, 3 is
        // contextLeftDown and 4 is contextRightDown. For example, contextwhere 2 turns only
        // contextRightUp blue, and a null field gives 0, which leaves all four gray.
        if ((dirtyFlags & 0x4400L) != 0) {
                // read ViewDataBinding.safeUnbox(contextwhere.get())
                int contextwhereValue = androidx.databinding.ViewDataBinding.safeUnbox(contextwhere != null ? contextwhere.get() : null);
                boolean contextwhereIs3 = contextwhereValue == 3;
                boolean contextwhereIs1 = contextwhereValue == 1;
                boolean contextwhereIs4 = contextwhereValue == 4;
                boolean contextwhereIs2 = contextwhereValue == 2;
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextwhereIs3) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x40000000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextwhereIs1) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextwhereIs4) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextwhereIs2) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000000000L;
                } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }

                // Only the corner matching the value gets base_blue and ellipse_blue; every other
                // corner gets the gray color and the gray ellipse.
                contextLeftDownColor = getRoot().getContext().getResources().getColor(contextwhereIs3 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                contextLeftDownDrawable = contextwhereIs3 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                contextLeftUpDrawable = contextwhereIs1 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                contextLeftUpColor = getRoot().getContext().getResources().getColor(contextwhereIs1 ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                contextRightDownDrawable = contextwhereIs4 ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
                contextRightDownColor = contextwhereIs4 ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                contextRightUpColor = contextwhereIs2 ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second));
                contextRightUpDrawable = getRoot().getContext().getDrawable(contextwhereIs2 ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        // The context-show label depends only on contextshow, bit 0x800.
        if ((dirtyFlags & 0x4800L) != 0) {
                // read OsdConfigFragmentUtil.OsdContextFormat(contextshow)
                osdContextFormatContextshow = com.prirorio.smartcam.util.OsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }
        // Mask 0x5000 is contextcontext (0x1000) plus the invalidate-all bit.
        if ((dirtyFlags & 0x5000L) != 0) {
                if (contextcontext != null) {
                    // read contextcontext.get()
                    contextcontextAndroidArchLifecycleObservableFieldGet = contextcontext.get();
                }
        }
        // Same on/off rule as timeenble: only a value of exactly 1 opens the switch, and null or
        // any other number shows it closed.
        if ((dirtyFlags & 0x6000L) != 0) {
                // read (ViewDataBinding.safeUnbox(titleenble.get())) == (1)
                boolean titleenbleIsOn = androidx.databinding.ViewDataBinding.safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if((dirtyFlags & 0x6000L) != 0) {
                if(titleenbleIsOn) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                titleenbleSwitchDrawable = getRoot().getContext().getDrawable(titleenbleIsOn ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // From here on, each view write is guarded by the same mask as the value it uses, so only
        // values computed in this pass are applied. Four sections follow isWifi
        // (contextContextCl1, contextContextCl2, contextContextEnableCl, timeEnableCl), and four
        // follow showContext.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.contextContextCl.setVisibility(typeShowContextView0View8);
            this.contextContextCl1.setVisibility(typeIsWifiView0View8);
            this.contextContextCl2.setVisibility(typeIsWifiView0View8);
            this.contextContextEnableCl.setVisibility(typeIsWifiView0View8);
            this.contextShowCl.setVisibility(typeShowContextView0View8);
            this.timeEnableCl.setVisibility(typeIsWifiView0View8);
            this.timeShowCl.setVisibility(typeShowContextView0View8);
            this.timeShowFormatCl.setVisibility(typeShowContextView0View8);
        }
        // Text setters receive null when the field is null, which empties the label.
        if ((dirtyFlags & 0x5000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv, contextcontextAndroidArchLifecycleObservableFieldGet);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1AndroidArchLifecycleObservableFieldGet);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2AndroidArchLifecycleObservableFieldGet);
        }
        // setDrawableLeft sets the left compound drawable, so the blue or gray ellipse sits beside
        // the corner label's text while its color changes with it.
        if ((dirtyFlags & 0x4400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextShowTv, osdContextFormatContextshow);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.i, timeenbleSwitchDrawable);
        }
        // The titleenble switch image is set as a background, so it stretches to the bounds of the
        // view in slot 19.
        if ((dirtyFlags & 0x6000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, titleenbleSwitchDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osdFontSubTv, osdStreamFontSubStreamFont);
        }
        // The main and sub font labels update independently, under bits 0x8 and 0x100.
        if ((dirtyFlags & 0x4008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osdMainTv, osdStreamFontMainStreamFont);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeFormatTv, osdTimeFormatTimeformat);
        }
        // Writes all four time corners together, so exactly one of them, or none, shows the blue
        // state after any timewhere change.
        if ((dirtyFlags & 0x4010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Uses mask 0x4003, so this label refreshes on a change to timeshowformat or to type.
        if ((dirtyFlags & 0x4003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeshowformat2Result);
        }
        // Writes the text computed from timeshow under the same 0x4040 mask used to compute it.
        if ((dirtyFlags & 0x4040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, osdShowTimeTimeshow);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeshowformat
        flag 1 (0x2L): type
        flag 2 (0x4L): timeenble
        flag 3 (0x8L): mainStreamFont
        flag 4 (0x10L): timewhere
        flag 5 (0x20L): contextcontext1
        flag 6 (0x40L): timeshow
        flag 7 (0x80L): contextcontext2
        flag 8 (0x100L): subStreamFont
        flag 9 (0x200L): timeformat
        flag 10 (0x400L): contextwhere
        flag 11 (0x800L): contextshow
        flag 12 (0x1000L): contextcontext
        flag 13 (0x2000L): titleenble
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
