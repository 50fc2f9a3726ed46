/*
 * Tests the daily sign-in screen. open builds the screen from a caller context and idles until the
 * calendar day label is filled, which marks the page as loaded. The first test checks the month
 * and day labels, listens for the integral broadcast, signs in, and checks the score text, the
 * week label, the saved Score preference and one drawn circle. Reopening the screen the same day
 * then shows it already signed. The second test makes the sign-in fail and checks that the button
 * stays usable.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * LEGACY graphics mode makes shadowOf(canvas) record draw calls, which the circle count assertion
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SigninTest {

    static SigninActivtiy open(Context caller) {
        final SigninActivtiy sign = Robolectric.buildActivity(SigninActivtiy.class,
                new Intent(caller, SigninActivtiy.class)).setup().get();
        // An empty day label means the screen has not filled its calendar yet.
        AppHost.idleUntil(() -> text(sign, R.id.popupwindow_calendar_day).length() > 0);
        return sign;
    }

    static String text(SigninActivtiy sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInMarksTodayAndSavesAndBroadcastsTheScoreOncePerDay() throws Exception {
        LoginActivity login = LoginTest.login("13911110006", "123456");
        final SigninActivtiy sign = open(login);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(sign, R.id.popupwindow_calendar_month));
        // The day is zero-padded: the 5th shows as "05".
        assertEquals(String.format("%02d", now.get(Calendar.DAY_OF_MONTH)), text(sign, R.id.popupwindow_calendar_day));

        // A one-element array lets the anonymous receiver hand its value out, since captured
        // locals must be effectively final.
        final String[] heard = new String[1];
        LocalBroadcastManager.getInstance(sign).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent.getStringExtra("INTEGRAL");
            }
        }, new IntentFilter(BroadcastUtils.integralAction));
        sign.findViewById(R.id.btn_signIn).performClick();
        // The score broadcast arrives later, so the test idles until the receiver has stored it.
        AppHost.idleUntil(() -> heard[0] != null);
        assertEquals("我的积分: 110", heard[0]);
        assertEquals("积分: 110", text(sign, R.id.tv_ign_integral));
        assertEquals("已连续签到 1 天", text(sign, R.id.tv_continuous_sign));
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so index 0 is 日; a Wednesday (4) gives
        // 星期三.
        assertEquals("星期" + "日一二三四五六".charAt(now.get(Calendar.DAY_OF_WEEK) - 1), text(sign, R.id.tv_week));
        assertEquals("110", PrefsUtils.getString(sign, "Score", ""));
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
        sign.findViewById(R.id.popupwindow_calendar).draw(canvas);
        // Drawing the calendar paints exactly one circle, which marks today as signed.
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());

        // A second screen for the same user on the same day starts disabled as 已签到 and keeps the
        // score of 110.
        SigninActivtiy again = open(login);
        assertEquals("已签到", text(again, R.id.btn_signIn));
        assertFalse(again.findViewById(R.id.btn_signIn).isEnabled());
        assertEquals("积分: 110", text(again, R.id.tv_ign_integral));
    }

    @Test
    public void aSignInThatFailsLeavesTheButtonUnsignedAndSaysSo() throws Exception {
        final SigninActivtiy sign = open(LoginTest.login("13911110007", "123456"));
        // The click runs inside LoginTest.unreachable. The toast and unchanged button below are
        // what a failed sign-in must leave behind.
        LoginTest.unreachable(() -> LoginTest.click(sign, R.id.btn_signIn));
        assertEquals("当前网络状况不佳", ShadowToast.getTextOfLatestToast());
        // The unsigned label holds two spaces between its characters.
        assertEquals("签  到", text(sign, R.id.btn_signIn));
        assertTrue(sign.findViewById(R.id.btn_signIn).isEnabled());
    }
}
