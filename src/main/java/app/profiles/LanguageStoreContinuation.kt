/*
 * A suspend function object that ignores its key and returns whatever the manager's
 * profileFetcher.fetch() returns.
 */
package app.profiles

internal class LanguageStoreContinuation(
    private val manager: TokenManager
) : suspend (LanguageProfileKey) -> FetchStatus {
    override suspend fun invoke(languageProfileKey: LanguageProfileKey): FetchStatus {
        return manager.profileFetcher.fetch()
    }
}
