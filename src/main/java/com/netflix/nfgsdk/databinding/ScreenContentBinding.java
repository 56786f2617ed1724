/*
 * Binds a scrolling screen whose root is a NestedScrollView holding a content ConstraintLayout
 * with a header, a sub-header, a logo and a primary button. bind requires all five children and
 * throws naming the first one missing. Only the primary button is exposed to callers; the other
 * children are held privately.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ScreenContentBinding {
    private final NestedScrollView rootView;

    /**
     * This is a child found by the content ID, not the root.
     */
    private ConstraintLayout contentLayout;

    private NetflixTextView header;

    private NetflixImageView logo;

    public final NetflixTextButton primaryButton;

    private NetflixTextView subHeader;

    private ScreenContentBinding(NestedScrollView rootView, ConstraintLayout contentLayout, NetflixTextView header, NetflixImageView logo, NetflixTextButton primaryButton, NetflixTextView subHeader) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.subHeader = subHeader;
    }

    public final NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run as content, header, logo, primary_button, then sub_header. id is updated before
     * each one, so a null result reaches the throw with that child's ID.
     */
    public static ScreenContentBinding bind(View rootView) {
        int id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewFinder.find(rootView, id);
        if (content != null) {
            id = R.id.header;
            NetflixTextView header = (NetflixTextView) ViewFinder.find(rootView, id);
            if (header != null) {
                id = R.id.logo;
                NetflixImageView logo = (NetflixImageView) ViewFinder.find(rootView, id);
                if (logo != null) {
                    id = R.id.primary_button;
                    NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.sub_header;
                        NetflixTextView subHeader = (NetflixTextView) ViewFinder.find(rootView, id);
                        if (subHeader != null) {
                            // This is reached only when all five children are present. The root is
                            // cast here, so a root of another type throws ClassCastException.
                            return new ScreenContentBinding((NestedScrollView) rootView, content, header, logo, primaryButton, subHeader);
                        }
                    }
                }
            }
        }
        // For example, if logo is absent, id holds R.id.logo and primary_button and sub_header are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
