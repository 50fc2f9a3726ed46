package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

/**
 * Passes a click on imbtn_switch to the listener set with setListener.
 */
class SwitchClickListener implements View.OnClickListener {
  final SwitchGridView context;

  SwitchClickListener(SwitchGridView context) {
    this.context = context;
  }

  @Override public void onClick(View v) {
    //点击 将 GridView 切换为 ListView
    context.listener.onSwitchClicked(context.imbtn_switch);
  }
}
