/*
 * Input to the achievements controller: offline flag and achievement list, both defaulted empty.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

data class AchievementsState(
        val offline: Boolean = false,
        val achievements: List<Achievement> = emptyList()
)
