/*
 * Turns the platform's user agents into login and logout callbacks for the notifications client.
 * registerCallbacks adds a platform listener, and for each user agent it gets, that listener
 * reports an existing login and then listens for later changes.
 */
package app.notifications

import app.agent.PlatformListener
import com.netflix.games.messaging.internal.NotificationsClientImpl
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/** Tells the notifications client when the player logs in or out, from the platform's user agent. */
internal class NotificationPlatformAdapter(
    private val platform: NetflixPlatform,
) : NotificationsClientImpl.UserStatusNotifier {
    override fun registerCallbacks(callbacks: NotificationsClientImpl.UserStatusNotifier.Callbacks) {
        platform.addListener(object : PlatformListener {
            override fun onStatusChanged(status: Status) {}

            override fun onUserAgentChanged(userAgent: UserAgent) {
                // A user already logged in when the agent arrives is reported at once, before the
                // listener for later changes is added.
                if (userAgent.isUserLoggedIn) callbacks.onUserLogin()
                userAgent.addListener(object : UserStatusListener {
                    override fun onLogin() = callbacks.onUserLogin()

                    override fun onLogout(logoutReason: UserAgent.LogoutReason) = callbacks.onUserLogout()

                    override fun onProfileChange(success: Boolean) {}
                })
            }
        })
    }
}
