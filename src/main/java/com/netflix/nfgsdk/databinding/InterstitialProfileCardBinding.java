/*
 * Binds the profile card's title and its included content block, whose avatar and name sit in a
 * nested Content holder. bind finds the content view first, then looks for avatar and name inside
 * it, then looks for the title in the root, and builds both objects only when all four views are
 * found. The first missing view makes bind throw a NullPointerException naming that view's id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

/**
 * Holds the views of the interstitial_profile_card layout: the title, and the profile shown in the
 * included content layout (its avatar and name). All are required.
 */
public final class InterstitialProfileCardBinding {
    private final View rootView;

    public final Content content;

    public final TextView title;

    private InterstitialProfileCardBinding(View rootView, Content content, TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** The views of the included profile: avatar and name. */
    public static final class Content {
        private final View rootView;

        public final NetflixImageView avatar;

        public final TextView name;

        private Content(View rootView, NetflixImageView avatar, TextView name) {
            this.rootView = rootView;
            this.avatar = avatar;
            this.name = name;
        }

        public final View getRoot() {
            return this.rootView;
        }
    }

    public static InterstitialProfileCardBinding bind(View rootView) {
        int id = R.id.content;
        // Content is located with plain findViewById, not ViewFinder; if it is missing, bind
        // throws before avatar, name and title are searched, and the message names R.id.content.
        View contentView = rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.avatar;
            // Avatar and name are searched within contentView only, so views with those ids
            // elsewhere in the root are not picked up.
            NetflixImageView avatar = (NetflixImageView) ViewFinder.find(contentView, id);
            if (avatar != null) {
                id = R.id.name;
                TextView name = (TextView) ViewFinder.find(contentView, id);
                if (name != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.find(rootView, id);
                    if (title != null) {
                        return new InterstitialProfileCardBinding(rootView, new Content(contentView, avatar, name), title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
