/*
 * Back-button listener for the type list screen. It runs finishAfterTransition, then finish, with
 * the out_to_right exit animation and no enter animation.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

    class TypeListBackListener implements View.OnClickListener {

        final TypeListViewActvity activity;

        TypeListBackListener(TypeListViewActvity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0,R.anim.out_to_right);
            activity.finish();
        }
    }
