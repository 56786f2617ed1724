/*
 * Immutable snapshot of the birth-year prompt, replaced by copies from PlayerGateViewModel.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

internal data class PlayerGateViewState(
    val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.set,
    val failedAttempts: Int = 0,
) {
    /**
     * Can drop below zero; a limit of 0 after one failure gives -1.
     */
    val remainingAttempts
        get() = maximumGateFailures - failedAttempts
}
