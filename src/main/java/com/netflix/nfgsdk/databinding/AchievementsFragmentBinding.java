/*
 * Turns the achievements screen's view tree into typed fields: inflate creates the tree and hands
 * it to bind, which checks the two required views and looks up the optional ones. A missing
 * required view throws a NullPointerException naming the first missing id, while a missing
 * optional view is stored as null. ListTitle wraps each included list-title layout, so the screen
 * gets both the include's root and its text view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netflix.nfgsdk.R;

/**
 * Holds the views of the achievements_fragment layout. The back button and the count are required;
 * the lists, their titles and the offline header stand only in some variants of the layout and are
 * null where absent.
 */
public final class AchievementsFragmentBinding {
    private final View rootView;

    public final View backButton;

    public final TextView achievementCount;

    public final RecyclerView allAchievementsRecyclerView;

    public final ViewGroup sublistTitlesContainer;

    public final View offlineGroup;

    public final ListTitle listTitleUnlocked;

    public final ListTitle listTitleLocked;

    public final RecyclerView unlockedAchievementsRecyclerView;

    public final RecyclerView lockedAchievementsRecyclerView;

    private AchievementsFragmentBinding(View rootView, View backButton, TextView achievementCount, RecyclerView allAchievementsRecyclerView, ViewGroup sublistTitlesContainer, View offlineGroup, ListTitle listTitleUnlocked, ListTitle listTitleLocked, RecyclerView unlockedAchievementsRecyclerView, RecyclerView lockedAchievementsRecyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.achievementCount = achievementCount;
        this.allAchievementsRecyclerView = allAchievementsRecyclerView;
        this.sublistTitlesContainer = sublistTitlesContainer;
        this.offlineGroup = offlineGroup;
        this.listTitleUnlocked = listTitleUnlocked;
        this.listTitleLocked = listTitleLocked;
        this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
        this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** An included list title: its text view. */
    public static final class ListTitle {
        private final View rootView;

        public final TextView titleView;

        private ListTitle(View rootView, TextView titleView) {
            this.rootView = rootView;
            this.titleView = titleView;
        }

        public final View getRoot() {
            return this.rootView;
        }

        /**
         * Searches with parent.findViewById rather than ViewFinder. A missing include gives a null
         * ListTitle. An include whose title_view is absent or is not a TextView gives a ListTitle
         * whose titleView is null.
         */
        static ListTitle find(View parent, int id) {
            View view = parent.findViewById(id);
            if (view == null) {
                return null;
            }
            // The title is searched inside the include only, so the unlocked and locked includes
            // each reach their own title_view even though they share that id.
            View titleView = view.findViewById(R.id.title_view);
            return new ListTitle(view, titleView instanceof TextView ? (TextView) titleView : null);
        }
    }

    public static AchievementsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the layout params;
        // attaching is done by addView afterwards, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.achievements_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if it throws, the root stays added to parent.
        return bind(root);
    }

    public static AchievementsFragmentBinding bind(View rootView) {
        int id = R.id.back_button;
        View backButton = ViewFinder.find(rootView, id);
        if (backButton != null) {
            id = R.id.achievement_count;
            TextView achievementCount = (TextView) ViewFinder.find(rootView, id);
            if (achievementCount != null) {
                // The optional lookups do not update id, so the exception below can only name
                // back_button or achievement_count. An optional view that is found but has the
                // wrong class still throws ClassCastException at its cast.
                return new AchievementsFragmentBinding(rootView, backButton, achievementCount,
                        (RecyclerView) ViewFinder.find(rootView, R.id.all_achievements_recycler_view),
                        (ViewGroup) ViewFinder.find(rootView, R.id.sublist_titles_container),
                        ViewFinder.find(rootView, R.id.offline_group),
                        ListTitle.find(rootView, R.id.list_title_unlocked),
                        ListTitle.find(rootView, R.id.list_title_locked),
                        (RecyclerView) ViewFinder.find(rootView, R.id.unlocked_achievements_recycler_view),
                        (RecyclerView) ViewFinder.find(rootView, R.id.locked_achievements_recycler_view));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
