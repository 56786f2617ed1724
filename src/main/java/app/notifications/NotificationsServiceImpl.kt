/*
 * Bridges notification-token registration, revocation and notification event reporting to backend
 * fetchers and an event logger. Registering and revoking each run in two suspended phases: first
 * wait for an AccessChecker agent to hand over a GraphQLRepository through a listener, then start
 * a fetcher with that repository and resume on its success or error callback. Both token
 * operations are bounded by the constructor timeout. Event handling is synchronous: it stamps the
 * current server time and logs one typed event per NotificationEvent value.
 */
package app.notifications

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.Result
import com.netflix.games.Result.Failure
import com.netflix.games.Result.Success
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsService
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msg.ClientInfoFetcher
import com.netflix.mediaclient.service.msg.GameInfoFetcher
import com.netflix.mediaclient.util.ServerTimeClock
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import kotlin.coroutines.resume
import kotlin.time.Duration

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import app.agent.AgentLocator
import app.agent.AgentRegistry
import app.agents.AccessChecker
import app.payload.PayloadEnvelope
import app.payload.TrackingPayload

import core.GameLogger

internal class NotificationsServiceImpl(
    private val context: Context,
    private val agentRegistry: AgentLocator,
    private val eventLogger: Logger,
    logger: GameLogger,
    tag: String,
    private val timeout: Duration,
) : NotificationsService, LoggingContext {

    /**
     * Exposes the injected GameLogger as the LoggingContext logger, so logInfo calls in this class
     * go through it.
     */
    override val logger: com.netflix.games.util.Logger = logger

    /**
     * Recomputed on every read through a custom getter rather than stored; the constructor tag
     * parameter is not used here.
     */
    override val tag: String
        get() = StringDecoder.decode("")

    override suspend fun registerNotificationToken(token: NotificationToken):
        Result<Unit, NotificationsService.RegisterNotificationTokenError> {
        // withTimeoutOrNull yields null only when the timeout elapses, because registerToken
        // always returns a non-null Result; that null becomes the Timeout failure. Either phase
        // can run out the clock.
        return withTimeoutOrNull(timeout) {
            registerToken(token)
        } ?: Failure(NotificationsService.RegisterNotificationTokenError.Timeout)
    }

    override suspend fun revokeNotificationToken(token: NotificationToken):
        Result<Unit, NotificationsService.RevokeNotificationTokenError> {
        return withTimeoutOrNull(timeout) {
            revokeToken(token)
        } ?: Failure(NotificationsService.RevokeNotificationTokenError.Timeout)
    }

    /**
     * The repository wait is inside try, so a failed cast, a missing agent or a listener error
     * becomes a System failure. The fetcher phase is outside try, so an exception thrown while
     * starting the fetcher propagates to the caller.
     */
    private suspend fun registerToken(token: NotificationToken):
        Result<Unit, NotificationsService.RegisterNotificationTokenError> {
        logInfo("${StringDecoder.decode("")}$token)")

        val graphQLRepository = try {
            // Suspends until the AccessChecker invokes the listener with a repository; if it never
            // does, only the outer timeout ends the wait.
            suspendCancellableCoroutine<GraphQLRepository> { continuation ->

                val listener = FetcherHolder<GraphQLRepository> { newGraphQLRepository ->
                    continuation.resume(newGraphQLRepository)
                }

                // The cast throws ClassCastException unless the injected AgentLocator is an
                // AgentRegistry, and error() throws IllegalStateException when no AccessChecker
                // agent is registered. Both are caught below.
                val accessChecker = (agentRegistry as AgentRegistry).findAgent(AccessChecker::class.java)
                    ?: error(StringDecoder.decode("") + "")

                Log.debug(
                    StringDecoder.decode(""),
                    "${StringDecoder.decode("")}$listener${StringDecoder.decode("")}${accessChecker.agentName}",
                )
                // The listener is registered last, after the agent lookup and debug log, so a
                // lookup failure never leaves a listener attached.
                accessChecker.addListener(listener)
            }
        } catch (e: Throwable) {
            return Failure(NotificationsService.RegisterNotificationTokenError.System(e))
        }

        // Resumes with Success on onSuccess and with a System failure wrapping a new
        // IllegalStateException on onError, so the error callback carries no cause. The token
        // value is passed as the fetcher's serviceName.
        return suspendCancellableCoroutine { continuation ->
            ClientInfoFetcher(
                context = context,
                serviceName = token.value,
                repository = graphQLRepository,
                listener = object : ClientInfoStatusSink {
                    override fun onSuccess() {
                        continuation.resume(Success(Unit))
                    }

                    override fun onError() {
                        continuation.resume(Failure(NotificationsService.RegisterNotificationTokenError.System(IllegalStateException())))
                    }
                }
            ).start()
        }
    }

    /**
     * Mirrors registerToken step for step, but the second phase uses GameInfoFetcher, which takes
     * no Context, and failures are typed as RevokeNotificationTokenError.
     */
    private suspend fun revokeToken(token: NotificationToken):
        Result<Unit, NotificationsService.RevokeNotificationTokenError> {
        logInfo("${StringDecoder.decode("")}$token)")

        val graphQLRepository = try {
            suspendCancellableCoroutine<GraphQLRepository> { continuation ->

                val listener = FetcherHolder<GraphQLRepository> { newGraphQLRepository ->
                    continuation.resume(newGraphQLRepository)
                }

                val accessChecker = (agentRegistry as AgentRegistry).findAgent(AccessChecker::class.java)
                    ?: error(StringDecoder.decode("") + "")

                Log.debug(
                    StringDecoder.decode(""),
                    "${StringDecoder.decode("")}$listener${StringDecoder.decode("")}${accessChecker.agentName}",
                )
                accessChecker.addListener(listener)
            }
        } catch (e: Throwable) {
            return Failure(NotificationsService.RevokeNotificationTokenError.System(e))
        }

        // The error callback produces a System failure with a fresh IllegalStateException, as in
        // registration.
        return suspendCancellableCoroutine { continuation ->
            GameInfoFetcher(
                serviceName = token.value,
                repository = graphQLRepository,
                listener = object : GameInfoStatusSink {
                    override fun onSuccess() {
                        continuation.resume(Success(Unit))
                    }

                    override fun onError() {
                        continuation.resume(Failure(NotificationsService.RevokeNotificationTokenError.System(IllegalStateException())))
                    }
                }
            ).start()
        }
    }

    /**
     * Not wrapped in the timeout. Any throwable from reading the server time, parsing the payload
     * or logging is returned as a System failure, so the caller never sees an exception.
     */
    override suspend fun handleNotificationEvent(event: NotificationEvent, payload: String):
        Result<Unit, NotificationsService.NotifyNotificationEventError> {
        logInfo("${StringDecoder.decode("")}$event${StringDecoder.decode("")}$payload)")

        return try {
            // The server time is read once, so every event built below carries the same timestamp.
            val currentServerTime = ServerTimeClock.getServerTime()
            // The raw payload is parsed into a TrackingPayload for every event kind, including
            // SCHEDULED.
            val trackingPayload = TrackingPayload(payload)

            eventLogger.logEvent(
                when (event) {
                    // RECEIVED is the only event built with an extra leading argument, fixed at
                    // 0L.
                    NotificationEvent.RECEIVED -> PushNotificationReceived(
                        0L,
                        currentServerTime,
                        trackingPayload,
                    )
                    NotificationEvent.PRESENTED -> PushNotificationPresented(
                        currentServerTime,
                        trackingPayload,
                    )
                    NotificationEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(
                        currentServerTime,
                        trackingPayload,
                    )
                    NotificationEvent.DISMISSED -> PushNotificationDismissed(
                        currentServerTime,
                        trackingPayload,
                    )
                    // IGNORED is logged with the same PushNotificationDismissed type as DISMISSED,
                    // so the two cannot be told apart in the logged event.
                    NotificationEvent.IGNORED -> PushNotificationDismissed(
                        currentServerTime,
                        trackingPayload,
                    )
                    NotificationEvent.SCHEDULED -> {
                        // For SCHEDULED, the same payload string is parsed a second time as a
                        // PayloadEnvelope, and its timestamp and inner payload become the first
                        // two event arguments, followed by server time and tracking payload.
                        val scheduledNotificationTrackingPayload = PayloadEnvelope(payload)
                        LocalNotificationScheduled(
                            scheduledNotificationTrackingPayload.timestamp,
                            scheduledNotificationTrackingPayload.payload,
                            currentServerTime,
                            trackingPayload,
                        )
                    }
                },
            )

            // Success means only that logEvent returned without throwing.
            Success(Unit)
        } catch (e: Throwable) {
            Failure(NotificationsService.NotifyNotificationEventError.System(e))
        }
    }

    companion object
}
