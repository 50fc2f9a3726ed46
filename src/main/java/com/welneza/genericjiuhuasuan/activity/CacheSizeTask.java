/*
 * Runnable that reads the app's cache size through CacheUtils, writes that text into
 * SettingActivity's cacheSize view and then hides the progress dialog.
 */
package com.welneza.genericjiuhuasuan.activity;

import com.welneza.genericjiuhuasuan.util.CacheUtils;

    class CacheSizeTask implements Runnable {

        final SettingActivity activity;

        CacheSizeTask(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            //获取当前程序缓存(暂时缓存)大小
        try {
            String cache = CacheUtils.getCacheSize(activity.getApplicationContext());
            // An exception at any step is only printed, and it skips hideProgressDialog.
            activity.cacheSize.setText(cache);
            activity.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
