/*
 * Measures the internal cache folder and, when it exists, the external one, and shows their total
 * on one tappable line. A tap opens the confirm dialog. When clearSure gets the matching type, it
 * deletes the folder contents on a worker thread and then remeasures on the UI thread. That
 * callback and the view lifecycle share sizeView: onDestroyView sets it to null, and the callback
 * checks it before redrawing.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.view.TitleView;

import java.io.File;

/**
 * Shows how much the application cache holds; tapping the size asks for confirmation through
 * StandardDlogFragment, which calls clearSure, and the cache folders are then emptied.
 */
public class CacheClearFragment extends BaseFragment {

    // Type the confirm dialog hands back to clearSure.
    private static final int TYPE_CLEAR_CACHE = 1;

    private TextView sizeView;

    @Override
    public int getLayoutId() {
        return R.layout.cache_clear_layout;
    }

    @Override
    public void initCreat() {
        // requireView throws if the fragment has no view yet, so this must run after the layout is
        // inflated.
        View view = requireView();
        TitleView titleView = view.findViewById(R.id.cache_clear_layout_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.clear_cache), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        sizeView = view.findViewById(R.id.cache_clear_layout_size);
        sizeView.setOnClickListener(this);
        showCacheSize();
    }

    @Override
    public void onSingleClick(View v) {
        if (v == sizeView) {
            StandardDlogFragment dlogFragment = new StandardDlogFragment();
            // The dialog shows the size text now on screen and carries the type it later hands
            // back to clearSure.
            dlogFragment.initContent(sizeView.getText().toString(), TYPE_CLEAR_CACHE);
            dlogFragment.show(getChildManager(), "StandardDlogFragment");
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Called by the confirm dialog with the type it was opened with.
     */
    public void clearSure(int type) {
        if (type != TYPE_CLEAR_CACHE) {
            return;
        }
        // Deleting may take a while, so it runs off the UI thread; only the size update is posted
        // back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (File dir : cacheDirs()) {
                    CacheUtil.deleteFolderFile(dir.getAbsolutePath(), false);
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was destroyed during the delete, onDestroyView has cleared
                        // sizeView and nothing is redrawn.
                        if (sizeView != null) {
                            showCacheSize();
                        }
                    }
                });
            }
        }).start();
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            // Sizes are summed over both folders, so 3000 bytes internal and 1000 external give
            // 4000 bytes before formatting.
            size += folderSize(dir);
        }
        sizeView.setText(Formatter.formatFileSize(mActivity, size));
    }

    // The internal and, when mounted, the external cache folder.
    private File[] cacheDirs() {
        File external = mActivity.getExternalCacheDir();
        return external == null ? new File[]{mActivity.getCacheDir()} : new File[]{mActivity.getCacheDir(), external};
    }

    private static long folderSize(File file) {
        // A plain file counts its length; anything else is treated as a folder and walked
        // recursively.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a path that is not a readable folder, which then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Back is pressed only when flagLeftClick returns false; super.leftClick runs either way.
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
        sizeView = null;
        super.onDestroyView();
    }
}
