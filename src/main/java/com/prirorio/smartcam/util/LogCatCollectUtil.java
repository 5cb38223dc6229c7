/*
 * Copies logcat output into text files in the app's files directory on a background thread, then
 * packs them into one zip and hands it to AliyunUploadFile. The threadFlag field is shared between
 * the collecting thread and the upload and settings methods: setting it to false ends the copy
 * loop. Uploading stops collection first, then gathers the text files, zips them, deletes the text
 * files once the zip exists, and starts the upload. The debug-mode flag itself lives in
 * CustomVersionFeaturesController and in shared preferences.
 */
package com.prirorio.smartcam.util;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.other.AliyunUploadFile;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.location.HttpResultCallBack;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCatCollectUtil {
    /**
     * Created by getInstance with a double-checked lock on the class.
     */
    private static LogCatCollectUtil mLogCatCollectUtil;
    static String LOGCAT_TITLE = "log";
    static String LOGCAT_TYPE = ".txt";
    private static String ZIP_TYPE = ".zip";
    /**
     * Set to false to stop collection; startLogCatCollect sets it back to true.
     */
    private boolean threadFlag = true;

    public static LogCatCollectUtil getInstance(){
        if (mLogCatCollectUtil == null) {
            synchronized (LogCatCollectUtil.class) {
                if(mLogCatCollectUtil == null) {
                    mLogCatCollectUtil = new LogCatCollectUtil();
                }
            }
        }
        return mLogCatCollectUtil;
    }


    /**
     * 获取所有log的路径
     */
    private ArrayList getLogcatTxt() {

        // The files are found in getFilesDir(), which is the same directory that openFileOutput in
        // startLogCatCollect writes to.
        File dir = SeeApplication.getMyApplication().getFilesDir();//获取的是/data/user/0/包名/files

        ArrayList<String> logcatTxt = new ArrayList<>();

        File[] contents = dir.listFiles();

        if (contents.length > 0) {

            for (File item : contents) {

                // The match is on substrings, not on prefix and suffix, so "log1234.txt" matches
                // and so does any other name containing both "log" and ".txt".
                if (item.getName().contains(LOGCAT_TITLE) && item.getName().contains(LOGCAT_TYPE)) {

                    logcatTxt.add(item.getAbsolutePath());
                }
            }
        }

        return logcatTxt;
    }


    /**
     * 开始采集log
     */
    public void startLogCatCollect() {
        // The flag is reset before the thread starts, so a collection stopped by an upload can
        // begin again. Each call starts a new thread and a new file.
        threadFlag = true;
        new Thread(new Runnable() {//开启新线程
            @Override
            public void run() {

                Process process = null;
                BufferedReader reader = null;
                FileOutputStream fOut = null;
                BufferedWriter writer = null;

                try {

                    // The process's standard output is read line by line below.
                    process = Runtime.getRuntime().exec(new String[]{"logcat", "adb logcat"});

                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    // The file name is "log" plus the current milliseconds plus ".txt", which is
                    // the pattern getLogcatTxt looks for when uploading.
                    fOut = AApplication.getInstance().openFileOutput(LOGCAT_TITLE + System.currentTimeMillis() + LOGCAT_TYPE, Context.MODE_APPEND);

                    //把流对象二次包装
                    writer = new BufferedWriter(new OutputStreamWriter(fOut));

                    String line = null;

                    // threadFlag 置为 false 后停止写入
                    while ((line = reader.readLine()) != null && threadFlag) {

                        // The flag is checked only after readLine returns, so collection ends once
                        // the next logcat line arrives after threadFlag is set to false. Flushing
                        // after each line keeps the file complete up to the last line read.
                        writer.write(line);
                        writer.write("\r\n");
                        writer.flush();
                    }
                } catch (Exception e) {
                    String str = "read logcat process failed. message: " + e.getMessage();
                } finally {

                    // The writer and the file stream are closed even if the process or file could
                    // not be opened, and any close errors are ignored.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }

                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }


    /**
     * 清除已收集的logcat文件
     */
    public void clearLogcatFile() {
        try {
            // This deletes every collected text file and then the path returned by
            // FileUtils.getFileLogcat(), which is where uploadLogCat writes its zip. Errors are
            // ignored.
            ArrayList<String> logcatPath = getLogcatTxt();
            for (String path : logcatPath) {//删除txt文件
                FileUtils.deleteFolderFile(path);
            }
            String path = FileUtils.getFileLogcat();//删除压缩文件
            FileUtils.deleteFolderFile(path);
        } catch (Exception e) {
        }
    }

    /**
     * 清除已收集的logcat文件
     *
     * @param logcatPath 之前获取的txt文件集合
     */
    public void clearLogcatFile(ArrayList<String> logcatPath) {
        try {
            for (String path : logcatPath) {
                FileUtils.deleteFolderFile(path);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上传log日志
     */
    public int uploadLogCat(HttpResultCallBack callBack) {
        // Return codes: 0 means the upload was handed off and its outcome arrives through
        // callBack, -3 means there were no log files, -1 means zipping failed, and -2 means an
        // IOException occurred.
        int result = 0;
        // Stops the collecting thread so the text files stop growing before they are zipped.
        threadFlag = false;//停止获取log
        ArrayList<String> logCatFiles;
        String logCatPath;
        String logCatPathZip;
        try {
            logCatFiles = getLogcatTxt();
            if (logCatFiles.size() == 0) {
                result = -3;
            } else {

                // The zip name uses the same "log" prefix with the current milliseconds and
                // ".zip", and it is placed under FileUtils.getFileLogcat().
                logCatPathZip = LOGCAT_TITLE+System.currentTimeMillis()+ZIP_TYPE;//压缩文件名

                logCatPath = FileUtils.getFileLogcat() + logCatPathZip;

                FileUtils.creatFile(logCatPath);

                String s = createZipFile(logCatFiles, logCatPath);//压缩文件
                // The text files are deleted only after the zip is written, and before the upload
                // call. If zipping fails, they are kept for a later attempt.
                if (s != null) {//删除已压缩的txt文件
                    clearLogcatFile(logCatFiles);
                    AliyunUploadFile.getInstance().uploadLogFile(logCatPath, logCatPathZip,callBack);//上传log
                } else {
                    result = -1;
                }
            }

        } catch (IOException e) {
            result = -2;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 上传log日志(上传错误日志)
     */
    public int uploadLogCat(String errLogPath, HttpResultCallBack callBack) {
        int result = 0;
        try {
            // The upload name is the text after the last "/". For example, "/a/b/err.txt" becomes
            // "err.txt", and a path with no "/" gives lastIndexOf -1, so the whole string is used.
            // This method does not touch threadFlag.
            String logCatName=errLogPath.substring(errLogPath.lastIndexOf("/")+1);
            AliyunUploadFile.getInstance().uploadLogFile(errLogPath, logCatName,callBack);//上传log
        } catch (Exception e) {
            result = -2;
            e.printStackTrace();
        }

        return result;
    }


    public static String createZipFile(ArrayList<String> sourceFilePaths, String zipFilePath) {

        // Returns null for a null or empty list, an empty target path, or any IOException.
        // Otherwise it returns zipFilePath unchanged.
        if (sourceFilePaths == null || sourceFilePaths.size() == 0 || TextUtils.isEmpty(zipFilePath)) {
            return null;
        }

        File zipFile = new File(zipFilePath);

        ZipOutputStream zos = null;

        try {

            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            File sourceFile;

            for (int i = 0; i < sourceFilePaths.size(); i++) {

                sourceFile = new File(sourceFilePaths.get(i));

                // Paths that no longer exist are skipped without failing the whole zip.
                if (!sourceFile.exists())
                    continue;

                // Entries use only the file name, so two sources with the same name in different
                // directories would collide. The resulting ZipException is an IOException and
                // makes this method return null.
                zos.putNextEntry(new ZipEntry(sourceFile.getName()));

                int len = -1;
                byte[] buffer = new byte[1024];
                FileInputStream fis = new FileInputStream(sourceFile);

                while ((len = fis.read(buffer))>0) {
                    zos.write(buffer, 0, len);
                    zos.flush();
                }

                zos.closeEntry();
                fis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return zipFilePath;
    }

    //获取是否打开debug模式
    public boolean getLogcatFlag(){
        // Reads the current debug-model setting from the feature configuration, not from shared
        // preferences.
        return CustomVersionFeaturesController.getInstance().getFeatures().isDebugModel();
    }

    //设置是否打开debug模式
    public  void setLogcatFlag(Boolean logcatFlag){

        // Turning the flag off also stops an active collection. Turning it on does not start one;
        // startLogCatCollect must be called for that.
        if (!logcatFlag){
            threadFlag =false;
        }

        // The value is stored under the "logcat" key and also set on the in-memory features, so
        // getLogcatFlag reflects it at once.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                "logcat",logcatFlag);

        CustomVersionFeaturesController.getInstance().getFeatures().setDebugModel(logcatFlag);
    }
}
