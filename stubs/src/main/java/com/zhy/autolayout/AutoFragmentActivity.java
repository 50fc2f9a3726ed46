// Stand-in for AutoLayout's FragmentActivity: no scaling.
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoFragmentActivity extends FragmentActivity {
}
