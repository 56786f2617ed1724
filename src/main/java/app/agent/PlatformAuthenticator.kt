package app.agent

import app.lifecycle.StatusCodes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waits until the platform is up and gives its status: what the debug login broadcast checks before acting. */
object PlatformAuthenticator {
    suspend fun authenticate(platform: NetflixPlatform): Status {
        if (platform.isReady()) {
            return StatusCodes.OK
        }
        return suspendCancellableCoroutine { continuation ->
            platform.addListener(ContinuationStatusCallback(continuation, platform))
        }
    }
}
