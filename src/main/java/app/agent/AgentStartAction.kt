/*
 * Runs an agent's initialization and turns any throwable from it into a failed status instead of
 * letting it escape. It stamps the start time on the agent and calls performInit. On failure it
 * leaves a breadcrumb, logs a handled exception and an error, sends an ErrorOccurred event and
 * then reports StatusCodes.INIT_FAILED through updateStatus. On success execute reports nothing
 * itself; PlatformAgent.performInit, for example, sets StatusCodes.OK on its own.
 */
package app.agent

import app.lifecycle.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class AgentStartAction(private val agent: BaseAgent) {
    fun execute() {
        Log.debug(logTag, startLogPrefix + agent.agentName)
        // Set before performInit, so the start time is recorded even when init throws.
        agent.startTimeMillis = System.currentTimeMillis()
        try {
            agent.performInit()
        } catch (th: Throwable) {
            // Catching Throwable rather than Exception means errors as well as exceptions end up
            // as INIT_FAILED instead of reaching the caller.
            val msg = errorPrefix + agent.agentName
            agent.breadcrumbs.leaveBreadcrumb(msg + errorSeparator + th.message)
            agent.breadcrumbs.logHandledException(th)
            Log.errorFormat(logTag, th, msg)
            val failure = StatusCodes.INIT_FAILED
            // The event carries the message, the INIT_FAILED status code name and the stack trace,
            // tagged with the current game-play session id.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.drm,
                    ErrorDetails(msg, failure.statusCode.name, null, Log.stackTraceOf(th), null),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )

            // The status is set only after all logging; if one of the logging calls throws, this
            // line is not reached.
            agent.updateStatus(failure)
        }
    }

    companion object {
        init {
            initStrings(false)
        }
        internal lateinit var startLogPrefix: String
        internal lateinit var errorPrefix: String
        internal lateinit var illegalStateMessage: String
        internal lateinit var logTag: String
        internal lateinit var errorSeparator: String
        internal lateinit var statusNullMessage: String

        private fun initStrings(isFirstCallSinceStartup: Boolean) {
            if (isFirstCallSinceStartup) {
                initStrings(false)
            }
            startLogPrefix = decodeString("")
            errorPrefix = decodeString("")
            illegalStateMessage = decodeString("")
            logTag = decodeString("")
            errorSeparator = decodeString("")
            statusNullMessage = decodeString("")
        }
    }
}
