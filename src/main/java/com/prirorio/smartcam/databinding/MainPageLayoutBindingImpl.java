/*
 * Drives the home screen's bottom tab bar from one ObservableField<Integer>. Each of the five tabs
 * has an icon view whose background drawable and a text view whose colour switch between a
 * selected and an unselected look. setType, or a change reported by the field, sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets 0x2; either one schedules a rebind. executeBindings then
 * takes and clears the flags under the object lock, reads the field once, works out which tab
 * index is selected, and writes all ten view properties in one pass. Every flag access is
 * synchronized because changes can be reported while a binding pass is running.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;

public class MainPageLayoutBindingImpl extends MainPageLayoutBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 11 to 17, so these views are found by id. Slots 0 to 10
        // hold the root and the tagged label views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homepage_layout_my, 11);
        sViewsWithIds.put(R.id.homepage_layout_device, 12);
        sViewsWithIds.put(R.id.homepage_layout_file, 13);
        sViewsWithIds.put(R.id.homepage_layout_discover, 14);
        sViewsWithIds.put(R.id.homepage_layout_position, 15);
        sViewsWithIds.put(R.id.homepage_layout_vp, 16);
        sViewsWithIds.put(R.id.bottom_bar, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: indices 0 to 17, which is the largest slot in the id table plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, and registration slot 0
        // holds the tab field. The casts must follow the slot order that mapBindings filled.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clearing the tags after mapping removes the markers that were used to locate these
        // views, so they carry no leftover tag at run time.
        this.homepageLayoutDeviceLabel.setTag(null);
        this.homepageLayoutDeviceLabelTxt.setTag(null);
        this.homepageLayoutDiscoverLabel.setTag(null);
        this.homepageLayoutDiscoverLabelTxt.setTag(null);
        this.homepageLayoutFileLabel.setTag(null);
        this.homepageLayoutFileLabelTxt.setTag(null);
        this.homepageLayoutMyLabel.setTag(null);
        this.homepageLayoutMyLabelTxt.setTag(null);
        this.homepageLayoutPositionLabel.setTag(null);
        this.homepageLayoutPositionLabelTxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the labels reflect the field, or its default,
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already forces every value to be
                // recomputed; executeBindings treats either bit of 0x3 as a change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from a setter or a field change
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true ;
        // Only variable id 178 is accepted. For any other id nothing is stored, and false tells
        // the caller the variable does not belong to this layout.
        if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Moves the listener in slot 0 from the previous field to the new one, or drops it when
        // Type is null. After this, set calls on the old field no longer trigger rebinds.
        updateRegistration(0, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new variable before the rebind is
        // requested.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        // Field id 0 is the whole-value notification that ObservableField.set sends. Only then is
        // the tab marked dirty, and the true result makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A change that arrives while the views
            // are being written sets mDirtyFlags again and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        java.lang.Integer typeGet = null;
        Drawable deviceLabelBackground = null;
        int deviceLabelColor = 0;
        Drawable discoverLabelBackground = null;
        int discoverLabelColor = 0;
        Drawable fileLabelBackground = null;
        int fileLabelColor = 0;
        Drawable myLabelBackground = null;
        int myLabelColor = 0;
        Drawable positionLabelBackground = null;
        int positionLabelColor = 0;

        // Everything is recomputed together whenever the field was replaced or changed (0x1) or
        // everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (type != null) {
                typeGet = type.get();
            }
            // selected tab: 0 device, 1 file, 2 discover, 3 position, 4 my
            int selectedType = ViewDataBinding.safeUnbox(typeGet);
            // safeUnbox turns a null field or a null value into 0, so with nothing set the device
            // tab is drawn selected. For values 0 to 4 exactly one of the five flags is true; for
            // any other value none is, and all tabs look unselected.
            boolean discoverSelected = selectedType == 2;
            boolean fileSelected = selectedType == 1;
            boolean mySelected = selectedType == 4;
            boolean deviceSelected = selectedType == 0;
            boolean positionSelected = selectedType == 3;

            if ((dirtyFlags & 0x3L) != 0) {
                if (discoverSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (fileSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (mySelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceSelected) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (positionSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // Example: with the field holding 2, discoverSelected is true. This label gets
            // discover_label_select and its text gets base_blue, while the other four labels get
            // their plain drawables and font_base_color_gray_new. Drawables and colours are
            // resolved through the root view's context.
            discoverLabelBackground = getRoot().getContext().getDrawable(discoverSelected ? R.mipmap.discover_label_select : R.mipmap.discover_label);
            discoverLabelColor = discoverSelected ?
                getRoot().getContext().getResources().getColor(R.color.base_blue)
                :
                getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);

            fileLabelBackground = fileSelected ?
                getRoot().getContext().getDrawable(R.mipmap.media_label_select)
                :
                getRoot().getContext().getDrawable(R.mipmap.media_label);
            fileLabelColor = fileSelected ?
                getRoot().getContext().getResources().getColor(R.color.base_blue)
                :
                getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);

            myLabelColor = mySelected ?
                getRoot().getContext().getResources().getColor(R.color.base_blue)
                :
                getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
            myLabelBackground = getRoot().getContext().getDrawable(mySelected ? R.mipmap.my_label_select : R.mipmap.my_label);

            deviceLabelColor = deviceSelected ?
                getRoot().getContext().getResources().getColor(R.color.base_blue)
                :
                getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
            deviceLabelBackground = deviceSelected ?
                getRoot().getContext().getDrawable(R.mipmap.device_label_select)
                :
                getRoot().getContext().getDrawable(R.mipmap.device_label);

            positionLabelBackground = getRoot().getContext().getDrawable(positionSelected ? R.mipmap.position_label_select : R.mipmap.position_label);
            positionLabelColor = positionSelected ?
                getRoot().getContext().getResources().getColor(R.color.base_blue)
                :
                getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
        }
        // Views are written only when a relevant bit is set, and then all five tabs are rewritten
        // even if only the selection moved between two of them.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.homepageLayoutDeviceLabel, deviceLabelBackground);
            this.homepageLayoutDeviceLabelTxt.setTextColor(deviceLabelColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutDiscoverLabel, discoverLabelBackground);
            this.homepageLayoutDiscoverLabelTxt.setTextColor(discoverLabelColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutFileLabel, fileLabelBackground);
            this.homepageLayoutFileLabelTxt.setTextColor(fileLabelColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutMyLabel, myLabelBackground);
            this.homepageLayoutMyLabelTxt.setTextColor(myLabelColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutPositionLabel, positionLabelBackground);
            this.homepageLayoutPositionLabelTxt.setTextColor(positionLabelColor);
        }
    }
    /**
     * Starts with every bit set, so any check sees pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
}
