/*
 * Feeds the given collector from the model's getMetric.equals() flow whenever a user profile is
 * present.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AvailableFriendsCountFlatMapLatest(private val model: MenuSettingsViewModel) {
    // Without a current profile the count falls back to 0.
    suspend operator fun invoke(collector: FlowCollector<Int?>, profile: UserProfile?) {
        val flow: Flow<Int?> =
            if (profile != null) model.getMetric.equals() else flowOf(0)
        // Suspends until the chosen flow completes; flowOf(0) ends after its single emission.
        collector.emitAll(flow)
    }
}
