/*
 * Turns the repository's achievement flow into three screen states (all, unlocked, locked) and a
 * count, each exposed as LiveData. Nothing is collected until fetchAchievements is called; it
 * posts Loading, then rewrites all four values and posts Loaded for every list that arrives.
 * handleNetworkChange changes only the offline flag in the three states. Both paths build each new
 * state with updateState from the current LiveData value, and all writes happen on the main
 * thread.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.getMetric
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.CompositeMetrics
import com.netflix.mediaclient.set

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AchievementsViewModel constructor(
    achievementsRepo: AchievementsRepo
) : ViewModel() {
    /**
     * Two singleton events for navigateTo: Loading when a fetch starts, and Loaded after each
     * delivered list or when the network is reported lost.
     */
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    val navigateTo = MutableLiveData<Event>()

    // Builds a new state from the current one, replacing only the values that were given.
    private fun updateState(
        data: MutableLiveData<AchievementsState>,
        isDisconnected: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        // With no current value, this starts from a default AchievementsState; the result is only
        // returned, so callers must assign it back to the same LiveData.
        var state: AchievementsState = data.value ?: kotlin.run { AchievementsState() }
        if (isDisconnected != null) {
            state = state.copy(offline = isDisconnected)
        }
        if (achievements != null) {
            state = state.copy(achievements = achievements)
        }
        return state
    }

    private val allAchievementsData = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = allAchievementsData

    private val unlockedAchievementsData = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = unlockedAchievementsData

    private val lockedAchievementsData = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = lockedAchievementsData

    /**
     * The repo flow is shared in viewModelScope with a null start value that filterNotNull drops,
     * so collectors see only real lists. Upstream stays active for 5 seconds after the last
     * collector stops, and a new collector gets the latest list at once.
     */
    private val achievements: Flow<List<Achievement>> = achievementsRepo.CompositeMetrics(
        getMetric(listOf(CompositeMetrics.getMetric, CompositeMetrics.set))
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        ).filterNotNull()

    private val achievementCountData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountData

    private var fetchJob: Job? = null

    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        // viewModelScope runs on the main thread, so setting value inside collect is allowed. Each
        // call replaces the previous collector; the current one lasts until the ViewModel is cleared.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            achievements
                .collect { achievementList ->
                    allAchievementsData.value = updateState(
                        data = allAchievementsData,
                        achievements = achievementList
                    )
                    // Entries whose status is neither UnlockedStatus nor HiddenStatus appear only
                    // in the full list.
                    val unlockedList = achievementList.filter {
                        it.status is AchievementStatus.UnlockedStatus
                    }
                    val lockedList = achievementList.filter {
                        it.status is AchievementStatus.HiddenStatus
                    }
                    unlockedAchievementsData.value = updateState(
                        data = unlockedAchievementsData,
                        achievements = unlockedList
                    )
                    lockedAchievementsData.value = updateState(
                        data = lockedAchievementsData,
                        achievements = lockedList
                    )
                    // Pairs the unlocked size with the total size: 10 achievements with 3 unlocked
                    // give AchievementCount(3, 10).
                    achievementCountData.value = AchievementCount(
                        unlockedList.size,
                        achievementList.size
                    )
                    navigateTo.value = Event.Loaded
                }
        }
    }

    fun handleNetworkChange(disconnected: Boolean) {
        // Each list keeps its last value. Reconnecting posts no event, so a Loading event stays
        // current until the next list arrives.
        allAchievementsData.value = updateState(
            data = allAchievementsData,
            isDisconnected = disconnected
        )
        unlockedAchievementsData.value = updateState(
            data = unlockedAchievementsData,
            isDisconnected = disconnected
        )
        lockedAchievementsData.value = updateState(
            data = lockedAchievementsData,
            isDisconnected = disconnected
        )

        // Losing the network ends the loading state even when no list has arrived.
        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    companion object : set("AchievementsViewModel")
}
