package helpers;

import android.view.View;
import android.view.ViewGroup;

import java.net.URI;

import urls.Url;

public final class Utils {
    private Utils() {
    }

    /**
     * Returns the view with the given id among root's descendants, or null when there is none.
     */
    public static View findChildViewById(View root, int id) {
        // A root that isn't a group has no descendants, so this gives null even when root itself
        // has the id.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById checks the child and its subtree; root itself is never
            // matched.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Parses an address; a malformed one throws IllegalArgumentException.
     */
    public static Url parseUrl(String url) {
        return new Url(URI.create(url));
    }
}
