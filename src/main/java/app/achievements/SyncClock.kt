package app.achievements

import app.agent.AgentNames

/**
 * Whether this game runs as a "mega" title, which the discovery menu shows with its larger layout.
 * Read from the platform's setting (discovery.mega); absent means no.
 */
class SyncClock private constructor() {
    fun isMega(): Boolean = AgentNames.setting("discovery.mega").toBoolean()

    companion object {
        @JvmStatic
        val instance = SyncClock()
    }
}
