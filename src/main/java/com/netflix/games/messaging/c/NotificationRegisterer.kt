package com.netflix.games.messaging.c

class NotificationRegisterer(
    private val notificationService: NotificationService,
    override val callbacks: com.netflix.games.a.Logger,
    override val logTag: String = "NotificationRegisterer"
): com.netflix.games.a.Loggable {

    suspend fun updateState(token: String, permission: Boolean, isLoggedIn: Boolean) {
        callbacks.log(
            "NotificationRegisterer",
            "Configuration state update: token=$token, permission=$permission, isLoggedIn=$isLoggedIn"
        )
        // Order matters: the second branch catches every not-logged-in case, so else means logged
        // in without permission. For example, permission=false with isLoggedIn=false only logs,
        // while permission=false with isLoggedIn=true unregisters.
        when {
            permission && isLoggedIn -> {
                callbacks.log("NotificationRegisterer", "Registering token $token")
                logResult(notificationService.register(token))
            }
            !isLoggedIn -> {
                callbacks.log("NotificationRegisterer", "Not logged in, skipping token registration/revoke")
            }
            else -> {
                callbacks.log("NotificationRegisterer", "Revoking token")
                notificationService.unregister(token).also {
                    logResult(it)
                }
            }
        }
    }

    companion object
}
