/*
 * Drives the started SDK's user agent through sign-in, PIN-locked and online profile selection,
 * sign-in retries, guest creation, SSO tokens and shared sign-out. userAgentWithAccount starts the
 * SDK and writes one account into the back end's JSON state, which is changed while holding the
 * state object's lock. Tests then sign in through signIn, select through selectOnline, and several
 * end with logoutUser. Waits on other threads are bounded by polling loops that idle the main
 * looper between checks.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.UiFlows.online
import android.content.Intent
import android.os.Looper
import app.agent.AgentRegistry
import app.player.access.AccessState
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import credentials.Codec
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in and profile selection of the started SDK's user agent, against the back-end stand-in. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * loginUser suspends, so it runs under runBlocking. retries is passed as the sixth argument,
     * which the retry test sets to 2.
     */
    private fun signIn(agent: UserAgent, email: String, password: String, retries: Int = 0) = runBlocking {
        agent.loginUser(LoginParams.set(email, password, null, null, false, retries, null, null, ImageSize.SIZE_64, true, false))
    }

    /** The started SDK's user agent, with one account (a primary profile, and one locked by a PIN) known to the back end. */
    private fun userAgentWithAccount(): UserAgent {
        // Called for its effect of starting the SDK; its result is not used here.
        SdkStart.games()
        val profile = JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true)
        // The second profile is locked, and only the PIN 1234 stored with it opens it.
        val locked = JSONObject().put("guid", "P2").put("ucid", "U2").put("name", "Kid").put("isPinLocked", true).put("pin", "1234")
        synchronized(SdkStart.backend().state()) {
            // put replaces the whole "accounts" object, so any account written earlier under that
            // key is dropped. The kids test relies on this to swap in its own account.
            SdkStart.backend().state().put("accounts", JSONObject().put("ann@example.test", JSONObject()
                .put("password", "secret").put("ownerGuid", "A1").put("membershipStatus", "CURRENT_MEMBER")
                .put("profiles", JSONArray().put(profile).put(locked))))
        }
        // The cast to AgentRegistry and the !! both fail the test if the platform has no
        // registered user agent.
        return (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java)!!
    }

    /** Selects a profile with the device online; the switch reports on the main thread, so it runs off it. */
    private fun selectOnline(agent: UserAgent, profileId: String, pin: String?): UserAgent.SelectProfileResult {
        online()
        // Robolectric runs the test on the main thread, and the switch reports on the main thread.
        // Waiting here on that thread would never let the report run, so the switch runs on IO
        // while this loop idles the main looper.
        val switch = GlobalScope.async(Dispatchers.IO) { agent.selectProfile(profileId, pin) }
        // Up to 100 rounds of 50 ms, about five seconds in all.
        for (i in 0 until 100) {
            if (switch.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // getCompleted throws if the switch is still running, so a switch that outlasts the wait
        // fails here.
        return switch.getCompleted()
    }

    @Test
    fun aProfileLockedByAPinIsOnlyEnteredWithItsPin() {
        val agent = userAgentWithAccount()
        assertTrue(signIn(agent, "ann@example.test", "secret").status.isSucceeded())

        // A wrong PIN is refused, and no player is chosen.
        assertTrue(selectOnline(agent, "P2", "0000").status.isError())
        assertEquals(null, agent.currentPlayerId)

        // A fresh sign-in precedes the second attempt, so that attempt does not depend on the
        // state the refused one left.
        assertTrue(signIn(agent, "ann@example.test", "secret").status.isSucceeded())
        val selected = selectOnline(agent, "P2", "1234")
        assertTrue(selected.status.toString(), selected.status.isSucceeded())
        // P2 was written with ucid U2.
        assertEquals("U2", selected.profile?.ucid)
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
    }

    @Test
    fun aSignInBroadcastOnAnAccountOfOnlyKidsProfilesSelectsNone() {
        val agent = userAgentWithAccount()
        synchronized(SdkStart.backend().state()) {
            // This replaces the account seeded above with one whose only profile is marked as a
            // kids profile.
            SdkStart.backend().state().put("accounts", JSONObject().put("kid@example.test", JSONObject().put("password", "secret")
                .put("ownerGuid", "A2").put("membershipStatus", "CURRENT_MEMBER").put("profiles", JSONArray()
                .put(JSONObject().put("guid", "K1").put("ucid", "UK").put("name", "Kid").put("isPrimary", true).put("isKids", true)))))
        }
        val login = signIn(agent, "kid@example.test", "secret")
        assertTrue(login.status.toString(), login.status.isSucceeded())
        // The broadcast callback is called directly with the login's results. The expected outcome
        // is that no player is set, because the account has only a kids profile.
        AuthBroadcastUserAgentCallback(agent as UserAgentImpl2).onLoginComplete(login.status, login.profileId, login.profileName)
        assertEquals(null, agent.currentPlayerId)
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
    }

    @Test
    fun aRefusedSignInIsRetriedUpToItsLimitAndSignsNobodyIn() {
        val agent = userAgentWithAccount()
        // The back end's request count accumulates over the test, so the count taken before the
        // sign-in is the baseline.
        val sent = SdkStart.backend().count("NgpCredentialLogin")
        assertEquals(StatusCode.INCORRECT_PASSWORD, signIn(agent, "ann@example.test", "wrong", retries = 2).status.statusCode())
        // With retries set to 2, the refused sign-in is sent three times: once, then twice more.
        assertEquals(sent + 3, SdkStart.backend().count("NgpCredentialLogin"))
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
    }

    @Test
    fun aSignInsStringFormLeavesOutItsPasswordTokenAndPin() {
        // toString must show the email and profile id, but must not show the password, the token
        // or the PIN.
        val shown = LoginParams("ann@example.test", "secret", "token-1", "P2", false, 0, null, "1234").toString()
        assertTrue(shown, shown.contains("ann@example.test") && shown.contains("P2"))
        assertFalse(shown, shown.contains("secret") || shown.contains("token-1") || shown.contains("1234"))
    }

    @Test
    fun signInSelectTheProfileOnlineAndSignOut() {
        val agent = userAgentWithAccount()
        val games = SdkStart.games()

        // Signed in, the primary profile is current but has no player until it is selected.
        val login = signIn(agent, "ann@example.test", "secret")
        assertTrue(login.status.isSucceeded())
        assertEquals("P1", login.profileId)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.userState)
        // Before selection the games API has no current profile.
        assertFalse(games.profilesApi.getCurrentProfile().data != null)

        // Online, the back end gives the selected profile its gamer profile and player.
        val selected = selectOnline(agent, "P1", null)
        assertTrue(selected.status.toString(), selected.status.isSucceeded())
        assertEquals(UserAgent.UserState.SignedIn, agent.userState)
        assertNotNull(agent.currentPlayerId)
        // The player id reported is the selected profile's ucid, U1.
        assertEquals("U1", games.profilesApi.getCurrentProfile().data?.playerId)

        // Signing out forgets the user and its player.
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
        assertEquals(null, agent.currentPlayerId)
    }

    @Test
    fun theGuestCommandCreatesAGuestAccountAndSelectsItsProfile() {
        val agent = userAgentWithAccount()
        online()
        val app = RuntimeEnvironment.getApplication()
        // The command is a broadcast. Its completion comes back as another broadcast, which is
        // found among the intents the application has sent.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"))
        var done: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // broadcastIntents also holds the command itself, so only the completion action is
            // matched.
            done = shadowOf(app).broadcastIntents.firstOrNull { it.action == "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE" }
            if (done != null) break
            Thread.sleep(50)
        }
        // If the wait runs out, done stays null, null is not true, and the test fails.
        assertEquals(true, done?.getBooleanExtra("success", false))
        assertEquals(UserAgent.UserState.SignedIn, agent.userState)
        // The completion reports the new player through its "ucid" extra, which must equal the
        // agent's current player id.
        assertEquals(agent.currentPlayerId, done?.getStringExtra("ucid"))
        assertNotNull(agent.guestAccountData)
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
    }

    @Test
    fun theSsoTokenAnotherAppLeftSignsInOnlyWhenTheServiceKnowsIt() {
        val agent = userAgentWithAccount()
        synchronized(SdkStart.backend().state()) {
            // Only token-1 is known to the service and maps to the seeded account; token-2 stays
            // unknown.
            SdkStart.backend().state().put("ssoTokens", JSONObject().put("token-1", "ann@example.test"))
        }
        // Writes an SSO blob as another app would, with the current time as its creation time.
        fun leaveToken(token: String) = NgpStoreApi.getInstance().writeSsoStore(
            NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = token; writer = "other.app"; creationTimeInMs = System.currentTimeMillis() })

        leaveToken("token-1")
        val signedIn = runBlocking { agent.startSsoFlow() }
        assertEquals(AccessState.SUCCESS, signedIn.state)
        assertEquals(ProfileGateReason.ssoTokenSignIn, signedIn.profileGateReason)
        assertEquals("P1", agent.currentProfileGuid)
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())

        leaveToken("token-2")
        val refused = runBlocking { agent.startSsoFlow() }
        assertEquals(AccessState.ERROR, refused.state)
        // The unknown token ends in CONSUME_SSO_TOKEN_INVALID, and nobody is signed in.
        assertEquals(StatusCode.CONSUME_SSO_TOKEN_INVALID, refused.status.statusCode())
        assertFalse(agent.isUserLoggedIn)
    }

    @Test
    fun aProfilesCredentialsAreGivenOnlyWhileTheMslAgentHoldsItsSession() {
        // P9 is none of the account's profiles.
        val registry = userAgentWithAccount().getMSLUserCredentialRegistry("P9") as UserCredentialRegistry
        // Even with credentials cached, the registry gives none, because no session is held for
        // it.
        registry.cachedCredentials = object : Codec {}
        assertEquals(null, registry.userCredentials)
    }

    /** The shared sign-out blob of the store (null when none), as the apps of the account read it. */
    private fun sharedSignOut(): NgpStoreApi.LogoutStoreBlob? {
        // readLogoutStore answers through a listener, so a future carries the blob back to the
        // test thread.
        val read = CompletableFuture<NgpStoreApi.LogoutStoreBlob?>()
        NgpStoreApi.getInstance().readLogoutStore(object : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.LogoutStoreBlob> {
            // Any blob, null included, is accepted, so the read completes whether or not a
            // sign-out was written.
            override fun isResponseValid(blob: NgpStoreApi.LogoutStoreBlob?) = true

            override fun onNgpStoreReadDone(blob: NgpStoreApi.LogoutStoreBlob?) {
                read.complete(blob)
            }
        })
        // get throws TimeoutException after five seconds, failing the test.
        return read.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun aSignOutForgetsTheUserTellsTheListenersAndTheOtherApps() {
        val agent = userAgentWithAccount()
        assertTrue(signIn(agent, "ann@example.test", "secret").status.isSucceeded())
        assertTrue(selectOnline(agent, "P1", null).status.isSucceeded())
        val reasons = mutableListOf<UserAgent.LogoutReason>()
        val listener = object : UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) { reasons.add(logoutReason) }
            override fun onProfileChange(success: Boolean) {}
        }
        agent.addListener(listener)

        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
        // Idling before removing the listener lets notifications posted to the main looper reach
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        agent.removeListener(listener)
        // Exactly one notification, with the reason UserInitiated.
        assertEquals(listOf(UserAgent.LogoutReason.UserInitiated), reasons)
        assertEquals(null, agent.accountGuid)
        assertEquals(null, agent.currentProfile)
        assertEquals(null, agent.getMSLUserCredentialRegistry().userId)
        assertFalse(agent.isCurrentProfileActivated)
        // The other apps of the account are told through the shared store; this app does not read its own sign-out.
        assertEquals(RuntimeEnvironment.getApplication().packageName, sharedSignOut()?.writer)
        // This app's own sign-out, written to the shared store, does not trigger a shared sign-out
        // here.
        assertFalse(runBlocking { agent.performSharedLogoutCheck("A1") })
    }

    @Test
    fun anotherAppsSignOutSignsThisOneOutOnceWithoutAnsweringIt() {
        val agent = userAgentWithAccount()
        assertTrue(signIn(agent, "ann@example.test", "secret").status.isSucceeded())
        // The blob names another writer and carries the current time, as if another app had just
        // signed out.
        NgpStoreApi.getInstance().writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
            sharedSignOutTime = System.currentTimeMillis(); creationTimeInMs = sharedSignOutTime; writer = "other.app" })

        assertTrue(runBlocking { agent.performSharedLogoutCheck("A1") })
        // Answering signs this app out without rewriting the blob, so its writer stays
        // "other.app".
        assertTrue(runBlocking { agent.requestSharedLogout() }.isSucceeded())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
        assertEquals("other.app", sharedSignOut()?.writer)
        // A second check finds nothing new, so the other app's sign-out is acted on once.
        assertFalse(runBlocking { agent.performSharedLogoutCheck("A1") })
    }
}
