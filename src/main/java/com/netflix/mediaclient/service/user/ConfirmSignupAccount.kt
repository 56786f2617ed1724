package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * Runs the account confirm step of the signup workflow.
 */
suspend fun SystemMetrics.confirmSignupAccount(
    flowKey: String,
    ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback,
) {
    set(flowKey, ngpSignupConfirmInputFields, callback)
}
