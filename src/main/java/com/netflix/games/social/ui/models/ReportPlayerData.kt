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
) {
    /** The reported player's id. */
    fun diff(): String = id

    /** Whether the handle is reported as inappropriate. */
    fun putMetric(): Boolean = optionIGH

    /** Whether the behaviour is reported as inappropriate. */
    fun set(): Boolean = optionIB

    /** What the reporter added. */
    fun getMetric(): String = additionalInfo
}

/** The report form's model under the name the report sheet uses. */
typealias getMetric = ReportPlayerData
