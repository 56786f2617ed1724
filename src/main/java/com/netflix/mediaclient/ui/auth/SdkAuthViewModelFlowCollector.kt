/*
 * Collects a Boolean flow for the auth view model and turns a true value into a posted
 * FinishWithSuccess event when the conditions below hold.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class SdkAuthViewModelFlowCollector(
  private val viewModel: SdkAuthViewModel
) : FlowCollector<Boolean> {
  companion object {
    /**
     * Key into the view model's flows map, obtained from RecaptchaRequestHandler.decode.
     */
    private val flowKey = RecaptchaRequestHandler.decode("")
  }

  override suspend fun emit(value: Boolean) {
    // A missing entry casts to null, so nothing is posted, while a value that is not an AuthFlow
    // would throw.
    val flow = viewModel.flows[flowKey] as SdkAuthViewModel.AuthFlow?

    // Finishes only once, and only while one of the entry screens is showing
    if (!viewModel.finished.get() && value &&
      (flow == SdkAuthViewModel.AuthFlow.WELCOME || flow == SdkAuthViewModel.AuthFlow.LOGIN ||
        flow == SdkAuthViewModel.AuthFlow.PRIVACY)) {
      viewModel.events.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
    }
  }
}
