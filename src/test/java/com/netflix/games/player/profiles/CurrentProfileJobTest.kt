package com.netflix.games.player.profiles

import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.UiFlows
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
        assertEquals(listOf("U1", "ann#7", "fr"), listOf(current.playerId, current.handle, current.preferredLanguage))

        SignedIn.nobody()
        val none = SdkStart.games().profilesApi.getCurrentProfile()
        assertNull(none.data)
        assertEquals(-3, none.error!!.code)
    }
}
