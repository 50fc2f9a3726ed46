/*
 * Shows the settings screen: cached-data size, an Alibc account-authorisation row, version check
 * and an "about" link. The base class calls createContentView, initView and initData, so the
 * labels and listeners are in place before any click arrives. Clicks go through onClick. The
 * authorisation labels are set from AlibcLogin.isLogin() at start and again by the login callbacks
 * registered with AlibaichuanShowUtils. Leaving by the back button, the back key or a swipe sets
 * result code 1000 and plays the out_to_right animation. onDestroy shuts down the Alibc trade SDK.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackLayout;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.CacheUtils;
import com.welneza.genericjiuhuasuan.util.UpdateManager;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener, SwipeBackLayout.SwipeBackListener, AlibaichuanShowUtils.LoginCallback {

    @BindView(R.id.imagebtn_back)
    ImageView imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.autolayout_version)
    AutoRelativeLayout autolayout_version;
    @BindView(R.id.clearCache)
    AutoRelativeLayout clearCache;
    @BindView(R.id.About_Us)
    AutoRelativeLayout About_Us;

    /**
     * This row toggles between starting a login and offering to cancel the authorisation; the two
     * labels below always change together so their texts stay consistent.
     */
    @BindView(R.id.alibaba_Authorized)
    AutoRelativeLayout alibaba_Authorized;
    @BindView(R.id.tv_isAuthorized)
    TextView tv_isAuthorized;
    @BindView(R.id.textView_authorized)
    TextView textView_authorized;
    @BindView(R.id.cacheSize)
    TextView cacheSize;

    /**
     * Holds the confirm dialog last built by showExitTaobaoDialog; each login-state click while
     * logged in replaces it with a new instance.
     */
    Dialog dialog;

    //初始化handler
    private Handler handler = new Handler();

    /**
     * 创建内容视图
     *
     * @return 返回视图布局
     */

    @Override
    protected View createContentView() {
        // Passing a null root inflates the layout standalone; the base class decides where the
        // view is attached.
        return View.inflate(context, R.layout.activity_setting, null);
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 初始化控件，给控件绑定数据
     */
    @Override
    public void initView() {
        //决定是否该显示页面具体经过的
        showPage(LoadingPage.LoadResult.success);
        //初始化回调
        AlibaichuanShowUtils.setCallback(this);
        //初始化滑动布局
        swipeBackLayout.setFinishListener(this);
        // Must be true for the swipe gesture to finish the screen; onSwipeBack then supplies the
        // result before it closes.
        swipeBackLayout.finishEnabled = true;
        //设置授权状态显示
        if (!AlibcLogin.getInstance().isLogin()) {
            tv_isAuthorized.setText("淘宝账号未受权");
            textView_authorized.setText("去受权");
        } else {
            tv_isAuthorized.setText("淘宝账号已受权");
            textView_authorized.setText("取消受权");
        }
    }

    /**
     * 初始的数据
     */
    @Override
    public void initData() {
        initViews();
    }

    @Override
    public void handleBackPressed() {
        // The Intent only carries result code 1000 back to the caller; its target class is never
        // started.
        Intent intent = new Intent(this, UserCenterFragment.class);
        //返回视图
        setResult(1000, intent);
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        //退出制定的activity
        overridePendingTransition(0, R.anim.out_to_right);
        //结束当前的activity
        finish();
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        //初始化控件
        try {
            // Any exception from measuring the cache is swallowed, leaving the label with its
            // layout text instead of crashing the screen.
            String totalCacheSize = CacheUtils.getCacheSize(getApplicationContext());
            cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化标题栏控件
        imagebtn_back.setVisibility(View.VISIBLE);
        title_name.setText("设 置");

        //设置监听事件
        alibaba_Authorized.setOnClickListener(this);
        About_Us.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        imagebtn_back.setOnClickListener(this);
        autolayout_version.setOnClickListener(this);
    }

    /**
     * 处理点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebtn_back:
                Intent intent = new Intent(this, UserCenterFragment.class);
                //返回视图
                setResult(1000, intent);
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                //退出制定的activity
                overridePendingTransition(0, R.anim.out_to_right);
                //结束当前的activity
                finish();
                break;
            case R.id.clearCache:
                // The cache is cleared synchronously, then CacheSizeTask is posted 1500 ms later
                // on the handler, which was created on the UI thread, so it runs there.
                updateProgressMessage("处理中...");
                //清楚缓存
                CacheUtils.clearCacheAndWebview(getApplicationContext());
                handler.postDelayed(new CacheSizeTask(this), 1500);
                break;
            case R.id.About_Us:
                Intent intent2 = new Intent(this, AboutUsActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.in_from_right, 0);
                break;
            case R.id.autolayout_version:
                //检查版本更新
                if (HomeViewPagerFragment.rotateModel != null && !TextUtils.isEmpty(HomeViewPagerFragment.rotateModel.downloadUrl)) {
                    // Runs only when the home fragment has loaded a model with a non-empty
                    // download URL; otherwise the tap does nothing. The fixed text is passed to
                    // UpdateManager as the update note.
                    UpdateManager updateManager = new UpdateManager(this, HomeViewPagerFragment.rotateModel.versionName, HomeViewPagerFragment.rotateModel.downloadUrl, "1.修复应用部分已知问题");
                    // 检查软件更新
                    updateManager.checkUpdate(true);
                }
                break;
            case R.id.alibaba_Authorized:
                // Despite the name, this also starts a login when no session exists.
                showExitTaobaoDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出退出淘宝授权弹窗dialog
     */
    private void showExitTaobaoDialog() {
        // Logged in: ask for confirmation before logging out; logged out: open the login flow,
        // whose outcome comes back through onSuccess or onCancel.
        if (AlibcLogin.getInstance().isLogin()) {
            dialog = new AlertDialog.Builder(this, R.style.ExitDialogStyle).create();
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_taobao, null);
            TextView tv_exit_taobao = (TextView) contentView.findViewById(R.id.tv_affirm);
            TextView tv_not_exit = (TextView) contentView.findViewById(R.id.tv_cancel);
            tv_exit_taobao.setOnClickListener(new TaobaoLogoutConfirmListener(this));
            tv_not_exit.setOnClickListener(new DialogDismissListener(this));
            dialog.show();
            // Set after show() because AlertDialog installs its own layout into the window when
            // first shown, which would replace a view set earlier.
            dialog.getWindow().setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            AlibaichuanShowUtils.showLogin();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the auth SDK's CallbackContext so its login flow can finish;
        // no other result is handled here.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The trade SDK is torn down before the framework's own destroy work runs.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    /**
     * 登录成功的回调
     */
    @Override
    public void onSuccess() {
        // Mirrors the logged-in branch of initView.
        tv_isAuthorized.setText("淘宝账号已受权");
        textView_authorized.setText("取消受权");
    }

    /**
     * 登录失败的回调
     */
    @Override
    public void onFailure() {

    }

    /**
     * 登录取消的回调
     */
    @Override
    public void onCancel() {
        // A cancelled login leaves the session unauthorised, so the labels return to the
        // logged-out text.
        tv_isAuthorized.setText("淘宝账号未受权");
        textView_authorized.setText("去受权");

    }

    /**
     * 登出的回调
     */
    @Override
    public void onLogout() {

    }

    @Override
    public void onSwipeBack(Activity activity) {
        // Same result code and animation as the back button, so the caller cannot tell which exit
        // was used.
        Intent intent = new Intent(this, UserCenterFragment.class);
        //返回视图
        setResult(1000, intent);
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        //退出制定的activity
        overridePendingTransition(0, R.anim.out_to_right);
    }
}
