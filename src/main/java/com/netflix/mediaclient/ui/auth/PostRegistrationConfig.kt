/*
 * Posts a successful, non-null registration config, then always passes the full result to the
 * callback, even on failure.
 */
package com.netflix.mediaclient.ui.auth

fun SdkAuthViewModel.postRegistrationConfig(
    result: AuthRepository.FetchRegistrationConfigResult,
    onResult: (AuthRepository.FetchRegistrationConfigResult) -> Unit,
) {
    if (result.status.isSuccess) {
        result.config?.let { registrationConfig.postValue(it) }
    }
    onResult(result)
}
