/*
 * Inflates the games_menu layout with no parent, then finds the container, avatar and welcome
 * views and fails at once if any is missing. The binding keeps the inflated root and hands out the
 * three views as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.nfgsdk.R;

/**
 * The views of the games_menu layout: the avatar and the welcome line in their container.
 */
public final class GamesMenuBinding {
    private final View rootView;

    public final ConstraintLayout container;

    public final ImageView avatar;

    public final TextView welcomeView;

    private GamesMenuBinding(View rootView, ConstraintLayout container, ImageView avatar, TextView welcomeView) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.welcomeView = welcomeView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static GamesMenuBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached; the caller adds getRoot() to its own
        // hierarchy.
        View rootView = inflater.inflate(R.layout.games_menu, null, false);
        int id = R.id.container;
        // The container may be the root view itself, so the root's own id is checked before its
        // children are searched.
        View container = rootView.getId() == id ? rootView : rootView.findViewById(id);
        // id is set before each lookup, so the exception names the view that was missing, or, for
        // container, the one that is not a ConstraintLayout.
        if (container instanceof ConstraintLayout) {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.welcome_view;
                TextView welcomeView = rootView.findViewById(id);
                if (welcomeView != null) {
                    return new GamesMenuBinding(rootView, (ConstraintLayout) container, avatar, welcomeView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
