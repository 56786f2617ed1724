package com.netflix.games.player.profiles

import app.agent.AgentRegistry
import app.auth.GameSessionController
import app.profiles.FetchStatus
import app.profiles.LanguageFetcher
import app.profiles.ProfileFetcher
import app.profiles.ProfileServiceImpl
import app.text.StringDecoder
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.UiFlows
import core.GameLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The current profile the game reads through NetflixGames: its player, handle and language, or none. */
@RunWith(RobolectricTestRunner::class)
class CurrentProfileJobTest {

    @Test
    fun theSelectedProfileIsTheCurrentOneWithItsHandleAndLanguageAndNobodyHasNone() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true)
            .put("fullHandle", "ann#7").put("gamePreferredLanguage", "fr"))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())

        val current = SdkStart.games().profilesApi.getCurrentProfile().data!!
        // playerId comes from "ucid" ("U1"), not from the guid "P1" used to select the profile;
        // the handle comes from "fullHandle" and the language from "gamePreferredLanguage".
        assertEquals(listOf("U1", "ann#7", "fr"), listOf(current.playerId, current.handle, current.preferredLanguage))

        SignedIn.nobody()
        val none = SdkStart.games().profilesApi.getCurrentProfile()
        assertNull(none.data)
        assertEquals(-3, none.error!!.code)
    }

    @Test
    fun aPendingLanguageChangeIsRetriedWhileTheNetworkStillFails() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val session = (platform.agentLocator() as AgentRegistry).findAgent(GameSessionController::class.java)!!
        val service = ProfileServiceImpl(platform, agent, session, StringDecoder(), GameLogger(), "")

        // Each failure is armed just before the fetch that sends that operation. ProfileFetcher's
        // fetch is expected to send NgpResetPreferredLanguage, and LanguageFetcher's fetch with
        // "fr" to send NgpSavePreferredLanguage.
        SdkStart.backend().failNext("NgpResetPreferredLanguage", 500)
        // A 500 answer must leave the change pending (RETRY), not end the fetch as failed.
        assertEquals(FetchStatus.RETRY, UiFlows.awaitOnMainLooper { ProfileFetcher(service).fetch() })
        SdkStart.backend().failNext("NgpSavePreferredLanguage", 500)
        assertEquals(FetchStatus.RETRY, UiFlows.awaitOnMainLooper { LanguageFetcher(service).fetch("fr") })
    }
}
