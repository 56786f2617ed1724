package com.netflix.games.social.ui.d.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * Metrics for social components
 */
interface diff : ClEvent {

    /**
     * Used when the player selects a new visibility setting
     */
    data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView
    ) : diff
}
