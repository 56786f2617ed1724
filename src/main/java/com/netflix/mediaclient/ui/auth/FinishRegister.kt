/*
 * Splits a registration submit result into arguments for the submit response handler.
 */
package com.netflix.mediaclient.ui.auth

fun SdkAuthViewModel.finishRegister(result: AuthRepository.FetchRegistrationSubmitResult) {
    handleRegisterSubmitResponse(result.status, result.inputFields, result.flowState)
}
