/*
 * Turns an access-denied action string into a NetflixStatus. The action is matched against the raw
 * values of the trace event type enum, each known action picks its status code, and the server's
 * message, when given, is attached to the result.
 */
package auth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample

/**
 * Maps the action of an access-denied error of the game access check (NGPAccessDeniedErrorAction)
 * to its status; the server's localized message goes with it.
 */
object StatusMapper {
    @JvmStatic
    fun toStatus(action: String?, message: String?): NetflixStatus {
        // Matching is by raw value. An action that no entry's raw value equals gives null here and
        // falls through to NGP_ACCESS_DENIED_UNKNOWN_ACTION.
        val code = when (NetflixTraceEventTypeSample.entries.firstOrNull { it.rawValue() == action }) {
            NetflixTraceEventTypeSample.FORCE_LOGOUT -> StatusCode.NGP_ACCESS_FORCE_LOGOUT
            NetflixTraceEventTypeSample.LOGOUT_SUGGESTED -> StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED
            NetflixTraceEventTypeSample.APP_UPDATE_REQUIRED -> StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
            NetflixTraceEventTypeSample.NEEDS_SIGNUP -> StatusCode.NGP_ACCESS_NEEDS_SIGNUP
            NetflixTraceEventTypeSample.PROFILE_RESELECTION_REQUIRED -> StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED
            NetflixTraceEventTypeSample.GAME_SUNSET -> StatusCode.NGP_ACCESS_GAME_SUNSET
            NetflixTraceEventTypeSample.PROFILE_BANNED -> StatusCode.NGP_ACCESS_PROFILE_BANNED
            NetflixTraceEventTypeSample.PROFILE_SUSPENDED -> StatusCode.NGP_ACCESS_PROFILE_SUSPENDED
            NetflixTraceEventTypeSample.PROFILE_WARNED -> StatusCode.NGP_ACCESS_PROFILE_WARNED
            else -> StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION
        }
        return NetflixStatus(code).apply {
            // With a null message, no message is set, and hasMessage stays as the NetflixStatus
            // constructor left it.
            if (message != null) {
                this.message = message
                hasMessage = true
            }
        }
    }
}
