/*
 * Relays login-configuration results to a GameUserManager.LoginCallback: a failure sends its
 * status with null data, a success sends StatusCodes.OK with the query data, and a null callback
 * ignores both.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import app.lifecycle.StatusCodes

class LoginConfigCallbackAdapter(private val callback: GameUserManager.LoginCallback?) :
    UserAgent.NgpLoginConfigCallback {
    override fun onLoginConfigFail(res: Status) {
        callback?.onLoginConfigResponse(res, null)
    }

    override fun onLoginConfigSuccess(response: Data) {
        callback?.onLoginConfigResponse(StatusCodes.OK, response)
    }
}
