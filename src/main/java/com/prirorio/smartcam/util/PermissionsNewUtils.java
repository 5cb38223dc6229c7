/*
 * Wraps EasyPermissions for checking and requesting permissions. It maps sets of permission names
 * to user-facing text and numeric type codes, and it keeps request and refusal marks in shared
 * preferences. Most helpers first join the array into one string with no separator, then test it
 * with equals or contains, so the order of each if chain decides which case wins when several
 * permissions are present. setRefusePermission writes the refusal mark as 1, permissionsNoRefuse
 * reads it as "greater than 0", and getRefusePermission reads it as "equal to 1". On API 33 and
 * up, storage permissions can be swapped for the media-read permissions.
 */
package com.prirorio.smartcam.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.permissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionsNewUtils {
    /**
     * 摄像机权限
     */
    public final static String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /**
     * 存储权限
     */
    public final static String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final static String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    //android 13 读图片新权限
    public final static String READ_MEDIA_IAMGES = "android.permission.READ_MEDIA_IMAGES";
    public final static String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public final static String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

    /**
     * 电话权限
     */
    public final static String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    /**
     * 拨打电话权限
     */
    public final static String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    /**
     * 麦克风权限
     */
    public final static String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * 位置权限
     */
    public final static String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public final static String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * 悬浮窗权限
     */
    public final static String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    /**
     * Request code passed with permission requests so that the result callback can recognise them.
     */
    public final static int REQUEST_ALL_PERMISSION = 100;

    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * Prefix of the request-time key, joined with "_" and the joined permission names, e.g.
     * "Authority_android.permission.CAMERA".
     */
    public final static String SHAREDPREFERENCES_AUTHORITY = "Authority";

    /**
     * Passed as the first argument to SharedPreferencesUtils by every store and read in this
     * class, so request times and refusal marks share it.
     */
    public final static String SHAREDPREFERENCES_LAST_REQUEST_TIME = "last_request_time";

    /**
     * Prefix of the refusal-mark keys, built the same way as the request-time keys.
     */
    public final static String PERMISSION_REFUSED = "permission_refused";

    /**
     * 拥有权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    /**
     * 获取被拒绝的权限 对应字符串
     */
    public static String lackPermissions(String[] perms) {
        //拒绝的权限
        String permission = "";
        // Joins the names with no separator. For example, {CAMERA, RECORD_AUDIO} becomes one
        // string that fails the camera equals test below and then matches the microphone branch.
        for (String string : perms) {
            permission += string;
        }
        String sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
        // Camera is matched with equals, so only a lone camera request gets the camera text. Every
        // other branch uses contains and so also matches combined requests; if nothing matches,
        // the generic settings message is kept.
        if (permission.equals(PERMISSION_CAMERA)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_camera_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permission.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permission.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_storage_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permission.contains(PERMISSION_READ_PHONE_STATE)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_phone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permission.contains(PERMISSION_RECORD_AUDIO)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_microphone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permission.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permission.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_location_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permission.contains(POST_NOTIFICATIONS)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.lack_notification_permission_please_open_corresponding_permission_phone_system_settings);
        }

        return sb_string;
    }


    /**
     * 获取权限对应的说明字符串
     */
    public static String permissionDescription(String[] perms) {
        //拒绝的权限
        String permission = "";
        for (String string : perms) {
            permission += string;
        }
        // The generic text is the fallback when no branch below matches, for example for the
        // camera permission when it comes with other permissions.
        String sb_string = SeeApplication.getMyApplication().getResources().getString(R.string.turn_on_permissions_phone_system_settings);
        if (permission.equals(PERMISSION_CAMERA)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_camera_permissions);
        } else if (permission.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permission.contains(PERMISSION_READ_EXTERNAL_STORAGE) || permission.contains(READ_MEDIA_IAMGES) || permission.contains(READ_MEDIA_AUDIO) || permission.contains(READ_MEDIA_VIDEO)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_file_read_and_write_permissions);
        } else if (permission.contains(PERMISSION_READ_PHONE_STATE)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.mobile_phone_status_permission_description);
        } else if (permission.contains(PERMISSION_RECORD_AUDIO)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_recording_permissions);
        } else if (permission.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permission.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_location_information_permissions);
        } else if (permission.contains(POST_NOTIFICATIONS)) {
            sb_string = SeeApplication.getResourcesContext().getResources().getString(R.string.description_of_notification_permissions);
        }
        return sb_string;
    }


    /**
     * 判断是否永远拒绝该权限
     */
    public static boolean permissionsPermanentlyDenied(Activity activity, String... perms) {
        // Returns EasyPermissions.somePermissionDenied for the given permissions.
        return EasyPermissions.somePermissionDenied(activity, perms);
    }


    /**
     * 该权限申请时间（始终允许申请）
     */
    public static boolean lastRequestTime(String... perms) {
        // Ignores its arguments and always returns true, so callers that consult it never hold
        // back a request.
        return true;
    }

    /**
     * 该权限申请时间
     */
    public static void setRequestTime(String... perms) {
        // Stores only when the language is "CN". The value is the current time in milliseconds
        // under the "Authority_" key.
        if (LanguageUtil.getLanguageToCN_EN().equals("CN")) {
            String permission = "";
            for (String string : perms) {
                permission += string;
            }
            // An empty array joins to an empty string, so nothing is written.
            if (!TextUtils.isEmpty(permission))
                SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, SHAREDPREFERENCES_AUTHORITY + "_" + permission, System.currentTimeMillis());
        }
    }

    /**
     * 判断是否存在未被永久拒绝的权限
     */
    public static boolean checkRequestRefusePermission(Activity activity, String... perms) {
        // Returns true as soon as any one permission is not permanently denied. An empty array, or
        // one where every permission is permanently denied, gives false.
        for (String str : perms) {
            if (!EasyPermissions.permissionPermanentlyDenied(activity, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该权限是否申请过或者跳转手机系统设置开启过
     */
    public static boolean permissionsNoRefuse(String... perms) {
        String permission = "";
        for (String string : perms) {
            permission += string;
        }
        // Any stored value above 0 counts as marked, which includes the 1 written by
        // setRefusePermission. An empty array returns false without a read.
        if (!TextUtils.isEmpty(permission))
            return SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + permission) > 0;
        return false;
    }

    /**
     * 设置该权限已经申请过或者已经跳转手机设置开启权限界面
     */
    public static void setRefusePermission(String[] perms) {
        //拒绝的权限
        String permission = "";
        for (String string : perms) {
            permission += string;
        }
        // Always stores 1, the exact value getRefusePermission checks for.
        if (!TextUtils.isEmpty(permission))
            SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + permission, 1);
    }

    /**
     * 获取该权限是否申请过或者已经跳转手机设置开启过
     */
    public static boolean getRefusePermission(String... perms) {
        //拒绝的权限
        String permission = "";
        for (String string : perms) {
            permission += string;
        }
        if (!TextUtils.isEmpty(permission))
            return SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + permission) == 1;
        return false;
    }

    /**
     * 根据被拒绝的权限返回对应类型
     *
     * @return 20610 摄像机权限  20611 存储权限  20612 电话权限  20613 麦克风权限  20614 位置权限  -1 其他
     */
    public static int denyPermissionType(String[] perms) {
        String permission = "";
        for (String string : perms) {
            permission += string;
        }
        // -1 is kept when no branch matches, for example for POST_NOTIFICATIONS, which has no code
        // here.
        int type = -1;
        if (permission.equals(PERMISSION_CAMERA)) {
            type = 20610;
        } else if (permission.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permission.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            type = 20611;
        } else if (permission.contains(PERMISSION_READ_PHONE_STATE)) {
            type = 20612;
        } else if (permission.contains(PERMISSION_RECORD_AUDIO)) {
            type = 20613;
        } else if (permission.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permission.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            type = 20614;
        }

        return type;
    }


    /**
     * 是否为android 13 系统，读写权限替换成读取照片、视频权限
     *
     * @param perms
     * @return
     */
    public static boolean checkWhetherReplaceReadPermission(String... perms) {
        // Only READ_EXTERNAL_STORAGE triggers replacement; WRITE_EXTERNAL_STORAGE alone returns
        // false. Below API 33, the answer is always false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : perms) {//如果是读写权限，替换成android 13 媒体权限
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 如果是android 13系统，读取存储权限替换成读取媒体权限(例：图片、音频、视频)
     *
     * @param perms
     * @return
     */
    public static String[] readPermissionAdaptationAndroid13(String... perms) {
        // Drops both storage permissions, keeps the rest in order, then always appends audio,
        // images and video. For example, {CAMERA, READ_EXTERNAL_STORAGE} becomes {CAMERA,
        // READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}. The SDK level is not checked
        // here; checkWhetherReplaceReadPermission does that test.
        List<String> permissionResult = new ArrayList<>();
        for (String permission : perms) {//如果是存储权限，替换成android 13 读取媒体权限
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            permissionResult.add(permission);
        }
        permissionResult.add(READ_MEDIA_AUDIO);
        permissionResult.add(READ_MEDIA_IAMGES);
        permissionResult.add(READ_MEDIA_VIDEO);
        // The array is presized to the list length, so toArray fills it without allocating a new
        // one.
        String[] result = new String[permissionResult.size()];
        result = permissionResult.toArray(result);
        return result;
    }
}
