package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** The status of a sign-in or sign-up step and the flow state the server answered with. */
data class StatusWithFlowState(
    val status: Status,
    val flowState: SignupFlowState?,
)
