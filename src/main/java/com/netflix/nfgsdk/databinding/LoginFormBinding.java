/*
 * Binds a login form laid out in a ConstraintLayout. It covers email and password entry with their
 * holders, input layouts and inline error texts, plus a country picker, a show-password button,
 * the main action and help buttons, header, sub-header and footer texts, consents, and privacy and
 * back controls. bind walks the given root for twenty required children, stops and throws at the
 * first one missing, and otherwise passes all of them with the root to the private constructor.
 * Callers use the public fields; the logo and top spacer are required but held privately.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginFormBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout only after every child has been
     * found.
     */
    private final ConstraintLayout rootView;

    public final NetflixImageView backButton;

    public final LinearLayout consents;

    public final CountryFlagPicker countryPicker;

    public final LinearLayout emailHolder;

    public final NetflixTextView emailInlineError;

    public final NetflixTextView footer;

    public final NetflixTextView header;

    /**
     * Holds the view with ID login_action_btn.
     */
    public final NetflixTextButton loginActionButton;

    public final NetflixTextButton loginActionHelp;

    public final TextInputEditText loginEmail;

    public final TextInputEditText loginPassword;

    /**
     * This field is private, yet bind still throws if the logo ID is missing. The same holds for
     * topSpacer.
     */
    private ImageView logo;

    public final LinearLayout passwordHolder;

    public final NetflixTextView passwordInlineError;

    public final TextInputLayout passwordTextInputLayout;

    /**
     * Holds the view with ID privacy.
     */
    public final NetflixTextButton privacyButton;

    /**
     * Holds the view with ID show_password.
     */
    public final NetflixTextButton showPasswordButton;

    public final NetflixTextView subHeader;

    private Space topSpacer;

    public final TextInputLayout usernameTextInputLayout;

    /**
     * Stores each of the twenty-one arguments as given, with no checks. The constructor is
     * private, and its one caller, bind, reaches it only after every lookup has returned non-null.
     */
    private LoginFormBinding(ConstraintLayout rootView, NetflixImageView backButton, LinearLayout consents, CountryFlagPicker countryPicker, LinearLayout emailHolder, NetflixTextView emailInlineError, NetflixTextView footer, NetflixTextView header, NetflixTextButton loginActionButton, NetflixTextButton loginActionHelp, TextInputEditText loginEmail, TextInputEditText loginPassword, ImageView logo, LinearLayout passwordHolder, NetflixTextView passwordInlineError, TextInputLayout passwordTextInputLayout, NetflixTextButton privacyButton, NetflixTextButton showPasswordButton, NetflixTextView subHeader, Space topSpacer, TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.consents = consents;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.footer = footer;
        this.header = header;
        this.loginActionButton = loginActionButton;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.logo = logo;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.privacyButton = privacyButton;
        this.showPasswordButton = showPasswordButton;
        this.subHeader = subHeader;
        this.topSpacer = topSpacer;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up all twenty children in alphabetical order of their resource names. Each lookup sits
     * inside the previous null check, so the first null ends the search. Before each lookup, id is
     * set to that child's ID, and that ID is what the final throw reports.
     */
    public static LoginFormBinding bind(View rootView) {
        int id = R.id.back_button;
        NetflixImageView backButton = (NetflixImageView) ViewFinder.find(rootView, id);
        if (backButton != null) {
            id = R.id.consents;
            LinearLayout consents = (LinearLayout) ViewFinder.find(rootView, id);
            if (consents != null) {
                id = R.id.country_picker;
                CountryFlagPicker countryPicker = (CountryFlagPicker) ViewFinder.find(rootView, id);
                if (countryPicker != null) {
                    id = R.id.email_holder;
                    LinearLayout emailHolder = (LinearLayout) ViewFinder.find(rootView, id);
                    if (emailHolder != null) {
                        id = R.id.email_inline_error;
                        NetflixTextView emailInlineError = (NetflixTextView) ViewFinder.find(rootView, id);
                        if (emailInlineError != null) {
                            id = R.id.footer;
                            NetflixTextView footer = (NetflixTextView) ViewFinder.find(rootView, id);
                            if (footer != null) {
                                id = R.id.header;
                                NetflixTextView header = (NetflixTextView) ViewFinder.find(rootView, id);
                                if (header != null) {
                                    id = R.id.login_action_btn;
                                    NetflixTextButton loginActionButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                                    if (loginActionButton != null) {
                                        id = R.id.login_action_help;
                                        NetflixTextButton loginActionHelp = (NetflixTextButton) ViewFinder.find(rootView, id);
                                        if (loginActionHelp != null) {
                                            id = R.id.login_email;
                                            TextInputEditText loginEmail = (TextInputEditText) ViewFinder.find(rootView, id);
                                            if (loginEmail != null) {
                                                id = R.id.login_password;
                                                TextInputEditText loginPassword = (TextInputEditText) ViewFinder.find(rootView, id);
                                                if (loginPassword != null) {
                                                    // logo is looked up as a plain ImageView, while
                                                    // backButton above is a NetflixImageView; each cast
                                                    // must match the type declared in the layout, or it
                                                    // throws ClassCastException.
                                                    id = R.id.logo;
                                                    ImageView logo = (ImageView) ViewFinder.find(rootView, id);
                                                    if (logo != null) {
                                                        id = R.id.password_holder;
                                                        LinearLayout passwordHolder = (LinearLayout) ViewFinder.find(rootView, id);
                                                        if (passwordHolder != null) {
                                                            id = R.id.password_inline_error;
                                                            NetflixTextView passwordInlineError = (NetflixTextView) ViewFinder.find(rootView, id);
                                                            if (passwordInlineError != null) {
                                                                id = R.id.password_text_input_layout;
                                                                TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewFinder.find(rootView, id);
                                                                if (passwordTextInputLayout != null) {
                                                                    id = R.id.privacy;
                                                                    NetflixTextButton privacyButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                                                                    if (privacyButton != null) {
                                                                        id = R.id.show_password;
                                                                        NetflixTextButton showPasswordButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                                                                        if (showPasswordButton != null) {
                                                                            id = R.id.sub_header;
                                                                            NetflixTextView subHeader = (NetflixTextView) ViewFinder.find(rootView, id);
                                                                            if (subHeader != null) {
                                                                                // topSpacer is a Space with no public field, but it
                                                                                // is still required. Removing it from the layout
                                                                                // makes bind throw even though callers never read
                                                                                // it.
                                                                                id = R.id.top_spacer;
                                                                                Space topSpacer = (Space) ViewFinder.find(rootView, id);
                                                                                if (topSpacer != null) {
                                                                                    id = R.id.username_text_input_layout;
                                                                                    TextInputLayout usernameTextInputLayout = (TextInputLayout) ViewFinder.find(rootView, id);
                                                                                    if (usernameTextInputLayout != null) {
                                                                                        // This is reached only when all twenty lookups
                                                                                        // succeed. The root is cast here, so a root of
                                                                                        // another type throws ClassCastException rather than
                                                                                        // the missing-view message.
                                                                                        return new LoginFormBinding((ConstraintLayout) rootView, backButton, consents, countryPicker, emailHolder, emailInlineError, footer, header, loginActionButton, loginActionHelp, loginEmail, loginPassword, logo, passwordHolder, passwordInlineError, passwordTextInputLayout, privacyButton, showPasswordButton, subHeader, topSpacer, usernameTextInputLayout);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, both footer and logo are missing, footer comes first in the chain. id
        // then holds R.id.footer, and the message names only that entry, in the package:type/entry
        // form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
