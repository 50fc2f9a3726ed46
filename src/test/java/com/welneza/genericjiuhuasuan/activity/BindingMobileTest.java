/*
 * Tests the third-party login path and the phone binding that follows it. LoginTest supplies the
 * opened login screen and the type and click helpers. The backend supplies the verification code
 * through lastCode. The account flows from LoginActivity into BindingMobileActivity as a started
 * intent, and the binding result is then handed back to the login screen with receiveResult.
 */
package com.welneza.genericjiuhuasuan.activity;

import static com.welneza.genericjiuhuasuan.activity.LoginTest.click;
import static com.welneza.genericjiuhuasuan.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.Md5Utils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindingMobileTest {

    @Test
    public void thirdPartyButtonsEndInTheErrorPath() throws Exception {
        final LoginActivity login = LoginTest.openLogin();
        // The three platform buttons are clicked in turn, so the last toast belongs to the last
        // one clicked, SINA.
        int[] buttons = {R.id.ImageBtn_QQ, R.id.ImageBtn_weixin, R.id.ImageBtn_weibo};
        for (int button : buttons) {
            login.findViewById(button).performClick();
        }
        String errors = "";
        // Joins every message logged under the tag "onError" with ';', so the assertion can search
        // for each platform's entry in one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("onError")) {
            errors += item.msg + ";";
        }
        assertTrue(errors, errors.contains("onError: QQ;") && errors.contains("onError: WEIXIN;") && errors.contains("onError: SINA;"));
        assertEquals("SINA 登录失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog must have been hidden again after the failures.
        assertFalse(ShadowDialog.getLatestDialog().getWindow().getDecorView().isShown());
        // Runs the OAuth login through LoginTest.unreachable and waits for the network toast. The
        // login screen must stay open and no platform name may be saved.
        LoginTest.unreachable(() -> {
            login.postOAuthLogin(login.authLoginUrl, Md5Utils.md5("qq-uid-2"), "i", "1");
            AppHost.idleUntil(() -> "当前网络状况不佳".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals("当前网络状况不佳", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", PrefsUtils.getString(login, "SharePlatformName", ""));
    }

    @Test
    public void bindingAPhoneReturnsTheAccountThroughLogin() throws Exception {
        final LoginActivity login = LoginTest.openLogin();
        final String icon = "http://img.shop.example/avatar/qq.png";
        // The uid is hashed with Md5Utils before posting. Since this login has no bound phone, the
        // backend's answer makes the login screen start the binding screen.
        login.postOAuthLogin(login.authLoginUrl, Md5Utils.md5("qq-uid-1"), icon, "1");
        AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(icon, intent.getStringExtra("Icon"));
        BindingMobileActivity bind = Robolectric.buildActivity(BindingMobileActivity.class, intent).setup().get();
        type(bind, R.id.edit_phone, "13944440001");
        click(bind, R.id.tv_yzm);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        RegistrationTest.assertCountsDown((TextView) bind.findViewById(R.id.tv_yzm));
        // The correct code is read back from the backend for this exact phone number.
        type(bind, R.id.edit_yzm, AppHost.backend().lastCode("13944440001"));
        click(bind, R.id.btn_ok);
        assertTrue(bind.isFinishing());
        // The binding screen finishes with result code 1001.
        assertEquals(1001, shadowOf(bind).getResultCode());
        Intent result = shadowOf(bind).getResultIntent();
        // The phone is masked as its first 3 and last 4 digits: "13944440001" becomes
        // "139****0001".
        assertEquals("139****0001", result.getStringExtra("BindingPhoneName"));
        assertTrue(result.getStringExtra("BindingUserAvatar").endsWith("/avatar/qq.png"));
        // The token returned in the result must equal the one the binding screen saved under
        // "BindingToken".
        assertEquals(PrefsUtils.getString(bind, "BindingToken", ""), result.getStringExtra("BindinUserToken"));

        // Handing the result to the login screen makes it finish too, passing the masked phone on
        // in its own result.
        shadowOf(login).receiveResult(intent, 1001, result);
        assertTrue(login.isFinishing());
        assertEquals("139****0001", shadowOf(login).getResultIntent().getStringExtra("BindingPhoneName"));
        // Ends the button countdown before the test leaves, so its timer does not keep running.
        RegistrationTest.endCountdown((TextView) bind.findViewById(R.id.tv_yzm), () -> bind.countdown = -2);
    }

    @Test
    public void unreachableBackendHidesTheProgressAndSaysSo() {
        // Built directly with its three extras, so no login screen is involved.
        final BindingMobileActivity bind = Robolectric.buildActivity(BindingMobileActivity.class,
                new Intent().putExtra("Token", "t").putExtra("Icon", "i").putExtra("Type", "1")).setup().get();
        type(bind, R.id.edit_phone, "13944440002");
        LoginTest.codeAndSubmitFailShown(bind, R.id.tv_yzm, R.id.btn_ok);
    }
}
