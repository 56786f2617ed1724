package com.netflix.games.social.network

import backend.BackendStandIn
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The invitation and removal rules as the social requests report them (the stand-in keeps the friendships). */
class FriendInvitationRulesTest {
    private lateinit var backend: BackendStandIn
    private lateinit var client: com.netflix.nfgsdk.internal.graphql.b.set

    @Before
    fun start() {
        backend = BackendStandIn.start(0)
        // The transport sends the current profile with each call; here the Apollo client does.
        val apollo = ApolloClient.Builder().serverUrl(backend.endpoint())
            .addHttpHeader("X-Netflix-Internal-Profile-Guid", "me").build()
        client = com.netflix.nfgsdk.internal.graphql.impl.set(object : com.netflix.nfgsdk.internal.graphql.impl.b.CompositeMetrics {
            override fun getMetric(): ApolloClient = apollo
        }, null)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun duplicateAndBlockedInvitationsAndRemovingANonFriend() = runBlocking {
        // The first invitation answers with the invited player's id.
        assertEquals("p2", AddFriendRequest(client, "p2").send().data?.id)
        // Inviting the same player again is refused with -6101.
        assertEquals(-6101, AddFriendRequest(client, "p2").send().error?.code)

        synchronized(backend.state()) {
            // p3 has blocked "me", so the invitation to p3 gets -6102.
            backend.state().put("blocks", JSONObject().put("p3", JSONArray().put("me")))
        }
        assertEquals(-6102, AddFriendRequest(client, "p3").send().error?.code)

        // p2 was only invited, not a friend, so the removal gets -6103.
        assertEquals(-6103, SocialOperationSender(client, "p2").sendOperation().error?.code)
    }

    @Test
    fun removingAFriendTakesItOffTheList() = runBlocking {
        synchronized(backend.state()) {
            // "me" has friends p2 and p4; p2 lists "me" back.
            backend.state().put("friendships", JSONObject().put("me", JSONArray().put("p2").put("p4")).put("p2", JSONArray().put("me")))
        }
        assertEquals("p2", SocialOperationSender(client, "p2").sendOperation().data?.id)
        // Reads the friends list of "me" afterwards; putMetric holds each friend's id, and only p4
        // is left.
        val friends = getMetrics(client, "me", "me", "request-1").set().data!!
        assertEquals(listOf("p4"), friends.map { it.putMetric })
    }
}
