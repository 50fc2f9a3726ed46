/*
 * Forwards a tap on the grid page's switch button to the registered SwitchListener; setListener
 * must have been called first.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
  final SwitchGridView fragment;

  SwitchClickListener(SwitchGridView fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    //点击 将 GridView 切换为 ListView
    fragment.listener.onSwitchClicked(fragment.imbtn_switch);
  }
}
