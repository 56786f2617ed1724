/*
 * Implements the factory by returning a UserStateHandler, which has to be an AccessCheckOperation
 * subtype for this return to compile, so each access check this factory makes runs through that
 * handler.
 */
package app.startup

import android.content.Context
import app.auth.ProfileSource
import app.player.access.UserStateHandler
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.nfgsdk.internal.GameAppContext

/** The program's access check: decides from the user's state (UserStateHandler). */
class AccessCheckHelper : AccessCheckFactory {
    /**
     * A new handler is built on every call, with the six arguments passed through unchanged and in
     * the same order.
     */
    override fun create(
        context: Context,
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        userSessionHolder: UserSessionHolder,
        profileSource: ProfileSource
    ): AccessCheckOperation =
        UserStateHandler(context, gameAppContext, platform, userAgent, userSessionHolder, profileSource)
}
