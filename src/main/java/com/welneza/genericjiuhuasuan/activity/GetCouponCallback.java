package com.welneza.genericjiuhuasuan.activity;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

//GetCouponActivity 请求的回调方法
class GetCouponCallback extends HttpUtils.StringCallback<String> {
    /**
     * Callback for the related-goods request made by GetCouponActivity; both outcomes are logged under
     * the activity's own httpTag.
     */
    final GetCouponActivity activity;

    GetCouponCallback(GetCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(this.activity.httpTag, "request" + request + " , onError!\n" + e);
    }

    @Override
    public void onSuccess(String response) {
        this.activity.showCommodities(response);
        LogUtils.log(this.activity.httpTag, ", OnSucess!\n" + response);
    }
}
