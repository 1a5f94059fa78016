package callbacks;

import android.webkit.WebView;

import com.NORRITIA.API;

import java.io.IOException;
import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import networking.Callback;

/**
 * Shows a menu fragment's reply in its WebView, unless it comes within the fragment's loadDelay
 * of the last load; it records each load in the fragment's lastLoadTime.
 */
public class LoadCallback implements Callback {
    private final WebView webView;
    private final int loadDelay;
    private final LongSupplier lastLoadTime;
    private final LongConsumer setLastLoadTime;

    public LoadCallback(WebView webView, int loadDelay, LongSupplier lastLoadTime,
                        LongConsumer setLastLoadTime) {
        this.webView = webView;
        this.loadDelay = loadDelay;
        this.lastLoadTime = lastLoadTime;
        this.setLastLoadTime = setLastLoadTime;
    }

    @Override
    public void onResponse(String body) {
        long now = System.currentTimeMillis();
        // A reply exactly loadDelay after the last load is shown. For example, with a delay of
        // 1000 and a last load at 5000, a reply at 5999 is skipped and one at 6000 loads.
        if (now - lastLoadTime.getAsLong() < loadDelay) {
            return;
        }
        // Only a shown reply moves the window; a skipped one leaves lastLoadTime as it was.
        setLastLoadTime.accept(now);
        // With the API address as the base, relative links in the body resolve against it.
        webView.loadDataWithBaseURL(API.Companion.getUrl(), body, "text/html", "UTF-8", null);
    }

    /** The fragment's ResponseCallback reports failures. */
    @Override
    public void onFailure(IOException error) {
    }
}
