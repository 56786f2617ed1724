/*
 * Backs a sign-up screen that offers a link to copy or open. When no link data is passed in, the
 * loading flag is raised while the data is fetched on the IO dispatcher, then the result is mapped
 * to the UI model on the main thread. Separately, a loop that lasts as long as the view model
 * keeps the copy URL updated from a fresh auto-login token, or from a fallback URL. Clicks become
 * one-shot events on a shared flow, and refreshProfile emits a member event once the refreshed
 * profile counts as a member.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.f.b.CompositeMetrics
import com.netflix.nfgsdk.internal.f.diff
import com.netflix.nfgsdk.internal.graphql.data.type.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpCopyUrlViewModel(application: Application, private val authRepository: AuthRepository, private val userAgent: UserAgent?, private val sdkConfig: SdkConfigAgent?, copyLink: CopyLinkData? ) : AndroidViewModel(application) {

    /**
     * Starts from the passed link data; when that is null, the init block replaces this value once
     * the fetch finishes.
     */
    private val _uiModel = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel: StateFlow<CopyLinkUiModel> = _uiModel.asStateFlow()

    private val _loadingUiModel = MutableStateFlow(false)
    internal val loadingUiModel: StateFlow<Boolean> = _loadingUiModel.asStateFlow()

    /**
     * Stays null until the first fetchToken completes, so onLinkClicked does nothing before then.
     */
    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl: StateFlow<String?> = _copyUrl.asStateFlow()

    /**
     * No replay, so a collector that subscribes after an emit, such as a recreated screen,
     * does not receive an earlier event again; the extra buffer lets tryEmit succeed.
     */
    private val _events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1
    )
    internal val events: SharedFlow<Event> = _events.asSharedFlow()

    init {
        if (copyLink == null) {
            _loadingUiModel.update { true }
            viewModelScope.launch(Dispatchers.IO) {
                // Yields null when flowState is null, and that null still goes through toData and
                // toUiModel.
                val result = authRepository.signupRegisteredGuest2Member().flowState?.let {
                    it.CompositeMetrics()?.CompositeMetrics()?.setIsValid()
                }
                withContext(Dispatchers.Main) {
                    _uiModel.value = result.toData().toUiModel()
                    _loadingUiModel.update { false }
                }
            }
        }
        // Keeps the copy URL's auto login token fresh while the view model is alive.
        viewModelScope.launch {
            // The loop ends when viewModelScope is cancelled, because isActive turns false and
            // delay throws on cancellation.
            while (isActive) {
                fetchToken()
                Log.getMetric("nf_copy_url", "Refreshed token")
                delay(set)
            }
        }
    }

    private suspend fun fetchToken() {
        withContext(Dispatchers.IO) {
            // This local shadows the constructor's userAgent, so the token comes from the agent
            // the platform provider supplies.
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            val token = userAgent.createAutoLoginToken()
            withContext(Dispatchers.Main) {
                _copyUrl.update {
                    val autoLoginToken = token.diff()
                    // The URL carries the token only when the status is Ok and the token is not
                    // blank; any other case stores the fallback URL, which has no token.
                    if (token.getMetric() == diff.Ok && !autoLoginToken.isNullOrBlank()) {
                        autoLoginToken.computeUrl()
                    } else {
                        Log.getMetric("nf_copy_url", "Failed to create auto login token: ${token.getMetric()} using fallback.")
                        CpuMetricsCollectorInitializer.diff(getApplication<Application>())
                    }
                }
            }
        }
    }

    private fun String.computeUrl(): String {
       // Combines the fallback base URL with this token, always with isMember set to false.
       return CpuMetricsCollectorInitializer.putMetric(CpuMetricsCollectorInitializer.diff(getApplication<Application>()), this, isMember = false)
    }

/**
 * A null receiver yields Unknown with no token, which fetchToken treats as a failure and answers
 * with the fallback.
 */
private suspend fun UserAgent?.createAutoLoginToken(): CompositeMetrics.CompositeMetrics_2 {
    return if (this == null) {
        CompositeMetrics.CompositeMetrics_2(diff.Unknown, null)
    } else {
        CompositeMetrics(this, ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK).putMetric()
    }
}

    fun onDoItLaterClick() {
        // With no replay, an event emitted while nothing is collecting is not delivered to later
        // collectors.
        _events.tryEmit(Event.DoItLaterClick)
    }

    fun onLinkClicked() {
        // Only the WEBVIEW mode opens links; otherwise the click is ignored.
        if (!canFollowLinks) return
        copyUrl.value?.let { url ->
            _events.tryEmit(Event.OpenLink(url))
        }
    }

    fun onSignOutClick() {
        _events.tryEmit(Event.SignOutClick)
    }

    /**
     * Uses emit rather than tryEmit, so a full buffer suspends the caller instead of dropping the
     * event; a non-member result emits nothing.
     */
    suspend fun refreshProfile() {
        val refreshProfiles = withContext(Dispatchers.IO) { userAgent?.refreshProfiles(false) }
        val membershipStatus = refreshProfiles?.CompositeMetrics()?.CompositeMetrics()?.getMembershipStatus()
        val userType = membershipStatus?.let { UserType.getMetric(it) }
        val isMember = UserType.putMetric(userType)
        if (!isMember) return
        withContext(Dispatchers.Main) {
            _events.emit(Event.MemberRegistered)
        }
    }

    val isMember: Boolean
        get() = UserType.putMetric(userAgent?.userType)

    /**
     * Copying is allowed in COPY mode and also in WEBVIEW mode through canFollowLinks; a null
     * sdkConfig gives false.
     */
    val canCopyUrl: Boolean
        get() = sdkConfig?.CpuFrequencyMetricsCollectorInitializer() == Device.COPY || canFollowLinks

    val canFollowLinks: Boolean
        get() = sdkConfig?.CpuFrequencyMetricsCollectorInitializer() == Device.WEBVIEW

    /**
     * A null sdkConfig gives false.
     */
    val isFreeTrial: Boolean
        get() = sdkConfig?.simpleArrayMapEquals() == NGP_GameTrialStatus.ACTIVE
}
