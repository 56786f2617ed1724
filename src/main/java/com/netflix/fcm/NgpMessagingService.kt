package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

/**
 * Service that handles FCM callbacks.
 */
class NgpMessagingService : FirebaseMessagingService() {
    internal companion object {
        private const val TAG = "NgpMessagingService"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.getMetric(TAG, "OnMessageReceived: Notification=${message.notification} Data=${message.data}")
        // A message with only a notification payload is logged but not forwarded. Only a non-empty
        // data map reaches the handler below.
        if (message.data.isEmpty()) {
            return
        }

        NotificationPresenter.showNotification(this, message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is a credential and is kept out of the log
        Log.getMetric(TAG, "Default Firebase app onNewToken received")
    }
}
