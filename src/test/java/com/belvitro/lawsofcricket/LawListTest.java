/*
 * Robolectric test that walks the extras category from its law list into one law and then back up.
 * No category is saved in this test, yet LawList is expected to show Extras with three laws.
 * Tapping row 1 is expected to store 25 under lawNumber and open a ShowLaw listing four sources.
 * That ShowLaw should log a tracker hit labelled 25, and its Up item should start LawList.
 */
package com.belvitro.lawsofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LawListTest {

    @Test
    public void extrasListOpensLawWithEverySourceAndUpReturns() throws Exception {
        LawList lawList = Robolectric.buildActivity(LawList.class).setup().get();
        ListView list = lawList.findViewById(R.id.list);
        assertEquals("Extras", lawList.getTitle());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Wide ball", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.lawText)).getText());
        assertEquals("Advertisement", ((TextView) lawList.findViewById(R.id.adView)).getText().toString());

        // Row 1 is the Wide ball row checked above, so the law it opens is law 25.
        ShowLaw showLaw = Screens.tapRow(lawList, R.id.list, 1);
        assertEquals(25, Screens.prefs().getInt("lawNumber", 0));
        assertEquals("Law 25", showLaw.getTitle());
        ListView details = showLaw.findViewById(R.id.detailsList);
        assertEquals(4, details.getAdapter().getCount());
        // Each detail item is a string that begins with its source name followed by "###"; the MCC
        // source comes first.
        assertTrue(((String) details.getAdapter().getItem(0)).startsWith("MCC###"));
        assertEquals("Advertisement", ((TextView) showLaw.findViewById(R.id.adView)).getText().toString());
        // The tracker writes each hit to the log under the tag Tracker, so the label is read back
        // from the captured log.
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("label=25"));

        shadowOf(showLaw).clickMenuItem(android.R.id.home);
        assertEquals(LawList.class.getName(), shadowOf(showLaw).getNextStartedActivity().getComponent().getClassName());
    }
}
