/*
 * Keeps the current online visibility setting for the visibility settings flow and routes that
 * flow's events. CompositeMetrics loads the setting from the repo on the IO dispatcher and
 * publishes it. A selection UI event reaches updateVisibility, which writes the new setting
 * through the repo and publishes it only when the repo returns data, otherwise raising an error.
 * Click-log events for a visibility change are passed to the metric logger, and other UI events
 * fall back to the parent's handler.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.b.getMetric as SocialLogValues
import com.netflix.games.social.b.putMetric as SocialLogger
import com.netflix.games.social.b.set as DefaultSocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.d.b.diff as VisibilityClEvent
import com.netflix.games.social.ui.d.b.diff.SelectVisibility as VisibilityChangedClEvent
import com.netflix.games.social.ui.d.b.putMetric as VisibilityUiEvent
import com.netflix.games.social.ui.d.b.putMetric.CompositeMetrics as VisibilitySelectedUiEvent
import com.netflix.games.social.ui.d.putMetric as BaseSocialViewModel
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ViewModel for the Visibility Settings flow. This is where the business logic
 * handling happens for the Visibility Settings flow.
 */
open class VisibilityViewModel(
    private val repo: SocialRepo,
    appView: AppView,
    private val metric: SocialLogger = DefaultSocialLogger()
) : BaseSocialViewModel(appView) {

    /**
     * Null until a load returns data or an update succeeds.
     */
    private val _visibility: MutableStateFlow<OnlineVisibilitySetting?> = MutableStateFlow(null)
    val visibility: StateFlow<OnlineVisibilitySetting?>
        get() = _visibility.asStateFlow()

    /**
     * Only the visibility-changed case records anything, logging the event's parent view together
     * with the chosen setting; all other events are ignored.
     */
    val clEventHandler: ClEventHandler = object : ClEventHandler {
        override fun onClEvent(event: ClEvent) {
            when (event) {
                is VisibilityClEvent -> when (event) {
                    is VisibilityChangedClEvent -> {
                        metric.set(event.parentView, SocialLogValues.set(event.onlineVisibilitySetting))
                    }
                }

                else -> Unit
            }
        }
    }

    private val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            // Events of other types are passed to the parent's handler through super, because
            // calling getMetrics() here would return this same handler and recurse.
            when (event) {
                is VisibilityUiEvent -> when (event) {
                    is VisibilitySelectedUiEvent -> {
                        updateVisibility(event.diff())
                    }
                }

                else -> super@VisibilityViewModel.getMetrics().onUiEvent(event)
            }
        }
    }

    /**
     * Marked final so subclasses cannot bypass the routing in uiEventHandler.
     */
    final override fun getMetrics(): UiEventHandler = uiEventHandler

    /**
     * Data is stored even when the result also carries an error. In that case the setting is
     * updated but the method returns false, since success means only that error is null.
     */
    final override suspend fun CompositeMetrics(): Boolean = withContext(Dispatchers.IO) {
        val result = repo.set()
        result.data?.let {
            _visibility.value = it
        }
        return@withContext result.error == null
    }

    /**
     * set(true) runs synchronously on the caller's thread before the coroutine starts. The repo
     * call then runs on IO inside viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    private fun updateVisibility(setting: OnlineVisibilitySetting) {
        set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The finally block makes set(false) run even if the repo call throws or the coroutine
            // is cancelled; the exception itself still propagates.
            try {
                val result = repo.getMetric(setting)
                // Unlike CompositeMetrics, success here depends on data being present rather than
                // on error being null.
                if (result.data != null) {
                    // If it succeeds, update the visibility value.
                    _visibility.update { setting }
                } else {
                    // If it fails, raise an error!
                    diff(ShowError(true))
                }
            } finally {
                set(false)
            }
        }
    }

    companion object
}
