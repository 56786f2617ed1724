/*
 * Manages a player's access check for a game session. At construction it registers a UI listener
 * and starts a coroutine that waits for the platform's current-profile status. On success it runs
 * initialize, which performs one-time setup and the first checkPlayerAccess; on failure it stores
 * an ERROR result. checkPlayerAccess runs the factory-built operation, falls back to
 * ProfileGateSelector on RETRY, and logs start, error and end events. handleAccessStatus turns the
 * resulting state into SDK UI flows and a NetflixResult, while accessEvent, accessResult and
 * identityProvider hold the state the methods share.
 */
package app.player.access

import android.os.SystemClock

import app.activity.wait.ActivityWaiter
import app.agent.AgentRegistry
import app.auth.GameSessionController
import app.auth.ProfileSource
import crashreporting.BacktraceReporter
import crashreporting.ReporterProvider
import app.graphql.AccessGateState
import app.lifecycle.StatusCodes
import app.startup.AccessCheckFactory
import app.text.CrashListener

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ApiEnd
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.AuthStateHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext

import device.agent.DeviceAgent

import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Manages player access state within the game session.
 * Coordinates between platform, user agent, and SDK UI flows.
 */
class PlayerAccessManager(
    private val platform: NetflixPlatform,
    val appContext: GameAppContext,
    val userAgent: UserAgent,
    private val userSession: UserSessionHolder,
    eventLogger: CrashListener,
    override val coroutineContext: CoroutineContext,
    private val sessionValidator: AccessCheckFactory
) : AccessManagerApi, CoroutineScope {

    /**
     * Set by initialize. checkPlayerAccess dereferences it with !!, so calling that method before
     * a successful initialize throws a NullPointerException.
     */
    var identityProvider: ProfileSource? = null
    val eventLogger: CrashListener = eventLogger
    /**
     * Limits listener registration and the first check to one run. Later successful loads only
     * look up identityProvider again.
     */
    private var firstRun: Boolean = true
    /**
     * Starts with both values null. Each change wraps the new info as current and the old current
     * as previous.
     */
    var accessEvent: PlayerAccessEvent = PlayerAccessEvent(null, null)
    val eventPublisher = EventPublisher()
    private val repository = ActivityWaiter(
        (platform.agentLocator() as AgentRegistry).getActivityTracker()
    )
    /**
     * Placeholder ERROR result with the INITIAL status. It stays until a check finishes or a
     * failed load replaces it.
     */
    var accessResult: ProfileGateResult = ProfileGateResult(AccessState.ERROR, StatusCodes.INITIAL)
    /**
     * Held by fetchAccessLocked so that a load followed by a check runs one caller at a time.
     * Mutex is not reentrant, so code inside that lock must not take it again.
     */
    val sessionLock = Mutex()
    private val accessLock = Mutex()

    companion object AccessCompanion {
        // Returns null when no player is currently selected. Callers treat null as "no player",
        // which leads to an error result or a null accessEvent.current.
        private fun createAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
            // Builds the access info for the player that is currently selected, if any
            val playerId = userAgent.currentPlayerId ?: return null
            return PlayerAccessInfo(playerId)
        }
    }

    /**
     * The observer is registered synchronously before the load is launched, so eventPublisher is
     * attached before notifyAccessChanged can publish.
     */
    init {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        registerAccessObserver()
        // launch returns at once. initialize runs later, in this scope's coroutineContext, only
        // after the platform reports a status.
        launch { loadAccessStatus() }
    }

    /**
     * Registers an observer for player access changes and notifies it when an access event is already present.
     */
    fun registerAccessObserver() {
        val tracker = (platform.agentLocator() as AgentRegistry).getActivityTracker()
        tracker.addUiListener(eventPublisher)
    }

    /**
     * Initializes dependencies and performs the initial access check.
     */
    suspend fun initialize() {
        // A missing ProfileSource agent makes initialize throw IllegalStateException. That
        // exception propagates out of loadAccessStatus and out of fetchAccessLocked.
        val provider = (platform.agentLocator() as AgentRegistry)
            .findAgent(ProfileSource::class.java)
        identityProvider = provider ?: throw IllegalStateException(StringDecoder.decode(""))

        if (firstRun) {
            Log.verbose(StringDecoder.decode(""), StringDecoder.decode(""))
            firstRun = false

            // On the first run, previous is whatever accessEvent held, which is null unless
            // refreshAccessEvent ran earlier.
            val info = createAccessInfo(userAgent)
            val previous = accessEvent.current
            accessEvent = PlayerAccessEvent(info, previous)
            // Observers learn the player before the access check below has produced a result.
            notifyAccessChanged()

            val reporter = ReporterProvider.getReporter()
            (reporter as BacktraceReporter).setPlayerId(userAgent.currentPlayerId)

            // The observer gets this manager. It is added only once because of firstRun.
            userAgent.addListener(UserStatusObserver(this))
            accessResult = checkPlayerAccess(StringDecoder.decode(""))

            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))

            (platform.agentLocator() as AgentRegistry).lifecycleTracker.addLoader(ObserverRegistration(this))
        }
    }

    /**
     * Runs one access check under a random checkId, measures elapsed time with elapsedRealtime,
     * stores the result in accessResult, and returns it after logging.
     */
    suspend fun checkPlayerAccess(source: String): ProfileGateResult {
        val checkId = UUID.randomUUID().toString()
        val startTime = SystemClock.elapsedRealtime()
        // sessionId is null when identityProvider is not set. A provider that is not a
        // GameSessionController causes a ClassCastException.
        val sessionId = identityProvider?.let {
            (it as GameSessionController).getSessionId()
        }

        Logger.logEvent(PlayerAccessCheck(checkId, sessionId))

        // identityProvider!! requires initialize to have set the provider already.
        val operation = sessionValidator.create(
            appContext.context, appContext, platform, userAgent, userSession, identityProvider!!
        )

        var result = operation.execute()

        // Only one fallback attempt is made. The selector's result is kept whatever its state,
        // even another RETRY.
        if (result.state == AccessState.RETRY) {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            // This cast fails with ClassCastException unless userAgent is a UserAgentImpl2.
            result = ProfileGateSelector(
                appContext.context, appContext, platform, userAgent as UserAgentImpl2, userSession, identityProvider!!
            ).execute()
        }

        accessResult = result

        Log.verbose(
            StringDecoder.decode(""),
            StringDecoder.decode("") + source + StringDecoder.decode("") + result
        )

        val error = result.status

        // The error event is logged only for error statuses. The end event below is logged for
        // every check.
        if (error.isError()) {
            Logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    SystemClock.elapsedRealtime() - startTime,
                    checkId,
                    ErrorType.auth,
                    ErrorDetails(
                        error.getMessage(),
                        error.getStatusCode()?.toString(),
                        false,
                        null,
                        null
                    ),
                    identityProvider?.let { (it as GameSessionController).getSessionId() }
                )
            )
        }

        // The success flag is true only for SUCCESS. For example, HOME_MENU logs false, even
        // though handleAccessStatus can still return player info for it.
        Logger.logEvent(
            PlayerAccessCheckEnd(
                result.state == AccessState.SUCCESS,
                error.getMessage(),
                result.isCached,
                1L,
                error.getStatusCode()?.toString(),
                SystemClock.elapsedRealtime() - startTime,
                checkId,
                identityProvider?.let { (it as GameSessionController).getSessionId() }
            )
        )
        return result
    }

    /**
     * Suspends until the platform listener resumes the continuation. Success leads to initialize,
     * and any other status becomes an ERROR result that carries that status.
     */
    suspend fun loadAccessStatus(): Status {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))

        // If the listener never resumes, the caller stays suspended. A second resume of the same
        // continuation throws IllegalStateException.
        val status = suspendCoroutine<Status> { cont ->
            platform.addListener(FetchCurrentProfileContinuation(cont))
        }

        if (status.isSucceeded()) {
            initialize()
        } else {
            accessResult = ProfileGateResult(AccessState.ERROR, status)
        }

        return status
    }

    suspend fun fetchAccessLocked(source: String): ProfileGateResult {
        return sessionLock.withLock {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + source)

            // After the first run, initialize only refreshes identityProvider, so this is where
            // later checks happen. On the first successful load both initialize and this line run
            // a check.
            if (loadAccessStatus().isSucceeded()) {
                accessResult = checkPlayerAccess(source)
            }

            // After a failed load this is the ERROR result set by loadAccessStatus. No new check
            // is made in that case.
            accessResult
        }
    }

    /**
     * States that map to a UI flow fall through to the final return, which gives player info or
     * error -3. The else branch returns -3 right away.
     */
    suspend fun handleAccessStatus(result: ProfileGateResult, showUi: Boolean): NetflixResult<PlayerAccessInfo> {
        when (result.state) {
            AccessState.SUCCESS -> {
                Log.verbose(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + result.state.name + StringDecoder.decode("")
                )
                if (showUi) {
                    // markGatePassed runs on the Main dispatcher, and only when the caller asked
                    // for UI.
                    withContext(Dispatchers.Main) {
                        (userSession as AuthStateHolder).markGatePassed()
                    }
                }
            }
            AccessState.LOGIN_REQUIRED, AccessState.PASSWORD_REQUIRED -> {
                Log.verbose(StringDecoder.decode(""), StringDecoder.decode("") + result.state)
                appContext.sdkUiApi.completeLoginPasswordUIFlow()
            }
            AccessState.PROFILE_GATE -> {
                // A null gate reason falls back to ProfileGateReason.unknown.
                val reason = result.profileGateReason ?: ProfileGateReason.unknown
                Log.verbose(StringDecoder.decode(""), StringDecoder.decode("") + reason)
                appContext.sdkUiApi.completeShowProfileGateFlow(reason)
            }
            AccessState.HOME_MENU -> {
                val authState = userSession as AuthStateHolder
                // The home menu is shown only while the session is not yet initialized and the
                // config's post-login navigation is HOME. Otherwise this state is handled like
                // SUCCESS.
                val showHomeMenu = !authState.initialized &&
                    authState.store.configStore.value.currentSettings().ngpPostLoginNavigation == AccessGateState.HOME
                if (showHomeMenu) {
                    appContext.sdkUiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (showUi) {
                    withContext(Dispatchers.Main) {
                        (userSession as AuthStateHolder).markGatePassed()
                    }
                }
            }
            AccessState.PROFILE_GATE_MENU -> {
                val authState = userSession as AuthStateHolder
                // Same rule as HOME_MENU, but it needs the PROFILE_GATE navigation setting and
                // uses the profile-gate pre-play menu type.
                val showProfileGateMenu = !authState.initialized &&
                    authState.store.configStore.value.currentSettings().ngpPostLoginNavigation == AccessGateState.PROFILE_GATE
                if (showProfileGateMenu) {
                    appContext.sdkUiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (showUi) {
                    withContext(Dispatchers.Main) {
                        (userSession as AuthStateHolder).markGatePassed()
                    }
                }
            }
            else -> {
                Log.verbose(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + result.state + StringDecoder.decode("") + result.status
                )
                // This branch handles the remaining states, which are ERROR, BLOCKED, RETRY and
                // NOT_READY, as listed in logPlayerAccessEnd.
                appContext.sdkUiApi.completeCheckPlayerAccessErrorFlow(result.status)
                // A blocked player, or a check that gave no answer, does not get access.
                return NetflixResult.withError(-3, result.status.getMessage())
            }
        }

        // Even after a successful flow, having no current player yields error -3 with the check's
        // status message.
        return createAccessInfo(userAgent)?.let { NetflixResult.withData(it) }
            ?: NetflixResult.withError(-3, result.status.getMessage())
    }

    /** Takes the player's access info anew and tells the game and the session agent when it changed. */
    fun refreshAccessEvent() {
        val info = createAccessInfo(userAgent)
        // Compares with equals, so an unchanged player produces no new event and no notification.
        if (info == accessEvent.current) return
        accessEvent = PlayerAccessEvent(info, accessEvent.current)
        notifyAccessChanged()
    }

    /**
     * The session agent is told first, then the publisher. With no identityProvider, only the
     * publisher is notified.
     */
    private fun notifyAccessChanged() {
        identityProvider?.onPlayerAccessChanged(accessEvent)
        eventPublisher.publish(accessEvent)
    }

    /**
     * Passes true as the flag, so the access refresh runs with UI shown.
     */
    suspend fun showAccessDialogIfNecessary(): NetflixResult<PlayerAccessInfo> =
        RefreshAccessStateAction(this, true).execute()

    fun logPlayerAccessEnd(
        result: ProfileGateResult?,
        elapsedMs: Long,
        checkId: String,
        showUi: Boolean
    ) {
        // A null result maps to the same game UI view as SUCCESS.
        val viewType = when (result?.state) {
            AccessState.LOGIN_REQUIRED,
            AccessState.PASSWORD_REQUIRED -> AppView.login
            AccessState.PROFILE_GATE -> AppView.profilesGate
            null,
            AccessState.SUCCESS -> AppView.netflixGameUi
            AccessState.HOME_MENU,
            AccessState.PROFILE_GATE_MENU -> AppView.netflixGameMenu
            AccessState.ERROR, AccessState.BLOCKED,
            AccessState.RETRY, AccessState.NOT_READY -> AppView.errorDialog
        }

        // showUi selects the event type. The UI event formats the code with ?.value.toString(), so
        // a missing code becomes the text "null". RequestPlayerAccessEnd passes a real null
        // instead.
        val event: ApiEnd = if (showUi) {
            NetflixUiEnd(
                result?.status?.getStatusCode()?.value.toString(),
                viewType,
                result?.status?.getMessage(),
                null,
                false,
                1L,
                null,
                elapsedMs,
                checkId,
                identityProvider?.let { (it as GameSessionController).getSessionId() }
            )
        } else {
            RequestPlayerAccessEnd(
                result?.status?.getStatusCode()?.toString(),
                viewType,
                result?.status?.getMessage(),
                null,
                false,
                1L,
                null,
                elapsedMs,
                checkId,
                identityProvider?.let { (it as GameSessionController).getSessionId() }
            )
        }

        Logger.logEvent(event)
    }
}
