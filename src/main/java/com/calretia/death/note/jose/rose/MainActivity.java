/*
 * Lets the user pick one of three languages and then opens MoreActivity. Each button passes a
 * fixed value to _elegir, which writes it under the key "lenguage" in the "lenguage" preferences
 * file before starting MoreActivity. Creation also gives the "nombres" preferences a "listt"
 * entry: "[]" is seeded when the entry is absent, and an existing value is left untouched.
 */
package com.calretia.death.note.jose.rose;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The app's start. Each button stores its language under "lenguage" and opens MoreActivity.
 */
public class MainActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private Button button1;
	private Button button2;
	private Button button3;
	
	/**
	 * One Intent is reused for every pick; setClass re-targets it to MoreActivity, so each tap
	 * starts MoreActivity with the same object.
	 */
	private Intent intent = new Intent();
	private SharedPreferences lenguage;
	private SharedPreferences nombres;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		lenguage = getSharedPreferences("lenguage", Activity.MODE_PRIVATE);
		nombres = getSharedPreferences("nombres", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_elegir("español");
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_elegir("ingles");
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_elegir("portugues");
			}
		});
	}
	
	private void initializeLogic() {
		// MoreActivity appends to this list, so it must exist before the first name is written.
		if (!nombres.contains("listt")) {
			nombres.edit().putString("listt", "[]").commit();
		}
	}
	
	public void _elegir(final String _idioma) {
		// commit() writes synchronously, so the chosen language is stored before startActivity
		// runs. A second tap overwrites the earlier choice.
		lenguage.edit().putString("lenguage", _idioma).commit();
		intent.setClass(getApplicationContext(), MoreActivity.class);
		startActivity(intent);
	}
}
