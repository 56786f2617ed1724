/*
 * Stand-in for Google Play services reCAPTCHA (com.google.android.gms:play-services-recaptcha),
 * which the registry does not serve: only the members the app calls. There is no reCAPTCHA
 * service behind it, so every client call fails as the real one does without the service.
 */
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
