package app.profiles

internal class ProfileFetchContinuation(
    private val manager: TokenManager
) : suspend (LanguageProfileKey) -> LanguageData {
    override suspend fun invoke(languageProfileKey: LanguageProfileKey): LanguageData {
        return manager.languageSource.fetchLanguage(languageProfileKey.languageSetTo)
    }
}
