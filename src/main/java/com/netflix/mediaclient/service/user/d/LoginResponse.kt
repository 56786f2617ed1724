package com.netflix.mediaclient.service.user.d

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Only status is required; account data and flow state default to null.
 */
data class LoginResponse(
    val status: Status,
    val accountData: CompositeMetrics? = null,
    val flowState: SignupFlowState? = null
)

/** The name the login requests of this package give the result. */
typealias getMetric = LoginResponse
