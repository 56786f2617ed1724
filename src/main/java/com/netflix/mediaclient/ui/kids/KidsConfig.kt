package com.netflix.mediaclient.ui.kids

/** Whether the game runs the SDK's screens in kids mode. */
interface KidsConfig {
    val isKidsModeEnabled: Boolean
}
