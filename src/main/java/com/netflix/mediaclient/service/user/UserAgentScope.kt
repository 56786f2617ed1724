/*
 * Concrete user scope that supplies the account repository and settings store SwitchProfileLambda
 * needs, and starts each switch as its own coroutine.
 */
package com.netflix.mediaclient.service.user

import kotlinx.coroutines.launch

import app.telemetry.ServiceAgent
import app.agents.AccessChecker

class UserAgentScope(
    agentHost: UserAgentImpl2,
    val accountRepository : AccessChecker,
    val settingsStore : ServiceAgent
) : BaseUserScope(agentHost) {

    override fun switchProfile(profileGuid: String?, profileValue: String?, callback: UserAgentCallback?) {
        // Returns at once; the switch runs on the scope's context, Dispatchers.IO by default, and
        // the result arrives through the callback.
        launch {
            SwitchProfileLambda(this@UserAgentScope, profileGuid, callback, profileValue).execute()
        }
    }
}
