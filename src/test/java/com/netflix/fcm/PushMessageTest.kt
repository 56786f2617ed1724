package com.netflix.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push received on the started SDK: shown as a notification, its receipt logged, and its click brings the game forward with its data. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun pushIsShownLoggedAndItsClickOpensTheGame() {
        SdkStart.games()
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()

        // A push without a title is still shown, under a placeholder title.
        service.onMessageReceived(RemoteMessage.Builder("game@fcm").setData(mapOf("text" to "Your turn", "type" to "turns", "turnId" to "T-77")).build())
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("title:null", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your turn", shown.extras.getString(Notification.EXTRA_TEXT))

        // Its receipt is logged and sent (the other events' type names are hidden strings).
        var uploaded = ""
        for (i in 0 until 100) {
            Logger.flush()
            shadowOf(Looper.getMainLooper()).idle()
            uploaded = SdkStart.backend().logUploads().joinToString()
            if (uploaded.contains("PushNotificationReceived")) break
            Thread.sleep(50)
        }
        assertTrue(uploaded.contains("PushNotificationReceived"))

        // A click brings the game forward with the push's data.
        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, started.component)
        assertTrue(started.getStringExtra("notification_data")!!.contains("T-77"))
    }
}
