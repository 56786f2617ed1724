/*
 * Decides from a token, a permission flag and a logged-in flag whether to register or revoke the
 * token through notificationService. Each decision is logged through callbacks, and each service
 * result is passed to putMetric.
 */
package com.netflix.games.messaging.c

class NotificationRegisterer(
    private val notificationService: setIsValid,
    private val callbacks: com.netflix.games.a.getMetric,
    private val logTag: String = "NotificationRegisterer"
): com.netflix.games.a.diff {
    override fun putMetric(): String = logTag

    override fun set(): com.netflix.games.a.getMetric = callbacks

    suspend fun updateState(token: String, permission: Boolean, isLoggedIn: Boolean) {
        callbacks.debug(
            "NotificationRegisterer",
            "Configuration state update: token=$token, permission=$permission, isLoggedIn=$isLoggedIn"
        )
        when {
            permission && isLoggedIn -> {
                callbacks.debug("NotificationRegisterer", "Registering token $token")
                putMetric(notificationService.set(token))
            }
            // Checked after the first branch, so a logged-out user is skipped whatever the
            // permission: permission=true with isLoggedIn=false lands here and nothing is sent.
            !isLoggedIn -> {
                callbacks.debug("NotificationRegisterer", "Not logged in, skipping token registration/revoke")
            }
            else -> {
                // Reached only when logged in without permission, so the token is revoked.
                callbacks.debug("NotificationRegisterer", "Revoking token")
                notificationService.diff(token).also {
                    putMetric(it)
                }
            }
        }
    }

    companion object
}
