/*
 * Handles media files on both sides of the API 29 storage change. migrationFile moves an old
 * external-storage folder tree into app-specific external directories on an IO thread: getFolder
 * builds a map from each qualifying subfolder to its plain files, and copyFile consumes that map,
 * copying each file through copyFileUsingFileChannels and deleting the source after the copy. The
 * other helpers insert, look up, decode and resolve MediaStore entries. getPublicImageUri,
 * getPublicShareUri and querySignImage use RELATIVE_PATH on API 29 and above and the absolute DATA
 * column below it, and return null instead of throwing when something fails.
 */
package com.prirorio.smartcam.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 适配Android Q相关获取文件路径等工具类
 */
public class FileAndroidQUtil {

    /**
     * 获取所有文件夹
     */
    public static Map<String, ArrayList<String>> getFolder(File file) throws Exception {
        // The scan goes only one level deep. Each direct subdirectory whose absolute path contains
        // neither "temp" nor "Alarm" maps to the absolute paths of its plain files, and nested
        // folders are skipped. For example, root/A/x.jpg and root/A/sub/y.jpg give
        // {root/A=[root/A/x.jpg]}. The test looks at the whole path, so a root whose own path
        // contains either word yields an empty map.
        Map<String, ArrayList<String>> map = new HashMap<>();
        File[] files = null;
        try {
            files = file.listFiles();
            for (File root : files) {
                if (root.isDirectory() && !root.getAbsolutePath().contains("temp") && !root.getAbsolutePath().contains("Alarm")) {
                    ArrayList<String> print = new ArrayList<>();
                    File[] files1 = root.listFiles();
                    // One unlistable subfolder aborts the whole scan with an IOException, which
                    // the first catch rethrows to the caller. Any other exception is only printed,
                    // and the map built so far is returned.
                    if (files1 == null) {
                        throw new IOException("Cannot list " + root.getAbsolutePath());
                    }
                    for (File root1 : files1) {
                        if (!root1.isDirectory()) {
                            print.add(root1.getAbsolutePath());
                        }
                    }
                    map.put(root.getAbsolutePath(), print);
                }
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 将旧的文件中的文件复制到新的文件夹中
     */
    public static void copyFile(Map<String, ArrayList<String>> map) throws IOException {
        File temp;
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, ArrayList<String>> it : map.entrySet()) {
                String folderPath = it.getKey();
                // fileName keeps its leading slash: "/old/A" gives "/A", which is passed as the
                // type to getExternalFilesDir to choose the app-specific subfolder.
                String fileName = folderPath.substring(folderPath.lastIndexOf("/"));
                String path = AApplication.getInstance().getExternalFilesDir(fileName).getAbsolutePath() + "/";
                temp = new File(path);
                if (!temp.exists()) {
                    temp.mkdirs();
                }
                for (String file : it.getValue()) {
                    // Removing the folder path leaves the file's own "/name" part, which is
                    // appended to that same app-specific folder. For example, "/old/A/x.jpg" with
                    // key "/old/A" becomes "<files dir for /A>/x.jpg".
                    String backFolder = file.replace(it.getKey(), "");
                    String backPath = AApplication.getInstance().getExternalFilesDir(fileName).getAbsolutePath() + backFolder;
                    copyFileUsingFileChannels(new File(file), new File(backPath));
                    // The source is deleted only after its copy returns. If the copy throws, the
                    // IOException leaves copyFile before this delete, so that source file and the
                    // rest of the map stay in place.
                    CacheUtil.deleteFile(file);
                }
            }
        }
    }

    private static void copyFileUsingFileChannels(File source, File dest) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            // The whole source is copied in one transferFrom call starting at position 0. Opening
            // a FileOutputStream truncates any existing destination first.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            // Both channels are closed in finally, so a failed transfer still releases the
            // descriptors.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Decodes the full image through a read-only descriptor. An unopenable URI or undecodable data
     * yields null, and the finally block closes any descriptor that was opened.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * 迁移文件夹 异步处理
     */
    public static void migrationFile() {
        // Each call gets its own CompositeDisposable, which holds the subscription only until a
        // terminal callback disposes and removes it.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //将旧文件地址中的文件复制到新的文件地址中
                Map<String, ArrayList<String>> oldMap = FileAndroidQUtil.getFolder(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS));
                // The copy must finish before CacheUtil.deleteFolderFile removes the old root. An
                // exception from getFolder or copyFile goes to onError instead, and the old folder
                // is then left untouched.
                FileAndroidQUtil.copyFile(oldMap);
                //删除老的数据
                CacheUtil.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS, true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                disposable = d;
            }

            @Override
            public void onNext(String value) {
                // Each terminal path disposes and removes the same subscription.
                disposable.dispose();
                mCompositeDisposable.remove(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are dropped after disposal. The method has already returned, so the
                // caller gets no result either way.
                disposable.dispose();
                mCompositeDisposable.remove(disposable);

            }

            @Override
            public void onComplete() {
                disposable.dispose();
                mCompositeDisposable.remove(disposable);
            }
        });
    }

    /**
     * Finds images whose bucket_display_name equals path, newest modification first, and turns
     * each _ID into a content URI. For example, id 42 gives EXTERNAL_CONTENT_URI plus "/42". No
     * matching rows give an empty list.
     */
    public static List<Uri> getImageIns(Context context, String path) {
        List<Uri> urilist = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String select = "bucket_display_name=?";
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, select, new String[]{path}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            do {
                int imageId = cursor.getInt(index);
                Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId + "");
                urilist.add(imageUri);
            } while (cursor.moveToNext());
        }
        return urilist;
    }

    /**
     * 根据Uri查询文件的_data路径
     */
    public static String getPath(Uri uri) {
        // Returns null when the query gives no cursor, no rows, or a DATA read that throws. The
        // cursor is closed on every path that obtained one.
        Cursor cursor = AApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return path;
    }

    public static Uri getPublicImageUri(String displayName) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
            String key = null;
            String value = null;
            // API 29+ places the image by relative path under Pictures/<application_id>/Alarm;
            // older versions set DATA to a file in the public Pictures folder instead.
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above the entry is placed by folder through RELATIVE_PATH, and
                // displayName comes only from DISPLAY_NAME. Below that, DATA carries the full
                // target file path instead.
                key = MediaStore.Images.ImageColumns.RELATIVE_PATH;
                value = Environment.DIRECTORY_PICTURES + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/Alarm";
            } else {
                key = MediaStore.Images.ImageColumns.DATA;
                value = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + displayName;
            }
            contentValues.put(key, value);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
            // The MIME type is always image/JPEG, whatever extension displayName has. The insert
            // only creates the entry; the image bytes still have to be written through the
            // returned URI.
            Uri imageUri = AApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {
                return imageUri;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Videos go under DCIM/<application_id>/Share and everything else under
     * Pictures/<application_id>/Share on API 29+; below that both use a file path in the Pictures
     * folder in DATA.
     */
    public static Uri getPublicShareUri(String name, ShareFileUtils.FileType type) {
        Uri imageUri;
        // Only FILE_VIDEO goes to the video collection with video/MP4. Every other FileType is
        // inserted as a JPEG image.
        if (type == ShareFileUtils.FileType.FILE_VIDEO) {
            try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, name);
            String key = null;
            String value = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                key = MediaStore.Video.VideoColumns.RELATIVE_PATH;
                value = Environment.DIRECTORY_DCIM + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/Share";
            } else {
                key = MediaStore.Video.VideoColumns.DATA;
                value = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + name;
            }
            contentValues.put(key, value);
            contentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/MP4");
            // A failed insert gives null, as does any exception in building the values.
            imageUri = AApplication.getInstance().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {
                return imageUri;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    } else {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
                String key = null;
                String value = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    key = MediaStore.Images.ImageColumns.RELATIVE_PATH;
                    value = Environment.DIRECTORY_PICTURES + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/Share";
                } else {
                    key = MediaStore.Images.ImageColumns.DATA;
                    value = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + name;
                }
                contentValues.put(key, value);
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
                imageUri = AApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    return imageUri;
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 是否存在对应的SIGN图片
     *
     * @param displayName
     * @return
     */
    public static Uri querySignImage(String imagePath, String displayName) {
        try {
            //step1：查询指定文件
            Uri imageUri = null;
            String key = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                key = MediaStore.Images.ImageColumns.RELATIVE_PATH;
            } else {
                key = MediaStore.Images.ImageColumns.DATA;
            }
            // The comparison is exact, so imagePath must match the stored column value: a relative
            // folder on API 29 and above, a full file path below it.
            String select = key + "=? ";
            // The projection lists _ID, the path column, MIME_TYPE and DISPLAY_NAME so that each
            // can be read by name in the loop.
            Cursor cursor = AApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, key, MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME}, select, new String[]{imagePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String relativePath = cursor.getString(cursor.getColumnIndex(key));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    // The first row whose display name equals displayName wins, and null means no
                    // match. The path and MIME values read above do not affect the result. A null
                    // name throws, and the catch turns that into null.
                    if (name.equals(displayName)) {
                        imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        break;
                    }

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return imageUri;
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * android10适配媒体文件刷新
     *
     * @param context
     * @param file
     * @return
     */
    public static boolean videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(Context context, File file, int mediaType) {
        // Registers file in MediaStore as a video when mediaType is MediaFileTypeMP4 and as a JPEG
        // image otherwise. Each branch fills TITLE, DISPLAY_NAME, MIME_TYPE, DATE_ADDED and DATA
        // with the file's absolute path.
        ContentValues values = new ContentValues();
        Uri uri = null;
        if (mediaType == MediaFileNewBean.MediaFileTypeMP4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //保存视频
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies" + "/" + "Folder");
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                if (mediaType == MediaFileNewBean.MediaFileTypeMP4) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                }
                // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000;
                // 123456789 ms becomes 123456.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

                uri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            } else {
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                if (mediaType == MediaFileNewBean.MediaFileTypeMP4) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                }
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                // Below API 29 only the row is inserted, and it points at the existing file
                // through DATA. No bytes are copied.
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //保存图片
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures" + "/" + "Folder");
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                uri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            } else {
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // On API 29 and above the file's bytes are then streamed into the new entry through a
        // write descriptor in 8192-byte chunks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ParcelFileDescriptor pfd;
            try {
                pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream in = new FileInputStream(file);
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                pfd.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while opening the descriptor or copying returns false.
                return false;
            }
            // values is cleared so that the update changes only IS_PENDING, setting it to 0.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
        }
        // The result is true below API 29 whatever the insert returned, because only the copy step
        // can report false.
        return true;
    }
}
