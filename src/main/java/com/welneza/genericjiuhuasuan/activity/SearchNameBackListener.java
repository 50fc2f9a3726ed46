/*
 * Back-button listener that closes the search screen with a slide-to-the-right exit.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

    class SearchNameBackListener implements View.OnClickListener {

        final SearchNameActivity activity;

        SearchNameBackListener(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // finishAfterTransition runs any return transition, and the explicit finish then
            // closes the activity in every case.
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0,R.anim.out_to_right);
            activity.finish();
        }
    }
