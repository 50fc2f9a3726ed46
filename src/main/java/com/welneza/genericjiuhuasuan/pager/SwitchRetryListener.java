/*
 * Retry hook for the grid's error page: it reaches the fragment through the failed callback and
 * reloads the first page in clear mode.
 */
package com.welneza.genericjiuhuasuan.pager;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class SwitchRetryListener implements LoadingPage.RetryListener {
  final SwitchDataCallback context;

  SwitchRetryListener(SwitchDataCallback context) {
    this.context = context;
  }

  @Override public void onRetry() {
    context.context.requestData(context.context.url + context.context.typeId, true);
  }
}
