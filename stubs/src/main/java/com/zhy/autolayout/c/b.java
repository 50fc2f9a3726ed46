// Stand-in for AutoLayout's view-scaling helper: no scaling.
package com.zhy.autolayout.c;

import android.view.View;

public class b {

    /** Scales a view to the design size: left as it is here. */
    public static void e(View view) {
    }
}
