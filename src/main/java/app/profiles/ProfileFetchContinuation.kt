/*
 * A suspend function object that passes the key's languageSetTo to the manager's
 * languageFetcher.fetch and returns its status; profileGuid is not used.
 */
package app.profiles

internal class ProfileFetchContinuation(
    private val manager: TokenManager
) : suspend (LanguageProfileKey) -> FetchStatus {
    override suspend fun invoke(languageProfileKey: LanguageProfileKey): FetchStatus {
        return manager.languageFetcher.fetch(languageProfileKey.languageSetTo)
    }
}
