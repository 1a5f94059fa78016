/*
 * Stand-in for the ad-blocking WebView library, which no registry here serves: a plain WebView,
 * blocking nothing, with the constructor that layout inflation calls.
 */
package org.adblockplus.libadblockplus.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdblockWebView extends WebView {
    public AdblockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
