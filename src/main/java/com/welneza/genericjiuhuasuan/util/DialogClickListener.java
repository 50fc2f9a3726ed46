package com.welneza.genericjiuhuasuan.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Positive button of the wifi dialog. It opens settings with the values captured when the dialog
 * was built, then closes the shared dialog.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final boolean autoRefresh;
    final View targetView;

    DialogClickListener(Context context, boolean autoRefresh, View targetView) {
        this.context = context;
        this.autoRefresh = autoRefresh;
        this.targetView = targetView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkUtil.openWifiSettings(this.context, this.autoRefresh, this.targetView);
        NetworkUtil.wifiDialog.dismiss();
    }
}
