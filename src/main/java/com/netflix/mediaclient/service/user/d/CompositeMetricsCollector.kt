package com.netflix.mediaclient.service.user.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

/**
 * Collection of utility functions which assist by converting values to [StatusCode].
 */
object CompositeMetricsCollector {

    /**
     * Converts 'accessError' string values to a status with a matching [StatusCode].
     *
     * @param error A [String] error.
     * @param cause The cause of (optional) error.
     *
     * @return Returns a status wrapping the [StatusCode] for the specified parameters.
     */
    @JvmStatic
    fun set(
        error: String,
        cause: String?,
    ) = when (error) {
        "NEEDS_SIGNUP" -> setIsValid(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)
        "LOGOUT_SUGGESTED" -> setIsValid(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
        "PROFILE_BANNED" -> setIsValid(StatusCode.NGP_ACCESS_PROFILE_BANNED)
        "PROFILE_WARNED" -> setIsValid(StatusCode.NGP_ACCESS_PROFILE_WARNED)
        "APP_UPDATE_REQUIRED" -> setIsValid(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
        "GAME_SUNSET" -> setIsValid(StatusCode.NGP_ACCESS_GAME_SUNSET)
        "FORCE_LOGOUT" -> setIsValid(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
        "PROFILE_SUSPENDED" -> setIsValid(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED)
        "PROFILE_RESELECTION_REQUIRED" -> setIsValid(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
        else -> setIsValid(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
    }.apply {
        // Only a non-null cause is passed to putMetric and followed by CompositeMetrics(true); a
        // null cause returns the status exactly as the mapping built it. Any unrecognised error
        // string falls through to NGP_ACCESS_DENIED_UNKNOWN_ACTION.
        if (cause != null) {
            putMetric(cause)
            CompositeMetrics(true)
        }
    }

    /**
     * Converts 'limitError' string values to a status with a matching [StatusCode].
     *
     * @param error A [String] error.
     * @param cause The cause of (optional) error.
     *
     * @return Returns a status wrapping the [StatusCode] for the specified parameters.
     */
    @JvmStatic
    fun CompositeMetrics(
        error: String?,
        cause: String?,
    ) = when (error) {
        "ONLINE_SLOTS_EXCEEDED" -> setIsValid(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
        "TOKENS_EXCEEDED" -> setIsValid(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
        "NO_SLOTS_AVAILABLE" -> setIsValid(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
        else -> setIsValid(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
    }.apply {
        // Same rule as the access mapping: the cause is applied only when non-null. A null or
        // unrecognised error yields NGP_LIMIT_ERROR_UNKNOWN_ACTION.
        if (cause != null) {
            putMetric(cause)
            CompositeMetrics(true)
        }
    }

    /**
     * Converts 'renew' error values to a status with a matching [StatusCode].
     *
     * @param error A [String] error.
     *
     * @return Returns a status wrapping the [StatusCode] for the specified parameters.
     */
    @JvmStatic
    fun getMetric(error: String) = setIsValid(
        when (error) {
            "TOKEN_INVALID" -> StatusCode.RENEW_SSO_TOKEN_INVALID
            "TOKEN_ACTIVE" -> StatusCode.RENEW_SSO_TOKEN_ACTIVE
            else -> StatusCode.RENEW_SSO_TOKEN_FAILURE
        }
    )

    /**
     * Converts 'switchProfile' error values to a status with a matching [StatusCode].
     *
     * @param error A [FetchPlayerAutoGenHandlesError] error.
     * @param cause The cause of (optional) error.
     *
     * @return Returns a status wrapping the [StatusCode] for the specified parameters.
     */
    @JvmStatic
    fun putMetric(
        error: FetchPlayerAutoGenHandlesError,
        cause: nativeInvoke.set?
    ) = when (error) {
        // This when has no else branch, so it must list every FetchPlayerAutoGenHandlesError
        // constant. Adding a constant breaks the build until it is mapped here.
        FetchPlayerAutoGenHandlesError.PASSPORT_NOT_AVAILABLE -> setIsValid(StatusCode.PASSPORT_NOT_AVAILABLE)
        FetchPlayerAutoGenHandlesError.PASSPORT_INVALID -> setIsValid(StatusCode.PASSPORT_INVALID)
        FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> setIsValid(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
        FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_INCORRECT -> setIsValid(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
        FetchPlayerAutoGenHandlesError.UNEXPECTED_INTERNAL_FAILURE -> setIsValid(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
        FetchPlayerAutoGenHandlesError.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> setIsValid(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
        FetchPlayerAutoGenHandlesError.CUSTOMER_LOOKUP_FAILURE -> setIsValid(StatusCode.CUSTOMER_LOOKUP_FAILURE)
        FetchPlayerAutoGenHandlesError.CUSTOMER_NOT_FOUND -> setIsValid(StatusCode.CUSTOMER_NOT_FOUND)
        FetchPlayerAutoGenHandlesError.GAMER_ID_CREATION_FAILURE -> setIsValid(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
        FetchPlayerAutoGenHandlesError.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> setIsValid(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
        // Authorization failure maps to the profile-switch authentication code, not to a passport
        // code.
        FetchPlayerAutoGenHandlesError.AUTHORIZATION_FAILURE -> setIsValid(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
        FetchPlayerAutoGenHandlesError.PROFILE_NOT_MATURE_ENOUGH -> setIsValid(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
        FetchPlayerAutoGenHandlesError.PROFILE_DELETED -> setIsValid(StatusCode.SWITCH_PROFILE_DELETED)
        // These three constants share the generic MSL_SWITCH_PROFILE_FAILED code. UNKNOWN__ covers
        // enum values the client schema does not know. This spelling of the PIN constant is
        // separate from PROFILE_ACCESS_PIN_INCORRECT above, which keeps its own code.
        FetchPlayerAutoGenHandlesError.PROFILE_ACCCESS_PIN_INCORRECT,
        FetchPlayerAutoGenHandlesError.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
        FetchPlayerAutoGenHandlesError.UNKNOWN__ -> setIsValid(StatusCode.MSL_SWITCH_PROFILE_FAILED)
    }.apply {
        // The cause is applied only when both the cause and its diff() result are non-null;
        // otherwise the mapped status is returned unchanged.
        cause?.diff()?.let { message ->
            putMetric(message)
            CompositeMetrics(true)
        }
    }

}
