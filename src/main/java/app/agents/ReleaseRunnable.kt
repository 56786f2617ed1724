package app.agents

/**
 * Reads the retry runnable without running it.
 */
internal class ReleaseRunnable(private val agent: MslAuthAgent) {
    suspend fun run() {
        val retryRunnable = agent.retryRunnable
    }
}
