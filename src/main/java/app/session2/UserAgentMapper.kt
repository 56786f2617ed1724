package app.session2

import com.netflix.mediaclient.service.user.UserAgent
import games.stats.AggregatedStatClient

internal object UserAgentMapper {
    /**
     * Maps UserAgent to game stat client.
     */
    fun mapAgent(userAgent: UserAgent): AggregatedStatClient {
        return AggregatedStatClient(userAgent)
    }
}
