/*
 * Binds five observable inputs to the preview layout's views: an integer scale, three boolean
 * flags and a DeviceInfoBean. Each setter registers the new observable in its own slot, sets one
 * bit in mDirtyFlags and requests a rebind; when a registered observable later fires,
 * onFieldChange sets the same bit. executeBindings then snapshots and clears the bits, and
 * recomputes and applies only the view properties whose inputs are dirty, mostly visibility
 * toggles plus the scale text. Bit 0x20, set by invalidateAll, is part of every mask, so the first
 * pass after construction writes all of them.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;

public class PreviewLayoutBindingImpl extends PreviewLayoutBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 11 to 27 of the bindings array; slots 0 to 10 are not
        // listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_play, 11);
        sViewsWithIds.put(R.id.gl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.shot, 14);
        sViewsWithIds.put(R.id.video, 15);
        sViewsWithIds.put(R.id.talk, 16);
        sViewsWithIds.put(R.id.monitor, 17);
        sViewsWithIds.put(R.id.clarity, 18);
        sViewsWithIds.put(R.id.split_screen, 19);
        sViewsWithIds.put(R.id.playback, 20);
        sViewsWithIds.put(R.id.ptz, 21);
        sViewsWithIds.put(R.id.smart_rlue, 22);
        sViewsWithIds.put(R.id.open_list, 23);
        sViewsWithIds.put(R.id.fl, 24);
        sViewsWithIds.put(R.id.media_play_layout_loding, 25);
        sViewsWithIds.put(R.id.progress, 26);
        sViewsWithIds.put(R.id.tv, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four views are not passed to the base constructor, so this class keeps its own
     * references; mboundView10 and mboundView8 follow showptz, mboundView3 follows fullscreen, and
     * mboundView0 is slot 0.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * A size of 28 covers slots 0 to 27, the highest slot listed in sViewsWithIds being 27.
     */
    public PreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching slots 0 to 4 used by
        // updateRegistration in the setters; the casts pick views by slot, so their order must
        // match the base constructor's parameters and the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 5
            , (com.prirorio.smartcam.view.IconTextView) bindings[18]
            , (com.prirorio.smartcam.view.IconTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.prirorio.smartcam.view.IconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.prirorio.smartcam.view.IconTextView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (com.prirorio.smartcam.view.IconTextView) bindings[20]
            , (android.widget.ProgressBar) bindings[26]
            , (com.prirorio.smartcam.view.IconTextView) bindings[21]
            , (com.prirorio.smartcam.view.PTZPositionView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.prirorio.smartcam.view.IconTextView) bindings[14]
            , (com.prirorio.smartcam.view.IconTextView) bindings[22]
            , (com.prirorio.smartcam.view.IconTextView) bindings[19]
            , (com.prirorio.smartcam.view.IconTextView) bindings[16]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (com.prirorio.smartcam.view.IconTextView) bindings[15]
            );
        // Clears the tags of the views in slots 0 to 10, both those exposed by the base class and
        // the private ones assigned below.
        this.drive.setTag(null);
        this.electronicZoomAdd.setTag(null);
        this.electronicZoomRemove.setTag(null);
        this.intercomRadio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ptzPosition.setTag(null);
        this.scale.setTag(null);
        this.title.setTag(null);
        // Marks the root view with this binding.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, overwriting the all-ones initial value too; every
        // mask in executeBindings includes 0x20, so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id; each id is the one the matching setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails with
     * ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (113 == variableId) {
            setScale((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (57 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (134 == variableId) {
            setShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (73 == variableId) {
            setIsShowScale((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScale(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Scale) {
        // Slot 0 must match case 0 in onFieldChange; updateRegistration stops listening to the
        // observable previously held in this slot and listens to the new one, and a null argument
        // only unregisters.
        updateRegistration(0, Scale);
        this.mScaleField = Scale;
        synchronized(this) {
            // Bit 0x1 marks scale dirty; executeBindings tests it with mask 0x21.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Same pattern with slot 1 and bit 0x2, tested by mask 0x22.
     */
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(1, Fullscreen);
        this.mFullscreenField = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Same pattern with slot 2 and bit 0x4, tested by mask 0x24.
     */
    @Override
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        updateRegistration(2, Showptz);
        this.mShowptzField = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Same pattern with slot 3 and bit 0x8, tested by mask 0x28.
     */
    @Override
    public void setIsShowScale(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsShowScale) {
        updateRegistration(3, IsShowScale);
        this.mIsShowScaleField = IsShowScale;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Same pattern with slot 4 and bit 0x10, tested by mask 0x30.
     */
    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Bean) {
        updateRegistration(4, Bean);
        this.mBeanField = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId fires; the slot picks the handler.
     * Returning true makes the base class schedule a rebind, false ignores the change, and slots
     * outside 0 to 4 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScale((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIsShowScale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBean((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when set() changes its value; only then is
     * bit 0x1 set, and any other id returns false.
     */
    private boolean onChangeScale(androidx.databinding.ObservableField<java.lang.Integer> ScaleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> FullscreenField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> ShowptzField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowScale(androidx.databinding.ObservableField<java.lang.Boolean> IsShowScaleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks the bean dirty; a notification carrying a
     * single property id of the bean returns false and leaves the views as they are.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.DeviceInfoBean BeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock, so a change arriving while this method
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fullscreenJavaLangObjectNull = null;
        java.lang.Integer scaleFieldGet = null;
        java.lang.String stringValueOfScaleFieldGet = null;
        // Inputs are copied to locals once, so a setter called during this pass does not change
        // which observables are read here.
        androidx.databinding.ObservableField<java.lang.Integer> scaleField = mScaleField;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreenField = mFullscreenField;
        boolean safeUnboxFullscreenFieldGet = false;
        int fullscreenAndroidxDatabindingViewDataBindingSafeUnboxFullscreenFieldGet = 0;
        com.prirorio.smartcam.bean.DeviceInfoBean beanField = mBeanField;
        java.lang.Boolean isShowScaleJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isShowScaleField = mIsShowScaleField;
        boolean safeUnboxIsShowScaleFieldGet = false;
        int isShowScaleAndroidxDatabindingViewDataBindingSafeUnboxIsShowScaleFieldGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> showptzField = mShowptzField;
        boolean safeUnboxShowptzFieldGet = false;
        int showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet = 0;
        java.lang.Boolean showptzJavaLangObjectNull = null;

        // Scale path: a null field or null value unboxes to 0, so the text becomes
        // PtzFragmentUtil.scale("0"); a value of 3 becomes "3" before the same call.
        if ((dirtyFlags & 0x21L) != 0) {



                if (scaleField != null) {
                    // read scale.get()
                    scaleFieldGet = scaleField.get();
                }


                // read String.valueOf(scale.get())
                stringValueOfScaleFieldGet = String.valueOf(safeUnbox(scaleFieldGet));
                // read com.prirorio.smartcam.util.PtzFragmentUtil.scale(String.valueOf(scale.get()))
                stringValueOfScaleFieldGet = com.prirorio.smartcam.util.PtzFragmentUtil.scale(stringValueOfScaleFieldGet);
        }
        // Fullscreen true gives GONE; false, a null value or a null field all unbox to false and
        // give VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {



                if (fullscreenField != null) {
                    // read fullscreen.get()
                    fullscreenJavaLangObjectNull = fullscreenField.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get())
                safeUnboxFullscreenFieldGet = safeUnbox(fullscreenJavaLangObjectNull);
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxFullscreenFieldGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
            fullscreenAndroidxDatabindingViewDataBindingSafeUnboxFullscreenFieldGet = safeUnboxFullscreenFieldGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // showptz has the opposite sense: true gives VISIBLE, while false, a null value or a null
        // field give GONE.
        if ((dirtyFlags & 0x24L) != 0) {



                if (showptzField != null) {
                    // read showptz.get()
                    showptzJavaLangObjectNull = showptzField.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showptz.get())
                safeUnboxShowptzFieldGet = safeUnbox(showptzJavaLangObjectNull);
            if((dirtyFlags & 0x24L) != 0) {
                if(safeUnboxShowptzFieldGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showptz.get()) ? View.VISIBLE : View.GONE
            showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet = safeUnboxShowptzFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // isShowScale true gives VISIBLE for the scale view; false or null gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {



                if (isShowScaleField != null) {
                    // read isShowScale.get()
                    isShowScaleJavaLangObjectNull = isShowScaleField.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowScale.get())
                safeUnboxIsShowScaleFieldGet = safeUnbox(isShowScaleJavaLangObjectNull);
            if((dirtyFlags & 0x28L) != 0) {
                if(safeUnboxIsShowScaleFieldGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowScale.get()) ? View.VISIBLE : View.GONE
            isShowScaleAndroidxDatabindingViewDataBindingSafeUnboxIsShowScaleFieldGet = safeUnboxIsShowScaleFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        int isShowDriveBeanField = 0;
        int isShowIntercomRadioBeanField = 0;
        boolean isShowDrive = false;
        boolean isShowIntercomRadio = false;
        // Both Utils checks receive the bean as it is, null included; each result maps true to
        // VISIBLE and false to GONE.
        if ((dirtyFlags & 0x30L) != 0) {





                // read com.prirorio.smartcam.util.Utils.isShowDrive(bean)
                isShowDrive = com.prirorio.smartcam.util.Utils.isShowDrive(beanField);
                // read com.prirorio.smartcam.util.Utils.isShowIntercomRadio(bean)
                isShowIntercomRadio = com.prirorio.smartcam.util.Utils.isShowIntercomRadio(beanField);
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowDrive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowIntercomRadio) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read com.prirorio.smartcam.util.Utils.isShowDrive(bean) ? View.VISIBLE : View.GONE
            isShowDriveBeanField = isShowDrive ? android.view.View.VISIBLE : android.view.View.GONE;
            // read com.prirorio.smartcam.util.Utils.isShowIntercomRadio(bean) ? View.VISIBLE : View.GONE
            isShowIntercomRadioBeanField = isShowIntercomRadio ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Applied only when showptz or invalidateAll is dirty; all five views share the one
        // computed visibility.
        if ((dirtyFlags & 0x24L) != 0) {

            this.electronicZoomAdd.setVisibility(showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet);
            this.electronicZoomRemove.setVisibility(showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet);
            this.mboundView10.setVisibility(showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet);
            this.mboundView8.setVisibility(showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet);
            this.ptzPosition.setVisibility(showptzAndroidxDatabindingViewDataBindingSafeUnboxShowptzFieldGet);
        }
        // The group and the title both hide together in fullscreen.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView3.setVisibility(fullscreenAndroidxDatabindingViewDataBindingSafeUnboxFullscreenFieldGet);
            this.title.setVisibility(fullscreenAndroidxDatabindingViewDataBindingSafeUnboxFullscreenFieldGet);
        }
        // Example: after setFullscreen alone dirtyFlags is 0x2, so this 0x21 test fails and the
        // scale text is left unchanged while the 0x22 block above runs.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scale, stringValueOfScaleFieldGet);
        }
        // Text and visibility of scale come from separate inputs and masks, so changing one input
        // leaves the other property alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.scale.setVisibility(isShowScaleAndroidxDatabindingViewDataBindingSafeUnboxIsShowScaleFieldGet);
        }
        // drive and intercomRadio each take their own result from the bean checks.
        if ((dirtyFlags & 0x30L) != 0) {

            this.drive.setVisibility(isShowDriveBeanField);
            this.intercomRadio.setVisibility(isShowIntercomRadioBeanField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
