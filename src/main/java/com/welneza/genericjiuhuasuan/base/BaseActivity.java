/*
 * Base for swipe-back activities whose whole content is a LoadingPage that switches between
 * loading, error, empty and content views. onCreate builds that page, which calls the subclass's
 * createContentView during construction. It then binds views inside the page, creates a shared
 * progress dialog, and runs initView and initData in that order. Subclasses call showPage to
 * switch states and use the progress dialog helpers around long work. Resume and pause report page
 * timing to analytics, and onDestroy unbinds views and cancels the dialog.
 */
package com.welneza.genericjiuhuasuan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackActivity;
import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.utils.SocializeUtils;

public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Resolves to "BaseActivity" for every subclass, because it names this class rather than
     * getClass(), so all subclasses report under one analytics page name.
     */
    private final String pageName = com.welneza.genericjiuhuasuan.base.BaseActivity.class.getSimpleName();
    private Unbinder unbinder;
    protected LoadingPage loadingPage;
    protected Context context;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MainActivity.setStatusBarColor(this,R.color.white);

        context = this;


        // A View can have only one parent, so an existing page is detached before it is set as
        // content again. On a new instance the field is null, so a page is built, and that creates
        // the subclass content view at once.
        if (loadingPage == null) {
            loadingPage = new ActivityLoadingPage(this);
        } else {
            NetworkUtil.removeFromParent(loadingPage);
        }

        setContentView(loadingPage);

        // Binding runs after the page exists, so annotated views in the subclass content view are
        // found and initView can rely on them.
        unbinder = ButterKnife.bind(this, loadingPage);

        progressDialog = new ProgressDialog(this);
        // Touches outside do not dismiss the dialog. Back-key cancel stays on unless
        // showProgressDialogWithMessage turns it off.
        progressDialog.setCanceledOnTouchOutside(false);

        initView();
        initData();


    }

    protected void initView() {

    }

    protected void initData() {

    }

    public void showPage(LoadingPage.LoadResult state) {
        if (loadingPage != null) {
            loadingPage.showPage(state);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Order matters here: analytics are told first, the subclass hook runs next, and super
        // then performs the default back action, which handleBackPressed cannot stop.
        MobclickAgent.onKillProcess(this);
        handleBackPressed();
        super.onBackPressed();
    }

    public void showProgressDialog() {

        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void showProgressDialogWithMessage(boolean cancelable, String message) {

        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * This also shows the dialog, so calling it while the dialog is hidden brings it back with the
     * new text.
     */
    public void updateProgressMessage(String message) {

        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {

        if (progressDialog != null) {
            // hide keeps the dialog for reuse by the next show call; it is released only by cancel
            // in onDestroy.
            progressDialog.hide();
        }
    }


    protected void showToast(String message) {
        // The application context keeps the toast independent of this activity's lifetime.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastResId(int messageId) {
        Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();

    }

    protected abstract View createContentView();

    public abstract void handlePermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults);

    protected abstract void handleBackPressed();

    public void showPage(LoadingPage.LoadResult state, LoadingPage.RetryListener retryListener) {

        if (loadingPage != null) {
            loadingPage.showPage(state, retryListener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // Each time the activity returns to the foreground, this closes the two dialogs the social
        // library stores in Config, if they are open.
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
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        CrashCatcher.uninstall();
        super.onDestroy();
    }

    /**
     * Activity重写加载页面
     * 内部类：父类构造时回调 createContentView，外部 Activity 此时已可用
     */
    class ActivityLoadingPage extends LoadingPage {

        ActivityLoadingPage(Context context) {

            super(context);

        }

        @Override
        public View createContentView() {

            // Called from LoadingPage's constructor during onCreate. It is called again on the
            // first success state if it returned null then.
            return BaseActivity.this.createContentView();
        }

    }
}
