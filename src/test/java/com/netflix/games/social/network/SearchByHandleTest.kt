package com.netflix.games.social.network

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.SignedIn
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The search for a player by handle (PlayerByHandleRequest) on the started SDK's GraphQL client, against
 * the back-end stand-in. The add-friends screen's state and view model that would send it are absent.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByHandleTest {
    @After
    fun signOut() = SignedIn.nobody()

    @Test
    fun aHandleFindsItsPlayerAndAHandleNobodyHasIsNotFound() {
        val social = SdkStart.games().socialApi
        synchronized(SdkStart.backend().state()) {
            SdkStart.backend().state().put("players", JSONObject().put("p8", JSONObject().put("handle", "Eight")))
        }
        val client = SignedIn.profile("me").equals()
        // The friends list names the profile; the search goes without one, as in the program.
        val loaded = CompletableFuture<Any>()
        social.getFriends { loaded.complete(it) }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded.isDone) break
            Thread.sleep(50)
        }
        loaded.get(1, TimeUnit.SECONDS)

        val found = runBlocking { PlayerByHandleRequest(client, "me", "Eight").execute() }.data!!
        assertEquals("p8" to "Eight", found.putMetric to found.handle)

        val none = runBlocking { PlayerByHandleRequest(client, "me", "Nobody").execute() }
        assertEquals(StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.diff(), none.error!!.code)
    }
}
