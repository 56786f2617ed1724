/*
 * Backs the social list screens with three screen states and one per-player action map, each held
 * in a MutableStateFlow that the UI reads through a read-only StateFlow. UI events reach
 * uiEventHandler, which sends each getMetric subtype to one method here and passes every other
 * event to the parent's handler, while CompositeMetrics events from clEventHandler go to actions
 * with one fixed context id. Profile fetches from repo run in viewModelScope, and each is held in
 * a Job that is cancelled before its state is replaced, so an older fetch cannot write over a
 * newer one. Failures raise a recoverable ShowError, and its close event is fed back through
 * handleCloseErrorDialog to reset whatever was loading.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.d.b.CompositeMetrics
import com.netflix.games.social.ui.d.b.getMetric
import com.netflix.games.social.ui.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base ViewModel for the social list screens.
 * Runs social actions per player, loads player profiles and drives the
 * block and report confirmation bottom sheets.
 */
abstract class SocialListViewModel(
    private val repo: SocialRepo,
    view: com.netflix.cl.model.AppView,
    private val actions: com.netflix.games.social.b.putMetric
) : SocialMetricsViewModel(view) {
    /**
     * Built lazily, so repo.diff() runs once, on the first read of clEventHandler, and that same
     * contextId goes with every actions call afterwards.
     */
    private val clEventHandlerDelegate = lazy {
        object : ClEventHandler {
            private val contextId: String = repo.diff()

            override fun onClEvent(event: ClEvent) {
                // Only CompositeMetrics events are handled and any other ClEvent is ignored; each
                // branch passes the event's fields, with the shared contextId where the call takes
                // it, to a single method on actions.
                if (event is CompositeMetrics) {
                    when (event) {
                        is CompositeMetrics.getMetric ->
                            actions.diff(
                                contextId,
                                event.getMetric(),
                                event.set(),
                                event.CompositeMetrics(),
                                event.diff()
                            )
                        is CompositeMetrics.CompositeMetrics_2 ->
                            actions.getMetric(
                                contextId,
                                event.getMetric(),
                                event.CompositeMetrics(),
                                event.putMetric()
                            )
                        is CompositeMetrics.set ->
                            actions.putMetric(
                                contextId,
                                view,
                                com.netflix.games.social.b.getMetric.putMetric(event.diff()),
                                event.putMetric(),
                                event.set()
                            )
                        is CompositeMetrics.putMetric ->
                            actions.CompositeMetrics(
                                contextId,
                                event.set(),
                                event.putMetric(),
                                event.CompositeMetrics()
                            )
                        is CompositeMetrics.diff ->
                            actions.putMetric(
                                contextId,
                                event.set(),
                                event.CompositeMetrics(),
                                event.diff()
                            )
                        is CompositeMetrics.getMetrics ->
                            actions.set(event.CompositeMetrics(), event.getMetric())
                    }
                }
            }
        }
    }
    /**
     * Holds diff.CompositeMetrics when idle or after resetLoad, diff.set while loadDiff is
     * fetching, and diff.getMetric(profile) once the fetch returns a profile.
     */
    private val loadState = MutableStateFlow<diff<com.netflix.games.social.ui.models.diff>>(diff.CompositeMetrics)
    /**
     * State for the sheet filled by showBlockConfirmation and showView, paired with the AppView it
     * was opened from; the UNKNOWN and diff.CompositeMetrics pair is also what resetView restores.
     */
    private val viewState =
        MutableStateFlow<Pair<com.netflix.cl.model.AppView, diff<com.netflix.games.social.ui.models.diff>>>(
            Pair(
                com.netflix.cl.model.AppView.UNKNOWN,
                diff.CompositeMetrics
            )
        )
    /**
     * Same shape as viewState but for showReportConfirmation and showDetail, and it is reset by
     * resetDetail.
     */
    private val detailState =
        MutableStateFlow<Pair<com.netflix.cl.model.AppView, diff<com.netflix.games.social.ui.models.diff>>>(
            Pair(
                com.netflix.cl.model.AppView.UNKNOWN,
                diff.CompositeMetrics
            )
        )
    val clEventHandler: com.netflix.mediaclient.ui.common.compose.ClEventHandler by clEventHandlerDelegate
    private val uiEventHandler: com.netflix.mediaclient.ui.common.compose.UiEventHandler =
        object : com.netflix.mediaclient.ui.common.compose.UiEventHandler {
            // getMetric.CompositeMetrics is matched by equality, not by type, unlike the other
            // branches. A follow-up event passed to a reset method is sent back into this same
            // handler.
            override fun onUiEvent(event: com.netflix.mediaclient.ui.common.compose.UiEvent) {
                when (event) {
                    is getMetric -> {
                        when (event) {
                            is getMetric.getMetrics ->
                                acceptIncomingInvite(
                                    playerId = event.diff(),
                                    trigger = event.CompositeMetrics()
                                )
                            is getMetric.isValid ->
                                declineIncomingInvite(
                                    playerId = event.CompositeMetrics(),
                                    trigger = event.diff()
                                )
                            getMetric.CompositeMetrics -> resetValidity()
                            is getMetric.CompositeMetricsCollector ->
                                sendFriendInvite(
                                    playerId = event.CompositeMetrics(),
                                    trigger = event.diff()
                                )
                            is getMetric.toString -> removeFriend(event.getMetric())
                            is getMetric.createMetrics -> loadDiff(event.getMetric())
                            is getMetric.setIsValid -> loadDiff(event.diff())
                            is getMetric.getSnapshot -> resetLoad(
                                reset = event.putMetric(),
                                event = event.getMetric()
                            )
                            is getMetric.hashCode -> removeAction(
                                playerId = event.putMetric(),
                                action = event.set()
                            )
                            is getMetric.set -> showView(
                                profile = event.CompositeMetrics(),
                                view = event.getMetric()
                            )
                            is getMetric.putMetric -> blockPlayer(event.set())
                            is getMetric.getMetric_2 -> resetView(
                                reset = event.set(),
                                event = event.getMetric()
                            )
                            is getMetric.getLatestDiff ->
                                unblockPlayer(
                                    playerId = event.CompositeMetrics(),
                                    trigger = event.putMetric()
                                )
                            is getMetric.diff ->
                                showBlockConfirmation(
                                    playerId = event.putMetric(),
                                    view = event.getMetric()
                                )
                            is getMetric.CompositeMetricsCollectorBuilder -> reportPlayer(event.getMetric())
                            is getMetric.equals ->
                                resetDetail(
                                    reset = event.putMetric(),
                                    event = event.getMetric()
                                )
                        }
                    }
                    else -> baseUiEventHandler().onUiEvent(event)
                }
            }
        }
    /**
     * Read-only views, so code outside the class and its subclasses can only observe these states.
     */
    val viewStateFlow get() = viewState.asStateFlow()
    /**
     * Keyed by player id, then by SocialAction. setActionState and removeAction always swap in
     * whole new immutable maps, so every change is a new value for the flow.
     */
    private val actionState = MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, diff<Unit>>>>(
        persistentMapOf()
    )
    val actionStateFlow get() = actionState.asStateFlow()
    val detailStateFlow get() = detailState.asStateFlow()
    val loadStateFlow get() = loadState.asStateFlow()
    /**
     * Gives subclasses write access to the same flow that loadStateFlow exposes.
     */
    protected val mutableLoadState get() = loadState
    /**
     * Each job is the latest fetch for one state: collectorJob for detailState, validationJob for
     * loadState and metricsJob for viewState. Cancelling it before that state is written stops a
     * slower, older fetch from landing afterwards.
     */
    private var collectorJob: Job? = null
    private var validationJob: Job? = null
    private var metricsJob: Job? = null

    protected open fun resetView(
        reset: Boolean,
        event: com.netflix.mediaclient.ui.common.compose.UiEvent?
    ) {
        // The pending fetch is cancelled before the initial pair is restored, so it cannot write a
        // profile back over the reset.
        metricsJob?.cancel()
        viewState.value = Pair(com.netflix.cl.model.AppView.UNKNOWN, diff.CompositeMetrics)
        event?.let { getMetrics().onUiEvent(it) }
    }

    protected open fun resetDetail(
        reset: Boolean,
        event: getMetric?
    ) {
        // Cancels the report-sheet fetch before restoring detailState, for the same reason as in
        // resetView.
        collectorJob?.cancel()
        detailState.value = Pair(com.netflix.cl.model.AppView.UNKNOWN, diff.CompositeMetrics)
        event?.let { getMetrics().onUiEvent(it) }
    }

    protected open fun resetLoad(
        reset: Boolean,
        event: com.netflix.mediaclient.ui.common.compose.UiEvent?
    ) {
        // Cancelling first stops a running loadDiff from writing a profile after loadState has
        // gone back to idle.
        validationJob?.cancel()
        loadState.value = diff.CompositeMetrics
        event?.let { getMetrics().onUiEvent(it) }
    }

    /**
     * Every event routed through getMetrics(), including the follow-up events in the reset
     * methods, enters uiEventHandler first.
     */
    override fun getMetrics(): com.netflix.mediaclient.ui.common.compose.UiEventHandler = uiEventHandler

    /**
     * The parent's handling runs first. Then uiEventOnClose is replayed through this class's
     * handler when it is a getMetric event. This is how the close events built in the ShowError
     * calls below reach resetView, resetDetail, resetLoad and removeAction. Any other close event
     * is not replayed here.
     */
    final override fun handleCloseErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        super.handleCloseErrorDialog(dialog)
        when (val event = dialog.uiEventOnClose) {
            is getMetric -> getMetrics().onUiEvent(event)
            else -> null
        }
    }

    fun showDetail(
        profile: com.netflix.games.social.ui.models.diff,
        view: com.netflix.cl.model.AppView
    ) {
        // Cancels any report fetch still running so its result cannot replace the profile set
        // here.
        collectorJob?.cancel()
        detailState.value = Pair(view, diff.getMetric(profile))
    }

    /**
     * Example: loadDiff("p1") sets diff.set and starts the fetch. If no profile comes back,
     * loadState stays diff.set while the dialog shows. Closing the dialog sends getSnapshot(true),
     * which the handler turns into resetLoad: it cancels this job and returns loadState to
     * diff.CompositeMetrics.
     */
    fun loadDiff(playerId: String) {
        validationJob?.cancel()
        loadState.value = diff.set
        validationJob =
            viewModelScope.launch {
                // Success is judged only by data being non-null; the error is read only to fill
                // the dialog's code.
                val result = repo.getMetrics(playerId)
                val profile = result.data
                if (profile != null) {
                    loadState.value = diff.getMetric(profile)
                } else {
                    diff(
                        ShowError(
                            isRecoverable = true,
                            errorCode = result.error?.code,
                            uiEventOnClose = getMetric.getSnapshot(true)
                        )
                    )
                }
            }
    }

    fun showView(
        profile: com.netflix.games.social.ui.models.diff,
        view: com.netflix.cl.model.AppView
    ) {
        metricsJob?.cancel()
        viewState.value = Pair(view, diff.getMetric(profile))
    }

    fun showBlockConfirmation(
        playerId: String,
        view: com.netflix.cl.model.AppView
    ) {
        Log.getMetric("SocialListViewModel", "showBlockConfirmationBottomSheet: $playerId")
        metricsJob?.cancel()
        viewModelScope.launch {
            viewState.value = Pair(view, diff.set)
        }
        // When createMetrics() reads false, an error with code -7 is raised and no fetch starts.
        // Its close event getMetric_2(true) is handled as resetView.
        if (!createMetrics().value) {
            diff(
                ShowError(
                    isRecoverable = true,
                    errorCode = -7,
                    uiEventOnClose = getMetric.getMetric_2(true)
                )
            )
            return
        }
        metricsJob =
            viewModelScope.launch {
                // On success showView cancels metricsJob, which is this running coroutine, but the
                // state write still happens because cancellation is cooperative and no suspension
                // point lies between the two.
                val result = repo.getMetrics(playerId)
                val profile = result.data
                if (profile != null) {
                    showView(
                        profile = profile,
                        view = view
                    )
                } else {
                    diff(
                        ShowError(
                            isRecoverable = true,
                            errorCode = result.error?.code,
                            uiEventOnClose = getMetric.getMetric_2(true)
                        )
                    )
                }
            }
    }

    fun showReportConfirmation(
        playerId: String,
        view: com.netflix.cl.model.AppView
    ) {
        Log.getMetric("SocialListViewModel", "showReportConfirmationBottomSheet: $playerId")
        collectorJob?.cancel()
        viewModelScope.launch {
            detailState.value = Pair(view, diff.set)
        }
        // Mirrors showBlockConfirmation for detailState. Here the close event
        // getMetric.equals(true) is handled as resetDetail.
        if (!createMetrics().value) {
            diff(
                ShowError(
                    isRecoverable = true,
                    errorCode = -7,
                    uiEventOnClose = getMetric.equals(true)
                )
            )
            return
        }
        collectorJob =
            viewModelScope.launch {
                val result = repo.getMetrics(playerId)
                val profile = result.data
                if (profile != null) {
                    showDetail(
                        profile = profile,
                        view = view
                    )
                } else {
                    diff(
                        ShowError(
                            isRecoverable = true,
                            errorCode = result.error?.code,
                            uiEventOnClose = getMetric.equals(true)
                        )
                    )
                }
            }
    }

    /**
     * Example: with an empty map, setActionState("p1", BLOCK, diff.set) gives {"p1": {BLOCK:
     * diff.set}}. A later call for the same pair replaces that entry, and other players and
     * actions are kept as they were.
     */
    private fun setActionState(
        playerId: String,
        action: SocialAction,
        state: diff<Unit>
    ) {
        actionState.update {
            it.toMutableMap().apply {
                this[playerId] = (this[playerId] ?: persistentMapOf()).toMutableMap().apply {
                    this[action] = state
                }.toImmutableMap()
            }.toImmutableMap()
        }
    }

    /**
     * Returns the parent's UI handler for events that are not getMetric. Calling getMetrics() here
     * instead would return uiEventHandler and loop back into it.
     */
    private fun baseUiEventHandler() = super.getMetrics()

    /**
     * clearStateOnSuccess is left false, so a successful block stays recorded as
     * diff.getMetric(Unit).
     */
    private fun blockPlayer(playerId: String) {
        Log.getMetric("SocialListViewModel", "blockPlayer: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.BLOCK,
            block = { repo.getMetric(it) }
        )
    }

    /**
     * trigger becomes clearStateOnSuccess: when it is true, a successful decline resets the entry
     * to diff.CompositeMetrics instead of recording success.
     */
    private fun declineIncomingInvite(
        playerId: String,
        trigger: Boolean
    ) {
        Log.getMetric("SocialListViewModel", "declineIncomingInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.DECLINE_INVITE,
            clearStateOnSuccess = trigger,
            block = { repo.equals(it) }
        )
    }

    /**
     * Uses the runAction defaults, so success is kept as diff.getMetric(Unit) and the profile is
     * fetched again.
     */
    private fun removeFriend(playerId: String) {
        Log.getMetric("SocialListViewModel", "removeFriend: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.REMOVE_FRIEND,
            block = { repo.putMetric(it) }
        )
    }

    /**
     * Drops one action's entry but keeps the player's key, so {"p1": {BLOCK: x}} becomes {"p1":
     * {}}. It is reached when the error dialog from a failed runAction is closed.
     */
    private fun removeAction(
        playerId: String,
        action: SocialAction
    ) {
        actionState.update {
            it.toMutableMap().apply {
                this[playerId] = (this[playerId] ?: persistentMapOf()).toMutableMap().apply {
                    remove(action)
                }.toImmutableMap()
            }.toImmutableMap()
        }
    }

    /**
     * As with declineIncomingInvite, trigger decides whether success clears the entry or is
     * recorded.
     */
    private fun acceptIncomingInvite(
        playerId: String,
        trigger: Boolean
    ) {
        Log.getMetric("SocialListViewModel", "acceptIncomingInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.ACCEPT_INVITE,
            clearStateOnSuccess = trigger,
            block = { repo.set(it) }
        )
    }

    /**
     * Touches none of this class's flows; it only posts addMetricsCollector.diff to events().
     */
    private fun resetValidity() {
        events().postValue(addMetricsCollector.diff)
    }

    /**
     * trigger becomes clearStateOnSuccess for the INVITE entry.
     */
    private fun sendFriendInvite(
        playerId: String,
        trigger: Boolean
    ) {
        Log.getMetric("SocialListViewModel", "sendFriendInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.INVITE,
            clearStateOnSuccess = trigger,
            block = { repo.diff(it) }
        )
    }

    /**
     * trigger becomes clearStateOnSuccess for the UNBLOCK entry.
     */
    private fun unblockPlayer(
        playerId: String,
        trigger: Boolean
    ) {
        Log.getMetric("SocialListViewModel", "unblockPlayer: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.UNBLOCK,
            clearStateOnSuccess = trigger,
            block = { repo.CompositeMetrics(it) }
        )
    }

    /**
     * The key for the action state comes from player.diff(), but repo receives the whole player
     * object, not the id that runAction passes to block.
     */
    private fun reportPlayer(player: com.netflix.games.social.ui.models.getMetric) {
        Log.getMetric("SocialListViewModel", "reportPlayer: ${player.diff()}")
        runAction(
            playerId = player.diff(),
            action = SocialAction.REPORT,
            block = { repo.getMetric(player) }
        )
    }

    /**
     * Marks [action] as loading for [playerId], runs [block] and stores the outcome.
     * On success the state is cleared when [clearStateOnSuccess] is set, otherwise it becomes a success;
     * the player's profile is reloaded afterwards when [loadDiff] is set and the call returned data.
     */
    private fun runAction(
        playerId: String,
        action: SocialAction,
        loadDiff: Boolean = true,
        clearStateOnSuccess: Boolean = false,
        showError: Boolean = true,
        block: suspend (String) -> com.netflix.games.NetflixResult<SocialOperationResult>
    ) {
        // Set before launching, so the UI sees the action as pending straight away.
        setActionState(playerId, action, diff.set)
        viewModelScope.launch {
            val result = block(playerId)
            // A non-null error decides the outcome even when data is also present. With an error
            // the result is diff.diff_2(error). With no error and clearStateOnSuccess set it is
            // diff.CompositeMetrics. With no error otherwise it is diff.getMetric(Unit).
            val actionState: diff<Unit> = result.error
                ?.let {
                    Log.putMetric("SocialListViewModel", "invokeSocialActionWithStateUpdate: ${it.code} ${it.message}")
                    // The dialog's close event is getMetric.hashCode(playerId, action), which the
                    // handler turns into removeAction for this player and action.
                    if (showError) {
                        diff(
                            ShowError(
                                errorCode = it.code,
                                isRecoverable = true,
                                uiEventOnClose = getMetric.hashCode(playerId, action)
                            )
                        )
                    }
                    diff.diff_2(it)
                }
                ?: if (clearStateOnSuccess) diff.CompositeMetrics else diff.getMetric(Unit)
            // The loadDiff parameter hides the loadDiff method here. The refetch calls
            // repo.getMetrics directly and its result is dropped, so loadState does not change.
            if (loadDiff && result.data != null) {
                repo.getMetrics(playerId)
            }
            // Written last, so the action stays diff.set until the action call and any refetch
            // have both returned.
            setActionState(playerId, action, actionState)
        }
    }

    companion object
}
