/*
 * Hosts a web view screen built from fragment_menu07. onCreateView confirms that customView,
 * progressBar and webView exist, stores them in a MenuFragmentBinding and starts a request
 * answered by Menu07ResponseCallback. onViewCreated then prepares WebSettings via WebViewHelper
 * and sends the same request again, with Menu07LoadCallback getting the fragment and the web view.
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

import callbacks.Menu07LoadCallback;
import callbacks.Menu07ResponseCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import helpers.Utils;

import maps.Maps;

import tuples.Pair;

public final class menu07Fragment extends Fragment {

    /**
     * Left null until onViewCreated fetches it via AnalyticsProvider.getInstance().
     */
    public FirebaseAnalytics analytics = null;
    /**
     * Written once all three views are found; onViewCreated relies on it being non-null.
     */
    public MenuFragmentBinding binding;
    public long lastLoadTime;
    public final int loadDelay = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the Fragment framework, which adds the
        // returned root to container.
        View rootView = inflater.inflate(R.layout.fragment_menu07, container, false);
        // The lookups are nested so each runs only if the previous one succeeded, and id records
        // which one is current.
        int id = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) Utils.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) Utils.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root cast needs a RelativeLayout root; this fragment passes 3 as the
                    // last argument.
                    this.binding = new MenuFragmentBinding((RelativeLayout) rootView, frameLayout, progressBar, webView, 3);

                    Url url = Utils.parseUrl(API.Companion.getUrl());
                    // Sent with the token and the two fixed parameters; Menu07ResponseCallback
                    // gets a reference to this fragment.
                    RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                            .getToken())
                            .withParams(
                                    Maps.mapOf(
                                            new Pair<>("branchId", "1389"),
                                            new Pair<>("currencyId", "1")
                                    )
                            ),
                            new Menu07ResponseCallback(this));

                    return this.binding.root;
                }
            }
        }
        // With customView missing, for instance, id is still R.id.customView and that name ends up
        // in the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding must already exist here, as the web view is taken from it on the next line.
        analytics = AnalyticsProvider.getInstance();

        AdblockWebView adblockWebView = binding.webView;
        WebSettings browserSettings = WebViewHelper.applySettings(
                WebViewHelper.createSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true),
                true, adblockWebView, true, true);
        // Done after the helper returns the settings object, so this value wins over whatever the
        // helper set.
        browserSettings.setLoadsImagesAutomatically(true);
        Url url = Utils.parseUrl(API.Companion.getUrl());
        // Repeats the onCreateView request but routes the result to the load callback together
        // with the web view.
        RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                .getToken())
                .withParams(
                        Maps.mapOf(
                                new Pair<>("branchId", "1389"),
                                new Pair<>("currencyId", "1")
                        )
                ),
                new Menu07LoadCallback(this, adblockWebView));
    }
}
