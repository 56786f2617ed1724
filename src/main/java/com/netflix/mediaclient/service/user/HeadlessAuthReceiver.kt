/*
 * Handles login and logout broadcasts by first authenticating against a Netflix platform built
 * from the receiving context. On success it drives UserAgentImpl2 directly and reports each result
 * through an AuthBroadcastUserAgentCallback. The work runs in a coroutine launched on userAgent
 * with Dispatchers.IO, so onReceive returns at once. Login takes its credentials from intent
 * extras, and logout runs while holding a lock on the user agent.
 */
package com.netflix.mediaclient.service.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.agent.PlatformAuthenticator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug receiver that logs a user in or out of [userAgent] from a broadcast,
 * once authentication against the Netflix platform succeeds.
 */
public class HeadlessAuthReceiver(private val userAgent: UserAgentImpl2) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        with (userAgent) {
            launch(Dispatchers.IO) {
                // Authentication runs on every broadcast before the action is looked at, so an
                // unmatched action authenticates and then does nothing.
                val cUser = PlatformAuthenticator.authenticate(NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.create(context)))
                if (cUser.isSuccess) {
                    val callback = AuthBroadcastUserAgentCallback(userAgent)
                    when (intent.action) {
                        loginAction -> {
                            // Both extras must be present: a missing username or password makes !!
                            // throw NullPointerException inside the coroutine, before loginUser is
                            // called.
                            val result = userAgent.loginUser(
                                LoginParams(
                                    email = intent.getStringExtra(usernameExtra)!!,
                                    password = intent.getStringExtra(passwordExtra)!!
                                )
                            )
                            callback.onLoginComplete(result.status, result.profileId, result.profileName)
                        }
                        logoutAction -> {
                            // this@with is userAgent, so the client logout and its callback both
                            // run while holding the user agent's monitor.
                            synchronized(this@with) {
                                callback.onLogoutComplete(performClientLogout(UserAgent.LogoutReason.UserInitiated), null)
                            }
                        }
                    }
                } else {
                    Log.warn(logTag, authFailedMessage)
                }
            }
        }
    }

    internal companion object {
        internal val logoutAction: String = EncodedStrings.decode("")
        private val passwordExtra: String = EncodedStrings.decode("")
        private val logTag: String = EncodedStrings.decode("")
        internal val loginAction: String = EncodedStrings.decode("")
        private val usernameExtra: String = EncodedStrings.decode("")
        private val authFailedMessage: String = EncodedStrings.decode("")
    }
}
