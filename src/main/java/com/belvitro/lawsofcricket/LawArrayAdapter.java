/*
 * Shows each law-list entry, stored as "number###text", as a row with one TextView for the number
 * and one for the text.
 */
package com.belvitro.lawsofcricket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class LawArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;

    public LawArrayAdapter(Context context, String[] values) {
        super(context, R.layout.law_row, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.law_row, parent, false);
        TextView lawNumber = rowView.findViewById(R.id.law);
        TextView lawText = rowView.findViewById(R.id.lawText);
        // Each value must contain "###": "Law 3###The umpires" puts "Law 3" in the number view and
        // "The umpires" in the text view; an entry without the separator has no parts[1] and
        // throws.
        String[] parts = values[position].split("###");
        lawNumber.setText(parts[0]);
        lawText.setText(parts[1]);

        return rowView;
    }
}
