/*
 * Runs as a message on the main thread and starts a nested Looper.loop(), so an exception from any
 * later main-thread message unwinds only as far as this catch.
 */
package com.welneza.genericjiuhuasuan.exception;

import android.os.Looper;

 final class MainLooperRunner implements Runnable {
    @Override
    public void run() {
        // Each pass re-enters the loop after a reported crash; only QuitCockroachException ends
        // it.
        while (true) {
            try {
            	//在主线程的消息循环中捕获抛出的异常
                Looper.loop();
            } catch (Throwable e) {
            	//如果抛出的异常是我已经定义好的QuitCockroachException异常类型，说明不需要在继续捕获异常了
                if (e instanceof QuitCockroachException) {
                    return;
                }
                
                if (CrashCatcher.listener != null) {
                	//把错误交给异常监听者去处理
                    CrashCatcher.listener.onCrash(Looper.getMainLooper().getThread(), e);
                }
            }
        }
    }
}
