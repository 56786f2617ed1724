/*
 * Checks deep-link handling as the SDK joins it: `DeepLinksClientImpl` on top of
 * `DeepLinkHandler`, with `Logger` as the logging target. A handled link opens a `DeepLinkInput`
 * exclusive logging context. A blank link is reported as a malformed URL and opens none. Each test
 * first calls `removeExclusiveContext`, which reports whether a context was present, so that any
 * context found later belongs to that test.
 */
package com.netflix.games.messaging.internal

import app.deeplinks.DeepLinkHandler
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.Result
import core.GameLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links as the program joins them: the started SDK's DeepLinksClientImpl over DeepLinkHandler. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    /**
     * Uses the unconfined dispatcher, so the client's work starts on the calling thread.
     */
    private fun client() = DeepLinksClientImpl(
        DeepLinkHandler(Logger, GameLogger(), ""), GameLogger(), coroutineContext = Dispatchers.Unconfined,
    )

    @Test
    fun handledDeepLinkOpensItsLoggingContext() {
        val games = SdkStart.games()
        Logger.removeExclusiveContext(DeepLinkInput::class.java)
        games.deepLinksApi.handleDeepLink("https://games.example/link?invite=42", true)
        var opened = false
        // The context may open after `handleDeepLink` returns, so this polls for up to about 5 s;
        // each removal also clears it.
        for (i in 0 until 100) {
            opened = Logger.removeExclusiveContext(DeepLinkInput::class.java)
            if (opened) break
            Thread.sleep(50)
        }
        assertTrue(opened)
    }

    @Test
    fun blankDeepLinkIsMalformedAndLeavesNoContext() = runBlocking {
        Logger.removeExclusiveContext(DeepLinkInput::class.java)
        // A URL made only of whitespace fails as `MalformedUrl`.
        val result = DeepLinkHandler(Logger, GameLogger(), "").handleDeepLink("  ", false)
        assertTrue((result as Result.Failure).error is DeepLinksService.HandleDeepLinkError.MalformedUrl)
        client().handleDeepLink("", false)
        // An empty link passed through the client leaves no context behind.
        assertFalse(Logger.removeExclusiveContext(DeepLinkInput::class.java))
    }
}
