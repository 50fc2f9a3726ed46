/*
 * Closes the about-us screen when its back control is tapped. The screen slides out to the right
 * and no enter animation is played for the screen beneath.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

class AboutUsBackListener implements
        View.OnClickListener {
    private final AboutUsActivity activity;

    AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
        activity.overridePendingTransition(0, R.anim.out_to_right);
        activity.finish();
    }
}
