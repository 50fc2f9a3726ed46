/*
 * Sets the decoded bitmap on the parent BitmapLoadCallback's ImageView when run, on the thread of
 * the handler it is posted to.
 */
package com.welneza.genericjiuhuasuan.util;

import android.graphics.Bitmap;

class SetBitmapRunnable implements Runnable {
    final BitmapLoadCallback parent;
    final Bitmap bitmap;

    SetBitmapRunnable(BitmapLoadCallback parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.parent.imageView.setImageBitmap(bitmap);
    }
}
