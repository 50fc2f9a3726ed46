/*
 * Shows the about screen: a white status bar, the fixed title, the build's version name prefixed
 * with "V" and a visible back button whose clicks go to AboutUsBackListener. The layout is wrapped
 * for swipe-back by SwipeBackActivity's setContentView.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.BuildConfig;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        MainActivity.setStatusBarColor(this, R.color.white);
        ((TextView) findViewById(R.id.title_name)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + BuildConfig.VERSION_NAME);
        View back = findViewById(R.id.imagebtn_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new AboutUsBackListener(this));
    }
}
