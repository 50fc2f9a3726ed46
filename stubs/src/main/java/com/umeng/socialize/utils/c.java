// Stand-in for the Umeng social SDK's context holder (set by UMShareAPI.get).
package com.umeng.socialize.utils;

import android.content.Context;

public class c {
    public static Context context;

    /** The app's package name. */
    public static String b() {
        return context.getPackageName();
    }
}
