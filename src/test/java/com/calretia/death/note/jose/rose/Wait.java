package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs what the app's java.util.Timer threads post to the main looper until a condition holds. */
final class Wait {
	
	static void until(BooleanSupplier _condition, long _millis) throws InterruptedException {
		long end = System.currentTimeMillis() + _millis;
		while (!_condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("condition not met in " + _millis + " ms", _condition.getAsBoolean());
	}
}
