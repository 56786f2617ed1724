package com.netflix.mediaclient.service.user

import android.content.Context
import app.agents.MslAuthAgent
import app.lifecycle.StatusCodes
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics as AccountInfo

/**
 * Base of the account workflows (login, guest account, signup, SSO): the user agent they act for, the MSL
 * agent that holds the user's credentials and the client logger, and the hand-over of the account data a
 * successful request returns.
 */
abstract class CompositeMetrics(
    private val userAgent: UserAgentImpl2,
    private val msl: MslAuthAgent,
    private val logger: ClLogger,
) {
    /** The user agent the workflow acts for. */
    fun CompositeMetrics(): UserAgentImpl2 = userAgent

    /** The MSL agent holding the user's credentials. */
    fun putMetric(): MslAuthAgent = msl

    /** The client logger the workflow's events go to. */
    fun diff(): ClLogger = logger

    /** The app's context, as the workflow's test switches read it. */
    fun isValid(): Context = userAgent.context

    /** Prefix of the workflow's log lines. */
    fun setIsValid(): String = "[" + javaClass.simpleName + "]"

    /**
     * Takes over the account data of a successful request: its user and profiles become the session's (the
     * profiles are stored), and the primary profile is selected. Fails when the data carries no profiles.
     */
    fun CompositeMetrics(accountData: AccountInfo): Status {
        val session = userAgent.sessionState
        val profiles = accountData.userProfiles
        if (profiles.isNullOrEmpty()) {
            Log.error(TAG, setIsValid() + " account data without profiles")
            return StatusCodes.LOGIN_FAILURE
        }
        session.currentUser = accountData.user
        session.profiles = profiles.toMutableList()
        UserProfileHelper.saveProfiles(session.context, session.profiles)
        val primary = accountData.primaryProfile()
        if (primary != null) {
            session.sessionStore.setToken(primary.profileGuid)
            session.selectProfileByGuid(primary.profileGuid, SwitchMode.DEFAULT)
        }
        return StatusCodes.OK
    }

    private companion object {
        const val TAG = "nf_accountWorkflow"
    }
}
