/*
 * Checks two mappings. SdkErrorFragment.contentFor picks the way on (update, retry or close) for a
 * status code. NestedRecordAdapter.fromBundle reads the status an error screen shows from its
 * bundle, using a fallback code that the caller passes.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.NestedRecordAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which status shows which error, and which status the error screen takes from its extras. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorRulesTest {

    @Test
    fun eachStatusGetsItsWayOn() {
        assertEquals(SdkErrorFragment.Action.UPDATE, SdkErrorFragment.contentFor(StatusCode.APP_UPDATE_REQUIRED).action)
        assertEquals(SdkErrorFragment.Action.RETRY, SdkErrorFragment.contentFor(StatusCode.NO_CONNECTIVITY).action)
        assertEquals(SdkErrorFragment.Action.CLOSE, SdkErrorFragment.contentFor(StatusCode.NOT_ELIGIBLE_GAMES).action)
        assertEquals(SdkErrorFragment.Action.RETRY, SdkErrorFragment.contentFor(StatusCode.INTERNAL_ERROR).action)
    }

    @Test
    fun withoutACodeTheLastShownErrorStands() {
        // An empty Bundle carries no code, so the fallback argument, NOT_ELIGIBLE_GAMES's value,
        // is what comes back.
        val error = NestedRecordAdapter.fromBundle(Bundle(), StatusCode.NOT_ELIGIBLE_GAMES.value)
        assertEquals(StatusCode.NOT_ELIGIBLE_GAMES, error.statusCode)
    }

    @Test
    fun anUnknownCodeIsAnInternalError() {
        // With an empty bundle the fallback 123456 is used, and since it matches no StatusCode,
        // the adapter gives INTERNAL_ERROR.
        assertEquals(StatusCode.INTERNAL_ERROR, NestedRecordAdapter.fromBundle(Bundle(), 123456).statusCode)
    }
}
