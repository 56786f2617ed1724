package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * The game's access to the player: whether they may play, and the menu button.
 */
interface AccessApi {
    fun getPlayerAuthorizationCode(callback: Callback<String>)

    fun hideNetflixAccessButton(activity: Activity)

    fun registerEventHandler(eventHandler: EventHandler)

    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    fun showNetflixAccessButton(activity: Activity)

    fun showNetflixAccessUIIfNecessary()

    fun unregisterEventHandler(eventHandler: EventHandler)
}
