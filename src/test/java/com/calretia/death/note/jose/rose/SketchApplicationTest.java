/*
 * Calls the installed default handler directly on the test thread and checks the DebugActivity
 * intent it starts: the component, both flags, and an "error" extra that begins with the
 * exception's toString and includes this test's frame.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SketchApplicationTest {
	
	@Test
	public void uncaughtExceptionOpensDebugActivityWithItsTrace() {
		Application application = RuntimeEnvironment.getApplication();
		// The application must be a SketchApplication, so its onCreate has already installed the
		// handler.
		assertTrue(application instanceof SketchApplication);
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
		assertTrue(intent.getStringExtra("error").startsWith("java.lang.IllegalStateException: boom"));
		// The exception is created in this method, so its stack trace names this test class.
		assertTrue(intent.getStringExtra("error").contains("SketchApplicationTest"));
	}
}
