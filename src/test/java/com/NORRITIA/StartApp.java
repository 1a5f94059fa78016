package com.NORRITIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the start command (see the README): launches MainActivity, opens the menu
 * named by the menu property through the options menu, and prints what the screen shows once the
 * replies are in. Its name keeps it out of the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits for menu05, shown at start, so that its reply doesn't mix with the picked menu's.
        Screen.afterReplies(activity);
        // Cleared so that a menu05 Toast isn't printed as the picked menu's.
        ShadowToast.reset();
        String menu = System.getProperty("menu", "menu05");
        int id = activity.getResources().getIdentifier(menu, "id", activity.getPackageName());
        // getIdentifier gives 0 for a name that has no id resource.
        if (id == 0) {
            throw new IllegalArgumentException("No such menu: " + menu + " (menu05 ... menu10)");
        }
        Screen.pick(activity, id);
        Screen screen = Screen.afterReplies(activity);
        System.out.println("fragment: " + screen.fragment.getClass().getSimpleName());
        System.out.println("progress bar: "
                + (screen.progressBar.isShown() ? "visible" : "gone"));
        CharSequence message = ShadowToast.getTextOfLatestToast();
        System.out.println("message: " + (message == null ? "(none)" : message));
        System.out.println("webview: " + (screen.page() == null ? "(empty)" : screen.page()));
    }
}
