/*
 * Drives a birth-year prompt. Typed input goes through updateBirthYear into an immutable
 * view-state flow, a validator decides the outcome, and each year that reaches the validator is
 * logged through cl. A valid year, or running out of attempts, emits an OnDismiss event and calls
 * the listener. The recorded completion reason and dismissed flag go to cl only when
 * endNavigationLevel runs, so that call belongs after the dialog closes.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the player gate birth-year prompt.
 */
class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val gateLocation: PlayerGateLocation? = null,
    private val listener: Listener? = null,
) : ViewModel() {

    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val arguments: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // On API 33 and above the typed getSerializable overload is used; older releases use
            // the deprecated call with a safe cast, so a missing bundle, absent key or wrongly
            // typed value yields null.
            val appView = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("PlayerGateDialog_app_view", AppView::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("PlayerGateDialog_app_view") as? AppView
            }

            val compactPlayerGateLocation = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable(
                    "PlayerGateDialog_player_gate_location",
                    PlayerGateLocation::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("PlayerGateDialog_player_gate_location") as? PlayerGateLocation
            }
            // Whatever modelClass is requested, this factory returns a PlayerGateViewModel.
            return PlayerGateViewModel(
                config,
                cl,
                appView,
                compactPlayerGateLocation,
                listener,
            ) as T
        }
    }

    private val uiEventLiveData = MutableLiveData<Event>()
    val uiEvent: LiveData<Event>
        get() = uiEventLiveData

    /**
     * The failure limit comes from config.diff() and never changes afterwards, since every later
     * copy keeps it.
     */
    private val mutableViewState = MutableStateFlow(
        PlayerGateViewState(
            maximumGateFailures = config.diff(),
            birthYear = "",
        ),
    )
    internal val viewState: StateFlow<PlayerGateViewState> = mutableViewState.asStateFlow()

    /**
     * Stays Canceled until a success or explicit dismissal records otherwise; only
     * endNavigationLevel reads it.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled
    /**
     * Set only by onDismiss, so a successful validation leaves it false.
     */
    private var isDismissed = false

    val birthYearValidator = BirthYearValidator(config.putMetric())

    /**
     * Records Success before notifying the listener; LiveData.value must be set on the main
     * thread.
     */
    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        uiEventLiveData.value = Event.OnDismiss(isSuccess = true)
    }

    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        isDismissed = true
        listener?.onDialogCanceled()
        uiEventLiveData.value = Event.OnDismiss(isSuccess = false)
    }

    fun updateBirthYear(
        birthYearInput: String,
        errorText: String,
    ) {
        when {
            // Cleared field: only the text changes, and the previous validation state is kept.
            birthYearInput.isEmpty() -> {
                mutableViewState.value = mutableViewState.value.copy(
                    birthYear = birthYearInput,
                )
            }

            // Resets validation to set, the starting value, so an earlier error is replaced while
            // typing.
            birthYearInput.length < 4 -> {
                mutableViewState.value = mutableViewState.value.copy(
                    birthYear = birthYearInput,
                    validation = HawkinsInputPinCodeValidation.set,
                )
            }

            birthYearInput.length >= 4 -> {
                // Always update the view state so that we can present the last entered year even
                // if validation fails.
                mutableViewState.value = mutableViewState.value.copy(birthYear = birthYearInput)

                // Non-numeric input such as "19a5" reaches the validator as 0.
                val inputNumber = birthYearInput.toIntOrNull() ?: 0
                when (birthYearValidator.validate(inputNumber)) {
                    BirthYearValidator.Result.Invalid.FutureYear,
                    BirthYearValidator.Result.Invalid.TooOld,
                    BirthYearValidator.Result.Invalid.TooYoung,
                    -> {
                        // The logging call below reads viewState, which mirrors this flow, so it
                        // sees the incremented count.
                        mutableViewState.value = mutableViewState.value.copy(
                            validation = HawkinsInputPinCodeValidation.getMetric(errorText),
                            failedAttempts = mutableViewState.value.failedAttempts + 1,
                        )
                        cl.logSubmitBirthdate(
                            false,
                            gateLocation,
                            viewState.value.failedAttempts,
                        )
                        // With a limit of 3, the third invalid year makes failedAttempts 3 and
                        // remainingAttempts 0, closing the prompt as Canceled.
                        if (viewState.value.remainingAttempts <= 0) {
                            onDismiss(reason = RenderCompletionReason.Canceled)
                        }
                    }

                    BirthYearValidator.Result.Valid -> {
                        mutableViewState.value = mutableViewState.value.copy(
                            validation = HawkinsInputPinCodeValidation.putMetric(""),
                        )
                        // Logged before the callback, with the failures counted so far, such as 1
                        // after one rejected year.
                        cl.logSubmitBirthdate(
                            true,
                            gateLocation,
                            viewState.value.failedAttempts,
                        )
                        onBirthYearValidated(inputNumber)
                    }
                }
            }
        }
    }

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity, appView, gateLocation)
    }
    /**
     * Reports whatever completionReason and isDismissed hold at call time.
     */
    fun endNavigationLevel(activity: FragmentActivity) {
        cl.endNavigationLevel(activity, appView, completionReason, isDismissed)
    }
}
