/*
 * Shows a grid of media files, optionally led by a camera cell, and tracks which files the user
 * has ticked. With the camera cell shown, every adapter position is one ahead of its index in the
 * file list, and getItemViewType and getMediaFile both undo that shift. Files with a duration
 * above zero are typed as video but use the image layout. Ticks are kept in a map keyed by file
 * path, capped at maxSelectNum, and read back through getSelectList. setMediaFileList clears the
 * ticks and replaces the list.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFile;
import com.prirorio.smartcam.util.ShareFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.BaseHolder> {
    public static final int ITEM_TYPE_CAMERA = 1;
    public static final int ITEM_TYPE_IMAGE = 2;
    public static final int ITEM_TYPE_VIDEO = 3;
    /**
     * Kept by reference; the adapter reads from it on every count, type and bind call.
     */
    private List<MediaFile> mMediaFileList;
    /**
     * Keyed by path, so two entries with the same path count as one selection. Only a key's
     * presence matters for the checked state.
     */
    private Map<String, MediaFile> mMediaFileSelectList;
    private Context mContext;
    boolean showCameraItem = false;
    private OnItemClickListener mOnItemClickListener;
    //选图片上限
    private int maxSelectNum = 1;

    /**
     * This constructor always shows the camera cell at position 0.
     */
    public ImagePickerAdapter(Context context, List<MediaFile> mediaFiles, int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        mMediaFileSelectList = new HashMap<>();
        mContext = context;
        mMediaFileList = mediaFiles;
        showCameraItem = true;
    }

    public ImagePickerAdapter(Context context, List<MediaFile> mediaFiles, int maxSelectNum, boolean showCameraItem) {
        this.maxSelectNum = maxSelectNum;
        mMediaFileSelectList = new HashMap<>();
        mContext = context;
        mMediaFileList = mediaFiles;
        this.showCameraItem = showCameraItem;
    }

    @Override
    public int getItemCount() {
        if (mMediaFileList == null) {
            return 0;
        }
        // Adds one slot for the camera cell. Example: 5 files with the camera shown give 6 items.
        return showCameraItem ? mMediaFileList.size() + 1 : mMediaFileList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showCameraItem) {
            if (position == 0)
                return ITEM_TYPE_CAMERA;
            // Turns an adapter position into a list index. Example: position 3 reads file index 2.
            position = position - 1;
        }
        // A positive duration marks the file as video; zero or less counts as an image.
        if (mMediaFileList.get(position).getDuration() > 0)
            return ITEM_TYPE_VIDEO;
        return ITEM_TYPE_IMAGE;
    }

    /**
     * Returns null for the camera cell, so callers must handle a null file at position 0 when the
     * camera is shown.
     */
    public MediaFile getMediaFile(int position) {
        if (showCameraItem) {
            if (position == 0)
                return null;
            return mMediaFileList.get(position - 1);
        }
        return mMediaFileList.get(position);
    }

    public List<String> getSelectList() {
        // Returns a new list of the selected paths in HashMap order, not in the order they were
        // ticked.
        if (mMediaFileSelectList != null)
            return new ArrayList<>(mMediaFileSelectList.keySet());
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public ImagePickerAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CAMERA) {
            // Camera and image types are inflated here. A video view type reuses the image
            // layout.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_camera, null);
            return new BaseHolder(view);
        } else if (viewType == ITEM_TYPE_IMAGE || viewType == ITEM_TYPE_VIDEO) {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_image, null);
            return new ImageHolder(view);
        }
        // Reached only for view types other than 1 to 3, which getItemViewType never returns.
        return null;
    }

    /**
     * For an empty or null path, the check icon, thumbnail and GIF badge are left as they were.
     */
    private void bindMedia(MediaHolder holder, MediaFile mediaFile) {
        final String path = mediaFile.getPath();
        if (!TextUtils.isEmpty(path)) {
            // The check icon is set from the map on every bind, so recycled holders don't keep
            // another file's state.
            if (mMediaFileSelectList.get(path) != null) {
                holder.checkView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_image_checked));
            } else {
                holder.checkView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_image_check));
            }
            // Any exception from building the URI or starting the load is printed and ignored, so
            // binding goes on without a thumbnail.
            try {
                Uri uri = ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, path);
                Glide.with(mContext)
                        .load(uri)
                        .into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (holder instanceof ImageHolder) {
                // Compares the text after the last dot, ignoring case: "a/b.gif" gives "GIF". A
                // path with no dot compares the whole path.
                boolean isGif = path.substring(path.lastIndexOf(".") + 1).toUpperCase().equals("GIF");
                ((ImageHolder) holder).mImageGif.setVisibility(isGif ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ImagePickerAdapter.BaseHolder holder, final int position) {
        int type = getItemViewType(position);
        // Null for the camera cell. Only the image and video branch and the check listener below
        // use it, and those run only for media holders.
        final MediaFile mediaFile = getMediaFile(position);
        if (type == ITEM_TYPE_IMAGE || type == ITEM_TYPE_VIDEO) {
            bindMedia((MediaHolder) holder, mediaFile);
        }
        // Both the item click and the check toggle are attached only when a listener is set, so
        // setOnItemClickListener must come before binding for ticking to work.
        if (mOnItemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter position, which still includes the camera cell's offset.
                    mOnItemClickListener.onMediaClick(v, position);
                }
            });
            if (holder instanceof MediaHolder) {
                ((MediaHolder) holder).checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMediaFileSelectList.get(mediaFile.getPath()) == null) {
                            // The cap is checked only when adding. Example: with a limit of 9 and
                            // 9 ticked, a tenth tap shows the toast and changes nothing.
                            if (mMediaFileSelectList.size() >= maxSelectNum) {
                                // The "%d" placeholder in the string resource is replaced with the
                                // limit as plain text.
                                String str = mContext.getResources().getString(R.string.pic_max_select).replace("%d", maxSelectNum + "");
                                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                ((MediaHolder)holder).checkView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_image_checked));
                                mMediaFileSelectList.put(mediaFile.getPath(), mediaFile);
                            }
                        } else {
                            ((MediaHolder)holder).checkView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_image_check));
                            mMediaFileSelectList.remove(mediaFile.getPath());
                        }
                        // Rebinding this cell redraws its icon from the map, so the view matches
                        // the stored selection.
                        notifyItemChanged(position);
                    }
                });
            }
        }
    }

    /**
     * Base holder for both layouts; srl_item is the clickable root in each, used for item taps.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;

        BaseHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.srl_item);
        }
    }

    class MediaHolder extends BaseHolder {
        ImageView imageView;
        ImageView checkView;

        MediaHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_image);
            checkView = itemView.findViewById(R.id.iv_item_check);
        }
    }

    /**
     * Adds the GIF badge, whose visibility bindMedia sets from the file's extension.
     */
    class ImageHolder extends MediaHolder {
        public ImageView mImageGif;

        public ImageHolder(View view) {
            super(view);
            mImageGif = view.findViewById(R.id.iv_item_gif);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onMediaClick(View view, int pos);

        void onMediaCheck(View view, int pos);
    }

    /**
     * Dropping the old ticks keeps getSelectList from returning paths that are no longer in the
     * list.
     */
    public void setMediaFileList(List<MediaFile> mediaFileList) {
        mMediaFileSelectList.clear();
        mMediaFileList = mediaFileList;
    }

}
