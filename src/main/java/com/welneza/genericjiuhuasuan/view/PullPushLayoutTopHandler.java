package com.welneza.genericjiuhuasuan.view;

import android.os.Handler;
import android.os.Message;

/**
 * Applies a pull offset of zero or less to PullPushLayout by setting both contentContainer and
 * contentView to viewHeight minus it. An offset of -20 with viewHeight 400 gives 420.
 */
class PullPushLayoutTopHandler extends Handler {

    final PullPushLayout layout;

    PullPushLayoutTopHandler(PullPushLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        int t = msg.arg1;
        layout.contentContainer.getLayoutParams().height = layout.viewHeight - t;
        layout.contentView.getLayoutParams().height = layout.viewHeight - t;
        layout.contentView.requestLayout();
    }

}
