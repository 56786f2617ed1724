/*
 * Maps an item to one of the three ServerElementEntityData variants by its typename and returns
 * null for any other typename.
 */
package com.netflix.depp.impl.pinot.model

import app.graphql5.ItemSummaryData
import app.hash.EndCursorSource
import unnamed.StringTable

fun ItemSummaryData.createEntityData(
    sectionMetadata: EndCursorSource,
    rank: Int
): ServerElementEntityData? {
    // Branches are checked in order with equals, so if two decoded values were equal, the earlier
    // branch would win.
    return when (typename) {
        StringTable.decode(50) -> {
            ServerElementEntityData.FirstEntityData(this, sectionMetadata, rank)
        }

        StringTable.decode(54) -> {
            ServerElementEntityData.SecondEntityData(this, sectionMetadata, rank)
        }

        StringTable.decode(81) -> {
            ServerElementEntityData.ThirdEntityData(this, sectionMetadata, rank)
        }

        else -> {
            // Any typename outside these three gives null, so callers must handle a missing
            // entity.
            null
        }
    }
}
