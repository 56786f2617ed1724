package session

import app.zenvadex.AnalyticsTracker

/** What the cloud save repository is given to log with (app.zenvadex.ZenvaDexLogger). */
typealias SessionInfoProvider = AnalyticsTracker

/** A [SessionInfoProvider] that knows the id of the game session its events belong to. */
interface SessionInfoProviderImpl : SessionInfoProvider {
    fun getSessionId(): String?
}
