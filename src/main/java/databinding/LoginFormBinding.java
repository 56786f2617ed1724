/*
 * Bundles the login form's sixteen views into one holder. A caller finds each view and passes them
 * all, root first, to the public constructor, and from then on reads them through the final
 * fields. Nothing here looks views up or checks them for null, so the fields hold exactly what the
 * caller passed, null included. getRoot is the only way to reach the root.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

/**
 * The login form's views as the login dialog looks them up (the form with the reCAPTCHA
 * disclaimer and the forgot-password action).
 */
public final class LoginFormBinding {
    /**
     * Private, unlike the others, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final CountryFlagPicker countryPicker;

    public final LinearLayout emailHolder;

    public final NetflixTextView emailInlineError;

    public final NetflixTextButton loginActionBtn;

    public final NetflixTextButton loginActionForgotPass;

    public final NetflixTextButton loginActionHelp;

    public final TextInputEditText loginEmail;

    public final TextInputEditText loginPassword;

    public final LinearLayout passwordHolder;

    public final NetflixTextView passwordInlineError;

    public final TextInputLayout passwordTextInputLayout;

    public final RecaptchaDisclaimer recaptchaDisclaimer;

    public final NetflixTextButton recaptchaDisclaimerCta;

    public final NetflixTextButton showPassword;

    public final TextInputLayout usernameTextInputLayout;

    /**
     * Views are taken by position. Several parameters share a type: five text buttons, and two
     * each of edit texts, linear layouts, text views and input layouts. A swapped pair therefore
     * still compiles, but binds the wrong view to the field.
     */
    public LoginFormBinding(ConstraintLayout rootView, CountryFlagPicker countryPicker, LinearLayout emailHolder, NetflixTextView emailInlineError, NetflixTextButton loginActionBtn, NetflixTextButton loginActionForgotPass, NetflixTextButton loginActionHelp, TextInputEditText loginEmail, TextInputEditText loginPassword, LinearLayout passwordHolder, NetflixTextView passwordInlineError, TextInputLayout passwordTextInputLayout, RecaptchaDisclaimer recaptchaDisclaimer, NetflixTextButton recaptchaDisclaimerCta, NetflixTextButton showPassword, TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.loginActionBtn = loginActionBtn;
        this.loginActionForgotPass = loginActionForgotPass;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.recaptchaDisclaimer = recaptchaDisclaimer;
        this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
        this.showPassword = showPassword;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    /**
     * Typed as ConstraintLayout rather than View, so callers can use its constraint API without a
     * cast.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
