/*
 * Lets a user either reset a forgotten password or change the current one; the mode is chosen by
 * whichever of the "ForgetPwd" or "UpdataPwd" extras is non-empty. Tapping the code label posts
 * the phone number to a send-code endpoint. Tapping OK posts the phone number, the typed code and
 * an MD5 hash of the new password. Server replies come back through helper callback objects to
 * onSendCodeResponse and onSubmitResponse, and a successful code request starts a countdown on a
 * background thread.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.application.MyApplication;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.Md5Utils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.view.DIYEditImportCAPTCHA;
import com.welneza.genericjiuhuasuan.view.DIYEditImportPhone;
import com.welneza.genericjiuhuasuan.view.DIYEditSettingNewPassword;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.imagebtn_back)
	ImageButton imagebtn_back;
	@BindView(R.id.title_name)
	TextView title_name;
	@BindView(R.id.DIYE_phone)
	DIYEditImportPhone DIYE_phone;
	@BindView(R.id.edit_new_pwd)
	DIYEditSettingNewPassword edit_new_pwd;
	@BindView(R.id.tv_yzm)
	TextView tv_yzm;
	@BindView(R.id.DIYE_yzm)
	DIYEditImportCAPTCHA DIYE_yzm;
	@BindView(R.id.btn_ok)
	Button btn_ok;

	private String phoneNumber, captcha, newPassword,
			forgetPwdFlag, updatePwdFlag;
	private boolean countingDown = false;
	/**
	 * Session tokens are read from preferences once, when the activity is constructed, and default
	 * to empty strings.
	 */
	String token = PrefsUtils.getString(MyApplication.appContext, "Token", "");
	String shareServerToken = PrefsUtils.getString(MyApplication.appContext, "ShareServerToken", "");
	String bindingToken = PrefsUtils.getString(MyApplication.appContext, "BindingToken", "");

	int countdownSeconds = 59;
	Handler mHandler = new ChangePasswordCountdownHandler(this);

	@Override
	protected View createContentView() {
		return View.inflate(context, R.layout.activity_change_password, null);
	}

	@Override
	public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void initView() {
		// 改变加载结果的状态
		showPage(LoadingPage.LoadResult.success);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras, and a non-empty flag selects the mode used by
		// every later request.
		forgetPwdFlag = bundle.getString("ForgetPwd");
		updatePwdFlag = bundle.getString("UpdataPwd");

		initTitleAndButtons();
	}

	@Override
	public void initData() {

	}

	@Override
	public void handleBackPressed() {
		android.support.v4.app.ActivityCompat.finishAfterTransition(ChangePasswordActivity.this);
		overridePendingTransition(0, R.anim.out_to_right);
		finish();
	}

	/**
	 *	设置标题文本和按钮点击事件
	 */
	private void initTitleAndButtons() {
		if (!TextUtils.isEmpty(forgetPwdFlag)) {
			title_name.setText("找回密码");
		}
		// Checked after the forgot flag, so if both flags are set the change-password title wins.
		if (!TextUtils.isEmpty(updatePwdFlag)) {
			title_name.setText("修改密码");
		}
		// 返回键
		imagebtn_back.setVisibility(View.VISIBLE);

		btn_ok.setOnClickListener(this);
		tv_yzm.setOnClickListener(this);
		imagebtn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_yzm:
				// If both flags were set, both send-code endpoints would be called on one tap.
				updateProgressMessage("处理中,请稍后...");
				phoneNumber = DIYE_phone.getText().toString().trim();
				if (!TextUtils.isEmpty(forgetPwdFlag)) {
					sendCode("https://api.shopping-service.example/?m=ios_user&a=sendcode_forget");
				}
				if (!TextUtils.isEmpty(updatePwdFlag)) {
					sendCode("https://api.shopping-service.example/?m=ios_user&a=sendcode_mp");
				}
				break;
			case R.id.btn_ok:
				// Only the new password is checked locally for emptiness; the phone number and
				// code are sent as typed, after trimming. The progress dialog is hidden here only
				// on that local rejection.
				String newPwd = edit_new_pwd.getText().toString().trim();
				captcha = DIYE_yzm.getText().toString().trim();
				newPassword = edit_new_pwd.getText().toString().trim();
				phoneNumber = DIYE_phone.getText().toString().trim();

				updateProgressMessage("处理中,请稍后...");
				if (!TextUtils.isEmpty(forgetPwdFlag)) {
					if (!TextUtils.isEmpty(newPwd)) {
						submitPassword("https://api.shopping-service.example/?m=ios_user&a=forget_password");
					} else {
						Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
						hideProgressDialog();
					}
				}
				if (!TextUtils.isEmpty(updatePwdFlag)) {
					if (!TextUtils.isEmpty(newPwd)) {
						submitPassword("https://api.shopping-service.example/?m=ios_user&a=modifypasswd");
					} else {
						Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
						hideProgressDialog();
					}
				}
				break;
			case R.id.imagebtn_back:
				android.support.v4.app.ActivityCompat.finishAfterTransition(ChangePasswordActivity.this);
				overridePendingTransition(0, R.anim.out_to_right);
				finish();
				break;
		}
	}

	private void sendCode(String url) {
		Map<String, String> params = new HashMap<String, String>();
		// Forgot mode sends only the mobile number; change mode also sends a login token.
		if (!TextUtils.isEmpty(forgetPwdFlag)) {
			params.put("mobile", phoneNumber);
		}
		if (!TextUtils.isEmpty(updatePwdFlag)) {
			// Later non-empty tokens overwrite earlier ones under the same "token" key. Precedence
			// is therefore binding token, then share-server token, then the plain token.
			if (!TextUtils.isEmpty(token)) {
				params.put("token", token);
			}
			if (!TextUtils.isEmpty(shareServerToken)) {
				params.put("token", shareServerToken);
			}
			if (!TextUtils.isEmpty(bindingToken)) {
				params.put("token", bindingToken);
			}
			params.put("mobile", phoneNumber);
		}

		HttpUtils.post(url, new ChangePasswordVerifyCallback(this), params);
	}

	private void submitPassword(String url) {
		// The new password enters the request only as the hash returned by Md5Utils.md5.
		String md5Pwd = Md5Utils.md5(newPassword);
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(forgetPwdFlag)) {
			params.put("mobile", phoneNumber);
			params.put("newpasswd", md5Pwd);
			params.put("captcha", captcha);
		}
		if (!TextUtils.isEmpty(updatePwdFlag)) {
			params.put("captcha", captcha);
			params.put("newpasswd", md5Pwd);
			// Same token precedence as in sendCode: the binding token overrides the other two.
			if (!TextUtils.isEmpty(token)) {
				params.put("token", token);
			}
			if (!TextUtils.isEmpty(shareServerToken)) {
				params.put("token", shareServerToken);
			}
			if (!TextUtils.isEmpty(bindingToken)) {
				params.put("token", bindingToken);
			}
			params.put("mobile", phoneNumber);
		}
		HttpUtils.post(url, new ChangePasswordSubmitCallback(this), params);
	}

	final void onSendCodeResponse(String str) {
		UserModel userModel = GsonUtils.fromJson(str, UserModel.class);
		// errorCode 0 means the server accepted the request, and only then does the countdown
		// start. The server's info text is shown as a toast either way.
		if (userModel.errorCode == 0) {
			startCountdown();
			Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
			Log.e("ChangePasswordActivity", "userModel !=null : " + userModel.info);
		} else {
			Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
			Log.e("ChangePasswordActivity", "userModel ==null : " + userModel.info);
		}
	}

	final void onSubmitResponse(String str) {
		UserModel userModel = GsonUtils.fromJson(str, UserModel.class);
		// On success, the toast appears only when the server returned info text. Change mode
		// closes plainly, while forgot mode closes with the slide-out animation.
		if (userModel.errorCode==0) {
			if (!TextUtils.isEmpty(userModel.info)) {
				Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_LONG).show();
			}
			if (!TextUtils.isEmpty(updatePwdFlag)) {
				finish();
			}
			if (!TextUtils.isEmpty(forgetPwdFlag)) {
				android.support.v4.app.ActivityCompat.finishAfterTransition(ChangePasswordActivity.this);
				overridePendingTransition(0, R.anim.out_to_right);
				finish();
			}
		} else {
			Toast.makeText(this, userModel.info, Toast.LENGTH_LONG).show();
		}
	}

	private void startCountdown() {
		// Each call starts a new thread running the countdown runnable, which is given this
		// activity.
		new Thread(new ChangePasswordCountdownRunnable(this)).start();
	}
}
