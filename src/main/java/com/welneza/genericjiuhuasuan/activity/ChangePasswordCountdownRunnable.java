/*
 * Counts ChangePasswordActivity's code button down once a second, blocking its thread. Each pass
 * posts code 1 to mHandler, sleeps and decrements countdownSeconds, and code 2 follows when the
 * count drops below zero.
 */
package com.welneza.genericjiuhuasuan.activity;

class ChangePasswordCountdownRunnable implements Runnable {
    final ChangePasswordActivity activity;

    ChangePasswordCountdownRunnable(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // From 59 the button shows 59 through 0, then countdownSeconds becomes -1 and the loop
        // stops.
        while (activity.countdownSeconds > -1) {
            activity.mHandler.sendEmptyMessage(1);
            if (activity.countdownSeconds < -1) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdownSeconds--;
        }
        activity.mHandler.sendEmptyMessage(2);
    }
}
