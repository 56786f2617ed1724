package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.graphql5.TitledFragment

/**
 * buttons is declared in the body, so equals, hashCode and copy ignore it. An empty item list
 * yields no buttons, not the defaults.
 */
data class CurrentGame (
    val title: String,
    val topSection: ServerElementSectionData.SingleItemSectionData? = null,
)
{
    // Buttons from the top section's items, or the default list when the section has none
    val buttons: List<TitledFragment> = topSection
        ?.data
        ?.game
        ?.entity
        ?.pinotUIEntity
        ?.extra
        ?.items
        ?.mapNotNull { it?.pinotButton?.content } ?: defaultButtonList
}

// No default buttons are known beyond the server's; the section's own list is used as sent.
private val defaultButtonList: List<TitledFragment> = emptyList()
