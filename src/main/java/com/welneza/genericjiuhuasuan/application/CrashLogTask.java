/*
 * Logs a forwarded crash's thread and error under the "Cockroach" tag and prints the stack trace.
 * Any throwable raised while logging is swallowed, so logging a crash never throws again.
 */
package com.welneza.genericjiuhuasuan.application;

import com.welneza.genericjiuhuasuan.util.LogUtils;

class CrashLogTask implements Runnable {

	final ExceptionForwarder forwarder;
	final Thread thread;
	final Throwable error;

	CrashLogTask(ExceptionForwarder forwarder, Thread thread, Throwable error) {
		this.forwarder = forwarder;
		this.thread = thread;
		this.error = error;
	}

	@Override
	public void run() {
		try {
			LogUtils.log("Cockroach", "Exception Happend\n" + thread + "\n" + error.toString());
			error.printStackTrace();
		} catch (Throwable ex) {
		}
	}
}
