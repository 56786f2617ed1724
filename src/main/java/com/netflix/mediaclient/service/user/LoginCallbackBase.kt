package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData

/**
 * Base of the user agent's callbacks: each completion, and the account data a login request
 * returns, is ignored unless overridden.
 */
open class LoginCallbackBase : UserAgentCallback {
    open fun onLoginResult(accountData: AccountData?, status: Status) {}
}
