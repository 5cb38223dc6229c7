/*
 * Keeps the OSD settings screen in step with fourteen observable values. A typed setter, or
 * setVariable, stores a field, registers a change listener on it and raises that field's dirty
 * bit. onFieldChange raises the same bit when a stored field's value changes later.
 * executeBindings then takes and clears the bits under the object lock, computes only the texts,
 * drawables, colors and visibilities whose inputs changed, and writes them to the views in a
 * second pass. Text labels come from OsdConfigFragmentUtil helpers, while the position pickers and
 * switches are styled straight from integer values.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.OsdConfigFragmentUtil;

/**
 * Binds the OSD settings layout to fourteen ObservableField values. Each field owns one dirty bit,
 * 0x1 through 0x2000, in the order of its local field id 0 to 13. Bit 0x4000 means "rebind
 * everything", so every mask tested in executeBindings() includes it.
 */
public class DeviceOsdConfigLayoutBindingImpl extends DeviceOsdConfigLayoutBinding  {

    /**
     * Null because this layout maps no included sub-layouts, so mapBindings gets null for that
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by a binding tag. Each put gives the
     * view's slot in the bindings array, here 28 to 52, so slots 0 to 27 hold the tagged views
     * that take bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot put here must stay below the array size 53 given to mapBindings and must not
        // reuse a tagged view's slot, or one view would land on top of another.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * The root ConstraintLayout from slot 0. It gets no bound attribute; it is kept so its tag can
     * be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView from slot 19 whose background shows the titleEnable switch state, switch_open or
     * switch_close.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;

    /**
     * Public entry point. mapBindings walks the view tree under root once and fills an array of 53
     * slots, which the private constructor then spreads over the view fields.
     */
    public DeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array, hands the views to the base class in its parameter order, assigns
     * the two views this class keeps itself, then clears tags and schedules the first bind.
     */
    private DeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of observable local fields, and it matches localFieldId 0..13 in onFieldChange(int,
        // Object, int). The cast order must match the parameter order of
        // DeviceOsdConfigLayoutBinding, so each slot lands in the right field.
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
        // Clears the tag that the layout used to locate each bound view, since the view's slot is
        // resolved now and the tag is free for other uses.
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
        this.im.setTag(null);
        // These two views are fields of this class, so they can only be assigned here, after
        // super() has returned, and are then cleared like the rest.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Comes last because it schedules the first pass, and every view field read by
        // executeBindings is assigned above it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4000 alone instead of OR-ing in a bit. Because every
                // mask in executeBindings contains 0x4000, the next pass recomputes and rewrites
                // every bound view, whatever bits were set before.
                mDirtyFlags = 0x4000L;
        }
        // Only asks for a pass; executeBindings runs afterwards and reads the flags under the same
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() has taken and cleared the flags. Any setter or observed change sets a bit
        // again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. The ids are the same constants each setter
     * passes to notifyPropertyChanged; for example 178 goes to setType and 171 to setTitleenble.
     * Returns false for any id not listed, telling the caller this layout has no such variable.
     * The casts check only that the object is an ObservableField; the element type is not checked
     * at runtime.
     */
    @Override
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order. updateRegistration moves the change listener from the
     * old field to the new one under local id 0, the field is stored, bit 0x1 is raised under the
     * lock, notifyPropertyChanged informs observers of the binding itself, and requestRebind
     * schedules a pass. A null argument is accepted and executeBindings then works from null.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        this.timeShowFormat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    /**
     * Type feeds three outputs, so its bit 0x2 appears in masks 0x4002, 0x4003 and 0x4202: the
     * eight row visibilities, the time show format text and the time format text.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Local id 2, bit 0x4; this value only decides which switch drawable becomes the background of
     * im.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.timeEnable = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    /**
     * Local id 3, bit 0x8; drives only the osdMainTv text.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Local id 4, bit 0x10; drives the icon and text color of all four time position labels at
     * once.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.timeWhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * Local id 5, bit 0x20; its string is copied straight into contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.contextContext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Local id 6, bit 0x40; drives only the text of tv.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.timeShow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    /**
     * Local id 7, bit 0x80; its string is copied straight into contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.contextContext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Local id 8, bit 0x100; drives only the osdFontSubTv text.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont) {
        updateRegistration(8, SubStreamFont);
        this.subStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * Local id 9, bit 0x200; shares mask 0x4202 with type, so changing either one refreshes
     * timeFormatTv.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.timeFormat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    /**
     * Local id 10, bit 0x400; drives the icon and text color of all four context position labels
     * at once.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.contextWhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Local id 11, bit 0x800; drives only the contextShowTv text.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.contextShow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Local id 12, bit 0x1000; its string is copied straight into contextContextTv.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.contextContext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Local id 13, bit 0x2000, the last field bit before the rebind-all bit 0x4000; drives the
     * background of the slot-19 ImageView.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.titleEnable = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    /**
     * Called with the local id that was given to updateRegistration when a registered field
     * reports a change, and dispatches to the matching handler. Its return value tells the base
     * class whether to request a rebind, so an id outside 0 to 13 returns false and schedules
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
     * ObservableField.set reports the whole-object id BR._all, so only that id raises bit 0x1. Any
     * other id is ignored and returns false, which leaves the flags untouched.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> TimeShowFormat, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raising 0x2 here reruns all three type-driven blocks on the next pass, not only one label.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers; bit 0x4 later selects the switch drawable for im.
     */
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> TimeShowEnable, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x10 restyles all four time position labels together.
     */
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> TimeShowWhere, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> ContextShowContext1, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> TimeShowShow, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> ContextShowContext2, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x200 alone is enough to refresh timeFormatTv, because the test mask
     * 0x4202 is OR-ed, not AND-ed.
     */
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> TimeShowFormat, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> ContextShowWhere, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> ContextShowShow, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> ContextShowContext, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x2000 drives only the background of the slot-19 ImageView.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> TitleEnable, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it computes every output whose mask matches, then it writes the
     * views under the same masks. Each write mask equals its compute mask. A mismatch would push a
     * default null text, color 0 or visibility 0, which is VISIBLE, into a view whose inputs never
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost or cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field reference once, so every block in this pass reads the same observable
        // instance.
        androidx.databinding.ObservableField<java.lang.Integer> timeShowFormat = this.timeShowFormat;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        androidx.databinding.ObservableField<java.lang.Integer> timeEnable = this.timeEnable;
        androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont = this.mainStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> timeWhere = this.timeWhere;
        androidx.databinding.ObservableField<java.lang.String> contextContext1 = this.contextContext1;
        androidx.databinding.ObservableField<java.lang.Integer> timeShow = this.timeShow;
        androidx.databinding.ObservableField<java.lang.String> contextContext2 = this.contextContext2;
        androidx.databinding.ObservableField<java.lang.Integer> subStreamFont = this.subStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> timeFormat = this.timeFormat;
        androidx.databinding.ObservableField<java.lang.Integer> contextWhere = this.contextWhere;
        androidx.databinding.ObservableField<java.lang.Integer> contextShow = this.contextShow;
        androidx.databinding.ObservableField<java.lang.String> contextContext = this.contextContext;
        androidx.databinding.ObservableField<java.lang.Integer> titleEnable = this.titleEnable;

        // These defaults stay in place when a block is skipped. They are never written to a view,
        // because the write phase tests the same masks.
        String timeShowFormatText = null;
        int showContextVisibility = 0;
        int wifiVisibility = 0;
        Drawable timeEnableDrawable = null;
        String mainStreamFontText = null;
        Drawable timeLeftDownDrawable = null;
        int timeLeftDownColor = 0;
        Drawable timeLeftUpDrawable = null;
        int timeLeftUpColor = 0;
        Drawable timeRightDownDrawable = null;
        int timeRightDownColor = 0;
        Drawable timeRightUpDrawable = null;
        int timeRightUpColor = 0;
        String contextContext1Text = null;
        String timeShowText = null;
        String contextContext2Text = null;
        String subStreamFontText = null;
        String timeFormatText = null;
        Drawable contextLeftDownDrawable = null;
        int contextLeftDownColor = 0;
        Drawable contextLeftUpDrawable = null;
        int contextLeftUpColor = 0;
        Drawable contextRightDownDrawable = null;
        int contextRightDownColor = 0;
        Drawable contextRightUpDrawable = null;
        int contextRightUpColor = 0;
        String contextShowText = null;
        String contextContextText = null;
        Drawable titleEnableDrawable = null;

        // 0x4003 is timeShowFormat bit 0x1 plus type bit 0x2 plus 0x4000, since the helper reads
        // both fields.
        if ((dirtyFlags & 0x4003L) != 0) {
            // read OsdConfigFragmentUtil.timeShowFormat(TimeShowFormat, Type)
            timeShowFormatText = OsdConfigFragmentUtil.timeShowFormat(timeShowFormat, type);
        }
        // Type alone decides two visibility groups. For example, if isWifi(type) is false and
        // showContext(type) is true, the four wifi-gated rows become GONE and the four
        // context-gated rows become VISIBLE.
        if ((dirtyFlags & 0x4002L) != 0) {
            boolean wifi = OsdConfigFragmentUtil.isWifi(type);
            boolean showContext = OsdConfigFragmentUtil.showContext(type);
            if(wifi) {
                    // Records which branch ran in the local copy only. mDirtyFlags was already
                    // cleared above, so these high bits end with this pass.
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
            if(showContext) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            // GONE rather than INVISIBLE, so hidden rows also give up their space in the layout.
            wifiVisibility = wifi ? View.VISIBLE : View.GONE;
            showContextVisibility = showContext ? View.VISIBLE : View.GONE;
        }
        // A null field or null value unboxes to 0 through safeUnbox, which counts as off. Only
        // exactly 1 picks switch_open; 0, 2 or null all pick switch_close.
        if ((dirtyFlags & 0x4004L) != 0) {
            // read (TimeShowEnable.get()) == (1)
            boolean timeEnabled = ViewDataBinding.safeUnbox(timeEnable != null ? timeEnable.get() : null) == 1;
            if(timeEnabled) {
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000L;
            }
            // Looked up through the root's Context each time this block runs; nothing is cached
            // between passes.
            timeEnableDrawable = getRoot().getContext().getDrawable(timeEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // read OsdConfigFragmentUtil.OsdStreamFont(MainStreamFont)
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        // Maps one integer to four exclusive selections. Example: timeWhere 2 makes only
        // timeRightUpSelected true, so timeRightUp gets ellipse_blue and base_blue while the other
        // three get ellipse_gray and font_base_color_gray_new_second. Null, 0 or any value above 4
        // leaves all four gray.
        if ((dirtyFlags & 0x4010L) != 0) {
            // positions: 1 left up, 2 right up, 3 left down, 4 right down
            int timeWhereValue = ViewDataBinding.safeUnbox(timeWhere != null ? timeWhere.get() : null);
            boolean timeLeftDownSelected = timeWhereValue == 3;
            boolean timeRightUpSelected = timeWhereValue == 2;
            boolean timeLeftUpSelected = timeWhereValue == 1;
            boolean timeRightDownSelected = timeWhereValue == 4;
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeLeftDownSelected) {
                        dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeRightUpSelected) {
                        dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeLeftUpSelected) {
                        dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeRightDownSelected) {
                        dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000000L;
                }
            }
            // Each drawable and color pair is chosen by the same boolean, so a label's icon and
            // text color always agree.
            timeLeftDownDrawable = getRoot().getContext().getDrawable(timeLeftDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftDownColor = getRoot().getContext().getResources().getColor(timeLeftDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpDrawable = getRoot().getContext().getDrawable(timeRightUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightUpColor = getRoot().getContext().getResources().getColor(timeRightUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = getRoot().getContext().getDrawable(timeLeftUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources().getColor(timeLeftUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = getRoot().getContext().getDrawable(timeRightDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources().getColor(timeRightDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }
        // Plain text copy. If the field itself is null, the text stays null and the label is set
        // to null text.
        if ((dirtyFlags & 0x4020L) != 0) {

                if (contextContext1 != null) {
                    // read ContextShowContext1.get()
                    contextContext1Text = contextContext1.get();
                }
        }
        // 0x4040 covers only timeShow; the helper's result goes to tv.
        if ((dirtyFlags & 0x4040L) != 0) {
            // read OsdConfigFragmentUtil.OsdShowTime(TimeShowShow)
            timeShowText = OsdConfigFragmentUtil.OsdShowTime(timeShow);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

                if (contextContext2 != null) {
                    // read ContextShowContext2.get()
                    contextContext2Text = contextContext2.get();
                }
        }
        // Same helper as for the main stream font, applied to the sub stream field; the result
        // goes to osdFontSubTv.
        if ((dirtyFlags & 0x4100L) != 0) {
            // read OsdConfigFragmentUtil.OsdStreamFont(SubStreamFont)
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        // Mask 0x4202 pairs timeFormat bit 0x200 with type bit 0x2, since both fields are passed
        // to the helper.
        if ((dirtyFlags & 0x4202L) != 0) {
            // read OsdConfigFragmentUtil.OsdTimeFormat(TimeShowFormat, Type)
            timeFormatText = OsdConfigFragmentUtil.OsdTimeFormat(timeFormat, type);
        }
        // Same one-of-four scheme as the time positions, driven by contextWhere. Example:
        // contextWhere 3 selects only contextLeftDown, while a null value unboxes to 0 and selects
        // none.
        if ((dirtyFlags & 0x4400L) != 0) {
            // positions: 1 left up, 2 right up, 3 left down, 4 right down
            int contextWhereValue = ViewDataBinding.safeUnbox(contextWhere != null ? contextWhere.get() : null);
            boolean contextLeftDownSelected = contextWhereValue == 3;
            boolean contextLeftUpSelected = contextWhereValue == 1;
            boolean contextRightDownSelected = contextWhereValue == 4;
            boolean contextRightUpSelected = contextWhereValue == 2;
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextLeftDownSelected) {
                        dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextLeftUpSelected) {
                        dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextRightDownSelected) {
                        dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextRightUpSelected) {
                        dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000000L;
                }
            }
            // Order of these lookups does not matter; they only fill locals that the write phase
            // reads.
            contextLeftDownColor = getRoot().getContext().getResources().getColor(contextLeftDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = getRoot().getContext().getDrawable(contextLeftDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = getRoot().getContext().getDrawable(contextLeftUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources().getColor(contextLeftUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = getRoot().getContext().getDrawable(contextRightDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightDownColor = getRoot().getContext().getResources().getColor(contextRightDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpColor = getRoot().getContext().getResources().getColor(contextRightUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = getRoot().getContext().getDrawable(contextRightUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // read OsdConfigFragmentUtil.OsdContextFormat(ContextShowShow)
            contextShowText = OsdConfigFragmentUtil.OsdContextFormat(contextShow);
        }
        // 0x5000 is contextContext bit 0x1000 plus 0x4000.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (contextContext != null) {
                    // read ContextShowContext.get()
                    contextContextText = contextContext.get();
                }
        }
        // Mirrors the time enable switch: exactly 1 picks switch_open, anything else, null
        // included, picks switch_close. 0x6000 is titleEnable bit 0x2000 plus 0x4000.
        if ((dirtyFlags & 0x6000L) != 0) {
            // read (TitleEnable.get()) == (1)
            boolean titleEnabled = ViewDataBinding.safeUnbox(titleEnable != null ? titleEnable.get() : null) == 1;
            if(titleEnabled) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            titleEnableDrawable = getRoot().getContext().getDrawable(titleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }


        // Write phase begins. Type shows or hides eight rows: the first context text row, the
        // context show row and both time show rows follow showContext, while the second and third
        // context rows, the context enable row and the time enable row follow wifi.
        if ((dirtyFlags & 0x4002L) != 0) {
                this.contextContextCl.setVisibility(showContextVisibility);
                this.contextContextCl1.setVisibility(wifiVisibility);
                this.contextContextCl2.setVisibility(wifiVisibility);
                this.contextContextEnableCl.setVisibility(wifiVisibility);
                this.contextShowCl.setVisibility(showContextVisibility);
                this.timeEnableCl.setVisibility(wifiVisibility);
                this.timeShowCl.setVisibility(showContextVisibility);
                this.timeShowFormatCl.setVisibility(showContextVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
                // Runs exactly when contextContextText was computed above, so the null default is
                // never written here by mistake.
                TextViewBindingAdapter.setText(this.contextContextTv, contextContextText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
                TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1Text);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2Text);
        }
        // Sets the left compound drawable and the text color of all four context position labels
        // together, so only the selected label, if any, is blue.
        if ((dirtyFlags & 0x4400L) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
                this.contextLeftDown.setTextColor(contextLeftDownColor);
                TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
                this.contextLeftUp.setTextColor(contextLeftUpColor);
                TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
                this.contextRightDown.setTextColor(contextRightDownColor);
                TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
                this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
                TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        // im shows the time enable switch as its background, not as a compound drawable.
        if ((dirtyFlags & 0x4004L) != 0) {
                ViewBindingAdapter.setBackground(this.im, timeEnableDrawable);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                // The slot-19 ImageView's background follows titleEnable, set in the same way as
                // im.
                ViewBindingAdapter.setBackground(this.mboundView19, titleEnableDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
                TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
                TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        // Runs when either timeFormat or type changed, matching the 0x4202 compute block.
        if ((dirtyFlags & 0x4202L) != 0) {
                TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        // Restyles all four time position labels at once, so a move from one position to another
        // turns the old label gray and the new one blue in a single pass.
        if ((dirtyFlags & 0x4010L) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
                this.timeLeftDown.setTextColor(timeLeftDownColor);
                TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
                this.timeLeftUp.setTextColor(timeLeftUpColor);
                TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
                this.timeRightDown.setTextColor(timeRightDownColor);
                TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
                this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Runs when timeShowFormat or type changed, in step with the 0x4003 compute block.
        if ((dirtyFlags & 0x4003L) != 0) {
                TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
                // tv receives the OsdShowTime text of timeShow.
                TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
    /**
     * Starts with every bit set, but the constructor then calls invalidateAll, which replaces it
     * with 0x4000. Every read and write of it in this class happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
