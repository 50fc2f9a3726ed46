package com.welneza.genericjiuhuasuan;

import android.content.Intent;

import com.welneza.genericjiuhuasuan.util.PermissionUtils2;

/**
 * Runs after the splash delay; goes straight to MainActivity when camera and storage permissions
 * are all held, or else asks for them.
 */
class SplashRunnable implements Runnable {

    final WelcomeActivity activity;

    SplashRunnable(WelcomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (PermissionUtils2.PermissionChecker.hasPermissions(activity, PermissionUtils2.PermissionEnum.CAMERA,
                PermissionUtils2.PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionUtils2.PermissionEnum.READ_EXTERNAL_STORAGE)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            String permissionTitle = "需要调用系统权限,摄像/读写内存的权限,否则APP部分功能无法使用";
            // Only the granted callback continues; if permission is refused the splash stays open.
            PermissionUtils2.requestPermissions(activity, permissionTitle,
                    new SplashPermissionCallback(this));
        }
    }
}
