/*
 * Runs the device name dialog. The text box mirrors the context field in both directions, gropShow
 * shows or hides the left button and the divider, and titleShow does the same for the title. Each
 * setter swaps the listener in its slot, sets its bit and asks for a rebind; a change inside an
 * observed field arrives through onFieldChange and sets the same bit. executeBindings takes and
 * clears the bits under the lock and updates only the views those bits cover. The text watcher,
 * attached on a full rebind, copies each edit into whatever field contextValue holds at that
 * moment.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binding for edit_device_name_dlog_layout. mDirtyFlags bits: context 0x1, gropShow 0x2,
 * titleShow 0x4, full rebind 0x8.
 */
public class EditDeviceNameDlogLayoutBindingImpl extends EditDeviceNameDlogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views listed here are fetched by id; the others are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 7 hold id-only views. Slots 0 to 4 hold the root and the bound views: the
        // title, the text field, the left button and the divider between the buttons.
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.text_right, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The divider between the buttons. gropShow hides it with INVISIBLE, so it keeps its space.
     */
    @NonNull
    private final android.view.View mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener contextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field when the text changes, so after setContext swaps fields, edits go to the
        // new one. With no field set, the edit stays only in the view.
        @Override
        public void onChange() {
            // writes the edited text back into the context field
            String textString = TextViewBindingAdapter.getTextString(EditDeviceNameDlogLayoutBindingImpl.this.context);
            ObservableField<String> contextField = EditDeviceNameDlogLayoutBindingImpl.this.contextValue;
            if (contextField != null) {
                contextField.set(textString);
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills eight slots: 0 to 4 from the binding tags and 5 to 7 from sViewsWithIds.
     */
    public EditDeviceNameDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditDeviceNameDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: local id 0 is context, 1 is gropShow and 2 is titleShow.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from the tagged views now that each is held in a field.
        this.context.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        // The root tag lets a later bind call on the same view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A full rebind needs only 0x8, since every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * The casts are unchecked. A field with the wrong element type is accepted here and only fails
     * later, when its value is read as a String or a Boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((ObservableField<String>) variable);
        }
        else if (BR.gropShow == variableId) {
            setGropShow((ObservableField<Boolean>) variable);
        }
        else if (BR.titleShow == variableId) {
            setTitleShow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration unhooks the listener from the previous field in slot 0 and hooks it to
     * the new one, so only the current field's changes set bit 0x1.
     */
    @Override
    public void setContext(@Nullable ObservableField<String> Context) {
        updateRegistration(0, Context);
        this.contextValue = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable ObservableField<Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.gropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gropShow);
        super.requestRebind();
    }
    @Override
    public void setTitleShow(@Nullable ObservableField<Boolean> TitleShow) {
        updateRegistration(2, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleShow);
        super.requestRebind();
    }

    /**
     * Routes a change by slot: 0 is context, 1 is gropShow and 2 is titleShow. Any other slot is
     * reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContext((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGropShow((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value as BR._all, which is the only id answered here.
     */
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(ObservableField<Boolean> GropShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleShow(ObservableField<Boolean> TitleShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed together under the lock, so a change made during this pass is
     * left for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> context = this.contextValue;
        ObservableField<Boolean> gropShow = this.gropShow;
        ObservableField<Boolean> titleShow = this.titleShow;
        String contextGet = null;
        int mboundView4Visibility = 0;
        int textLeftVisibility = 0;
        int titleVisibility = 0;

        // 0x9 is context or a full rebind. A null field leaves contextGet null, and the box is
        // emptied.
        if ((dirtyFlags & 0x9L) != 0) {
            if (context != null) {
                // read context.get()
                contextGet = context.get();
            }
        }
        // 0xa is gropShow or a full rebind. safeUnbox turns a null field or a null value into
        // false, which hides both views.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean gropShowOn = ViewDataBinding.safeUnbox(
                    ((gropShow != null) ? gropShow.get() : null)
                    );
            // Without the button pair the divider keeps its space and the left button collapses.
            mboundView4Visibility = ((gropShowOn) ? (View.VISIBLE) : (View.INVISIBLE));
            textLeftVisibility = ((gropShowOn) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is titleShow or a full rebind. A null field or a null value makes the title GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean titleShowOn = ViewDataBinding.safeUnbox(
                    ((titleShow != null) ? titleShow.get() : null)
                    );
            titleVisibility = ((titleShowOn) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The setText adapter skips text equal to what the box already shows. This keeps the
            // watcher's write-back from starting another round.
            TextViewBindingAdapter.setText(this.context, contextGet);
        }
        // Runs only on a full rebind, so the watcher is set once per invalidateAll and not on
        // every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.context, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both views take their values from the same gropShowOn flag, so they change together.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.textLeft.setVisibility(textLeftVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.title.setVisibility(titleVisibility);
        }
    }
}
