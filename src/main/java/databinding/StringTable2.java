/*
 * Groups the login layout's frame root with the status group, its message and the nested form
 * binding. The caller builds the form binding first and passes it in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/**
 * The login_layout's views: the login form and the sign-in status shown over it.
 */
public final class StringTable2 {
    private final FrameLayout rootView;

    /**
     * A whole binding rather than a view, so form fields are reached as loginForm.loginEmail and
     * so on.
     */
    public final LoginFormBinding loginForm;

    public final LinearLayout loginStatusGroup;

    public final NetflixTextView loginStatusMessage;

    public StringTable2(FrameLayout rootView, LoginFormBinding loginForm, LinearLayout loginStatusGroup, NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
