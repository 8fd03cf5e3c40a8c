// Stand-in for appcompat-v7's ActionBar (not served here): hands each call to the framework
// action bar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

/**
 * Appcompat's ActionBar is abstract, but this stub is a concrete class.
 */
public class ActionBar {
    public static final int DISPLAY_SHOW_HOME = android.app.ActionBar.DISPLAY_SHOW_HOME;
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;
    public static final int DISPLAY_SHOW_TITLE = android.app.ActionBar.DISPLAY_SHOW_TITLE;

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayOptions(int options) {
        actionBar.setDisplayOptions(options);
    }

    public void setIcon(int resId) {
        actionBar.setIcon(resId);
    }

    public void setIcon(Drawable icon) {
        actionBar.setIcon(icon);
    }
}
