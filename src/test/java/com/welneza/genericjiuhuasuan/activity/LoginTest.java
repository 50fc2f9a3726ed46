/*
 * Tests of the login screen, plus steps that RegistrationTest reuses: opening the login screen,
 * typing, clicking and waiting, and running steps against an unreachable backend. click waits
 * until the screen finishes or a new toast appears, so every step ends on an outcome the user can
 * see. unreachable points backend.url at a closed local port for the given steps and then restores
 * the running fake backend's address. The tests cover a failed request and no network, a
 * successful phone login with its saved values and result, refused input with the server's
 * messages, and the register and forgotten-password links.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The app's start, the user centre tab, then the login screen it opens. */
    static LoginActivity openLogin() throws Exception {
        MainActivity main = AppHost.start();
        ((GridView) main.findViewById(R.id.Home_RadioGroup)).performItemClick(null, 4, 4);
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(LoginActivity.class, new Intent(main, LoginActivity.class)).setup().get();
    }

    static LoginActivity login(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.name, phone);
        type(login, R.id.pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and waits until the screen closes or a toast shows. */
    static void click(final Activity activity, int id) {
        // Counting toasts before the click means only a new toast ends the wait. An older toast
        // with the same text does not count.
        final int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        AppHost.idleUntil(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    /** Runs the steps with the backend on a closed port, so their requests fail. */
    static void unreachable(Runnable steps) {
        // Remembers the fake backend's real address. The finally block restores it even when an
        // assertion inside the steps fails, so later tests still reach the backend.
        String backend = "http://127.0.0.1:" + AppHost.backend().port();
        // Port 1 on the local host has no listener here, so each request fails to connect.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("backend.url", backend);
        }
    }

    /** A failed request hides the progress dialog and tells the user. */
    static void assertFailureShown() {
        assertEquals("当前网络状况不佳", ShadowToast.getTextOfLatestToast());
        // When the latest dialog's window is no longer shown, the progress dialog has been
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().getWindow().getDecorView().isShown());
    }

    /** With no backend, the code button and the submit button each fail visibly; the screen stays. */
    static void codeAndSubmitFailShown(final Activity activity, final int codeButton, final int submitButton) {
        // Both failures are checked while the backend is unreachable. The screen must still be
        // open afterwards.
        unreachable(() -> {
            click(activity, codeButton);
            assertFailureShown();
            click(activity, submitButton);
            assertFailureShown();
        });
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginWithoutBackendOrNetworkHidesTheProgressAndSaysSo() throws Exception {
        final LoginActivity login = openLogin();
        type(login, R.id.name, "13911110001");
        type(login, R.id.pwd, "123456");
        unreachable(() -> click(login, R.id.btn_login));
        assertFailureShown();
        // Without an active network, login fails with the same toast as an unreachable backend,
        // even after the backend address is restored.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(login, R.id.btn_login);
        assertFailureShown();
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneLoginSavesTokenAvatarAndMaskedNameAndReturnsThem() throws Exception {
        LoginActivity login = login("13911110001", "123456");
        assertTrue(login.isFinishing());
        // Result code 1001. The name is masked by replacing the middle four digits, so 13911110001
        // becomes 139****0001. The same masked name is stored in the preferences.
        assertEquals(1001, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals("139****0001", result.getStringExtra("name"));
        assertEquals("0", result.getStringExtra("score"));
        assertEquals("139****0001", PrefsUtils.getString(login, "User_Name", ""));
        // The avatar returned in the result is the one stored as the user icon, and a token must
        // have been stored as well.
        assertEquals(result.getStringExtra("userModel.avatar"), PrefsUtils.getString(login, "Loging_userIcon", ""));
        assertTrue(PrefsUtils.getString(login, "Token", "").length() > 0);
    }

    @Test
    public void emptyFieldsAreRefusedAndTheServersMessageShown() throws Exception {
        LoginActivity login = openLogin();
        // The name is checked before the password, both on the device. "密码错误" and "账号不存在" are the
        // backend's own messages, and no token is stored after any of them.
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name, "13911110001");
        click(login, R.id.btn_login);
        assertEquals("请输密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name, "13999999999");
        click(login, R.id.btn_login);
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", PrefsUtils.getString(login, "Token", ""));
    }

    @Test
    public void linksOpenRegisterAndForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.registration).performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_ForgetPwd).performClick();
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), forget.getComponent().getClassName());
        // Forgotten password reuses ChangePasswordActivity and tells it apart with the "ForgetPwd"
        // extra.
        assertEquals("ForgetPwd", forget.getStringExtra("ForgetPwd"));
    }
}
