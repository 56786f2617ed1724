/*
 * Turns a platform listener callback into the result of a suspended coroutine. The first status
 * change resumes the held continuation with that status. The first user-agent change resumes it
 * with StatusCodes.SUCCESS. After resuming, the listener removes itself from the platform.
 */
package app.agent

import app.lifecycle.StatusCodes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation

class ContinuationStatusCallback(
    private val continuation: CancellableContinuation<Status>,
    private val platform: NetflixPlatform
) : PlatformListener {
    companion object {
        lateinit var userAgentParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            userAgentParamName = StringDecoder.decode("")
        }
    }

    override fun onStatusChanged(status: Status) {
        // Calling resumeWith a second time on an already resumed CancellableContinuation throws
        // IllegalStateException.
        continuation.resumeWith(Result.success(status))
        platform.removeListener(this)
    }

    override fun onUserAgentChanged(userAgent: UserAgent) {
        continuation.resumeWith(Result.success(StatusCodes.SUCCESS))
        platform.removeListener(this)
    }
}
