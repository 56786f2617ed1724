package com.netflix.mediaclient.ui.menu

/** What the menu's about section shows: the device's ESN, the SDK's version and the game app's version. */
data class MenuAboutGame(
    val esn: String,
    val appVersion: String,
    val cloudVersion: String,
)
