/*
 * Receives the home header data response and hands the text to parseHomeData; a failure is only
 * logged, so no error page or retry hook appears for it.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

class HomeSideDataCallback extends HttpUtils.StringCallback<String> {
  final HomePagerFragment fragment;

  HomeSideDataCallback(HomePagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onError(Request request, Exception exception) {
    Log.e(fragment.okHttpTag, "request" + request + " , onError!\n" + exception);
  }

  @Override public void onSuccess(String result) {
    fragment.parseHomeData(result);
    Log.e(fragment.okHttpTag, ", OnSucess!\n" + result);
  }
}
