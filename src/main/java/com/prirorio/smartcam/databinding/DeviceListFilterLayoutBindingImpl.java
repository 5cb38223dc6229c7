/*
 * Binds three observable values to a device-list filter bar: the sort choice picks which of three
 * sort buttons is highlighted, the mode choice picks which of two size buttons is highlighted, and
 * a string fills the total label. Setters and field-change callbacks only set bits in mDirtyFlags
 * under a lock and request a rebind. Later, executeBindings takes and clears those bits,
 * recomputes colors and backgrounds only for the groups whose bits are set, then writes them to
 * the views. A full-refresh bit (0x8), set by invalidateAll from the constructor, makes every
 * group recompute on the first pass.
 */
package com.prirorio.smartcam.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;

public class DeviceListFilterLayoutBindingImpl extends DeviceListFilterLayoutBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get fixed slots 7, 8 and 9 of the
        // 10-entry bindings array; the constructor reads them back from those same slots, while
        // slots 0 to 6 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, so no findViewById
        // lookups are needed later.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields (sort in slot 0, mode in slot 1, total in
        // slot 2) that updateRegistration and onFieldChange use; the view arguments must follow
        // the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags used to locate bound views are no longer needed once the views are
        // mapped, so they are cleared.
        this.mboundView0.setTag(null);
        this.modeBig.setTag(null);
        this.modeSmall.setTag(null);
        this.sortDefault.setTag(null);
        this.sortOnline.setTag(null);
        this.sortUser.setTag(null);
        this.total.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces a first full bind, so every view gets a value even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value; 0x8 is included
                // in each section mask of executeBindings (0x9, 0xa, 0xc), so all three groups
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true until executeBindings copies the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 137 goes to setSort, 82 to setMode and 172 to setTotal; any other id returns false so
        // the caller knows the variable does not belong to this layout. A value of the wrong type
        // fails the unchecked cast with a ClassCastException.
        if (137 == variableId) {
            setSort((ObservableField<Integer>) variable);
        }
        else if (82 == variableId) {
            setMode((ObservableField<Integer>) variable);
        }
        else if (172 == variableId) {
            setTotal((ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSort(@Nullable ObservableField<Integer> Sort) {
        // Registering in slot 0 makes later changes inside this field arrive at onFieldChange with
        // localFieldId 0; a newly set field takes over that slot.
        updateRegistration(0, Sort);
        this.sort = Sort;
        synchronized(this) {
            // Only bit 0x1 is marked here; requestRebind schedules executeBindings instead of
            // touching the views now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable ObservableField<Integer> Mode) {
        // Slot 1 and bit 0x2 belong to mode, kept in step with onChangeMode and the 0xa mask.
        updateRegistration(1, Mode);
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable ObservableField<java.lang.String> Total) {
        // Slot 2 and bit 0x4 belong to the total text; the value is stored in totalText, which
        // executeBindings reads.
        updateRegistration(2, Total);
        this.totalText = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false,
        // which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSort((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeMode((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeTotal((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSort(ObservableField<Integer> Sort, int fieldId) {
        // ObservableField reports a new value with fieldId 0; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMode(ObservableField<Integer> Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField<java.lang.String> Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sortGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> sort = this.sort;
        androidx.databinding.ObservableField<java.lang.Integer> mode = this.mode;
        java.lang.String totalTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> totalText = this.totalText;
        java.lang.Integer modeGet = null;

        int sortUserTextColor = 0;
        Drawable sortUserBackground = null;
        int sortDefaultTextColor = 0;
        Drawable sortDefaultBackground = null;
        int sortOnlineTextColor = 0;
        Drawable sortOnlineBackground = null;
        int modeBigTextColor = 0;
        Drawable modeBigBackground = null;
        int modeSmallTextColor = 0;
        Drawable modeSmallBackground = null;

        // Mask 0x9 means the sort bit 0x1 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            if(sort != null) {
                sortGet = sort.get();
            }

            // sort: 0 = default, 1 = online, 2 = user
            int sortValue = safeUnbox(sortGet);
            // safeUnbox turns a missing field or a null value into 0, so "default" is highlighted
            // then. Example: sort = 1 makes only sortIsOnline true; a value such as 3 leaves all
            // three sort buttons unhighlighted.
            boolean sortIsUser = sortValue == 2;
            boolean sortIsDefault = sortValue == 0;
            boolean sortIsOnline = sortValue == 1;

            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsUser) {
                        dirtyFlags |= 0x200L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsDefault) {
                        dirtyFlags |= 0x800L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsOnline) {
                        dirtyFlags |= 0x2000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x100000L;
                }
            }

            Context context = getRoot().getContext();
            Resources resources = context.getResources();
            // The selected button gets base_blue text on the secondary-color rectangle; the
            // unselected buttons get gray text on the ui-bg rectangle.
            sortUserTextColor = sortIsUser ? resources.getColor(R.color.base_blue)
                    : resources.getColor(R.color.font_base_color_gray_new_second);
            sortUserBackground = sortIsUser ? context.getDrawable(R.drawable.rounded_rectangle_secondary_color)
                    : context.getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
            sortDefaultBackground = sortIsDefault ? context.getDrawable(R.drawable.rounded_rectangle_secondary_color)
                    : context.getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
            sortDefaultTextColor = sortIsDefault ? resources.getColor(R.color.base_blue)
                    : resources.getColor(R.color.font_base_color_gray_new_second);
            sortOnlineTextColor = sortIsOnline ? resources.getColor(R.color.base_blue)
                    : resources.getColor(R.color.font_base_color_gray_new_second);
            sortOnlineBackground = sortIsOnline ? context.getDrawable(R.drawable.rounded_rectangle_secondary_color)
                    : context.getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
        }
        // Mask 0xa means the mode bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if(mode != null) {
                modeGet = mode.get();
            }

            // mode: 0 = big, 1 = small
            int modeValue = safeUnbox(modeGet);
            // A null mode unboxes to 0 and highlights "big"; mode 1 highlights "small"; any other
            // value, such as 2, highlights neither.
            boolean modeIsBig = modeValue == 0;
            boolean modeIsSmall = modeValue == 1;

            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsBig) {
                        dirtyFlags |= 0x20L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsSmall) {
                        dirtyFlags |= 0x80L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x4000L;
                }
            }

            Context context = getRoot().getContext();
            modeBigBackground = modeIsBig ? context.getDrawable(R.drawable.rounded_rectangle_secondary_color)
                    : context.getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
            modeBigTextColor = context.getResources()
                    .getColor(modeIsBig ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            // The condition is written negated, but the result matches the other buttons: the
            // secondary-color rectangle only when modeIsSmall.
            modeSmallBackground = context.getDrawable(
                    !modeIsSmall ? R.drawable.rounded_rectangle_ui_bg_color : R.drawable.rounded_rectangle_secondary_color);
            modeSmallTextColor = modeIsSmall ? context.getResources().getColor(R.color.base_blue)
                    : context.getResources().getColor(R.color.font_base_color_gray_new_second);
        }
        // Mask 0xc means the total bit 0x4 or 0x8; a null field leaves totalTextGet null.
        if ((dirtyFlags & 0xcL) != 0) {
            if(totalText != null) {
                totalTextGet = totalText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Views are written only after all values are computed, and only for groups whose bits
            // are set; for example, a lone setTotal (0x4) updates only the total label.
            this.modeBig.setTextColor(modeBigTextColor);
            ViewBindingAdapter.setBackground(this.modeBig, modeBigBackground);
            this.modeSmall.setTextColor(modeSmallTextColor);
            ViewBindingAdapter.setBackground(this.modeSmall, modeSmallBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.sortDefault.setTextColor(sortDefaultTextColor);
            ViewBindingAdapter.setBackground(this.sortDefault, sortDefaultBackground);
            this.sortOnline.setTextColor(sortOnlineTextColor);
            ViewBindingAdapter.setBackground(this.sortOnline, sortOnlineBackground);
            this.sortUser.setTextColor(sortUserTextColor);
            ViewBindingAdapter.setBackground(this.sortUser, sortUserBackground);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The text is null when the total field or its value is null.
            TextViewBindingAdapter.setText(this.total, totalTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
