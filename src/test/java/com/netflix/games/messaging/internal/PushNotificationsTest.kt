/*
 * Checks the path a push token takes to the back end. `registered` reads the back end's stored
 * tokens under a lock on its state, and `waitUntil` polls for up to about 5 s without failing, so
 * each assertion after it reports the outcome. A token given before sign-in is held and registered
 * once a user signs in. It is revoked when it is given again while notifications are off, or when
 * the user signs out, and registered again at the next sign-in. A registration the back end never
 * answers fails with `Timeout`, using the service's own timeout.
 */
package com.netflix.games.messaging.internal

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.agent.AgentRegistry
import app.notifications.NotificationsServiceImpl
import backend.PushConsentHandlers
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.Logger
import com.netflix.games.Result
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import core.GameLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game's push token to the back end: kept until the player signs in, then registered; revoked while notifications are off. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    /**
     * A token counts as registered when it is a key of the back end's "pushTokens" object, which
     * is read under the same lock as the back end's state.
     */
    private fun registered(token: String): Boolean = synchronized(SdkStart.backend().state()) {
        SdkStart.backend().state().optJSONObject("pushTokens")?.has(token) == true
    }

    /**
     * Returns as soon as the condition holds, or silently after 100 rounds; the caller's assertion
     * then decides.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The started SDK's user agent, with an account the back end knows; notifications are on. */
    private fun userAgent(): UserAgent {
        SdkStart.games()
        notifications.setNotificationsEnabled(true)
        synchronized(SdkStart.backend().state()) {
            // The account registered with the back end has one primary profile and current
            // membership, so `signIn` can succeed.
            SdkStart.backend().state().put("accounts", JSONObject().put("ann@example.test", JSONObject()
                .put("password", "secret").put("ownerGuid", "A1").put("membershipStatus", "CURRENT_MEMBER")
                .put("profiles", JSONArray().put(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true)))))
        }
        // The platform's agent locator is an `AgentRegistry`, which is where the user agent is
        // found.
        return (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java)!!
    }

    private fun signIn(agent: UserAgent) = runBlocking {
        agent.loginUser(LoginParams.set("ann@example.test", "secret", null, null, false, 0, null, null, ImageSize.SIZE_64, true, false))
    }

    @Test
    fun tokenIsRegisteredOnceSignedInAndRevokedWhenNotificationsAreOff() {
        val agent = userAgent()
        val games = SdkStart.games()

        games.notificationsApi.registerNotificationToken("push-token-1")
        // About half a second of looper runs: with nobody signed in, the token stays unregistered.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(registered("push-token-1"))

        signIn(agent)
        waitUntil { registered("push-token-1") }
        assertTrue(registered("push-token-1"))

        notifications.setNotificationsEnabled(false)
        // Giving the same token again while notifications are off revokes it.
        games.notificationsApi.registerNotificationToken("push-token-1")
        waitUntil { !registered("push-token-1") }
        assertFalse(registered("push-token-1"))
    }

    @Test
    fun tokenIsRevokedAtSignOutAndRegisteredAgainAtTheNextSignIn() {
        val agent = userAgent()
        SdkStart.games().notificationsApi.registerNotificationToken("push-token-2")
        signIn(agent)
        waitUntil { registered("push-token-2") }
        assertTrue(registered("push-token-2"))

        // Signing out revokes the token; the next sign-in registers the same token again without
        // it being given a second time.
        runBlocking { agent.logoutUser() }
        waitUntil { !registered("push-token-2") }
        assertFalse(registered("push-token-2"))

        signIn(agent)
        waitUntil { registered("push-token-2") }
        assertTrue(registered("push-token-2"))
    }

    @Test
    fun aTokenGivenAfterSignOutIsOnlyKept() {
        val agent = userAgent()
        val api = SdkStart.games().notificationsApi
        signIn(agent)
        runBlocking { agent.logoutUser() }
        shadowOf(Looper.getMainLooper()).idle()
        api.registerNotificationToken("push-token-4")
        // The full wait runs out without the token appearing: a token given after sign-out is held
        // but not sent.
        waitUntil { registered("push-token-4") }
        assertFalse(registered("push-token-4"))
    }

    @Test
    fun aRegistrationTheBackEndDoesNotAnswerEndsInTimeout() {
        signIn(userAgent())
        val held = CountDownLatch(1)
        // The back end holds each "PushConsent" request for up to 10 s, which is longer than the
        // service's 300 ms timeout.
        SdkStart.backend().handle("PushConsent") { held.await(10, TimeUnit.SECONDS); JSONObject() }
        try {
            val service = NotificationsServiceImpl(RuntimeEnvironment.getApplication(),
                NetflixPlatformProvider.netflixPlatform!!.agentLocator(), Logger, GameLogger(), "", 300.milliseconds)
            // The call runs on its own thread and `get` waits at most 3 s, so a registration that
            // never returns fails the test instead of hanging it.
            val result = Executors.newSingleThreadExecutor().submit<Any> {
                runBlocking { service.registerNotificationToken(NotificationToken("push-token-3")) }
            }.get(3, TimeUnit.SECONDS)
            assertEquals(Result.Failure(NotificationsService.RegisterNotificationTokenError.Timeout), result)
        } finally {
            // The held request is released and the normal "PushConsent" handlers are installed
            // again, even if the assertion failed.
            held.countDown()
            PushConsentHandlers().install(SdkStart.backend())
        }
    }
}
