/*
 * Binds the handles card: bind finds R.id.title with ViewFinder and wraps it together with the
 * root the caller passed, and getRoot hands that root back.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the interstitial_handles_card layout: its title is required.
 */
public final class InterstitialHandlesCardBinding {
    private final View rootView;

    public final TextView title;

    private InterstitialHandlesCardBinding(View rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static InterstitialHandlesCardBinding bind(View rootView) {
        // A title view of another class fails the cast with ClassCastException; a missing one
        // reaches the throw, whose message names the title id.
        TextView title = (TextView) ViewFinder.find(rootView, R.id.title);
        if (title != null) {
            return new InterstitialHandlesCardBinding(rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
}
