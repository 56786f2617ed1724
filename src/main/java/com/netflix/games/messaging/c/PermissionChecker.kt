package com.netflix.games.messaging.c

/** Whether the player lets the app post notifications. */
interface PermissionChecker {
    fun isGranted(): Boolean
}
