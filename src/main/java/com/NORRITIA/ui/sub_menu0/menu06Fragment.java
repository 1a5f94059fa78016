/*
 * Same flow as the sibling menu fragments, bound to fragment_menu06. onCreateView validates the
 * three child views, builds the binding and sends the request to Menu06ResponseCallback.
 * onViewCreated applies WebViewHelper settings to the web view and repeats the request, handing
 * the result to Menu06LoadCallback along with the web view.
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

import callbacks.Menu06LoadCallback;
import callbacks.Menu06ResponseCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import helpers.Utils;

import maps.Maps;

import tuples.Pair;

public final class menu06Fragment extends Fragment {

    /**
     * Null until onViewCreated assigns it from AnalyticsProvider.getInstance().
     */
    public FirebaseAnalytics analytics = null;
    /**
     * Only set on the success path of onCreateView; on any failure an exception is thrown instead,
     * so it is never read half-built.
     */
    public MenuFragmentBinding binding;
    public long lastLoadTime;
    public final int loadDelay = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager attaches the returned root.
        View rootView = inflater.inflate(R.layout.fragment_menu06, container, false);
        // Each lookup overwrites id before checking, which keeps the failure message pointing at
        // the first missing child.
        int id = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) Utils.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) Utils.findChildViewById(rootView, id);
                if (webView != null) {
                    // rootView must be a RelativeLayout; the trailing argument is 2 in this
                    // fragment.
                    this.binding = new MenuFragmentBinding((RelativeLayout) rootView, frameLayout, progressBar, webView, 2);

                    Url url = Utils.parseUrl(API.Companion.getUrl());
                    // URL and token both come from API.Companion; the two parameters are fixed
                    // strings.
                    RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                            .getToken())
                            .withParams(
                                    Maps.mapOf(
                                            new Pair<>("branchId", "1389"),
                                            new Pair<>("currencyId", "1")
                                    )
                            ),
                            new Menu06ResponseCallback(this));

                    return this.binding.root;
                }
            }
        }
        // For example, if webView is absent, id equals R.id.webView and its resource name is
        // appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires binding from onCreateView, since adblockWebView is read from it next.
        analytics = AnalyticsProvider.getInstance();

        AdblockWebView adblockWebView = binding.webView;
        WebSettings browserSettings = WebViewHelper.applySettings(
                WebViewHelper.createSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true),
                true, adblockWebView, true, true);
        // Placed after createSettings and applySettings so automatic image loading stays enabled.
        browserSettings.setLoadsImagesAutomatically(true);
        Url url = Utils.parseUrl(API.Companion.getUrl());
        // This callback receives both the fragment and the web view, unlike the one used in
        // onCreateView.
        RequestExecutor.execute(new RequestBuilder(url).withToken(API.Companion
                .getToken())
                .withParams(
                        Maps.mapOf(
                                new Pair<>("branchId", "1389"),
                                new Pair<>("currencyId", "1")
                        )
                ),
                new Menu06LoadCallback(this, adblockWebView));
    }
}
