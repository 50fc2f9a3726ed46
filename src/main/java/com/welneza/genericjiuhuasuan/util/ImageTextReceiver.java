/*
 * Receives the local broadcast set up by BroadcastUtils.bindImageAndTextReceiver and shows its
 * string value both as an image URI in the ImageView and as text in the TextView.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ImageTextReceiver extends BroadcastReceiver
{
    final ImageView imageView;
    final TextView textView;

    ImageTextReceiver(ImageView imageView,TextView textView)
    {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The key is read from BroadcastUtils.extraKey, set by the latest sendLocalBroadcast; an
        // empty or missing value leaves both views unchanged.
        if (!TextUtils.isEmpty(intent.getExtras().getString(BroadcastUtils.extraKey))) {
            String userName = intent.getStringExtra(BroadcastUtils.extraKey);
            if (null != imageView) {
                ImageLoader.getInstance().displayImage(userName, imageView, ImageLoaderOptions.basicOptions());
            }
            if (null != textView) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(userName);
            }
        }
    }
}
