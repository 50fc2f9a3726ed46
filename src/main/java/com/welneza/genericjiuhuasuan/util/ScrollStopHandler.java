/*
 * Polling half of ScrollStopDetector: each delayed message compares the view's current scrollY
 * with the detector's last reading.
 */
package com.welneza.genericjiuhuasuan.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/*
 * detect
 */
class ScrollStopHandler extends Handler {

    final ScrollStopDetector detector;


    ScrollStopHandler(ScrollStopDetector detector) {
        this.detector = detector;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        View currentView = (View) msg.obj;//得到移动的控件
        if (msg.what == detector.stopMessageWhat) {
            // lastScrollY starts at 0 and is not reset after a stop. For example, readings 300,
            // 420, 420 reschedule twice and report a stop on the third, while a view already at
            // the stored value stops at once.
            if (detector.lastScrollY == currentView.getScrollY()) {
                //如果当前位置和5ms之前的传递的位置一致，就说明scroll停止了。
                detector.onScrollStopped(currentView);
            } else {
                detector.handler.sendMessageDelayed(detector.handler.obtainMessage(detector.stopMessageWhat, currentView), 5L);
                detector.lastScrollY = currentView.getScrollY();
            }
        }

    }
}
