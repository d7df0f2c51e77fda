/*
 * Opens DebugActivity with an "error" extra and checks the whole sequence. It must show the text,
 * set one status bar colour, switch to a second colour within two seconds, and later finish with a
 * third colour after starting MainActivity.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
	
	@Test
	public void showsTheErrorRecoloursTheBarAndReturnsToMainActivity() throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("error", "boom trace");
		DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
		assertEquals("boom trace", ((TextView) activity.findViewById(R.id.textview2)).getText().toString());
		// Checked straight after setup, before any task the activity posted has run.
		assertEquals(0xFFF44336, activity.getWindow().getStatusBarColor());
		
		Wait.until(() -> activity.getWindow().getStatusBarColor() == 0xFFE91E63, 2000);
		// Wait.until idles the main looper between polls, so ticks posted by the activity's timers
		// run. Twelve seconds bounds the wait for the activity to finish.
		Wait.until(activity::isFinishing, 12000);
		assertEquals(0xFF000000, activity.getWindow().getStatusBarColor());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
