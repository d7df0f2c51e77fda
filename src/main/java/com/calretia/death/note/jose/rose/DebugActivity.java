/*
 * Shows an error message handed over by the launching intent, flashes the status bar through a run
 * of colours, then starts MainActivity and closes itself. onCreate binds the views, initializes
 * Firebase and calls initializeLogic. initializeLogic writes the message and starts a chain of
 * one-shot TimerTasks on one shared Timer. Each task fires on the Timer's thread, switches to the
 * UI thread, changes the status-bar colour and schedules the next task 300 ms later through the
 * colorTask field, so the steps run strictly one after another. The last step comes roughly 6.9
 * seconds (23 steps of 300 ms) after start, and onDestroy cancels the Timer, which drops any step
 * still pending.
 */
package com.calretia.death.note.jose.rose;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Work in this activity is split across two threads. TimerTask.run executes on the Timer's own
 * background thread, but every window, view and navigation call is posted back with runOnUiThread.
 * As a result, the colorTask field is only read and assigned on the UI thread, first in
 * initializeLogic and then inside each posted runnable.
 */
public class DebugActivity extends AppCompatActivity {
	
	/**
	 * One Timer drives every colour step of the chain. Cancelling it in onDestroy discards
	 * whatever step is pending and ends its background thread. A cancelled Timer accepts no new
	 * schedules, so this Timer belongs to a single activity instance.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private TextView textview1;
	private ScrollView vscroll1;
	private LinearLayout linear2;
	private TextView textview2;
	
	/**
	 * This intent is used only by the final step of the chain. Its target class is set just before
	 * startActivity is called.
	 */
	private Intent intent = new Intent();
	/**
	 * Holds the step that is currently scheduled or running. Each step assigns the next task here
	 * before passing it to _timer.schedule, so the field always refers to the newest link in the
	 * chain. A TimerTask can be scheduled only once, which is why every step builds a fresh task
	 * instead of rescheduling an old one.
	 */
	private TimerTask colorTask;
	
	/**
	 * The order of these calls matters. The layout must be inflated before initialize looks up
	 * views by id. initializeLogic writes into textview2, so it has to run after initialize has
	 * bound that field.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debug);
		initialize(_savedInstanceState);
		// Firebase is initialized with this activity as context after the views are bound and
		// before the colour chain begins.
		FirebaseApp.initializeApp(this);
		
		initializeLogic();
	}
	
	/**
	 * Cancelling the Timer discards the pending step. If the activity is destroyed before the
	 * chain ends, no further colour changes happen and MainActivity is not started from this
	 * chain.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Binds the layout's views by id into fields. It depends on setContentView having already run;
	 * without it findViewById finds nothing. The saved-state bundle is passed in but not read.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		vscroll1 = findViewById(R.id.vscroll1);
		linear2 = findViewById(R.id.linear2);
		textview2 = findViewById(R.id.textview2);
	}
	
	/**
	 * Runs once per onCreate. It shows the error text, paints the first status-bar colour at once,
	 * and schedules step 1 of a 23-step chain. Step n fires no sooner than about n × 300 ms after
	 * this method returns, because each delay starts only once the previous step has run on the UI
	 * thread. So step 1 comes at about 300 ms, step 4 at about 1200 ms, and the navigation step 23
	 * at about 6900 ms.
	 */
	private void initializeLogic() {
		// The text comes from the "error" string extra of the intent that opened this activity. If
		// that extra is absent, getStringExtra returns null and the TextView shows no text.
		textview2.setText(getIntent().getStringExtra("error"));
		// Every window-colour call in this class sits behind this same SDK_INT > 19 test. On
		// devices at 19 or below, every step still runs and keeps its timing; the status bar is
		// simply left unchanged.
		if (Build.VERSION.SDK_INT > 19) {
			Window _w = getWindow();
			// setStatusBarColor only shows its colour when the status bar is not translucent and
			// the window draws system-bar backgrounds. For that reason, each colour change first
			// clears the translucent flag and adds the draws-backgrounds flag, then sets the
			// colour.
			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Step 0 sets 0xFFF44336 immediately, before any timer delay. The leading FF alpha
			// byte makes this and every other colour in the chain fully opaque.
			_w.setStatusBarColor(0xFFF44336);
		}
		// Step 1 is created here but only scheduled at the bottom of this method, after its whole
		// body has been defined. Each step is laid out the same way: create the task, define a
		// body that builds the next step, then call _timer.schedule with 300 ms at the matching
		// closing brace.
		colorTask = new TimerTask() {
			@Override
			public void run() {
				// Window and view calls must happen on the UI thread, but TimerTask.run executes
				// on the Timer's thread, so each step posts its real work with runOnUiThread.
				// Because of this, the next step is also created and scheduled from the UI thread,
				// after the colour has been applied.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// At this point colorTask still points at the task whose run just fired.
						// This cancel therefore acts on a one-shot task that has already executed
						// and leaves later steps alone. The field is overwritten a few lines
						// further down.
						colorTask.cancel();
						if (Build.VERSION.SDK_INT > 19) {
							Window _w = getWindow();
							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
							// Step 1 sets 0xFFE91E63. Steps 1 to 4 go through 0xFFE91E63,
							// 0xFF9C27B0, 0xFF000000 and back to the step-0 colour 0xFFF44336.
							// Later steps use only these same four values.
							_w.setStatusBarColor(0xFFE91E63);
						}
						// Step 2 is built inside step 1's UI runnable, so it cannot exist, let
						// alone fire, until step 1 has run. This nesting is what orders the chain;
						// the steps never sit in the Timer's queue at the same time.
						colorTask = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										colorTask.cancel();
										if (Build.VERSION.SDK_INT > 19) {
											Window _w = getWindow();
											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
											_w.setStatusBarColor(0xFF9C27B0);
										}
										// Step 3 fires about 900 ms after initializeLogic (3 × 300
										// ms).
										colorTask = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														colorTask.cancel();
														if (Build.VERSION.SDK_INT > 19) {
															Window _w = getWindow();
															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
															// Step 3 sets opaque black; the alpha byte is FF and
															// every colour byte is 00.
															_w.setStatusBarColor(0xFF000000);
														}
														// Step 4 fires about 1200 ms in.
														colorTask = new TimerTask() {
															@Override
															public void run() {
																runOnUiThread(new Runnable() {
																	@Override
																	public void run() {
																		colorTask.cancel();
																		if (Build.VERSION.SDK_INT > 19) {
																			Window _w = getWindow();
																			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																			// Step 4 restores the step-0 colour 0xFFF44336,
																			// closing the first round of four colours.
																			_w.setStatusBarColor(0xFFF44336);
																		}
																		// Step 5 fires about 1500 ms in and starts the
																		// second round with 0xFFE91E63.
																		colorTask = new TimerTask() {
																			@Override
																			public void run() {
																				runOnUiThread(new Runnable() {
																					@Override
																					public void run() {
																						colorTask.cancel();
																						if (Build.VERSION.SDK_INT > 19) {
																							Window _w = getWindow();
																							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																							_w.setStatusBarColor(0xFFE91E63);
																						}
																						colorTask = new TimerTask() {
																							@Override
																							public void run() {
																								runOnUiThread(new Runnable() {
																									@Override
																									public void run() {
																										colorTask.cancel();
																										if (Build.VERSION.SDK_INT > 19) {
																											Window _w = getWindow();
																											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																											_w.setStatusBarColor(0xFF9C27B0);
																										}
																										colorTask = new TimerTask() {
																											@Override
																											public void run() {
																												runOnUiThread(new Runnable() {
																													@Override
																													public void run() {
																														colorTask.cancel();
																														if (Build.VERSION.SDK_INT > 19) {
																															Window _w = getWindow();
																															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																															_w.setStatusBarColor(0xFF000000);
																														}
																														// Step 8 fires about 2400 ms in.
																														colorTask = new TimerTask() {
																															@Override
																															public void run() {
																																runOnUiThread(new Runnable() {
																																	@Override
																																	public void run() {
																																		colorTask.cancel();
																																		if (Build.VERSION.SDK_INT > 19) {
																																			Window _w = getWindow();
																																			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																			_w.setStatusBarColor(0xFFF44336);
																																		}
																																		colorTask = new TimerTask() {
																																			@Override
																																			public void run() {
																																				runOnUiThread(new Runnable() {
																																					@Override
																																					public void run() {
																																						colorTask.cancel();
																																						if (Build.VERSION.SDK_INT > 19) {
																																							Window _w = getWindow();
																																							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																							_w.setStatusBarColor(0xFFE91E63);
																																						}
																																						colorTask = new TimerTask() {
																																							@Override
																																							public void run() {
																																								runOnUiThread(new Runnable() {
																																									@Override
																																									public void run() {
																																										colorTask.cancel();
																																										if (Build.VERSION.SDK_INT > 19) {
																																											Window _w = getWindow();
																																											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																											_w.setStatusBarColor(0xFF9C27B0);
																																										}
																																										// Step 11 fires about 3300 ms in.
																																										colorTask = new TimerTask() {
																																											@Override
																																											public void run() {
																																												runOnUiThread(new Runnable() {
																																													@Override
																																													public void run() {
																																														colorTask.cancel();
																																														if (Build.VERSION.SDK_INT > 19) {
																																															Window _w = getWindow();
																																															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																															_w.setStatusBarColor(0xFF000000);
																																														}
																																														if (Build.VERSION.SDK_INT > 19) {
																																															Window _w = getWindow();
																																															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																															_w.setStatusBarColor(0xFFF44336);
																																														}
																																														// Step 12 fires about 3600 ms in.
																																														colorTask = new TimerTask() {
																																															@Override
																																															public void run() {
																																																runOnUiThread(new Runnable() {
																																																	@Override
																																																	public void run() {
																																																		colorTask.cancel();
																																																		if (Build.VERSION.SDK_INT > 19) {
																																																			Window _w = getWindow();
																																																			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																			_w.setStatusBarColor(0xFFE91E63);
																																																		}
																																																		colorTask = new TimerTask() {
																																																			@Override
																																																			public void run() {
																																																				runOnUiThread(new Runnable() {
																																																					@Override
																																																					public void run() {
																																																						colorTask.cancel();
																																																						if (Build.VERSION.SDK_INT > 19) {
																																																							Window _w = getWindow();
																																																							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																							_w.setStatusBarColor(0xFF9C27B0);
																																																						}
																																																						colorTask = new TimerTask() {
																																																							@Override
																																																							public void run() {
																																																								runOnUiThread(new Runnable() {
																																																									@Override
																																																									public void run() {
																																																										colorTask.cancel();
																																																										if (Build.VERSION.SDK_INT > 19) {
																																																											Window _w = getWindow();
																																																											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																											_w.setStatusBarColor(0xFF000000);
																																																										}
																																																										// Step 15 fires about 4500 ms in.
																																																										colorTask = new TimerTask() {
																																																											@Override
																																																											public void run() {
																																																												runOnUiThread(new Runnable() {
																																																													@Override
																																																													public void run() {
																																																														colorTask.cancel();
																																																														if (Build.VERSION.SDK_INT > 19) {
																																																															Window _w = getWindow();
																																																															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																															_w.setStatusBarColor(0xFFF44336);
																																																														}
																																																														colorTask = new TimerTask() {
																																																															@Override
																																																															public void run() {
																																																																runOnUiThread(new Runnable() {
																																																																	@Override
																																																																	public void run() {
																																																																		colorTask.cancel();
																																																																		if (Build.VERSION.SDK_INT > 19) {
																																																																			Window _w = getWindow();
																																																																			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																			_w.setStatusBarColor(0xFFE91E63);
																																																																		}
																																																																		colorTask = new TimerTask() {
																																																																			@Override
																																																																			public void run() {
																																																																				runOnUiThread(new Runnable() {
																																																																					@Override
																																																																					public void run() {
																																																																						colorTask.cancel();
																																																																						if (Build.VERSION.SDK_INT > 19) {
																																																																							Window _w = getWindow();
																																																																							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																							_w.setStatusBarColor(0xFF9C27B0);
																																																																						}
																																																																						// Step 18 fires about 5400 ms in.
																																																																						colorTask = new TimerTask() {
																																																																							@Override
																																																																							public void run() {
																																																																								runOnUiThread(new Runnable() {
																																																																									@Override
																																																																									public void run() {
																																																																										colorTask.cancel();
																																																																										if (Build.VERSION.SDK_INT > 19) {
																																																																											Window _w = getWindow();
																																																																											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																											_w.setStatusBarColor(0xFF000000);
																																																																										}
																																																																										colorTask = new TimerTask() {
																																																																											@Override
																																																																											public void run() {
																																																																												runOnUiThread(new Runnable() {
																																																																													@Override
																																																																													public void run() {
																																																																														colorTask.cancel();
																																																																														if (Build.VERSION.SDK_INT > 19) {
																																																																															Window _w = getWindow();
																																																																															_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																															_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																															_w.setStatusBarColor(0xFFF44336);
																																																																														}
																																																																														colorTask = new TimerTask() {
																																																																															@Override
																																																																															public void run() {
																																																																																runOnUiThread(new Runnable() {
																																																																																	@Override
																																																																																	public void run() {
																																																																																		colorTask.cancel();
																																																																																		if (Build.VERSION.SDK_INT > 19) {
																																																																																			Window _w = getWindow();
																																																																																			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																																			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																																			_w.setStatusBarColor(0xFFE91E63);
																																																																																		}
																																																																																		colorTask = new TimerTask() {
																																																																																			@Override
																																																																																			public void run() {
																																																																																				runOnUiThread(new Runnable() {
																																																																																					@Override
																																																																																					public void run() {
																																																																																						colorTask.cancel();
																																																																																						if (Build.VERSION.SDK_INT > 19) {
																																																																																							Window _w = getWindow();
																																																																																							_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																																							_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																																							_w.setStatusBarColor(0xFF9C27B0);
																																																																																						}
																																																																																						// Step 22 is the last colour change and fires about
																																																																																						// 6600 ms in. It sets opaque black, which remains on
																																																																																						// the status bar for the final 300 ms before
																																																																																						// navigation.
																																																																																						colorTask = new TimerTask() {
																																																																																							@Override
																																																																																							public void run() {
																																																																																								runOnUiThread(new Runnable() {
																																																																																									@Override
																																																																																									public void run() {
																																																																																										colorTask.cancel();
																																																																																										if (Build.VERSION.SDK_INT > 19) {
																																																																																											Window _w = getWindow();
																																																																																											_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
																																																																																											_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
																																																																																											_w.setStatusBarColor(0xFF000000);
																																																																																										}
																																																																																										// Step 23 ends the chain. It changes no colour and
																																																																																										// instead leaves this screen.
																																																																																										colorTask = new TimerTask() {
																																																																																											@Override
																																																																																											public void run() {
																																																																																												runOnUiThread(new Runnable() {
																																																																																													@Override
																																																																																													public void run() {
																																																																																														// The shared intent receives its target class only
																																																																																														// here. MainActivity is started before finish, so
																																																																																														// the new screen is launched while this one still
																																																																																														// exists.
																																																																																														intent.setClass(getApplicationContext(), MainActivity.class);
																																																																																														startActivity(intent);
																																																																																														// As in every step, cancel acts on the task that
																																																																																														// just ran. No new step is scheduled after it, so
																																																																																														// the chain stops here. The Timer thread itself
																																																																																														// stays alive until onDestroy cancels it.
																																																																																														colorTask.cancel();
																																																																																														// finish removes this activity, which in turn leads
																																																																																														// to onDestroy and the Timer cancel.
																																																																																														finish();
																																																																																													}
																																																																																												});
																																																																																											}
																																																																																										};
																																																																																										// Schedules step 23 for 300 ms after step 22 ran,
																																																																																										// putting navigation at about 6900 ms after
																																																																																										// initializeLogic.
																																																																																										_timer.schedule(colorTask, 300);
																																																																																									}
																																																																																								});
																																																																																							}
																																																																																						};
																																																																																						// Schedules step 22 for 300 ms after step 21's
																																																																																						// colour change has been applied.
																																																																																						_timer.schedule(colorTask, 300);
																																																																																					}
																																																																																				});
																																																																																			}
																																																																																		};
																																																																																		_timer.schedule(colorTask, 300);
																																																																																	}
																																																																																});
																																																																															}
																																																																														};
																																																																														_timer.schedule(colorTask, 300);
																																																																													}
																																																																												});
																																																																											}
																																																																										};
																																																																										_timer.schedule(colorTask, 300);
																																																																									}
																																																																								});
																																																																							}
																																																																						};
																																																																						_timer.schedule(colorTask, 300);
																																																																					}
																																																																				});
																																																																			}
																																																																		};
																																																																		_timer.schedule(colorTask, 300);
																																																																	}
																																																																});
																																																															}
																																																														};
																																																														_timer.schedule(colorTask, 300);
																																																													}
																																																												});
																																																											}
																																																										};
																																																										_timer.schedule(colorTask, 300);
																																																									}
																																																								});
																																																							}
																																																						};
																																																						_timer.schedule(colorTask, 300);
																																																					}
																																																				});
																																																			}
																																																		};
																																																		_timer.schedule(colorTask, 300);
																																																	}
																																																});
																																															}
																																														};
																																														// Schedules step 12 for 300 ms after step 11's UI
																																														// work has finished.
																																														_timer.schedule(colorTask, 300);
																																													}
																																												});
																																											}
																																										};
																																										_timer.schedule(colorTask, 300);
																																									}
																																								});
																																							}
																																						};
																																						_timer.schedule(colorTask, 300);
																																					}
																																				});
																																			}
																																		};
																																		_timer.schedule(colorTask, 300);
																																	}
																																});
																															}
																														};
																														_timer.schedule(colorTask, 300);
																													}
																												});
																											}
																										};
																										_timer.schedule(colorTask, 300);
																									}
																								});
																							}
																						};
																						_timer.schedule(colorTask, 300);
																					}
																				});
																			}
																		};
																		_timer.schedule(colorTask, 300);
																	}
																});
															}
														};
														_timer.schedule(colorTask, 300);
													}
												});
											}
										};
										_timer.schedule(colorTask, 300);
									}
								});
							}
						};
						// Schedules step 2 for 300 ms after step 1 has run on the UI thread.
						_timer.schedule(colorTask, 300);
					}
				});
			}
		};
		// Starts the chain. Only step 1 is scheduled now, 300 ms from this line. Every later step
		// is scheduled by the step before it, so the delays add up in sequence instead of running
		// in parallel.
		_timer.schedule(colorTask, 300);
	}
	
	/**
	 * Shows a short toast with the given text. It uses the application context rather than the
	 * activity.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates. getLocationInWindow fills a two-element
	 * array with x at index 0 and y at index 1.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Works like getLocationX but returns index 1, the top edge in window coordinates. For
	 * example, a view whose top sits 48 px below the window's top returns 48.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns an int between _min and _max inclusive, using a new Random on each call. For _min 3
	 * and _max 7, nextInt(5) yields 0..4, and adding 3 gives 3..7; equal bounds always return
	 * _min. If _max is less than _min, or _max - _min + 1 overflows (for example _min 0 and _max
	 * Integer.MAX_VALUE give Integer.MIN_VALUE), nextInt receives a non-positive bound and throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions of checked rows as doubles. The SparseBooleanArray can also hold
	 * positions whose value is false, so only entries whose valueAt is true are copied, in
	 * ascending key order. For example, {1:true, 4:false, 6:true} gives [1.0, 6.0].
	 * getCheckedItemPositions returns null when the list's choice mode is none, so the list must
	 * use single or multiple choice.
	 */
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
	
	/**
	 * Converts a dp value to pixels using the current display density. At density 2.0, an input of
	 * 16 returns 32.0. The result is a float and is not rounded.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Returns the display width in pixels, as reported by this activity's resources' display
	 * metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Returns the display height in pixels, read from the same display metrics as
	 * getDisplayWidthPixels.
	 */
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
