/*
 * requestPermissions stores the caller's callback and asks the system for every PermissionEnum
 * permission under one request code. The activity must pass its result on to
 * onRequestPermissionsResult, which fires the callback and clears it only when all results are
 * grants. hasPermissions checks without asking, and showPermissionDialog only displays a message
 * with a confirm button.
 */
package com.welneza.genericjiuhuasuan.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: requests camera and storage together and keeps one pending callback,
 * fired once every requested permission is granted.
 */
public class PermissionUtils {
    private static final int REQUEST_CODE = 100;
    /**
     * Only one request can wait at a time: a new request replaces any callback still pending.
     */
    private static PermissionCallback pendingCallback;

    public enum PermissionEnum {
        CAMERA(Manifest.permission.CAMERA),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final String permission;

        PermissionEnum(String permission) {
            this.permission = permission;
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    public interface DialogListener extends DialogInterface.OnClickListener {
    }

    public static class PermissionChecker {
        /**
         * Stops at the first permission not granted; with no permissions passed it returns true.
         */
        public static boolean hasPermissions(Context context, PermissionEnum... permissions) {
            for (PermissionEnum p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p.permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The rationale is shown by showPermissionDialog; here the system dialog asks.
     */
    public static void requestPermissions(Activity activity, String rationale, PermissionCallback callback) {
        // Stored before asking, since the system answers later through onRequestPermissionsResult.
        pendingCallback = callback;
        // Asks for every value of PermissionEnum, three today, whatever the caller needs.
        PermissionEnum[] all = PermissionEnum.values();
        String[] permissions = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            permissions[i] = all[i].permission;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void showPermissionDialog(Activity activity, String rationale, DialogListener listener) {
        new AlertDialog.Builder(activity).setMessage(rationale).setPositiveButton("确定", listener).show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, as is an empty result array, which the
        // system returns when the request is interrupted.
        if (requestCode != REQUEST_CODE || pendingCallback == null || grantResults.length == 0) {
            return;
        }
        // Any denial returns without clearing, so the callback stays pending until a later full
        // grant or a new request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Cleared before the call, so a callback that starts another request keeps its own new
        // pending callback.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        callback.onPermissionGranted();
    }
}
