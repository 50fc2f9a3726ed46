package com.welneza.genericjiuhuasuan.view;

import android.os.Handler;
import android.os.Message;

/**
 * Applies a scroll offset from PullPushLayout by setting its contentView height to viewHeight
 * minus the offset, then requesting layout. For example, 400 - 100 gives 300.
 */
class PullPushLayoutBottomHandler extends Handler {

    final PullPushLayout layout;

    PullPushLayoutBottomHandler(PullPushLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        int t = msg.arg1;
        layout.contentView.getLayoutParams().height = layout.viewHeight - t;
        layout.contentView.requestLayout();
    }

}
