package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/** The guest account and signup flows' test switches (all off unless a debug command sets them) and the log of its outcome. */
object isValid {
    object CompositeMetrics {
        @JvmField var failGuestAccountCreation = false
        @JvmField var skipHandleSelection = false
        @JvmField var skipProfileSelection = false
        @JvmField var failSignupStep = false

        /** True when a created guest account is to be treated as not created. */
        fun getMetric(context: Context): Boolean = failGuestAccountCreation

        /** True when a signup step's answer is to be treated as missing. */
        fun isValid(context: Context): Boolean = failSignupStep

        /** True when the guest's handle is not to be set. */
        fun set(context: Context): Boolean = skipHandleSelection

        /** True when the guest's primary profile is not to be selected. */
        fun putMetric(context: Context): Boolean = skipProfileSelection

        fun getMetric(loginDone: Boolean, handleFetched: Boolean, handleSet: Boolean, status: Status) {
            Log.d("nf_createGuestAccount", "guest account: login=$loginDone handleFetched=$handleFetched handleSet=$handleSet status=$status")
        }
    }
}
