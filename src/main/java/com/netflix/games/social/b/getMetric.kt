package com.netflix.games.social.b

import com.netflix.cl.model.game.SocialPlayerRecord
import com.netflix.games.social.ui.models.diff

/** The values the social CL events carry. */
object getMetric {
    /** The [player] as the profile [profileUcid] sees it. */
    @JvmStatic
    fun diff(player: diff, profileUcid: String): SocialPlayerRecord =
        SocialPlayerRecord(profileUcid, player.CompositeMetrics(), player.socialRelationship.name)
}
