package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.logReflectionException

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
    val buttons: List<logReflectionException> = topSection
        ?.CompositeMetrics()
        ?.metrics
        ?.CompositeMetrics()
        ?.diff()
        ?.putMetric()
        ?.CompositeMetrics()
        ?.mapNotNull { it?.set()?.set() } ?: defaultButtonList
}
