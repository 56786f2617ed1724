/*
 * Turns a push message's key/value data into a system notification and reports its lifecycle to
 * the notifications API. The map is serialized once to a JSON string. That string is sent with the
 * RECEIVED event, attached to both the click and the dismiss intents, and sent again with the
 * PRESENTED event just before the notification is posted. The keys title, text or body, type and
 * collapse_key shape the content, channel and notification ID; every other key only travels inside
 * the payload.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.netflix.android.org.json.getMetric as JSONObject
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import kotlin.random.Random

/** [NotificationPresenter] is responsible for displaying notifications to the user. */
internal object NotificationPresenter {
    /**
     * Shows a notification to the user.
     *
     * @param context The context used to access system services.
     * @param data The data to be used in the notification.
     */
    fun showNotification(
        context: Context,
        data: Map<String, String>,
    ) {
        val jsonObject = JSONObject()
        for ((key, value) in data) {
            jsonObject.putMetric(key, value)
        }
        val payloadStr = jsonObject.toString()
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
            NotificationEvent.RECEIVED,
            payloadStr,
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.set("nf_NotificationPresenter", "notificationManager $manager")
        // A missing title shows the literal text "title:null"; text prefers "text" over "body" and
        // may stay null, leaving the notification without body text.
        val title = data["title"] ?: "title:null"
        val text =
            data["text"] ?: data["body"]
        // The same "type" value becomes both the channel ID and its visible name; for example,
        // type=promo gives channel "promo" named "promo", while no type gives
        // "netflix_notifications" named "Netflix Notifications".
        val channelId = data["type"] ?: "netflix_notifications"
        val channelTitle = data["type"] ?: "Netflix Notifications"
        val notificationClickedIntent =
            Intent(context, NotificationClickActivity::class.java).apply {
                action = "com.netflix.fcm.NOTIFICATION_CLICKED"
                // CLEAR_TOP reuses an existing NotificationClickActivity in the task by removing
                // the activities above it, rather than stacking another copy.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("com.netflix.fcm.EXTRA_DATA", payloadStr)
            }
        val notificationDismissedIntent =
            Intent(
                context,
                NotificationDismissActionReceiver::class.java,
            ).apply {
                action = "com.netflix.fcm.NOTIFICATION_DISMISSED"
                putExtra("com.netflix.fcm.EXTRA_DATA", payloadStr)
            }
        // A random request code gives each notification its own PendingIntents, so each one
        // carries its own payload.
        val requestCode = Random.nextInt()
        // FLAG_IMMUTABLE is required for apps targeting Android 12 or later, and
        // FLAG_UPDATE_CURRENT makes any matching PendingIntent carry this payload.
        val clickedPendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                notificationClickedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val dismissedPendingIntent =
            PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationDismissedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val notificationBuilder =
            Notification
                .Builder(context, channelId)
                .apply {
                    setTicker(title)
                    setAutoCancel(true)
                    setContentTitle(title)
                    if (text != null) {
                        setContentText(text)
                    }
                    setContentText(text)
                    // getIdentifier returns 0 when the app has no drawable with this name, and in
                    // that case the app's launcher icon is used as the small icon.
                    val netflixNotificationId =
                        context.resources.getIdentifier(
                            "ic_netflix_notification",
                            "drawable",
                            context.packageName,
                        )
                    setSmallIcon(
                        if (netflixNotificationId == 0) {
                            context.applicationInfo.icon
                        } else {
                            netflixNotificationId
                        },
                    )
                    setColor(
                        context.resources.getColor(
                            R.color.brand_red,
                            context.theme,
                        ),
                    )
                    // Later notify calls with the same ID update the notification on screen
                    // without sounding or vibrating again.
                    setOnlyAlertOnce(true)
                    setVisibility(Notification.VISIBILITY_PUBLIC)
                    setContentIntent(clickedPendingIntent)
                    setDeleteIntent(dismissedPendingIntent)
                }
        val notificationChannel =
            NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel whose ID already exists does not change its importance, so repeating
        // this call on every notification is harmless, and on Android 8 and later it must happen
        // before notify.
        manager.createNotificationChannel(notificationChannel)
        val notification = notificationBuilder.build()
        val collapseKey = data["collapse_key"]
        // Messages that share a collapse_key get the same ID and replace each other; for example,
        // two messages with collapse_key "news" leave a single notification. Without the key, each
        // message gets a random ID and stays separate.
        val notificationId =
            collapseKey?.hashCode()
                ?: Random.nextInt()
        Log.set("nf_NotificationPresenter", "showing notification now.")
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
            NotificationEvent.PRESENTED,
            payloadStr,
        )
        manager.notify(notificationId, notification)
    }
}
