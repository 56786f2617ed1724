/*
 * Holds what a game detail page shows: image URLs, the name, genre and rating text, and whether
 * the game is installed. It is an immutable data class, and its toString() joins the fields with
 * labels. The labels and parameter names are companion fields that the companion's init block
 * fills through GdpViewModelFactory.decodeString before toString() can read them.
 */
package com.netflix.mediaclient.ui.gdp

data class GameDetailPageData(
    val billboardImageUrl: String,
    val appIconImageUrl: String,
    val gameName: String,
    val genre: String,
    val rating: String,
    val isInstalled: Boolean
) {
    /**
     * The fields appear in declaration order, and each follows its label except billboardImageUrl,
     * which comes straight after toStringPrefix. A closing parenthesis ends the result.
     */
    override fun toString(): String {
        return toStringPrefix + billboardImageUrl + appIconLabel + appIconImageUrl +
            gameNameLabel + gameName + genreLabel + genre +
            ratingLabel + rating + installedLabel + isInstalled + ")"
    }
    companion object {
        lateinit var genreParamName: String
        lateinit var ratingParamName: String
        lateinit var gameNameParamName: String
        lateinit var appIconParamName: String
        lateinit var billboardParamName: String
        lateinit var toStringPrefix: String
        lateinit var genreLabel: String
        lateinit var gameNameLabel: String
        lateinit var ratingLabel: String
        lateinit var appIconLabel: String
        lateinit var installedLabel: String
        init {
            initStrings()
        }
        // Decodes the parameter names and the strings used by toString()
        fun initStrings(calledFromCompanion: Boolean = false) {
            // Passing true first runs the method once with false and then assigns everything
            // again, so each field ends up with the same value either way.
            if (calledFromCompanion) initStrings(false)
            gameNameParamName = GdpViewModelFactory.decodeString("")
            gameNameLabel = GdpViewModelFactory.decodeString("")
            ratingLabel = GdpViewModelFactory.decodeString("")
            appIconLabel = GdpViewModelFactory.decodeString("")
            installedLabel = GdpViewModelFactory.decodeString("")
            genreLabel = GdpViewModelFactory.decodeString("")
            ratingParamName = GdpViewModelFactory.decodeString("")
            billboardParamName = GdpViewModelFactory.decodeString("")
            genreParamName = GdpViewModelFactory.decodeString("")
            appIconParamName = GdpViewModelFactory.decodeString("")
            toStringPrefix = GdpViewModelFactory.decodeString("")
        }
    }
}
