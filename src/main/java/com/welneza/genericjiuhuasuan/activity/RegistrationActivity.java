/*
 * Runs the user registration screen: it reads the phone, password and captcha fields, requests an
 * SMS code, and submits the account. Button clicks go through onClick, which copies the trimmed
 * field text into fields. sendCode and register POST those values with HttpUtils, passing callback
 * objects that hold this activity. Their responses come back in onSendCodeResponse and
 * onRegisterResponse, which parse a UserModel and branch on errorCode. A successful code request
 * starts a countdown thread, which shares the countdown field and handler with this activity.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.Md5Utils;
import com.welneza.genericjiuhuasuan.view.DIYEditImportCAPTCHA;
import com.welneza.genericjiuhuasuan.view.DIYEditImportPhone;
import com.welneza.genericjiuhuasuan.view.DIYEditTextAccount;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegistrationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edit_phone)
    DIYEditTextAccount edit_phone;
    @BindView(R.id.edit_password)
    DIYEditImportPhone edit_password;
    @BindView(R.id.edit_yzm)
    DIYEditImportCAPTCHA edit_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.btn_regist)
    Button btn_regist;

    /**
     * Starting value for the resend countdown. The runnable and handler classes receive this
     * activity and work with it.
     */
    int countdown = 59;
    Handler handler = new RegistrationCountdownHandler(this);
    private String password;
    private String phone;
    private String captcha;
    /**
     * The MD5 of the password, which is the value sent to the server in place of the plain text.
     */
    private String encryptedPassword;

    @Override
    protected View createContentView() {
        return View.inflate(this.context, R.layout.activity_registration, null);
    }

    @Override
    public void initView() {
        showPage(LoadingPage.LoadResult.success);
        initViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlePermissionsResult(int requestCode, String permissions[], int[] grantResults) {

    }


    @Override
    public void handleBackPressed() {
        android.support.v4.app.ActivityCompat.finishAfterTransition(RegistrationActivity.this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }

    private void initViews() {
        imagebtn_back.setVisibility(View.VISIBLE);
        title_name.setText("用户注册");
        btn_yzm.setText("发送验证码");
        btn_regist.setText("提交注册信息");
        imagebtn_back.setOnClickListener(this);
        btn_yzm.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagebtn_back:
                android.support.v4.app.ActivityCompat.finishAfterTransition(RegistrationActivity.this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
                break;
            case R.id.btn_yzm:
                // Sending a code only posts the phone number. The password read alongside it is
                // kept for a later submit but is not sent here.
                this.updateProgressMessage("处理中,请稍后...");
                password = edit_password.getText().toString().trim();
                phone = edit_phone.getText().toString().trim();
                sendCode("https://web.appserver.example/?m=ios_user&a=sendcode");
                break;
            case R.id.btn_regist:
                captcha = edit_yzm.getText().toString().trim();
                password = edit_password.getText().toString().trim();
                phone = edit_phone.getText().toString().trim();
                submitRegister();
                break;
            default:break;

        }
    }

    private void startCountdown() {
        new Thread(new RegistrationCountdownRunnable(this)).start();
    }

    /**
     * Checks run in order: an empty phone is reported first, then an empty password. Only when
     * both are non-empty is the password hashed and the register request sent. An empty captcha is
     * not checked and is sent as is.
     */
    private void submitRegister() {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(RegistrationActivity.this, "请输入手机号",
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(RegistrationActivity.this, "请输入密码", Toast.LENGTH_LONG)
                    .show();
        } else {
            if (!TextUtils.isEmpty(password)) {
                this.updateProgressMessage("处理中,请稍后...");

                // The hash is stored in a field because register reads it from there rather than
                // taking it as a parameter.
                encryptedPassword = Md5Utils.md5(password);
                register("https://web.appserver.example/?m=ios_user&a=register");
            }
        }
    }

    // 检查用户名是否为正确手机号操作
    private boolean validatePhone(String phone) {

        boolean flag = false;
        // Both tests must pass. For example, "13812345678" has 11 characters and matches the
        // pattern, so it is accepted, while "12812345678" fails the second-digit rule and shows
        // the error toast.
        if (isLengthEqual(phone,11) && isValidPhone(phone)) {
            flag = true;
        } else {
            Toast.makeText(this, "手机号码输入错误！", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * 发送验证码
     * @param url
     */
    private void sendCode(String url) {
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("mobile", phone);
        // The callback holds this activity, so the response is routed back to onSendCodeResponse.
        HttpUtils.post(url, new RegistrationVerifyCallback(this),paras);
    }

    /**
     * 注册提交信息
     * @param url
     */
    private void register (String url) {
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("mobile",phone);
        paras.put("password", encryptedPassword);
        paras.put("captcha",captcha);
        HttpUtils.post(url,new RegistrationSubmitCallback(this), paras);
    }


    /**
     * An errorCode of 0 means success: the server's info string is used as the analytics profile
     * id and the screen closes. Any other code shows info as the error text.
     */
    final void onRegisterResponse(String res) {
        UserModel userModel = GsonUtils.fromJson(res,UserModel.class);

        if (userModel.errorCode == 0) { // 注册成功
            MobclickAgent.onProfileSignIn(userModel.info);
            android.support.v4.app.ActivityCompat.finishAfterTransition(RegistrationActivity.this);
            overridePendingTransition(0, R.anim.out_to_right);
            finish();
        } else {
            Toast.makeText(RegistrationActivity.this, userModel.info,
                    Toast.LENGTH_LONG).show();
        }
    }

    final void onSendCodeResponse(String res) {
        UserModel userModel = GsonUtils.fromJson(res, UserModel.class);

        if (userModel.errorCode == 0) { // 成功
            // The countdown only starts after the server accepts the request, so a failed send
            // leaves the button ready to press again.
            startCountdown();
            Toast.makeText(RegistrationActivity.this, userModel.info,
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(RegistrationActivity.this, userModel.info,
                    Toast.LENGTH_LONG).show();
        }
    }


    public static boolean isLengthEqual(String str, int length) {
        // Calling isEmpty on a null string throws, so callers must pass a non-null value.
        return !str.isEmpty() && str.length() == length;
    }

    public static boolean isValidPhone(String num) {
        // String.matches needs the whole string to match, so the text must be exactly 11 digits: a
        // 1, then 3, 5 or 8, then nine more digits.
        return !TextUtils.isEmpty(num) && num.matches("[1][358]\\d{9}");
    }
}
