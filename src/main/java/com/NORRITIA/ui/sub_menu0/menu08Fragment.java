/*
 * Shows a web view screen from fragment_menu08. onCreateView checks the required child views,
 * creates the binding and issues a request whose result reaches Menu08ResponseCallback.
 * onViewCreated tunes the web view's settings through WebViewHelper and issues the request a
 * second time, with Menu08LoadCallback handling it alongside the web view.
 */
package com.NORRITIA.ui.sub_menu0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.NORRITIA.API;
import com.NORRITIA.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import bindings.MenuFragmentBinding;

import networking.RequestExecutor;

import browser.WebViewHelper;

import callbacks.Menu08LoadCallback;
import callbacks.Menu08ResponseCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import helpers.Utils;

import maps.Maps;

import tuples.Pair;

public final class menu08Fragment extends Fragment {
    /**
     * Remains null until onViewCreated assigns the AnalyticsProvider instance.
     */
    public FirebaseAnalytics analytics = null;
    /**
     * Set only on the path where every child view was found, so the fragment never holds a partial
     * binding.
     */
    public MenuFragmentBinding binding;
    public long lastLoadTime;
    public final int loadDelay = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the inflater from attaching the view; the framework attaches the returned
        // root to container.
        View rootView = inflater.inflate(R.layout.fragment_menu08, container, false);

        // id tracks the lookup in progress so the exception below can name whichever view is
        // missing.
        int id = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) Utils.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) Utils.findChildViewById(rootView, id);
                if (webView != null) {
                    // Requires a RelativeLayout root; here the final constructor argument is 3.
                    this.binding = new MenuFragmentBinding((RelativeLayout) rootView, frameLayout, progressBar, webView, 3);

                    Url url = Utils.parseUrl(API.Companion.getUrl());
                    // The fragment itself is passed to Menu08ResponseCallback, so the callback can
                    // reach binding and the other public fields.
                    RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                            .getToken())
                            .withParams(
                                    Maps.mapOf(
                                            new Pair<>("branchId", "1389"),
                                            new Pair<>("currencyId", "1")
                                    )
                            ),
                            new Menu08ResponseCallback(this));

                    return this.binding.root;
                }
            }
        }
        // Example: if the progressBar lookup returns null, id is R.id.progressBar and its full
        // resource name completes the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Depends on onCreateView having filled binding, since the web view is read from it.
        analytics = AnalyticsProvider.getInstance();

        AdblockWebView adblockWebView = binding.webView;
        WebSettings browserSettings = WebViewHelper.applySettings(
                WebViewHelper.createSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true),
                true, adblockWebView, true, true);
        // Runs after both helper calls, so automatic image loading is enabled regardless of what
        // they configured.
        browserSettings.setLoadsImagesAutomatically(true);
        Url url = Utils.parseUrl(API.Companion.getUrl());
        // Same URL, token and parameters as in onCreateView, but Menu08LoadCallback is also handed
        // the web view.
        RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                .getToken())
                .withParams(
                        Maps.mapOf(
                                new Pair<>("branchId", "1389"),
                                new Pair<>("currencyId", "1")
                        )
                ),
                new Menu08LoadCallback(this, adblockWebView));
    }
}
