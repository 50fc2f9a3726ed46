// Stand-in for the Umeng social SDK's dialog helper.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class g {

    /** Closes a dialog if it shows. */
    public static void b(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
