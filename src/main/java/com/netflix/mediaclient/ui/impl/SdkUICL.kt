package com.netflix.mediaclient.ui.impl

/**
 * Client logging of the menu (access) button.
 */
interface SdkUICL {
    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonPresented()

    fun logNetflixAccessButtonSelected()

    fun logShowNetflixAccessButtonApi()
}
