/*
 * Handles four broadcast actions for headless account control (login, logout, profile switch and
 * guest-account creation) and answers each with a matching "_COMPLETE" broadcast that echoes the
 * caller's requestId. handle forwards to handleIntent, which looks up the UserAgent in the
 * platform's agent registry and dispatches on the intent action. Login goes through headlessLogin.
 * It registers an AccessGainedHandler on the accessApi, calls loginUser, then polls the handler's
 * flag until player access is gained or ten seconds pass. intentFilters lists the same four
 * actions that handleIntent dispatches on.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import app.agent.AgentRegistry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

object LoginCommands: HeadlessCommand("nf_LoginCommands") {

    // Records the player id once player access has been gained.
    class AccessGainedHandler: EventHandler {
        companion object {
            const val CODE = 8
        }
        /**
         * Set only by an ACCESS_GAINED event and never reset, so each handler instance serves a
         * single login attempt; headlessLogin polls it from a coroutine.
         */
        var accessGained: Boolean = false
            private set
        var playerId: String? = null
            private set

        /**
         * Other event types are ignored, and playerId can still be null if the event carries no
         * current player.
         */
        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                accessGained = true
                playerId = event.current?.playerId
            }
        }

        override fun onNetflixUiHidden() {
        }

        override fun onNetflixUiShown() {
        }

        override fun onPlayerTransfer(info: PlayerTransferInfo) {
        }

    }

    /**
     * Returns the player id reported by the access event, or null when neither login nor the wait
     * yields one; the caller treats non-null as success.
     */
    private suspend fun headlessLogin(agent: UserAgent, username: String, password: String): String? {
        val accessGainedHandler = AccessGainedHandler()
        // Registered before loginUser so that an ACCESS_GAINED event fired during login is already
        // caught.
        NetflixGames.getInstance().accessApi.registerEventHandler(accessGainedHandler)
        val params = LoginParams.set(
            username,
            password,
            null,
            null,
            false,
            0,
            null,
            null,
            ImageSize.SIZE_64,
            true,
            true
        )
        val result = agent.loginUser(params)
        // When status.metric is false the wait is skipped and the returned id is whatever the
        // handler has recorded so far.
        if (result.status.metric) {
            Log.getMetric(tag, "Headless login user complete with ${result.status}")
            Log.getMetric(tag, "Waiting for player access gained...")
            try {
                // Checks every 100 ms, so about 100 checks happen before withTimeout throws. The
                // catch below absorbs that exception, so the function still unregisters the
                // handler and returns a possibly null id.
                withTimeout(10000) {
                    while (!accessGainedHandler.accessGained) {
                        delay(100)
                    }
                    Log.getMetric(tag, "Player access gained with playerId ${accessGainedHandler.playerId}")
                }
            } catch (t: Exception) {
                Log.getMetric(tag, t, "Timed out after 10000 milliseconds waiting for player access gained")
            }
            // Unregistering on both branches keeps the handler from staying attached to the
            // accessApi after this call.
            NetflixGames.getInstance().accessApi.unregisterEventHandler(accessGainedHandler)
            return accessGainedHandler.playerId
        } else {
            NetflixGames.getInstance().accessApi.unregisterEventHandler(accessGainedHandler)
            return accessGainedHandler.playerId
        }
    }
    private suspend fun handleIntent(
        context: Context,
        intent: Intent,
        platform: NetflixPlatform
    ) {
        // Read before dispatch so every response can echo it; null if the sender supplied none.
        val requestId = intent.getStringExtra("requestId")
        // Throws IllegalArgumentException if no UserAgent is registered, before the action is even
        // examined.
        val userAgent = requireNotNull((platform.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java))
        // Intents without an action are dropped with no response broadcast, and unrecognised
        // actions fall through the when just as silently.
        val action = intent.action ?: return
        when (action) {
            "com.netflixgames.HEADLESS_PROFILE_SWITCH" -> {
                val params = intent.getStringExtra("profileGuid")
                val pin = intent.getStringExtra("profilePin")
                // With no profileGuid, selectProfile is not called and result stays null, so the
                // response reports success false and a null ucid.
                val result = params?.let { userAgent.selectProfile(it, pin) }
                val resultIntent = Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE")
                // True only when status.set() equals StatusCode.OK; a null result compares null
                // with OK and gives false.
                resultIntent.putExtra("success", result?.status?.set() == StatusCode.OK)
                resultIntent.putExtra("requestId", requestId)
                val profile = result?.profile
                resultIntent.putExtra("ucid", profile?.ucid)
                context.sendBroadcast(resultIntent)
            }
            "com.netflixgames.HEADLESS_LOGIN" -> {
                val username = intent.getStringExtra("email")
                val password = intent.getStringExtra("password")
                // A missing email or password skips the login entirely and reports failure.
                val playerId = if (username != null && password != null) headlessLogin(userAgent, username, password) else null
                val success = playerId != null
                Log.getMetric(tag, "Headless login success: $success, sending broadcast")
                val resultIntent = Intent("com.netflixgames.HEADLESS_LOGIN_COMPLETE")
                resultIntent.putExtra("success", success)
                resultIntent.putExtra("requestId", requestId)
                resultIntent.putExtra("ucid", playerId)
                context.sendBroadcast(resultIntent)
            }
            "com.netflixgames.HEADLESS_LOGOUT" -> {
                // The logout response carries no success flag; the result is only logged.
                val logoutResult = userAgent.logoutUser()
                Log.getMetric(tag, "Headless logout ended with $logoutResult")
                val resultIntent = Intent("com.netflixgames.HEADLESS_LOGOUT_COMPLETE")
                resultIntent.putExtra("requestId", requestId)
                context.sendBroadcast(resultIntent)
            }
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT" -> {
                // The response is sent from the callback, so handleIntent can return before the
                // guest-account broadcast goes out.
                userAgent.signupCreateGuestAccount(
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onSignupStepSuccess(p0: SignupFlowState) {
                            Log.getMetric(tag, "Headless guest creation complete")
                            val resultIntent = Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                            resultIntent.putExtra("success", true)
                            resultIntent.putExtra("requestId", requestId)
                            // The ucid is read from currentPlayerId when the callback runs, not
                            // from the SignupFlowState argument.
                            resultIntent.putExtra("ucid", userAgent.currentPlayerId)
                            context.sendBroadcast(resultIntent)
                        }

                        override fun onSignupStepFail(p0: Status, p1: SignupFlowState?) {
                            Log.getMetric(tag, "Headless guest creation failed")
                            val resultIntent = Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                            resultIntent.putExtra("success", false)
                            resultIntent.putExtra("requestId", requestId)
                            context.sendBroadcast(resultIntent)
                        }
                    }
                )
            }
        }
    }

    override suspend fun handle(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    ) {
        handleIntent(context, intent, platform)
    }

    /**
     * Each action gets its own single-action IntentFilter, and this list must stay in step with
     * the when branches in handleIntent.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflixgames.HEADLESS_LOGIN",
            "com.netflixgames.HEADLESS_LOGOUT",
            "com.netflixgames.HEADLESS_PROFILE_SWITCH",
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"
        ).map { IntentFilter(it) }
    }
}
