/*
 * Checks a pending login against the expected username and then either resets or restores the
 * session. A missing or mismatched login clears the stored login and refreshes the session right
 * away. A matching login triggers a GraphQL fetch on the IO dispatcher and hands the result to the
 * main dispatcher. There, an OK status stores the login label, selects the profile, runs logout
 * and refreshes the account. Any other status takes the same reset path as a mismatch.
 */
package app.session

import app.agent.AgentRegistry
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import auth.GraphQlFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.AccountRefresher
import com.netflix.mediaclient.service.user.SwitchMode
import com.netflix.mediaclient.service.user.UserAgentImpl2
import credentials.SessionInfo
import graphql.client.GraphQLRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `expectedUsername` is compared with the login label and is also passed as the profile GUID to
 * select.
 */
class SessionCheckTask(agentRegistry: AgentRegistry, @JvmField val expectedUsername: String) : BaseTask(agentRegistry) {
    override fun execute() {
        val TAG = AccountCheckTask.xorDecode("")
        Log.debug(TAG, AccountCheckTask.xorDecode(""))

        // The cast throws if the registered agent is not an MslAuthAgent.
        val accessChecker = agentRegistry.findAgent(AccessChecker::class.java) as MslAuthAgent
        val sessionMgr = accessChecker.session

        // Take the pending login and clear it while holding the session lock
        val loginData = synchronized(sessionMgr) {
            // The peek and the clear happen under one lock, so other code locking on sessionMgr
            // cannot see the login between them. Each pending login is therefore taken at most
            // once.
            val u = sessionMgr.loginStore.peek()
            sessionMgr.loginStore.clear()
            u
        }

        // The login is already cleared at this point, so a rejected login is not offered again.
        if (loginData == null || expectedUsername != loginData.label) {
            Log.warnFormat(
                AccountCheckTask.xorDecode(""),
                AccountCheckTask.xorDecode(""),
                expectedUsername
            )
            userAgent().clearStoredLogin()
            (userAgent as UserAgentImpl2).refreshSession()
            return
        }

        Log.debug(AccountCheckTask.xorDecode(""), AccountCheckTask.xorDecode(""))


        // `execute` returns before the fetch finishes, and this code never cancels the scope.
        val accessCheckTaskScope = CoroutineScope(Dispatchers.IO)
        accessCheckTaskScope.launch {
            // `sessionInfo` is used only for its class name in the log messages below.
            val sessionInfo = SessionInfo(loginData.header, loginData.body)

            val repo = agentRegistry.findAgent(AccessChecker::class.java) as MslAuthAgent
            val graphQLRepository = repo.getGraphQLRepository() as GraphQLRepositoryImpl
            val graphQlFetcher = GraphQlFetcher(graphQLRepository)
            val apiResponse = graphQlFetcher.fetch()

            // The user agent's state is read and changed only after switching to the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                val sessionValidator = userAgent().getSessionState()
                if (apiResponse.status() == StatusCode.OK) {

                    val s = AccountCheckTask.xorDecode("") + sessionInfo.javaClass.simpleName
                    Log.debug(TAG, s)
                    sessionValidator.sessionStore.set(loginData.label)
                    // Profile selection is skipped when no profiles are loaded. The label is still
                    // stored.
                    if (sessionValidator.profiles != null) {
                        sessionValidator.selectProfileByGuid(expectedUsername, SwitchMode.SESSION_RESTORE)
                    }
                    // The `!!` throws if no logout workflow is available.
                    userAgent().getLogoutWorkflow()!!.run()
                    val TAG = AccountCheckTask.xorDecode("")
                    Log.debug(
                        TAG,
                        AccountCheckTask.xorDecode("")
                    )
                    AccountRefresher(userAgent()).refreshAccount(
                        AchievementRepository(this@SessionCheckTask),
                        true
                    )

                } else {
                    // Every status other than `StatusCode.OK` ends here.
                    val s = AccountCheckTask.xorDecode("") + sessionInfo.javaClass.simpleName

                    Log.warn(TAG, s)
                    userAgent().clearStoredLogin()
                    (userAgent as UserAgentImpl2).refreshSession()
                }
            }
        }
    }
}
