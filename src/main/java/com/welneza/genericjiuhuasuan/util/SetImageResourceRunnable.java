/*
 * Sets a fixed drawable resource on an ImageView when run, so a view change can be queued on a
 * handler and applied on that handler's thread.
 */
package com.welneza.genericjiuhuasuan.util;

import android.widget.ImageView;

class SetImageResourceRunnable implements Runnable {
    final HttpUtils httpManager;
    final ImageView imageView;
    final int resId;

    SetImageResourceRunnable(HttpUtils httpManager, ImageView imageView, int resId) {
        this.httpManager = httpManager;
        this.imageView = imageView;
        this.resId = resId;
    }

    @Override
    public void run() {
        this.imageView.setImageResource(this.resId);
    }
}
