/*
 * Fills a picture grid from the media store and hands the chosen paths back to the owner. setInit
 * must run before the view is built, because onCreateView passes maxNum into the adapter.
 * initCreat uses sureView, so it depends on onCreateView having run. It then starts a background
 * query whose rows replace mediaFiles on the UI thread. Nulling adapter in onDestroyView is how a
 * late query result sees that the view is gone.
 */
package com.prirorio.smartcam.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.ImagePickerAdapter;
import com.prirorio.smartcam.bean.MediaFile;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the phone's image library. The chosen file paths go to the callback as
 * message 565 with the path list in obj: a tap on a picture picks that one, the sure button picks
 * the checked ones (at most maxNum).
 */
public class ImageLoadFragment extends BaseFragment implements ImagePickerAdapter.OnItemClickListener {

    /**
     * Receives each selection as a Message; the boolean it returns is ignored here.
     */
    public interface ImageLoadSelectCallBack {
        boolean handleMessage(Message msg);
    }

    private ImageLoadSelectCallBack callBack;
    /**
     * Stays 1 when setInit is not called before onCreateView.
     */
    private int maxNum = 1;
    /**
     * The adapter shares this same list instance, so it is only refilled on the UI thread and
     * followed by a notify.
     */
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private TextView sureView;

    public void setInit(ImageLoadSelectCallBack callBack, int maxNum) {
        this.callBack = callBack;
        this.maxNum = maxNum;
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_load_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.image_load_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.choose_from_album), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        RecyclerView recyclerView = view.findViewById(R.id.image_load_rv);
        // The adapter receives maxNum as it stands at this moment; a later setInit does not reach
        // it.
        adapter = new ImagePickerAdapter(mActivity, mediaFiles, maxNum, false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        sureView = view.findViewById(R.id.image_load_sure);
        return view;
    }

    @Override
    public void initCreat() {
        sureView.setOnClickListener(this);
        loadImages();
    }

    // Reads the library newest first off the main thread; without read access the list stays empty.
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaFile> files = new ArrayList<>();
                // Only the file path column is read, and each row becomes a MediaFile with just
                // its path set.
                String[] projection = {MediaStore.Images.Media.DATA};
                // try-with-resources closes the cursor even when reading fails. The query can
                // return null, which the check below handles by leaving the list empty.
                try (Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                    if (cursor != null) {
                        int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        while (cursor.moveToNext()) {
                            MediaFile mediaFile = new MediaFile();
                            mediaFile.setPath(cursor.getString(column));
                            files.add(mediaFile);
                        }
                    }
                } catch (SecurityException e) {
                    // Rows read before the exception are discarded, so the grid gets either every
                    // row or none.
                    files.clear();
                }
                // The results go back to the UI thread because mediaFiles and the adapter are only
                // touched there.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // adapter is null after onDestroyView, so results that arrive once the
                        // view is gone are dropped.
                        if (adapter == null) {
                            return;
                        }
                        mediaFiles.clear();
                        mediaFiles.addAll(files);
                        adapter.setMediaFileList(mediaFiles);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void select(List<String> paths) {
        // An empty list is never sent, so pressing sure with nothing checked does nothing. Without
        // a callback the choice is dropped.
        if (callBack != null && !paths.isEmpty()) {
            // The message has no target Handler; it only carries what 565 and the paths straight
            // into the callback.
            callBack.handleMessage(Message.obtain(null, 565, paths));
        }
    }

    @Override
    public void onMediaClick(View view, int pos) {
        // getMediaFile may return null for a position that no longer matches the list; the tap is
        // then ignored.
        MediaFile mediaFile = adapter.getMediaFile(pos);
        if (mediaFile != null) {
            List<String> paths = new ArrayList<>();
            paths.add(mediaFile.getPath());
            select(paths);
        }
    }

    @Override
    public void onMediaCheck(View view, int pos) {
    }

    @Override
    public void onSingleClick(View v) {
        if (v == sureView) {
            // Sends the checked pictures as one list, in the order the adapter returns them.
            select(adapter.getSelectList());
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Back goes to the activity unless flagLeftClick reports it handled. The base handling
        // runs in either case.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        sureView = null;
        super.onDestroyView();
    }
}
