package com.welneza.genericjiuhuasuan.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Display option presets for ImageLoader; all three decode with RGB_565, which uses two bytes per
 * pixel.
 */
public class ImageLoaderOptions {

    public static DisplayImageOptions fullOptions() {
        // imageScaleType is set twice; the later EXACTLY call is the one the built options keep.
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .a()
                .b()
                .c()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .a(new com.nostra13.universalimageloader.core.b.e())
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        ImageLoader.getInstance();
        return options;
    }

    /**
     * Used by ImageTextReceiver; same as fullOptions without the leading a() call and with
     * IN_SAMPLE_POWER_OF_2 scaling kept.
     */
    public static DisplayImageOptions basicOptions() {
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .b()
                .c()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .a(new com.nostra13.universalimageloader.core.b.e())
                .build();
        ImageLoader.getInstance();
        return options;
    }

    public static DisplayImageOptions plainOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .b()
                .c()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .a(new com.nostra13.universalimageloader.core.b.e())
                .build();
        ImageLoader.getInstance();
        return options;
    }

}
