/*
 * Reacts to a Umeng UMAuthListener result for UserInfoActivity, and only onComplete acts. It
 * clears the avatar field and twelve stored login values. It then returns result code 1005 with an
 * exit_ShareLogin extra and closes the activity with a slide-out animation. Errors and cancels do
 * nothing, so on those paths no value is cleared and the screen stays open.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class UserInfoAuthListener implements UMAuthListener {
    final UserInfoActivity activity;

    UserInfoAuthListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // 清空分享登陆信息缓存，并跳转回主界面。
        // 清空缓存
        activity.shareAvatar = "";
        // Each key is set to an empty string instead of being removed, so a later read finds an
        // empty value, not a missing one.
        PrefsUtils.putString(activity, "NickName", "");
        PrefsUtils.putString(activity, "ShareUserAvatar", "");
        PrefsUtils.putString(activity, "ShareUserMobile", "");
        PrefsUtils.putString(activity, "ShareServerToken", "");
        PrefsUtils.putString(activity, "BindingToken", "");
        PrefsUtils.putString(activity, "BindingAvatar", "");
        PrefsUtils.putString(activity, "BindingMobile", "");
        PrefsUtils.putString(activity, "User_Name", "");
        PrefsUtils.putString(activity, "ChangePhone", "");
        PrefsUtils.putString(activity, "Loging_userIcon", "");
        PrefsUtils.putString(activity, "Score", "");
        PrefsUtils.putString(activity, "Ios_token", "");

        Intent intent = new Intent();
        intent.putExtra("exit_ShareLogin", "");
        intent.setClass(activity, UserCenterFragment.class);
        // 1005 is the result code the calling screen receives together with the intent carrying
        // the exit_ShareLogin extra.
        activity.setResult(1005, intent);
        // The result is set before finishing so it reaches the caller; overridePendingTransition
        // between the two finish calls sets the slide-out exit.
        ActivityCompat.finishAfterTransition(activity);
        activity.overridePendingTransition(0, R.anim.out_to_right);
        activity.finish();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
