/* Stand-in for play-services-recaptcha's handle of an initialised site key (not served). */
package com.google.android.gms.recaptcha;

public interface RecaptchaHandle {
    String getSiteKey();
}
