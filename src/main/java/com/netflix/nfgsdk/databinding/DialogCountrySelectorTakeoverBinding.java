package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the dialog_country_selector_takeover layout under the names its dialog uses:
 * putMetric is the toolbar, diff the country list and set() the root. Both views are required.
 */
public final class DialogCountrySelectorTakeoverBinding {
    private final View rootView;

    public final Toolbar putMetric;

    public final RecyclerView diff;

    private DialogCountrySelectorTakeoverBinding(View rootView, Toolbar toolbar, RecyclerView list) {
        this.rootView = rootView;
        this.putMetric = toolbar;
        this.diff = list;
    }

    public final View set() {
        return this.rootView;
    }

    /** Inflates the layout into parent's layout params without attaching it, and binds it. */
    public static DialogCountrySelectorTakeoverBinding putMetric(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);
        int id = R.id.country_toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
        if (toolbar != null) {
            id = R.id.country_list;
            RecyclerView list = (RecyclerView) ViewFinder.find(rootView, id);
            if (list != null) {
                return new DialogCountrySelectorTakeoverBinding(rootView, toolbar, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
