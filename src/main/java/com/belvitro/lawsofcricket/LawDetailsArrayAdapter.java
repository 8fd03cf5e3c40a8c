/*
 * Builds one expandable card per source for a single law, where each value is "source###html". The
 * HTML is cut at every "<strong>" into sub-rules, each a one-line TextView that a tap expands or
 * collapses through the shared listener. An optional diagram goes above the sub-rules, chosen from
 * the source name and the "lawNumber" value that LawList writes to the default SharedPreferences.
 * The first card starts expanded, and tapping a card's source header shows or hides its details.
 */
package com.belvitro.lawsofcricket;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LawDetailsArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;

    public LawDetailsArrayAdapter(Context context, String[] values) {
        super(context, R.layout.law_details_row, values);
        this.context = context;
        this.values = values;
    }

    /**
     * One listener serves every sub-rule view; it reads the current state back from getMaxLines,
     * so 1 means collapsed and anything else means expanded, and it swaps the arrow drawable to
     * match.
     */
    private View.OnClickListener subLawExpandCollapse = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (((TextView) v).getMaxLines() == 1) {
                ((TextView) v).setMaxLines(Integer.MAX_VALUE);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_white_24dp, 0);
            }
            else {
                ((TextView) v).setMaxLines(1);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_white_24dp, 0);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Final so the header's click listener can look up this row's details layout and icon
        // later.
        final View rowView = inflater.inflate(R.layout.law_details_row, parent, false);
        TextView lawSource = rowView.findViewById(R.id.lawSource);
        String[] parts = values[position].split("###");
        lawSource.setText(parts[0]);
        // Text before the first tag lands in index 0 and is not shown when tags exist:
        // "intro<strong>1.1</strong> a<strong>1.2</strong> b" gives three parts, and only "1.1…"
        // and "1.2…" become sub-rules.
        String[] lawDetailParts = parts[1].split("<strong>");
        LinearLayout lawDetails = rowView.findViewById(R.id.lawDetails);

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Defaults to 0 when LawList has not stored a number; 0 matches no case below, so no image
        // is chosen.
        Integer lawNumber = SP.getInt("lawNumber", 0);
        Boolean imageFlag = true;
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        // Placeholder only; the image is added just when imageFlag is still true after the
        // switches.
        Integer imageID = R.drawable.law8;

        // A diagram and separate sub-rules appear only when the text holds at least one
        // "<strong>"; otherwise the whole text becomes one collapsed sub-rule.
        if (lawDetailParts.length > 1) {
            if (parts[0].equals("MCC")) {
                // MCC laws 7 and 9 share one image, law 8 has its own, and every other number
                // shows none.
                switch (lawNumber) {
                    case 7:
                        imageID = R.drawable.law_7_and_law_9;
                        break;
                    case 8:
                        imageID = R.drawable.law8;
                        break;
                    case 9:
                        imageID = R.drawable.law_7_and_law_9;
                        break;
                    default:
                        imageFlag = false;
                }
            } else if (parts[0].equals("Test")) {
                imageFlag = false;
            } else {
                // Any source other than MCC or Test, such as T20I or ODI, has images only for laws
                // 9 and 41.
                switch (lawNumber) {
                    case 9:
                        imageID = R.drawable.icc_law_9;
                        break;
                    case 41:
                        imageID = R.drawable.icc_law_41;
                        break;
                    default:
                        imageFlag = false;
                }
            }
            if (imageFlag) {
                iv.setImageResource(imageID);
                lawDetails.addView(iv);
            }

            for (int i = 1; i < lawDetailParts.length; i++) {
                TextView tv = (TextView) inflater.inflate(R.layout.subrule, parent, false);
                tv.setMaxLines(1);
                tv.setOnClickListener(subLawExpandCollapse);
                // Puts back the tag that split removed, so each sub-rule again begins with its
                // bold heading.
                tv.setText(Html.fromHtml("<strong>" + lawDetailParts[i]));
                lawDetails.addView(tv);

                View v = inflater.inflate(R.layout.subrule_spacing, parent, false);
                lawDetails.addView(v);
            }
        } else {
            TextView tv = (TextView) inflater.inflate(R.layout.subrule, parent, false);
            tv.setMaxLines(1);
            tv.setOnClickListener(subLawExpandCollapse);
            tv.setText(Html.fromHtml(lawDetailParts[0]));
            lawDetails.addView(tv);
        }

        // Position 0 is opened here; every other row keeps the visibility the layout gives its
        // details.
        if (position == 0) {
            lawDetails.setVisibility(View.VISIBLE);
            ImageView updownIcon = rowView.findViewById(R.id.updownIcon);
            updownIcon.setImageResource(R.drawable.ic_expand_less_white_48dp);
        }

        // The header toggles on GONE versus anything else and keeps the large arrow icon in step.
        lawSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout detailTextView = rowView.findViewById(R.id.lawDetails);
                ImageView updownIcon = rowView.findViewById(R.id.updownIcon);
                if (detailTextView.getVisibility() == View.GONE) {
                    detailTextView.setVisibility(View.VISIBLE);
                    updownIcon.setImageResource(R.drawable.ic_expand_less_white_48dp);
                } else {
                    detailTextView.setVisibility(View.GONE);
                    updownIcon.setImageResource(R.drawable.ic_expand_more_white_48dp);
                }
            }
        });

        return rowView;
    }
}
