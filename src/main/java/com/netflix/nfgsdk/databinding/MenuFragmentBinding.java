/*
 * Binds the inflated menu_fragment layout to typed fields, so the menu screen can reach its views
 * without doing its own lookups. inflate builds the view tree and passes its root to bind. bind
 * finds seventeen views by id in a fixed order and stops at the first one that is missing. It then
 * casts each view to its expected type and groups the achievement views and the device-information
 * views into the two nested holder classes. The fields are final and set once, so a binding
 * reflects the tree as it was at bind time.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.nfgsdk.R;

/**
 * Holds the views of the menu_fragment layout: the close button, the current profile, the menu
 * items, the achievement count, the device information and the game discovery page. All are
 * required.
 */
public final class MenuFragmentBinding {
    /**
     * The layout's top view as it was passed to bind; getRoot is its only reader.
     */
    private final View rootView;

    public final ImageView closeButton;

    public final View menuContainer;

    public final ViewGroup menuItemsContainer;

    public final ProfileView profileView;

    public final View switchProfileButton;

    public final TextView manageGameHandleButton;

    public final AchievementCountGroup achievementCountGroup;

    public final View communityGuidelinesSettings;

    public final View accountSettings;

    public final View helpSettings;

    public final View signOutSetting;

    public final AboutDevice aboutDevice;

    public final ComposeView gameDiscoveryPage;

    /**
     * Private, so bind is the only way to build a binding, and every field is non-null once
     * construction succeeds.
     */
    private MenuFragmentBinding(View rootView, ImageView closeButton, View menuContainer, ViewGroup menuItemsContainer, ProfileView profileView, View switchProfileButton, TextView manageGameHandleButton, AchievementCountGroup achievementCountGroup, View communityGuidelinesSettings, View accountSettings, View helpSettings, View signOutSetting, AboutDevice aboutDevice, ComposeView gameDiscoveryPage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.menuContainer = menuContainer;
        this.menuItemsContainer = menuItemsContainer;
        this.profileView = profileView;
        this.switchProfileButton = switchProfileButton;
        this.manageGameHandleButton = manageGameHandleButton;
        this.achievementCountGroup = achievementCountGroup;
        this.communityGuidelinesSettings = communityGuidelinesSettings;
        this.accountSettings = accountSettings;
        this.helpSettings = helpSettings;
        this.signOutSetting = signOutSetting;
        this.aboutDevice = aboutDevice;
        this.gameDiscoveryPage = gameDiscoveryPage;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** The included achievement count: the group itself and its count text. */
    public static final class AchievementCountGroup {
        public final View achievementCountGroup;

        public final TextView achievementCount;

        /**
         * Package-private; bind builds it from views[6] and views[7] of its lookup.
         */
        AchievementCountGroup(View achievementCountGroup, TextView achievementCount) {
            this.achievementCountGroup = achievementCountGroup;
            this.achievementCount = achievementCount;
        }
    }

    /** The included device information: ESN, SDK version and game app version. */
    public static final class AboutDevice {
        public final View root;

        public final TextView deviceEsn;

        public final TextView ngpUserVer;

        public final TextView gameAppVersion;

        /**
         * Package-private; bind builds it from views[12] to views[15] of its lookup.
         */
        AboutDevice(View root, TextView deviceEsn, TextView ngpUserVer, TextView gameAppVersion) {
            this.root = root;
            this.deviceEsn = deviceEsn;
            this.ngpUserVer = ngpUserVer;
            this.gameAppVersion = gameAppVersion;
        }
    }

    public static MenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so the root returned
        // here is the layout's own view in both cases and bind can search it. When attachToParent
        // is true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first view missing stops the lookups and is named in the exception. */
    public static MenuFragmentBinding bind(View rootView) {
        // The index of each id here is the index the constructor call below reads. For example,
        // views[6] and views[7] become AchievementCountGroup, and views[12] to views[15] become
        // AboutDevice. Adding or reordering an id means changing both places together.
        int[] ids = {R.id.close_button, R.id.menu_container, R.id.menu_items_container, R.id.profile_view,
                R.id.switch_profile_button, R.id.manage_game_handle_button, R.id.achievement_count_group,
                R.id.achievement_count, R.id.community_guidelines_settings, R.id.account_settings,
                R.id.help_settings, R.id.sign_out_setting, R.id.about_device, R.id.device_esn,
                R.id.ngp_user_ver, R.id.game_app_version, R.id.game_discovery_page};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById checks the root and all its descendants, so a view nested inside an
            // included layout is still found.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package-qualified resource name
                // for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the layout's real view type; a mismatch throws ClassCastException
        // here rather than at first use.
        return new MenuFragmentBinding(rootView, (ImageView) views[0], views[1], (ViewGroup) views[2],
                (ProfileView) views[3], views[4], (TextView) views[5],
                new AchievementCountGroup(views[6], (TextView) views[7]), views[8], views[9], views[10], views[11],
                new AboutDevice(views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15]),
                (ComposeView) views[16]);
    }
}
