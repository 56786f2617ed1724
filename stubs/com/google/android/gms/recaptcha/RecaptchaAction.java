/* Stand-in for play-services-recaptcha's action of a reCAPTCHA check (not served). */
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
