// Stand-in for the Umeng social SDK's settings: plain fields.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static boolean DEBUG, dialogSwitch, isJumptoAppStore, isUmengSina;
    public static String REDIRECT_URL;
    public static Dialog wxdialog, dialog;
}
