/*
 * Checks that JosevazquezActivity, created with no extras, shows "Jose Vazquez" in textview1;
 * initializeLogic sets nothing, so the text can only come from its layout.
 */
package com.calretia.death.note.jose.rose;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JosevazquezActivityTest {
	
	@Test
	public void opensWithItsText() {
		JosevazquezActivity activity = Robolectric.buildActivity(JosevazquezActivity.class).setup().get();
		assertEquals("Jose Vazquez", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
	}
}
