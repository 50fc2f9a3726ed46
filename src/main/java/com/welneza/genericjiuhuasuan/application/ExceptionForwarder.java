/*
 * Receives crash callbacks from CrashCatcher and posts a CrashLogTask to the main looper, so the
 * logging runs on the main thread whichever thread failed.
 */
package com.welneza.genericjiuhuasuan.application;

import android.os.Handler;
import android.os.Looper;

import com.welneza.genericjiuhuasuan.exception.CrashCatcher;

class ExceptionForwarder implements CrashCatcher.CrashListener {

	final MyApplication app;

	ExceptionForwarder(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onCrash(final Thread thread, final Throwable error) {
		new Handler(Looper.getMainLooper()).post(new CrashLogTask(this, thread, error));
	}
}
