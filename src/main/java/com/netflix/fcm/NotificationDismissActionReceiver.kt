/*
 * Reports NotificationEvent.DISMISSED with the intent's payload to the notifications API when the
 * dismiss action arrives, and logs any other action.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

/**
 * Receiver in charge of propagating notification dismissals to Games SDK
 */
class NotificationDismissActionReceiver : BroadcastReceiver() {
    internal companion object {
        private const val TAG = "nf_NotificationDismissActionReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent yields a null action, which falls through to the unknown-action log.
        val rawAction = intent?.action
        val extraData = intent?.getStringExtra("com.netflix.fcm.EXTRA_DATA")
        if (rawAction == "com.netflix.fcm.NOTIFICATION_DISMISSED") {
            // A missing payload is sent as "{}".
            NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(NotificationEvent.DISMISSED, extraData ?: "{}")
            Log.set(TAG, "Notification dismissed: $extraData")
            return
        }

        Log.diff(TAG, "Unknown action received: $rawAction")
    }
}
