/*
 * Turns each true value collected from a boolean flow into a finish-with-success event on the view
 * model, gated by saved state.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

// Finishes with success once the state turns true while one of these auth flows is shown.
internal class AuthStateCollector(val sdkAuthViewModel: SdkAuthViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val currentAuthFlow = sdkAuthViewModel.savedStateHandle.get<AuthFlow>("KEY_STATE_AUTH_FLOW")

        // A false value, a navigation in progress, or a null or unlisted saved flow emits nothing;
        // each later true value emits again.
        if (!sdkAuthViewModel.isNavigating.get() && value &&
            (currentAuthFlow == AuthFlow.WELCOME || currentAuthFlow is AuthFlow.LOGIN ||
                    currentAuthFlow is AuthFlow.REGISTER || currentAuthFlow is AuthFlow.SIGN_UP
                    || currentAuthFlow is AuthFlow.WEB_BROWSER)
        ) {
            sdkAuthViewModel.navigateEmit(Event.FinishWithSuccess)
        }
    }
}
