/*
 * Builds Universal Image Loader display options in three presets. Each caches in memory and on
 * disk, decodes to RGB_565 and shows the bitmap with SimpleBitmapDisplayer. basicOptions and
 * plainOptions set the same options; fullOptions adds resetViewBeforeLoading and exact scaling.
 */
package com.welneza.genericjiuhuasuan.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderOptions {

    public static DisplayImageOptions fullOptions() {
        // imageScaleType is set twice and the builder keeps the last value, so EXACTLY replaces
        // IN_SAMPLE_POWER_OF_2. resetViewBeforeLoading clears the view's image before each load.
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        ImageLoader.getInstance();
        return options;
    }

    /**
     * Used by ImageTextReceiver; same as fullOptions without resetViewBeforeLoading and with
     * IN_SAMPLE_POWER_OF_2 scaling kept.
     */
    public static DisplayImageOptions basicOptions() {
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .build();
        ImageLoader.getInstance();
        return options;
    }

    public static DisplayImageOptions plainOptions() {
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, so in all three presets
        // transparent areas lose their transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .build();
        ImageLoader.getInstance();
        return options;
    }

}
