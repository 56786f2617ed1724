/*
 * Runs a game session agent. performInit reads saved preference values, may start a test-run
 * logging session through Logger, and builds the AuthHolder and SessionMonitor that the other
 * methods use. isProfileActive, startSession and release each work through sessionHolder's checker
 * and its tokenStore, restoring or clearing it against the checker's context. Until performInit
 * runs, these methods do nothing or return false or null. onPlayerAccessChanged uses
 * sessionTracker to start or stop monitoring when profile activation flips, and to reset tracked
 * times on relevant events.
 */
package app.auth

import android.content.Context
import app.agent.BaseAgent
import app.lifecycle.StatusCodes
import app.player.access.AccessResultCallback
import graphql.status.StatusRequester
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Passes the client context and list straight to BaseAgent, and serves as a ProfileSource through
 * the methods below.
 */
class GameSessionController(context: PlatformClientContext, list: List<*>) : BaseAgent(context, list), ProfileSource {
    @JvmField
    var sessionTracker: SessionMonitor? = null
    /**
     * Null until performInit runs, and isProfileActive, startSession and release all check it
     * before touching the token store.
     */
    @JvmField
    var sessionHolder: AuthHolder? = null

    override val agentName: String
        get() = Companion.agentName

    /**
     * Returns false while sessionHolder is null; otherwise the result is whatever the checker's
     * tokenStore reports after being restored.
     */
    fun isProfileActive(): Boolean {
        val holder = sessionHolder
        val active: Boolean
        if (holder != null) {
            val state = holder.checker
            val credentials = state.tokenStore
            val stateContext: Context = state.context
            // The restore has to come before isValid so the check sees the state loaded from the
            // checker's context.
            credentials.restore(stateContext)
            active = state.tokenStore.isValid()
        } else {
            active = false
        }
        return active
    }

    /**
     * Fetches status only for a SignedIn user. In every other case, including a null
     * sessionHolder, the callback is never invoked, so callers must not wait on it.
     */
    fun startSession(callback: AccessResultCallback) {
        val holder = sessionHolder
        if (holder != null) {
            Log.info(stateTag, stateMessage)
            if (holder.checker.userAgent.userState == UserAgent.UserState.SignedIn) {
                val state = holder.checker
                // The caller's callback is wrapped together with the checker, so the status result
                // passes through ForwardingAuthCallback before reaching the caller.
                val handler = ForwardingAuthCallback(callback, state)
                val currentProfile: UserProfile? = state.userAgent.currentProfile
                // This is null when there is no current profile, and StatusRequester then receives
                // null as the access token.
                val accessToken = currentProfile?.gamerAccessToken
                // Restoring here ensures that tokenStore.token, read on the next line, reflects
                // the stored state.
                state.tokenStore.restore(state.context)
                StatusRequester(state.userAgent, state.tokenStore.token, accessToken).fetchStatus(handler)
            } else {
                Log.info(stateTag, inactiveMessage)
            }
        }
    }

    /**
     * Clears the stored token through the checker's context; it does nothing before performInit
     * has set sessionHolder.
     */
    fun release() {
        val holder = sessionHolder
        if (holder != null) {
            val state = holder.checker
            state.tokenStore.clear(state.context)
        }
    }

    override fun performInit() {
        val context = clientContext.getContext()
        Log.debug(logTag, startMessage)
        // Both reads default to null when the key is absent, and each later branch depends on
        // which of the two values exist.
        var savedToken = PrefsHelper.getString2(context, prefKeyId, null)
        var savedString = PrefsHelper.getString2(context, prefKeyName, null)
        val logElements = sessionPrefix + SessionState.session + separator + savedString + middleSeparator + savedToken
        Log.info(logTag, logElements)
        val refName = referenceName
        val refVersion = referenceVersion
        val refSource = referenceSource
        // This one reference is shared by both RunTest branches below.
        val reference = SourceCodeReference(refName, refVersion, refSource)
        var valueForTest = PrefsHelper.getString2(context, testKeyName, null)
        // SessionState.ready is set only when both saved values are present; it is never cleared
        // here.
        if (savedString != null && savedToken != null) {
            SessionState.ready = true
            Log.debug(logTag, sessionStartedMessage)
        }
        // When the test preference matches expectedValue, a new logging session replaces any
        // existing SessionState.session, and savedString is copied under storedKeyName.
        if (valueForTest != null && valueForTest == expectedValue) {
            val msg = tokenPrefix + savedString
            Log.debug(logTag, msg)
            PrefsHelper.putString2(context, storedKeyName, savedString)
            SessionState.session = Logger.startSession(RunTest(null, RunType.development, reference, null, null, savedString, savedToken, null))
        }
        else if (SessionState.session == null && savedToken != null && savedString != null) {
            SessionState.session = Logger.startSession(RunTest(null, RunType.development, reference, null, null, savedString, savedToken, null))
            var m = sessionIdPrefix + SessionState.session
            Log.debug(logTag, m)
            m = retryPrefix + savedString
            Log.debug(logTag, m)
        }
        // One SessionTracker is shared by AuthHolder, SessionMonitor and ControllerTracker. The
        // lambda reads sessionId on each call, and a null id becomes an empty string.
        val infoExtractor = SessionTracker(context)
        val tracker = ControllerTracker(
            context
        ) { infoExtractor.sessionId.orEmpty() }
        sessionHolder = AuthHolder(clientContext, getLocator(), infoExtractor)
        sessionTracker = SessionMonitor(
            getLocator(),
            infoExtractor,
            tracker
        )
        // Both fields are assigned before the OK status is reported.
        updateStatus(StatusCodes.OK)
    }

    /**
     * Compares the stored activation flag with the user agent's current value and stores the new
     * one. For example, true to false stops a running tracker; false to true starts a stopped
     * tracker and then also checks for a reset.
     */
    override fun onPlayerAccessChanged(accessEvent: PlayerAccessEvent) {
        val tracker = sessionTracker ?: return
        val prevActive = tracker.profileActivated
        tracker.profileActivated = tracker.userAgent.isCurrentProfileActivated
        val args = arrayOf<Any>(prevActive, tracker.profileActivated)
        // The spread passes the two booleans as separate format arguments.
        Log.debugFormat(accessTag, accessFormat, *args)
        if (prevActive && !tracker.profileActivated) {
            Log.debug(accessTag, deactivatedMessage)
            // Checking active first keeps a tracker that is already stopped from being stopped
            // again; the start branch below applies the same guard.
            if (tracker.active.get()) {
                tracker.stop(stopReason)
            }
        } else {
            if (!prevActive && tracker.profileActivated) {
                Log.debug(accessTag, activatedMessage)
                if (!tracker.active.get()) {
                    tracker.start(startReason)
                }
            }
            // The reset is reached only when activation did not go from true to false, so an
            // unchanged state can still reset on a relevant event.
            if (SessionMonitor.isRelevant(accessEvent)) {
                // Reset the tracked times and the pending duration state
                val extractor = tracker.tracker
                Log.debug(timerTag, resetMessage)
                extractor.baseDuration = 0L
                extractor.startTime = 0L
                val durationState = extractor.idCache
                durationState.sessionId = null
                durationState.startTime = 0L
            }
        }
    }

    /**
     * Both UI visibility callbacks leave session state unchanged; tracking reacts only to player
     * access events.
     */
    override fun onNetflixUiHidden() {
    }

    override fun onNetflixUiShown() {
    }

    /**
     * Reads the id from the same SessionTracker created in performInit, so it returns null before
     * init or while that tracker holds no id.
     */
    fun getSessionId(): String? {
        val tracker = sessionTracker
        if (tracker == null) return null
        return tracker.tracker.sessionId
    }

    /**
     * The lateinit fields throw if read before they are assigned. The init block calls initStrings
     * when the companion loads, which happens before any instance method reads them.
     */
    companion object {
        private lateinit var agentName: String
        private lateinit var logTag: String
        private lateinit var stateTag: String
        private lateinit var sessionPrefix: String
        private lateinit var separator: String
        private lateinit var middleSeparator: String
        private lateinit var sessionIdPrefix: String
        private lateinit var retryPrefix: String
        private lateinit var tokenPrefix: String
        private lateinit var prefKeyName: String
        private lateinit var prefKeyId: String
        private lateinit var testKeyName: String
        private lateinit var storedKeyName: String
        private lateinit var expectedValue: String
        private lateinit var referenceName: String
        private lateinit var referenceVersion: String
        private lateinit var referenceSource: String
        private lateinit var startMessage: String
        private lateinit var inactiveMessage: String
        private lateinit var sessionStartedMessage: String
        private lateinit var stateMessage: String
        private lateinit var accessTag: String
        private lateinit var accessFormat: String
        private lateinit var activatedMessage: String
        private lateinit var deactivatedMessage: String
        private lateinit var timerTag: String
        private lateinit var contextDescription: String
        private lateinit var contextParamName: String
        private lateinit var listParamName: String
        private lateinit var eventParamName: String
        private lateinit var statusDescription: String
        private lateinit var startReason: String
        private lateinit var stopReason: String
        private lateinit var resetMessage: String

        init {
            initStrings(false)
        }

        /**
         * With true, this first runs itself with false and then assigns every field a second time.
         * With false, each field is assigned once from ControllerListener.decodeString.
         */
        @JvmStatic
        fun initStrings(recursiveCall: Boolean) {
            if (recursiveCall) {
                initStrings(false)
            }

            contextParamName = ControllerListener.decodeString("")
            agentName = ControllerListener.decodeString("")
            logTag = ControllerListener.decodeString("")
            prefKeyName = ControllerListener.decodeString("")
            separator = ControllerListener.decodeString("")
            referenceName = ControllerListener.decodeString("")
            activatedMessage = ControllerListener.decodeString("")
            startMessage = ControllerListener.decodeString("")
            sessionPrefix = ControllerListener.decodeString("")
            sessionIdPrefix = ControllerListener.decodeString("")
            stopReason = ControllerListener.decodeString("")
            accessTag = ControllerListener.decodeString("")
            eventParamName = ControllerListener.decodeString("")
            middleSeparator = ControllerListener.decodeString("")
            stateMessage = ControllerListener.decodeString("")
            prefKeyId = ControllerListener.decodeString("")
            accessFormat = ControllerListener.decodeString("")
            testKeyName = ControllerListener.decodeString("")
            storedKeyName = ControllerListener.decodeString("")
            deactivatedMessage = ControllerListener.decodeString("")
            inactiveMessage = ControllerListener.decodeString("")
            tokenPrefix = ControllerListener.decodeString("")
            listParamName = ControllerListener.decodeString("")
            sessionStartedMessage = ControllerListener.decodeString("")
            referenceVersion = ControllerListener.decodeString("")
            referenceSource = ControllerListener.decodeString("")
            retryPrefix = ControllerListener.decodeString("")
            startReason = ControllerListener.decodeString("")
            timerTag = ControllerListener.decodeString("")
            stateTag = ControllerListener.decodeString("")
            statusDescription = ControllerListener.decodeString("")
            resetMessage = ControllerListener.decodeString("")
            contextDescription = ControllerListener.decodeString("")
            expectedValue = ControllerListener.decodeString("")
        }
    }
}
