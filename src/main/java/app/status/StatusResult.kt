package app.status

import com.netflix.mediaclient.android.app.Status

/**
 * The answer of the game access check (StatusRequester): the status, the renewed gamer access
 * token, the limits token kept by AccessToken, and the limits-exceeded or access-denied error.
 */
class StatusResult(
    @JvmField val status: Status,
    @JvmField val gamerAccessToken: String?,
    @JvmField val accessToken: String?,
    @JvmField val gameLimitError: GameLimitError?,
    @JvmField val accessError: AccessError?,
) {
    override fun toString(): String =
        "StatusResult(status=$status, gameLimitError=$gameLimitError, accessError=$accessError)"
}
