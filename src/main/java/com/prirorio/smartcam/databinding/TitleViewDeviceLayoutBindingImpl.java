/*
 * Implements the title bar binding by mapping four observable fields onto the layout's views.
 * dropDown picks the arrow drawable behind mboundView3, search fills the EditText and toggles the
 * clear icon, isSearch swaps two constraint groups, and type colors ipModel and p2pModel in
 * opposite colors. Each setter and each field change only ORs a dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes the bits, computes only the affected values, then
 * writes them to the views. Text typed into the EditText is pushed back into the search field by
 * an inverse listener attached during the first full pass.
 */
package com.prirorio.smartcam.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class TitleViewDeviceLayoutBindingImpl extends TitleViewDeviceLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have IDs but no binding expressions and fill slots 8 to 15; slots 0 to
        // 7 hold the eight views that carry binding tags and are read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sacn_qr_code, 8);
        sViewsWithIds.put(R.id.add_device, 9);
        sViewsWithIds.put(R.id.search_device, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.dropdown, 12);
        sViewsWithIds.put(R.id.cancle, 13);
        sViewsWithIds.put(R.id.search_cl, 14);
        sViewsWithIds.put(R.id.search_im, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        // Attached only in the full-rebind pass; on each text change it copies the EditText's text
        // into the search field, whose set() marks bit 0x2 through onChangeSearch. With no search
        // field set, the text is kept only in the view.
        @Override
        public void onChange() {
            // writes the edited text back into the search field
            String textString = TextViewBindingAdapter.getTextString(TitleViewDeviceLayoutBindingImpl.this.search);
            ObservableField<String> searchField = TitleViewDeviceLayoutBindingImpl.this.searchValue;
            if (searchField != null) {
                searchField.set(textString);
            }
        }
    };

    public TitleViewDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slot indices 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observed-field slots 0 to 3 for dropDown, search, isSearch and type,
        // matching the first argument of updateRegistration in each setter.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Tags are cleared on the eight tagged views only after mapBindings has used them to find
        // each one.
        this.clear.setTag(null);
        this.ipModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first pass, which writes every view and attaches the text
        // watcher, is requested only after all view references are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit: it is part of every mask in executeBindings
                // (0x11, 0x12, 0x14, 0x18) and alone attaches the text watcher; assigning instead
                // of OR-ing also discards the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each ID matches the one its setter passes to notifyPropertyChanged; an unknown ID
        // returns false and changes nothing, and a value of the wrong class under a known ID fails
        // the cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (115 == variableId) {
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
    public void setDropDown(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> DropDown) {
        // Moves this binding's listener from any earlier field in slot 0 to the new one so its
        // set() calls reach onChangeDropDown, then marks bit 0x1, notifies observers and requests
        // a pass; the other three setters follow the same order with slots 1 to 3 and bits 0x2,
        // 0x4 and 0x8.
        updateRegistration(0, DropDown);
        this.dropDown = DropDown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSearch(@Nullable androidx.databinding.ObservableField<java.lang.String> Search) {
        updateRegistration(1, Search);
        this.searchValue = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsSearch(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsSearch) {
        updateRegistration(2, IsSearch);
        this.isSearch = IsSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(3, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot number given to updateRegistration; true asks the base class
        // to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDropDown(androidx.databinding.ObservableField<java.lang.Boolean> DropDown, int fieldId) {
        // Only fieldId 0, the whole-value notification that ObservableField.set sends, marks the
        // field dirty; other property IDs return false and cause no rebind. The three handlers
        // below work the same way with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(androidx.databinding.ObservableField<java.lang.String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(androidx.databinding.ObservableField<java.lang.Boolean> IsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a change arriving during this pass
        // sets new bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dropDown = this.dropDown;
        androidx.databinding.ObservableField<java.lang.String> search = this.searchValue;
        androidx.databinding.ObservableField<java.lang.Boolean> isSearch = this.isSearch;
        androidx.databinding.ObservableField<java.lang.Boolean> type = this.type;
        int searchClearViewVISIBLEViewGONE = 0;
        int mboundView4Int8VISIBLEInt0 = 0;
        android.graphics.drawable.Drawable dropDownInt0MipmapDropDownBlueDropDown = null;
        java.lang.String searchGet = null;
        int mboundView5Int0VISIBLEInt8 = 0;
        boolean searchUtilsTextIsEmptySearchInvokeSearchGetValue = false;
        java.lang.Boolean isSearchInvokeGetValue = null;
        int p2pModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt11Int14 = 0;
        java.lang.Boolean dropDownInvokeGetValue = null;
        @androidx.annotation.ColorInt int ipModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt14Int120x100000x4000 = 0;
        boolean typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet = false;
        java.lang.Boolean typeInvokeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDropDownInt0MipmapDropDownBlueDropDownInt1MipmapDropDownDropDownInvokeGet = false;
        boolean isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet = false;

            if ((dirtyFlags & 0x11L) != 0) {
                    if (dropDown != null) {
                        // read dropDown.get()
                        dropDownInvokeGetValue = dropDown.get();
                    }
                    // Mask 0x11 is the dropDown bit or the full-rebind bit. safeUnbox maps a null
                    // field or null value to false, so the arrow falls back to the drop_down
                    // drawable; only true selects drop_down_blue.
                    androidxDatabindingViewDataBindingSafeUnboxDropDownInt0MipmapDropDownBlueDropDownInt1MipmapDropDownDropDownInvokeGet = androidx.databinding.ViewDataBinding.safeUnbox(dropDownInvokeGetValue);
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDropDownInt0MipmapDropDownBlueDropDownInt1MipmapDropDownDropDownInvokeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    if(androidxDatabindingViewDataBindingSafeUnboxDropDownInt0MipmapDropDownBlueDropDownInt1MipmapDropDownDropDownInvokeGet) {
                    dropDownInt0MipmapDropDownBlueDropDown = getRoot().getContext().getDrawable(R.mipmap.drop_down_blue);
                    }
                    else {
                    dropDownInt0MipmapDropDownBlueDropDown = getRoot().getContext().getDrawable(R.mipmap.drop_down);
                    }
            }
                // Mask 0x12 covers the search bit: Utils.textIsEmpty on the field's text decides
                // the clear icon, true giving GONE and false VISIBLE. A null field leaves
                // searchGet null, which is also what the EditText receives below.
                if ((dirtyFlags & 0x12L) != 0) {
                        if (search != null) {
                            // read search.get()
                            searchGet = search.get();
                        }
                        searchUtilsTextIsEmptySearchInvokeSearchGetValue = Utils.textIsEmpty(searchGet);
                    if((dirtyFlags & 0x12L) != 0) {
                        if(searchUtilsTextIsEmptySearchInvokeSearchGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        searchClearViewVISIBLEViewGONE = ((searchUtilsTextIsEmptySearchInvokeSearchGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x14L) != 0) {

                        if (isSearch != null) {
                            // read isSearch.get()
                            isSearchInvokeGetValue = isSearch.get();
                        }
                        // Example: isSearch true gives mboundView4 GONE and mboundView5 VISIBLE;
                        // false, a null field or a null value give the reverse, so in every pass
                        // one group shows and the other is hidden.
                        isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet = androidx.databinding.ViewDataBinding.safeUnbox(isSearchInvokeGetValue);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                        mboundView4Int8VISIBLEInt0 = ((isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        mboundView5Int0VISIBLEInt8 = ((isSearchAndroidxDatabindingViewDataBindingSafeUnboxIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (type != null) {
                            // read type.get()
                            typeInvokeGetValue = type.get();
                        }
                        typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(typeInvokeGetValue);
                    if((dirtyFlags & 0x18L) != 0) {
                        if(typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // The two colors mirror each other: type true gives ipModel
                        // font_base_color_gray_new and p2pModel base_blue, while false or null
                        // gives ipModel base_blue and p2pModel font_base_color_gray_new.
                        Resources resources = getRoot().getContext().getResources();
                        ipModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt14Int120x100000x4000 = typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet ? resources.getColor(R.color.font_base_color_gray_new) : resources.getColor(R.color.base_blue);
                        p2pModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt11Int14 = typeAndroidxDatabindingViewDataBindingSafeUnboxTypeGet ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
                }
        // Views are written only after every value is computed; each block repeats its
        // computation's mask so a view is touched only when its input or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.clear.setVisibility(searchClearViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the EditText when its text already matches, so
            // text that came from the inverse listener does not start another round trip.
            TextViewBindingAdapter.setText(this.search, searchGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ipModel.setTextColor(ipModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt14Int120x100000x4000);
            this.p2pModel.setTextColor(p2pModelAndroidxDatabindingViewDataBindingSafeUnboxTypeGetInt11Int14);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, dropDownInt0MipmapDropDownBlueDropDown);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setVisibility(mboundView4Int8VISIBLEInt0);
            this.mboundView5.setVisibility(mboundView5Int0VISIBLEInt8);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only when bit 0x10 is set, so the watcher is attached after invalidateAll
            // and not on each search change; the three null callbacks leave the inverse listener
            // as the only receiver.
            TextViewBindingAdapter.setTextWatcher(this.search, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
