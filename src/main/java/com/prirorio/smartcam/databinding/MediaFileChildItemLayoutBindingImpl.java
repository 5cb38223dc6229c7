/*
 * Fills a media file cell from a MediaFileNewBean. The thumbnail is loaded from the bean's file
 * path with a default image, and the play icon and duration text are hidden when the file type
 * equals the JPG constant. setBean, or a whole-object change on the bean, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings consumes both bits under the lock and rewrites the
 * views. The play icon image itself is set only on full invalidation.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.bindingAdapter.ImageViewAdapter;

public class MediaFileChildItemLayoutBindingImpl extends MediaFileChildItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so all four views are located through their layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView playIcon;

    public MediaFileChildItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the image, 2 the play icon and 3 the duration
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaFileChildItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.im.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The play icon has no public field, so only this class changes it.
        this.playIcon = (android.widget.ImageView) bindings[2];
        this.playIcon.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true ;
        // Only id 20 maps to the bean; any other id returns false and changes nothing.
        if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.MediaFileNewBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.MediaFileNewBean Bean) {
        // The bean is registered as an observable in slot 0, so its own change notifications reach
        // onFieldChange. Setting a new bean replaces the listener on the old one.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.prirorio.smartcam.bean.MediaFileNewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.prirorio.smartcam.bean.MediaFileNewBean Bean, int fieldId) {
        // Only field id 0, the notification for the whole object, marks the bean dirty. Changes
        // reported for a single property id are ignored, so the cell does not refresh for them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirorio.smartcam.bean.MediaFileNewBean Bean = this.bean;
        java.lang.String BeanGetFilePath = null;
        // 0 is View.VISIBLE, so video files keep both the play icon and the duration shown.
        int videoViewsVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int jpgType = MediaFileNewBean.MediaFileTypeJPG;
            // Registering again inside the pass keeps the listener on the bean that is actually
            // being drawn.
            updateRegistration(0, Bean);
            int fileType = 0;
            // A null bean leaves the path null and the type 0, and that 0 is still compared with
            // the JPG constant below.
            if (Bean != null) {
                BeanGetFilePath = Bean.getFilePath();
                fileType = Bean.getFileType();
            }
            boolean isJpg = fileType == jpgType;

            if ((dirtyFlags & 0x3L) != 0) {
                    if (isJpg)
                    {
                        dirtyFlags |= 0x8L;
                    }
                    else
                    {
                        dirtyFlags |= 0x4L;
                    }
            }
            // photos show neither the play icon nor the duration
            if (isJpg) {
                videoViewsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAdapter.setImageUrlCenterCrop(this.im, BeanGetFilePath, R.mipmap.defult_device_im);
            this.playIcon.setVisibility(videoViewsVisibility);
            this.mediaFileItemLayoutDuration.setVisibility(videoViewsVisibility);
        }
        // Bit 0x2 is set only by invalidateAll, so the play icon image is loaded at construction
        // and on explicit invalidation, not on bean changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageViewAdapter.setMipMapImage(this.playIcon, R.mipmap.item_play);
        }
    }
    private long mDirtyFlags = -1L;
}
