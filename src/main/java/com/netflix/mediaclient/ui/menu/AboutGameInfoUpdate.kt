/*
 * Builds a MenuAboutGame from five constructor strings and posts it to the view model's current
 * about-game holder when invoked.
 */
package com.netflix.mediaclient.ui.menu

internal class AboutGameInfoUpdate(
    private val model: MenuSettingsViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fifth: String,
) {
    /**
     * Strings map by position: first becomes gameInfoUrl, and fifth becomes striLicenseUrl.
     */
    suspend operator fun invoke() =
        model._currentAboutGame.postValue(
            MenuAboutGame(
                gameInfoUrl = first,
                partnerLicense = second,
                tosUrl = third,
                privacyPolicyUrl = fourth,
                striLicenseUrl = fifth
            )
        )
}
