/*
 * Fetches the profile whose id is the given language and maps the result to a FetchStatus: OK
 * without error, AUTH_FAILED for error code -3, otherwise RETRY.
 */
package app.profiles

public class LanguageFetcher(private val service: ProfileServiceImpl) : LanguageSource {

    override suspend fun fetch(language: String): FetchStatus {
        val profile = service.fetchProfileById(language)
        if (profile.error == null) {
            return FetchStatus.OK
        }
        val error = profile.error
        return if (error != null) {
            when(error.code) {
                -3 -> FetchStatus.AUTH_FAILED
                else -> FetchStatus.RETRY
            }
        } else FetchStatus.RETRY
    }
}
