package com.netflix.games.social.ui.models

/**
 * Unlike SocialPlayer, handle is non-null here, so a report needs a known handle.
 */
data class ReportPlayerData(
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB: Boolean,
    val additionalInfo: String
)
