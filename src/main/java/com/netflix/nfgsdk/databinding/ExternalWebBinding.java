/*
 * Plain holder of the external web screen's root LinearLayout, web view, flipper and toolbar. Its
 * constructor is public and checks nothing, so whatever views the caller passes, including null,
 * are stored as they are, and getRoot returns the root it was given.
 */
package com.netflix.nfgsdk.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;

/**
 * Holds the views of the external_web layout, which its activity looks up itself.
 */
public final class ExternalWebBinding {
    private final LinearLayout rootView;

    public final WebView externalWebView;

    public final SafeViewFlipper flipper;

    public final Toolbar webToolbar;

    public ExternalWebBinding(LinearLayout rootView, WebView externalWebView, SafeViewFlipper flipper, Toolbar webToolbar) {
        this.rootView = rootView;
        this.externalWebView = externalWebView;
        this.flipper = flipper;
        this.webToolbar = webToolbar;
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
