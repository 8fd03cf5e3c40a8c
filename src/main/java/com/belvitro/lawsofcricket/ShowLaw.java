/*
 * Shows one law as it appears in several sources. It reads "lawType" and "lawNumber" from the
 * default SharedPreferences, always starts the source list with MCC and adds each ICC format
 * enabled in Settings. For each source it takes the entry at lawNumber - 1 from the string array
 * named after that source, prefixes it with "source###" and hands the result to
 * LawDetailsArrayAdapter. It also logs the screen and law number to Analytics and loads a banner
 * ad.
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
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ShowLaw extends AppCompatActivity {

    private Tracker mTracker;
    private static final String TAG = "Settings";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_law);

        Analytics application = (Analytics) getApplication();
        mTracker = application.getDefaultTracker();

        // Get list of laws to show (based on Sharedpreferences)
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String lawType = SP.getString("lawType", "extras");
        // Law numbers are 1-based and come from LawList; the default 0 would make the array index
        // below -1 and throw.
        Integer lawNumber = SP.getInt("lawNumber", 0);

        Log.i(TAG, "Showing Law " + lawNumber);
        mTracker.setScreenName("Show Law");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Show Law")
                        .setAction("Show Law")
                        .setLabel(String.valueOf(lawNumber))
                        .build());

        List<String> lawSourcesList = new ArrayList<String>();
        // MCC is always first, so it takes position 0, the card the adapter opens expanded.
        lawSourcesList.add("MCC");
        String[] ICC_Types = {"T20I", "ODI", "Test"};
        for(int i = 0; i < ICC_Types.length; i = i + 1) {
            // The same default of true as in Settings, so formats never toggled are shown.
            if (SP.getBoolean(ICC_Types[i], true)) {
                lawSourcesList.add(ICC_Types[i]);
            }
        }
        String[] lawSources = lawSourcesList.toArray(new String[0]);

        setTitle("Law " + lawNumber.toString());
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        this.getSupportActionBar().setIcon(getResources().getDrawable(getResources().getIdentifier("ic_action_" + lawType, "drawable", "com.belvitro.lawsofcricket")));

        String[] lawDetails = new String[lawSources.length];
        for (int i = 0; i < lawSources.length; i = i + 1) {
            int id = getResources().getIdentifier(lawSources[i], "array", "com.belvitro.lawsofcricket");
            // For law 9 with only ODI enabled, this yields "MCC###" + MCC[8] and "ODI###" +
            // ODI[8]; each source array needs at least lawNumber entries.
            lawDetails[i] = lawSources[i] + "###" + getResources().getStringArray(id)[lawNumber - 1];
        }

        ListView lawListView = findViewById(R.id.detailsList);
        LawDetailsArrayAdapter adapter = new LawDetailsArrayAdapter(this, lawDetails);
        lawListView.setAdapter(adapter);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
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
