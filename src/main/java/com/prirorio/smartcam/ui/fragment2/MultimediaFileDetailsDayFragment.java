/*
 * Shows one day's files in a list with one entry selected, the selection coming from setData's
 * position when it is in range. setData must run before the view is created, because init reads
 * the day bean. Delete and share act on the adapter's current selection. A successful delete
 * removes the entry from the day bean's list and sends 65567 to MultimediaFragment, whose
 * handleMessage reloads the album.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.MediaFileListDetailedAdapter;
import com.prirorio.smartcam.bean.MediaFileListBean;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MultimediaFileDetailsDayLayoutBinding;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.ToastUtils;

import java.io.File;

/**
 * The local media files of one day, opened at position of the day's list; stay is kept as the
 * opener gives it. The file selected in the list is deleted (the album is shown again) or shared.
 */
public class MultimediaFileDetailsDayFragment extends BaseFragment<MultimediaFileDetailsDayLayoutBinding> {

    private MediaFileListBean mediaFileListBean;
    private int position;
    private int stay;
    /**
     * Created with the fragment, so it keeps the selection for the whole life of the page.
     */
    private final MediaFileListDetailedAdapter adapter = new MediaFileListDetailedAdapter();

    public static MultimediaFileDetailsDayFragment getInstance() {
        return new MultimediaFileDetailsDayFragment();
    }

    public void setData(MediaFileListBean mediaFileListBean, int position, int stay) {
        this.mediaFileListBean = mediaFileListBean;
        this.position = position;
        this.stay = stay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_day_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().back.setOnClickListener(this);
        View root = getViewDataBinding().getRoot();
        root.findViewById(R.id.delete).setOnClickListener(this);
        root.findViewById(R.id.share).setOnClickListener(this);
        RecyclerView list = root.findViewById(R.id.rv);
        adapter.setData(mediaFileListBean.getList());
        list.setAdapter(adapter);
        // An out-of-range position, for example 5 on a day of 3 files, leaves nothing selected and
        // the list at its top.
        if (position >= 0 && position < mediaFileListBean.getList().size()) {
            adapter.setSelect(position);
            list.scrollToPosition(position);
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        // Delete and share need a selected entry; with none (-1) or an index past the end of the
        // list the click is ignored.
        int checked = adapter.getSelect();
        if (checked < 0 || checked >= mediaFileListBean.getList().size()) {
            return;
        }
        MediaFileNewBean bean = mediaFileListBean.getList().get(checked);
        if (v.getId() == R.id.delete) {
            // The entry is removed only when the file was really deleted; on failure nothing
            // changes and no toast is shown.
            if (new File(bean.getFilePath()).delete()) {
                mediaFileListBean.getList().remove(checked);
                // The selection is reset to -1, which the range check above treats as no
                // selection.
                adapter.setSelect(-1);
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            }
        } else if (v.getId() == R.id.share) {
            // The share type follows the file type, MP4 as video and everything else as image;
            // from Android 10 (Q) on the copy variant of ShareFileUtils is used, below it
            // shareFile.
            ShareFileUtils.FileType type = bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4
                    ? ShareFileUtils.FileType.FILE_VIDEO : ShareFileUtils.FileType.FILE_IMAGE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, bean.getFilePath(), type);
            } else {
                ShareFileUtils.shareFile(mActivity, bean.getFilePath(), type);
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
