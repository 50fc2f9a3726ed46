/*
 * Tests the registration screen, opened from the login screen's link. Asking for a code shows a
 * toast and counts down on the code button from its own thread. Registering with the code the fake
 * backend recorded closes the screen, and the same phone and password can then log in. Empty
 * fields, a wrong code and a phone already registered are refused, and an unreachable backend
 * fails visibly. A test that starts the countdown must end it through endCountdown before it
 * returns.
 */
package com.welneza.genericjiuhuasuan.activity;

import static com.welneza.genericjiuhuasuan.activity.LoginTest.click;
import static com.welneza.genericjiuhuasuan.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Builds the registration screen from the intent the login screen's link recorded.
     */
    static RegistrationActivity openRegistration() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        login.findViewById(R.id.registration).performClick();
        return Robolectric.buildActivity(RegistrationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Waits until the button counts down from 59 (one tick a second on its own thread). */
    static void assertCountsDown(final TextView button) {
        // Waits until the label shows 50 to 58 seconds, so at least one tick below 59 has landed.
        // The assertion repeats the match with the label as its message, so a timeout shows what
        // the button said.
        AppHost.idleUntil(() -> button.getText().toString().matches("5[0-8] 秒后重新发送"));
        assertTrue(button.getText().toString(), button.getText().toString().matches("5[0-8] 秒后重新发送"));
    }

    /** Ends the countdown's thread, so that its ticks reach no later test's screens. */
    static void endCountdown(final TextView button, Runnable stop) {
        // Runs the stop step, then waits until the button is back to "获取验证码" before the test may
        // end.
        stop.run();
        AppHost.idleUntil(() -> button.getText().toString().equals("获取验证码"));
    }

    @Test
    public void codeCountsDownOnTheButtonAndRegisteringCloses() throws Exception {
        RegistrationActivity registration = openRegistration();
        type(registration, R.id.edit_phone, "13922220001");
        click(registration, R.id.btn_yzm);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView button = (TextView) registration.findViewById(R.id.btn_yzm);
        assertCountsDown(button);
        // The button stays disabled while it counts down.
        assertFalse(button.isEnabled());

        type(registration, R.id.edit_password, "abc123");
        // lastCode reads the code the fake backend issued for this phone, so registration uses the
        // real code.
        type(registration, R.id.edit_yzm, AppHost.backend().lastCode("13922220001"));
        click(registration, R.id.btn_regist);
        assertTrue(registration.isFinishing());
        // Logging in with the new phone and password must also close the login screen.
        assertTrue(LoginTest.login("13922220001", "abc123").isFinishing());
        // Setting countdown to -2 is the stop step used here. After it, the button's label returns
        // to its start.
        endCountdown(button, () -> registration.countdown = -2);
    }

    @Test
    public void emptyFieldsWrongCodeAndTakenPhoneAreRefused() throws Exception {
        RegistrationActivity registration = openRegistration();
        // Phone and password are checked in that order. The wrong code "000000" is then refused
        // with "验证码错误".
        click(registration, R.id.btn_regist);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(registration, R.id.edit_phone, "13922220002");
        click(registration, R.id.btn_regist);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(registration, R.id.edit_password, "abc123");
        type(registration, R.id.edit_yzm, "000000");
        click(registration, R.id.btn_regist);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // 13911110001 is the account the login tests sign in with, so a code request for it is
        // refused. No countdown starts, and the button stays enabled.
        type(registration, R.id.edit_phone, "13911110001");
        click(registration, R.id.btn_yzm);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(registration.findViewById(R.id.btn_yzm).isEnabled());
        assertFalse(registration.isFinishing());
    }

    @Test
    public void unreachableBackendHidesTheProgressAndSaysSo() throws Exception {
        final RegistrationActivity registration = openRegistration();
        type(registration, R.id.edit_phone, "13922220003");
        type(registration, R.id.edit_password, "abc123");
        // With phone and password typed, both the code request and the submit must fail visibly,
        // and the screen stays open.
        LoginTest.codeAndSubmitFailShown(registration, R.id.btn_yzm, R.id.btn_regist);
    }
}
