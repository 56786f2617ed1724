package com.netflix.games.social.b

import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.SocialPlayerRecord
import com.netflix.games.social.ui.components.c.CompositeMetrics as SectionType
import com.netflix.games.social.ui.models.diff

/** The values the social CL events carry. */
object getMetric {
    /** The [player] as the profile [profileUcid] sees it. */
    @JvmStatic
    fun diff(player: diff, profileUcid: String): SocialPlayerRecord =
        SocialPlayerRecord(profileUcid, player.CompositeMetrics(), player.socialRelationship.name)

    /** The CL list a social section's rows are shown in. */
    @JvmStatic
    fun putMetric(section: SectionType): GamePlayerList = when (section) {
        SectionType.Friend -> GamePlayerList.friends
        SectionType.SuggestedFriend -> GamePlayerList.suggestedFriends
        SectionType.IncomingInvite -> GamePlayerList.friendRequests
        SectionType.OutgoingInvite -> GamePlayerList.sentFriendRequests
        SectionType.Blocked -> GamePlayerList.blockedPlayers
    }
}
