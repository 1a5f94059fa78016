/*
 * Builds a screen around a web view. onCreateView inflates fragment_menu05, checks that its
 * customView frame, progressBar and webView children all exist, and wraps them in a
 * MenuFragmentBinding. It then sends a token-authenticated request whose response goes to
 * Menu05ResponseCallback. onViewCreated configures the web view's settings through WebViewHelper
 * and sends a request with the same URL, token and parameters, this time handled by
 * Menu05LoadCallback together with the web view. The binding field is the state both methods
 * share, so onCreateView must have returned normally before onViewCreated runs.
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

import callbacks.Menu05LoadCallback;
import callbacks.Menu05ResponseCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import helpers.Utils;

import maps.Maps;

import tuples.Pair;

public final class menu05Fragment extends Fragment {
    /**
     * Stays null until onViewCreated stores the instance returned by
     * AnalyticsProvider.getInstance().
     */
    public FirebaseAnalytics analytics = null;
    /**
     * Assigned only after all three child lookups succeed; onViewCreated dereferences it with no
     * null check.
     */
    public MenuFragmentBinding binding;
    public long lastLoadTime;
    public final int loadDelay = 500;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_menu05,
                container, false);

        // id always holds the resource currently being looked up, so whichever check fails below,
        // the thrown message names that exact view.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) Utils.findChildViewById(rootView, id);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) Utils
                    .findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) Utils
                        .findChildViewById(rootView, id);
                if (webView != null) {
                    // The cast requires the layout's root element to be a RelativeLayout,
                    // otherwise a ClassCastException is thrown here.
                    binding = new MenuFragmentBinding((RelativeLayout) rootView,
                            customView, progressBar,
                            webView, 2);

                    Url url = Utils.parseUrl(API.Companion.getUrl());
                    // The callback is given this fragment, so it can reach binding and the other
                    // public fields.
                    RequestExecutor.execute(
                            new RequestBuilder(url).withToken(API.Companion
                                    .getToken())
                                    .withParams(
                                            Maps.mapOf(
                                                    new Pair<>("branchId", "1389"),
                                                    new Pair<>("currencyId", "1")
                                            )
                                    ),
                            new Menu05ResponseCallback(this)
                    );

                    return binding.root;
                }
            }
        }

        // Reached only when a lookup returns null; for example, with no progressBar in the layout,
        // id is R.id.progressBar and getResourceName yields its full resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(resourceName)
        );
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything below reads binding.webView, which onCreateView set before this callback
        // runs.
        analytics = AnalyticsProvider.getInstance();
        AdblockWebView webView = binding.webView;
        WebSettings browserSettings = WebViewHelper.applySettings(
                WebViewHelper.createSettings("bindingMpoplay.webView",
                        webView, true, false,
                        true, 0, true),
                true, webView, true, true
        );

        // Set after both helper calls, so it overrides any image-loading value they chose.
        browserSettings.setLoadsImagesAutomatically(true);
        Url url = Utils.parseUrl(API.Companion.getUrl());
        // Unlike the request in onCreateView, this callback also receives the web view directly.
        RequestExecutor.execute(
                new RequestBuilder(url).withToken(API.Companion
                        .getToken())
                        .withParams(
                                Maps.mapOf(
                                        new Pair<>("branchId", "1389"),
                                        new Pair<>("currencyId", "1")
                                )
                        ),
                new Menu05LoadCallback(this, webView)
        );
    }
}
