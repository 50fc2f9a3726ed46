/*
 * Loads a downloaded image into an ImageView in two reads. The first read measures the image and
 * picks a sample size from the view's size. The second read, from a rewound stream or a fresh
 * request, decodes the scaled bitmap. The bitmap is handed to the HttpUtils handler through
 * SetBitmapRunnable; a network failure, an HTTP error or any exception while decoding shows the
 * error resource instead.
 */
package com.welneza.genericjiuhuasuan.util;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

class BitmapLoadCallback implements Callback {
    final HttpUtils httpManager;
    final ImageView imageView;
    final int errorResId;
    final String url;

    BitmapLoadCallback(HttpUtils httpManager, ImageView imageView, int errorResId, String url) {
        this.httpManager = httpManager;
        this.imageView = imageView;
        this.errorResId = errorResId;
        this.url = url;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        this.httpManager.setErrorResId(this.imageView, this.errorResId);
    }

    @Override
    public void onResponse(Response response) {
        // Opened before the status check so the finally block closes the body on every path,
        // including the HTTP error path.
        InputStream is = null;
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            int inSampleSize = ImageSizeUtils.calculateInSampleSize(ImageSizeUtils.decodeImageSize(is), ImageSizeUtils.getImageViewSize(this.imageView));
            try {
                is.reset();
            } catch (IOException e) {
                // stream cannot be rewound, so request the image again
                is = this.httpManager.getResponse(this.url).body().byteStream();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            // Decoding happens on this callback's thread; only setting the bitmap on the view is
            // posted to the handler's thread.
            this.httpManager.handler.post(new SetBitmapRunnable(this, BitmapFactory.decodeStream(is, null, options)));
        } catch (Exception e3) {
            this.httpManager.setErrorResId(this.imageView, this.errorResId);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
