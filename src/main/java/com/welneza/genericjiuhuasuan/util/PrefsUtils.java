/*
 * Static helpers over one private SharedPreferences file named PREFS_NAME, plus a lookup of the
 * app's version code. The four get/put methods share one instance cached on first use, so the
 * Context they receive matters only while the cache is empty. commitBoolean and contains look the
 * file up again on each call. Writes use commit, which stores synchronously before returning.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PrefsUtils {

    private static String PREFS_NAME = "GenericSharePreferences";

    /**
     * Filled from whichever Context arrives first; later calls reuse it, so every get/put method
     * reads and writes the same file.
     */
    private static SharedPreferences prefs;

    public static void putString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // commit's success result is dropped here; commitBoolean is the variant that returns it.
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A key never written returns defaultValue; for example, getString(ctx, "k", "") gives ""
        // until putString stores a value.
        return prefs.getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean commitBoolean(Context ctx, String key, boolean value) {
        SharedPreferences spf = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = spf.edit();
        ed.putBoolean(key, value);

        // Returns false when the write to storage fails.
        return ed.commit();
    }

    public static boolean contains(Context ctx, String key) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * @param context
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                try {
                    PackageInfo mPackageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                    if (mPackageInfo != null) {
                        return mPackageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // -1 comes back for a null context, a null PackageManager or a package name that is not
        // found.
        return -1;
    }
}
