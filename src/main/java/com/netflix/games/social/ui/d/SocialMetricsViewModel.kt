/*
 * Base view model that maps UI events to values posted on metricsEvent, holds the error dialog
 * state and runs the subclass's checkMetricsAllowed once in viewModelScope. While that check runs,
 * snapshotEnabled is turned on, and a failed check is published through errorState. Observers only
 * get read-only StateFlow views, which change solely through diff, setSnapshotEnabled and
 * updateMetricsState.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class SocialMetricsViewModel(
    private val appView: AppView
) : ViewModel() {
    /**
     * metricsEvent() and the protected events() both return this object, so subclasses and
     * observers see the same posted values.
     */
    private val metricsEvent = SingleLiveEvent<addMetricsCollector>()
    private val snapshotEnabled = MutableStateFlow(true)
    private val errorState = MutableStateFlow(ShowError(isError = false))
    private val metricsEnabled = MutableStateFlow(true)
    /**
     * Starts true and turns false on the first allowed update. After that, updateMetricsState
     * keeps it false.
     */
    private val statefulMetrics = MutableStateFlow(true)
    
    /**
     * Only BaseUiEvent values are handled, and any other UiEvent is ignored.
     */
    private val uiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            when (event) {
                is BaseUiEvent -> when (event) {
                    BaseUiEvent.BackToGame -> metricsEvent.postValue(addMetricsCollector.putMetric)
                    BaseUiEvent.NavigationBack -> metricsEvent.postValue(addMetricsCollector.getMetric)
                    BaseUiEvent.RetryConnectivity -> metricsEvent.postValue(addMetricsCollector.set)
                    is BaseUiEvent.CloseErrorDialog -> handleCloseErrorDialog(event)
                }
            }
        }
    }

    private var isFirstAttempt = true

    fun metricsEvent(): SingleLiveEvent<addMetricsCollector> = metricsEvent

    fun errorStateFlow(): StateFlow<ShowError> = errorState.asStateFlow()

    fun statefulMetricsFlow(): StateFlow<Boolean> = statefulMetrics.asStateFlow()

    fun createMetrics(): StateFlow<Boolean> = metricsEnabled.asStateFlow()

    fun diff(error: ShowError) {
        errorState.update { error }
    }

    /**
     * handleCloseErrorDialog forwards its close action through this call, so an overriding handler
     * also receives it.
     */
    open fun getMetrics(): UiEventHandler = uiEventHandler

    fun getSnapshot(): StateFlow<Boolean> = snapshotEnabled.asStateFlow()

    fun currentAppView(): AppView = appView

    // Starts the check only once, on the first call that allows it; later calls just update metricsEnabled.
    fun updateMetricsState(allowed: Boolean) {
        // Example: a call with allowed=false leaves this flow true. A later call with allowed=true
        // launches the check and sets the flow to false, so further calls launch nothing.
        statefulMetrics.update { currentState ->
            if (!currentState) return@update false
            
            if (allowed) {
                viewModelScope.launch {
                    if (isFirstAttempt) setSnapshotEnabled(true)
                    
                    // The snapshot stays enabled when the check reports failure.
                    var success = true
                    // If checkMetricsAllowed throws, success is still true, so the finally block
                    // clears isFirstAttempt and disables the snapshot before the exception
                    // propagates.
                    try {
                        success = checkMetricsAllowed()
                        if (!success) {
                            diff(ShowError(
                                isError = true,
                                primaryAction = if (isFirstAttempt) BaseUiEvent.NavigationBack else null
                            ))
                        }
                    } finally {
                        if (success) {
                            isFirstAttempt = false
                            setSnapshotEnabled(false)
                        }
                    }
                }
                false
            } else {
                true
            }
        }
        // Set on every call, whether or not a check was launched.
        metricsEnabled.value = allowed
    }

    abstract suspend fun checkMetricsAllowed(): Boolean

    /**
     * errorState is cleared before uiEventOnClose is forwarded. A null action or one that is not a
     * BaseUiEvent is dropped.
     */
    open fun handleCloseErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
        diff(ShowError(isError = false))
        event.uiEventOnClose?.let { action ->
            when (action) {
                is BaseUiEvent -> getMetrics().onUiEvent(action)
            }
        }
    }

    fun setSnapshotEnabled(enabled: Boolean) {
        snapshotEnabled.update { enabled }
    }

    protected fun events(): SingleLiveEvent<addMetricsCollector> = metricsEvent
}
