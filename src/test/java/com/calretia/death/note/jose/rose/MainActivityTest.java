/*
 * Drives MainActivity under Robolectric. Each language button must store its value and start
 * MoreActivity. The "listt" entry in "nombres" must be seeded as "[]" when absent and kept as it
 * is when already present.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	private final Context context = RuntimeEnvironment.getApplication();
	
	private SharedPreferences prefs(String _name) {
		return context.getSharedPreferences(_name, Context.MODE_PRIVATE);
	}
	
	@Test
	public void eachPickStoresItsLanguageAndOpensMoreActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
		String[] values = {"español", "ingles", "portugues"};
		// All clicks go to the same activity. Each click overwrites "lenguage", so the assertion
		// sees only the latest value, and getNextStartedActivity removes one intent per click.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(values[i], prefs("lenguage").getString("lenguage", ""));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
		}
	}
	
	@Test
	public void absentListBecomesEmptyList() {
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("[]", prefs("nombres").getString("listt", null));
	}
	
	@Test
	public void storedListIsKept() {
		// A stored list shaped like MoreActivity's entries, with "nombre" and "time" keys, which
		// seeding must not replace.
		String list = "[{\"nombre\":\"A\\n\\nCause: B\",\"time\":\"t\"}]";
		prefs("nombres").edit().putString("listt", list).commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(list, prefs("nombres").getString("listt", null));
	}
}
