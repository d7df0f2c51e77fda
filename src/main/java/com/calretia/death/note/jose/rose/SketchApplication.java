/*
 * Installs, at application start, a process-wide handler that turns any uncaught exception into a
 * DebugActivity launch carrying the stack trace, and then kills the process.
 */
package com.calretia.death.note.jose.rose;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Sends any uncaught exception to DebugActivity, with its stack trace as "error".
 */
public class SketchApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread _thread, Throwable _throwable) {
				Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
				// NEW_TASK is needed because the activity is started from an Application context;
				// CLEAR_TASK drops the existing back stack, so DebugActivity opens alone.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("error", Log.getStackTraceString(_throwable));
				startActivity(intent);
				// The previous default handler is replaced, not chained, so this call is what ends
				// the process.
				Process.killProcess(Process.myPid());
			}
		});
	}
}
