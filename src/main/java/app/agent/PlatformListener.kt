package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told once how the platform's start ended: the user agent when it is ready, the status otherwise.
 */
interface PlatformListener {
    fun onStatusChanged(status: Status)

    fun onUserAgentChanged(userAgent: UserAgent)
}
