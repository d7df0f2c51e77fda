/*
 * Collects a name and a cause from the user, stores them with a timestamp in a JSON list in shared
 * preferences, and then hands the same text to TimerActivity. onCreate binds views and preferences
 * in initialize, and initializeLogic then styles the button and picks the visible input field from
 * the saved "lenguage" value. A click on button1 checks the visible field for fixed words.
 * Otherwise it shows an undismissable progress dialog and schedules a task on the shared Timer
 * that, two seconds later on the UI thread, appends the entry, starts TimerActivity and finishes.
 * A long click recolors the status bar at random.
 */
package com.calretia.death.note.jose.rose;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MoreActivity extends AppCompatActivity {
	
	/**
	 * The single Timer for the delayed save task. onDestroy cancels it, which also drops a task
	 * still waiting, so no entry is written after the activity is gone.
	 */
	private Timer scheduler = new Timer();
	
	/**
	 * Rebuilt for each save as a map with the keys "nombre" and "time". nameList holds the decoded
	 * stored list that the entry is appended to before the list is written back.
	 */
	private HashMap<String, Object> nameEntry = new HashMap<>();
	private String color = "";
	private double randomValue = 0;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> nameList = new ArrayList<>();
	
	private LinearLayout linear4;
	private LinearLayout linear6;
	private EditText edittext_ingles;
	private EditText edit_causa_muerte;
	private EditText edittext1;
	private LinearLayout linear5;
	private Button button1;
	
	private MediaPlayer mediaPlayer;
	private TimerTask timerTask;
	private Calendar calendar = Calendar.getInstance();
	private SharedPreferences siPreferences;
	private SharedPreferences nombres;
	/**
	 * timerIntent carries the "idioma" and "nombre" extras to TimerActivity. navIntent is reused
	 * for all other navigation, so the class set on it stays until the next setClass call.
	 */
	private Intent timerIntent = new Intent();
	private Intent navIntent = new Intent();
	private SharedPreferences lenguage;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.more);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic must run after initialize, because _lenguag reads the views and the
		// "lenguage" preferences that are bound there.
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer discards any save task still pending and ends its thread.
		scheduler.cancel();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear4 = findViewById(R.id.linear4);
		linear6 = findViewById(R.id.linear6);
		edittext_ingles = findViewById(R.id.edittext_ingles);
		edit_causa_muerte = findViewById(R.id.edit_causa_muerte);
		edittext1 = findViewById(R.id.edittext1);
		linear5 = findViewById(R.id.linear5);
		button1 = findViewById(R.id.button1);
		// Three private preference files. "nombres" holds the saved list under "listt", and
		// "lenguage" holds the chosen language under a key of the same name.
		siPreferences = getSharedPreferences("si", Activity.MODE_PRIVATE);
		nombres = getSharedPreferences("nombres", Activity.MODE_PRIVATE);
		lenguage = getSharedPreferences("lenguage", Activity.MODE_PRIVATE);
		
		// Runs on every edit of the English field. contains() matches the fixed name anywhere in
		// the text, so typing it clears the field and opens the configured activity at once.
		edittext_ingles.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence _charSequence, int _start, int _before, int _count) {
				final String _charSeq = _charSequence.toString();
				if (_charSeq.contains("Alan Ortega")) {
					edittext_ingles.setText("");
					// navIntent is a shared field, so the class set here is also what the
					// "Alan Ortega" branches of onClick launch.
					navIntent.setClass(getApplicationContext(), JosevazquezActivity.class);
					startActivity(navIntent);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		// Does the same for the Spanish field.
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence _charSequence, int _start, int _before, int _count) {
				final String _charSeq = _charSequence.toString();
				if (_charSeq.contains("Alan Ortega")) {
					edittext1.setText("");
					navIntent.setClass(getApplicationContext(), JosevazquezActivity.class);
					startActivity(navIntent);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		button1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				// getRandom(1, 5) yields an int in 1..5 that is widened to double, so the exact
				// comparisons below pick exactly one of five status bar colors; for example, 3
				// gives 0xFFCDDC39.
				final double _random = getRandom(1, 5);
				
				randomValue = _random;
				if (_random == 1) {
					// Translucent status is cleared and system bar backgrounds are enabled so that
					// the status bar color set next is actually drawn.
					if (Build.VERSION.SDK_INT > 19) {
						
						android.view.Window w = getWindow(); 
						
						w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
						
						w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
						
						w.setStatusBarColor(0xFF000000);
						
					}
				}
				if (_random == 2) {
					if (Build.VERSION.SDK_INT > 19) {
						
						android.view.Window w = getWindow(); 
						
						w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
						
						w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
						
						w.setStatusBarColor(0xFFFFC107);
						
					}
				}
				if (_random == 3) {
					if (Build.VERSION.SDK_INT > 19) {
						
						android.view.Window w = getWindow(); 
						
						w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
						
						w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
						
						w.setStatusBarColor(0xFFCDDC39);
						
					}
				}
				if (_random == 4) {
					if (Build.VERSION.SDK_INT > 19) {
						
						android.view.Window w = getWindow(); 
						
						w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
						
						w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
						
						w.setStatusBarColor(0xFF2196F3);
						
					}
				}
				if (_random == 5) {
					if (Build.VERSION.SDK_INT > 19) {
						
						android.view.Window w = getWindow(); 
						
						w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
						
						w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
						
						w.setStatusBarColor(0xFF9C27B0);
						
					}
				}
				// Returning true consumes the long press, so the click listener does not also run.
				return true;
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The saved language decides which field is read: Spanish reads edittext1, and any
				// other value reads edittext_ingles, matching what _lenguag made visible. The
				// exact text "debug" opens DebugActivity, the fixed name relaunches navIntent with
				// whatever class it last had, and any other text is saved.
				if (lenguage.getString("lenguage", "").equals("español")) {
					if (edittext1.getText().toString().equals("debug")) {
						navIntent.setClass(getApplicationContext(), DebugActivity.class);
						startActivity(navIntent);
						// Setting data after the launch only affects later uses of the shared
						// navIntent.
						navIntent.setData(Uri.parse(""));
					}
					else {
						if (edittext1.getText().toString().equals("Alan Ortega")) {
							startActivity(navIntent);
							navIntent.setData(Uri.parse(""));
						}
						else {
							if (lenguage.getString("lenguage", "").equals("español")) {
								// An empty field only gets an inline error and nothing is
								// scheduled.
								if (edittext1.getText().toString().equals("")) {
									_EditTextSetErr(edittext1, "Escribe el nombre de la persona");
								}
								else {
									// Reads the whole stored list from the "listt" key of the
									// "nombres" preferences. The appended list replaces that key
									// when the task below runs.
									nameList = new Gson().fromJson(nombres.getString("listt", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
									// The dialog cannot be cancelled, so the user cannot act
									// during the two second wait; only the task dismisses it.
									final ProgressDialog prog = new ProgressDialog(MoreActivity.this);
									prog.setMax(100);
									prog.setMessage("Killer....");
									prog.setIndeterminate(true);
									prog.setCancelable(false);
									prog.show();
									timerTask = new TimerTask() {
										@Override
										public void run() {
											// A TimerTask runs on the Timer's background thread,
											// so the dialog, the views and the activity start are
											// handled through runOnUiThread.
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// dismiss() removes the dialog's window before the
													// activity finishes right after.
													prog.dismiss();
													calendar = Calendar.getInstance();
													nameEntry = new HashMap<>();
													// Name and cause are joined; for example, name "N"
													// and cause "C" give "N\n\nCause: C". The same text
													// is sent as the "nombre" extra below.
													nameEntry.put("nombre", edittext1.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													// The timestamp uses the device's default locale, so
													// day and month names follow the system language.
													nameEntry.put("time", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
													nameList.add(nameEntry);
													// commit() writes synchronously, so the list is
													// stored before TimerActivity starts and this
													// activity finishes.
													nombres.edit().putString("listt", new Gson().toJson(nameList)).commit();
													timerIntent.putExtra("idioma", "español");
													timerIntent.putExtra("nombre", edittext1.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													timerIntent.setClass(getApplicationContext(), TimerActivity.class);
													startActivity(timerIntent);
													// finish() removes this screen, so going back from
													// TimerActivity does not return to the filled form.
													finish();
												}
											});
										}
									};
									// Runs the task once, 2000 ms from now, on the scheduler
									// thread.
									scheduler.schedule(timerTask, 2000);
								}
							}
							else {
								if (edittext_ingles.getText().toString().equals("")) {
									_EditTextSetErr(edittext_ingles, "Escribe el nombre de la persona");
								}
								else {
									nameList = new Gson().fromJson(nombres.getString("listt", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
									final ProgressDialog prog = new ProgressDialog(MoreActivity.this);
									prog.setMax(100);
									prog.setMessage("Killer....");
									prog.setIndeterminate(true);
									prog.setCancelable(false);
									prog.show();
									timerTask = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													prog.dismiss();
													calendar = Calendar.getInstance();
													nameEntry = new HashMap<>();
													nameEntry.put("nombre", edittext_ingles.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													nameEntry.put("time", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
													nameList.add(nameEntry);
													nombres.edit().putString("listt", new Gson().toJson(nameList)).commit();
													timerIntent.putExtra("idioma", "ingles");
													timerIntent.putExtra("nombre", edittext_ingles.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													timerIntent.setClass(getApplicationContext(), TimerActivity.class);
													startActivity(timerIntent);
													finish();
												}
											});
										}
									};
									scheduler.schedule(timerTask, 2000);
								}
							}
						}
					}
				}
				else {
					// The non-Spanish path runs the same "debug" and fixed-name checks against
					// edittext_ingles.
					if (edittext_ingles.getText().toString().equals("debug")) {
						navIntent.setClass(getApplicationContext(), DebugActivity.class);
						startActivity(navIntent);
						navIntent.setData(Uri.parse(""));
					}
					else {
						if (edittext_ingles.getText().toString().equals("Alan Ortega")) {
							startActivity(navIntent);
							navIntent.setData(Uri.parse(""));
						}
						else {
							if (lenguage.getString("lenguage", "").equals("español")) {
								if (edittext1.getText().toString().equals("")) {
									_EditTextSetErr(edittext1, "Escribe el nombre de la persona");
								}
								else {
									nameList = new Gson().fromJson(nombres.getString("listt", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
									final ProgressDialog prog = new ProgressDialog(MoreActivity.this);
									prog.setMax(100);
									prog.setMessage("Killer....");
									prog.setIndeterminate(true);
									prog.setCancelable(false);
									prog.show();
									timerTask = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													prog.dismiss();
													calendar = Calendar.getInstance();
													nameEntry = new HashMap<>();
													nameEntry.put("nombre", edittext1.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													nameEntry.put("time", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
													nameList.add(nameEntry);
													nombres.edit().putString("listt", new Gson().toJson(nameList)).commit();
													timerIntent.putExtra("idioma", "español");
													timerIntent.putExtra("nombre", edittext1.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													timerIntent.setClass(getApplicationContext(), TimerActivity.class);
													startActivity(timerIntent);
													finish();
												}
											});
										}
									};
									scheduler.schedule(timerTask, 2000);
								}
							}
							else {
								if (edittext_ingles.getText().toString().equals("")) {
									_EditTextSetErr(edittext_ingles, "Escribe el nombre de la persona");
								}
								else {
									nameList = new Gson().fromJson(nombres.getString("listt", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
									final ProgressDialog prog = new ProgressDialog(MoreActivity.this);
									prog.setMax(100);
									prog.setMessage("Killer....");
									prog.setIndeterminate(true);
									prog.setCancelable(false);
									prog.show();
									timerTask = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													prog.dismiss();
													calendar = Calendar.getInstance();
													nameEntry = new HashMap<>();
													nameEntry.put("nombre", edittext_ingles.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													nameEntry.put("time", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
													nameList.add(nameEntry);
													nombres.edit().putString("listt", new Gson().toJson(nameList)).commit();
													timerIntent.setClass(getApplicationContext(), TimerActivity.class);
													timerIntent.putExtra("idioma", "ingles");
													timerIntent.putExtra("nombre", edittext_ingles.getText().toString().concat("\n\nCause: ".concat(edit_causa_muerte.getText().toString())));
													startActivity(timerIntent);
													finish();
												}
											});
										}
									};
									scheduler.schedule(timerTask, 2000);
								}
							}
						}
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Gives the button a dark fill, a light ripple, 25 px corners and a 2 px white border.
		_rippleRoundStroke(button1, "#263238", "#eeeeee", 25, 2, "#ffffff");
		_lenguag();
	}
	
	/**
	 * Builds a rounded GradientDrawable with the fill and stroke, wraps it in a RippleDrawable and
	 * sets that as the view's background. The stroke color has any "#" stripped and one added
	 * back, so "ffffff" and "#ffffff" both parse.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		shape.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A ColorStateList with one empty state set applies the pressed color to the ripple in
		// every state. shape is the content drawn beneath it.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), shape, null);
		_view.setBackground(ripple);
	}
	
	
	public void _EditTextSetErr(final TextView _edittext, final String _text) {
		// setError shows the text as the field's error popup and icon until the field is edited.
		_edittext.setError(_text);
	}
	
	
	/**
	 * Only Spanish shows edittext1. Portuguese and every other value, or no saved value, show
	 * edittext_ingles, and Portuguese differs only in the button label.
	 */
	public void _lenguag() {
		if (lenguage.getString("lenguage", "").equals("español")) {
			edittext1.setVisibility(View.VISIBLE);
			edittext_ingles.setVisibility(View.GONE);
			button1.setText("SIGUIENTE");
		}
		else {
			if (lenguage.getString("lenguage", "").equals("portugues")) {
				button1.setText("Segue");
				edittext1.setVisibility(View.GONE);
				edittext_ingles.setVisibility(View.VISIBLE);
			}
			else {
				edittext1.setVisibility(View.GONE);
				edittext_ingles.setVisibility(View.VISIBLE);
				button1.setText("NEXT");
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with x and y relative to the window, and each of
		// these helpers returns one of the two.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density; for example, 10 dp at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Both display helpers read the current display metrics in pixels.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}

}
