package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/** The game's listener for changes to the player's friends, blocks and their presence. */
interface SocialEventHandler {
    fun onFriendAdded(friend: Profile)

    fun onFriendRemoved(friend: Profile)

    fun onBlockAdded(blocked: Profile)

    fun onBlockRemoved(blocked: Profile)

    fun onPresenceUpdated(player: PresenceInfo)
}
