/*
 * Implements the binding for this layout. The constructor finds the 21 views in the tree, fills
 * the view fields and marks everything dirty. The setters, and set() calls on the observed name
 * and areaType fields, OR bits into mDirtyFlags: 0x1 for name, 0x2 for areaType and 0x4 for type,
 * with 0x8 meaning invalidate all. Each of them then requests a rebind. executeBindings takes and
 * clears those bits under a lock. It then recomputes only the outputs whose inputs are dirty, with
 * SmartLinkRegionalSetUtil supplying the texts and the show/hide decisions.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

public class SmartLinkRegionalSetLayoutBindingImpl extends SmartLinkRegionalSetLayoutBinding {
    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes 9–20 of the bindings array. Slots 0–8 are not in this map and
     * are found from their view tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.im, 10);
        sViewsWithIds.put(R.id.video, 11);
        sViewsWithIds.put(R.id.play, 12);
        sViewsWithIds.put(R.id.im2, 13);
        sViewsWithIds.put(R.id.direction_switch, 14);
        sViewsWithIds.put(R.id.test_line_switch, 15);
        sViewsWithIds.put(R.id.precautions_title, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.clear, 18);
        sViewsWithIds.put(R.id.save, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView2, mboundView3 and mboundView5 have no public field. They exist only to receive
     * the regional name, the regional context text and the area-type text.
     */
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView5;
    // variables
    private long mDirtyFlags = -1L;

    public SmartLinkRegionalSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 21-slot array, indexes 0 to 20, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
                sIncludes, sViewsWithIds));
    }

    private SmartLinkRegionalSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The 2 reserves two observed-variable slots: 0 for name and 1 for areaType, matching the
        // updateRegistration ids in the setters. Each array index must match the view type it is
        // cast to; for example, slot 4 is the areaType ConstraintLayout and slot 18 is the clear
        // text view.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (com.prirorio.smartcam.view.SmartLinkPlayLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
        // The views whose tags are reset here fill exactly slots 0–8, the ones located by tag.
        // Views located through sViewsWithIds keep their tags.
        this.areaType.setTag(null);
        this.direction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.precautionsText.setTag(null);
        this.regionalSelect.setTag(null);
        this.testLine.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks every output dirty, so the first pass fills all bound views even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x8 is part of every mask tested in
            // executeBindings (0xd, 0xc, 0xa), so it already forces every output to be recomputed.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later rather than running it now, so several setter calls
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means some variable changed and executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 86, 17 and 178 are the same ones each matching setter passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false. A value of the
        // wrong type makes the unchecked cast throw ClassCastException.
        if (86 == variableId) {
            setName((ObservableField<Integer>) variable);
        } else if (17 == variableId) {
            setAreaType((ObservableField<Integer>) variable);
        } else if (178 == variableId) {
            setType((DevcieBaseInfoFragmentHelp.BaesType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable ObservableField<Integer> Name) {
        // Moves the change listener in slot 0 from the previous field to the new one, so a later
        // set() on it reaches onFieldChange with localFieldId 0. With null, the old listener is
        // just dropped.
        updateRegistration(0, Name);
        this.name = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setAreaType(@Nullable ObservableField<Integer> AreaType) {
        updateRegistration(1, AreaType);
        this.mAreaType = AreaType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable DevcieBaseInfoFragmentHelp.BaesType Type) {
        // There is no updateRegistration here, so changes made inside the type object are not
        // observed.
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for name and 1 for areaType. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeAreaType((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<Integer> Name, int fieldId) {
        // An ObservableField reports a set() with fieldId 0. Returning true marks the change as
        // relevant, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAreaType(ObservableField<Integer> AreaType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> name = this.name;
        ObservableField<Integer> areaType = this.mAreaType;
        DevcieBaseInfoFragmentHelp.BaesType type = this.type;
        int viewModelAreaTypeLayoutVISIBLEViewModelAreaTypeLayoutGONE = 0;
        String viewModelTypeRegionalContextTypeNameAreaTypeRegionalName = null;
        int viewModelDirectionVISIBLEViewModelDirectionGONE = 0;
        int viewModelRegionalSelectVISIBLEViewModelRegionalSelectGONE = 0;
        String viewModelTypePrecautions = null;
        String viewModelTypeRegionalName = null;
        int viewModelTestLineVISIBLEViewModelTestLineGONE = 0;
        String viewModelTypeRegionalContextName = null;
        boolean viewModelTypeShowAreaType = false;

        // 0xd covers all, type and name, because the regional context text depends on both type
        // and name. For example, after only setName, dirtyFlags is 0x1: 0x1 & 0xd is nonzero, so
        // this block runs, but 0x1 & 0xc is 0, so only regionalContext is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0xc covers all and type: every value in this block depends on type alone.
            if ((dirtyFlags & 0xcL) != 0) {
                // read type.showAreaType
                viewModelTypeShowAreaType = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.showAreaType(type);
                // read type.precautions()
                viewModelTypePrecautions = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.precautions(type);
                // read type.showTestLine
                boolean typeShowTestLine = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.showTestLine(type);
                // read type.showRegional
                boolean typeShowRegional = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.showRegional(type);
                // read type.regionalName
                viewModelTypeRegionalName = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.regionalName(type);
                // read type.showDirection
                boolean typeShowDirection = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.showDirection(type);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelTypeShowAreaType) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (typeShowTestLine) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (typeShowRegional) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (typeShowDirection) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read type.showAreaType ? View.VISIBLE : View.GONE
                viewModelAreaTypeLayoutVISIBLEViewModelAreaTypeLayoutGONE = ((viewModelTypeShowAreaType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read type.showTestLine ? View.VISIBLE : View.GONE
                viewModelTestLineVISIBLEViewModelTestLineGONE = ((typeShowTestLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read type.showRegional ? View.VISIBLE : View.GONE
                viewModelRegionalSelectVISIBLEViewModelRegionalSelectGONE = ((typeShowRegional) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read type.showDirection ? View.VISIBLE : View.GONE
                viewModelDirectionVISIBLEViewModelDirectionGONE = ((typeShowDirection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read type.regionalContext(name)
            viewModelTypeRegionalContextName = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.regionalContext(type, name);
        }
        // 0xa covers all and areaType. For example, after only setAreaType, dirtyFlags is 0x2: the
        // type blocks are skipped (0x2 & 0xd is 0) and only the area-type text is computed.
        if ((dirtyFlags & 0xaL) != 0) {

            // read areaType(areaType)
            viewModelTypeRegionalContextTypeNameAreaTypeRegionalName = com.prirorio.smartcam.util.SmartLinkRegionalSetUtil.areaType(areaType);
        }
        // The same masks guard the writes, because the locals keep their defaults (0, which equals
        // View.VISIBLE, and null text) when not computed, and writing those would wrongly reset
        // the views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.areaType.setVisibility(viewModelAreaTypeLayoutVISIBLEViewModelAreaTypeLayoutGONE);
            this.direction.setVisibility(viewModelDirectionVISIBLEViewModelDirectionGONE);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTypeRegionalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precautionsText, viewModelTypePrecautions);
            this.regionalSelect.setVisibility(viewModelRegionalSelectVISIBLEViewModelRegionalSelectGONE);
            this.testLine.setVisibility(viewModelTestLineVISIBLEViewModelTestLineGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Updated when name, type or all is dirty, since this text comes from both name and
            // type.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTypeRegionalContextName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Depends only on the areaType field, so a change to type alone leaves this text as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTypeRegionalContextTypeNameAreaTypeRegionalName);
        }
    }

}
