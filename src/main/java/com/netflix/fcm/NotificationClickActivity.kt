/*
 * Handles a tapped notification. For the click action it reports NotificationEvent.ACKNOWLEDGED
 * with the intent's payload, then brings up the app's launch activity carrying the same payload.
 * Every path finishes the activity.
 */
package com.netflix.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

class NotificationClickActivity : AppCompatActivity() {
    internal companion object {
        private const val TAG = "nf_NotificationActionReceiver"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rawAction = intent.action
        val extraData = intent.getStringExtra("com.netflix.fcm.EXTRA_DATA")
        // Any other action, including none, finishes without reporting an event.
        if (rawAction != "com.netflix.fcm.NOTIFICATION_CLICKED") {
            Log.diff(TAG, "Unknown action received: $rawAction")
            finish()
            return
        }

        // A missing payload is reported as "{}".
        NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, extraData ?: "{}")
        Log.set(TAG, "Notification clicked: $extraData")

        // Bring the app's launcher activity forward, handing over the notification payload
        val context: Context = this
        // If the package has no launch intent, nothing starts. The extra under notification_data
        // is the raw value and may be null.
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply {
                putExtra("notification_data", extraData)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            ?.let { context.startActivity(it) }
        finish()
    }
}
