/*
 * Helpers shared by the Robolectric tests. Each step clicks a real list row and builds the next
 * activity from the intent that the click started, so navigation runs through the app's own click
 * handlers. The default shared preferences of the test application carry the only state from one
 * screen to the next.
 */
package com.belvitro.lawsofcricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app as a user does: taps a list row and opens the screen it starts. */
class Screens {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity returns null if the click started nothing, and the next line then
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the intent's component name and T is not checked, so a wrong
        // expected type fails with ClassCastException only where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T tapRow(Activity from, int listId, int position) throws ClassNotFoundException {
        ListView list = from.findViewById(listId);
        // A null view is passed, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        return next(from);
    }

    static ShowLaw openLaw(String lawType, int position) throws ClassNotFoundException {
        // commit() stores the category before LawList is created.
        prefs().edit().putString("lawType", lawType).commit();
        return tapRow(Robolectric.buildActivity(LawList.class).setup().get(), R.id.list, position);
    }
}
