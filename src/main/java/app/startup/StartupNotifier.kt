package app.startup

import app.config3.PlatformHolder
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Told by the platform when its start has ended; then sets up the performance tracking, whose
 * settings the agents have loaded by now.
 */
object StartupNotifier {
    var context: GameAppContext? = null
    var platform: NetflixPlatform? = null

    fun onPlatformInitialized() {
        val ctx = context ?: return
        val p = platform ?: return
        PlatformHolder.initialize(ctx.context, p)
    }
}
