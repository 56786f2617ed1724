/*
 * A view model built on the shared list view model that exposes a readiness signal: ready starts
 * as null and becomes Unit the first time any of the three reset overrides is called with success
 * true. Each override lets the parent do its work first and only then sets the flag. Nothing in
 * this class sets the flag back to null, and the metrics check always allows metrics.
 */
package com.netflix.games.social.ui.d

import com.netflix.cl.model.AppView
import com.netflix.games.social.b.putMetric as SocialLogger
import com.netflix.games.social.b.set as DefaultSocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.d.b.getMetric as SocialActionEvent
import com.netflix.games.social.ui.d.SocialListViewModel as BaseRepoViewModel
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadyViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: SocialLogger = DefaultSocialLogger()
) : BaseRepoViewModel(
    repo,
    view,
    metric
) {
    /**
     * Once it holds Unit, later successes assign the same value again, so a StateFlow collector
     * gets no new emission.
     */
    private val _ready: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val ready: StateFlow<Unit?>
        get() = _ready.asStateFlow()
    /**
     * Allows metrics unconditionally, without suspending or checking anything.
     */
    override suspend fun checkMetricsAllowed(): Boolean {
        return true
    }

    override fun resetView(success: Boolean, event: UiEvent?) {
        // The parent call comes first, so collectors of ready only see the change after the base
        // handling has finished.
        super.resetView(success, event)
        if (success) {
            _ready.value = Unit
        }
    }

    override fun resetDetail(success: Boolean, event: SocialActionEvent?) {
        super.resetDetail(success, event)
        if (success) {
            _ready.value = Unit
        }
    }

    override fun resetLoad(success: Boolean, event: UiEvent?) {
        super.resetLoad(success, event)
        if (success) {
            _ready.value = Unit
        }
    }

    companion object
}
