/*
 * Keeps the playback screen's mode bar in step with one observable boolean. setType registers the
 * field in slot 0 and raises bit 0x1, and a set on the field reaches onChangeType and raises the
 * same bit. executeBindings then recolours the two mode labels and shows or hides the settings
 * button from the current value, treating null as false.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;

/**
 * type is true while cloud playback is shown. It picks the highlighted mode label and shows the
 * cloud settings button.
 */
public class RemoteRecordBaseLayoutBindingImpl extends RemoteRecordBaseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no bindings, so mapBindings stores them at slots 4 to 7,
        // after the tagged views at 0 to 3.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.type_cl, 5);
        sViewsWithIds.put(R.id.video_cl, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RemoteRecordBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the tagged cardModel, yunModel and setYun at 1 to 3, and the
        // id-only views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RemoteRecordBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot table: cardModel 1, fl 7, setYun 3, title 4, typeCl 5,
        // videoCl 6, yunModel 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[3]
            , (TitleViewForMediaPlay) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // Only the views that bindings write have their binding tags cleared.
        this.cardModel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setYun.setTag(null);
        this.yunModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the single mask 0x3, so it forces all three bound views to
                // be rewritten.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (BR.type == variableId) {
            setType((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        // Moves the slot-0 listener to the new field; null clears it, and the bar falls back to
        // the false state.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Boolean> Type, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, raises the bit; returning true
        // asks the base class for a rebind.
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
            // Taking and clearing the bits under the lock keeps a change made during binding,
            // which is then bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> type = mType;
        int cardModelTextColor = 0;
        int yunModelTextColor = 0;
        int setYunVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: with type true, cardModel is grey, yunModel blue and setYun VISIBLE;
            // with false or null the colours swap and setYun is GONE, so it takes no layout space.
            boolean typeGet = safeUnbox(type != null ? type.get() : null);
            cardModelTextColor = typeGet ? getColorFromResource(this.cardModel, R.color.font_base_color_gray_new)
                    : getColorFromResource(this.cardModel, R.color.base_blue);
            yunModelTextColor = typeGet ? getColorFromResource(this.yunModel, R.color.base_blue)
                    : getColorFromResource(this.yunModel, R.color.font_base_color_gray_new);
            setYunVisibility = typeGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardModel.setTextColor(cardModelTextColor);
            this.setYun.setVisibility(setYunVisibility);
            this.yunModel.setTextColor(yunModelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
