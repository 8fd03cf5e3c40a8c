/*
 * Robolectric tests of ShowLaw's detail list, where each source row has a clickable header and a
 * lawDetails block below it. One test opens and closes both headers and sub-rules, checking
 * visibility, line limits and arrow icons by their resource ids. The other test checks which
 * diagram, if any, comes first in each source's details for several laws. Rows are taken straight
 * from the adapter, so they need not be on screen.
 */
package com.belvitro.lawsofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowLawTest {

    private static View row(ShowLaw showLaw, int position) {
        ListView list = showLaw.findViewById(R.id.detailsList);
        // A null convertView makes the adapter build the row view itself.
        return list.getAdapter().getView(position, null, list);
    }

    private static LinearLayout details(View row) {
        return row.findViewById(R.id.lawDetails);
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the resource id that a drawable was loaded from, so icons are
        // compared as R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.updownIcon)).getDrawable()).getCreatedFromResId();
    }

    private static int arrow(TextView subRule) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the arrow on the
        // right.
        return shadowOf(subRule.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void sourceHeadersAndSubRulesOpenAndClose() throws Exception {
        ShowLaw showLaw = Screens.openLaw("extras", 1);
        View mcc = row(showLaw, 0);
        View t20i = row(showLaw, 1);
        // The first source, MCC, starts open and the others start closed.
        assertEquals(View.VISIBLE, details(mcc).getVisibility());
        assertEquals(R.drawable.ic_expand_less_white_48dp, icon(mcc));
        assertEquals(View.GONE, details(t20i).getVisibility());

        // Clicking the lawSource header toggles its details and swaps the expand icon between less
        // and more.
        t20i.findViewById(R.id.lawSource).performClick();
        assertEquals(View.VISIBLE, details(t20i).getVisibility());
        assertEquals(R.drawable.ic_expand_less_white_48dp, icon(t20i));
        t20i.findViewById(R.id.lawSource).performClick();
        assertEquals(View.GONE, details(t20i).getVisibility());
        assertEquals(R.drawable.ic_expand_more_white_48dp, icon(t20i));

        // MCC law 25 has two sub-rules, each followed by a spacer.
        assertEquals(4, details(mcc).getChildCount());
        TextView subRule = (TextView) details(mcc).getChildAt(0);
        assertTrue(subRule.getText().toString().startsWith("25.1 Judging a wide A ball"));
        assertEquals(1, subRule.getMaxLines());
        // Clicking a sub-rule lifts its one-line limit and flips its arrow to less; a second click
        // restores one line and the more arrow.
        subRule.performClick();
        assertEquals(Integer.MAX_VALUE, subRule.getMaxLines());
        assertEquals(R.drawable.ic_expand_less_white_24dp, arrow(subRule));
        subRule.performClick();
        assertEquals(1, subRule.getMaxLines());
        assertEquals(R.drawable.ic_expand_more_white_24dp, arrow(subRule));
    }

    @Test
    public void diagramsFollowSourceAndLaw() throws Exception {
        // No resource id is 0, so 0 marks a source whose details do not begin with a diagram.
        int none = 0;
        // Laws 7, 8, 9 and 41 of "field", then law 24 of "extras"; sources MCC, T20I, ODI, Test.
        String[] lawTypes = {"field", "field", "field", "field", "extras"};
        // One diagram can serve two laws: MCC laws 7 and 9 share one, and T20I and ODI share
        // icc_law_9 for law 9 and icc_law_41 for law 41.
        int[][] diagrams = {
                {R.drawable.law_7_and_law_9, none, none, none},
                {R.drawable.law8, none, none, none},
                {R.drawable.law_7_and_law_9, R.drawable.icc_law_9, R.drawable.icc_law_9, none},
                {none, R.drawable.icc_law_41, R.drawable.icc_law_41, none},
                {none, none, none, none}};
        for (int law = 0; law < lawTypes.length; law++) {
            // law % 4 is the list row. The field laws take rows 0 to 3, and the fifth entry gives
            // 4 % 4 = 0, which is the first extras law, law 24.
            ShowLaw showLaw = Screens.openLaw(lawTypes[law], law % 4);
            for (int source = 0; source < 4; source++) {
                View first = details(row(showLaw, source)).getChildAt(0);
                // Only an ImageView as the first child counts as a diagram; a text first child
                // counts as none.
                int diagram = first instanceof ImageView ? shadowOf(((ImageView) first).getDrawable()).getCreatedFromResId() : none;
                // The message names the law's title and the source index, so a failure points to a
                // single cell of the table.
                assertEquals(showLaw.getTitle() + " source " + source, diagrams[law][source], diagram);
            }
        }

        // A text with no sub-rules is one row: Test law 41.
        assertEquals(1, details(row(Screens.openLaw("field", 3), 3)).getChildCount());
    }
}
