package com.NORRITIA;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * What MainActivity shows once the shown menu's replies are in: the progress bar has gone, and
 * the WebView holds a page or a Toast reports a failure.
 */
final class Screen {
    final Fragment fragment;
    final View progressBar;
    final WebView webView;

    private Screen(Fragment fragment) {
        this.fragment = fragment;
        // Looked up on every try, since a replaced fragment comes with new views.
        this.progressBar = fragment.requireView().findViewById(R.id.progressBar);
        this.webView = fragment.requireView().findViewById(R.id.webView);
    }

    /** Picks the menu item with the given id from the activity's options menu. */
    static void pick(FragmentActivity activity, int menuItemId) {
        shadowOf(activity).getOptionsMenu().performIdentifierAction(menuItemId, 0);
    }

    static Screen afterReplies(FragmentActivity activity) throws InterruptedException {
        // 500 tries of about 20 ms each give the ten seconds that the error names.
        for (int tries = 0; tries < 500; tries++) {
            // Runs the tasks posted to the main looper, including the callbacks that
            // RequestExecutor posts from its thread.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Just after a replace, the fragment or its view may not exist yet.
            if (fragment != null && fragment.getView() != null) {
                Screen screen = new Screen(fragment);
                // A Toast left over from earlier would end the wait early, which is why callers
                // reset ShadowToast first.
                if (screen.progressBar.getVisibility() == View.GONE
                        && (screen.page() != null || ShadowToast.getLatestToast() != null)) {
                    return screen;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("The menu's replies did not come in 10 seconds");
    }

    String page() {
        return page(webView);
    }

    /** The page loaded into the WebView, or null. */
    static String page(WebView webView) {
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
        // Only the last load is returned; earlier ones are not kept here.
        return load == null ? null : load.data;
    }
}
