/*
 * Hosts HomeFragment in the MainFragment container and reports pause and resume to Umeng
 * analytics. It also sets up the status bar look for the running API level. The back key is
 * handled in dispatchKeyEvent. If the static popup view in HomeViewPagerFragment is visible, that
 * popup is closed and the tab layout comes back. Otherwise a second press within 2000 ms finishes
 * the activity. The first press shows a toast and clears the stored IndicatorFragment_position,
 * which onDestroy also clears.
 */
package com.welneza.genericjiuhuasuan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoFragmentActivity;

public class MainActivity extends AutoFragmentActivity {
    private HomeFragment homeFragment;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Contract for a back-key handler; setKeyListener stores one in keyListener.
     */
    public interface KeyListener {
        boolean handleBack();
    }
    private KeyListener keyListener;
    @Override
    @TargetApi(21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        //设置状态栏为透明
        setStatusBarColor(this,R.color.white);
      //添加默认HomeFragment
        addHomeFragment();
    }
    private void addHomeFragment(){
        homeFragment =new HomeFragment();
        // Replace, under the tag "HOME", swaps out whatever fragment already sits in MainFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.MainFragment, homeFragment,"HOME").commit();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // youmeng
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onDestroy() {
        // Resets the stored indicator position to an empty string so the next launch does not
        // reuse it.
        PrefsUtils.putString(this,"IndicatorFragment_position","");
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes a first, non-repeated back press so the default handling does not finish the
        // activity here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void setKeyListener(KeyListener listener) {
        this.keyListener = listener;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //拦截返回事件
            if (HomeViewPagerFragment.popupView.getVisibility() == View.VISIBLE) {
                HomeViewPagerFragment.rotateIndicatorNext(this);
                HomeViewPagerFragment.fragmentManager.popBackStack();
                HomeViewPagerFragment.exitLayoutView.setVisibility(View.GONE);
                HomeViewPagerFragment.popupView.setVisibility(View.GONE);
                HomeViewPagerFragment.tabLayoutView.setVisibility(View.VISIBLE);
                HomeViewPagerFragment.indicatorFrameView.setBackgroundColor(getResources().getColor(R.color.translucent));
                HomeViewPagerFragment.exitLayoutView.setBackgroundColor(getResources().getColor(R.color.translucent));
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                //退出应用程序
                ToastUtils.show("再按一次退出App");
                // Example: if the toast showed at 10000 ms, a press at 12500 is 2500 ms later, so
                // the toast shows again and this time becomes 12500; a press at 11500 is only 1500
                // ms later and finishes the activity.
                lastBackPressTime = System.currentTimeMillis();
                //重置IndicatorFragment_position
                PrefsUtils.putString(this,"IndicatorFragment_position","");
            } else {
                this.finish();
            }
            // Every back key-down is consumed here, whichever branch ran, so none reaches
            // onKeyDown or the default handler.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置状态栏颜色
     * @param activity      需要设置的activity
     * @param colorId       状态栏颜色值
     */
    //透明状态栏
    public static void setStatusBarColor(Activity activity, int colorId) {
        // On API 23 and above, the status bar is only made translucent and any placeholder left by
        // the KitKat branch is undone; colorId is applied only in the KitKat-to-pre-M branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            //获取根View
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            View childView = rootView.getChildAt(0);
            if (childView != null) {
                //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                ViewCompat.setFitsSystemWindows(childView, false);
            }


            //需要设置这个 flag 才能设置状态栏
            int statusHeight = getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // A first child whose height equals the status bar height is taken to be the
            // placeholder bar, so it is removed and the real content becomes child 0.
            if (childView != null && childView.getLayoutParams() != null && childView.getLayoutParams().height == statusHeight) {
                //移除假的 View
                rootView.removeView(childView);
                childView = rootView.getChildAt(0);

            }

            if (childView != null) {
                //移除 View 原来的 MarginTop 参数
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // The margin is reduced only when it is at least the status height, so it never
                // goes negative. For example, 100 with a 72 px bar becomes 28, while 50 is left as
                // it is.
                if (lp != null && lp.topMargin >= statusHeight) {
                    lp.topMargin -= statusHeight;
                    childView.setLayoutParams(lp);
                }
            }


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            //在 decorView 中添加一个假的 View 作为状态栏的背景
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            int statusHeight = getStatusBarHeight(activity);
            View childView = rootView.getChildAt(0);
            // If the placeholder bar is already present, it is just recolored, so repeat calls do
            // not stack extra bars.
            if (childView != null && childView.getLayoutParams() != null && childView.getLayoutParams().height == statusHeight) {
                //避免重复设置
                childView.setBackgroundColor(activity.getResources().getColor(colorId));
            } else {
                //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                if (childView != null) {
                    ViewCompat.setFitsSystemWindows(childView, false);
                }
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
                statusBarView.setBackgroundColor(activity.getResources().getColor(colorId));
                // Index 0 puts the colored bar above the content, with a height of exactly one
                // status bar.
                rootView.addView(statusBarView, 0, lp);
            }


        }
    }



    /**
     * 获取状态栏的高度
     * @param context   上下文
     * @return          状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the system dimen by name; if it is not found the id is 0 and the method returns
        // a height of 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
