/*
 * Shows a flat list of day headers and media files. getItemViewType gives each MediaFileListBean
 * the day type and leaves every other row to the base class. getLayoutId turns that type into a
 * text row or a file row, and bindItem fills the matching binding. Each bound row hands its own
 * item to the Click listener when tapped.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileListBean;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.databinding.MediaFileChildItemLayoutBinding;
import com.prirorio.smartcam.databinding.TextItemLayoutBinding;
import com.prirorio.smartcam.util.VideoTimeUtil;

/**
 * The local album: each day (MediaFileListBean) followed by its files (MediaFileNewBean), a file
 * showing its picture and, for a recording, its duration. A tapped day or file goes to the
 * listener.
 */
public class MediaFileAdapter extends BaseLoadAdapter<Object, MediaFileAdapter.Click> {
    public static final int TYPE_DAY = 2;

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the end of list are never read here and go to the base class
        // instead.
        return position < list.size() && list.get(position) instanceof MediaFileListBean ? TYPE_DAY : super.getItemViewType(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        int resId = super.getLayoutId(viewType);
        // A nonzero layout from the base class wins. Otherwise day rows get the text item and
        // every other view type gets the file item.
        return resId != 0 ? resId : viewType == TYPE_DAY ? R.layout.text_item_layout : R.layout.media_file_child_item_layout;
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        // Final so that the click listener below sends exactly the object bound at this position.
        final Object item = list.get(position);
        if (item instanceof MediaFileListBean) {
            ((TextItemLayoutBinding) holder.getViewDataBingding()).tv.setText(((MediaFileListBean) item).getDay());
        } else {
            MediaFileNewBean bean = (MediaFileNewBean) item;
            MediaFileChildItemLayoutBinding binding = (MediaFileChildItemLayoutBinding) holder.getViewDataBingding();
            binding.setBean(bean);
            // Only MP4 entries show a duration, and it is read from the file at its path on every
            // bind.
            if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
                binding.mediaFileItemLayoutDuration.setText(VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath()));
            }
        }
        // The listener field is read at tap time, so a listener set after binding still gets the
        // click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface Click {
        void onItemClick(Object item);
    }
}
