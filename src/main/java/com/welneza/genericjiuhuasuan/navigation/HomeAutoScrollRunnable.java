package com.welneza.genericjiuhuasuan.navigation;

class HomeAutoScrollRunnable implements Runnable {
    final HomeViewPagerFragment fragment;

    HomeAutoScrollRunnable(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Each run sends the home request again.
        fragment.requestHomeData(fragment.homeUrl);

    }
}
