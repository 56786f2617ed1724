/*
 * Declares the social calls a game can make: friend and block lists and presence, which answer
 * through a Callback, friend removal, the social, block and report modals, and SocialEventHandler
 * registration.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * The player's friends, blocks and presence, and the social screens.
 */
interface SocialApi {
    fun getFriends(callback: Callback<List<Profile>>)

    fun getBlocks(callback: Callback<List<Profile>>)

    /**
     * Each map value is a PresenceInfoResult holding a PresenceInfo or an Error.
     */
    fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

    fun removeFriend(userId: String, callback: Callback<String>)

    fun showSocialModal(source: String)

    fun showBlockPlayerModal(userId: String)

    fun showReportPlayerModal(userId: String)

    fun registerEventHandler(eventHandler: SocialEventHandler)

    fun unregisterEventHandler(eventHandler: SocialEventHandler)
}
