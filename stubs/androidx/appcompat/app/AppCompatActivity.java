/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity, which no registry here serves: a plain
 * Activity, as the app uses nothing beyond it.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
