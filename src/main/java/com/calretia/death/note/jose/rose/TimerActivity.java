/*
 * Shows the "nombre" passed by its launcher and counts down from 40 to 0 once a second. A
 * java.util.Timer thread fires every 1000 ms but only posts to the UI thread, where segundos is
 * decremented and _mostrar redraws the label, so the count is changed only on the main thread. The
 * task cancels itself at zero, and onDestroy cancels the whole timer.
 */
package com.calretia.death.note.jose.rose;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the "nombre" it is given and counts 40 seconds down, one a second, in the language of
 * "idioma": "español" gives Spanish, anything else English.
 */
public class TimerActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	/**
	 * Held as a double but always shown through a (long) cast, so 40.0 is displayed as "40".
	 */
	private double segundos = 40;
	
	private LinearLayout linear1;
	private TextView textview1;
	private TextView textview2;
	
	private TimerTask countdown;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.timer);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer thread when the screen is destroyed; without this it could keep posting
		// ticks for an activity that no longer exists.
		_timer.cancel();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("nombre"));
		_mostrar();
		countdown = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A tick already posted when the count reached 0 changes nothing.
						if (segundos > 0) {
							segundos--;
							_mostrar();
							if (segundos == 0) {
								// Only this task is cancelled, so the Timer thread stays alive
								// until onDestroy. Ticks already queued are absorbed by the guard
								// above.
								countdown.cancel();
							}
						}
					}
				});
			}
		};
		// The first tick comes after one second, so "40" is shown for a full second; 39 appears at
		// about 1 s and 0 at about 40 s.
		_timer.scheduleAtFixedRate(countdown, 1000, 1000);
	}
	
	public void _mostrar() {
		// The language is compared literally, so null, "ingles" or "portugues" all give the
		// English label.
		if ("español".equals(getIntent().getStringExtra("idioma"))) {
			textview2.setText(String.valueOf((long) segundos).concat(" segundos"));
		}
		else {
			textview2.setText(String.valueOf((long) segundos).concat(" seconds"));
		}
	}
}
