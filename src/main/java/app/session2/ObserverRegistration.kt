package app.session2

/** The shared stat converter and the retry window of a stored stat. */
internal object ObserverRegistration {
    val submitter = StatConverters()

    /** How long after its first send a stored stat is still retried. */
    val windowMillis: Long = java.util.concurrent.TimeUnit.DAYS.toMillis(1)
}
