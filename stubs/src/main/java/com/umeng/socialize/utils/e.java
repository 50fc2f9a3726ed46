// Stand-in for the Umeng social SDK's log.
package com.umeng.socialize.utils;

import android.util.Log;

public class e {

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
