/*
 * Hosts a shared social WebView in an activity and opens one social screen per launch intent. The
 * companion builds intents that carry the screen, an optional player id and a background flag.
 * onCreate reads these, creates a bridge session, attaches the WebView to this activity's context
 * and container, and gets WebViewViewModel. It then starts collecting the view model's events with
 * WebViewEventCollector on a main-thread scope and calls handleIntent. finish ends the session and
 * detaches the view, while onDestroy hands the view's context back to the application and cancels
 * the scope.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.util.TypedValueCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.b.WebViewBridge
import com.netflix.games.social.b.WebViewBridgeBase
import com.netflix.games.social.ui.d.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.d.WebViewViewModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.sendFinishNetflixActivitiesBroadcast
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import com.netflix.mediaclient.util.a.MessageTemplate
import com.netflix.nfgsdk.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SocialWebViewActivity : SdkBaseActivity() {

    /**
     * Holds the logging tag and the launch methods for this screen. Every open method goes through
     * createIntent, so each launch carries the view, the background flag and a fresh session key
     * generated from "friendsActivity".
     */
    companion object Launcher : LogTagProvider("nf_SocialWebviewActivity") {
        private const val EXTRA_SOCIAL_VIEW = "extra_social_view"
        private const val EXTRA_PLAYER_ID = "extra_player_id"
        private const val EXTRA_DISPLAY_BACKGROUND = "extra_display_background"
        /**
         * Throws IllegalArgumentException when a screen needs a player and none is given. The
         * player extra is written only when it is non-null, so otherwise handleIntent reads null
         * for it.
         */
        private fun createIntent(
            context: Context,
            socialView: SocialView,
            playerId: String? = null,
            isPlayerIdRequired: Boolean = false,
            displayBackground: Boolean = false
        ): Intent {
            if (isPlayerIdRequired && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }
            return Intent(context, SocialWebViewActivity::class.java).apply {
                putExtra(EXTRA_DISPLAY_BACKGROUND, displayBackground)
                putExtra(EXTRA_SOCIAL_VIEW, socialView)
                playerId?.let { id ->
                    putExtra(EXTRA_PLAYER_ID, id)
                }
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    NetflixActivitySessionKeyGenerator.generate("friendsActivity")
                )
            }
        }

        /**
         * Unlike the player screens, these set no intent flags, so the context must be an
         * activity; starting from any other context without FLAG_ACTIVITY_NEW_TASK throws.
         */
        fun openBlockedPlayers(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.BLOCKED_PLAYERS,
                    displayBackground = true
                )
            )
        }

        fun openPlayerAction(context: Context, playerId: String) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.PLAYER_ACTION,
                    playerId = playerId,
                    isPlayerIdRequired = true
                ).apply {
                    // Assigning flags replaces any flags already on the intent.
                    // FLAG_ACTIVITY_NEW_TASK lets these player screens start from a non-activity
                    // context. displayBackground stays false, so onCreate sets no background and
                    // uses no transition.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }

        fun openReportPlayer(context: Context, playerId: String) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.REPORT_PLAYER,
                    playerId = playerId,
                    isPlayerIdRequired = true
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }

        fun openFriendsList(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.FRIENDS_LIST,
                    displayBackground = true
                )
            )
        }

        fun openPrivacySettings(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.PRIVACY_SETTINGS,
                    displayBackground = true
                )
            )
        }

        fun openBlockPlayer(context: Context, playerId: String) {
            context.startActivity(
                createIntent(
                    context = context,
                    socialView = SocialView.BLOCK_PLAYER,
                    playerId = playerId,
                    isPlayerIdRequired = true
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * Main-thread scope for the event collector and the alert coroutines. onDestroy cancels it,
     * which stops event collection.
     */
    internal val scope = MainScope()
    /**
     * One bridge per activity; the session below is created, closed and ended through it.
     */
    internal val bridge: WebViewBridgeBase = WebViewBridge()
    /**
     * Assigned in onCreate before any other use. Code that needs View or WebView calls casts it to
     * SocialWebView.
     */
    internal lateinit var webView: CompositeMetricsCollectorBuilder

    private lateinit var webViewContainer: FrameLayout
    private var session: Session? = null
    internal lateinit var loadingView: ProgressBar
    private lateinit var webViewModel: WebViewViewModel
    private lateinit var contentView: ViewGroup
    /**
     * Starts true, so the first Ready or RenderFailed event reports the render outcome.
     * WebViewEventCollector sets it false after reporting, so later events skip the report.
     */
    internal var renderInProgress = true
    /**
     * Read from the intent in onCreate and read again in finish to choose the exit animation.
     */
    private var displayBackground = false
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity
    override fun getUiScreen(): AppView = AppView.webView

    internal fun finishAllActivities() {
        sendFinishNetflixActivitiesBroadcast()
    }

    internal fun endRenderInProgress(inProgress: Boolean = false) {
        renderInProgress = inProgress
    }

    /**
     * Closes the bridge session early and sets it to null, so finish then calls endSession for
     * nothing.
     */
    internal fun clearSession() {
        session?.let {
            bridge.closeSession(it)
            session = null
        }
    }

    /**
     * Does nothing when the screen extra is missing or is not a SocialView. The player id may be
     * null.
     */
    private fun handleIntent(intent: Intent) {
        intent.getSerializableExtra(EXTRA_SOCIAL_VIEW).let { view ->
            (view as? SocialView)?.let {
                loadView(it, intent.getStringExtra(EXTRA_PLAYER_ID))
            }
        }
    }

    /**
     * Forwards to displayServiceAgentDialog and wraps each action in a new lambda. A null
     * secondaryButtonAction is passed on as null.
     */
    internal fun showDialog(
        title: String,
        body: String,
        primaryButton: String,
        primaryButtonAction: () -> Unit,
        secondaryButton: String? = null,
        secondaryButtonAction: (() -> Unit)? = null
    ) = displayServiceAgentDialog(
        title,
        body,
        primaryButton,
        { primaryButtonAction.invoke() },
        secondaryButton,
        secondaryButtonAction?.let { { it.invoke() } },
        false
    )

    /**
     * Puts the WebView into a reset state through setState. By default it also closes the activity
     * with a fade. onStart passes finishActivity false to keep the screen open, and NavigatedHome
     * passes needsLoading false.
     */
    internal fun resetWebView(
        needsLoading: Boolean = true,
        finishActivity: Boolean = true,
        primaryButtonCloses: Int? = null,
        isFatalError: Boolean = false,
        reason: WebViewBridge.ResetReason,
    ) {
        webView.setState(
            needsLoading = needsLoading,
            reason = reason,
            isFatalError = isFatalError,
            primaryButtonCloses = primaryButtonCloses
        )
        if (finishActivity) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Puts the prefix string and the label_error_code string on separate lines. The label string
     * goes through MessageTemplate with "errorCode" paired to "NGP-2-" plus the code; for code 42
     * the value passed is "NGP-2-42".
     */
    internal fun buildErrorMessage(prefixResId: Int, errorCode: Int) =
        "${this.getString(prefixResId)}\n${
            MessageTemplate.putMetric(this.getString(R.string.label_error_code))
                .CompositeMetrics("errorCode", "NGP-2-$errorCode").getMetric()
        }"

    private fun loadView(socialView: SocialView, playerId: String?) {
        // Runs for every handled intent, including onNewIntent, so the chrome client and the touch
        // listener are installed again before each load.
        Log.getMetric(logTag, "loadView $socialView with playerID $playerId")
        // Set the web chrome client before loading the view
        (webView as SocialWebView).webChromeClient = SocialWebChromeClient()
        // Set the onTouchListener before loading the view so that the webView gets focus when it is touched
        (webView as SocialWebView).setOnTouchListener { view, motionEvent ->
            focusOnTouch(view, motionEvent)
        }
        webViewModel.load(socialView, playerId)
    }

    // Request focus when the webView is touched
    private fun focusOnTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP
            -> if (!view.hasFocus()) {
                view.requestFocus()
            }
        }
        // Returning false leaves the event unconsumed, so the WebView still handles its own taps
        // and scrolls.
        return false
    }

    /**
     * The combined type mask gives, for each side, the largest of the system bar, cutout and
     * keyboard insets. The bottom value therefore grows while the IME is shown.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply system bars, display cutout and IME insets
        val systemBarsInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        // Insets arrive in pixels and are converted to dp for the page. With density 2.75, a 66 px
        // top inset becomes 24.0 and is set as '24.0px'.
        val dm = (webView as SocialWebView).context.resources.displayMetrics
        // Inject the Javascript to set the CSS variables in the webpage with the safe area insets
        (webView as SocialWebView).evaluateJavascript(
            "\n" +
                    "            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${
                        TypedValueCompat.pxToDp(
                            systemBarsInsets.top.toFloat(),
                            dm
                        )
                    }px');\n" +
                    "            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${
                        TypedValueCompat.pxToDp(
                            systemBarsInsets.right.toFloat(),
                            dm
                        )
                    }px');\n" +
                    "            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${
                        TypedValueCompat.pxToDp(
                            systemBarsInsets.bottom.toFloat(),
                            dm
                        )
                    }px');\n" +
                    "            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${
                        TypedValueCompat.pxToDp(
                            systemBarsInsets.left.toFloat(),
                            dm
                        )
                    }px');\n" +
                    "            ",
            null
        )
        // The insets are returned unchanged; they are not consumed.
        return windowInsets
    }

    /**
     * Runs on every finish path, including resetWebView and the collector's close. It ends any
     * session that clearSession has not already closed, and the exit animation follows
     * displayBackground.
     */
    override fun finish() {
        super.finish()
        // End the session when the activity is finished
        session?.let {
            bridge.endSession(it)
            session = null
        }
        // Detach the webView from the container
        webViewContainer.removeView(webView as SocialWebView)
        if (displayBackground) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.getMetric(logTag, "handleOnBackPressed")
                    // If the web view is not ready, close the activity
                    if (webView.state.value != BridgeState.READY) {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    } else {
                        // If the web view is ready, navigate back within the web view
                        webView.goBack()
                    }
                }
            }
        )
        CpuMetricsCollectorInitializer.enableDebuggingIfDebuggable(this)
        setContentView(R.layout.social_webview_container_activity)
        contentView = findViewById<ViewGroup>(android.R.id.content)!!
        webViewContainer = findViewById<FrameLayout>(R.id.webview_container)!!
        loadingView = findViewById<ProgressBar>(R.id.loading_view)!!
        // Defaults to false, so an intent built without the extra gets no background and no
        // transition.
        displayBackground = intent.getBooleanExtra(EXTRA_DISPLAY_BACKGROUND, false)
        if (displayBackground) {
            setSDKBackground()
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            overridePendingTransition(0, 0)
        }

        // Created before the WebView is set up. finish ends it, or clearSession closes it,
        // whichever runs first.
        session = bridge.createSession()

        val socialWebView = SocialWebView.CompositeMetrics(this)
        // Attach the shared WebView to this activity's context
        (socialWebView.context as MutableContextWrapper).baseContext = this
        webView = socialWebView
        // The factory is used only when this activity's store has no WebViewViewModel yet. After a
        // configuration change, the existing instance is returned.
        webViewModel = ViewModelProvider(this, StatefulSystemMetricsCollector(webView))[WebViewViewModel::class.java]
        socialWebView.apply {
            val parent = this.parent
            // Android throws if a view that already has a parent is added again, so the view is
            // first detached from any earlier container.
            if (parent is ViewGroup) {
                parent.removeView(this)
                Log.getMetric(logTag, "Removed singleton webview from previous parent before adding it")
            }
            id = R.id.social_webview
            // Stays invisible until the collector receives Loaded or Ready.
            visibility = View.INVISIBLE
            webViewContainer.addView(this)
            setBackgroundColor(Color.TRANSPARENT)
            CpuMetricsCollectorInitializer.configureWebSettings(settings)
        }
        // The insets are sent to the page each time they change, for example when the keyboard
        // opens.
        ViewCompat.setOnApplyWindowInsetsListener(socialWebView) { view, windowInsets ->
            applyWindowInsets(view, windowInsets)
        }

        scope.launch {
            webViewModel.events.collect(WebViewEventCollector(this@SocialWebViewActivity))
        }

        if (intent == null) {
            Log.diff("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            handleIntent(intent)
        }
    }

    override fun onDestroy() {
        val socialWebView = webView as SocialWebView
        // Ensure the WebView is fully detached from this activity context
        val wrapper = socialWebView.context as MutableContextWrapper
        // Resets the context only if this activity still owns it. If a newer instance has already
        // set itself as the base context, that is left alone.
        if (wrapper.baseContext === this) {
            wrapper.baseContext = this.applicationContext
        }
        // Also remove the WebView from the container
        webViewContainer.removeView(socialWebView)
        // Cancelling stops event collection and any pending alert coroutines before the activity
        // is torn down.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * A new intent reuses the current WebView and view model and loads the requested screen in
     * place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.getMetric("SdkBaseActivity", "Received new intent when UI is visible")
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // A bridge left in ERROR is reset as fatal, and the activity stays open.
        if (webView.state.value == BridgeState.ERROR) {
            Log.set(logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                finishActivity = false,
                isFatalError = true,
                reason = WebViewBridge.ResetReason.ON_START_BRIDGE_IN_ERROR_STATE
            )
        }
        // Restore the session ID when the activity is started
        webView.setSessionId(NetflixPlatformProvider.getGamePlaySessionId())
    }
}
