/*
 * Counts down on a background thread, posting message 1 about once a second, then posts message 2
 * once the count drops below zero.
 */
package com.welneza.genericjiuhuasuan.activity;

class RegistrationCountdownRunnable implements Runnable {
    private final RegistrationActivity activity;

    RegistrationCountdownRunnable(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 59, the loop sends 60 tick messages, for the values 59 down to 0, and
        // exits at -1.
        while (activity.countdown > -1) {
            activity.handler.sendEmptyMessage(1);
            if (activity.countdown < -1) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(2);
    }
}
