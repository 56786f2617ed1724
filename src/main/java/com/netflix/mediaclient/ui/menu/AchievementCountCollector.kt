/*
 * A flow collector that relays each achievement count, null included, to the view model by posting
 * it to CompositeMetricsCollectorBuilder.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementCountCollector(
    private val model: MenuSettingsViewModel
) : FlowCollector<AchievementCount?> {
    override suspend fun emit(value: AchievementCount?) {
        model.CompositeMetricsCollectorBuilder.postValue(value)
    }
}
