/*
 * Keeps one notification token and passes notification events to a service, with all service work
 * run as coroutines on the class's own scope. A token arrives through registerNotificationToken as
 * a parsed string, or is read from the store when the user logs in. Every token is written to the
 * store and cached. It is sent to the service only while the user is logged in: it is registered
 * if notifications are enabled and revoked otherwise. Logout revokes the cached token. The login
 * flag and the cached token are the state shared between the callbacks and the coroutines.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.unwrapOrDefault
import com.netflix.games.unwrapOrNull
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Being its own CoroutineScope means every launch runs on coroutineContext, which is the IO
 * dispatcher unless one is passed in.
 */
internal class NotificationsClientImpl(
    private val notificationsStore: NotificationsStore,
    private val notificationsService: NotificationsService,
    private val notificationManager: NotificationManager,
    private val userStatusNotifier: UserStatusNotifier,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : NotificationsApi, CoroutineScope, LoggingContext {

    /**
     * Marked volatile because the login and logout callbacks write it, and coroutines on other
     * threads read it.
     */
    @Volatile
    private var isUserLoggedIn = false

    /**
     * Stays null until a token is parsed or read, so a logout before then revokes nothing.
     */
    private var notificationToken: NotificationToken? = null

    init {
        // Each callback sets the flag before it launches, so the coroutine it starts already sees
        // the new login state.
        userStatusNotifier.registerCallbacks(
            object : UserStatusNotifier.Callbacks {
                override fun onUserLogin() {
                    isUserLoggedIn = true
                    launch {
                        val token = notificationToken
                        if (token == null) {
                            // With nothing cached, such as after the process restarts, the token
                            // persisted by an earlier run is used.
                            registerStoredNotificationToken()
                        } else {
                            doRegisterNotificationToken(token)
                        }
                    }
                }

                override fun onUserLogout() {
                    isUserLoggedIn = false
                    launch {
                        // With no known token, the coroutine ends without calling the service.
                        val token = notificationToken ?: return@launch
                        logFailure(notificationsService.revokeNotificationToken(token))
                    }
                }
            },
        )
    }

    private suspend fun doNotifyNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logInfo(decryptString("") + notificationEvent + decryptString("") + jsonData + "")
        logFailure(notificationsService.handleNotificationEvent(notificationEvent, jsonData))
    }

    /**
     * The store write and the cache update happen even while logged out, so the next login can
     * register the token.
     */
    private suspend fun doRegisterNotificationToken(token: NotificationToken) {
        logInfo(decryptString("") + token + "")
        logFailure(notificationsStore.writeNotificationToken(token))
        notificationToken = token

        if (!isUserLoggedIn) {
            // The token is only stored until the user logs in
            return
        }

        // Check if notifications are enabled
        val areNotificationsEnabled =
            unwrapOrDefault(
                notificationManager.areNotificationsEnabled(),
                false,
            )
        logInfo(decryptString("") + areNotificationsEnabled)
        // If the enabled check fails or has no value, it counts as false, so the token is revoked
        // rather than registered.
        if (areNotificationsEnabled) {
            logFailure(notificationsService.registerNotificationToken(token))
        } else {
            logFailure(notificationsService.revokeNotificationToken(token))
        }
    }

    private suspend fun registerStoredNotificationToken() {
        logInfo(decryptString(""))
        // A failed read is logged and then handled the same as an empty store: nothing is
        // registered.
        val token = unwrapOrNull(logFailure(notificationsStore.readNotificationToken())) ?: return
        doRegisterNotificationToken(token)
    }

    /**
     * Logging happens on the caller's thread and the service call is launched, so this returns
     * before the event is handled.
     */
    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logInfo(decryptString("") + notificationEvent + decryptString("") + jsonData + "")
        launch {
            doNotifyNotificationEvent(notificationEvent, jsonData)
        }
    }

    override fun registerNotificationToken(notificationToken: String) {
        logInfo(decryptString("") + notificationToken + "")
        // A string that fails to parse is logged and dropped, and no coroutine starts.
        val token = unwrapOrNull(logFailure(NotificationToken.parse(notificationToken)))
        if (token != null) {
            launch {
                doRegisterNotificationToken(token)
            }
        }
    }

    /**
     * The class calls registerCallbacks once, during construction.
     */
    interface UserStatusNotifier {
        interface Callbacks {
            fun onUserLogin()
            fun onUserLogout()
        }

        fun registerCallbacks(callbacks: Callbacks)
    }

    companion object {
        fun ak(s: String): String = decryptString(s)
        const val TAG = ""

        @JvmField
        var xorTable: CharArray? = null

        // XORs each character with a lazily built key table
        @JvmStatic
        fun decryptString(encrypted: String): String {
            // The table is built on the first call and reused afterwards; each entry is derived
            // from the previous key, starting from 3.
            if (xorTable == null) {
                val table = CharArray(32767)
                xorTable = table
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 58) % 63
                    table[i] = key.toChar()
                }
            }
            val table = xorTable!!
            val output = CharArray(encrypted.length)
            val input = encrypted.toCharArray()
            for (i in 0 until encrypted.length) {
                output[i] = (input[i].code xor table[i].code).toChar()
            }
            return String(output)
        }
    }
}
