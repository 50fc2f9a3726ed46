/*
 * Counts ChangePhoneActivity's code button down once a second, blocking its thread. Each pass
 * posts code 1 to handler, sleeps and decrements countdownSeconds, and code 2 follows when the
 * count falls below zero.
 */
package com.welneza.genericjiuhuasuan.activity;

class ChangePhoneCountdownRunnable implements Runnable {
    final ChangePhoneActivity activity;

    ChangePhoneCountdownRunnable(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With countdownSeconds at 59, ticks show 59 down to 0, then -1 ends the loop.
        while (activity.countdownSeconds > -1) {
            activity.handler.sendEmptyMessage(1);
            if (activity.countdownSeconds < -1) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt only prints its trace; the countdown keeps going.
                e.printStackTrace();
            }
            activity.countdownSeconds--;
        }
        activity.handler.sendEmptyMessage(2);
    }
}
