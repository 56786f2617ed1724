package com.netflix.nfgsdk.databinding;

import android.view.View;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the trial_over_layout under the names its dialog uses: putMetric is the
 * continue button (id primary_button, required) and getMetric() the root.
 */
public final class StatefulSystemMetricsCollector {
    private final View rootView;

    public final View putMetric;

    private StatefulSystemMetricsCollector(View rootView, View continueButton) {
        this.rootView = rootView;
        this.putMetric = continueButton;
    }

    public final View getMetric() {
        return this.rootView;
    }

    /** Binds an inflated trial_over_layout. */
    public static StatefulSystemMetricsCollector putMetric(View rootView) {
        View continueButton = ViewFinder.find(rootView, R.id.primary_button);
        if (continueButton != null) {
            return new StatefulSystemMetricsCollector(rootView, continueButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
    }
}
