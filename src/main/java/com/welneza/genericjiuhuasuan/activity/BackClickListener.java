/*
 * Closes the HomeFindNameActivity it holds when clicked, playing its exit transition and sliding
 * it out to the right.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

//监听返回点击事件
class BackClickListener implements View.OnClickListener {
    final HomeFindNameActivity activity;

    BackClickListener(HomeFindNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        android.support.v4.app.ActivityCompat.finishAfterTransition(this.activity);
        // An enter animation of 0 means the screen shown next does not animate.
        this.activity.overridePendingTransition(0, R.anim.out_to_right);
        this.activity.finish();
    }
}
