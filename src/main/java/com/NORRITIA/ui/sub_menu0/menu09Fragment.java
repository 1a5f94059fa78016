/*
 * Drives a web view screen inflated from fragment_menu09. onCreateView verifies customView,
 * progressBar and webView, builds the binding and dispatches a request handled by
 * Menu09ResponseCallback. onViewCreated configures the web view via WebViewHelper and dispatches
 * an identical request whose result Menu09LoadCallback handles with the web view.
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

import callbacks.Menu09LoadCallback;
import callbacks.Menu09ResponseCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import helpers.Utils;

import maps.Maps;

import tuples.Pair;

public final class menu09Fragment extends Fragment {

    /**
     * Holds null until onViewCreated sets it from AnalyticsProvider.getInstance().
     */
    public FirebaseAnalytics analytics = null;
    /**
     * Only assigned when all lookups succeed; onViewCreated reads it without checking for null.
     */
    public MenuFragmentBinding binding;
    public long lastLoadTime;
    public final int loadDelay = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment framework adds the returned root to
        // container.
        View rootView = inflater.inflate(R.layout.fragment_menu09, container, false);
        // Because id is reassigned before each lookup, a failure reports the view that was
        // actually missing.
        int id = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) Utils.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) Utils.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root must be a RelativeLayout for this cast; this fragment passes 4
                    // last.
                    this.binding = new MenuFragmentBinding((RelativeLayout) rootView, frameLayout, progressBar, webView, 4);

                    Url url = Utils.parseUrl(API.Companion.getUrl());
                    // The request carries the API token and the two fixed parameters; the callback
                    // gets this fragment.
                    RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                            .getToken())
                            .withParams(
                                    Maps.mapOf(
                                            new Pair<>("branchId", "1389"),
                                            new Pair<>("currencyId", "1")
                                    )
                            ),
                            new Menu09ResponseCallback(this));

                    return this.binding.root;
                }
            }
        }
        // For instance, if only webView is missing, id is R.id.webView and that resource name is
        // appended.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding comes from onCreateView; the next line takes the web view from it.
        analytics = AnalyticsProvider.getInstance();

        AdblockWebView adblockWebView = binding.webView;
        WebSettings browserSettings = WebViewHelper.applySettings(
                WebViewHelper.createSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true),
                true, adblockWebView, true, true);
        // Applied after the helper chain, so this setting takes precedence over theirs.
        browserSettings.setLoadsImagesAutomatically(true);
        Url url = Utils.parseUrl(API.Companion.getUrl());
        // Sends the onCreateView request again, this time with a callback that also holds the web
        // view.
        RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                .getToken())
                .withParams(
                        Maps.mapOf(
                                new Pair<>("branchId", "1389"),
                                new Pair<>("currencyId", "1")
                        )
                ),
                new Menu09LoadCallback(this, adblockWebView));
    }
}
