/*
 * Drives push messages through the SDK's messaging service and notification click screen under
 * Robolectric, then checks the posted notifications, the activity started on a click, and the
 * logged events. Before each test, the SDK is started and the logger's current event sender is
 * read by reflection. It is wrapped so that each sent envelope's events are copied into `logged`
 * and then passed on. After each test, the original sender is put back. `isLogged` flushes and
 * runs the main looper repeatedly until an event of a given class appears. Events are matched by
 * class because the test reads them straight out of each envelope's `currentState` map.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.cl.model.envelope.CompactConsolidatedLoggingEnvelope
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push received on the started SDK is shown; its receipt and showing, its click (which brings the game forward
 * with its data) and its dismissal are each logged as their client-logging event (the events' type names are
 * hidden strings, so the events are told apart by their classes, read from the envelopes the logger sends).
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /**
     * Both are getters, so each use reads the current application and its shadowed notification
     * manager.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * The sender can be called off the test thread; the list is synchronized, and `isLogged` also
     * locks it while it iterates.
     */
    private val logged = java.util.Collections.synchronizedList(ArrayList<Any?>())
    private lateinit var sender: EventSender

    @Before
    fun watchTheLogger() {
        SdkStart.games()
        // The logger's private static `eventSender` is read so the wrapper can forward to it and
        // `restoreTheLogger` can put it back.
        sender = Logger::class.java.getDeclaredField("eventSender").apply { isAccessible = true }.get(null) as EventSender
        // An envelope's private `currentState` is a map whose values are the events it carries.
        val state = CompactConsolidatedLoggingEnvelope::class.java.getDeclaredField("currentState").apply { isAccessible = true }
        // Recording happens before forwarding, so the events are captured even if the forwarded
        // send fails.
        Logger.setEventSender { envelope ->
            logged.addAll((state.get(envelope) as Map<*, *>).values)
            sender.send(envelope)
        }
    }

    @After
    fun restoreTheLogger() = Logger.setEventSender(sender)

    /**
     * Polls up to 100 times, about 5 s in all. Each round flushes, runs queued main-looper work,
     * and looks for an event whose class equals `kind` exactly, so a subclass does not match.
     */
    private fun isLogged(kind: Class<*>): Boolean {
        for (i in 0 until 100) {
            Logger.flush()
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(logged) { logged.any { it?.javaClass == kind } }) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Creates the messaging service through Robolectric and delivers a message that has only a
     * data payload.
     */
    private fun receive(data: Map<String, String>) =
        Robolectric.buildService(NgpMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("game@fcm").setData(data).build())

    @Test
    fun pushIsShownAndItsReceiptClickAndDismissalAreLogged() {
        receive(mapOf("title" to "Ann played", "text" to "Your turn", "type" to "turns", "turnId" to "T-77"))
        // `single` also asserts that exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Ann played", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your turn", shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(isLogged(PushNotificationReceived::class.java))
        assertTrue(isLogged(PushNotificationPresented::class.java))

        // The click brings the game forward with the push's data, and the click's own screen closes.
        val click = Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        assertTrue(click.get().isFinishing)
        val started = shadowOf(context).nextStartedActivity
        // The activity started is the package's launch activity.
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, started.component)
        // The push data travels as one string extra, which contains the turn id.
        assertTrue(started.getStringExtra("notification_data")!!.contains("T-77"))
        assertTrue(isLogged(PushNotificationAcknowledged::class.java))

        // Sending the delete intent acts as the user dismissing the notification.
        shown.deleteIntent.send()
        assertTrue(isLogged(PushNotificationDismissed::class.java))
    }

    @Test
    fun anEarlierPushKeepsItsOwnDataWhenAnotherIsShownAfterIt() {
        receive(mapOf("title" to "First", "turnId" to "T-1"))
        receive(mapOf("title" to "Second", "turnId" to "T-2"))
        // Two notifications are posted; the first one is picked out by its title.
        val first = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "First" }
        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(first.contentIntent).savedIntent).setup()
        // Clicking the earlier notification still yields "T-1", so the second push did not replace
        // the first one's intent data.
        assertTrue(shadowOf(context).nextStartedActivity.getStringExtra("notification_data")!!.contains("T-1"))
    }

    @Test
    fun anUnknownActionStartsNothingAndItsScreenCloses() {
        // The intent names the click screen directly with an unrecognised action, so it does not
        // come from any notification.
        val click = Robolectric.buildActivity(NotificationClickActivity::class.java, Intent(context, NotificationClickActivity::class.java).setAction("other")).setup()
        assertNull(shadowOf(context).nextStartedActivity)
        assertTrue(click.get().isFinishing)
    }

    @Test
    fun pushWithoutTitleIsShownUnderAPlaceholderAndOneWithoutDataIsNotShown() {
        // A push with an empty data map posts no notification.
        receive(emptyMap())
        assertTrue(notifications.allNotifications.isEmpty())

        receive(mapOf("body" to "Your turn"))
        val shown = notifications.allNotifications.single()
        // Without a "title" key, the title shows as "title:null", while "body" becomes the text.
        assertEquals("title:null", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your turn", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
