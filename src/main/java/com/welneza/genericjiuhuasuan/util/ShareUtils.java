/*
 * Wraps the Umeng share SDK. share opens a centered share board for a built ShareAction when
 * storage read and write permissions are granted; otherwise it asks for them and shares nothing.
 * buildShareAction leaves its result in the static shareAction that share then opens.
 * ShareResultListener turns results into toasts, and reportPlatformData sends a social event built
 * from saved preferences.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class ShareUtils {


    /**
     * Static, so the last built action stays here until the next build replaces it.
     */
    public static ShareAction shareAction = null;
    private UMPlatformData platformData = null;


    //分享
    public static void share(Activity activity, String imgUrl, //图片路径
                             int imgRes, //图片ID
                             String title, String text, String url, UMShareListener umShareListener) {

        boolean granted = PermissionUtils.PermissionChecker.hasPermissions(activity, PermissionUtils.PermissionEnum.READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnum.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            buildShareAction(activity, imgUrl, imgRes, title, text, url, umShareListener);
            //打开页面
            com.umeng.socialize.shareboard.ShareBoardConfig config = new com.umeng.socialize.shareboard.ShareBoardConfig();
            config.setShareboardPostion(com.umeng.socialize.shareboard.ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            config.b(false);
            config.c(false);
            // Opens the action that buildShareAction stored just above.
            shareAction.open(config);

        } else {

            // This branch builds no action, so share must be called again after the user grants
            // access.
            PermissionUtils.requestPermissions(activity, "需要调用系统权限,读写内存的权限,否则APP部分功能无法使用", null);

        }


    }

    /**
     * The share board offers the six SHARE_MEDIA targets passed to setDisplayList, and results go
     * to umShareListener.
     */
    public static void buildShareAction(Activity activity, String imgUrl, //图片路径
                                        int imgRes, //图片Id
                                        String title, String text, String url, UMShareListener umShareListener) {


        //图片处理
        com.umeng.socialize.media.UMImage umImage = null;

        // imgRes is applied after imgUrl, so a positive id wins: a URL with imgRes 0 gives a URL
        // image, imgRes 5 replaces it, and with neither the media is null.
        if (!TextUtils.isEmpty(imgUrl)) {

            umImage = new com.umeng.socialize.media.UMImage(activity, imgUrl);

        }

        if (imgRes > 0) {
            umImage = new com.umeng.socialize.media.UMImage(activity, imgRes);
        }

        //构建一个Action
        shareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QZONE)
                .withTitle(title)
                .withText(text)
                .withMedia(umImage)
                .withTargetUrl(url)
                .setCallback(umShareListener);
    }

    /**
     * Reads four saved values, each defaulting to an empty string; QQ, WEIXIN and SINA are the
     * platform names it maps to UMPlatformData media.
     */
    private void reportPlatformData(Activity activity) {
        String UID = PrefsUtils.getString(activity, "ShareUID", "");
        String gender = PrefsUtils.getString(activity, "ShareGender", "");
        String screenName = PrefsUtils.getString(activity, "ShareScreenName", "");

        String platformName = PrefsUtils.getString(activity, "SharePlatformName", "");

        // These are separate ifs; a name matching none leaves platformData as it was.
        if (platformName.equals("QQ")) {
            platformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, UID);

        }
        if (platformName.equals("WEIXIN")) {
            platformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, UID);
        }
        if (platformName.equals("SINA")) {
            platformData = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, UID);
        }

        // Any gender other than the exact string 男, including the empty default, is reported as
        // FEMALE.
        if (gender.equals("男")) {
            platformData.setGender(UMPlatformData.GENDER.MALE);
        } else {
            platformData.setGender(UMPlatformData.GENDER.FEMALE);
        }

        platformData.setName(screenName);

        MobclickAgent.onSocialEvent(activity, platformData);
    }


    /**
     * Holds the Activity weakly so a pending share callback does not keep it alive.
     */
    public static class ShareResultListener implements UMShareListener {

        private WeakReference<Activity> weakReference;

        public ShareResultListener(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The favorites target always gets its own toast; other media toast only if absent
            // from the 13 excluded below.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(weakReference.get(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST
                        && share_media != SHARE_MEDIA.LINKEDIN
                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(weakReference.get(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The same 13 media get no toast or log; for the rest, a failure toast shows and a
            // non-null throwable's message is logged.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.LINKEDIN
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(weakReference.get(), share_media + " 分享失败", Toast.LENGTH_SHORT).show();
                if (throwable != null) {
                    com.umeng.socialize.utils.Log.e("throw", "throw:" + throwable.getMessage());
                }
            }
        }

        /**
         * A cancelled share shows nothing.
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

}
