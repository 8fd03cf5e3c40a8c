/*
 * Checks that Settings opens with all three format switches on. It then checks that clicking Test
 * saves false under the Test preference and logs both a Settings screen view and an event with
 * action Test and label false. Finally it checks that an extras law opened afterwards shows one
 * source fewer.
 */
package com.belvitro.lawsofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchingTestOffSavesItAndShowLawLeavesItOut() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(((Switch) settings.findViewById(R.id.switch_T20I)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.switch_ODI)).isChecked());
        Switch test = settings.findViewById(R.id.switch_Test);
        assertTrue(test.isChecked());

        test.performClick();
        // The default of true makes this check fail if the key was never written.
        assertFalse(Screens.prefs().getBoolean("Test", true));
        String hits = ShadowLog.getLogsForTag("Tracker").toString();
        assertTrue(hits.contains("screen=Settings {type=screenview}"));
        assertTrue(hits.contains("action=Test") && hits.contains("label=false"));

        // Row 0 of extras is opened with Test off. Three source entries remain and the third is
        // ODI, so Test is expected to be the one left out.
        ListView details = Screens.openLaw("extras", 0).findViewById(R.id.detailsList);
        assertEquals(3, details.getAdapter().getCount());
        assertTrue(((String) details.getAdapter().getItem(2)).startsWith("ODI###"));
    }
}
