/*
 * Starts TimerActivity with a name and a language, then checks the name label and the initial "40"
 * count. Wait.until then runs the Timer's posted ticks in real time to watch the count fall, and
 * the Spanish case waits for the full count to reach zero.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
	
	private TimerActivity start(String _idioma) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerActivity.class)
				.putExtra("idioma", _idioma)
				.putExtra("nombre", "Ana\n\nCause: Fiebre");
		return Robolectric.buildActivity(TimerActivity.class, intent).setup().get();
	}
	
	private static String count(TimerActivity _activity) {
		return ((TextView) _activity.findViewById(R.id.textview2)).getText().toString();
	}
	
	@Test
	public void showsTheNameAndCountsInEnglish() throws InterruptedException {
		TimerActivity activity = start("ingles");
		assertEquals("Ana\n\nCause: Fiebre", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
		assertEquals("40 seconds", count(activity));
		Wait.until(() -> count(activity).equals("39 seconds"), 3000);
	}
	
	@Test
	public void countsInSpanishAndStopsAtZero() throws InterruptedException {
		TimerActivity activity = start("español");
		assertEquals("40 segundos", count(activity));
		Wait.until(() -> count(activity).equals("39 segundos"), 3000);
		// 45 seconds covers the roughly 40 seconds of real ticks, with a margin.
		Wait.until(() -> count(activity).equals("0 segundos"), 45000);
		// After zero, sleeping 1.5 s and idling the looper runs any late tick; the text must stay
		// "0 segundos", which shows that the guard and the cancel hold.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0 segundos", count(activity));
	}
}
