package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LanguageManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the sign-in screens of [SdkAuthActivity]: which flow shows, the login form's countries,
 * and the answers of the account to each step.
 */
class SdkAuthViewModel(
    val repository: AuthRepository,
    val savedStateHandle: SavedStateHandle,
    val enableRegistration: Boolean = false,
) : ViewModel() {

    /** The screens of the sign-in activity. */
    sealed class AuthFlow(val name: String) : Serializable {
        data object WELCOME : AuthFlow("WELCOME")
        data object LOGIN : AuthFlow("LOGIN")
        data object REGISTER : AuthFlow("REGISTER")
        data object SIGN_UP : AuthFlow("SIGN_UP")
        data object WEB_BROWSER : AuthFlow("WEB_BROWSER")
        data object PROFILES_GATE : AuthFlow("PROFILES_GATE")
        data object PRIVACY : AuthFlow("PRIVACY")
    }

    /** Navigation and UI commands of the sign-in activity. */
    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()

        data class ShowError(val destination: AuthFlow, val status: Status?) : Event()

        data object FinishWithSuccess : Event()
    }

    /** One-shot navigation and UI commands for the activity and its dialogs. */
    val navigateTo = SingleLiveEvent<Event>()
    val events: MutableLiveData<Event> get() = navigateTo

    /** Set once the activity is told to finish; nothing navigates after that. */
    val isNavigating = AtomicBoolean(false)
    val finished: AtomicBoolean get() = isNavigating

    /** Saved state by key (the current flow is kept under [KEY_STATE_AUTH_FLOW]). */
    val flows: Map<String, Any?> get() = savedStateHandle.keys().associateWith { savedStateHandle.get<Any>(it) }

    /** The login form's country calling codes, as the login configuration lists them. */
    val countries = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    val loginConfigSets: MutableLiveData<List<NgpLoginConfigurationQuery.Country>> get() = countries
    val currentCountryCode = MutableLiveData<PhoneCode?>()
    val registrationConfig = MutableLiveData<NgpRegistrationConfigurationMutation.Data>()
    val profiles = MutableLiveData<List<UserProfile>>()

    private var authStateJob: Job? = null

    fun navigateEmit(event: Event) {
        if (event == Event.FinishWithSuccess) {
            isNavigating.set(true)
        }
        navigateTo.postValue(event)
    }

    private fun navigate(flow: AuthFlow) {
        savedStateHandle[KEY_STATE_AUTH_FLOW] = flow
        navigateEmit(Event.NavigateTo(flow))
    }

    /**
     * Shows the saved flow (the welcome screen at first) and finishes with success once the account
     * is logged in while a sign-in screen shows.
     */
    fun checkAuthStatus() {
        navigate(savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW) ?: AuthFlow.WELCOME)
        if (authStateJob == null) {
            authStateJob = viewModelScope.launch {
                repository.loggedInsStatusFlow().collect(AuthStateCollector(this@SdkAuthViewModel))
            }
        }
    }

    fun handleLogin() = navigate(AuthFlow.LOGIN)

    fun handleTrial() = navigate(AuthFlow.REGISTER)

    fun handlePrivacy(url: String?) = navigate(AuthFlow.PRIVACY)

    fun handleSignOut() {
        viewModelScope.launch {
            repository.logout()
            navigate(AuthFlow.WELCOME)
        }
    }

    fun getCurrentAppLocale(context: Context): UserLocale? = LanguageManager.getInstance(context).userLocale

    fun handleCountryCodeSelected(phoneCode: PhoneCode) {
        currentCountryCode.value = phoneCode
    }

    fun fetchLoginConfig() {
        viewModelScope.launch {
            postLoginConfig(repository.fetchLoginConfig())
        }
    }

    fun login(loginParams: LoginParams) {
        viewModelScope.launch {
            repository.login(loginParams).let { handleLoginResponse(it.status, it.flowState) }
        }
    }

    /** A failed login shows its error on the login form; a success finishes through the logged-in state. */
    fun handleLoginResponse(status: Status?, flowState: SignupFlowState? = null) {
        if (status == null || !status.isSuccess) {
            navigateEmit(Event.ShowError(AuthFlow.LOGIN, status))
        }
    }

    fun handleRegisterSubmitResponse(status: Status, inputFields: NGPSignupRegistrationInputFields?, flowState: SignupFlowState?) {
        if (!status.isSuccess) {
            navigateEmit(Event.ShowError(AuthFlow.REGISTER, status))
        }
    }

    fun handleResponse(status: Status?, list: List<UserProfile>) {
        if (status == null || status.isSuccess) {
            profiles.postValue(list)
        } else {
            navigateEmit(Event.ShowError(AuthFlow.PROFILES_GATE, status))
        }
    }

    fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess) {
            viewModelScope.launch { postProfilesList(repository.getProfilesList()) }
        }
    }

    fun handleProfileSelectionResponse(status: Status?, profile: UserProfile?) {
        if (status != null && status.isSuccess) {
            navigateEmit(Event.FinishWithSuccess)
        } else {
            navigateEmit(Event.ShowError(AuthFlow.PROFILES_GATE, status))
        }
    }

    companion object {
        const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"
    }
}
