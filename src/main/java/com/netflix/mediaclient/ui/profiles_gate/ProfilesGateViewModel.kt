/*
 * Runs the profiles gate screen's logic. It loads, refreshes and selects profiles and logs out
 * through the repository on ioDispatcher, then switches to mainDispatcher to turn each result into
 * either a new profile list or a one-shot Event. The two outputs are profilesLiveData and
 * navigateTo. A successful refresh chains into a fresh fetch, so observers of profiles see the
 * refreshed list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatchers are constructor parameters, so a caller can supply others in place of IO and
 * Main.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * Navigation and UI commands, specific for profiles gate
     */
    sealed class Event {
        data object ShowLoading : Event()

        data object ProfileSelected : Event()

        data class ShowError(
            val status: Status,
            val localizedMessage: String?
        ) : Event()

        data class ShowPinDialog(val profile: UserProfile) : Event()

        data object NavigateToHandleFlow : Event()

        data object Close : Event()

    }
    /**
     * Every UI command produced by the handlers and by selectProfile is posted here as an Event.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Get and observe profiles list
     */
    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    /**
     * Read-only view of profilesLiveData, so only this ViewModel can post lists.
     */
    val profiles: LiveData<List<UserProfile>> get() = profilesLiveData

    /**
     * Private callbacks functions for UI requests
     */
    private fun handleResponse(status: Status?, list: List<UserProfile>) {
        // A null status takes the success branch. Only a status equal to
        // CompositeMetrics.CpuMetrics shows an error and leaves the current list unchanged.
        // Otherwise kids profiles are dropped: three profiles with one kids profile post a list of
        // two.
        if (status != null && CompositeMetrics.CpuMetrics == status)
            navigateTo.postValue(Event.ShowError(status, null))
        else
            profilesLiveData.postValue(list.filterNot { it.isKidsProfile })
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?, errorMessage: String?) {
        if (status.isSuccess) {
            // The handle flow needs a non-null profile whose handleConfiguration is non-null with
            // isHandleRequired true; a null configuration falls through to ProfileSelected.
            if (profile != null && profile.handleConfiguration?.isHandleRequired == true)
                navigateTo.postValue(Event.NavigateToHandleFlow)
            else
                navigateTo.postValue(Event.ProfileSelected)
        } else {
            // The repository's localized message, possibly null, travels with the error.
            navigateTo.postValue(Event.ShowError(status, errorMessage))
        }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        // A failed refresh posts nothing, so the UI keeps the list it already has.
        if (status.isSuccess) fetchProfilesList()
    }

    private fun handleLogoutResponse(status: Status, errorMessage: String?) {
        // Only CpuMetrics produces an error; every other status, including unsuccessful ones,
        // continues as ProfileSelected.
        if (CompositeMetrics.CpuMetrics == status)
            navigateTo.postValue(Event.ShowError(status, errorMessage))
        else
            navigateTo.postValue(Event.ProfileSelected) // for other statuses treat it as 'it's ok'
    }

    /**
     * Public functions for interacting with ViewModel
     */

    fun fetchProfilesList() {
        // The repository call runs on ioDispatcher and its result is handled on mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            repository.getProfilesList().let { response ->
                withContext(mainDispatcher) {
                    handleResponse(
                        response.status,
                        response.profileList
                    )
                }
            }
        }
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            repository.refreshProfiles().let { response ->
                withContext(mainDispatcher) {
                    handleRefreshProfilesResponse(response)
                }
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        // if profile has pin, go to pin dialog, otherwise call repository fun to change profile
        if (profile.isProfilePinLocked)
            // Pin-locked profiles never reach the repository here; the dialog receives the profile
            // to finish selection.
            navigateTo.postValue(Event.ShowPinDialog(profile))
        else {
            viewModelScope.launch(ioDispatcher) {
                repository.selectProfile(profile.profileGuid, "").let { response ->
                    withContext(mainDispatcher) {
                        handleProfileSelectionResponse(
                            response.status,
                            response.profile,
                            response.localizedMessage
                        )
                    }
                }
            }
            // Posted right after the coroutine is launched, without waiting for the repository
            // result.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            repository.logout().let { status ->
                withContext(mainDispatcher) {
                    // The status's own message is passed as the error text.
                    handleLogoutResponse(status, status.message)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    private var userStatusListener: UserStatusListener? = null

    companion object
}
