/*
 * Binds the catalog card's root and its title view; bind searches for R.id.title through
 * ViewFinder and returns a binding only if the view is found.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the interstitial_games_catalog_card layout: its title is required.
 */
public final class InterstitialGamesCatalogCardBinding {
    private final View rootView;

    public final TextView title;

    private InterstitialGamesCatalogCardBinding(View rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static InterstitialGamesCatalogCardBinding bind(View rootView) {
        TextView title = (TextView) ViewFinder.find(rootView, R.id.title);
        if (title != null) {
            return new InterstitialGamesCatalogCardBinding(rootView, title);
        }
        // With no title view, the NullPointerException names R.id.title; a view with that id that
        // is not a TextView fails earlier with ClassCastException at the cast.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
}
