package app.holder

import com.netflix.mediaclient.service.user.UserAgent

/** A feature that starts with the player's session: set up once the user agent is there, then started. */
interface SessionHook {
    suspend fun initialize(agent: UserAgent)

    suspend fun start(agent: UserAgent)
}
