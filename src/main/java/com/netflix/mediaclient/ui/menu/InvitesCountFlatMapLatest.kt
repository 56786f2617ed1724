/*
 * Feeds the collector from the model's getMetric.setIsValid() flow when a profile exists.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class InvitesCountFlatMapLatest(private val model: MenuSettingsViewModel) {
    // Without a current profile the count falls back to 0.
    suspend operator fun invoke(collector: FlowCollector<Int?>, profile: UserProfile?) {
        val flow: Flow<Int?> =
            if (profile != null) model.getMetric.setIsValid() else flowOf(0)
        // Returns only once the chosen flow completes, which for flowOf happens right after its
        // one value.
        collector.emitAll(flow)
    }
}
