/*
 * Turns a profile fragment response into section models. Each edge whose link carries section data
 * is mapped by its typename to one of five section kinds. Each model is stamped with the
 * response's request id and a position. buildSections numbers positions from zero and
 * buildSectionsAt from a caller-given offset, and both delegate to collectSections.
 */
package app.hash

import app.graphql5.ProfileFragmentData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import unnamed.StringTable

object SectionBuilder {

    fun buildSections(response: ProfileFragmentData): List<ServerElementSectionData> {
        return collectSections(response, 0)
    }

    fun buildSectionsAt(response: ProfileFragmentData, baseIndex: Int): List<ServerElementSectionData> {
        return collectSections(response, baseIndex)
    }

    fun collectSections(response: ProfileFragmentData, baseIndex: Int): List<ServerElementSectionData> {
        // A missing action or request id becomes an empty string instead of failing the whole
        // build.
        val requestId = response.profile.action?.requestId ?: ""

        // Edges are dropped when they lack section data or their typename matches no branch, but
        // the index still counts them, so positions keep the gaps. A null meta or edge list yields
        // an empty list.
        return response.meta?.edges?.mapIndexedNotNull { index, edge ->
            val sectionData = edge.pinotSectionEdge.link?.pinotSectionData
                ?: return@mapIndexedNotNull null

            // Example: with baseIndex 10, the third edge (index 2) gets position 12.
            val idx = index + baseIndex
            val sectionId = edge.pinotSectionEdge.code
            val itemId = edge.pinotSectionEdge.label

            // Zero and single item sections get the edge label, and the other three get the edge
            // code. Only those three also carry an end cursor, each read from a different path.
            when (sectionData.typename) {
                StringTable.get(10) -> ServerElementSectionData.ZeroItemSectionData(
                    sectionData, requestId, idx, itemId,
                    sectionData.thumbnail?.trackId
                )
                StringTable.get(11) -> ServerElementSectionData.SingleItemSectionData(
                    sectionData, requestId, idx, itemId,
                    sectionData.thumbnail?.trackId
                )
                StringTable.get(12) -> ServerElementSectionData.CarouselSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.profile?.owner?.pinotEntityConnection?.pageInfo?.endCursor
                )
                StringTable.get(13) -> ServerElementSectionData.GalleryItemSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.stats?.data?.pinotEntityConnection?.pageInfo?.endCursor
                )
                StringTable.get(14) -> ServerElementSectionData.ListItemSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.metadata?.item?.pinotEntityConnection?.pageInfo?.endCursor
                )
                else -> null
            }
        } ?: emptyList()
    }

}
