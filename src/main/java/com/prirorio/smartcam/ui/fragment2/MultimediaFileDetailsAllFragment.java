/*
 * Lists, newest first, the files of one folder of the app's external files directory, the folder
 * picked by nowFileType, which the opener sets before the view is created. init calls loadFiles to
 * fill files, then shows each file's name in that same order, so a list position indexes files
 * directly. onItemClick hands the tapped entry to MainAcitivty's player or photo viewer, and the
 * back button leaves through the activity's back handling.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileFilterBean;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.databinding.MultimediaFileDetailsAllLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All local media files of one type, newest first: screenshots (MediaFileTypeJPG) from the
 * Photos folder or recordings (MediaFileTypeMP4) from the Videos folder of the app storage, where
 * FileNameUtils writes them. A tap opens the photo viewer or the player.
 */
public class MultimediaFileDetailsAllFragment extends BaseFragment<MultimediaFileDetailsAllLayoutBinding> implements AdapterView.OnItemClickListener {

    /**
     * Folder names passed to getExternalFilesDir; any type other than MediaFileTypeMP4 reads
     * PHOTOS.
     */
    private static final String PHOTOS = "Photos";
    private static final String VIDEOS = "Videos";

    private int nowFileType = MediaFileNewBean.MediaFileTypeJPG;
    private MediaFileFilterBean fileFilterBean;
    /**
     * Filled by loadFiles in display order and cleared there first, so a recreated view does not
     * list its files twice.
     */
    private final List<MediaFileNewBean> files = new ArrayList<>();

    public void setNowFileType(int nowFileType) {
        this.nowFileType = nowFileType;
    }

    public void setFileFilterBean(MediaFileFilterBean fileFilterBean) {
        this.fileFilterBean = fileFilterBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_all_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().back.setOnClickListener(this);
        // Must run before the names are built: names are read from files in order, which keeps
        // list positions and files entries aligned.
        loadFiles();
        List<String> names = new ArrayList<>();
        for (MediaFileNewBean bean : files) {
            names.add(new File(bean.getFilePath()).getName());
        }
        getViewDataBinding().listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
        getViewDataBinding().listView.setOnItemClickListener(this);
    }

    private void loadFiles() {
        files.clear();
        // getExternalFilesDir can return null when shared storage is unavailable, and listFiles
        // returns null when the path is not a readable directory; either case leaves the list
        // empty.
        File dir = mActivity.getExternalFilesDir(nowFileType == MediaFileNewBean.MediaFileTypeMP4 ? VIDEOS : PHOTOS);
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) {
            return;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(list));
        // Larger modification times come first: files stamped 200 and 100 come out as 200, then
        // 100.
        Collections.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });
        for (File file : sorted) {
            // Subfolders are skipped; each kept file takes the type of the folder it was read
            // from, not of its extension.
            if (file.isFile()) {
                MediaFileNewBean bean = new MediaFileNewBean();
                bean.setFilePath(file.getAbsolutePath());
                bean.setFileType(nowFileType);
                files.add(bean);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaFileNewBean bean = files.get(position);
        // A recording opens the player with its path alone; otherwise the viewer gets a copy of
        // the whole list and the tapped index, and here that list holds only photos because every
        // entry shares nowFileType.
        if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
            ((MainAcitivty) mActivity).createMediaFilePlayFragment(bean.getFilePath());
        } else {
            ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(new ArrayList<>(files), position, "", 0);
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
