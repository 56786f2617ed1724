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
        val requestId = response.profile.pageTrackingRequest?.requestId ?: ""

        return response.meta?.edges?.mapIndexedNotNull { index, edge ->
            val sectionData = edge.pinotSectionEdge.sectionHolder?.pinotSectionData
                ?: return@mapIndexedNotNull null

            val idx = index + baseIndex
            val sectionId = edge.pinotSectionEdge.sectionId
            val itemId = edge.pinotSectionEdge.itemId

            when (sectionData.typename) {
                StringTable.get(10) -> ServerElementSectionData.SimpleSectionData(
                    sectionData, requestId, idx, itemId,
                    sectionData.thumbnail?.trackId
                )
                StringTable.get(11) -> ServerElementSectionData.SingleItemSectionData(
                    sectionData, requestId, idx, itemId,
                    sectionData.thumbnail?.trackId
                )
                StringTable.get(12) -> ServerElementSectionData.PrimaryEdgesSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.profile?.owner?.pinotEntityConnection?.pageInfo?.endCursor
                )
                StringTable.get(13) -> ServerElementSectionData.SecondaryEdgesSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.stats?.data?.pinotEntityConnection?.pageInfo?.endCursor
                )
                StringTable.get(14) -> ServerElementSectionData.TertiaryEdgesSectionData(
                    sectionData, requestId, idx, sectionId,
                    sectionData.thumbnail?.trackId,
                    sectionData.metadata?.item?.entityConnection?.pageInfo?.endCursor
                )
                else -> null
            }
        } ?: emptyList()
    }

}
