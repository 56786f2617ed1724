/*
 * Resolves two messaging onboarding flags. When the putMetric.CompositeMetrics check on the
 * context passes, each flag first looks for a test override string. Otherwise it reads a boolean
 * from the application's manifest meta-data, which is read once and cached. Auto push consent is
 * reported as disabled whenever easy mode is off.
 */
package com.netflix.fcm

import android.content.pm.PackageManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.getProcessorCountFromProc

public object MessagingFlags {
    private const val TAG = "nf_MessagingOnboardingFlags"
    private const val ENABLE_MESSAGING_EASY_MODE_AUTOMATION_TEST_KEY = "automation_ngpEnableMessagingEasyMode"
    private const val DISABLE_AUTO_PUSH_CONSENT_AUTOMATION_TEST_KEY = "automation_ngpDisableAutoPushConsent"
    private const val NETFLIX_NGP_ENABLE_MESSAGING_EASY_MODE_KEY = "com.netflix.nfgsdk.ngpEnableMessagingEasyMode"
    private const val NETFLIX_NGP_DISABLE_AUTO_PUSH_CONSENT_KEY = "com.netflix.nfgsdk.ngpDisableAutoPushConsent"

    /**
     * lazy reads the meta-data on the first flag lookup and reuses it for every later call.
     */
    private val manifestMetaData = lazy { readManifestMetaData() }

    // Application meta-data declared in the app manifest
    private fun readManifestMetaData() = com.netflix.games.getMetric.CompositeMetrics().packageManager
        .getApplicationInfo(
            com.netflix.games.getMetric.CompositeMetrics().packageName,
            PackageManager.GET_META_DATA
        )
        .metaData

    /**
     * Check if easy mode is enabled for messaging onboarding.
     *
     * App manifest flag: [NETFLIX_NGP_ENABLE_MESSAGING_EASY_MODE_KEY]
     */
    public fun isEasyModeEnabled(): Boolean {
        if (com.netflix.mediaclient.util.putMetric.CompositeMetrics(com.netflix.games.getMetric.CompositeMetrics())) {
            // toBooleanStrictOrNull accepts only the exact strings "true" and "false"; "TRUE", "1"
            // or a missing value give null.
            val testOverrideEasyModeEnabled = getProcessorCountFromProc.getMetric(
                com.netflix.games.getMetric.CompositeMetrics(),
                ENABLE_MESSAGING_EASY_MODE_AUTOMATION_TEST_KEY,
                null,
            )?.toBooleanStrictOrNull()

            // A null override falls through to the manifest value instead of forcing false.
            if (testOverrideEasyModeEnabled != null) {
                Log.diff(TAG, "Messaging easy mode test override enabled: $testOverrideEasyModeEnabled")
                return testOverrideEasyModeEnabled
            }
        }

        // A missing key reads as false.
        val easyModeEnabled = manifestMetaData.value.getBoolean(
            NETFLIX_NGP_ENABLE_MESSAGING_EASY_MODE_KEY,
            false
        )
        Log.CompositeMetrics(TAG, "Messaging easy mode enabled in manifest: $easyModeEnabled")
        return easyModeEnabled
    }

    /**
     * Check if auto push consent is disabled.
     *
     * App manifest flag: [NETFLIX_NGP_DISABLE_AUTO_PUSH_CONSENT_KEY]
     */
    public fun isAutoPushConsentDisabled(): Boolean {
        // This re-runs the easy mode override lookup and its logging on every call.
        if (!isEasyModeEnabled()) {
            Log.diff(TAG, "Messaging auto push consent disabled because easy mode is not enabled")
            // Example: with easy mode false and the disable key false, this still returns true.
            return true
        }

        if (com.netflix.mediaclient.util.putMetric.CompositeMetrics(com.netflix.games.getMetric.CompositeMetrics())) {
            val testOverrideAutoPushConsentDisabled = getProcessorCountFromProc.getMetric(
                com.netflix.games.getMetric.CompositeMetrics(),
                DISABLE_AUTO_PUSH_CONSENT_AUTOMATION_TEST_KEY,
                null,
            )?.toBooleanStrictOrNull()

            if (testOverrideAutoPushConsentDisabled != null) {
                Log.diff(
                    TAG, "Messaging test override for auto push consent disabled: " +
                            "$testOverrideAutoPushConsentDisabled"
                )
                return testOverrideAutoPushConsentDisabled
            }
        }

        // With easy mode on and the key absent, the result is false, so auto push consent stays
        // enabled.
        val autoPushConsentDisabled = manifestMetaData.value.getBoolean(
            NETFLIX_NGP_DISABLE_AUTO_PUSH_CONSENT_KEY,
            false
        )
        Log.CompositeMetrics(TAG, "Messaging auto push consent disabled in manifest: $autoPushConsentDisabled")
        return autoPushConsentDisabled
    }
}
