/*
 * Declares the game's achievement calls: listing and unlocking answer through a Callback, while
 * showing the panel returns nothing.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/**
 * The player's achievements in this game.
 */
interface AchievementsApi {
    fun getAchievements(callback: Callback<List<Achievement>>)

    fun showAchievementsPanel()

    fun unlockAchievement(achievementId: String, callback: Callback<Achievement>)
}
