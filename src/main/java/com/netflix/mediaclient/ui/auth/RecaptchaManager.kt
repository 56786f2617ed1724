package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

/**
 * Class for managing recaptcha
 */
class RecaptchaManager(val activity: ComponentActivity) {
    interface RecaptchaResponseCallback {
        /**
         * notifies the caller of the status of recaptcha.
         * If the token is set, then it is ready to be used during authentication. This might be
         * invalid in certain cases.
         *
         * if the error is set, then recaptcha is not to be used. The error depicts the reason and
         * caller can decide if they need to do something.
         */
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    ) {
        override fun toString(): String {
            return "$toStringPrefix$token$errorLabel$error$responseTimeLabel$responseTime$statusLabel$status)"
        }

        private companion object {
            private var toStringPrefix = RecaptchaRequestHandler.decode("")
            private var responseTimeLabel = RecaptchaRequestHandler.decode("")
            private var errorLabel = RecaptchaRequestHandler.decode("")
            private var statusLabel = RecaptchaRequestHandler.decode("")
        }
    }

    /**
     * Check if recaptcha can be run.
     *
     * @return true if it can be run or false.
     */
    fun canDoRecaptcha(): Boolean {
        return RecaptchaRequestHandler.canDoRecaptcha(activity).value >= 0
    }

    /**
     * Get recaptcha response for an activity
     *
     * @param callback to deliver recaptcha response.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        val handler = RecaptchaRequestHandler(activity, callback)
        handler.execute()
    }
}
