/*
 * Keeps the country name text view in step with an ObservableField of IoTSmart.Country through one
 * dirty-flag word. setCountry and whole-value changes of the watched holder set bit 0x1,
 * invalidateAll sets 0x2, and each path asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and, if either bit was set, writes the area name passed through
 * Utils.taiWanName into mboundView1. The constructor maps six views from the inflated tree and
 * ends with invalidateAll, so the first pass runs even before a country is set.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForSearch;

/**
 * Shows the name of the chosen country, or nothing before one is chosen.
 */
public class SelectCountryLayoutBindingImpl extends SelectCountryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to fixed slots 2 to 5 of the bindings array. Slot 0 is the root and
        // slot 1 the name text view, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_title, 2);
        sViewsWithIds.put(R.id.country_rv, 3);
        sViewsWithIds.put(R.id.complete, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public SelectCountryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one entry for each slot from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectCountryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. The base fields are read from the array as complete from slot 4,
        // countryRv from 3, countryTitle from 2 and fl from 5.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TitleViewForSearch) bindings[2]
            , (FrameLayout) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used to find these views while mapping; these are the two views the
        // binding itself holds.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is dropped. 0x2 alone still passes the 0x3
                // test in executeBindings, so the name is recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag word is checked; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell that this layout declares no such
        // variable.
        if (BR.country == variableId) {
            setCountry((ObservableField<IoTSmart.Country>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable ObservableField<IoTSmart.Country> Country) {
        // Moves the listener in slot 0 from the old holder to the new one; passing null stops
        // observing.
        updateRegistration(0, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that country changed, then schedules a rebind
        // rather than binding here.
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field; any other id is reported as unhandled.
                return onChangeCountry((ObservableField<IoTSmart.Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountry(ObservableField<IoTSmart.Country> Country, int fieldId) {
        // Only a whole-object change, which is what ObservableField sends when set, marks the text
        // dirty. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared together under the lock. A change that arrives while
            // the view updates sets new flags and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<IoTSmart.Country> country = mCountry;
        String countryName = null;

        // Example: after setCountry the flags are 0x1, and 0x1 & 0x3 = 1, so the name is computed.
        // With both bits clear the text view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            IoTSmart.Country countryGet = country != null ? country.get() : null;
            // A null holder, or a holder with no value, leaves countryName null, which clears the
            // text.
            if (countryGet != null) {
                countryName = Utils.taiWanName(countryGet.areaName);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, countryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}
