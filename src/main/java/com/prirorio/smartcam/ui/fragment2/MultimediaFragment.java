/*
 * load is the single path that fills the album: it reads the Photos and Videos folders and keeps
 * names that split into three parts. It then applies the camera and type filters, sorts by the
 * time part and builds rows, a flat list of day headers each followed by its files, which the
 * adapter draws on a three-column grid. The filter buttons open MultimediaFileFilteringFragment
 * with deviceFilter or typeFilter. That page writes the chosen index into the bean and sends 65567
 * under TAG, and handleMessage then calls load again. The bus registration made in init is removed
 * in onDestroyView.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.MediaFileAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.MediaFileFilterBean;
import com.prirorio.smartcam.bean.MediaFileListBean;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MultimediaLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.FileNameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The local album behind the home page's Files tab: the snapshots (Photos folder) and recordings
 * (Videos folder) that FileNameUtils names "<camera>@@<id>@@<yyyyMMddHHmmssSSS>", listed by day,
 * newest first, filtered by camera and by type; each file shows its picture (a recording also its
 * duration) under its day. A day opens its page (delete, share), a file its viewer or player. A
 * new snapshot or recording (65567) reloads the list.
 */
public class MultimediaFragment extends BaseFragment<MultimediaLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, MediaFileAdapter.Click {
    public static final String TAG = "MultimediaFragment";

    private static final String PHOTOS = "Photos";
    private static final String VIDEOS = "Videos";

    /**
     * Each holds the chosen index of one filter, and the filter page writes into these same
     * objects. For deviceFilter 0 means all cameras and k means offered[k-1]; for typeFilter the
     * index follows typeNames.
     */
    private final MediaFileFilterBean deviceFilter = new MediaFileFilterBean();
    private final MediaFileFilterBean typeFilter = new MediaFileFilterBean();
    // The ids of the cameras that have files; the camera filter's choices are "all" and those
    // offered when it was opened; camera is the one chosen (null for all).
    private final List<String> cameras = new ArrayList<>();
    /**
     * Frozen when the camera filter opens, so the index picked there still maps to the list the
     * user saw, even if load refills cameras meanwhile.
     */
    private final List<String> offered = new ArrayList<>();
    private String camera;
    // One entry per row: the day of a day row, or the file of a file row.
    private final List<Object> rows = new ArrayList<>();
    private final MediaFileAdapter adapter = new MediaFileAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        View root = getViewDataBinding().getRoot();
        root.findViewById(R.id.filter_device).setOnClickListener(this);
        root.findViewById(R.id.filter_type).setOnClickListener(this);
        // Three files a row, each day on a row of its own.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // Day rows take all three spans, so each day starts a row of its own; file rows take one
        // span each.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == MediaFileAdapter.TYPE_DAY ? 3 : 1;
            }
        });
        RecyclerView list = root.findViewById(R.id.rv);
        list.setLayoutManager(manager);
        adapter.setListener(this);
        list.setAdapter(adapter);
        load();
    }

    private static String[] parts(File file) {
        String name = file.getName();
        // Drops the extension at the last dot and splits on FileNameUtils.FILE_NAME_INTERVAL; a
        // name built from camera, id and time gives three parts, with the id at index 1 and the
        // time at index 2.
        return name.substring(0, name.lastIndexOf('.')).split(FileNameUtils.FILE_NAME_INTERVAL);
    }

    private List<String> typeNames() {
        // The order must match the type filter's indexes: 0 for all, 1 for screenshots, 2 for
        // videos.
        return Arrays.asList(getString(R.string.all_type), getString(R.string.screen_shot), getString(R.string.video));
    }

    private List<String> deviceNames() {
        List<String> names = new ArrayList<>();
        // Entry 0 is all cameras, followed by offered in its own order, so entry k names
        // offered[k-1].
        names.add(getString(R.string.all_cameras));
        for (String id : offered) {
            names.add(cameraName(id));
        }
        return names;
    }

    /** The camera's nickname while it is in the device list, else its id. */
    private static String cameraName(String id) {
        DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(id);
        if (device == null) {
            return id;
        }
        // An empty nickname falls back to the device name.
        return TextUtils.isEmpty(device.getDeviceNickName()) ? device.getDeviceName() : device.getDeviceNickName();
    }

    /** Reads both folders and shows the files the filters let through. */
    private void load() {
        List<File> files = new ArrayList<>();
        // Rebuilt on every load, so it lists only ids that still have files.
        cameras.clear();
        for (String folder : new String[]{PHOTOS, VIDEOS}) {
            File dir = mActivity.getExternalFilesDir(folder);
            File[] list = dir == null ? null : dir.listFiles();
            if (list == null) {
                continue;
            }
            for (File file : list) {
                String[] parts = parts(file);
                // Directories and names that do not split into exactly three parts are left out of
                // both the album and the camera list.
                if (file.isFile() && parts.length == 3) {
                    files.add(file);
                    if (!cameras.contains(parts[1])) {
                        cameras.add(parts[1]);
                    }
                }
            }
        }
        // The chosen index maps onto offered only while it is in range; with offered [A, B], 0
        // gives all and 2 gives B, while 3 keeps the camera set before.
        if (deviceFilter.getSelect() <= offered.size()) {
            camera = deviceFilter.getSelect() == 0 ? null : offered.get(deviceFilter.getSelect() - 1);
        }
        List<String[]> shown = new ArrayList<>();
        for (File file : files) {
            String[] parts = parts(file);
            // The type comes from the extension alone: .mp4 counts as a recording, anything else
            // as a snapshot.
            int fileType = file.getName().endsWith(".mp4") ? MediaFileNewBean.MediaFileTypeMP4 : MediaFileNewBean.MediaFileTypeJPG;
            // A type choice matches when its index less one equals the file's type constant, so
            // choice 1 keeps files whose constant is 0, and choice 2 keeps those whose constant is
            // 1.
            if ((camera == null || camera.equals(parts[1])) && (typeFilter.getSelect() == 0 || typeFilter.getSelect() - 1 == fileType)) {
                // Sorted by the time in the name, newest first.
                shown.add(new String[]{parts[2], file.getAbsolutePath(), String.valueOf(fileType)});
            }
        }
        Collections.sort(shown, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                // Time parts are compared as strings, larger first; since they are fixed-width
                // digits, as the substrings below assume, string order is time order.
                return o2[0].compareTo(o1[0]);
            }
        });
        rows.clear();
        // Because the list is sorted, the files of one day sit next to each other, so a new day
        // header is added only when the day text, the first eight characters split 4-2-2 by
        // dashes, changes.
        MediaFileListBean day = null;
        for (String[] file : shown) {
            String time = file[0];
            String dayText = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
            if (day == null || !day.getDay().equals(dayText)) {
                day = new MediaFileListBean();
                day.setDay(dayText);
                rows.add(day);
            }
            MediaFileNewBean bean = new MediaFileNewBean();
            bean.setFilePath(file[1]);
            bean.setFileType(Integer.parseInt(file[2]));
            // Each file goes both into its day's list, which the day page shows, and into rows as
            // a file row.
            day.getList().add(bean);
            rows.add(bean);
        }
        // The two labels show the current camera (or all cameras) and the type name at
        // typeFilter's index.
        View root = getViewDataBinding().getRoot();
        ((TextView) root.findViewById(R.id.filter_device)).setText(camera == null ? getString(R.string.all_cameras) : cameraName(camera));
        ((TextView) root.findViewById(R.id.filter_type)).setText(typeNames().get(typeFilter.getSelect()));
        adapter.setData(rows);
    }

    @Override
    public void onItemClick(Object row) {
        // A day header opens the day page at its first file.
        if (row instanceof MediaFileListBean) {
            ((MainAcitivty) mActivity).creatMediaFileListDetailedFragment((MediaFileListBean) row, 0, 0);
            return;
        }
        MediaFileNewBean bean = (MediaFileNewBean) row;
        if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
            ((MainAcitivty) mActivity).createMediaFilePlayFragment(bean.getFilePath());
        } else {
            // The viewer gets every photo row in display order, so swiping runs across days; the
            // index given is the tapped photo's place in that list.
            List<MediaFileNewBean> photos = new ArrayList<>();
            for (Object other : rows) {
                if (other instanceof MediaFileNewBean && ((MediaFileNewBean) other).getFileType() == MediaFileNewBean.MediaFileTypeJPG) {
                    photos.add((MediaFileNewBean) other);
                }
            }
            ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(photos, photos.indexOf(bean), "", 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The binding check skips reloads while the fragment has no view.
        if (msg.what == 65567 && getViewDataBinding() != null) {
            load();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.filter_device) {
            // offered is refreshed from cameras only here. The checked entry is the current
            // camera's place plus one, or 0 for all; a camera no longer listed gives indexOf -1,
            // and so 0.
            offered.clear();
            offered.addAll(cameras);
            deviceFilter.setSelect(camera == null ? 0 : offered.indexOf(camera) + 1);
            ((MainAcitivty) mActivity).creatMediaFileFilterFragment(deviceNames(), deviceFilter, deviceFilter.getSelect());
        } else if (v.getId() == R.id.filter_type) {
            ((MainAcitivty) mActivity).creatMediaFileFilterFragment(typeNames(), typeFilter, typeFilter.getSelect());
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in init, so bus messages stop before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
