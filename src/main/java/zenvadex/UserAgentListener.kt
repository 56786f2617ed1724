package zenvadex

import app.agent.PlatformListener
import alrenex.ZenvaDexHelperHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch
import app.zenvadex.sync.ProfileChangeListener

/**
 * Receives platform status and user agent updates. A new user agent is stored on the
 * session and handed to its cloud save components, then the cloud save helper is
 * called on the session's scope.
 */
internal class UserAgentListener(private val session: Session2) : PlatformListener {
    override fun onStatusChanged(status: Status) {
        Log.c(logTag, "$statusPrefix$status")
    }

    override fun onUserAgentChanged(userAgent: UserAgent) {
        Log.a(logTag, userAgentMessage)

        session.apply {
            currentUserAgent = userAgent

            agentHolder.apply {
                this.userAgent = userAgent
                profile = dataStore

                db.start(userAgent, dataStore)

                val userSync = callback.also {
                    it.userAgent = userAgent
                    it.countSource = queue
                    it.store = remote
                }

                val listener = ProfileChangeListener(userSync)
                userSync.userAgent!!.addListener(listener)

                userSync.onProfileChanged(refreshMessage)

                Log.a(logTag, loginDoneMessage)
            }

            scope.launch {
                ZenvaDexHelperHolder.helper.clearSlot(null, dataStore)
            }
        }
    }

    private companion object {
        lateinit var refreshMessage: String
        lateinit var loginDoneMessage: String
        lateinit var userAgentMessage: String
        lateinit var statusPrefix: String
        lateinit var logTag: String

        init {
            initStrings(false)
        }

        // Decodes the string constants; a true argument runs the decoding once more first.
        fun initStrings(init: Boolean) {
            if (init) {
                initStrings(false)
            }
            refreshMessage = StringDecoder.decode("")
            loginDoneMessage = StringDecoder.decode("")
            userAgentMessage = StringDecoder.decode("")
            statusPrefix = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }
}
