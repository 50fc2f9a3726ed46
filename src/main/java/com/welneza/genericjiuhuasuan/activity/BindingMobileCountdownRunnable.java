/*
 * Counts the code button down once a second, blocking the thread it runs on. Each pass posts code
 * 1 to the activity's handler, sleeps and decrements countdown, and code 2 follows once the count
 * falls below zero.
 */
package com.welneza.genericjiuhuasuan.activity;

/**
 * 验证码倒计时任务
 *
 */
class BindingMobileCountdownRunnable implements Runnable {
    final BindingMobileActivity activity;

    BindingMobileCountdownRunnable(BindingMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 59, ticks show 59 down to 0, then countdown reaches -1 and the loop ends.
        while (activity.countdown > -1) {
            activity.handler.sendEmptyMessage(1);
            if (activity.countdown < -1) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt does not stop the countdown: the stack trace is printed, the count
                // still drops and the loop goes on.
                e.printStackTrace();
            }
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(2);
    }
}
