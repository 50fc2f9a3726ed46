/*
 * Closes BrandSessionFragmentActivity on a click. It finishes after any shared-element transition,
 * sets a slide-out-to-the-right exit with no enter animation, then calls finish.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;

class BrandSessionCloseListener implements View.OnClickListener {
    final BrandSessionFragmentActivity activity;

    BrandSessionCloseListener(BrandSessionFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(activity);
        activity.overridePendingTransition(0, R.anim.out_to_right);
        activity.finish();
    }
}
