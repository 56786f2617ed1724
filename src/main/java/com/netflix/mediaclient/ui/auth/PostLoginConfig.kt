/*
 * Posts the login config's countries only on success, and only when both config and countries are
 * non-null.
 */
package com.netflix.mediaclient.ui.auth

fun SdkAuthViewModel.postLoginConfig(result: AuthRepository.FetchLoginConfigResult) {

    if (result.status.isSuccess) {
        result.config?.countries?.let { this.loginConfigSets.postValue(it) }
    }
}
