/*
 * Lists the laws of one type chosen by the "lawType" preference (default "extras"). That name
 * locates the title string, the "ic_action_<type>" icon and the string array of entries, all
 * looked up by resource name. Tapping an entry parses its law number, stores it as "lawNumber" in
 * the default SharedPreferences and opens ShowLaw, which reads that preference. A banner ad is
 * loaded last.
 */
package com.belvitro.lawsofcricket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LawList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_list);

        // Get list of laws
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String lawType = SP.getString("lawType", "extras");
        // The app's resources must define a string, a drawable and an array named after lawType;
        // getIdentifier returns 0 for a missing name, and the resource lookups then throw.
        setTitle(getResources().getString(getResources().getIdentifier(lawType, "string", "com.belvitro.lawsofcricket")));
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        this.getSupportActionBar().setIcon(getResources().getDrawable(getResources().getIdentifier("ic_action_" + lawType, "drawable", "com.belvitro.lawsofcricket")));

        int id = getResources().getIdentifier(lawType, "array", "com.belvitro.lawsofcricket");
        String[] laws = getResources().getStringArray(id);

        ListView lawListView = findViewById(R.id.list);
        LawArrayAdapter adapter = new LawArrayAdapter(this, laws);
        lawListView.setAdapter(adapter);
        lawListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final String item = (String) parent.getItemAtPosition(position);
                Intent intent = new Intent(LawList.this.getBaseContext(), ShowLaw.class);
                intent.putExtra("lawType", lawType);
                // For "Law 12###Text", the part before "###" is "Law 12", and splitting that on
                // "Law " gives ["", "12"], so parts[1] is "12". An entry that does not start with
                // "Law " and digits throws here or in Integer.valueOf.
                String[] parts = item.split("###")[0].split("Law ");
                intent.putExtra("lawNumber", Integer.valueOf(parts[1]));
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(LawList.this.getBaseContext());
                SharedPreferences.Editor editor = SP.edit();
                // commit writes synchronously before startActivity, so ShowLaw, which takes the
                // number from preferences rather than the extra, sees the new value.
                editor.putInt("lawNumber", Integer.valueOf(parts[1]));
                editor.commit();
                startActivity(intent);
            }

        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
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
