/*
 * Top back button handler for the personal-center page: steps back through WebView history while
 * possible, otherwise destroys the WebView and finishes the activity with a right-slide exit
 * animation.
 */
package com.welneza.genericjiuhuasuan.web;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

/**
 * 返回按钮点击
 */
class PersonalBackClickListener implements View.OnClickListener  {

    final PersonalCenterWebViewActivity activity;

    PersonalBackClickListener(PersonalCenterWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            // Destroyed before finishing so the page stops once the user leaves.
            if (null != activity.webView) activity.webView.destroy();
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0, R.anim.out_to_right);
            activity.finish();
        }
    }
}
