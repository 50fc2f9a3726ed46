/*
 * Opens the given address when the advertisement image is tapped, then closes the dialog held in
 * AdvertisingDialog's static field.
 */
package com.welneza.genericjiuhuasuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

final class AdClickListener implements View.OnClickListener {

    final Context context;
    final String url;

    AdClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The stored context is cast to Activity, so it must be an Activity or this throws
        // ClassCastException.
        AlibaichuanShowUtils.showUrl((Activity) context, url);
        AdvertisingDialog.dialog.dismiss();
    }

}
