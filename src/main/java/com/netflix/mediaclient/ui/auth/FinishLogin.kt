/*
 * Forwards a login status and signup flow state unchanged to the view model's login response
 * handling.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

fun SdkAuthViewModel.finishLogin(
    status: Status,
    flowState: SignupFlowState,
) {
    handleLoginResponse(status, flowState)
}
