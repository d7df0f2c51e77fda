// Stand-in for androidx.appcompat's AppCompatActivity, whose AAR does not resolve under plain Maven
// here. It is a plain android.app.Activity and adds nothing.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
