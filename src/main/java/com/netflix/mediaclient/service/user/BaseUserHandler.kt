/*
 * Shared base for user handlers that reads session state, login tracker, log tag and app context
 * from the service manager once, at construction.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import app.agents.AccessChecker

abstract class BaseUserHandler(
    handler: Handler,
    val serviceManager: UserAgentImpl2,
    val profileStore: AccessChecker
) {
    val sessionState: UserAgent = serviceManager.sessionState
    val loginTracker: LoginTracker = serviceManager.logoutWorkflow
    val logTag: String = sessionState.appPackage
    val appContext: Context = serviceManager.appContext
}
