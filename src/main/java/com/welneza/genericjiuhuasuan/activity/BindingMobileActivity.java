/*
 * Binds a phone number to a third-party login: the user requests an SMS code, which starts a
 * resend countdown, then submits the number, the code and the OAuth token, type and avatar passed
 * in by the starting screen. Both requests are posted through HttpUtils, and BindingCodeCallback
 * and BindingMobileCallback hand the responses back to handleSendCodeResult and handleBindResult.
 * Leaving goes through finishWithResult, which returns code 1001 with the masked phone, the
 * server's user token and avatar, or with nulls when the user backs out.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserDetailModel;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录后绑定手机号: started by LoginActivity with the OAuth Token, Icon and Type.
 */
public class BindingMobileActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_yzm;
    private EditText edit_phone, edit_yzm;
    private String token, icon, type, phoneNumber;

    /**
     * Start value of the resend countdown in seconds; the countdown runnable and handler are both
     * given this activity.
     */
    int countdown = 59;
    Handler handler = new BindingMobileCountdownHandler(this);

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_binding_mobile, null);
    }

    @Override
    public void initView() {
        showPage(LoadingPage.LoadResult.success);
        token = getIntent().getStringExtra("Token");
        icon = getIntent().getStringExtra("Icon");
        type = getIntent().getStringExtra("Type");
        tv_yzm = (TextView) findViewById(R.id.tv_yzm);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_yzm = (EditText) findViewById(R.id.edit_yzm);
        ((TextView) findViewById(R.id.title_name)).setText("绑定手机号");
        View back = findViewById(R.id.imagebtn_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void handleBackPressed() {
        // 未绑定: LoginActivity gets 1001 with an empty token and says so
        finishWithResult(null, null, null);
    }

    @Override
    public void onClick(View v) {
        // The number is read and trimmed on every click, back included, so handleBindResult masks
        // whatever was in the field at the latest click.
        phoneNumber = edit_phone.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        switch (v.getId()) {
            case R.id.tv_yzm:
                updateProgressMessage("处理中,请稍后...");
                // The send-code request carries only the mobile key.
                HttpUtils.post("https://api.shop.example/?m=ios_user&a=sendcode_bd", new BindingCodeCallback(this), map);
                break;
            case R.id.btn_ok:
                updateProgressMessage("处理中,请稍后...");
                // The bind request adds the typed code and the three intent values to the same
                // map.
                map.put("captcha", edit_yzm.getText().toString().trim());
                map.put("oauth_token", token);
                map.put("oauth_type", type);
                map.put("avatar", icon);
                HttpUtils.post("https://api.shop.example/?m=ios_user&a=bind_mobile", new BindingMobileCallback(this), map);
                break;
            case R.id.imagebtn_back:
                handleBackPressed();
                break;
        }
    }

    final void handleSendCodeResult(String response) {
        UserModel userModel = GsonUtils.fromJson(response, UserModel.class);
        // errorCode 0 means the code was sent; only then does a background thread run the
        // countdown, while the server's info text is shown in both cases.
        if (userModel.errorCode == 0) {
            new Thread(new BindingMobileCountdownRunnable(this)).start();
        }
        Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
    }

    final void handleBindResult(String response) {
        UserDetailModel model = GsonUtils.fromJson(response, UserDetailModel.class);
        if (model.errorCode == 0) {
            // Keeps the first three characters and everything from index 7 on, so 13812345678
            // becomes 138****5678; the number needs at least seven characters.
            String phone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            // On success info carries the user token, and the binding is kept in preferences under
            // these three keys.
            PrefsUtils.putString(this, "BindingToken", model.info);
            PrefsUtils.putString(this, "BindingAvatar", model.avatar);
            PrefsUtils.putString(this, "BindingMobile", phone);
            finishWithResult(phone, model.info, model.avatar);
        } else {
            Toast.makeText(this, model.info, Toast.LENGTH_LONG).show();
        }
    }

    private void finishWithResult(String phone, String userToken, String avatar) {
        Intent intent = new Intent();
        // The extras use the keys BindingPhoneName, BindinUserToken and BindingUserAvatar exactly
        // as spelled here; the caller must read the same names.
        intent.putExtra("BindingPhoneName", phone);
        intent.putExtra("BindinUserToken", userToken);
        intent.putExtra("BindingUserAvatar", avatar);
        // Success and backing out both return 1001, so the caller tells them apart by the extras.
        setResult(1001, intent);
        // The transition finish, the slide-out animation and finish() run in this order so the
        // screen leaves to the right.
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }
}
