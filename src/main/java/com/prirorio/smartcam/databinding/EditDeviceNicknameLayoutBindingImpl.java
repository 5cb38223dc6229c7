/*
 * Binds the nickname screen's text field to two observable strings: hint sets the field's hint and
 * name sets its text, and edits are copied back into name. Setters and field callbacks only set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings takes the bits, reads
 * the fields and updates just the affected view properties. The text watcher is attached on the
 * full-rebind pass that invalidateAll starts in the constructor.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binds the name field of edit_device_nickname_layout. Dirty bits: 0x1 hint, 0x2 name, 0x4 full
 * rebind.
 */
public class EditDeviceNicknameLayoutBindingImpl extends EditDeviceNicknameLayoutBinding {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound name field; title and clear take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.clear, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The name field. It is not listed in sViewsWithIds, so mapBindings finds it by its binding
     * tag.
     */
    @NonNull
    private final EditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Reads name when the text changes, so edits follow whichever field setName last
        // installed. With none set, the text is kept only in the view.
        @Override
        public void onChange() {
            // writes the edited text back into name
            String textString = TextViewBindingAdapter.getTextString(mboundView1);
            ObservableField<String> name = EditDeviceNicknameLayoutBindingImpl.this.name;
            if (name != null) {
                name.set(textString);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Four slots: 0 is the root, 1 the name field, 2 the title and 3 clear.
     */
    public EditDeviceNicknameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditDeviceNicknameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for hint, 1 for name.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 alone is enough for a full rebind because it is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Any other id returns false. The casts are unchecked, so a wrong element type only fails when
     * its value is read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((ObservableField<String>) variable);
        }
        else if (BR.name == variableId) {
            setName((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the slot-0 listener to the new field before storing it, so changes in the old field no
     * longer mark the hint dirty.
     */
    @Override
    public void setHint(@Nullable ObservableField<String> Hint) {
        updateRegistration(0, Hint);
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable ObservableField<String> Name) {
        updateRegistration(1, Name);
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Slot 0 is hint and slot 1 is name; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHint((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a new value as BR._all, which is the only id handled.
     */
    private boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and reset in one locked step, so a change made during the pass is kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> hint = this.hint;
        ObservableField<String> name = this.name;
        String hintGet = null;
        String nameGet = null;

        // 0x5 is hint or a full rebind. For example, setHint alone sets 0x1, which passes here but
        // fails 0x6, so the text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (hint != null) {
                // read hint.get()
                hintGet = hint.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (name != null) {
                // read name.get()
                nameGet = name.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A null hint field gives a null hint, which clears the hint.
            this.mboundView1.setHint(hintGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter ignores text equal to the current content, so the watcher's write-back
            // into name does not start another round.
            TextViewBindingAdapter.setText(this.mboundView1, nameGet);
        }
        // Runs on full rebinds only, so the watcher is attached once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
}
