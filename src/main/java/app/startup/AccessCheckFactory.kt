/*
 * A single factory method builds an AccessCheckOperation from the app context, the game app
 * context, the platform, the user agent, the session holder and the profile source.
 */
package app.startup

import android.content.Context
import app.auth.ProfileSource
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.nfgsdk.internal.GameAppContext

/** Creates the operation that checks the player's access. */
interface AccessCheckFactory {
    /**
     * The arguments match AccessCheckOperation's constructor parameters one for one and in the
     * same order.
     */
    fun create(
        context: Context,
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        userSessionHolder: UserSessionHolder,
        profileSource: ProfileSource
    ): AccessCheckOperation
}
