/*
 * Builds and shows a centered, full-width advertisement dialog. Its image comes either from a URL
 * loaded with Universal Image Loader or from a drawable resource. The dialog is kept in a static
 * field that the package's click listeners read to dismiss it, so each new call replaces the
 * dialog they act on. Tapping the image opens staUrl through AlibaichuanShowUtils, and the close
 * button or the back key dismisses the dialog.
 */
package com.welneza.genericjiuhuasuan.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

public class AdvertisingDialog {


    /**
     * Shared with AdClickListener and AdCloseListener; it holds only the latest dialog and stays
     * null until the first show.
     */
    static Dialog dialog;

    public static void show(Context context, String url, String staUrl, int WIDTH, int HEIGHT) {
        // Passing 0 as the resource id means only the URL branch below can run.
        showDialog(context, url, 0, staUrl, WIDTH, HEIGHT);
    }

    public static void showByResId(Context context, int resourceId, String staUrl, int WIDTH, int HEIGHT) {
        // A null URL makes TextUtils.isEmpty true, so only the resource branch runs.
        showDialog(context, null, resourceId, staUrl, WIDTH, HEIGHT);
    }

    public static void showDialog(Context context, String url, int resourceId, String staUrl, int WIDTH, int HEIGHT) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_advertising, null);
        dialog = new Dialog(context, R.style.AdvertisementDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, neither back nor an outside touch closes the dialog by itself;
        // AdKeyListener adds back-key dismissal.
        dialog.setCancelable(false);
        ImageView advertisingImageView = (ImageView) view.findViewById(R.id.picture_imageview);

        if (!TextUtils.isEmpty(url)) {
            DisplayImageOptions options = ImageLoaderOptions.fullOptions();
            ImageLoader.getInstance().displayImage(url, advertisingImageView, options);
        }
        // Resource ids are positive, so 0 skips this branch; if both a URL and an id are given,
        // both branches run.
        if(resourceId > 0) {
            advertisingImageView.setImageResource(resourceId);
        }

        advertisingImageView.setOnClickListener(new AdClickListener(context, staUrl));
        ImageButton closeImageButton = (ImageButton) view.findViewById(R.id.picture_close);
        closeImageButton.setOnClickListener(new AdCloseListener());

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        // The width is set on lp after setAttributes, and it reaches the window through
        // onWindowAttributesChanged on the next line.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

        dialog.setOnKeyListener(new AdKeyListener());
    }

    /**
     * Does nothing if show has never run; otherwise it closes only the most recent dialog.
     */
    public static void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

}
