/*
 * Logs at info level through log and at error level through error, passing tag and message
 * unchanged.
 */
package com.welneza.genericjiuhuasuan.util;

import android.util.Log;

/**
 * Thin wrappers around android.util.Log.
 */
public class LogUtils {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
