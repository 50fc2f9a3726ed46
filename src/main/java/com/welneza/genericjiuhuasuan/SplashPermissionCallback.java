/*
 * Runs once the permission request started by SplashRunnable is granted, opening MainActivity from
 * the welcome activity held by that runnable and finishing that activity.
 */
package com.welneza.genericjiuhuasuan;

import android.content.Intent;

import com.welneza.genericjiuhuasuan.util.PermissionUtils;

class SplashPermissionCallback implements PermissionUtils.PermissionCallback {

    final SplashRunnable runnable;

    SplashPermissionCallback(SplashRunnable runnable) {
        this.runnable = runnable;

    }

    @Override
    public void onPermissionGranted() {
        runnable.activity.startActivity(new Intent(runnable.activity, MainActivity.class));
        runnable.activity.finish();
    }
}
