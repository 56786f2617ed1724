package com.netflix.nfgsdk.internal.playeridentity

import app.cloudsync.HandleAvailabilityStatus
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.ui.identity.IdentityRepositoryImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Handles, from the started SDK through what the identity screen calls (IdentityRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class HandleJobsTest {

    @Test
    fun aSignedInPlayerSetsAFreeHandleAndCannotTakeATakenOne() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        val identity = IdentityRepositoryImpl()

        val set = UiFlows.awaitOnMainLooper { identity.setHandle("ann1") }
        assertEquals(set.toString(), HandleAvailabilityStatus.SUCCESS, set.status)
        synchronized(SdkStart.backend().state()) {
            assertTrue(SdkStart.backend().state().getJSONObject("takenHandles").has("ann1"))
        }
        assertEquals(HandleAvailabilityStatus.ALERT_ITEM, UiFlows.awaitOnMainLooper { identity.setHandle("ann1") }.status)
    }

    /** The check (Apollo 3, sent by its persisted-query id and variables) answers a failed request with its error. */
    @Test
    fun aHandleCheckThatFailsOnTheWayAnswersWithANetworkError() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        val unnamed = SdkStart.backend().count("")
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())

        // The profile switch checks the player's access again (an Apollo 3 request, with no name): not the request to fail.
        UiFlows.idleUntil { SdkStart.backend().count("") > unnamed }
        SdkStart.backend().failNext("", 503)
        val check = UiFlows.awaitOnMainLooper { IdentityRepositoryImpl().checkHandleAvailability("ann1") }
        assertEquals(HandleAvailabilityStatus.NETWORK_ERROR, check.status)
    }
}
