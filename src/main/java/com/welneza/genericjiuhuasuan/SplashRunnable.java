/*
 * Runs after the splash delay. If camera and external storage read and write permissions are
 * already held, it goes straight to MainActivity and finishes the welcome screen. Otherwise it
 * asks for them with an explanatory title. The move on to MainActivity is then left to
 * SplashPermissionCallback, which reaches the activity through this runnable.
 */
package com.welneza.genericjiuhuasuan;

import android.content.Intent;

import com.welneza.genericjiuhuasuan.util.PermissionUtils;

class SplashRunnable implements Runnable {

    final WelcomeActivity activity;

    SplashRunnable(WelcomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (PermissionUtils.PermissionChecker.hasPermissions(activity, PermissionUtils.PermissionEnum.CAMERA,
                PermissionUtils.PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionUtils.PermissionEnum.READ_EXTERNAL_STORAGE)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the splash from the back stack, so back from MainActivity does not
            // return to it.
            activity.finish();
        } else {
            String permissionTitle = "需要调用系统权限,摄像/读写内存的权限,否则APP部分功能无法使用";
            PermissionUtils.requestPermissions(activity, permissionTitle,
                    new SplashPermissionCallback(this));
        }
    }
}
