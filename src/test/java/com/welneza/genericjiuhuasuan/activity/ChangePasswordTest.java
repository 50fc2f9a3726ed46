/*
 * Tests resetting a forgotten password from the login screen, changing it from the user info
 * screen, and a screen rebuilt with no backend. open builds the screen from the intent the caller
 * last started. sendCode types the phone, asks for a code and checks the countdown. The new
 * password is then proven by logging in with it through LoginTest.login.
 */
package com.welneza.genericjiuhuasuan.activity;

import static com.welneza.genericjiuhuasuan.activity.LoginTest.click;
import static com.welneza.genericjiuhuasuan.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    static ChangePasswordActivity open(Activity caller) {
        // This takes the caller's next started intent, so each call consumes one start and the
        // screen gets the extras the caller chose.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    /** Asks for a code for the phone and waits for the countdown on the button. */
    static void sendCode(Activity activity, String phone) {
        type(activity, R.id.DIYE_phone, phone);
        click(activity, R.id.tv_yzm);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView button = (TextView) activity.findViewById(R.id.tv_yzm);
        RegistrationTest.assertCountsDown(button);
        // During the countdown the button must refuse a second request.
        assertFalse(button.isClickable());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        login.findViewById(R.id.tv_ForgetPwd).performClick();
        ChangePasswordActivity change = open(login);
        assertEquals("找回密码", ((TextView) change.findViewById(R.id.title_name)).getText());
        sendCode(change, "13911110002");
        click(change, R.id.btn_ok);
        // Submitting with an empty new password is refused before the code is even checked.
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_new_pwd, "654321");
        // The code is the one the backend last issued for this phone.
        type(change, R.id.DIYE_yzm, AppHost.backend().lastCode("13911110002"));
        click(change, R.id.btn_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // Logging in with the new password finishing the login screen proves the change reached
        // the backend.
        assertTrue(LoginTest.login("13911110002", "654321").isFinishing());
        // Ends the countdown on the button before the test returns.
        RegistrationTest.endCountdown((TextView) change.findViewById(R.id.tv_yzm), () -> change.countdownSeconds = -2);
    }

    @Test
    public void passwordIsChangedFromUserInfoAndAWrongCodeRefused() throws Exception {
        UserInfoActivity info = UserInfoTest.openUserInfo("13911110003");
        // Row 1 of the user info screen opens the change password screen.
        UserInfoTest.clickRow(info, 1);
        ChangePasswordActivity change = open(info);
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.title_name)).getText());
        sendCode(change, "13911110003");
        type(change, R.id.edit_new_pwd, "654321");
        // "000000" is not the issued code, so the backend refuses it and the screen stays open for
        // a second try.
        type(change, R.id.DIYE_yzm, "000000");
        click(change, R.id.btn_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(change, R.id.DIYE_yzm, AppHost.backend().lastCode("13911110003"));
        click(change, R.id.btn_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertTrue(LoginTest.login("13911110003", "654321").isFinishing());
        RegistrationTest.endCountdown((TextView) change.findViewById(R.id.tv_yzm), () -> change.countdownSeconds = -2);
    }

    /** The screen as the system brings it back alone after the app's process was ended. */
    @Test
    public void restoredScreenStartsAndAnUnreachableBackendIsShown() {
        // Only the "UpdataPwd" extra is passed, as when the screen is rebuilt without its caller.
        final ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("UpdataPwd", "UpdataPwd")).setup().get();
        type(change, R.id.DIYE_phone, "13911110003");
        type(change, R.id.edit_new_pwd, "654321");
        LoginTest.codeAndSubmitFailShown(change, R.id.tv_yzm, R.id.btn_ok);
    }
}
