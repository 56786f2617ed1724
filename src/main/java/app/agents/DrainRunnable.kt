/*
 * Reads the agent's retry runnable at once, with no delay, and does not run it.
 */
package app.agents

internal class DrainRunnable(private val agent: MslAuthAgent) {
    suspend fun run(): Unit {
        val callback = agent.retryRunnable
    }
}
