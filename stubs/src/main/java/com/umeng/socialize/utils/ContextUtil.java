// Stand-in for the Umeng social SDK's context holder (set by UMShareAPI.get).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static Context context;

    public static String getPackageName() {
        return context.getPackageName();
    }
}
