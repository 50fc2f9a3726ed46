/*
 * Posted by CrashCatcher.uninstall, so it runs on the main thread inside the nested loop.
 */
package com.welneza.genericjiuhuasuan.exception;

final class QuitRunnable implements Runnable {
    @Override
    public void run() {
    	//抛出退出异常，让主线程的消息循环不再捕获异常
        throw new QuitCockroachException("Quit Cockroach.....");
    }
}
