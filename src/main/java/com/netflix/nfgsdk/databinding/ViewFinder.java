package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id in a binding's root: the root itself or, depth first, one of its children.
 */
final class ViewFinder {
    private ViewFinder() {
    }

    static View find(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
