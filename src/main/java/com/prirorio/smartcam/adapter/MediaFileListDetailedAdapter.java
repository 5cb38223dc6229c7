/*
 * Binds each media file row to its data-binding layout and keeps a single selected position. A tap
 * calls setSelect, which stores the position and rebinds every row, so the old row loses its mark
 * and the new one gains it.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.databinding.MediaFileListDetailedItemLayoutBinding;
import com.prirorio.smartcam.util.VideoTimeUtil;

/**
 * The files of one day, each showing its picture and, for a recording, its duration. A tap selects
 * the file; the selected one (-1 for none) shows its select mark.
 */
public class MediaFileListDetailedAdapter extends BaseLoadAdapter<MediaFileNewBean, Void> {
    private int selectedPosition = -1;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_list_detailed_item_layout;
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, final int position) {
        MediaFileNewBean bean = list.get(position);
        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) holder.getViewDataBingding();
        binding.setBean(bean);
        // A new ObservableField on each bind tells the layout whether this row is the selected
        // one; with -1 no row matches.
        binding.setShow(new ObservableField<>(selectedPosition == position));
        if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
            // The duration string is read from the local file on each bind of an MP4 row.
            binding.mediaFileItemLayoutDuration.setText(VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath()));
        }
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(position);
            }
        });
    }

    public int getSelect() {
        return selectedPosition;
    }

    public void setSelect(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
