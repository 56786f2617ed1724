package app.profiles

/** Renews the current profile's language from the server (used when the stored language is a reset). */
interface FetcherHolder {
    suspend fun fetch(): FetchStatus
}
