package bindings;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * The views of a menu fragment's layout, bound once all of them were found.
 */
public final class MenuFragmentBinding {
    public final RelativeLayout root;
    public final FrameLayout customView;
    public final ProgressBar progressBar;
    public final AdblockWebView webView;
    /** The last constructor argument (2, 3 or 4, by fragment), kept as given. */
    public final int variant;

    /**
     * No argument is checked; a null view is stored as given, so it only fails where that view is
     * used.
     */
    public MenuFragmentBinding(RelativeLayout root, FrameLayout customView,
                               ProgressBar progressBar, AdblockWebView webView, int variant) {
        this.root = root;
        this.customView = customView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.variant = variant;
    }
}
