/*
 * Wraps a dialog layout whose root is a ConstraintLayout, giving callers direct fields for its
 * title, message and two action buttons. bind builds the binding: it checks the root for each
 * required child in turn, throws on the first one missing, and otherwise hands the children and
 * the root to the private constructor. The root fills both rootView and contentLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class GenericDialogBinding {
    private final ConstraintLayout rootView;

    private Guideline centerGuideline;

    public final TextView messageTextView;

    public final NetflixTextButton primaryActionButton;

    private ConstraintLayout contentLayout;

    public final NetflixTextButton secondaryActionButton;

    public final TextView titleTextView;

    private GenericDialogBinding(ConstraintLayout rootView, Guideline centerGuideline, TextView messageTextView, NetflixTextButton primaryActionButton, ConstraintLayout contentLayout, NetflixTextButton secondaryActionButton, TextView titleTextView) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.contentLayout = contentLayout;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Before each lookup, id is set to that child's resource ID. When a lookup returns null,
     * control drops straight to the throw with id still naming that child. Lookups run as
     * centerGuideline, messageTextView, primaryActionButton, secondaryActionButton, then
     * titleTextView, so only the first missing child is reported.
     */
    public static GenericDialogBinding bind(View rootView) {
        int id = R.id.centerGuideline;
        Guideline centerGuideline = (Guideline) ViewFinder.find(rootView, id);
        if (centerGuideline != null) {
            id = R.id.messageTextView;
            TextView messageTextView = (TextView) ViewFinder.find(rootView, id);
            if (messageTextView != null) {
                id = R.id.primaryActionButton;
                NetflixTextButton primaryActionButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                if (primaryActionButton != null) {
                    // This is reached only after three lookups succeed. A root that is not a
                    // ConstraintLayout fails here with ClassCastException instead of the
                    // missing-view message.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.secondaryActionButton;
                    NetflixTextButton secondaryActionButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                    if (secondaryActionButton != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewFinder.find(rootView, id);
                        if (titleTextView != null) {
                            return new GenericDialogBinding(constraintLayout, centerGuideline, messageTextView, primaryActionButton, constraintLayout, secondaryActionButton, titleTextView);
                        }
                    }
                }
            }
        }
        // For example, if only the secondary button is absent, id holds R.id.secondaryActionButton
        // and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
