package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.onReceive

/**
 * Sealed, so a `when` over these five section kinds can be exhaustive without an else branch.
 */
sealed interface ServerElementSectionData : com.netflix.depp.api.CompositeMetrics<onReceive>, diff {
    /**
     * Has no endCursor or previousItems, so this section never accumulates further pages.
     */
    data class SingleItemSectionData(
        override val data: onReceive,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    /**
     * items is declared in the body, so equals, hashCode and toString leave it out, and copy
     * recomputes it from data and previousItems. The index counts entities whose conversion
     * returns null, so a dropped entry leaves a gap. With 20 previous items and a null at position
     * 0, the first kept entity gets index 21.
     */
    data class ListItemSectionData(
        override val data: onReceive,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : com.netflix.depp.impl.pinot.model.CompositeMetrics, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> = previousItems + data.getSnapshot()
            ?.CompositeMetrics()
            ?.putMetric()
            ?.putMetric()
            .orEmpty()
            .mapIndexedNotNull { index, entity ->
                entity.diff()?.putMetric()?.putMetric(
                    index + previousItems.size,
                    this
                )
            }
    }

    /**
     * Same paging rule as ListItemSectionData. A null anywhere in the chain yields no new
     * entities, so items equals previousItems.
     */
    data class CarouselSectionData(
        override val data: onReceive,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : com.netflix.depp.impl.pinot.model.CompositeMetrics, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> =
            (previousItems + data.createMetrics()?.getMetric()?.getMetric()?.putMetric().orEmpty()
                .mapIndexedNotNull { index, entity ->
                    entity.diff()?.putMetric()?.putMetric(
                        index + previousItems.size,
                        this
                    )
                })
    }

    /**
     * Same paging and index-gap rules as ListItemSectionData, reading entities through a different
     * chain on data.
     */
    data class GalleryItemSectionData(
        override val data: onReceive,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : com.netflix.depp.impl.pinot.model.CompositeMetrics, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> = previousItems + data.CompositeMetricsCollectorBuilder()
            ?.CompositeMetrics()
            ?.diff()
            ?.putMetric()
            .orEmpty()
            .mapIndexedNotNull { index, entity ->
                entity.diff()?.putMetric()?.putMetric(
                    index + previousItems.size,
                    this
                )
            }
    }


    data class ZeroItemSectionData(
        override val data: onReceive,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData
}
