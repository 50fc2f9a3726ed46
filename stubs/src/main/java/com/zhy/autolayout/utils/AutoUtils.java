// Stand-in for AutoLayout's view-scaling helper: no scaling.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Scales a view to the design size: left as it is here. */
    public static void autoSize(View view) {
    }
}
