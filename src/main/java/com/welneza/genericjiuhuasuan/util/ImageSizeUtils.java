/*
 * Works out image and view sizes for downsampled decoding. decodeImageSize reads only the bounds
 * of an image stream, getImageViewSize estimates how large a view will draw, and
 * calculateInSampleSize compares the two to pick a sample factor. The view size falls back step by
 * step through the laid-out size, the layout params, an ImageView max size read by reflection and
 * finally the screen size.
 */
package com.welneza.genericjiuhuasuan.util;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

public class ImageSizeUtils
{
    public static ImageSize decodeImageSize(final InputStream imageStream)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight (-1 if the data can't be decoded). The stream is read, so a real decode
        // needs a fresh or reset stream.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    public static int calculateInSampleSize(final ImageSize srcSize, final ImageSize targetSize)
    {
        // Raw height and width of image
        final int width = srcSize.width;
        final int height = srcSize.height;
        final int reqWidth = targetSize.width;
        final int reqHeight = targetSize.height;

        int inSampleSize = 1;

        // Sampling starts only when both sides exceed the target. For 2000x1500 into 500x500 the
        // ratios are 4 and 3, and 4 is chosen, giving about 500x375; for 1200x400 the height is
        // not larger, so 1 is returned. Ratios are rounded, not forced to powers of two.
        if (width > reqWidth && height > reqHeight)
        {
            // Calculate ratios of height and width to requested height and
            // width
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            // Choose the larger ratio as inSampleSize value
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }

    public static ImageSize getImageViewSize(final View view)
    {
        ImageSize imageViewSize = new ImageSize();
        imageViewSize.width = getViewWidth(view);
        imageViewSize.height = getViewHeight(view);
        return imageViewSize;
    }

    /**
     * A null view gives 0. A WRAP_CONTENT height skips the measured height and its -2 param value,
     * so it falls through to the max-height field or the screen height; a MATCH_PARENT view not
     * yet laid out does the same through -1.
     */
    private static int getViewHeight(final View view)
    {
        int height = 0;
        if (view != null)
        {
            final LayoutParams params = view.getLayoutParams();
            if (params != null && params.height != LayoutParams.WRAP_CONTENT)
            {
                height = view.getHeight();
            }
            if (height <= 0 && params != null)
            {
                height = params.height;
            }
            if (height <= 0)
            {
                height = getReflectedMaxValue(view, "mMaxHeight");
            }
            if (height <= 0)
            {
                final DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
                height = displayMetrics.heightPixels;
            }
        }

        return height;
    }

    /**
     * Same fallback chain as getViewHeight, using widths and mMaxWidth.
     */
    private static int getViewWidth(final View view)
    {
        int width = 0;
        if (view != null)
        {
            final LayoutParams params = view.getLayoutParams();
            if (params != null && params.width != LayoutParams.WRAP_CONTENT)
            {
                width = view.getWidth();
            }
            if (width <= 0 && params != null)
            {
                width = params.width;
            }
            if (width <= 0)
            {
                width = getReflectedMaxValue(view, "mMaxWidth");
            }
            if (width <= 0)
            {
                final DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
                width = displayMetrics.widthPixels;
            }
        }

        return width;
    }

    private static int getReflectedMaxValue(final Object object, final String fieldName)
    {
        int value = 0;
        try
        {
            // The field is looked up on ImageView, so for any other view getInt throws and 0 is
            // returned. Integer.MAX_VALUE and non-positive values are ignored, so only a set bound
            // counts.
            final Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = field.getInt(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE)
            {
                value = fieldValue;
            }
        } catch (final Exception e)
        {
            // This is also not a problem.
        }
        return value;

    }


    public static class ImageSize
    {
        int width;
        int height;

        public ImageSize()
        {
        }

        public ImageSize(int width, int height)
        {
            this.width = width;
            this.height = height;
        }


        @Override
        public String toString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ImageSize");
            stringBuilder.append("{");

            stringBuilder.append("width=").append(width);
            stringBuilder.append(", height=").append(height);

            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
}
