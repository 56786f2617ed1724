/*
 * Waits the given milliseconds, then reads the agent's retry runnable but does not run it.
 */
package app.agents

import kotlinx.coroutines.delay

internal class DelayedFlushRunnable(private val delayMs: Int, private val agent: MslAuthAgent) {
    suspend fun run() {
        // The Int delay is widened to Long, the type delay takes.
        delay(delayMs.toLong())
        val retryRunnable = agent.retryRunnable
    }
}
