/*
 * Hides the owning fragment's delete text view whenever the collect grid adapter reports a change
 * through onChanged.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.adapter.MyCollectGridViewAdapter;

class CollectEditListener implements MyCollectGridViewAdapter.OnCollectChangeListener {
    final CollectFragment fragment;

    CollectEditListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.tv_delete.setVisibility(View.GONE);
    }
}
