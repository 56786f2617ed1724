/*
 * Builds AchievementsViewModel with the given repository for ViewModelProvider and throws
 * IllegalArgumentException for unrelated classes.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is AchievementsViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AchievementsViewModel(achievementsRepo = achievementsRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
