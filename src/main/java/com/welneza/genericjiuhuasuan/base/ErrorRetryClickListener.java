package com.welneza.genericjiuhuasuan.base;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

/**
 * Gives the error view to NetworkUtil.showWifiDialog with false; it does not call the page's retry
 * listener.
 */
class ErrorRetryClickListener implements View.OnClickListener{

    final LoadingPage loadingPage;
    final View errorView;

    ErrorRetryClickListener(LoadingPage loadingPage,View errorView) {

        this.loadingPage = loadingPage;
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        NetworkUtil.showWifiDialog(loadingPage.context,false,errorView);
    }

}
