/*
 * Models the sections built from an EntityFragment as a closed set of five variants. The list,
 * carousel and gallery variants are EndCursorSource pages: each one builds its items when
 * constructed, by putting the previousItems passed in first and then the entities read from its
 * own path in the fragment. The single-item and zero-item variants keep only the shared fields.
 */
package com.netflix.depp.impl.pinot.model

import app.graphql5.EntityFragment
import app.hash.EndCursorSource
import app.util.SectionData

/**
 * Sealed, so a when over these five variants needs no else branch.
 */
sealed interface ServerElementSectionData : SectionData {
    /**
     * Each paged variant reads its entities from a different path inside this fragment.
     */
    override val data: EntityFragment
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?

    data class SingleItemSectionData(
        override val data: EntityFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    /**
     * Entities come from data.metadata.item.pinotEntityConnection.items, and a null anywhere on
     * that path adds nothing. Ranks continue after previousItems. An entity with no node or
     * pinotUIEntity is dropped but still uses up its index, so with 3 previous items and a null
     * second entity the ranks are 3 and 5.
     */
    data class ListItemSectionData(
        override val data: EntityFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : EndCursorSource, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> = previousItems + data.metadata
            ?.item
            ?.pinotEntityConnection
            ?.items
            .orEmpty()
            .mapIndexedNotNull { index, entity ->
                entity.node?.pinotUIEntity?.createEntityData(
                    rank = index + previousItems.size,
                    sectionMetadata = this
                )
            }
    }

    /**
     * Same ranking as the list variant, but entities come from
     * data.profile.owner.pinotEntityConnection.items.
     */
    data class CarouselSectionData(
        override val data: EntityFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : EndCursorSource, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> =
            (previousItems + data.profile?.owner?.pinotEntityConnection?.items.orEmpty()
                .mapIndexedNotNull { index, entity ->
                    entity.node?.pinotUIEntity?.createEntityData(
                        rank = index + previousItems.size,
                        sectionMetadata = this
                    )
                })
    }

    /**
     * Same ranking as the list variant, but entities come from
     * data.stats.data.pinotEntityConnection.items.
     */
    data class GalleryItemSectionData(
        override val data: EntityFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : EndCursorSource, ServerElementSectionData {
        // Previously loaded items followed by this page's entities, indexed after them
        val items: List<ServerElementEntityData> = previousItems + data.stats
            ?.data
            ?.pinotEntityConnection
            ?.items
            .orEmpty()
            .mapIndexedNotNull { index, entity ->
                entity.node?.pinotUIEntity?.createEntityData(
                    rank = index + previousItems.size,
                    sectionMetadata = this
                )
            }
    }


    /**
     * Has no items list and no endCursor, so it takes no part in paging.
     */
    data class ZeroItemSectionData(
        override val data: EntityFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData
}
