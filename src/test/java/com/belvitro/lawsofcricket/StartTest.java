/*
 * Robolectric tests of the start screen. The first test resolves the launcher activity from the
 * manifest, as Android does, and starts it. It checks that the application is Analytics and that
 * the list shows two rows, then draws the window into target/start.png. The second test taps the
 * first category into LawList and checks that Up starts MainActivity. It then opens Settings from
 * the menu and checks that Settings' Up also starts MainActivity.
 */
package com.belvitro.lawsofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The README's start command: starts the launcher as Android does and saves its screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no launcher activity is declared, and reading
        // activityInfo then throws NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // The resolved class is set on the intent, so the activity starts with the same explicit
        // intent it receives.
        main.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main).setup().get();
        // Runs the tasks still queued on the main looper, so the list rows are laid out before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app instanceof Analytics);
        // getChildCount counts the row views laid out on screen, not the adapter's items.
        assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getChildCount());

        View screen = activity.getWindow().getDecorView();
        // The window size comes from Robolectric's display, and NATIVE graphics mode is what makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist; the quality of 100 has no effect on PNG
        // output.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void choosingCategoryOpensLawListAndUpReturnsToStart() throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 of the start list is expected to be the field category.
        LawList lawList = Screens.tapRow(start, R.id.list, 0);
        assertEquals("field", Screens.prefs().getString("lawType", null));
        assertEquals("The Field", lawList.getTitle());
        assertEquals(4, ((ListView) lawList.findViewById(R.id.list)).getAdapter().getCount());

        shadowOf(lawList).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(lawList).getNextStartedActivity().getComponent().getClassName());

        // MainActivity's own onOptionsItemSelected handles action_settings by starting Settings.
        shadowOf(start).clickMenuItem(R.id.action_settings);
        Settings settings = Screens.next(start);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
