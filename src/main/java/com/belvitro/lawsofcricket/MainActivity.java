/*
 * Start screen that lists the law categories and lets the user pick one. A tap saves the chosen
 * category under the "lawType" preference and then starts LawList. The category is passed only
 * through that preference, because the intent carries no extras. The options menu opens Settings.
 */
package com.belvitro.lawsofcricket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each category names its title string, its "ic_action_" drawable and its law array.
        final String[] lawTypes = getResources().getStringArray(R.array.categories);
        ListView lawTypeListView = findViewById(R.id.list);
        lawTypeListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lawTypes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates simple_list_item_1, whose root is a TextView, and
                // fills it with the raw key; the next two lines overwrite that text and add the
                // icon.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // getIdentifier returns 0 for an unknown name, and setText(0) throws
                // Resources.NotFoundException, so every key needs a string of the same name; for
                // example "field" looks up R.string.field.
                tv.setText(getResources().getIdentifier(lawTypes[position], "string", "com.belvitro.lawsofcricket"));
                // The icon name is built from the key, so "field" becomes ic_action_field; a
                // missing drawable gives id 0, which leaves the row with no icon instead of
                // failing.
                tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier("ic_action_" + lawTypes[position], "drawable", "com.belvitro.lawsofcricket"), 0, 0, 0);
                return tv;
            }
        });
        lawTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = SP.edit();
                editor.putString("lawType", lawTypes[position]);
                // commit() writes synchronously, so the category is stored before startActivity
                // runs.
                editor.commit();
                startActivity(new Intent(getBaseContext(), LawList.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, Up included, falls through to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getBaseContext(), Settings.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
