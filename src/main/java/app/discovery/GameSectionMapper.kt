package app.discovery

import app.graphql5.ItemData
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GraphQLGame
import tracking.StatTrackingInfo

/** Turns a row of the discovery page, as the server sends it, into the menu's [GameSection]. */
object GameSectionMapper {
    /**
     * The row is keyed by its cursor (title); its games keep their place in the row for tracking.
     * sectionId (the page the row belongs to) is not part of the row itself.
     * Entries that are not games are left out. expanded tells whether the server has more games,
     * footer is the cursor to load them from.
     */
    fun mapSection(sectionId: String, sectionCursor: String, section: ItemData, sectionIndex: Int): GameSection {
        val games = section.stats?.edges.orEmpty().mapIndexedNotNull { index, edge ->
            val entity = edge.node?.pinotAppIconEntityTreatmentFragment ?: return@mapIndexedNotNull null
            val ref = entity.meta ?: return@mapIndexedNotNull null
            val game = ref.onGame?.gameSummary ?: return@mapIndexedNotNull null
            GraphQLGame(
                rank = game.count,
                gameTitle = ref.unifiedEntityId,
                trackingInfo = StatTrackingInfo(
                    game.count, ref.unifiedEntityId, section.title, index, sectionIndex,
                    section.owner?.trackId, entity.block?.artwork?.key
                ),
                metadata = GraphQLGame.Metadata(
                    GraphQLGame.AppStoreAction(entity.extra?.onPinotNavigateToAppStoreAction?.packageName)
                ),
                imageCache = null,
                artworkUrl = entity.block?.artwork?.url,
            )
        }
        return GameSection(
            title = sectionCursor,
            header = section.title,
            subtitle = section.subtitle,
            games = games,
            totalCount = section.stats?.totalCount ?: games.size,
            expanded = section.stats?.pageInfo?.hasNextPage ?: false,
            footer = section.stats?.pageInfo?.endCursor,
        )
    }
}
