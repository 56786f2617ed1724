/*
 * Keeps one shared WebView that loads the social web page and talks to it through a JavaScript
 * interface registered as nfandroid. Setup starts from getMetric(config): on the main thread it
 * installs a fresh SocialWebBridge and moves stateFlow from NONE to LOADING. On IO it fetches an
 * auto-login token, then loads the resulting URL and starts loadJob as a timer that calls
 * retrySetup unless a bridge callback cancels it first. Bridge callbacks move stateFlow on to
 * READY_FOR_INIT, READY or ERROR and push WebViewEvent values to events. Commands are run as
 * scripts through sendCommand, while currentSession and pendingSession are each closed at most
 * once through the logger.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.b.WebViewBridge
import com.netflix.games.social.ui.d.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CompositeMetrics private constructor(context: Context) : WebView(context), CompositeMetricsCollectorBuilder {
    /**
     * SupervisorJob keeps one failed launch, such as a retry, from cancelling the other coroutines
     * in this scope; anything touching the WebView switches to Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val stateFlow = MutableStateFlow(getMetrics.NONE)
    private val logger: com.netflix.games.social.b.WebViewBridgeBase = WebViewBridge()

    /**
     * Replay 0 means a new collector gets no past events; one extra slot with DROP_OLDEST lets
     * tryEmit always succeed without suspending, so if two events arrive before the collector
     * runs, only the second is kept.
     */
    private val events: MutableSharedFlow<WebViewEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Timer for the latest load; it is cancelled on READY_FOR_INIT, on an unrecoverable error, or
     * before a new timer starts.
     */
    private var loadJob: Job? = null
    /**
     * Counts retries scheduled since the last setState; checked against MAX_RETRIES in retrySetup.
     */
    private var retryCount = 0

    // Session of the current setup attempt.
    private var currentSession: Session? = null

    // Session of the last command sent to the web side.
    private var pendingSession: Session? = null

    /**
     * Last id set by getMetric(info) or setSessionId; used to skip resending an unchanged id.
     */
    var gameplaySessionId: String? = null

    /**
     * Replaced by getMetric(config) before setup, then read by setupTimeout and equals.
     */
    private var timeouts = com.netflix.games.social.ui.WebViewTimeouts()

    /**
     * Object last registered as nfandroid; cleanup detaches both callback sets from it.
     */
    private var currentBridge: WebBridge? = null

    private val webBridgeCallbacks = object : MetricsReset {
        override fun CompositeMetrics() {
            Log.getMetric(logTag, "onWebBridgeReady _socialWebViewBridgeStatus READY_FOR_INIT")
            // The web side answered, so the setup timer must not fire retrySetup.
            loadJob?.cancel()

            stateFlow.tryEmit(getMetrics.READY_FOR_INIT)
        }

        override fun getMetric() {
            Log.getMetric(logTag, "onWebReady _socialWebViewBridgeStatus READY")

            // setSessionId only sends while the state is READY.
            stateFlow.tryEmit(getMetrics.READY)

            // Setup is done, close the setup session.
            flushPendingSession()
        }

        override fun putMetric() {
            Log.getMetric(logTag, "onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")

            // With retry false this resets retryCount and launches cleanup, which sets NONE,
            // installs the no-op bridge and then reports 8001.
            this@CompositeMetrics.setState(
                false,
                WebViewBridge.ResetReason.BRIDGE_UNRECOVERABLE_ERROR,
                errorCode = 8001
            )

            loadJob?.cancel()

            // cleanup runs in its own coroutine, so this event is not ordered against the state
            // reset.
            events.tryEmit(WebViewEvent.ShowError(8001, com.netflix.games.social.ui.d.CompositeMetrics.BRIDGE))

            // Closes the last command session through logger.set, unlike completeSession, which
            // uses logger.getMetric.
            flushSession()
        }
    }

    /**
     * Page-level notifications, mostly turned into one-shot events for the UI.
     */
    private val bridgeCallbacks = object : MetricBuild {
        override fun CompositeMetrics() {
            events.tryEmit(WebViewEvent.NavigatedHome)
        }

        override fun getMetric() {
            events.tryEmit(WebViewEvent.FinishAll)
        }

        override fun putMetric() {
            Log.putMetric(logTag, "socialViewState: InitializationError")

            this@CompositeMetrics.setState(
                false,
                WebViewBridge.ResetReason.BRIDGE_INITIALIZATION_ERROR,
                errorCode = 8000
            )
            events.tryEmit(WebViewEvent.ShowError(8000, com.netflix.games.social.ui.d.CompositeMetrics.BRIDGE))
        }

        override fun putMetric(alert: WebViewAlert) {
            Log.getMetric(logTag, "showAlert $alert")
            events.tryEmit(WebViewEvent.ShowAlert(alert))

            // An alert ends the pending command session through logger.set, as a failure path
            // does.
            flushSession()
        }

        override fun set() {
            events.tryEmit(WebViewEvent.Ready)

            // The page reported Ready, so the pending command session is closed through
            // logger.getMetric.
            completeSession()
        }
    }

    init {
        Log.getMetric(logTag, "init")
        // Settings are configured before any page loads.
        CpuMetricsCollectorInitializer.configureWebSettings(settings)
        // The client forwards load failures to the logger with codes 8010, 8008 and 8009.
        webViewClient = CompositeMetricsWebViewClient(logger)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Hands out the mutable flow itself, so callers can also emit states.
     */
    fun CompositeMetrics(): MutableStateFlow<getMetrics> = stateFlow

    override fun getMetrics(): Flow<WebViewEvent> = events

    override val state: StateFlow<getMetrics> get() = stateFlow

    override fun getId(): Int = com.netflix.nfgsdk.R.id.social_webview

    override fun goBack() {
        // Back navigation goes to the page as a command, not through WebView history, and opens no
        // session.
        sendCommand(CompositeMetricsCollector.goBack(), false, null)
    }

    /**
     * stopLoading runs first so the page stops using the old bridge before a no-op object replaces
     * it under the same name.
     */
    private fun setNoOpBridge() {
        stopLoading()

        // Set no-op WebBridge
        NoOpWebBridge().let {
            Log.getMetric(logTag, "Setting no-op bridge $it")
            addJavascriptInterface(it, "nfandroid")
            currentBridge = it
        }
    }

    /**
     * Any unfinished setup session is closed through logger.CompositeMetrics(session) before a new
     * one opens, so each attempt has its own session.
     */
    private fun restartSetupSession() {
        currentSession?.let { session ->
            logger.CompositeMetrics(session)
            currentSession = null
        }
        currentSession = logger.CompositeMetrics()
    }

    private fun flushPendingSession() {
        currentSession?.let { session ->
            logger.getMetric(session)
            currentSession = null
        }
    }

    private fun flushSession() {
        pendingSession?.let { session ->
            logger.set(session)
            pendingSession = null
        }
    }

    private fun completeSession() {
        pendingSession?.let { session ->
            logger.getMetric(session)
            pendingSession = null
        }
    }

    private val webViewUrl: String
        get() {
            Log.getMetric(logTag, "CONFIG: webViewUrl is: $WEB_VIEW_URL")
            return WEB_VIEW_URL
        }

    /**
     * Picks timeouts.set() when forced, else timeouts.CompositeMetrics(), and converts to
     * milliseconds; 10 seconds gives 10000.
     */
    private fun setupTimeout(forceSetup: Boolean): Long {
        val seconds = if (forceSetup) timeouts.set() else timeouts.CompositeMetrics()
        Log.getMetric(logTag, "CONFIG: setupTimeout is: $seconds seconds")
        return seconds * 1000L
    }

    /**
     * Loading timeout in milliseconds, read from timeouts.getMetric().
     */
    override fun equals(): Long {
        val seconds = timeouts.getMetric()
        Log.getMetric(logTag, "CONFIG: loadingTimeout is: $seconds seconds")
        return seconds * 1000L
    }

    /**
     * The config is stored before launching, so setupTimeout reads the new values; the call
     * returns at once, and uncaught failures go to CompositeMetricsErrorHandler.
     */
    override suspend fun getMetric(config: com.netflix.games.social.ui.WebViewTimeouts) {
        timeouts = config
        scope.launch(CompositeMetricsErrorHandler()) {
            Log.getMetric(logTag, "setupWebView")
            setupWebViewInternal()
        }
    }

    private suspend fun setupWebViewInternal(forceSetup: Boolean = false) {
        withContext(Dispatchers.Main) {
            // Check if the web side is already ready or in loading process and avoid re-initialization
            Log.getMetric(logTag, "setupWebViewInternal")
            // READY and LOADING return early; NONE, READY_FOR_INIT and ERROR start a new attempt.
            if (stateFlow.value == getMetrics.READY
                || stateFlow.value == getMetrics.LOADING
            ) {
                Log.getMetric(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            }

            restartSetupSession()

            // Reset.
            val newBridge = SocialWebBridge()
            Log.getMetric(
                newBridge.logTag,
                "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE"
            )
            // NONE is emitted while the old bridge is being replaced.
            stateFlow.tryEmit(getMetrics.NONE)

            // The bridge is registered before the page loads so the page can reach it as soon as
            // it runs.
            addJavascriptInterface(newBridge, "nfandroid")

            // Add web callbacks.
            newBridge.diff(webBridgeCallbacks)

            // Add callbacks when the social webview is ready, when it is loaded,
            // when the social webview error occurs during loading etc.
            newBridge.diff(bridgeCallbacks)

            Log.getMetric(newBridge.logTag, "new bridge $newBridge")
            currentBridge = newBridge
            // LOADING is set after the bridge is in place, so overlapping setup calls stop at the
            // check above.
            stateFlow.tryEmit(getMetrics.LOADING)

            // Trigger the web client to react to page load and begin our chain of init.
            withContext(CompositeMetricsErrorHandler() + Dispatchers.IO) {
                // Create the auto login token and load the web side with it.
                Log.getMetric(logTag, "createAutoLoginToken")
                // No network retries with reason NETWORK, whose value also sets the retry delay.
                if (!com.netflix.mediaclient.util.CompositeMetricsCollector.isNetworkUsable(context)) {
                    Log.getMetric(logTag, "createAutoLoginToken  result ERROR NO NETWORK")
                    retrySetup(8006, com.netflix.games.social.ui.d.CompositeMetrics.NETWORK)
                } else {
                    // requireNotNull throws IllegalArgumentException when the platform or
                    // UserAgent is missing, and the handler of the enclosing launch receives it.
                    val result = auth.token.TokenFetcher(requireNotNull(NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(com.netflix.mediaclient.service.user.UserAgent::class.java))).fetchToken()
                    if (result.status != autologin.AutoLoginResult.SUCCESS) {
                        Log.getMetric(logTag, "createAutoLoginToken  result ERROR EXCEPTION")
                        retrySetup(8004)
                    } else {
                        Log.getMetric(logTag, "createAutoLoginToken  result OK")
                        // The URL combines the base URL, the token and the current gameplay
                        // session id.
                        val url = CpuMetricsCollectorInitializer.getSocialUrl(
                            webViewUrl,
                            result.token,
                            showDebugInfo = false,
                            entryPoint = null,
                            gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
                        )
                        withContext(CompositeMetricsErrorHandler() + Dispatchers.Main) {
                            Log.getMetric(logTag, "load empty URL for webview init")
                            // WebView calls such as loadUrl must run on the main thread.
                            loadUrl(url)
                            // Cancels the previous timer so only one can fire retrySetup.
                            loadJob?.cancel()

                            // This job is a child of the enclosing withContext, so
                            // setupWebViewInternal returns only when the timer fires or is
                            // cancelled.
                            loadJob = launch(Dispatchers.Default) {
                                delay(setupTimeout(forceSetup)) // Timeout to respond with bridge ready
                                retrySetup(8007)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order: NONE first, then the old bridge drops both callback sets so late calls no longer
     * reach these flows, then the no-op bridge replaces it.
     */
    suspend fun cleanup() {
        withContext(Dispatchers.Main) {
            Log.getMetric(logTag, "cleanup _socialWebViewBridgeStatus NONE")
            stateFlow.tryEmit(getMetrics.NONE)

            currentBridge?.let {
                Log.getMetric(logTag, "cleanup previous bridge $it")
                it.onMetricsReset(webBridgeCallbacks)
                it.onCompositeMetrics(bridgeCallbacks)
            }

            setNoOpBridge()
            Log.getMetric(logTag, "cleanup done")
        }
    }

    /**
     * Retries until retryCount reaches MAX_RETRIES. Then it emits ERROR, shows the error, reports
     * the code and closes the setup session with that code.
     */
    private fun retrySetup(
        errorCode: Int,
        reason: com.netflix.games.social.ui.d.CompositeMetrics = com.netflix.games.social.ui.d.CompositeMetrics.INIT,
        forceSetup: Boolean = false
    ) {
        // MAX_RETRIES is 2, so counts 0 and 1 schedule retries and the third failure ends in
        // ERROR.
        if (retryCount >= MAX_RETRIES) {
            Log.putMetric(logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            stateFlow.tryEmit(getMetrics.ERROR)
            events.tryEmit(WebViewEvent.ShowError(errorCode, reason))

            logger.CompositeMetrics(errorCode)

            // If we are in the middle of sending our session, bail out as we
            // couldn't handshake
            currentSession?.let { session ->
                logger.set(session, errorCode)
                currentSession = null
            }

            return
        }

        // Retry later
        scope.launch(CompositeMetricsErrorHandler()) {
            cleanup()
            // The wait grows with the number of retries so far.
            delay(reason.CompositeMetrics() * retryCount)
            setupWebViewInternal(forceSetup)
        }

        // The increment runs after the launch is scheduled, on the calling thread.
        retryCount++
    }

    /**
     * Runs on Main; a session-opening command replaces pendingSession. The script result is
     * ignored, and onSent runs once the script is queued, not after the page handles it.
     */
    private fun sendCommand(
        command: CompositeMetricsCollector.BridgeMessage,
        startSession: Boolean,
        onSent: (() -> Unit)?
    ) {
        scope.launch(Dispatchers.Main) {
            if (startSession) {
                pendingSession = logger.putMetric(command.command)
            }

            evaluateJavascript(command.script, null)
            logger.putMetric(command.openViewParams, command.command)
            onSent?.invoke()
        }
    }

    override fun CompositeMetrics(p0: String) {
        // Opening an action sheet starts a command session, closed later by set() or an alert.
        sendCommand(CompositeMetricsCollector.openBlockPlayerActionSheet(p0), true, null)
    }

    override fun CompositeMetrics(p0: JSONObject) {
        // Event forwarding opens no session.
        sendCommand(CompositeMetricsCollector.onNRTSEvent(p0), false, null)
    }

    override fun diff() {
        sendCommand(CompositeMetricsCollector.openBlockedPlayers(), true, null)
    }

    override fun getMetric() {
        sendCommand(CompositeMetricsCollector.openFriendsList(), true, null)
    }

    override fun showAlert(alert: WebViewAlert, alertType: AlertType) {
        // The alert close is logged through onSent only after the script is queued.
        sendCommand(CompositeMetricsCollector.onAlertClose(alertType, alert.alertId), false) {
            logger.getMetric(alert, alertType)
        }
    }

    override fun getMetric(info: getMetric) {
        // The id is stored before sending, so a later setSessionId with the same id is skipped.
        gameplaySessionId = info.set()
        sendCommand(CompositeMetricsCollector.initWebBridge(info), false) {
            logger.putMetric(info)
        }
    }

    override fun getMetric(p0: String) {
        sendCommand(CompositeMetricsCollector.openSocialActionSheet(p0), true, null)
    }

    /**
     * Returns false when not READY or when the id matches; current "a" with "a" sends nothing. A
     * null id is sent whenever it differs from the current one.
     */
    override fun setSessionId(p0: String?): Boolean {
        if (stateFlow.value != getMetrics.READY) {
            Log.getMetric(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }
        val currentId = gameplaySessionId
        if (currentId != null && currentId == p0) {
            Log.getMetric(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }
        gameplaySessionId = p0
        Log.getMetric(logTag, "sending new gameplaySessionId ($p0)")
        sendCommand(CompositeMetricsCollector.gameplaySessionIdChange(p0), false, null)
        return true
    }

    override fun set() {
        sendCommand(CompositeMetricsCollector.openPrivacySettings(), true, null)
    }

    override fun set(p0: String) {
        sendCommand(CompositeMetricsCollector.openReportPlayerActionSheet(p0), true, null)
    }

    override fun setState(
        retry: Boolean,
        error: WebViewBridge.ResetReason,
        forceSetup: Boolean,
        errorCode: Int?
    ) {
        // Each call gives a fresh retry budget before retrying or cleaning up.
        retryCount = 0
        logger.diff(error)
        if (retry) {
            // Retrying uses code 8005 and reason INIT, passing forceSetup on to choose the setup
            // timeout.
            retrySetup(8005, com.netflix.games.social.ui.d.CompositeMetrics.INIT, forceSetup)
            return
        }

        scope.launch(CompositeMetricsErrorHandler()) {
            cleanup()
            // The error code is reported only after cleanup has finished.
            errorCode?.let { logger.CompositeMetrics(it) }
        }
    }

    companion object : com.netflix.mediaclient.set("nf_SingletonWebView") {
        const val WEB_VIEW_URL = "https://www.webview-host.example/games/webview/1.9.1"

        /**
         * Number of retries retrySetup schedules before giving up.
         */
        private const val MAX_RETRIES = 2

        /** The log tag holder, as the no-op bridge reads it. */
        val logger: com.netflix.mediaclient.set get() = this

        @Volatile
        private var instance: CompositeMetrics? = null

        /**
         * One view per process, built on the application context inside a MutableContextWrapper so
         * it holds no Activity.
         */
        @JvmStatic
        @Synchronized
        fun CompositeMetrics(context: Context): CompositeMetrics = instance ?: synchronized(this) {
            instance ?: com.netflix.games.social.ui.webview.CompositeMetrics(
                MutableContextWrapper(context.applicationContext)
            ).also {
                instance = it
            }
        }
    }

    class CompositeMetricsWebViewClient(private val client: com.netflix.games.social.b.WebViewBridgeBase) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Asks for insets again once the page finishes so its layout can use them.
            view?.requestApplyInsets()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            // Called for any failed request, including subresources, not only the main page.
            val message = "onReceivedError request=${request.url} ERR=(${error.errorCode}) ${error.description}"
            client.putMetric(8010, message)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            val message = "onReceivedHttpError code=${errorResponse.statusCode}"
            client.putMetric(8008, message)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // super keeps the default SSL handling, which cancels the load.
            super.onReceivedSslError(view, handler, error)

            val message = "onReceivedSslError code=$error"
            client.putMetric(8009, message)
        }
    }
}
