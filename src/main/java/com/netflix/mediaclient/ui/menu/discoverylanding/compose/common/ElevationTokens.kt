// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

object ElevationTokens {
    @JvmStatic fun decode(value: String): String = value
    @JvmStatic fun decodeString(value: String): String = value
}
