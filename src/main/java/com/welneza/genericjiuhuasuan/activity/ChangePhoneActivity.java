/*
 * Lets a signed-in user replace the account's mobile number in two round trips to the backend:
 * first a captcha is requested for the number typed in, then the number and captcha are posted
 * together. Both requests carry one session token chosen from the three stored at construction,
 * and callback objects built with this activity handle the replies. A successful captcha reply
 * starts a countdown on a separate thread with a handler that holds this activity. A successful
 * change stores a masked number and closes the screen. Back key, back button, swipe and stop set
 * result 1002 with an empty new_phone extra.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.application.MyApplication;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackLayout;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.view.DIYEditSettingNewPassword;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 修改手机号的页面
 **/
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, SwipeBackLayout.SwipeBackListener {


    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.edit_new_phone)
    DIYEditSettingNewPassword edit_new_phone;
    @BindView(R.id.edit_new_yzm)
    DIYEditSettingNewPassword edit_new_yzm;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.imagebtn_back)
    ImageView imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * All three tokens are read once when the activity is built, so a token saved later in this
     * screen's life is not seen.
     */
    private String token = PrefsUtils.getString(MyApplication.appContext, "Token","");

    private String bindingToken = PrefsUtils.getString(MyApplication.appContext,"BindingToken","");
    private String shareServerToken = PrefsUtils.getString(MyApplication.appContext,"ShareServerToken","");


    /**
     * Set from the phone field on each request, so it holds the number from the most recent
     * captcha or change request.
     */
    private String phoneNumber;

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_change_phone, null);
    }

    @Override
    public void initView() {
        //显示加载成功的页面
        showPage(LoadingPage.LoadResult.success);
        initViews();
    }



    @Override
    public void initData() {

        swipeBackLayout.setFinishListener(this);
        // Lets a swipe gesture finish the screen, which then reports through onSwipeBack.
        swipeBackLayout.finishEnabled = true;

    }

    @Override
    public void handleBackPressed() {
        // An empty new_phone tells the caller that the number did not change.
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("new_phone", "");
        setResult(1002, intent);
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }

    private void initViews() {
        imagebtn_back.setVisibility(View.VISIBLE);
        //加载当前的标题 修改手机号
        title_name.setText("修改手机号");
        imagebtn_back.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
        btn_ok.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //点击获取验证码
            case R.id.tv_yzm:
                updateProgressMessage("处理中,请稍后...");
                String url = "https://web.backend.example/?m=ios_user&a=sendcode_mb";
                sendCaptchaRequest(url);
                break;
            case R.id.btn_ok:
                updateProgressMessage("处理中,请稍后...");
                String changePhoneUrl =  "https://web.backend.example/?m=ios_user&a=modifymobile";
                submitPhoneChange(changePhoneUrl);
                break;
            case R.id.imagebtn_back:
                Intent intent = new Intent(ChangePhoneActivity.this,UserInfoActivity.class);
                intent.putExtra("new_phone","");
                setResult(1002,intent);
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
                break;
        }
    }

    // 获取验证码的方法
    private void sendCaptchaRequest(String url) {
        phoneNumber = edit_new_phone.getText().toString().trim();

        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        // Later puts overwrite the token key, so when several tokens are stored the share-server
        // token wins, then Token, then the binding token; for example, with Token and
        // ShareServerToken both set, only ShareServerToken is sent.
        if (!TextUtils.isEmpty(bindingToken)) {
            map.put("token", bindingToken);
        }
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        if (!TextUtils.isEmpty(shareServerToken)){
            map.put("token",shareServerToken);
        }



        // The reply is handled by a callback object that holds this activity.
        HttpUtils.post(url, new ChangePhoneVerifyCallback(this),map);
    }



    // 修改手机号
    private void submitPhoneChange(String url) {
        phoneNumber = edit_new_phone.getText().toString().trim();
        String captcha = edit_new_yzm.getText().toString().trim();

        Map<String, String> map = new HashMap<String, String>();
        // mobile and captcha are added only together with a token, so if all three tokens are
        // empty the POST has an empty body. The token precedence is the same as in the captcha
        // request.
        if (!TextUtils.isEmpty(bindingToken)){
            map.put("mobile",phoneNumber);
            map.put("captcha",captcha);
            map.put("token",bindingToken);
        }
        if (!TextUtils.isEmpty(token)){
            map.put("mobile",phoneNumber);
            map.put("captcha",captcha);
            map.put("token",token);
        }
        if (!TextUtils.isEmpty(shareServerToken)){
            map.put("mobile",phoneNumber);
            map.put("captcha",captcha);
            map.put("token",shareServerToken);
        }

        HttpUtils.post(url, new ChangePhoneSubmitCallback(this), map);
    }


    // 验证码返回后处理的方法
    final void onCaptchaResponse(String response){
            UserModel userModel = GsonUtils.fromJson(response, UserModel.class);

            // An errorCode of 0 means success; in both branches the server's info text is shown
            // unchanged.
            int code = userModel.errorCode;
            if (code == 0) {
                startCountdown();   // 开始验证码倒计时
                Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
            }

    }

    // 修改手机号后处理接口返回的信息
    final void onChangePhoneResponse(String response){
            UserModel userModel = GsonUtils.fromJson(response, UserModel.class);

            int code = userModel.errorCode;
            if (code == 0) {
                Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
                //修改成功后清空保存的用户名
                PrefsUtils.putString(this,"User_Name","");
                // Masks the middle four digits, so 13812345678 becomes 138****5678. The number
                // must have at least seven characters for substring to succeed.
                String maskedPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
                // The masked number is kept under the ChangePhone key as well as being returned in
                // the result below.
                PrefsUtils.putString(this,"ChangePhone",maskedPhone);
                // The masked number goes back to the caller only when a Token was stored; with
                // only the other tokens, no result is set here.
                if (!token.isEmpty()){
                    Intent intent = new Intent(ChangePhoneActivity.this,UserInfoActivity.class);
                    intent.putExtra("new_phone",maskedPhone);
                    setResult(1002,intent);
                }
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
            } else {
                Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
            }
    }

    // 验证码倒计时，线程
    private void startCountdown(){
        // Each successful captcha reply starts a new thread.
        new Thread(new ChangePhoneCountdownRunnable(this)).start();
    }


    // 处理倒计时信息
    int countdownSeconds = 59;
    Handler handler = new ChangePhoneCountdownHandler(this);



    // 生命周期方法
    @Override
    protected void onStop() {
        Log.e("onStop", "onStop()");
        // Drops any queued messages with what values 1 and 2, so nothing already posted to the
        // countdown handler runs after the screen stops.
        handler.removeMessages(1);
        handler.removeMessages(2);
        Intent intent = new Intent(ChangePhoneActivity.this,UserInfoActivity.class);
        intent.putExtra("new_phone","");
        setResult(1002,intent);
        // Only a screen that is leaving closes here; a stop by home or the screen going off keeps it.
        if (isFinishing()) {
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            overridePendingTransition(0, R.anim.out_to_right);
            finish();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


        @Override
        public void onSwipeBack(Activity activity) {
            // The result is set on the activity passed in, while the transition finishes this one.
            Intent intent = new Intent(activity,UserInfoActivity.class);
            intent.putExtra("new_phone","");
            activity.setResult(1002,intent);
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            overridePendingTransition(0, R.anim.out_to_right);
        }

}
