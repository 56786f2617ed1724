/*
 * Reads the agent's retry runnable without any delay and does not run it.
 */
package app.agents

internal class FlushRunnable(private val agent: MslAuthAgent) {
    suspend fun run(): Unit {
        val retryRunnable = agent.retryRunnable
    }
}
