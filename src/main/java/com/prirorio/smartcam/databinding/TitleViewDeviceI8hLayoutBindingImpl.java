/*
 * Binds three observable fields to a title bar layout. The search text fills the search EditText
 * and decides whether the clear icon shows, isSearch swaps which of two constraint groups is
 * visible, and type picks the text color of p2pModel. Setters and observable callbacks only record
 * changed inputs as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose inputs changed. Text typed
 * into the EditText flows back into the search field through an inverse listener, which is
 * attached during the first full binding pass.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class TitleViewDeviceI8hLayoutBindingImpl extends TitleViewDeviceI8hLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs that have no binding expressions to their slot in the array filled by
        // mapBindings; slots 0 to 5 hold the views that carry binding tags and are read in the
        // constructor, so these IDs start at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_device, 6);
        sViewsWithIds.put(R.id.to_p2p, 7);
        sViewsWithIds.put(R.id.search_device, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.cancle, 10);
        sViewsWithIds.put(R.id.search_cl, 11);
        sViewsWithIds.put(R.id.search_im, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        // Once attached in executeBindings, this runs on each text change and copies the
        // EditText's text into the search field, whose set() then fires onChangeSearch and
        // schedules a rebind; if no search field has been set, the typed text stays only in the
        // view.
        @Override
        public void onChange() {
            // writes the edited text back into the search field
            String textString = TextViewBindingAdapter.getTextString(TitleViewDeviceI8hLayoutBindingImpl.this.search);
            ObservableField<String> searchField = TitleViewDeviceI8hLayoutBindingImpl.this.searchValue;
            if (searchField != null) {
                searchField.set(textString);
            }
        }
    };

    public TitleViewDeviceI8hLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 13-slot array (indices 0 to 12),
        // placing tagged views by their tag index and the views in sViewsWithIds by the index
        // given there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceI8hLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observed fields: slot 0 for search, slot 1 for isSearch and
        // slot 2 for type, matching the first argument of updateRegistration in each setter.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, after
        // every one of them has been located.
        this.clear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll runs last so the first
        // pass, which writes every view and attaches the text watcher, is requested only after all
        // view references are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value of
                // mDirtyFlags; 0x8 is the full-rebind bit, part of every mask in executeBindings
                // (0x9, 0xa, 0xc) and alone attaching the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a recorded change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each ID is the same number its setter passes to notifyPropertyChanged; an unknown ID
        // returns false and changes nothing, and a value of the wrong class under a known ID fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (115 == variableId) {
            setSearch((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (71 == variableId) {
            setIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable androidx.databinding.ObservableField<java.lang.String> Search) {
        // updateRegistration moves this binding's listener from any earlier field in slot 0 to the
        // new one, so later set() calls reach onFieldChange with localFieldId 0; then the bit is
        // marked, observers notified and a pass requested.
        updateRegistration(0, Search);
        this.searchValue = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsSearch(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsSearch) {
        // Same order as setSearch with slot 1 and bit 0x2; setType below uses slot 2 and bit 0x4.
        updateRegistration(1, IsSearch);
        this.isSearch = IsSearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true tells the base class to
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(androidx.databinding.ObservableField<java.lang.String> Search, int fieldId) {
        // Only fieldId 0, the whole-value notification that ObservableField.set sends, marks the
        // field dirty; any other property ID returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(androidx.databinding.ObservableField<java.lang.Boolean> IsSearch, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> search = this.searchValue;
        androidx.databinding.ObservableField<java.lang.Boolean> isSearch = this.isSearch;
        androidx.databinding.ObservableField<java.lang.Boolean> type = this.type;
        int searchClearViewVISIBLEViewGONE = 0;
        java.lang.String searchGet = null;
        int mboundView2Int0VISIBLEInt8 = 0;
        int typeGetInt14 = 0;
        boolean searchUtilsTextIsEmptySearchInvokeSearchGetValue = false;
        int mboundView3Int0VISIBLEInt8 = 0;
        java.lang.Boolean isSearchInvokeGetValue = null;
        java.lang.Boolean typeInvokeGetValue = null;
        boolean typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet = false;
        boolean isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet = false;

            // Mask 0x9 is the search bit or the full-rebind bit. A null field leaves searchGet
            // null; whatever Utils.textIsEmpty returns then decides the clear icon, true giving
            // GONE and false VISIBLE.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (search != null) {
                        // read search.get()
                        searchGet = search.get();
                    }
                    searchUtilsTextIsEmptySearchInvokeSearchGetValue = Utils.textIsEmpty(searchGet);
                if((dirtyFlags & 0x9L) != 0) {
                    if(searchUtilsTextIsEmptySearchInvokeSearchGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    searchClearViewVISIBLEViewGONE = ((searchUtilsTextIsEmptySearchInvokeSearchGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0xaL) != 0) {

                if (isSearch != null) {
                    // read isSearch.get()
                    isSearchInvokeGetValue = isSearch.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or unset value
                // acts like false: mboundView2 VISIBLE and mboundView3 GONE; with true the two
                // groups swap, so exactly one of them shows.
                isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet = androidx.databinding.ViewDataBinding.safeUnbox(isSearchInvokeGetValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                mboundView2Int0VISIBLEInt8 = ((isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView3Int0VISIBLEInt8 = ((isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (type != null) {
                    // read type.get()
                    typeInvokeGetValue = type.get();
                }
                // Example: type true gives p2pModel the base_blue color, while false or null gives
                // font_base_color_gray_new; the color is looked up through the root view's context
                // each time this section runs.
                typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(typeInvokeGetValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                typeGetInt14 = getRoot().getContext().getResources().getColor(typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet ? R.color.base_blue : R.color.font_base_color_gray_new);
        }
        // Views are written only after all values are computed, and each block repeats its
        // computation's mask so a view is touched only when its input or the full-rebind bit
        // changed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clear.setVisibility(searchClearViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches searchGet, so text that came from the inverse listener does not start
            // another round trip.
            TextViewBindingAdapter.setText(this.search, searchGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(mboundView2Int0VISIBLEInt8);
            this.mboundView3.setVisibility(mboundView3Int0VISIBLEInt8);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.p2pModel.setTextColor(typeGetInt14);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-rebind bit installs the watcher, so it is attached once after
            // invalidateAll rather than on each search change; the three null callbacks leave the
            // inverse listener as the only receiver.
            TextViewBindingAdapter.setTextWatcher(this.search, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
