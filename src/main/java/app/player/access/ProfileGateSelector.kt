/*
 * Maps the user agent's state to a profile-gate outcome. A signed-in user with an active profile,
 * a signed-in session and a present profile handle yields SUCCESS. A signed-in user whose session
 * fails either check gets PROFILE_GATE with the session's reason. An inactive profile yields ERROR
 * with PROFILE_NOT_ACTIVE, and every other user state yields ERROR with UNEXPECTED_USER_STATE.
 * userAgent and sessionController are inherited from AccessCheckOperation.
 */
package app.player.access

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.nfgsdk.internal.GameAppContext
import app.startup.AccessCheckOperation
import app.auth.ProfileSource
import app.auth.GameSessionController
import app.lifecycle.StatusCodes

/**
 * Access check operation that handles profile gate selection.
 */
class ProfileGateSelector(
    context: Context,
    gameSession: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    userSessionHolder: UserSessionHolder,
    profileSource: ProfileSource
) : AccessCheckOperation(
    context,
    gameSession,
    platform,
    userAgent,
    userSessionHolder,
    profileSource
) {

    companion object {}

    override suspend fun selectProfileGate(): ProfileGateResult {
        // This bare cast fails fast with ClassCastException unless userAgent is a UserAgentImpl2,
        // and it also smart-casts userAgent for the reads below.
        userAgent as UserAgentImpl2
        Log.info(XorStringUtil.decode(""), XorStringUtil.decode("") + userAgent.userState)
        when (userAgent.userState) {
            UserAgent.UserState.SignedIn -> {
                // Throws ClassCastException if sessionController is not a GameSessionController.
                return if ((sessionController as GameSessionController).isProfileActive()) {
                    Log.debug(XorStringUtil.decode(""), XorStringUtil.decode(""))
                    val sessionState = (userAgent as UserAgentImpl2).sessionState
                    // The session's own user state and the current profile's handle must both
                    // pass. Failing either one sends the player to the profile gate rather than to
                    // an error.
                    if (sessionState.userState == UserAgent.UserState.SignedIn &&
                        !UserProfileHelper.isHandleMissing(sessionState.currentProfile)) {
                        ProfileGateResult(
                            state = AccessState.SUCCESS,
                            status = StatusCodes.OK,
                            message = XorStringUtil.decode("")
                        )
                    } else {
                        val sessionState = (userAgent as UserAgentImpl2).sessionState
                        ProfileGateResult(
                            state = AccessState.PROFILE_GATE,
                            status = StatusCodes.OK,
                            profileGateReason = sessionState.profileGateReason
                        )
                    }
                } else {
                    // Signed in without an active profile counts as an error, not a gate, and no
                    // message is set.
                    ProfileGateResult(
                        state = AccessState.ERROR,
                        status = StatusCodes.PROFILE_NOT_ACTIVE,
                        message = null
                    )
                }
            }
            else -> {
                Log.warn(
                    XorStringUtil.decode(""),
                    XorStringUtil.decode("")
                )
                // Reached for every state other than SignedIn; message is left at the
                // ProfileGateResult default.
                return ProfileGateResult(
                    state = AccessState.ERROR,
                    status = StatusCodes.UNEXPECTED_USER_STATE
                )
            }
        }
    }
}
