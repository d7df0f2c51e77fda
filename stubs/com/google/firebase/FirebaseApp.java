// Stand-in for Firebase's FirebaseApp, whose AAR does not resolve under plain Maven here. It holds
// only initializeApp(Context), the one member the app calls, and keeps one default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static FirebaseApp defaultApp;
	
	private final Context context;
	
	private FirebaseApp(Context _context) {
		context = _context;
	}
	
	public static synchronized FirebaseApp initializeApp(Context _context) {
		if (defaultApp == null) {
			defaultApp = new FirebaseApp(_context.getApplicationContext());
		}
		return defaultApp;
	}
}
