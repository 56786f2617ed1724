package app.agents

import app.client.DefaultMslClient

/** The MSL session held over from an earlier one; the agent clears it when it makes a new session. */
object SessionCache {
    @JvmField @Volatile var current: DefaultMslClient? = null
}
