/*
 * Tests MoreActivity as reached from MainActivity, so the language preference is set by a real
 * button click. The cases cover the fields and labels for each language, writing a name with its
 * cause, the error for an empty name, the hidden name, the "debug" entry and the long-press
 * colour. Each case expects "listt" to start as the "[]" that MainActivity seeds.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	
	private final Application application = RuntimeEnvironment.getApplication();
	
	/** Picks a language on MainActivity and opens the MoreActivity that it starts. */
	private MoreActivity open(int _languageButton) {
		// The intent MainActivity started is handed to MoreActivity, so the test goes through the
		// same path the app does.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(_languageButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
	}
	
	private String listt() {
		return application.getSharedPreferences("nombres", Context.MODE_PRIVATE).getString("listt", null);
	}
	
	private Intent nextStarted() {
		// Removes and returns the next recorded started intent, or null when none is queued; the
		// tests use the null to assert that nothing has opened yet.
		return shadowOf(application).getNextStartedActivity();
	}
	
	@Test
	public void nameScreenFollowsTheChosenLanguage() {
		// Buttons map to español, portugues and ingles in turn. Only Spanish shows edittext1;
		// Portuguese and English both use edittext_ingles, and Portuguese still gets its own
		// label, "Segue".
		int[] buttons = {R.id.button1, R.id.button3, R.id.button2};
		String[] labels = {"SIGUIENTE", "Segue", "NEXT"};
		for (int i = 0; i < buttons.length; i++) {
			MoreActivity activity = open(buttons[i]);
			boolean spanish = i == 0;
			assertEquals(spanish ? View.VISIBLE : View.GONE, activity.findViewById(R.id.edittext1).getVisibility());
			assertEquals(spanish ? View.GONE : View.VISIBLE, activity.findViewById(R.id.edittext_ingles).getVisibility());
			Button button = activity.findViewById(R.id.button1);
			assertEquals(labels[i], button.getText().toString());
			assertTrue(button.getBackground() instanceof RippleDrawable);
		}
	}
	
	/**
	 * Fills the name field for the chosen language and a cause, then presses the button. A
	 * "Killer...." progress dialog must appear with nothing started, and the activity must finish
	 * within five seconds. The stored list must then hold one entry whose "nombre" is the name and
	 * cause joined by "\n\nCause: ", plus a "time" key. TimerActivity must be started with that
	 * same name and the language.
	 */
	private void writesName(int _languageButton, int _field, String _idioma) throws InterruptedException {
		MoreActivity activity = open(_languageButton);
		((EditText) activity.findViewById(_field)).setText("Ana");
		((EditText) activity.findViewById(R.id.edit_causa_muerte)).setText("Fiebre");
		activity.findViewById(R.id.button1).performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Killer....", shadowOf(dialog).getMessage().toString());
		assertNull(nextStarted());
		
		Wait.until(activity::isFinishing, 5000);
		// Gson needs the TypeToken to parse the stored JSON into a list of maps.
		List<HashMap<String, Object>> list = new Gson().fromJson(listt(), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		assertEquals(1, list.size());
		assertEquals("Ana\n\nCause: Fiebre", list.get(0).get("nombre"));
		assertTrue(list.get(0).containsKey("time"));
		Intent timer = nextStarted();
		assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
		assertEquals(_idioma, timer.getStringExtra("idioma"));
		assertEquals("Ana\n\nCause: Fiebre", timer.getStringExtra("nombre"));
	}
	
	@Test
	public void spanishNameIsStoredAndTimerOpens() throws InterruptedException {
		writesName(R.id.button1, R.id.edittext1, "español");
	}
	
	@Test
	public void englishNameIsStoredAndTimerOpens() throws InterruptedException {
		writesName(R.id.button2, R.id.edittext_ingles, "ingles");
	}
	
	@Test
	public void emptyNameShowsErrorOnTheVisibleField() {
		// The Portuguese pick checks edittext_ingles because that is the field visible for it.
		int[][] cases = {{R.id.button1, R.id.edittext1}, {R.id.button3, R.id.edittext_ingles}};
		for (int[] pick : cases) {
			MoreActivity activity = open(pick[0]);
			activity.findViewById(R.id.button1).performClick();
			// Both languages expect the same Spanish error text on the visible field.
			assertEquals("Escribe el nombre de la persona", ((EditText) activity.findViewById(pick[1])).getError().toString());
			assertNull(ShadowDialog.getLatestDialog());
			assertNull(nextStarted());
			// The list is still "[]", so an empty name appends nothing.
			assertEquals("[]", listt());
			assertFalse(activity.isFinishing());
		}
	}
	
	@Test
	public void hiddenNameClearsTheFieldAndOpensTheHiddenScreen() {
		for (int pick : new int[] {R.id.button1, R.id.button2}) {
			MoreActivity activity = open(pick);
			EditText field = activity.findViewById(pick == R.id.button1 ? R.id.edittext1 : R.id.edittext_ingles);
			field.setText("Alan Ortega");
			// No button is pressed: setting the text alone must clear the field and start
			// JosevazquezActivity.
			assertEquals("", field.getText().toString());
			assertEquals(JosevazquezActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
	}
	
	@Test
	public void debugOpensDebugActivityOnFirstPress() {
		for (int pick : new int[] {R.id.button1, R.id.button2}) {
			MoreActivity activity = open(pick);
			EditText field = activity.findViewById(pick == R.id.button1 ? R.id.edittext1 : R.id.edittext_ingles);
			field.setText("debug");
			activity.findViewById(R.id.button1).performClick();
			// The first press with "debug" must already start DebugActivity.
			assertEquals(DebugActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
	}
	
	@Test
	public void longPressGivesTheStatusBarOneOfFiveColours() {
		MoreActivity activity = open(R.id.button2);
		// Before the long press the bar must be none of these five colours, and after it one of
		// them. performLongClick returns true only when a listener consumed the press.
		List<Integer> colours = Arrays.asList(0xFF000000, 0xFFFFC107, 0xFFCDDC39, 0xFF2196F3, 0xFF9C27B0);
		assertFalse(colours.contains(activity.getWindow().getStatusBarColor()));
		assertTrue(activity.findViewById(R.id.button1).performLongClick());
		assertTrue(colours.contains(activity.getWindow().getStatusBarColor()));
	}
}
