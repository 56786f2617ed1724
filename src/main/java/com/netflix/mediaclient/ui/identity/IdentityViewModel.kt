package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudsync.HandleAvailabilityStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * State of the handle screen: the profile whose handle is made or changed, the checks of the typed
 * handle (length and characters from the profile's handle rules, availability from the server), the
 * suggested handle and the save.
 */
class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {

    /** Why a typed handle is not taken. */
    enum class HandleCheckError { NOT_AVAILABLE, HIDE_ERROR, INVALID_CHAR, MAX_COUNT_EXCEEDED, TOO_SHORT_COUNT }

    sealed class Event {
        data class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()
        data class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    val uiEvents = SingleLiveEvent<Event>()
    val profile = MutableLiveData<UserProfile?>()
    val suggestedHandle = MutableLiveData<String>()
    val showSuggestHandleTooltip = MutableLiveData<Boolean>()
    val suggestHandleState = MutableLiveData<Boolean>()

    /** The handle rules of the profile, else the defaults. */
    val minLength: Int get() = profile.value?.handleConfiguration?.minLength ?: DEFAULT_MIN_LENGTH
    val maxLength: Int get() = profile.value?.handleConfiguration?.maxLength ?: DEFAULT_MAX_LENGTH
    val regex: Regex get() = Regex(profile.value?.handleConfiguration?.pattern ?: DEFAULT_PATTERN)

    private var suggestHandleJob: Job? = null
    private var handleCheckJob: Job? = null
    private var validateInputSession: Long? = null
    private var validateInputAction: ValidateInput? = null
    private var editTextField: String? = null

    fun fetchProfilesList() {
        repository.getProfilesList { _, _, currentProfile -> profile.postValue(currentProfile) }
    }

    fun enableSuggestHandle() {
        suggestHandleState.value = true
    }

    /**
     * Puts a suggested handle in the field: on request a new one from the server, else the one
     * fetched ahead. The button stays off while it is fetched.
     */
    fun suggestHandle(requested: Boolean, isCreatingHandle: Boolean) {
        suggestHandleJob?.cancel()
        suggestHandleState.value = false
        suggestHandleJob = viewModelScope.launch {
            val state = if (requested) repository.fetchSuggestedHandle() else repository.usePrefetchedSuggestedHandle()
            state.handle?.takeIf { editTextField.isNullOrEmpty() || requested }?.let { suggestedHandle.value = it }
            suggestHandleState.value = true
            if (isCreatingHandle && repository.shouldShowSuggestHandleTooltip()) {
                showSuggestHandleTooltip.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleCheckJob = viewModelScope.launch {
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            // The repository call does not stop on cancel: a cancelled check still gets here, its
            // session already ended as canceled, and must not end the next check's session.
            ensureActive()
            endValidateInputCLSession(result)
            uiEvents.value = Event.HandleAvailabilityResult(result)
        }
    }

    /** Cancels the running check, ending its open session as canceled. */
    fun cancelHandleAvailabilityCheck() {
        handleCheckJob?.cancel()
        validateInputAction?.let { Logger.endSession(SessionCanceled(it)) }
        validateInputAction = null
        validateInputSession = null
    }

    override fun onCleared() {
        cancelHandleAvailabilityCheck()
    }

    fun setHandle(handle: String, isCreatingHandle: Boolean) {
        viewModelScope.launch {
            uiEvents.value = Event.SetHandleResult(repository.setHandle(handle))
        }
    }

    fun updateEditTextFieldForStateRestore(text: String) {
        editTextField = text
    }

    fun startValidateInputCLSession() {
        val view = if (profile.value?.fullHandle.isNullOrEmpty()) AppView.createPublicHandle else AppView.editPublicHandle
        validateInputAction = ValidateInput(view, null, null, null, null).also {
            validateInputSession = Logger.startSession(it)
        }
    }

    /** Ends the check's session: accepted when the handle is available, else rejected with the alert's code. */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        val action = validateInputAction
        if (action != null && result.status != HandleAvailabilityStatus.AVAILABLE) {
            Logger.endSession(ValidateInputRejected(action, result.alert?.errorCode))
        } else {
            Logger.endSession(validateInputSession)
        }
        validateInputAction = null
        validateInputSession = null
    }

    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields = AlertFields(null, null, errorCode, null, null)

    companion object {
        const val DEFAULT_MIN_LENGTH = 3
        const val DEFAULT_MAX_LENGTH = 16
        const val DEFAULT_PATTERN = "^[A-Za-z0-9_]+$"
    }
}
