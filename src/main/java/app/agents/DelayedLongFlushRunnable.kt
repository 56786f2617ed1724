package app.agents

import kotlinx.coroutines.delay

/**
 * Waits the given milliseconds, then reads the agent's retry runnable but does not run it.
 */
internal class DelayedLongFlushRunnable(private val delayMs: Long, private val agent: MslAuthAgent) {
    suspend fun run() {
        delay(delayMs)
        val retryRunnable = agent.retryRunnable
    }
}
