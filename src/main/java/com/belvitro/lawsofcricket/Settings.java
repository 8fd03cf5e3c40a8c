/*
 * Lets the user turn the T20I, ODI and Test sources on or off. Each switch is found by the id
 * "switch_<format>" and saved as a boolean preference keyed by the format name, defaulting to
 * true. ShowLaw reads these same keys to decide which sources to show beside MCC. The screen view
 * and every toggle are reported to the Analytics tracker.
 */
package com.belvitro.lawsofcricket;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Settings extends AppCompatActivity {

    private Tracker mTracker;
    private static final String TAG = "Settings";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The application object must be the Analytics class, or this cast throws
        // ClassCastException.
        Analytics application = (Analytics) getApplication();
        mTracker = application.getDefaultTracker();
        Log.i(TAG, "On Settings Page");
        mTracker.setScreenName("Settings");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        setTitle("Settings");
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        this.getSupportActionBar().setIcon(R.drawable.ic_settings_white_24dp);

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // One editor is shared by all three listeners, and each change is committed at once.
        final SharedPreferences.Editor editor = SP.edit();
        String[] ICC_Types = {"T20I", "ODI", "Test"};
        for(int i = 0; i < ICC_Types.length; i = i + 1) {
            // Defaults to true, so a format never toggled counts as enabled, the same default
            // ShowLaw uses.
            Boolean selected = SP.getBoolean(ICC_Types[i], true);
            Switch mySwitch = findViewById(getResources().getIdentifier("switch_" + ICC_Types[i], "id", "com.belvitro.lawsofcricket"));
            mySwitch.setChecked(selected);

            // A final copy gives each anonymous listener the format name of its own iteration.
            final String type = ICC_Types[i];
            mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle sends an event with the format as action and "true" or "false"
                    // as label.
                    mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Settings")
                                    .setAction(type)
                                    .setLabel(String.valueOf(isChecked))
                                    .build());

                    if (isChecked) {
                        editor.putBoolean(type, true);
                    } else {
                        editor.putBoolean(type, false);
                    }
                    editor.commit();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            // Up from the action bar returns to the parent activity and consumes the event.
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                NavUtils.navigateUpFromSameTask(this);
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

}
