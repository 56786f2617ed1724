/*
 * Selects a profile with a PIN through the repository and turns the outcome into navigation events
 * on navigateTo. selectProfile makes the repository call on ioDispatcher, then switches to
 * mainDispatcher so that handleProfileSelectionResponse sets the LiveData value on the main
 * thread, as setValue requires.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    sealed class Event {
        data object Loading : Event()
        data object NavigateToHandleCreationFlow : Event()
        data object ProfileSelected : Event()
        data class ShowError(val status: Status) : Event()
        data object Cancelled : Event()
    }

    val navigateTo = SingleLiveEvent<Event>()

    fun selectProfile(profileId: String, pin: String): Unit {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profileId, pin)
            // The result is delivered to observers on the main dispatcher
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(result.status, result.profile)
            }
        }
    }

    private fun handleProfileSelectionResponse(
        status: Status,
        profile: UserProfile?
    ): Unit {
        if (status.isSuccess) {
            // A successful status leads to handle creation only when the profile exists and its
            // handleConfiguration reports isHandleRequired as true; a null profile, a null
            // configuration or false falls through to ProfileSelected.
            if (profile != null && profile.handleConfiguration?.isHandleRequired == true) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
                return
            }
            navigateTo.value = Event.ProfileSelected
            return
        }
        // Any non-success status yields ShowError carrying that status, whatever profile came
        // back.
        navigateTo.value = Event.ShowError(status)
    }

    fun cancelPinSelection() {
        // Sets the value directly with no dispatcher switch, so callers must already be on the
        // main thread.
        navigateTo.value = Event.Cancelled
    }
}
