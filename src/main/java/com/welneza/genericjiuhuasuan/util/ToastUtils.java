/*
 * Shows short messages through one reused Toast on the application context, so a new call replaces
 * the text instead of queueing another toast.
 */
package com.welneza.genericjiuhuasuan.util;

import android.widget.Toast;

import com.welneza.genericjiuhuasuan.application.MyApplication;

public class ToastUtils {
    private static Toast toast;

    public static void show(String message) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }

        toast.show();
    }

}
