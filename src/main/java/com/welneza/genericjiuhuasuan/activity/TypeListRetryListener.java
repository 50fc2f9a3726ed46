/*
 * Reloads the list after a network error by calling loadTypeList with refresh true. The zbtype
 * parameter is itemId, or iconUrl when itemId is empty, null or "0".
 */
package com.welneza.genericjiuhuasuan.activity;

import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

// 网络错误页面重试回调
class TypeListRetryListener implements LoadingPage.RetryListener {

    final TypeListCallback parent;

    TypeListRetryListener(TypeListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        // With itemId "0" and iconUrl "12", the request ends in zbtype=12; TextUtils.isEmpty also
        // covers null before equals runs.
        if (TextUtils.isEmpty(parent.activity.itemId) || parent.activity.itemId.equals("0")) {
            parent.activity.loadTypeList("http://web.shop-service.example/?m=ios_zhibo&zbtype=" + parent.activity.iconUrl, true);
        } else {
            parent.activity.loadTypeList("http://web.shop-service.example/?m=ios_zhibo&zbtype=" + parent.activity.itemId, true);
        }
    }

}
