package com.netflix.games.social

import com.netflix.NGP.IntoTheBreach.await
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.SignedIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's friends, blocked players and presence lists through NetflixGames' SocialApi, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class SocialListsTest {

    @After
    fun signOut() = SignedIn.nobody()

    @Test
    fun friendsBlocksAndPresenceComeFromTheBackEnd() {
        val social = SdkStart.games().socialApi
        val state = SdkStart.backend().state()
        synchronized(state) {
            // The profile "me" has friend p2 and has blocked p3; p3 has a handle but no presence.
            state.put("friendships", JSONObject().put("me", JSONArray().put("p2")))
            state.put("blocks", JSONObject().put("me", JSONArray().put("p3")))
            state.put("players", JSONObject()
                .put("p2", JSONObject().put("handle", "Two").put("presence", "ONLINE"))
                .put("p3", JSONObject().put("handle", "Three")))
        }
        SignedIn.profile("me")

        val friends = await { social.getFriends(it) }
        assertEquals(listOf("p2" to "Two"), friends.data!!.map { it.playerId to it.handle })

        val blocks = await { social.getBlocks(it) }
        assertEquals(listOf("p3" to "Three"), blocks.data!!.map { it.playerId to it.handle })

        // The answer is a map per id: a known id carries presence info, and an unknown one carries
        // its own error without failing the call.
        val presence = await { social.getPresenceInfo(listOf("p2", "nobody"), it) }.data!!
        assertEquals(PresenceStatus.ONLINE, presence["p2"]!!.presenceInfo!!.status)
        assertEquals(-8001, presence["nobody"]!!.error!!.code)
    }

    @Test
    fun withNobodySignedInTheListsAreRefused() {
        val social = SdkStart.games().socialApi
        SignedIn.nobody()
        assertEquals(-3, await { social.getFriends(it) }.error!!.code)
    }

    @Test
    fun removingAFriendThroughSocialApiAndRemovingANonFriend() {
        val social = SdkStart.games().socialApi
        synchronized(SdkStart.backend().state()) {
            // The friendship is stored in both directions, me to p2 and p2 to me.
            SdkStart.backend().state().put("friendships", JSONObject().put("me", JSONArray().put("p2")).put("p2", JSONArray().put("me")))
        }
        SignedIn.profile("me")
        // The list names the profile; the removal goes without one, as in the program.
        assertEquals(1, await { social.getFriends(it) }.data!!.size)

        // A successful removal answers with the removed player's id.
        assertEquals("p2", await { social.removeFriend("p2", it) }.data)
        // The list is now empty, so the next removal targets a non-friend.
        assertEquals(0, await { social.getFriends(it) }.data!!.size)
        // The back end's FriendshipNotFoundError (-6103) reaches the game as -8003.
        assertEquals(-8003, await { social.removeFriend("p2", it) }.error!!.code)
    }
}
