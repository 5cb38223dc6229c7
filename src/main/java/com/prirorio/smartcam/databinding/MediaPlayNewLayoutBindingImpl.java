/*
 * Binds a media play screen layout to seven variables: six ObservableFields and a DeviceInfoBean.
 * Each setter registers its value for change callbacks in its own slot, sets a matching bit in
 * mDirtyFlags and asks for a rebind, and onFieldChange sets the same bit when an observed value
 * later changes. executeBindings takes and clears those bits under the object's lock, recomputes
 * only the texts, drawable and visibilities that depend on dirty inputs, and writes them to the
 * views. mDirtyFlags, guarded by synchronized(this), and the m-fields the setters fill are the
 * state shared between these paths.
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
import com.prirorio.smartcam.util.PlayLayoutUtils;

public class MediaPlayNewLayoutBindingImpl extends MediaPlayNewLayoutBinding  {

    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 40 of the bindings array the constructor reads. Each put
        // must use a slot no other view takes, and the array size of 41 passed to mapBindings must
        // exceed the largest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.full_screen, 15);
        sViewsWithIds.put(R.id.flow, 16);
        sViewsWithIds.put(R.id.tvRemind, 17);
        sViewsWithIds.put(R.id.media_play_cl, 18);
        sViewsWithIds.put(R.id.video_cl, 19);
        // The sixteen mediaplaylayoutvideo ids take slots 20 to 35 in order, but the constructor
        // passes them to the superclass as 20, then 29 to 35, then 21 to 28.
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 23);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 24);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 25);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 26);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 27);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 28);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 29);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 30);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 31);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 32);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 33);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 34);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 35);
        // The five ids from clarity_l to monitor_l fill slots 36 to 40, the last slots in the
        // array.
        sViewsWithIds.put(R.id.clarity_l, 36);
        sViewsWithIds.put(R.id.talk_l, 37);
        sViewsWithIds.put(R.id.shot_l, 38);
        sViewsWithIds.put(R.id.video_l, 39);
        sViewsWithIds.put(R.id.monitor_l, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * executeBindings gives this view the same visibility as landscapePtz.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Shown or hidden by the result of PlayLayoutUtils.isShowDrive.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Shows the text PlayLayoutUtils.calculateInternetSpeed makes from the Speed value.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root and fills a 41-slot array with the views it finds, using
     * sViewsWithIds for slots 13 to 40, then hands the array to the private constructor.
     */
    public MediaPlayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed-variable slots, matching slots 0 to 6 used by
        // updateRegistration in the setters. Each cast fixes the view type expected at that array
        // index, so a view of another type at that index throws ClassCastException here.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.prirorio.smartcam.view.PTZPositionView2) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[20]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[29]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[30]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[31]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[32]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[33]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[34]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[35]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[21]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[22]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[23]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[24]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[25]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[26]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[27]
            , (com.prirorio.smartcam.view.NewMediaPlayLayout) bindings[28]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the bound views carried so mapBindings could find them.
        this.bottomCl.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.operator.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.yunService.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks everything
        // dirty so the first pass writes every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every block in executeBindings tests a mask that includes 0x80, so this makes the next pass
     * recompute and write all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: once 0x80 is set, the per-variable bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones start value of mDirtyFlags before the
     * constructor's invalidateAll runs.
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
     * Routes a variable id to its typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged. An unlisted id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (75 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (135 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (57 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (138 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (93 == variableId) {
            setOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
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
     * Each setter keeps the same order: register the value in its slot, replacing whatever that
     * slot held; store it; set its dirty bit under the lock; notify; request a rebind. A null
     * Dirvecount leaves tv with null text, and a null Boolean field counts as false.
     */
    @Override
    public void setDirvecount(@Nullable androidx.databinding.ObservableField<java.lang.String> Dirvecount) {
        // Slot 0 means later changes of this field arrive at onFieldChange case 0.
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(3, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(4, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(5, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Bean) {
        // Slot 6 routes later bean changes to onFieldChange case 6.
        updateRegistration(6, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so the case numbers must stay in step
     * with the setters. Returning true means a dirty bit was set and a rebind is wanted; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBean((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableField reports from set(); any other id is
     * ignored and returns false.
     */
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks the bean dirty. A change reported for a single
     * property id returns false, so the views update only when the bean notifies with id 0.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks: 0x1 Dirvecount, 0x2 Landfunction, 0x4 Showshot, 0x8 Fullscreen, 0x10 Speed, 0x20
     * Onespil, 0x40 Bean, each ORed with 0x80. For example, 0xc1 means Bean, Dirvecount or a full
     * rebind is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so a setter running meanwhile cannot swap it
        // partway through the pass.
        androidx.databinding.ObservableField<java.lang.String> Dirvecount = mDirvecount;
        androidx.databinding.ObservableField<java.lang.Boolean> Landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> Showshot = mShowshot;
        androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Integer> Speed = mSpeed;
        java.lang.String dirvecountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> onespil = mOnespil;
        java.lang.Boolean onespilGet = null;
        com.prirorio.smartcam.bean.DeviceInfoBean bean = mBean;

        java.lang.String operatorText = null;
        java.lang.String cloudText = null;
        Drawable signalDrawable = null;
        int signalVisibility = 0;
        int yunServiceVisibility = 0;
        int driveVisibility = 0;
        int showshotVisibility = 0;
        int barVisibility = 0;
        int landscapeBackVisibility = 0;
        int landscapePtzVisibility = 0;
        boolean fullscreenValue = false;
        boolean landscapeFunction = false;
        java.lang.String speedText = null;
        java.lang.Boolean landfunctionGet = null;

        // Drive visibility depends on both Bean and Dirvecount, while the operator, signal and
        // cloud values depend on the bean alone (0xc0).
        if ((dirtyFlags & 0xc1L) != 0) {
            // The text is read only when Dirvecount or a full rebind is dirty; a null field leaves
            // dirvecountGet null.
            if ((dirtyFlags & 0x81L) != 0 && Dirvecount != null) {
                dirvecountGet = Dirvecount.get();
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // PlayLayoutUtils decides from the bean whether the signal row and the cloud label
                // show, and supplies their texts and the signal image.
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                operatorText = PlayLayoutUtils.getOperator(bean);
                boolean showYun = PlayLayoutUtils.showYun(bean);
                cloudText = PlayLayoutUtils.getCloud(bean);
                if ((dirtyFlags & 0xc0L) != 0) {
                    // Bits from 0x100 upward record, in the local copy only, which way each choice
                    // went; they are never written back to mDirtyFlags.
                    dirtyFlags |= show4g ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= showYun ? 0x2000L : 0x1000L;
                }
                signalVisibility = show4g ? View.VISIBLE : View.GONE;
                // The int from signalStrength is used as a drawable resource id and resolved
                // through the root view's context.
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
                yunServiceVisibility = showYun ? View.VISIBLE : View.GONE;
            }
            // Takes the field itself, not its value, so this runs even when Dirvecount is null.
            boolean showDrive = PlayLayoutUtils.isShowDrive(bean, Dirvecount);
            if ((dirtyFlags & 0xc1L) != 0) {
                dirtyFlags |= showDrive ? 0x800000L : 0x400000L;
            }
            driveVisibility = showDrive ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null Showshot value into false, so the view is GONE unless the
            // value is true.
            boolean showshotValue = safeUnbox(Showshot != null ? Showshot.get() : null);
            if ((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= showshotValue ? 0x8000L : 0x4000L;
            }
            showshotVisibility = showshotValue ? View.VISIBLE : View.GONE;
        }
        // Fullscreen feeds the bar visibility and, through landscapeFunction, the back button and
        // PTZ views. It is therefore read when Fullscreen, Landfunction or Onespil is dirty
        // (0xaa).
        if ((dirtyFlags & 0xaaL) != 0) {
            fullscreenValue = safeUnbox(Fullscreen != null ? Fullscreen.get() : null);
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= fullscreenValue ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaaL) != 0) {
                // Bit 0x20000 marks fullscreen as true. The Landfunction value below is read only
                // then, because a false fullscreen already makes landscapeFunction false.
                dirtyFlags |= fullscreenValue ? 0x20000L : 0x10000L;
            }
            // top and bottom bars are hidden in full screen
            barVisibility = ((dirtyFlags & 0x88L) != 0 && fullscreenValue) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null Speed field passes null to calculateInternetSpeed.
            speedText = PlayLayoutUtils.calculateInternetSpeed(Speed != null ? Speed.get() : null);
        }
        if ((dirtyFlags & 0x20000L) != 0 && Landfunction != null) {
            landfunctionGet = Landfunction.get();
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            // landscapeFunction = fullscreen && landfunction. A null Landfunction, or a null
            // value inside it, counts as false.
            landscapeFunction = safeUnbox(java.lang.Boolean.valueOf(fullscreenValue ? safeUnbox(landfunctionGet) : false));
            if ((dirtyFlags & 0x8aL) != 0) {
                dirtyFlags |= landscapeFunction ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xaaL) != 0) {
                // Bit 0x200000 marks landscapeFunction as true, the only case in which the onespil
                // value is read next.
                dirtyFlags |= landscapeFunction ? 0x200000L : 0x100000L;
            }
            // Example: fullscreen true with Landfunction false gives landscapeFunction false, so
            // landscapeBack is GONE; with both true it is VISIBLE. The result is applied only when
            // mask 0x8a is dirty, so an Onespil-only change leaves landscapeBack untouched.
            landscapeBackVisibility = ((dirtyFlags & 0x8aL) != 0 && !landscapeFunction) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x200000L) != 0 && onespil != null) {
            onespilGet = onespil.get();
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            // showPtz = fullscreen && landfunction && onespil. A null onespil value counts as
            // false.
            boolean showPtz = safeUnbox(java.lang.Boolean.valueOf(landscapeFunction ? safeUnbox(onespilGet) : false));
            if ((dirtyFlags & 0xaaL) != 0) {
                dirtyFlags |= showPtz ? 0x2000000L : 0x1000000L;
            }
            // Example: fullscreen true, Landfunction true and onespil holding null give showPtz
            // false, so landscapePtz and mboundView11 are GONE while landscapeBack stays VISIBLE.
            landscapePtzVisibility = showPtz ? View.VISIBLE : View.GONE;
        }
        // Each write below uses the same mask that guarded its value's computation, so a view is
        // touched only when one of its inputs changed. For example, a Speed-only change (0x10)
        // updates only mboundView5's text.
        if ((dirtyFlags & 0x88L) != 0) {
            this.bottomCl.setVisibility(barVisibility);
            this.topCl.setVisibility(barVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            this.landscapePtz.setVisibility(landscapePtzVisibility);
            // This view always shares landscapePtz's visibility.
            this.mboundView11.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(driveVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.operator, operatorText);
            // operator and signal both take the show4g visibility.
            this.operator.setVisibility(signalVisibility);
            ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(signalVisibility);
            TextViewBindingAdapter.setText(this.yunService, cloudText);
            this.yunService.setVisibility(yunServiceVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Null when Dirvecount is null.
            TextViewBindingAdapter.setText(this.tv, dirvecountGet);
        }
    }
    // dirty flag: bits 0-6 mark the bound variables, bit 7 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
