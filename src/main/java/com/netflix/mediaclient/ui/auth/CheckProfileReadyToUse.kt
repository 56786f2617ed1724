/*
 * Asks the repository whether the profile is ready and hands the answer to the callback.
 */
package com.netflix.mediaclient.ui.auth

suspend fun SdkAuthViewModel.checkProfileReadyToUse(
    onResult: (isProfileReadyToUse: Boolean) -> Unit
) {
    val isProfileReadyToUse = repository.isProfileReadyToUse()
    onResult(isProfileReadyToUse)
}
