/*
 * Fills in the play-video binding by tracking which of its seven observable fields changed and
 * writing only the affected views. Each setter and each change callback sets one bit in
 * mDirtyFlags. executeBindings then takes a snapshot of those bits, clears them, and recomputes
 * text and visibility for the views whose masks match. Bit 0x80 marks a full refresh:
 * invalidateAll sets it, and every mask includes it. The three boolean fields control visibility
 * directly. The two string fields error and videoTime set both text and visibility, with the view
 * hidden when Utils.textIsEmpty holds.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class PlayVideoNewLayoutBindingImpl extends PlayVideoNewLayoutBinding  {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            // Maps view ids to slots 8 to 20 of the bindings array, so mapBindings can find these
            // views by id. Slots 0 to 7 are absent here; those views are found through their tags,
            // which the constructor clears afterwards.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.textureview, 8);
            sViewsWithIds.put(R.id.open_time, 9);
            sViewsWithIds.put(R.id.gl, 10);
            sViewsWithIds.put(R.id.video_offline2, 11);
            sViewsWithIds.put(R.id.view_help, 12);
            sViewsWithIds.put(R.id.ptz_direction_up, 13);
            sViewsWithIds.put(R.id.ptz_direction_down, 14);
            sViewsWithIds.put(R.id.ptz_direction_left, 15);
            sViewsWithIds.put(R.id.ptz_direction_right, 16);
            sViewsWithIds.put(R.id.ptz_direction_left_up, 17);
            sViewsWithIds.put(R.id.ptz_direction_right_up, 18);
            sViewsWithIds.put(R.id.ptz_direction_left_down, 19);
            sViewsWithIds.put(R.id.ptz_direction_right_down, 20);
        }

        /**
         * mapBindings walks the root's view tree and fills an array of 21 slots (0 to 20). Each
         * cast in the private constructor depends on the view sitting at its expected slot.
         */
        public PlayVideoNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
        }
        /**
         * Takes views from the array in the order of the base constructor's parameters, not slot
         * order. For example, slot 5 becomes channelName and slot 0 the root layout. The count 7
         * matches the listener slots 0 to 6 used by the setters.
         */
        private PlayVideoNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[12]
                );
            // Tags on these eight views were only needed to locate them during mapBindings, so
            // they are cleared once the references are stored.
            this.channelName.setTag(null);
            this.playVideoRoot.setTag(null);
            this.progressbar.setTag(null);
            this.record.setTag(null);
            this.tv.setTag(null);
            this.videoOffline.setTag(null);
            this.videoPause.setTag(null);
            this.videoReset.setTag(null);
            // Links this binding to the root view, so a later bind on the same root can find it.
            setRootTag(root);
            // Forces a first full binding pass, so views show the initial null state before any
            // variable is set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Replaces every pending bit with flag 7 alone. Each mask in executeBindings
                    // (0x81, 0x82, 0x84, 0x88, 0x90, 0xa0, 0xc0) contains 0x80, so every view is
                    // rewritten on the next pass.
                    mDirtyFlags = 0x80L;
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
                if (22 == variableId) {
                    setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
                }
                else if (91 == variableId) {
                    setOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
                }
                else if (129 == variableId) {
                    setShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
                }
                else if (52 == variableId) {
                    setError((androidx.databinding.ObservableField<java.lang.String>) variable);
                }
                else if (183 == variableId) {
                    setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
                }
                else if (182 == variableId) {
                    setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
                }
                else if (184 == variableId) {
                    setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
            updateRegistration(0, ChannelName);
            this.mChannelName = ChannelName;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        @Override
        public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> OffLine) {
            updateRegistration(1, OffLine);
            this.mOffLine = OffLine;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(91);
            super.requestRebind();
        }
        @Override
        public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
            updateRegistration(2, ShowProgressbar);
            this.mShowProgressbar = ShowProgressbar;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(129);
            super.requestRebind();
        }
        @Override
        public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> Error) {
            updateRegistration(3, Error);
            this.mError = Error;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        @Override
        public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
            updateRegistration(4, VideoReset);
            this.mVideoReset = VideoReset;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(183);
            super.requestRebind();
        }
        @Override
        public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoPause) {
            updateRegistration(5, VideoPause);
            this.mVideoPause = VideoPause;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(182);
            super.requestRebind();
        }
        @Override
        public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> VideoTime) {
            updateRegistration(6, VideoTime);
            this.mVideoTime = VideoTime;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(184);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 2 :
                    return onChangeShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 3 :
                    return onChangeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onChangeVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 5 :
                    return onChangeVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                case 6 :
                    return onChangeVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
            // ObservableField.set reports fieldId 0, a change of the whole value. Only that id
            // marks bit 0x1 and returns true; any other id is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeOffLine(androidx.databinding.ObservableField<java.lang.Boolean> OffLine, int fieldId) {
            // Same rule as onChangeChannelName, but marks bit 0x2, the offline container's
            // visibility.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeShowProgressbar(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeError(androidx.databinding.ObservableField<java.lang.String> Error, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVideoReset(androidx.databinding.ObservableField<java.lang.Boolean> VideoReset, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVideoPause(androidx.databinding.ObservableField<java.lang.Boolean> VideoPause, int fieldId) {
            // A whole-value change of the pause field sets bit 0x20. This refreshes only the
            // videoPause image's visibility.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVideoTime(androidx.databinding.ObservableField<java.lang.String> VideoTime, int fieldId) {
            // A whole-value change of the time field sets bit 0x40. This refreshes the record text
            // and visibility together.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // The bits are copied and cleared under the lock. A change arriving during this pass
            // sets fresh bits and triggers another rebind, instead of being wiped out.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // The fields are read once into locals, so each branch below uses the same field
            // objects even if a setter swaps them during the pass.
            androidx.databinding.ObservableField<java.lang.String> channelName = this.mChannelName;
            androidx.databinding.ObservableField<java.lang.Boolean> offLine = this.mOffLine;
            androidx.databinding.ObservableField<java.lang.Boolean> showProgressbar = this.mShowProgressbar;
            androidx.databinding.ObservableField<java.lang.String> error = this.mError;
            androidx.databinding.ObservableField<java.lang.Boolean> videoReset = this.mVideoReset;
            androidx.databinding.ObservableField<java.lang.Boolean> videoPause = this.mVideoPause;
            androidx.databinding.ObservableField<java.lang.String> videoTime = this.mVideoTime;

            java.lang.String channelNameGet = null;
            // The text is read only when bit 0 or the full-refresh bit is set. A null field leaves
            // channelNameGet null.
            if ((dirtyFlags & 0x81L) != 0 && channelName != null) {
                channelNameGet = channelName.get();
            }

            int offLineVisibility = 0;
            if ((dirtyFlags & 0x82L) != 0) {
                // safeUnbox turns a null field or a null value into false. With offLine unset,
                // offLineVisibility is GONE.
                boolean offLineBoolean = safeUnbox(offLine != null ? offLine.get() : null);
                if ((dirtyFlags & 0x82L) != 0) {
                    // Records the chosen branch in the local copy, bit 0x800 or 0x400. mDirtyFlags
                    // itself is not touched.
                    dirtyFlags |= offLineBoolean ? 0x800L : 0x400L;
                }
                // VISIBLE only when the value is true. For example, offLine set to TRUE under mask
                // 0x82 gives VISIBLE for videoOffline.
                offLineVisibility = offLineBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            int showProgressbarVisibility = 0;
            if ((dirtyFlags & 0x84L) != 0) {
                // Same unboxing rule, so an unset or null showProgressbar hides the progress bar.
                boolean showProgressbarBoolean = safeUnbox(showProgressbar != null ? showProgressbar.get() : null);
                if ((dirtyFlags & 0x84L) != 0) {
                    dirtyFlags |= showProgressbarBoolean ? 0x8000L : 0x4000L;
                }
                showProgressbarVisibility = showProgressbarBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            java.lang.String errorGet = null;
            int errorVisibility = 0;
            if ((dirtyFlags & 0x88L) != 0) {
                // A null error field leaves errorGet null before the emptiness test.
                if (error != null) {
                    errorGet = error.get();
                }
                // Visibility is inverted compared with the boolean fields: tv is shown only when
                // Utils.textIsEmpty returns false for the error text.
                boolean errorEmpty = com.prirorio.smartcam.util.Utils.textIsEmpty(errorGet);
                if ((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= errorEmpty ? 0x200L : 0x100L;
                }
                errorVisibility = errorEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            int videoResetVisibility = 0;
            if ((dirtyFlags & 0x90L) != 0) {
                // videoReset uses mask 0x90, bit 4 plus the full-refresh bit. A null value gives
                // GONE.
                boolean videoResetBoolean = safeUnbox(videoReset != null ? videoReset.get() : null);
                if ((dirtyFlags & 0x90L) != 0) {
                    dirtyFlags |= videoResetBoolean ? 0x20000L : 0x10000L;
                }
                videoResetVisibility = videoResetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            int videoPauseVisibility = 0;
            if ((dirtyFlags & 0xa0L) != 0) {
                // The mask 0xa0 combines bit 5 (0x20) with 0x80. A call such as setVideoPause
                // therefore recomputes only this value.
                boolean videoPauseBoolean = safeUnbox(videoPause != null ? videoPause.get() : null);
                if ((dirtyFlags & 0xa0L) != 0) {
                    dirtyFlags |= videoPauseBoolean ? 0x80000L : 0x40000L;
                }
                videoPauseVisibility = videoPauseBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            java.lang.String videoTimeGet = null;
            int videoTimeVisibility = 0;
            if ((dirtyFlags & 0xc0L) != 0) {
                // The time text is read only under mask 0xc0, bit 6 plus full refresh. A null
                // field leaves videoTimeGet null.
                if (videoTime != null) {
                    videoTimeGet = videoTime.get();
                }
                // The record view is hidden when Utils.textIsEmpty holds for the time text;
                // otherwise it shows that text.
                boolean videoTimeEmpty = com.prirorio.smartcam.util.Utils.textIsEmpty(videoTimeGet);
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= videoTimeEmpty ? 0x2000L : 0x1000L;
                }
                videoTimeVisibility = videoTimeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // The apply phase writes a view only when its mask matched. For example, flags of 0x20
            // alone reach only the videoPause line below, and every other view is left as it was.
            if ((dirtyFlags & 0x81L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameGet);
            }
            if ((dirtyFlags & 0x84L) != 0) {
                this.progressbar.setVisibility(showProgressbarVisibility);
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // The text is set before visibility. Both come from the same videoTimeGet read, so
                // they always match.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
                this.record.setVisibility(videoTimeVisibility);
            }
            if ((dirtyFlags & 0x88L) != 0) {
                // tv shows the error text and is hidden under the same emptiness test that
                // produced errorVisibility.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorGet);
                this.tv.setVisibility(errorVisibility);
            }
            if ((dirtyFlags & 0x82L) != 0) {
                this.videoOffline.setVisibility(offLineVisibility);
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                this.videoPause.setVisibility(videoPauseVisibility);
            }
            if ((dirtyFlags & 0x90L) != 0) {
                this.videoReset.setVisibility(videoResetVisibility);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): channelName
            flag 1 (0x2L): offLine
            flag 2 (0x4L): showProgressbar
            flag 3 (0x8L): error
            flag 4 (0x10L): videoReset
            flag 5 (0x20L): videoPause
            flag 6 (0x40L): videoTime
            flag 7 (0x80L): null
            flag 8 (0x100L): Utils.textIsEmpty(error.get())?android.view.View.GONE:android.view.View.VISIBLE
            flag 9 (0x200L): Utils.textIsEmpty(error.get())?android.view.View.GONE:android.view.View.VISIBLE
            flag 10 (0x400L): offLine.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 11 (0x800L): offLine.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 12 (0x1000L): Utils.textIsEmpty(videoTime.get())?android.view.View.GONE:android.view.View.VISIBLE
            flag 13 (0x2000L): Utils.textIsEmpty(videoTime.get())?android.view.View.GONE:android.view.View.VISIBLE
            flag 14 (0x4000L): showProgressbar.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 15 (0x8000L): showProgressbar.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 16 (0x10000L): videoReset.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 17 (0x20000L): videoReset.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 18 (0x40000L): videoPause.get()?android.view.View.VISIBLE:android.view.View.GONE
            flag 19 (0x80000L): videoPause.get()?android.view.View.VISIBLE:android.view.View.GONE
        flag mapping end*/
}
