package com.prirorio.smartcam.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 */
public class EasyPermissions {

    /**
     * True if every permission is granted; below Android 6 they are granted at install.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty perms list returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the result goes to the activity's onRequestPermissionsResult. If
     * the user has refused one before, the rationale is shown first.
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        // With no rationale, or when nothing was refused before, the request goes straight to the
        // system dialog.
        if (!TextUtils.isEmpty(rationale) && somePermissionDenied(activity, perms)) {
            // Not cancelable, so OK is the only way out, and it always leads on to the request.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /**
     * True if the user refused any of the permissions before without ticking "don't ask again".
     */
    public static boolean somePermissionDenied(Activity activity, String... perms) {
        for (String perm : perms) {
            // This is false both before the first request and after "don't ask again", so false
            // alone can't tell those two apart.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a refused permission: true if the system will no longer ask the user for it.
     */
    public static boolean permissionPermanentlyDenied(Activity activity, String perm) {
        // Only meaningful after a refusal. Before the first request this also returns true.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }
}
