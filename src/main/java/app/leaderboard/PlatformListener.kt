package app.leaderboard

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Hands the ready user agent to the [LeaderboardClient]; a failed start is only logged. */
internal class PlatformListener(private val client: LeaderboardClient) : app.agent.PlatformListener {
    companion object {
        // Holder of this package's hidden strings; decodes nothing.
        @JvmStatic fun decodeString(s: String): String = s
    }

    override fun onStatusChanged(status: Status) {
        Log.error(decodeString(""), decodeString("") + status)
    }

    override fun onUserAgentChanged(userAgent: UserAgent) {
        client.userAgent = userAgent
    }
}
