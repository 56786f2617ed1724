/*
 * Manages a secure messaging session: performInit builds the session from the request agent's
 * endpoint and timeout, runs a first handshake through processPendingEntries, and reports the
 * outcome through updateStatus. Within this class every exchange goes through sendRequest. It
 * builds a request from an optional payload, dispatches it with up to four attempts, then checks
 * the response for several optional parts in a fixed order: a string returned as bytes, a retry
 * signal, an error object with a numeric code, and a server time. Retry signals and code-2 errors
 * re-enter sendRequest and share one retryCount, capped at five. The session is lateinit, so
 * performInit must install it before sendRequest, hasCachedEntry, renameStoredKey or flushStore
 * are called.
 */
package app.agents

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import app.agent.AgentRegistry
import app.agent.BaseAgent
import com.netflix.mediaclient.android.app.Status as AgentStatus
import com.netflix.mediaclient.android.app.Status as AgentStatusBase
import app.lifecycle.StatusCodes as AgentStatuses
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AccessStatus
import app.text.TextCodec
import com.netflix.mediaclient.util.PrefsUtil
import com.netflix.mediaclient.util.ServerTimeClock
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.drm.ErrorReporter
import app.drm.ThrottleGate
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent as EsnProvider
import org.json.JSONObject as MessageObject
import app.client.DefaultMslClient as MslSession
import app.agent.request.GraphQLComponent
import app.agent.request.VolleyRequestAgent
import com.netflix.msl.equals as MslErrorCode
import r2.RequestExecutorImpl as RequestDispatcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.StringTable

/**
 * The reporter passed in is kept as statusListener; the accessory list goes only to BaseAgent.
 */
class MslAuthAgent(context: PlatformClientContext,
                   statusListener: ErrorReporter,
                   optionalAccessories: List<*>) : BaseAgent(context, optionalAccessories), AccessChecker {

    companion object {
        /**
         * Each agent gets its own RetryBackoff, whose fields hold the state of the code-2 backoff
         * in sendRequest.
         */
        private fun createRetryBackoff(): RetryBackoff = RetryBackoff()

        /**
         * Builds an ErrorOccurred event of type drm. Its details carry the status code's numeric
         * value as a string, the code's name and the cause's stack trace, and the event carries
         * the given esn, which may be null.
         */
        fun logErrorEvent(status: AgentStatus, esn: String?, cause: Throwable) {
            Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.drm,
                ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, null, Log.stackTraceOf(cause), null), esn))
        }

        /**
         * Sends an empty handshake with no esn, no payload and blocking false. It logs and
         * swallows any Throwable, so a failure inside retryRunnable cannot escape the Runnable.
         */
        private fun runHandshakeSafely(agent: MslAuthAgent) {
            try {
                agent.sendRequest(null, null, false)
            } catch (th: Throwable) {
                Log.errorFormat(StringCipher.decode(""), th, StringCipher.decode(""), *arrayOfNulls<Any>(0))
            }
        }
    }

    /**
     * Reports the mapped session errors in mapMslError, and maps unexpected init failures to a
     * status in performInit.
     */
    private val statusListener: ErrorReporter = statusListener

    override val agentName = StringCipher.decode("")

    /**
     * Shared by the retry-signal branch, the code-2 branch of sendRequest and the 207003 path of
     * performInit. It only grows within this class, and each check runs after the increment. So
     * when it already holds 5, the next increment gives 6, which is over the limit.
     */
    private var retryCount = 0
    /**
     * currentIntervalMillis is changed in place on each code-2 retry, so later retries wait
     * longer.
     */
    private val retryBackoff = createRetryBackoff()
    /**
     * Assigned only in performInit, and only when the session constructor returns. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var session: MslSession
        private set
    /** The session, as the requests' MSL context. */
    val mslContext: MslSession get() = session

    /**
     * retryRunnable is set to run runHandshakeSafely on this agent when a main-looper Handler runs
     * it.
     */
    val handler = Handler(Looper.getMainLooper())
    val retryRunnable = Runnable { runHandshakeSafely(this) }

    /**
     * Each lazy looks the agent up in the registry on first access and reuses that result
     * afterwards.
     */
    val userAgentLazy = lazy {
        (getLocator() as AgentRegistry).findAgent(UserAgent::class.java) as UserAgent
    }
    val sessionLazy = lazy(ConfigAgentProvider(this))
    val deviceAuthLazy = lazy {
        (getLocator() as AgentRegistry).findAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent
    }
    /**
     * Within this class it is used only in performInit, to read the esn string for error events.
     */
    private val esnProviderLazy = lazy {
        (getLocator() as AgentRegistry).findAgent(EsnProvider::class.java) as EsnProvider
    }


    /**
     * Tests the exception's code against known values in order and returns the first match. The
     * first test reports 207007 with a null cause. 204042 and 207014 both map to MSL_ERROR_204042,
     * and 207004 maps to its own status; these two report the exception as the cause. Any other
     * code returns null without reporting, and performInit then carries on to its success path.
     */
    fun mapMslError(exception: MslErrorException): AgentStatus? {
        val code = exception.a
        return when {
            AccessStatus.hasCode(code, 207007) -> {
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                statusListener.reportError(StatusCode.MSL_ERROR_207007, null)
                AgentStatuses.MSL_ERROR_207007
            }
            AccessStatus.hasCode(code, 204042) || AccessStatus.hasCode(code, 207014) -> {
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                statusListener.reportError(StatusCode.MSL_ERROR_204042, exception)
                AgentStatuses.MSL_ERROR_204042
            }
            AccessStatus.hasCode(code, 207004) -> {
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                statusListener.reportError(StatusCode.MSL_ERROR_207004, exception)
                AgentStatuses.MSL_ERROR_207004
            }
            else -> null
        }
    }

    /**
     * Returns null unless the first response part holds a string, which is then converted to
     * bytes. The retry-signal branch returns early and skips the error and time parts. An error
     * object that is not recovered throws MslException. Dispatch failures are rethrown after the
     * fourth attempt.
     */
    @Throws(MslException::class)
    fun sendRequest(esn: String?, payload: ByteArray?, blocking: Boolean): ByteArray? {
        val requestMessage: MessageObject
        var outputBuffer: ByteArray? = null

        // check if we have data to send
        if (payload != null) {
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            requestMessage = session.buildRequest(payload)
        } else {
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            // The cast gives the null the type ByteArray?, so this call resolves to the same
            // buildRequest signature as the payload branch.
            requestMessage = session.buildRequest(null as ByteArray?)
        }

        Log.debug(StringCipher.decode(""), StringCipher.decode("") + esn + StringCipher.decode("") + requestMessage)

        var response: MessageObject? = null
        // elapsedRealtime is monotonic, so wall-clock changes during the exchange do not distort
        // the measured round trip.
        val requestStartTime = SystemClock.elapsedRealtime()

        // Up to four dispatch attempts; the last failure is reported and rethrown
        if (StringUtils.isBlank(esn)) {
            // A null or blank esn is sent through the dispatcher overload that takes no esn.
            val localSession = session

            val accessories = emptyList<Nothing>()

            var attempt = 0

            while (attempt < 0x4) {
                // onAttempt receives 0, 1, 2 and 3 in turn. The fourth failure calls
                // onAttemptsExhausted with 4 and rethrows the original Throwable.
                localSession.onAttempt(attempt)
                // A new dispatcher is built for every attempt, around the same session.
                val dispatcher = RequestDispatcher(localSession)
                try {
                    response = dispatcher.send(requestMessage, accessories)
                    break
                } catch (u: Throwable) {
                    if (attempt == 0x3) {
                        localSession.onAttemptsExhausted(attempt + 1, u)
                        throw u
                    } else {
                        attempt++
                    }
                }
            }
            // The loop ends only by break after send returns, or by rethrowing, so a null here
            // means send itself returned null.
            if (response == null) {
                throw IllegalStateException(
                    StringCipher.decode(""))
            }
        } else {
            // A non-blank esn is passed through to the dispatcher on every attempt.
            val localSession = session

            val accessories = emptyList<Nothing>()

            var attempt = 0

            while (attempt < 0x4) {
                localSession.onAttempt(attempt)
                val dispatcher = RequestDispatcher(localSession)
                try {
                    response = dispatcher.send(esn, requestMessage, accessories)
                    break
                } catch (u: Throwable) {
                    if (attempt == 0x3) {
                        // Incrementing first makes the reported count 4, the same as attempt + 1
                        // in the blank-esn branch.
                        attempt++
                        localSession.onAttemptsExhausted(attempt, u)
                        throw u
                    }
                    attempt++
                }
            }
            if (response == null) {
                throw IllegalStateException(
                    StringCipher.decode(""))
            }
        }

        // Measured from before the first attempt, so failed attempts are included. For example, a
        // start at 10000 and an end at 10480 give 480 ms.
        val roundTripTime = SystemClock.elapsedRealtime() - requestStartTime
        Log.debug(StringCipher.decode(""), StringCipher.decode("") + roundTripTime + StringCipher.decode(""))
        Log.verboseChunked(StringCipher.decode(""), StringCipher.decode("") + response)

        // When the nested object holds the delay key, the delay is only logged, falling back to 0
        // if it is not an int. Otherwise an optional string, if present, becomes the return value.
        if (response!!.has(StringCipher.decode(""))) {
            val redirectInfo = response.getJSONObject(StringCipher.decode(""))
            if (redirectInfo.has(StringCipher.decode(""))) {
                val retryDelay = try {
                    redirectInfo.getInt(StringCipher.decode(""))
                } catch (e: Exception) {
                    0
                }
                Log.errorFormatted(StringCipher.decode(""), StringCipher.decode(""), retryDelay)
            } else {
                // The null fallback gives null when the key is absent, and that case is only
                // logged.
                val redirectUrl = redirectInfo.optString(StringCipher.decode(""), null as String?)
                if (redirectUrl != null) {
                    Log.debugFormat(StringCipher.decode(""), StringCipher.decode(""), redirectUrl)
                    try {
                        // If the conversion throws, the error is logged and outputBuffer stays
                        // null.
                        outputBuffer = TextCodec.toBytes(redirectUrl)
                    } catch (e5: Throwable) {
                        Log.errorFormat(StringCipher.decode(""), e5, StringCipher.decode(""), *arrayOfNulls<Any>(0))
                    }
                } else {
                    Log.error(StringCipher.decode(""), StringCipher.decode(""))
                }
            }
        }

        // The counter rises on every retry signal. After five, the signal is logged with the limit
        // and the count, and processing falls through to the error and time parts.
        if (response.has(StringCipher.decode(""))) {
            retryCount++

            if (retryCount <= 5) {
                val redirectInfo = response.getJSONObject(StringCipher.decode(""))
                // A missing or non-int value gives -1, so retryAfter is -1000 and the no-delay
                // branch is taken; 3 gives 3000 ms.
                val retrySeconds = try {
                    redirectInfo.getInt(StringCipher.decode(""))
                } catch (e: Exception) {
                    -1
                }
                val retryAfter = retrySeconds * 1000

                // Blocking mode retries at once on the calling thread, ignores retryAfter,
                // discards the nested result and returns this call's outputBuffer. Each nested
                // signal raises retryCount, so repeated signals stop recursing after the limit.
                if (blocking) {
                    Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                    sendRequest(null, null, true)
                    Log.warn(StringCipher.decode(""), StringCipher.decode(""))
                    return outputBuffer
                } else if (retryAfter <= 0) {
                    Log.warn(StringCipher.decode(""), StringCipher.decode(""))
                    // With no positive delay, the store is cleared in a launched coroutine instead
                    // of retrying.
                    launch {
                        flushStore()
                    }
                    Log.warn(StringCipher.decode(""), StringCipher.decode(""))
                    return outputBuffer
                } else {
                    Log.debugFormat(StringCipher.decode(""), StringCipher.decode(""), retryAfter)
                    // With a positive delay, a coroutine waits retryAfter ms and then reruns
                    // processPendingEntries, which chooses blocking or not from the store's
                    // tokens.
                    launch {
                        delay(retryAfter.toLong())
                        processPendingEntries()
                    }
                    Log.warn(StringCipher.decode(""), StringCipher.decode(""))
                    return outputBuffer
                }
            } else {
                Log.errorFormatted(StringCipher.decode(""), StringCipher.decode(""), 5, retryCount)
            }
        }

        // Code 2 retries with backoff, code 7 retries with another esn, and code 13 is accepted as
        // is. Any other code, or a missing code, leaves recovered false, and the method then
        // throws.
        if (response.has(StringCipher.decode(""))) {
            val redirectInfo = response.getJSONObject(StringCipher.decode(""))
            // Set when the error is handled and processing may go on
            var recovered = false
            if (redirectInfo.has(StringCipher.decode(""))) {
                when (redirectInfo.getInt(StringCipher.decode(""))) {
                    2 -> {
                        val reasonText = StringCipher.decode("")
                        Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                        retryCount++
                        if (retryCount <= 5) {
                            // Milliseconds since the backoff's start time, compared with its
                            // maximum elapsed time. Outside that window no retry is made and the
                            // error is thrown.
                            val isInWindow =
                                (System.nanoTime() - retryBackoff.startTimeNanos) / 1000000L <= retryBackoff.maxElapsedTimeMillis

                            Log.debug(StringCipher.decode(""), StringCipher.decode("") + isInWindow)

                            if (isInWindow) {
                                // The window test is taken again. If it now fails, backoff becomes
                                // -1, and kotlinx delay returns at once for a non-positive value.
                                val afterScaledNanoTime =
                                    (System.nanoTime() - retryBackoff.startTimeNanos) / 1000000L <= retryBackoff.maxElapsedTimeMillis

                                Log.debug(StringCipher.decode(""), StringCipher.decode("") + afterScaledNanoTime)

                                val backoff: Long
                                if (!afterScaledNanoTime) {
                                    backoff = -1L
                                } else {
                                    // Exponential backoff
                                    val randomizationFactor = retryBackoff.randomizationFactor
                                    val random = Math.random()
                                    val currentInterval = retryBackoff.currentIntervalMillis
                                    val nextInterval: Int
                                    if (randomizationFactor <= 0.0) {
                                        nextInterval = currentInterval
                                    } else {
                                        val interval = currentInterval.toDouble()
                                        val delta = randomizationFactor * interval
                                        val minInterval = interval - delta
                                        // Picks a value from (2 * delta + 1) * random +
                                        // minInterval, built on the interval before it grows. With
                                        // an interval of 1000 and a factor of 0.5, delta is 500
                                        // and minInterval is 500. The result then lies in
                                        // 500..1500 after truncation to Int.
                                        nextInterval = ((interval + delta - minInterval + 1.0) * random + minInterval).toInt()
                                    }

                                    val interval = currentInterval.toDouble()
                                    val maxInterval = retryBackoff.maxIntervalMillis
                                    val multiplier = retryBackoff.multiplier
                                    // Growth is capped at the maximum. With an interval of 1000, a
                                    // multiplier of 1.5 and a maximum of 60000, 1000 < 40000, so
                                    // the next interval is 1500. At 40000 or more, the interval
                                    // becomes 60000.
                                    if (interval >= maxInterval / multiplier) {
                                        retryBackoff.currentIntervalMillis = maxInterval
                                    } else {
                                        retryBackoff.currentIntervalMillis = (interval * multiplier).toInt()
                                    }

                                    // Integer division gives whole seconds, so 1500 is logged as
                                    // 1.
                                    Log.debug(StringCipher.decode(""), StringCipher.decode("") + retryBackoff.currentIntervalMillis / 1000)
                                    Log.debug(StringCipher.decode(""), StringCipher.decode("") + nextInterval / 1000)
                                    backoff = nextInterval.toLong()
                                }

                                Log.errorFormatted(StringCipher.decode(""), StringCipher.decode(""), retryCount, 5, backoff, reasonText)

                                // The blocking retry does not wait for the backoff. It sends with
                                // blocking false, and counts as recovered only if that call does
                                // not throw.
                                if (blocking) {
                                    try {
                                        sendRequest(null, null, false)
                                        recovered = true
                                    } catch (th3: Throwable) {
                                        Log.errorFormat(StringCipher.decode(""), th3,
                                            StringCipher.decode("") + retryCount + StringCipher.decode(""), *arrayOfNulls<Any?>(0))
                                    }
                                } else {
                                    // Non-blocking mode marks recovery at once, before the delayed
                                    // retry has run, so its outcome does not affect this call.
                                    launch {
                                        delay(backoff)
                                        sendRequest(null, null, false)
                                    }
                                    recovered = true
                                }
                            } else {
                                Log.error(StringCipher.decode(""), StringCipher.decode("") + retryCount + StringCipher.decode(""))
                            }
                        } else {
                            Log.error(StringCipher.decode(""), StringCipher.decode("") + retryCount + StringCipher.decode(""))
                        }
                    }

                    // Code 7 needs an esn in the error object that passes EsnValidator.isValid. A
                    // missing or invalid esn leaves recovered false, and this path does not touch
                    // retryCount.
                    7 -> {
                        Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                        if (!redirectInfo.has(StringCipher.decode(""))) {
                            Log.error(StringCipher.decode(""), StringCipher.decode(""))
                        } else {
                            val otherEsn = redirectInfo.getString(StringCipher.decode(""))
                            if (EsnValidator.isValid(otherEsn)) {
                                if (blocking) {
                                    try {
                                        // The retry goes to the other esn, blocking, and recovery
                                        // is set only if it returns without throwing.
                                        sendRequest(otherEsn, null, true)
                                        recovered = true
                                    } catch (th4: Throwable) {
                                        Log.errorFormat(StringCipher.decode(""), th4,
                                            StringCipher.decode("") + otherEsn + StringCipher.decode(""), *arrayOfNulls<Any>(0))
                                    }
                                } else {
                                    launch {
                                        sendRequest(otherEsn, null, false)
                                    }
                                    recovered = true
                                }
                            } else {
                                Log.error(StringCipher.decode(""), StringCipher.decode("") + otherEsn + StringCipher.decode(""))
                            }
                        }
                    }

                    // Code 13 is accepted without a retry, and the server time is still read
                    // afterwards.
                    13 -> {
                        Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                        recovered = true
                    }
                }
            } else {
                Log.warn(StringCipher.decode(""), StringCipher.decode(""))
            }

            if (!recovered) {
                Log.warnFormat(StringCipher.decode(""), StringCipher.decode(""), redirectInfo)

                // The unrecovered error object is formatted into the exception message, and the
                // server time part is skipped.
                throw MslException(MslErrorCode.MESSAGE_ERROR, String.format(StringCipher.decode(""), redirectInfo))
            }
        }

        // Store the server time, corrected by half the round trip
        if (response.has(StringCipher.decode(""))) {
            val serverTimeSeconds = response.getLong(StringCipher.decode(""))

            Log.debug(StringCipher.decode(""), StringCipher.decode("") + serverTimeSeconds + StringCipher.decode("") + roundTripTime)

            val appContext = context

            // Long division halves the round trip. A server time of 1000 s with a round trip of
            // 481 ms gives 240 + 1000000 = 1000240 ms. It is paired with the local wall-clock time
            // taken next.
            ServerTimeClock.baseServerTime = roundTripTime / 2 + serverTimeSeconds * 1000
            ServerTimeClock.baseLocalTime = System.currentTimeMillis()
            // Both base values are also written to preferences, under two separate keys.
            PrefsUtil.putLong(appContext, StringCipher.decode(""), ServerTimeClock.baseServerTime)
            PrefsUtil.putLong(appContext, StringCipher.decode(""), ServerTimeClock.baseLocalTime)

            // The formatted debug line is built only when logging is enabled.
            if (Log.enabled) {
                Log.debugFormat(StringCipher.decode(StringTable.decodeString(7724)), StringCipher.decode(""),
                    ServerTimeClock.baseLocalTime, ServerTimeClock.baseServerTime)
            }
        }
        return outputBuffer
    }

    /**
     * A null identifier is false without touching the store. Otherwise the result is true when the
     * store's lookup returns an entry.
     */
    fun hasCachedEntry(identifier: String?): Boolean {
        if (identifier == null) return false
        val currentSession = session
        return currentSession.store.lookup(identifier) != null
    }

    /**
     * Runs the same store lookup as hasCachedEntry.
     */
    fun hasUserIdToken(identifier: String?): Boolean = hasCachedEntry(identifier)

    /**
     * Moves the entry held under a fixed old identifier to newIdentifier, then saves the store.
     * When the old identifier is missing, remove returns null, nothing changes, and
     * IDENTITY_NOT_FOUND is thrown. An entry already held under newIdentifier is replaced.
     */
    @Throws(MslException::class)
    fun renameStoredKey(newIdentifier: String) {
        val oldIdentifier = StringCipher.decode("")
        val currentSession = session
        val keyStore = currentSession.store

        // Guard concurrent access to the store
        synchronized(keyStore) {
            if (newIdentifier == null) {
                throw MslException(MslErrorCode.NULL_IDENTITY,
                    StringCipher.decode(""))
            }

            val entry = keyStore.identityEntries.remove(
                oldIdentifier)
                ?: throw MslException(
                    MslErrorCode.IDENTITY_NOT_FOUND,
                    StringCipher.decode("") + oldIdentifier)

            keyStore.identityEntries[newIdentifier] = entry
            // save runs inside the lock after both map changes, so other code synchronized on the
            // store never sees the entry half-moved.
            keyStore.save()
        }
    }

    /**
     * Each path ends in exactly one updateStatus call. Session construction fails with a logged
     * and reported status. A processPendingEntries failure gives a mapped status. Otherwise
     * backoff is cleared and the status is OK.
     */
    override fun performInit() {
        Log.debug(StringCipher.decode(""), StringCipher.decode(""))

        val appContext = context

        // The request agent (ready before this one) knows the endpoint and the time limits of the session.
        val requestAgent = (getLocator() as AgentRegistry).findAgent(GraphQLComponent::class.java)!! as VolleyRequestAgent

        // Both catch blocks and the success check assign it, so it is always set before its code
        // is read.
        lateinit var decision: AgentStatusBase

        val newSession: MslSession? = try {
            // The request agent's single timeout is passed for both timeout parameters of the
            // session.
            MslSession(appContext, requestAgent.contextHelper.endpoint, requestAgent.timeoutMs, requestAgent.timeoutMs)
        } catch (exc: EsnMigrationFailedNoNetworkException) {
            Log.errorFormat(StringCipher.decode(""), exc, StringCipher.decode(""), *arrayOfNulls<Any>(0))
            val failure = AgentStatuses.ESN_MIGRATION_NO_NETWORK
            logErrorEvent(failure, esnProviderLazy.value.getDrmSession().esnString, exc)
            decision = failure
            null
        } catch (exc: Throwable) {
            Log.errorFormat(StringCipher.decode(""), exc, StringCipher.decode(""), *arrayOfNulls<Any>(0))
            val failure = AgentStatuses.INIT_FAILED
            logErrorEvent(failure, esnProviderLazy.value.getDrmSession().esnString, exc)
            decision = failure
            null
        }

        if (newSession != null) {
            session = newSession
            // Cleared each time a new session is installed.
            SessionCache.current = null
            decision = AgentStatuses.OK
        }

        // Any status with a negative code value ends init here, without a handshake.
        if (decision.statusCode.value < 0) {
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            updateStatus(decision)
            return
        }

        try {
            // Caught first, so errors that carry a session code go through code mapping before the
            // general Throwable handler.
            processPendingEntries()
        } catch (exc: MslErrorException) {
            val mapped: AgentStatus?
            if (AccessStatus.hasCode(exc.a, 207003)) {
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                retryCount++
                if (retryCount > 5) {
                    Log.error(StringCipher.decode(""), StringCipher.decode("") + retryCount + StringCipher.decode(""))
                    mapped = AgentStatuses.RETRY_LIMIT_REACHED
                } else {
                    mapped = mapMslError(exc)
                }
            } else {
                mapped = mapMslError(exc)
            }
            // A null mapping is neither logged nor reported here, and init continues to the
            // success path.
            if (mapped != null) {
                logErrorEvent(mapped, esnProviderLazy.value.getDrmSession().esnString, exc)
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                Log.debug(StringCipher.decode(""), StringCipher.decode(""))
                updateStatus(mapped)
                return
            }
        } catch (exc: Throwable) {
            // Other failures are mapped by the error reporter, and init always ends with that
            // status.
            val decision2 = statusListener.mapError(exc)
            Log.error(StringCipher.decode(""), exc, StringCipher.decode("") + decision2.statusCode)
            logErrorEvent(decision2, esnProviderLazy.value.getDrmSession().esnString, exc)
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            updateStatus(decision2)
            return
        }

        // Reached only when the handshake returned normally or its error mapped to null.
        ThrottleGate.clearBackoff(context)
        val success = AgentStatuses.OK
        Log.debug(StringCipher.decode(""), StringCipher.decode(""))
        updateStatus(success)
    }

    /**
     * With no tokens in the store, the handshake runs blocking on the caller's thread, and its
     * exceptions reach performInit. With tokens, it is launched without blocking, and this method
     * returns before the send runs, so that send's failures do not reach the caller.
     */
    @Throws(MslException::class)
    fun processPendingEntries() {
        val currentSession = session
        if (currentSession.store.tokens.isEmpty()) {
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            sendRequest(null, null, true)
        } else {
            Log.debug(StringCipher.decode(""), StringCipher.decode(""))
            launch {
                sendRequest(null, null, false)
            }
        }
    }

    /**
     * Holds the session's monitor while the store is cleared. sendRequest calls this from a
     * coroutine when a retry signal has no positive delay.
     */
    fun flushStore() {
        val currentSession = session

        synchronized(currentSession) {
            currentSession.store.clear()
        }
    }
}
