/*
 * Tests changing the phone from the user info screen, started for a result with code 1002. An
 * already registered number is refused before any code is sent. A new number is masked, returned
 * and saved, and the user info screen then finishes with 1005 and clears the token. The second
 * test builds the screen with no intent and takes it through a stop and a restart before the
 * failure path.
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
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @Test
    public void phoneIsChangedWithACodeAndTheMaskedPhoneReturned() throws Exception {
        UserInfoActivity info = UserInfoTest.openUserInfo("13911110004");
        // Row 2 starts the change phone screen for a result, with request code 1002.
        UserInfoTest.clickRow(info, 2);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, started.intent).setup().get();
        type(change, R.id.edit_new_phone, "13911110001");
        click(change, R.id.tv_yzm);
        // 13911110001 is already registered, so the code request is refused with a toast and no
        // countdown starts.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(change, R.id.edit_new_phone, "13933330004");
        click(change, R.id.tv_yzm);
        RegistrationTest.assertCountsDown((TextView) change.findViewById(R.id.tv_yzm));
        type(change, R.id.edit_new_yzm, AppHost.backend().lastCode("13933330004"));
        click(change, R.id.btn_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals(1002, shadowOf(change).getResultCode());
        // "13933330004" comes back masked as "139****0004", both in the result and in the
        // "ChangePhone" preference.
        assertEquals("139****0004", shadowOf(change).getResultIntent().getStringExtra("new_phone"));
        assertEquals("139****0004", PrefsUtils.getString(change, "ChangePhone", ""));

        // Feeding the result back makes the user info screen finish with 1005 and clear the saved
        // token.
        shadowOf(info).receiveResult(started.intent, 1002, shadowOf(change).getResultIntent());
        assertTrue(info.isFinishing());
        assertEquals(1005, shadowOf(info).getResultCode());
        assertEquals("", PrefsUtils.getString(info, "Token", ""));
        // Logging in with the new phone and the old password proves the backend moved the account.
        assertTrue(LoginTest.login("13933330004", "123456").isFinishing());
        RegistrationTest.endCountdown((TextView) change.findViewById(R.id.tv_yzm), () -> change.countdownSeconds = -2);
    }

    /** Restored alone after the process was ended, stopped and resumed, then with no backend. */
    @Test
    public void restoredScreenSurvivesAStopAndAnUnreachableBackendIsShown() {
        // Built without an intent, then paused and stopped; a stop alone must not finish it.
        ActivityController<ChangePhoneActivity> controller = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        final ChangePhoneActivity change = controller.pause().stop().get();
        assertFalse(change.isFinishing());
        controller.restart().start().resume();
        type(change, R.id.edit_new_phone, "13933330005");
        LoginTest.codeAndSubmitFailShown(change, R.id.tv_yzm, R.id.btn_ok);
    }
}
