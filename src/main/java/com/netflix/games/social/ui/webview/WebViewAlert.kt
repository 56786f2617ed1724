/*
 * Holds one alert's content and button settings, and Gson maps each annotated property to the JSON
 * key of the same name.
 */
package com.netflix.games.social.ui.webview

import com.google.gson.annotations.SerializedName

/**
 * alertId and the secondary button fields may be null; alertAsString is mutable and has no
 * annotation.
 */
data class WebViewAlert(
    @SerializedName("alertId")
    val alertId: Number?,

    @SerializedName("contentTitle")
    val contentTitle: String,

    @SerializedName("contentDescription")
    val contentDescription: String,

    @SerializedName("primaryButtonText")
    val primaryButtonText: String,

    @SerializedName("primaryButtonType")
    val primaryButtonType: AlertType,

    @SerializedName("secondaryButtonText")
    val secondaryButtonText: String?,

    @SerializedName("secondaryButtonType")
    val secondaryButtonType: AlertType?,

    var alertAsString: String,
)
