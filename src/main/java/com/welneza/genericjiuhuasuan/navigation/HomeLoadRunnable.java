/*
 * Runnable that requests home data from the fragment's homeUrl when run, so the call can be handed
 * to anything that runs a Runnable.
 */
package com.welneza.genericjiuhuasuan.navigation;

class HomeLoadRunnable implements Runnable {
    final HomeViewPagerFragment fragment;

    HomeLoadRunnable(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestHomeData(fragment.homeUrl);

    }
}
