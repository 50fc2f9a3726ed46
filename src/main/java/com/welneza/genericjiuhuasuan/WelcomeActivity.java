/*
 * Shows a full-screen splash image with translucent status and navigation bars. After 2000 ms it
 * runs SplashRunnable, which checks permissions and moves on to MainActivity. Permission results
 * come back through onRequestPermissionsResult and go to PermissionUtils, which completes the
 * pending request.
 */
package com.welneza.genericjiuhuasuan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welneza.genericjiuhuasuan.util.PermissionUtils;

public class WelcomeActivity extends Activity{
 private ImageView splashImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置导航条透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The window feature and flags above are set before the content; requestWindowFeature
        // throws if it is called after content has been set.
        setContentView(R.layout.welcome_activity);
        splashImage= (ImageView)findViewById(R.id.WelCome_imageView);
        splashImage.setBackgroundResource(R.drawable.welcome);
        // The Handler is bound to the looper of this thread, so the runnable runs on the UI thread
        // and keeps a reference to this activity until then.
        new Handler().postDelayed(new SplashRunnable(WelcomeActivity.this), 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to PermissionUtils so the pending callback from SplashRunnable can
        // fire.
        PermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
