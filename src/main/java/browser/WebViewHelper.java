package browser;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    /**
     * Sets up the WebView's settings; a null WebView throws a NullPointerException with its name.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebSettings createSettings(String webViewName, WebView webView,
                                             boolean javaScriptEnabled, boolean builtInZoomControls,
                                             boolean domStorageEnabled, int cacheMode,
                                             boolean useWideViewPort) {
        // The name only labels the NullPointerException; a non-null WebView is used whatever the
        // name.
        WebSettings settings = Objects.requireNonNull(webView, webViewName).getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setBuiltInZoomControls(builtInZoomControls);
        settings.setDomStorageEnabled(domStorageEnabled);
        // Passed straight through, so it must be one of the WebSettings LOAD_ constants.
        settings.setCacheMode(cacheMode);
        settings.setUseWideViewPort(useWideViewPort);
        return settings;
    }

    /**
     * Applies the rest of the settings, to the WebView's settings and to the WebView itself, and
     * returns the same settings.
     */
    public static WebSettings applySettings(WebSettings settings, boolean loadWithOverviewMode,
                                            WebView webView, boolean verticalScrollBarEnabled,
                                            boolean horizontalScrollBarEnabled) {
        // Neither argument is checked: a null settings or WebView throws a NullPointerException
        // with no name. Scroll bars belong to the WebView, not to its settings.
        settings.setLoadWithOverviewMode(loadWithOverviewMode);
        webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
        webView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
        return settings;
    }
}
