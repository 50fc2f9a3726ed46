/*
 * Tests the user info screen after a phone login. openUserInfo logs in through LoginTest and
 * builds the screen with the login activity as caller. clickRow clicks a list row, and choose
 * opens the avatar row's dialog, presses one of its buttons and returns the activity it started
 * for a result. The first test follows both photo sources into a crop, then the upload, toast,
 * broadcast and saved icon URL. The other tests cover logout and a failed upload with a cancelled
 * phone change.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /** After a phone login, the user info screen as its caller starts it. */
    static UserInfoActivity openUserInfo(String phone) throws Exception {
        LoginActivity login = LoginTest.login(phone, "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(login, UserInfoActivity.class)).setup().get();
        // Idles once so the list rows are filled before a test reads them.
        ShadowLooper.idleMainLooper();
        return info;
    }

    static void clickRow(Activity activity, int row) {
        ListView list = (ListView) activity.findViewById(R.id.info_listview);
        // Position and id are both the row index; row 0 is the avatar and row 2 the phone number.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    static ShadowActivity.IntentForResult choose(UserInfoActivity info, int button) {
        clickRow(info, 0);
        // Row 0 opens a dialog holding the choosePhoto and takePhoto buttons.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(info).getNextStartedActivityForResult();
    }

    @Test
    public void rowsShowThePhoneAndANewAvatarIsCroppedUploadedAndBroadcast() throws Exception {
        final UserInfoActivity info = openUserInfo("13911110005");
        ListView list = (ListView) info.findViewById(R.id.info_listview);
        assertEquals("修改手机号", ((TextView) list.getChildAt(2).findViewById(R.id.item_listview_function_name)).getText());
        // The middle four digits are masked: 13911110005 shows as 139****0005.
        assertEquals("139****0005", ((TextView) list.getChildAt(2).findViewById(R.id.item_listview_number)).getText());

        ShadowActivity.IntentForResult gallery = choose(info, R.id.choosePhoto);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A picked gallery image starts the crop at once with the picked URI as its data.
        assertEquals(picked, shadowOf(info).getNextStartedActivityForResult().intent.getData());

        ShadowActivity.IntentForResult camera = choose(info, R.id.takePhoto);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera result carries no data, and the crop starts later, so the test idles for it.
        // Its input is the file at UserInfoActivity.photoPath.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.idleUntil(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(new File(UserInfoActivity.photoPath)), crop.intent.getData());

        // The one-element array carries the broadcast value out of the anonymous receiver.
        final String[] heard = new String[1];
        LocalBroadcastManager.getInstance(info).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent.getStringExtra("userInfo");
            }
        }, new IntentFilter(BroadcastUtils.headBroadcastAction));
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The cropped bitmap comes back in the "data" extra, which starts the upload.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AppHost.idleUntil(() -> heard[0] != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The broadcast URL contains /avatar/ followed by the phone and an underscore, and the
        // same string is saved under Loging_userIcon.
        assertTrue(heard[0].contains("/avatar/13911110005_"));
        assertEquals(heard[0], PrefsUtils.getString(info, "Loging_userIcon", ""));
    }

    @Test
    public void logoutClearsTheSavedAccountAndReturns1005() throws Exception {
        UserInfoActivity info = openUserInfo("13911110005");
        info.findViewById(R.id.btn_exitLogin).performClick();
        assertTrue(info.isFinishing());
        assertEquals(1005, shadowOf(info).getResultCode());
        // The result intent carries the masked phone. The token and user name are then cleared to
        // empty strings.
        assertEquals("139****0005", shadowOf(info).getResultIntent().getStringExtra("exit_UserLogin_name"));
        assertEquals("", PrefsUtils.getString(info, "Token", ""));
        assertEquals("", PrefsUtils.getString(info, "User_Name", ""));
    }

    @Test
    public void aFailedUploadHidesTheProgressAndACancelledPhoneChangeKeepsTheScreen() throws Exception {
        UserInfoActivity info = openUserInfo("13911110005");
        ShadowActivity.IntentForResult gallery = choose(info, R.id.choosePhoto);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The toast count is noted first, so idling waits for a toast shown after the upload
        // rather than an earlier one.
        int toasts = ShadowToast.shownToastCount();
        LoginTest.unreachable(() -> {
            shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            // Sending the crop result and waiting both run inside LoginTest.unreachable, so the
            // upload request fails.
            AppHost.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        });
        LoginTest.assertFailureShown();

        // Cancelling the phone-change screen started from row 2 leaves the info screen open.
        clickRow(info, 2);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(info.isFinishing());
    }
}
