package com.netflix.games.social.ui.d

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.c.getMetrics as SocialRepoImpl
import com.netflix.games.social.ui.d.b.getMetric as SocialEvent
import com.netflix.games.social.ui.diff as State
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import java.util.concurrent.CompletableFuture
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The social lists' actions (friend requests, removal, blocking, reporting) through
 * SocialListViewModel and the social repository on the started SDK, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialListViewModelTest {
    private val state get() = SdkStart.backend().state()

    /**
     * The lists' view model (ReadyViewModel, from its factory) for the signed-in profile "me", once the friends list
     * has loaded: it names the profile, the actions go without one as in the program.
     */
    private fun model(): ReadyViewModel {
        val social = SdkStart.games().socialApi
        val repo = SocialRepoImpl(SignedIn.profile("me"))
        val loaded = CompletableFuture<Any>()
        social.getFriends { loaded.complete(it) }
        // The actions are sent only once the friends list has answered.
        waitUntil { loaded.isDone }
        return ViewModelFactory(repo, AppView.UNKNOWN).create(ReadyViewModel::class.java)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Up to 100 rounds (about 5 s), running the main looper before each check, because the
        // view model updates its flows there.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Sends [event] and waits for the outcome of [action] on [player]. */
    private fun SocialListViewModel.act(event: UiEvent, player: String, action: SocialAction): State<Unit>? {
        getMetrics().onUiEvent(event)
        // Waits until the outcome exists and is no longer State.set; on timeout the value returned
        // can still be null or State.set.
        waitUntil { actionStateFlow.value[player]?.get(action).let { it != null && it != State.set } }
        return actionStateFlow.value[player]?.get(action)
    }

    private fun list(section: String, owner: String): String =
        synchronized(state) { state.optJSONObject(section)?.optJSONArray(owner)?.toString() ?: "[]" }

    @After
    fun signOut() = SignedIn.nobody()

    @Test
    fun friendRequestsAreSentAcceptedDeclinedAndFriendsRemoved() {
        synchronized(state) {
            state.put("invitations", JSONObject().put("me", JSONArray().put("p4").put("p5")))
            state.put("friendships", JSONObject().put("me", JSONArray().put("p6")))
        }
        val model = model()

        // After the invite, p2's invitations list "me".
        assertEquals(State.getMetric(Unit), model.act(SocialEvent.CompositeMetricsCollector("p2"), "p2", SocialAction.INVITE))
        assertEquals("[\"me\"]", list("invitations", "p2"))

        // Accepting answers State.CompositeMetrics, not State.getMetric(Unit) like the other
        // actions.
        assertEquals(State.CompositeMetrics, model.act(SocialEvent.getMetrics("p4", true), "p4", SocialAction.ACCEPT_INVITE))
        assertEquals(State.getMetric(Unit), model.act(SocialEvent.isValid("p5"), "p5", SocialAction.DECLINE_INVITE))
        // Accepting p4 and declining p5 both empty "me"'s invitations.
        assertEquals("[]", list("invitations", "me"))

        assertEquals(State.getMetric(Unit), model.act(SocialEvent.toString("p6"), "p6", SocialAction.REMOVE_FRIEND))
        // p4 was added by the acceptance and p6 removed, leaving ["p4"].
        assertEquals("[\"p4\"]", list("friendships", "me"))
    }

    @Test
    fun playersAreBlockedUnblockedAndReported() {
        synchronized(state) {
            state.put("players", JSONObject().put("p3", JSONObject().put("handle", "Three")))
            state.put("blocks", JSONObject())
        }
        val model = model()

        // Opening the block sheet for p3 loads that player's data into viewStateFlow's second
        // value.
        model.getMetrics().onUiEvent(SocialEvent.diff("p3", AppView.blockPlayer))
        waitUntil { model.viewStateFlow.value.second is State.getMetric }
        val sheet = model.viewStateFlow.value
        assertEquals(AppView.blockPlayer, sheet.first)
        // The handle comes from the players entry written above.
        assertEquals("Three", (sheet.second as State.getMetric).diff().handle)

        assertEquals(State.getMetric(Unit), model.act(SocialEvent.putMetric("p3"), "p3", SocialAction.BLOCK))
        assertEquals("[\"p3\"]", list("blocks", "me"))
        assertEquals(State.getMetric(Unit), model.act(SocialEvent.getLatestDiff("p3"), "p3", SocialAction.UNBLOCK))
        assertEquals("[]", list("blocks", "me"))

        // Reporting with the text "rude name" stores it under "me"'s reports.
        val report = ReportPlayerData("p3", "Three", true, false, "rude name")
        assertEquals(State.getMetric(Unit), model.act(SocialEvent.CompositeMetricsCollectorBuilder(report), "p3", SocialAction.REPORT))
        assertTrue(list("reports", "me").contains("rude name"))
    }

    @Test
    fun aFailedActionShowsItsErrorAndClosingItClearsTheAction() {
        synchronized(state) {
            // p7 already holds an invitation from "me", so inviting again is refused (-6101).
            state.put("invitations", JSONObject().put("p7", JSONArray().put("me")))
        }
        val model = model()

        val failed = model.act(SocialEvent.CompositeMetricsCollector("p7"), "p7", SocialAction.INVITE)
        // The failed outcome is State.diff_2, and its diff() carries the back-end code.
        assertEquals(-6101, (failed as State.diff_2).diff().code)
        val error = model.errorStateFlow().value
        assertEquals(-6101, error.errorCode)

        // Closing with the error's own uiEventOnClose clears the error and empties p7's action
        // map.
        model.getMetrics().onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.errorStateFlow().value.isError)
        assertEquals(emptyMap<SocialAction, State<Unit>>(), model.actionStateFlow.value["p7"])
    }

    @Test
    fun offlineTheBlockSheetShowsANetworkErrorAndClosingItResetsTheSheet() {
        val model = model()
        // updateMetricsState(false) makes opening the sheet fail with -7 and leaves the sheet at
        // State.set with ready null.
        model.updateMetricsState(false)

        model.getMetrics().onUiEvent(SocialEvent.diff("p3", AppView.blockPlayer))
        shadowOf(Looper.getMainLooper()).idle()
        val error = model.errorStateFlow().value
        assertEquals(-7, error.errorCode)
        assertEquals(State.set, model.viewStateFlow.value.second)
        assertEquals(null, model.ready.value)

        model.getMetrics().onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose))
        shadowOf(Looper.getMainLooper()).idle()
        // Closing that error resets the view state to UNKNOWN with State.CompositeMetrics and sets
        // ready to Unit.
        assertEquals(AppView.UNKNOWN to State.CompositeMetrics, model.viewStateFlow.value)
        assertEquals(Unit, model.ready.value)
    }
}
