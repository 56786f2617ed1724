/*
 * Handles incoming deep links for the service interface. Each call logs the URL and the input
 * flag, and rejects a blank URL as malformed. Any other URL is recorded as a deep-link input
 * context on the analytics logger, and the call reports success. The log tag and message fragments
 * come from decodeString in the companion, which builds its key table on first use and shares it
 * across all instances.
 */
package app.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.Result
import com.netflix.games.messaging.internal.DeepLinksService
import com.netflix.games.util.LoggingContext
import core.GameLogger

internal class DeepLinkHandler(
    private val analyticsLogger: Logger,
    gameLogger: GameLogger,
    tag: String,
) : DeepLinksService, LoggingContext {
    override val logger: com.netflix.games.util.Logger = gameLogger
    /**
     * The getter runs on every read, so the tag is decoded again each time logging asks for it;
     * the constructor's tag parameter is not read.
     */
    override val tag: String
        get() = decodeString("")

    override suspend fun handleDeepLink(
        url: String,
        requiresUserInput: Boolean,
    ): Result<Unit, DeepLinksService.HandleDeepLinkError> {
        logInfo(decodeString("") + url + decodeString("") + requiresUserInput + ')')

        // Reject blank URLs
        if (url.isBlank()) {
            return Result.Failure(DeepLinksService.HandleDeepLinkError.MalformedUrl(url))
        }

        // Any throwable raised while building the context or inside addContext is returned as a
        // System error instead of propagating to the caller.
        return try {
            val contextString = (if (url.contains("")) "" else "") + decodeString("") + requiresUserInput
            analyticsLogger.addContext(DeepLinkInput(false, contextString, 1.0))

            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(DeepLinksService.HandleDeepLinkError.System(t))
        }
    }

    companion object {
        /**
         * Shared by every caller. It is filled on the first decodeString call and only ever
         * assigned there.
         */
        private var xorKey: CharArray? = null

        // XOR-decodes an obfuscated string literal with a lazily generated key
        fun decodeString(data: String): String {
            val key = xorKey ?: CharArray(32767).also { k ->
                var el = 3
                for (i in k.indices) {
                    // Worked start: with el=3 and i=0, the value is (3+3+49)%63=55, so key[0] is
                    // char 55. Every entry stays within 0..62.
                    el = (el + (el xor i) + 49) % 63
                    k[i] = el.toChar()
                }
                xorKey = k
            }
            return String(CharArray(data.length).also { decoded ->
                for (i in data.indices) {
                    decoded[i] = (data[i].code xor key[i].code).toChar()
                }
            })
        }

    }

}
