/*
 * Closes the sub-classification screen when its back control is tapped. It runs
 * finishAfterTransition and then finish, with an exit animation that slides the page out to the
 * right.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

    class SubClassificationBackListener implements View.OnClickListener {

        final SubClassificationFragmentActivity activity;

        SubClassificationBackListener(SubClassificationFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0,R.anim.out_to_right);
            activity.finish();
        }
    }
