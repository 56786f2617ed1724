package app.startup

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * The SDK's first steps with the app: the stored settings are brought up to date, and the
 * platform is kept for [StartupNotifier], which finishes the start once the platform is ready.
 */
class StartupInitializer(gameAppContext: GameAppContext, platform: NetflixPlatform) {
    init {
        StartupConfigurator(gameAppContext.context)
        StartupNotifier.context = gameAppContext
        StartupNotifier.platform = platform
    }
}
