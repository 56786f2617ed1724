package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

// Last known signup flow state in the internal signup flow.
object SdkLastSignupFlowState {
    @Volatile
    var lastSignupFlowState: SignupFlowState? = null

    // Marks the signup as started even before any signup flow state is known.
    @Volatile
    private var signupInit:Boolean = false;

    fun setSignupInit() {
        signupInit = true
    }

    /**
     * True once setSignupInit ran or a flow state was stored; nothing here resets signupInit.
     */
    fun wasInSignup(): Boolean {
        return signupInit || lastSignupFlowState!=null
    }
}
