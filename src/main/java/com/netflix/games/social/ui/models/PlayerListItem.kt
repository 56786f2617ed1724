package com.netflix.games.social.ui.models

/**
 * A sealed class that represents an item in a player list.
 *
 * @property id The id of the player.
 */
sealed class PlayerListItem (
        val id: String
) {
    /**
     * The id comes from the wrapped SocialPlayer, so items for the same player share an id across
     * subclasses.
     */
    data class MyFriendItem(val socialPlayer: SocialPlayer) :
        PlayerListItem(socialPlayer.id) {
        companion object {
            /**
             * All four item types use ITEM_TYPE 8, so this value alone does not identify the
             * subclass.
             */
            const val ITEM_TYPE = 8
        }
    }

    data class SuggestedFriendItem(val socialPlayer: SocialPlayer) :
        PlayerListItem(socialPlayer.id) {
        companion object {
            const val ITEM_TYPE = 8
        }
    }

    data class InviteItem(val socialPlayer: SocialPlayer) :
        PlayerListItem(socialPlayer.id) {
        companion object {
            const val ITEM_TYPE = 8
        }
    }

    data class BlockedPlayerItem(val socialPlayer: SocialPlayer) :
        PlayerListItem(socialPlayer.id) {
        companion object {
            const val ITEM_TYPE = 8
        }
    }
}
