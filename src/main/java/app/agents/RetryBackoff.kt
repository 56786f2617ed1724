package app.agents

/**
 * The state of the exponential back-off between the MSL agent's handshake retries: the interval grows by
 * [multiplier] up to [maxIntervalMillis], each wait is randomized by [randomizationFactor], and no retry is
 * made once [maxElapsedTimeMillis] have passed since [startTimeNanos].
 */
class RetryBackoff {
    val startTimeNanos: Long = System.nanoTime()
    val maxElapsedTimeMillis: Long = 900000L
    val randomizationFactor: Double = 0.5
    var currentIntervalMillis: Int = 500
    val maxIntervalMillis: Int = 60000
    val multiplier: Double = 1.5
}
