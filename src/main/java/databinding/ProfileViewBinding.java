/*
 * Inflates the profile_view layout and binds its six child views, failing fast when any is absent.
 * The constructor is private, so inflate is the only way to get an instance. It inflates without a
 * parent, looks up each id in turn, and builds the binding only when all six are found. Otherwise
 * it throws a NullPointerException naming the first missing id, and callers attach the detached
 * root themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * The views of the profile_view layout: avatar, PIN lock, name and the game handle with its icon.
 * All are required.
 */
public final class ProfileViewBinding {
    private final View rootView;

    public final NetflixImageView avatar;

    public final NetflixImageView pinLock;

    public final NetflixTextView profileName;

    public final NetflixTextView profileHandle;

    public final LinearLayout profileHandleContainer;

    public final NetflixImageView profileHandleIcon;

    private ProfileViewBinding(View rootView, NetflixImageView avatar, NetflixImageView pinLock, NetflixTextView profileName, NetflixTextView profileHandle, LinearLayout profileHandleContainer, NetflixImageView profileHandleIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.pinLock = pinLock;
        this.profileName = profileName;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileHandleIcon = profileHandleIcon;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ProfileViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its own XML
        // layout params are not applied. The caller must add it to a hierarchy.
        View rootView = inflater.inflate(R.layout.profile_view, null, false);
        // id is reassigned before each lookup. When a lookup fails, it still holds the missing id
        // for the message below.
        int id = R.id.avatar;
        NetflixImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = R.id.pin_lock;
            NetflixImageView pinLock = rootView.findViewById(id);
            if (pinLock != null) {
                id = R.id.profile_name;
                NetflixTextView profileName = rootView.findViewById(id);
                if (profileName != null) {
                    id = R.id.profile_handle;
                    NetflixTextView profileHandle = rootView.findViewById(id);
                    if (profileHandle != null) {
                        id = R.id.profile_handle_container;
                        LinearLayout profileHandleContainer = rootView.findViewById(id);
                        if (profileHandleContainer != null) {
                            id = R.id.profile_handle_icon;
                            NetflixImageView profileHandleIcon = rootView.findViewById(id);
                            if (profileHandleIcon != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new ProfileViewBinding(rootView, avatar, pinLock, profileName, profileHandle, profileHandleContainer, profileHandleIcon);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the id into its full
        // resource name (for a missing pin_lock, one ending in ":id/pin_lock"), so the error names
        // the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
