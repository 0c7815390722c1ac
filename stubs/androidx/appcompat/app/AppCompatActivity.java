// Stand-in for androidx.appcompat's AppCompatActivity, which Maven Central serves only as an AAR:
// every method that the screens call is android.app.Activity's, so it adds nothing.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
