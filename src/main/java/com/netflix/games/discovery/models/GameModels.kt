package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo

/** What the log events of a game shown in the discovery page carry. */
typealias GameTrackingInfo = TrackingInfo

/** The discovery page the menu shows, by its id. */
data class GamePage(val pageId: String)

/** One row of games of the discovery page; games holds those loaded so far, totalCount all of them. */
data class GameSection(
    val title: String,
    val header: String?,
    val subtitle: String?,
    val games: List<GraphQLGame>,
    val totalCount: Int,
    val expanded: Boolean,
    val footer: String?,
)

/** A game of the discovery page: rank is the game's id, gameTitle its unified entity id, artworkUrl its tile's image. */
data class GraphQLGame(
    val rank: Int,
    val gameTitle: String,
    val trackingInfo: GameTrackingInfo,
    val metadata: Metadata?,
    val imageCache: Links?,
    val artworkUrl: String?,
) {
    /** The store entry of the game: its package, when it is an Android game. */
    data class Metadata(val appStoreAction: AppStoreAction?)

    data class AppStoreAction(val packageName: String?)

    data class Links(val universalLinkUri: String?)
}
