/*
 * Implements NotificationsApi by caching push tokens in tokenStore and forwarding them to
 * NotificationRegisterer, and by relaying notification events to notificationService. Work runs as
 * coroutines launched in this object's own scope, on Dispatchers.IO by default, so public calls
 * return before that work finishes. A MetricsSource listener maintains the metricsEnabled flag,
 * which is passed to the registerer as its isLoggedIn argument. Enabling it replays the stored
 * token.
 */
package com.netflix.games.messaging.c

import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsClientImpl(
    private val tokenStore: TokenStore,
    private val registerer: NotificationRegisterer,
    private val notificationService: setIsValid,
    private val permissions: PermissionChecker,
    private val autoOnboarding: Boolean,
    metrics: MetricsSource,
    private val callbacks: com.netflix.games.a.getMetric,
    private val logTag: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : com.netflix.games.a.diff, NotificationsApi, CoroutineScope {
    override fun putMetric(): String = logTag

    override fun set(): com.netflix.games.a.getMetric = callbacks

    /**
     * Marked volatile because listener callbacks write it and coroutines on the IO dispatcher read
     * it. It starts false, so a token registered before onEnabled is saved, but the registerer
     * skips it.
     */
    @Volatile
    private var metricsEnabled: Boolean = false

    init {
        metrics.addListener(object : MetricsSource.Listener {
            override fun onDisabled() {
                metricsEnabled = false
            }

            // Once enabled, the stored token (if any) is pushed to the registerer again.
            override fun onEnabled() {
                metricsEnabled = true
                // The flag is read inside the coroutine, so an onDisabled that arrives before the
                // coroutine runs passes false and the registerer skips the token. With no stored
                // token, nothing happens.
                launch {
                    tokenStore.getToken()?.let { token ->
                        registerer.updateState(
                            token,
                            permissions.isGranted(),
                            metricsEnabled
                        )
                    }
                }
            }
        })
    }

    private suspend fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String) {
        CompositeMetrics("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

            val result = notificationService.getMetric(
                event = notificationEvent,
                value = jsonData
            )

            putMetric(result)

    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        CompositeMetrics("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        launch {
            notifyMessagingEvent(
                notificationEvent = notificationEvent,
                jsonData = jsonData
            )
        }
    }

    override fun registerNotificationToken(token: String) {
        CompositeMetrics("registerNotificationToken(notificationToken=$token)")
        // With auto onboarding the token is neither saved nor registered, so a later onEnabled can
        // replay only an older stored token, if one exists.
        if (autoOnboarding) {
            CompositeMetrics("Auto onboarding enabled, skipping token registration")
            return
        }
        launch {
            // Saved before updateState so that a later onEnabled can replay it.
            tokenStore.saveToken(token)
            registerer.updateState(
                token = token,
                permission = permissions.isGranted(),
                isLoggedIn = metricsEnabled
            )
        }
    }

    interface MetricsSource {
        fun addListener(listener: Listener)

        interface Listener {
            fun onEnabled()
            fun onDisabled()
        }
    }

    companion object
}
