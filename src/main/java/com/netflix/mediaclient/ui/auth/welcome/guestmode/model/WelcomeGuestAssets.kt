/*
 * Holds a markdown description, two button labels, an optional logo URL and an integer image id.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode.model

data class WelcomeGuestAssets(
    val descriptionMarkdown: String,
    val playButtonText: String,
    val signInButtonText: String,
    val netflixGamesLogoUrl: String?,
    val gamePreviewImageId: Int,
)
