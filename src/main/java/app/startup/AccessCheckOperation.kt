package app.startup

import android.content.Context
import app.auth.ProfileSource
import app.lifecycle.StatusCodes
import app.player.access.AccessState
import app.player.access.ProfileGateResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * One run of the player access check. A subclass decides from the user's state; one that decides nothing
 * leaves the player without access (ERROR).
 */
abstract class AccessCheckOperation(
    val context: Context,
    val gameAppContext: GameAppContext,
    val platform: NetflixPlatform,
    val userAgent: UserAgent,
    val userSessionHolder: UserSessionHolder,
    val sessionController: ProfileSource
) {
    /** Decides from the user's sign-in state; by default through the profile gate selection. */
    open suspend fun handleUserState(): ProfileGateResult = selectProfileGate()

    /** Decides whether the profile gate must be shown. */
    open suspend fun selectProfileGate(): ProfileGateResult =
        ProfileGateResult(AccessState.ERROR, StatusCodes.UNEXPECTED_USER_STATE)

    suspend fun execute(): ProfileGateResult = handleUserState()
}
