/*
 * Stand-in for play-services-recaptcha's client (not served): without the service each call
 * gives a failed task.
 */
package com.google.android.gms.recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaClient {
    RecaptchaClient() {
    }

    /**
     * The site key, handle and action are ignored here; the Play services client passes them to
     * its reCAPTCHA service.
     */
    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        return unavailable();
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        return unavailable();
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return unavailable();
    }
}
