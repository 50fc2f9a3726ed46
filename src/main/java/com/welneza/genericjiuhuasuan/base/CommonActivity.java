/*
 * Base for swipe-back activities that set a plain layout by resource id instead of a LoadingPage.
 * onCreate sets the layout, binds views over the whole activity, colours the status bar, then
 * calls initView and initData. Back presses and permission results go to abstract hooks, and
 * resume and pause report analytics page timing.
 */
package com.welneza.genericjiuhuasuan.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackActivity;
import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * 1.基类
 */

public abstract class CommonActivity extends SwipeBackActivity {

    private Unbinder unbinder;

    /**
     * This names BaseActivity, not this class, so pages built on this base report under the same
     * name as BaseActivity pages.
     */
    private final String pageName = com.welneza.genericjiuhuasuan.base.BaseActivity.class
            .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks views up in the
        // activity's content.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);

        MainActivity.setStatusBarColor(this,R.color.white);

        initView();
        initData();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        handlePermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onBackPressed() {
        MobclickAgent.onKillProcess(this);
        handleBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This binds again on every resume and replaces unbinder, so onDestroy only unbinds the
        // binding from the latest resume.
        unbinder = ButterKnife.bind(this);
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        SocializeUtils.safeCloseDialog(Config.wxdialog);
        SocializeUtils.safeCloseDialog(Config.dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        CrashCatcher.uninstall();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void handleBackPressed();

    public abstract void handlePermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults);
}
