package app.player.access

import app.agent.PlatformListener
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes with how the platform's start ended: OK once the user agent is ready, the failure otherwise. */
internal class FetchCurrentProfileContinuation(private val cont: Continuation<Status>) : PlatformListener {
    override fun onStatusChanged(status: Status) = cont.resume(status)

    override fun onUserAgentChanged(userAgent: UserAgent) = cont.resume(StatusCodes.OK)
}
