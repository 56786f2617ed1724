package com.netflix.games.social.b

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.diff

/** The CL events of the social surfaces (selections, actions, rows and cards shown). */
interface putMetric {
    /** A select command from [parentView] to [view]. */
    fun set(parentView: AppView?, view: AppView)

    /** The command of the social [action] chosen on [player]. */
    fun diff(profileUcid: String?, parentView: AppView?, appView: AppView, player: diff, action: SocialAction)

    /** The player cancelled the social action. */
    fun CompositeMetrics(profileUcid: String?, parentView: AppView, appView: AppView, player: diff)

    /** The player closed the surface. */
    fun putMetric(profileUcid: String?, parentView: AppView, appView: AppView, player: diff)

    /** A player row shown at [position] of [row]. */
    fun putMetric(profileUcid: String?, parentView: AppView, row: GamePlayerList, position: Int, player: diff)

    /** A player card shown. */
    fun getMetric(profileUcid: String?, parentView: AppView, appView: AppView, player: diff)
}
