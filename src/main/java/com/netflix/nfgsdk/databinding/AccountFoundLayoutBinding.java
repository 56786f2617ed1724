/*
 * Binds an inflated account-found view tree once, so callers reach its five text views through
 * typed final fields instead of repeated lookups. bind looks up each id in a fixed order through
 * ViewFinder and builds the binding only when all five are found; otherwise it throws. getRoot
 * returns exactly the view that bind was given.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the account_found_layout: title, description and the three actions. All are
 * required.
 */
public final class AccountFoundLayoutBinding {
    private final View rootView;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView primaryButton;

    public final TextView secondaryButton;

    public final TextView signOutButton;

    private AccountFoundLayoutBinding(View rootView, TextView titleText, TextView descriptionText, TextView primaryButton, TextView secondaryButton, TextView signOutButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.signOutButton = signOutButton;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds an inflated account_found_layout. The first view missing stops the lookups and is named
     * in the exception.
     */
    public static AccountFoundLayoutBinding bind(View rootView) {
        // Example: if title_text is found but description_text is not, id still holds
        // R.id.description_text at the throw, and primary_button through sign_out_button are never
        // searched.
        int id = R.id.title_text;
        // The cast throws ClassCastException if the view with this id is not a TextView.
        TextView titleText = (TextView) ViewFinder.find(rootView, id);
        if (titleText != null) {
            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewFinder.find(rootView, id);
            if (descriptionText != null) {
                id = R.id.primary_button;
                TextView primaryButton = (TextView) ViewFinder.find(rootView, id);
                if (primaryButton != null) {
                    id = R.id.secondary_button;
                    TextView secondaryButton = (TextView) ViewFinder.find(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.sign_out_button;
                        TextView signOutButton = (TextView) ViewFinder.find(rootView, id);
                        if (signOutButton != null) {
                            return new AccountFoundLayoutBinding(rootView, titleText, descriptionText, primaryButton, secondaryButton, signOutButton);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
