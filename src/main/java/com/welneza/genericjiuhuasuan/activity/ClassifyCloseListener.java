/*
 * Closes ClassifyFragmentActivity on a click. It finishes after any shared-element transition,
 * sets a slide-out-to-the-right exit with no enter animation, then calls finish.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;

/**
 * 关闭页面的监听器
 *
 */
class ClassifyCloseListener implements View.OnClickListener {
    final ClassifyFragmentActivity activity;

    ClassifyCloseListener(ClassifyFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(activity);
        activity.overridePendingTransition(0, R.anim.out_to_right);
        activity.finish();
    }
}
