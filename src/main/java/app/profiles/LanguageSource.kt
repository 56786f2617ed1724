package app.profiles

/** Sends a stored preferred language to the server. */
interface LanguageSource {
    suspend fun fetch(language: String): FetchStatus
}
