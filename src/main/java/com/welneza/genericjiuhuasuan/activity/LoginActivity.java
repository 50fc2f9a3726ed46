/*
 * Runs the sign-in screen in two ways: a phone-number login that posts the account and an MD5
 * digest of the password, and a third-party login through the Umeng share API for QQ, WEIXIN or
 * SINA. onClick starts either path and shows a progress message. handleLoginResponse and
 * handleOAuthResponse parse the server replies, save tokens and profile data with PrefsUtils, and
 * finish with result code 1001. A third-party user the server answers with errorCode 2 is sent to
 * BindingMobileActivity, and onActivityResult finishes the sign-in when that screen returns a
 * token.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserDetailModel;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.Md5Utils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.view.DIYEditTextAccount;
import com.welneza.genericjiuhuasuan.view.DIYEditTextPWD;
import com.welneza.genericjiuhuasuan.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, UMAuthListener {
    @BindView(R.id.name)
    DIYEditTextAccount diyEditTextAccount;
    @BindView(R.id.pwd)
    DIYEditTextPWD diyEditTextPWD;
    @BindView(R.id.tv_ForgetPwd)
    TextView tv_ForgetPwd;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.registration)
    TextView registration;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ImageBtn_QQ)
    ImageButton imageBtn_QQ;
    @BindView(R.id.ImageBtn_weixin)
    ImageButton imageBtn_weixin;
    @BindView(R.id.ImageBtn_weibo)
    ImageButton imageBtn_weibo;
    @BindView(R.id.tv_taoke_name)
    TextView tv_taoke_name;
    /**
     * account and password are read from the inputs only when the login button is pressed, so they
     * stay null until then; the back handling depends on that.
     */
    private String account;
    private String password;
    private String nickName;
    private String accessToken;
    /**
     * Set in initView and used to request the profile of the tapped third-party platform.
     */
    private UMShareAPI shareApi = null;
    private SHARE_MEDIA shareMedia = null;
    /**
     * Created on the thread that constructs the activity, so work posted from onComplete runs on
     * the main looper.
     */
    private Handler handler = new Handler();
    /**
     * Shared by registration, forgot-password and the binding screen; each use retargets it with
     * setClass, and extras added by an earlier use stay on it.
     */
    private Intent intent = new Intent();
    /**
     * uid holds the MD5 of the platform user id and avatarUrl the profile image URL, both from
     * onComplete; platformType is the code of the tapped platform: 1 QQ, 2 WEIXIN, 3 SINA.
     */
    String uid, avatarUrl, platformType;
    String authLoginUrl = "https://api.shop.example/?m=ios_user&a=auth_login";
    /**
     * Cleared by onKeyDown on the first press of back or home.
     */
    private boolean active = true;

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_login, null);
    }

    /**
     * Switches the base page straight to its success state, since initData loads nothing, then
     * gets the share API before wiring the views.
     */
    @Override
    public void initView() {
        showPage(LoadingPage.LoadResult.success);
        shareApi = UMShareAPI.get(this);
        initViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] perms, int[] grantResults) {

    }

    /**
     * Leaves with result code 1006 only while account and password are both empty.
     * TextUtils.isEmpty counts null as empty, so back works until the login button has captured
     * non-empty text, after which it is ignored.
     */
    @Override
    public void handleBackPressed() {
        // 当账号和密码都为空的时候才可以关闭窗口
        if (TextUtils.isEmpty(account) && TextUtils.isEmpty(password)) {
            Intent intent = new Intent();
            intent.setClass(this, UserCenterFragment.class);
            setResult(1006, intent);
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            overridePendingTransition(0, R.anim.out_to_right);
            finish();
        }

    }

    /**
     * 初始化布局中的组件
     */
    private void initViews() {

        // Every clickable view routes to this activity's onClick, and tv_taoke_name shows the app
        // name from NetworkUtil.
        diyEditTextAccount.setSingleLine(true);
        tv_ForgetPwd.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        imagebtn_back.setOnClickListener(this);
        registration.setOnClickListener(this);
        imageBtn_QQ.setOnClickListener(this);
        imageBtn_weixin.setOnClickListener(this);
        imageBtn_weibo.setOnClickListener(this);
        imagebtn_back.setVisibility(View.VISIBLE);
        title_name.setText("登 陆");
        //设置用户所属的淘客的用户名
        tv_taoke_name.setText(NetworkUtil.getAppName(this));
    }

    /**
     * Dispatches on view id. Each third-party button records platformType and asks the share API
     * for the profile with this activity as listener, so the outcome arrives in onComplete,
     * onError or onCancel.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Same rule as handleBackPressed: the screen closes only while both captured fields
            // are empty.
            case R.id.imagebtn_back:
                // 当账号和密码都为空的时候才可以关闭窗口
                if (TextUtils.isEmpty(account) && TextUtils.isEmpty(password)) {
                    Intent intent = new Intent();
                    intent.setClass(this, UserCenterFragment.class);
                    setResult(1006, intent);
                    android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                    overridePendingTransition(0, R.anim.out_to_right);
                    finish();
                }
                break;
            case R.id.btn_login://登陆按钮
                //获取用户输入的电话号码
                account = diyEditTextAccount.getText().toString().trim();
                //获取用户输入的密码
                password = diyEditTextPWD.getText().toString().trim();
                // The account is checked before the password, so with both empty only the
                // user-name prompt shows and no request is made.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输密码", Toast.LENGTH_LONG).show();
                    return;
                }


                updateProgressMessage("处理中,请稍后...");
                // Without a network the progress message is hidden and nothing is sent; the user
                // gets no message.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    postLogin("https://api.shop.example/?m=ios_user&a=login");
                } else {
                    hideProgressDialog();
                }
                break;
            case R.id.registration://注册
                intent.setClass(this, RegistrationActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, 0);
                break;
            case R.id.tv_ForgetPwd://忘记密码
                intent.setClass(this, ChangePasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ForgetPwd", "ForgetPwd");
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, 0);
                break;
            case R.id.ImageBtn_QQ:
                updateProgressMessage("处理中,请稍后...");
                platformType = "1";
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, LoginActivity.this);
                break;
            case R.id.ImageBtn_weixin:
                updateProgressMessage("处理中,请稍后...");
                platformType = "2";
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                break;
            case R.id.ImageBtn_weibo:
                updateProgressMessage("处理中,请稍后...");
                platformType = "3";
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, LoginActivity.this);

                break;
        }
    }

    /**
     * Sends the account as mobile and the Md5Utils digest of the password rather than the plain
     * text; the reply goes to a LoginResponseCallback holding this activity.
     */
    private void postLogin(String url) {
        //进行Md5加密
        String md5Password = Md5Utils.md5(password);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("password", md5Password);
        HttpUtils.post(url, new LoginResponseCallback(this), map);
    }

    /**
     * 登陆手机号码的回调
     *
     * @param response
     */
    final void handleLoginResponse(String response) {
        // errorCode 0 means success, and info then carries the token; any other code leaves info
        // as the message shown in the toast. The loading dialog is dismissed on both branches.
        LoadingDialog.show(this);
        UserModel.UserLoginMoel userLoginModel = GsonUtils.fromJson(response, UserModel.UserLoginMoel.class);
        if (userLoginModel.errorCode == 0) {
            LoadingDialog.dismiss();
            //保存IOS_Token到本地
            PrefsUtils.putString(this, "Ios_token", userLoginModel.info);
            // The same token is stored under Ios_token and Token; postOAuthLogin sends Ios_token
            // when it is present.
            PrefsUtils.putString(this, "Token", userLoginModel.info);
            PrefsUtils.putString(this, "Loging_userIcon", userLoginModel.avatar);
            // Records the sign-in in Umeng analytics, keyed by the token.
            MobclickAgent.onProfileSignIn(userLoginModel.info);
            Log.e("登陆后的头像地址", "登陆后的头像地址: " + userLoginModel.score);
            Log.e("登陆后的头像地址", "登陆后的头像地址: " + userLoginModel.avatar);
            //对名称进行处理操作
            String maskedPhone = account.substring(0, 3) + "****" + account.substring(7);
            // The masked name keeps the first three characters and everything from the eighth:
            // 12345678901 becomes 123****8901.
            PrefsUtils.putString(this, "User_Name", maskedPhone);
            Intent intent = new Intent();
            intent.setClass(this, UserCenterFragment.class);
            //返回最新的用户头像
            intent.putExtra("userModel.avatar", userLoginModel.avatar);
            intent.putExtra("name", maskedPhone);
            intent.putExtra("score", userLoginModel.score);
            // Result code 1001 with avatar, masked name and score in the extras tells the caller
            // the login succeeded.
            setResult(1001, intent);
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            overridePendingTransition(0, R.anim.out_to_right);
            finish();
        } else {
            LoadingDialog.dismiss();
            Toast.makeText(this, userLoginModel.info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The stored Ios_token is added only when non-empty, so a user who never logged in sends just
     * oauth_token, oauth_type and platform 0. token, icon and type also go into LoginBindCallback
     * with the form.
     */
    final void postOAuthLogin(String url, String token, String icon, String type) {
        Map<String, String> map = new HashMap<>();
        String iosToken = PrefsUtils.getString(this, "Ios_token", "");
        if (!TextUtils.isEmpty(iosToken)) {
            map.put("ios_token", iosToken);
        }
        map.put("oauth_token", token);
        map.put("oauth_type", type);
        map.put("platform", "0");
        HttpUtils.post(url, new LoginBindCallback(this, token, icon, type), map);
    }

    /**
     * errorCode 2 opens BindingMobileActivity with the OAuth token, icon and type and waits for
     * its result; 0 saves the returned token, avatar and nickname; any other code shows info as a
     * toast.
     */
    final void handleOAuthResponse(String response, String token, String iconUrl, String type) {
        UserDetailModel shareModel = GsonUtils.fromJson(response, UserDetailModel.class);
        if (shareModel.errorCode == 2) {
            //用户还没有注册过手机
            intent.setClass(this, BindingMobileActivity.class);
            //将OAuthToken传递
            intent.putExtra("Token", token);
            intent.putExtra("Icon", iconUrl);
            intent.putExtra("Type", type);
            // Request code 1001; onActivityResult checks the result code, not this request code.
            startActivityForResult(intent, 1001);
            overridePendingTransition(R.anim.in_from_right, 0);
        } else if (shareModel.errorCode == 0) {
            //保存IOS_Token到本地
            PrefsUtils.putString(this, "Ios_token", shareModel.info);
            LoadingDialog.dismiss();
            PrefsUtils.putString(this, "NickName", nickName);
            PrefsUtils.putString(this, "ShareUserAvatar", shareModel.avatar);
            PrefsUtils.putString(this, "ShareServerToken", shareModel.info);
            // Finishing needs both a hashed uid from onComplete and a mobile number from the
            // server; if either is empty the prefs are saved but the screen stays open.
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(shareModel.mobile)) {
                //对名称进行处理操作
                String maskedPhone = shareModel.mobile.substring(0, 3) + "****" + shareModel.mobile.substring(7);
                // Same masking rule as the phone login: the first three characters, four
                // asterisks, then from the eighth character on.
                PrefsUtils.putString(this, "ShareUserMobile", maskedPhone);
                intent.setClass(this, UserCenterFragment.class);
                intent.putExtra("SHARE_MEDIA", shareMedia);
                intent.putExtra("screenName", nickName);
                // The accessToken extra carries the hashed uid, not the accessToken field.
                intent.putExtra("accessToken", uid);
                intent.putExtra("imageUrl", avatarUrl);
                intent.putExtra("sub_userName", maskedPhone);
                intent.putExtra("share_user_avatar", shareModel.avatar);
                intent.putExtra("score", shareModel.score);
                setResult(1001, intent);
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
            }
        } else {
            Toast.makeText(this, shareModel.info, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Passes every result to the share API first so third-party authorisation can complete, then
     * handles the binding screen's return by result code 1001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //友盟OnActivity回调
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            // A null or empty BindinUserToken means the binding did not finish, so the loading
            // dialog is dismissed and a toast is shown instead of closing.
            String BindingPhoneName = data.getExtras().getString("BindingPhoneName");
            String BindinUserToken = data.getExtras().getString("BindinUserToken");
            String BindingUserAvatar = data.getExtras().getString("BindingUserAvatar");
            //当绑定如果没有成功的时候，Token传过来的会为null，所以当接收到的Token不为空的时候才返回到前一个Activity
            if (!TextUtils.isEmpty(BindinUserToken)) {
                Intent intent = new Intent(this, UserCenterFragment.class);
                intent.putExtra("BindingPhoneName", BindingPhoneName);
                intent.putExtra("BindinUserToken", BindinUserToken);
                intent.putExtra("BindingUserAvatar", BindingUserAvatar);
                setResult(1001, intent);
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
            } else {
                LoadingDialog.dismiss();
                Toast.makeText(LoginActivity.this, "未能完成绑定手机号", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键或Home键时标记为不活跃
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Only the initial press counts; auto-repeat events with a repeat count above zero are
            // ignored.
            if (event.getRepeatCount() == 0) {
                active = false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The share API calls this with the platform's profile map. WEIXIN users are identified by
     * unionid, the others by uid, and that id is hashed with Md5Utils into the uid field before
     * the profile fields are copied and stored.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        hideProgressDialog();
        String uId;
        //判断是否属于微信平台
        if (share_media.toString().equals("WEIXIN")) {
            uId = map.get("unionid");
        } else {
            uId = map.get("uid");
        }
        //对返回的uid进行MD5加密
        uid = Md5Utils.md5(uId);
        Log.e("profile_image_url", "profile_image_url: " + map.get("profile_image_url"));
        nickName = map.get("screen_name");
        accessToken = map.get("access_token");
        avatarUrl = map.get("profile_image_url");

        // ShareUID keeps the raw uid from the map, unhashed, even for WEIXIN.
        PrefsUtils.putString(this, "ShareUID", map.get("uid"));
        PrefsUtils.putString(this, "ShareGender", map.get("gender"));
        PrefsUtils.putString(this, "ShareScreenName", nickName);
        PrefsUtils.putString(this, "SharePlatformName", share_media.toString());
        // Continues on the handler with a LoginRunnable holding this activity; analytics then
        // records the sign-in under the platform name and the raw uid.
        handler.post(new LoginRunnable(this));
        MobclickAgent.onProfileSignIn(share_media.toString(), map.get("uid"));
    }

    /**
     * Both failure callbacks hide the progress message, but only onError tells the user; neither
     * clears platformType or the profile fields.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Log.e("onError", "onError: " + share_media);
        Log.e("onError", "onError: " + throwable);
        hideProgressDialog();
        Toast.makeText(this, share_media + " 登录失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Log.e("onCancel", "onCancel: " + share_media);
        hideProgressDialog();
    }


}
