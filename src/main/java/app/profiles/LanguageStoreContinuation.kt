package app.profiles

internal class LanguageStoreContinuation(
    private val manager: TokenManager
) : suspend (LanguageProfileKey) -> LanguageData {
    override suspend fun invoke(languageProfileKey: LanguageProfileKey): LanguageData {
        return manager.profileSource.fetchProfile()
    }
}
