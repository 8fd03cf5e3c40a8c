// Stand-in for appcompat-v7's AppCompatActivity (not served here): an Activity whose support
// action bar drives the framework action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // New wrapper per call; AppCompat keeps one.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
